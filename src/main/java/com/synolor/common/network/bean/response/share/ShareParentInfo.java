package com.synolor.common.network.bean.response.share;

import com.synolor.framework.network.bean.IGsonBean;

/**
 * The image an H5 page asks to share with a parent on WeChat.
 */
public class ShareParentInfo implements IGsonBean {
    private String url;

    public String getUrl() {
        return url;
    }
}
