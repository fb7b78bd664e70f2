// Stand-in for the IM SDK's emoji element of a message.
package com.tencent.imsdk.v2;

public class V2TIMFaceElem {
    private final int index;

    V2TIMFaceElem(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
