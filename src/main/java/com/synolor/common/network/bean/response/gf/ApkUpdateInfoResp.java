/*
 * Describes an available application release: package id, version code and name, change notes,
 * download address and prompt type, all held as Strings. Setters fill it and getters read it back,
 * and toString renders the fields in a fixed order for logging.
 */
package com.synolor.common.network.bean.response.gf;

import com.synolor.framework.network.bean.IGsonBean;

/**
 * 应用版本信息
 */
public class ApkUpdateInfoResp implements IGsonBean {
    /**
     * 应用包名	applicationId --string
     * 版本号	versionCode  -- string
     * 版本名	versionNumber  string
     * 更新内容	updateContent  string
     * 下载地址	downloadUrl  string
     * 提示类型	promptType  string
     */

    private String applicationId;
    private String downloadUrl;
    /**
     * Text only, so callers that branch on how to present the update compare strings and must
     * treat null or unknown values themselves.
     */
    private String promptType;
    private String updateContent;
    /**
     * Held as a String, so deciding whether this release is newer than the installed one needs a
     * numeric parse. A plain string comparison would rank "10" before "9".
     */
    private String versionCode;
    private String versionNumber;

    public String getApplicationId() {
        return applicationId;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getPromptType() {
        return promptType;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public String getVersionNumber() {
        return versionNumber;
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setPromptType(String promptType) {
        this.promptType = promptType;
    }

    public void setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionNumber(String versionNumber) {
        this.versionNumber = versionNumber;
    }

    @Override
    public String toString() {
        // The label reads ApkUpdateInfo, not the class name. Each null field prints as the word
        // null, for example applicationId='null'. updateContent is the one value not wrapped in
        // quotes.
        return "ApkUpdateInfo{" +
                "applicationId='" + applicationId + '\'' +
                ", versionCode='" + versionCode + '\'' +
                ", versionNumber='" + versionNumber + '\'' +
                ", updateContent=" + updateContent +
                ", downloadUrl='" + downloadUrl + '\'' +
                ", promptType='" + promptType + '\'' +
                '}';
    }
}
