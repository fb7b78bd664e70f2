/*
 * Carries one extra-resource entry. It adds ids, type codes, a file id, a duration and three
 * access flags to whatever MaterialListItemDetailResp declares. Each field has a plain getter and
 * setter with no checks or conversion. Null strings and zero or false primitives therefore reach
 * callers exactly as they were set.
 */
package com.synolor.common.network.bean.response.gf;

import com.synolor.framework.network.bean.IGsonBean;

/**
 * Inherited state is neither read, changed nor printed by any method declared here.
 */
public class ExtraMaterialListResp extends MaterialListItemDetailResp implements IGsonBean {
    private String textbookExtraResourceRelatedFileId;
    private String textbookExtraResourceId;
    private String textbookContentResourceId;
    /**
     * openStatus is a String code kept beside the boolean openFlag; they are independent fields
     * and no method keeps them in step.
     */
    private String openStatus;
    private String type;
    private String eventType;
    private String fileId;
    private String name;
    /**
     * Primitive, so an entry whose duration was never set reads as 0 rather than null; unlike
     * sort, a missing value cannot be told apart from a real zero.
     */
    private int duration;
    /**
     * openFlag, downloadableFlag and lockFlag default to false when unset, so an untouched entry
     * reads as not open, not downloadable and not locked.
     */
    private boolean openFlag;
    private boolean downloadableFlag;
    private boolean lockFlag;
    private String textbookTestAfterClassExplainId;
    private String materialTitle;
    /**
     * Boxed, so a missing key reads as null; the playlist is ordered by it.
     */
    private Integer sort;

    public int getDuration() {
        return duration;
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

    public String getOpenStatus() {
        return openStatus;
    }

    public String getTextbookContentResourceId() {
        return textbookContentResourceId;
    }

    public String getTextbookExtraResourceId() {
        return textbookExtraResourceId;
    }

    public String getTextbookExtraResourceRelatedFileId() {
        return textbookExtraResourceRelatedFileId;
    }

    public String getType() {
        return type;
    }

    public boolean isDownloadableFlag() {
        return downloadableFlag;
    }

    public boolean isLockFlag() {
        return lockFlag;
    }

    public boolean isOpenFlag() {
        return openFlag;
    }

    public void setDownloadableFlag(boolean downloadableFlag) {
        this.downloadableFlag = downloadableFlag;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public void setLockFlag(boolean lockFlag) {
        this.lockFlag = lockFlag;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOpenFlag(boolean openFlag) {
        this.openFlag = openFlag;
    }

    public void setOpenStatus(String openStatus) {
        this.openStatus = openStatus;
    }

    public void setTextbookContentResourceId(String textbookContentResourceId) {
        this.textbookContentResourceId = textbookContentResourceId;
    }

    public void setTextbookExtraResourceId(String textbookExtraResourceId) {
        this.textbookExtraResourceId = textbookExtraResourceId;
    }

    public void setTextbookExtraResourceRelatedFileId(String textbookExtraResourceRelatedFileId) {
        this.textbookExtraResourceRelatedFileId = textbookExtraResourceRelatedFileId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTextbookTestAfterClassExplainId() {
        return textbookTestAfterClassExplainId;
    }

    public void setTextbookTestAfterClassExplainId(String textbookTestAfterClassExplainId) {
        this.textbookTestAfterClassExplainId = textbookTestAfterClassExplainId;
    }

    public String getMaterialTitle() {
        return materialTitle;
    }

    public void setMaterialTitle(String materialTitle) {
        this.materialTitle = materialTitle;
    }

    /**
     * May return null, and unboxing a null Integer into an int comparison throws
     * NullPointerException, so check it before comparing or sorting.
     */
    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    @Override
    public String toString() {
        // Prints only the first twelve fields declared here; textbookTestAfterClassExplainId,
        // materialTitle, sort and anything inherited are left out, so log lines built from it will
        // not show them.
        return "ExtraMaterialListResp{" +
                "textbookExtraResourceRelatedFileId='" + textbookExtraResourceRelatedFileId + '\'' +
                ", textbookExtraResourceId='" + textbookExtraResourceId + '\'' +
                ", textbookContentResourceId='" + textbookContentResourceId + '\'' +
                ", openStatus='" + openStatus + '\'' +
                ", type='" + type + '\'' +
                ", eventType='" + eventType + '\'' +
                ", fileId='" + fileId + '\'' +
                ", name='" + name + '\'' +
                ", duration=" + duration +
                ", openFlag=" + openFlag +
                ", downloadableFlag=" + downloadableFlag +
                ", lockFlag=" + lockFlag +
                '}';
    }
}
