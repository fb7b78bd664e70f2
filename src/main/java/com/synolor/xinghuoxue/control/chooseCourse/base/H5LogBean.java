/*
 * Gson-mapped record of one web page load: its start, page-creation, hide-loading and finish
 * times, the load and web-view-creation durations, the page name, the URL and a success flag. Each
 * field is bound to the JSON name in its SerializedName annotation, so renaming a Java field
 * leaves the JSON unchanged, while editing an annotation changes it.
 */
package com.synolor.xinghuoxue.control.chooseCourse.base;

import com.google.gson.annotations.SerializedName;
import com.synolor.framework.network.bean.IGsonBean;

public class H5LogBean implements IGsonBean {
    
    /**
     * Numeric fields are boxed Long and the flag is a Boolean, so a value missing from the JSON
     * stays null rather than becoming 0 or false; callers must check for null before unboxing.
     */
    @SerializedName("finishTime")
    private Long finishTime;
    @SerializedName("hideLoadingTime")
    private Long hideLoadingTime;

    @SerializedName("loadDuration")
    private Long loadDuration;

    @SerializedName("pageCreateTime")
    private Long pageCreateTime;
    @SerializedName("pageName")
    private String pageName;
    @SerializedName("startTime")
    private Long startTime;

    @SerializedName("isSuccess")
    private Boolean isSuccess;

    @SerializedName("url")
    private String url;

    @SerializedName("webViewCreateDuration")
    private Long webViewCreateDuration;


    public Long getFinishTime() {
        return finishTime;
    }

    public Long getHideLoadingTime() {
        return hideLoadingTime;
    }

    public Long getLoadDuration() {
        return loadDuration;
    }

    public Long getPageCreateTime() {
        return pageCreateTime;
    }

    public String getPageName() {
        return pageName;
    }

    public Long getStartTime() {
        return startTime;
    }

    /**
     * The accessors are named getSuccess and setSuccess, while the JSON key isSuccess comes from
     * the field's annotation, not from these method names.
     */
    public Boolean getSuccess() {
        return isSuccess;
    }

    public String getUrl() {
        return url;
    }

    public Long getWebViewCreateDuration() {
        return webViewCreateDuration;
    }

    public void setFinishTime(Long finishTime) {
        this.finishTime = finishTime;
    }

    public void setHideLoadingTime(Long hideLoadingTime) {
        this.hideLoadingTime = hideLoadingTime;
    }

    public void setLoadDuration(Long loadDuration) {
        this.loadDuration = loadDuration;
    }

    public void setPageCreateTime(Long pageCreateTime) {
        this.pageCreateTime = pageCreateTime;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public void setSuccess(Boolean success) {
        isSuccess = success;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWebViewCreateDuration(Long webViewCreateDuration) {
        this.webViewCreateDuration = webViewCreateDuration;
    }
}
