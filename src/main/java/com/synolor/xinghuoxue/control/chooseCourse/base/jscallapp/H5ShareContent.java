/*
 * Share payload from page script, parsed by Gson. The outer class maps title, content, url,
 * base64Image and icon through @SerializedName, and the nested MiniProgram carries a second set of
 * fields for mini-program sharing. MiniProgram has no annotations, so Gson matches its JSON keys
 * to the Java field names exactly, and renaming one of its fields changes the key it expects.
 * Apart from miniprogram and miniprogramType, every field is a String, and all accessors only read
 * or write fields.
 */
package com.synolor.xinghuoxue.control.chooseCourse.base.jscallapp;

import com.google.gson.annotations.SerializedName;
import com.synolor.framework.network.bean.IGsonBean;

public class H5ShareContent implements IGsonBean {
    @SerializedName("title")
    private String title;
    @SerializedName("content")
    private String content;
    @SerializedName("url")
    private String url;
    @SerializedName("miniprogram")
    private MiniProgram miniprogram;
    /**
     * The image arrives as text inside the JSON; nothing in this class decodes it.
     */
    @SerializedName("base64Image")
    private String base64Image;
    @SerializedName("icon")
    private String icon;

    public String getBase64Image() {
        return base64Image;
    }

    public String getContent() {
        return content;
    }

    public String getIcon() {
        return icon;
    }

    public MiniProgram getMiniprogram() {
        return miniprogram;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setBase64Image(String base64Image) {
        this.base64Image = base64Image;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setMiniprogram(MiniProgram miniprogram) {
        this.miniprogram = miniprogram;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Not static, so code other than Gson must create it through an enclosing instance, as in
     * share.new MiniProgram().
     */
    public class MiniProgram {
        private String base64Thumb;
        private String desc;
        /**
         * Primitive int, so an absent key reads as 0.
         */
        private int miniprogramType;
        private String path;
        private String title;
        private String userName;
        private String webpageUrl;

        public String getBase64Thumb() {
            return base64Thumb;
        }

        public String getDesc() {
            return desc;
        }

        public int getMiniprogramType() {
            return miniprogramType;
        }

        public String getPath() {
            return path;
        }

        public String getTitle() {
            return title;
        }

        public String getUserName() {
            return userName;
        }

        public String getWebpageUrl() {
            return webpageUrl;
        }

        public void setBase64Thumb(String base64Thumb) {
            this.base64Thumb = base64Thumb;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setMiniprogramType(int miniprogramType) {
            this.miniprogramType = miniprogramType;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setWebpageUrl(String webpageUrl) {
            this.webpageUrl = webpageUrl;
        }
    }
}
