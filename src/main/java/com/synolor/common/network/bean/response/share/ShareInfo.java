/*
 * Holds the four text fields of a share payload: a description, an image address, a share address
 * and a title. It is a Gson-mapped bean with no SerializedName annotations, so each JSON key must
 * match its field name exactly.
 */
package com.synolor.common.network.bean.response.share;

import com.synolor.framework.network.bean.IGsonBean;

public class ShareInfo implements IGsonBean {
    private String desc;
    private String imgUrl;
    private String shareUrl;
    private String title;

    public String getDesc() {
        return desc;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
