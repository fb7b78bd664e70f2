/*
 * Describes one course material entry: its ids, name, order, type, file address and a download
 * flag, plus a nested BodyBean with online-document access data. The outer object and the nested
 * one are plain holders linked only through the body reference, and neither has logic of its own.
 */
package com.synolor.common.network.bean.response.gf;

import com.synolor.framework.network.bean.IGsonBean;

/**
 * 课程资料查询响应体
 */
public class ClassMaterialResp implements IGsonBean {
    /**
     * body:响应体对象	object(KingsoftOnlineDocResponse)
     * eventId:随心记事件id	string
     * eventType:随心记事件类型	string
     * fileId:资料id	string
     * name:资料名称	string
     * sort:资料排序	number
     * textbookGlobalResourceId:柑橘教材资料id
     * textbookId:柑橘教材id	string
     * type:资料类型	string	../enum/TextbookContentRelatedTypeEnum
     * url:资料文件地址	string
     */

    private BodyBean body;
    private String eventId;
    private String eventType;
    private String fileId;
    private String name;
    /**
     * Kept as a String, so sorting by it compares text and puts "10" before "2" unless callers
     * parse it to a number first.
     */
    private String sort;
    private String textbookGlobalResourceId;
    private String textbookId;
    /**
     * A primitive boolean, so when the reply omits it the value is false, never null, and missing
     * cannot be told apart from false.
     */
    private boolean downloadableFlag;
    private String type;
    private String url;

    /**
     * Returns the stored reference, which is null until a body is set. Callers must check it
     * before reading any token or address.
     */
    public BodyBean getBody() {
        return body;
    }

    public String getEventId() {
        return eventId;
    }

    public String getEventType() {
        return eventType;
    }

    public String getFileId() {
        return fileId;
    }

    public String getName() {
        return name;
    }

    public String getSort() {
        return sort;
    }

    public String getTextbookGlobalResourceId() {
        return textbookGlobalResourceId;
    }

    public String getTextbookId() {
        return textbookId;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public boolean isDownloadableFlag() {
        return downloadableFlag;
    }

    /**
     * Stores the caller's object as is, so later changes to that BodyBean show through this
     * response.
     */
    public void setBody(BodyBean body) {
        this.body = body;
    }

    public void setDownloadableFlag(boolean downloadableFlag) {
        this.downloadableFlag = downloadableFlag;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setTextbookGlobalResourceId(String textbookGlobalResourceId) {
        this.textbookGlobalResourceId = textbookGlobalResourceId;
    }

    public void setTextbookId(String textbookId) {
        this.textbookId = textbookId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }


    /**
     * 响应体的实体类
     */
    public static class BodyBean implements IGsonBean {
        /**
         * accessToken:接入金山的accessToken	string
         * accessTokenExpiredTime:accessToken过期时间	string
         * refreshToken:接入金山的refreshToken	string
         * refreshTokenExpiredTime	refreshToken过期时间	string
         * requestId	请求ID号	string
         * webofficeURL:打开文档的地址	string
         */
        private String accessToken;
        /**
         * Expiry is kept as unparsed text, so any check for whether the token is still valid must
         * first convert it to a time.
         */
        private String accessTokenExpiredTime;
        private String refreshToken;
        /**
         * Same as the access-token expiry: raw text that callers must parse before comparing it
         * with the clock.
         */
        private String refreshTokenExpiredTime;
        private String requestId;
        /**
         * The accessor pair keeps the capitalised URL suffix, getWebofficeURL and setWebofficeURL,
         * so code that derives property names from accessor names sees that exact spelling.
         */
        private String webofficeURL;

        public String getAccessToken() {
            return accessToken;
        }

        public String getAccessTokenExpiredTime() {
            return accessTokenExpiredTime;
        }

        public String getRefreshToken() {
            return refreshToken;
        }

        public String getRefreshTokenExpiredTime() {
            return refreshTokenExpiredTime;
        }

        public String getRequestId() {
            return requestId;
        }

        public String getWebofficeURL() {
            return webofficeURL;
        }

        public void setAccessToken(String accessToken) {
            this.accessToken = accessToken;
        }

        public void setAccessTokenExpiredTime(String accessTokenExpiredTime) {
            this.accessTokenExpiredTime = accessTokenExpiredTime;
        }

        public void setRefreshToken(String refreshToken) {
            this.refreshToken = refreshToken;
        }

        public void setRefreshTokenExpiredTime(String refreshTokenExpiredTime) {
            this.refreshTokenExpiredTime = refreshTokenExpiredTime;
        }

        public void setRequestId(String requestId) {
            this.requestId = requestId;
        }

        public void setWebofficeURL(String webofficeURL) {
            this.webofficeURL = webofficeURL;
        }
    }
}
