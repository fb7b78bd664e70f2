/*
 * A plain holder of four string fields, each with a getter and a setter. None is checked, trimmed
 * or defaulted, so a field left unset stays null.
 */
package com.synolor.common.network.bean.request.gf;

import com.synolor.framework.network.bean.IGsonBean;

/**
 * Body of the material file URL, preview, listening and after-class explanation calls.
 */
public class MaterialFileUrlReq implements IGsonBean {

    /**
     * All four fields start null and change only through their setters, so which values a request
     * sends depends on which setters the caller ran.
     */
    private String appToken;
    private String miniClassCourseId;
    private String miniClassCourseResourceId;
    private String textbookContentResourceId;

    public String getAppToken() {
        return appToken;
    }

    public void setAppToken(String appToken) {
        this.appToken = appToken;
    }

    public String getMiniClassCourseId() {
        return miniClassCourseId;
    }

    public void setMiniClassCourseId(String miniClassCourseId) {
        this.miniClassCourseId = miniClassCourseId;
    }

    public String getMiniClassCourseResourceId() {
        return miniClassCourseResourceId;
    }

    public void setMiniClassCourseResourceId(String miniClassCourseResourceId) {
        this.miniClassCourseResourceId = miniClassCourseResourceId;
    }

    public String getTextbookContentResourceId() {
        return textbookContentResourceId;
    }

    public void setTextbookContentResourceId(String textbookContentResourceId) {
        this.textbookContentResourceId = textbookContentResourceId;
    }
}
