// Stand-in for the IM SDK's image element of a message: one entry per size of the picture.
package com.tencent.imsdk.v2;

import java.util.List;

public class V2TIMImageElem {
    public static final int V2TIM_IMAGE_TYPE_ORIGIN = 0;

    private final List<V2TIMImage> imageList;

    V2TIMImageElem(List<V2TIMImage> imageList) {
        this.imageList = imageList;
    }

    public List<V2TIMImage> getImageList() {
        return imageList;
    }

    public static class V2TIMImage {
        private final int type;
        private final String url;

        V2TIMImage(int type, String url) {
            this.type = type;
            this.url = url;
        }

        public int getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }
    }
}
