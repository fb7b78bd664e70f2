// Stand-in for the QQ open SDK's error report (com.tencent.tauth).
package com.tencent.tauth;

public class UiError {
    public final int errorCode;

    public UiError(int errorCode) {
        this.errorCode = errorCode;
    }
}
