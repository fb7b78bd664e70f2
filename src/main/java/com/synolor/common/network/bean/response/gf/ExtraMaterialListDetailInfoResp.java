/*
 * Describes one extra material attached to a lesson resource: duration, ids, name, order, type,
 * two addresses and both a textual open status and a boolean open flag. All values are stored as
 * received through plain accessors, and no field is derived from another.
 */
package com.synolor.common.network.bean.response.gf;

import com.synolor.framework.network.bean.IGsonBean;

public class ExtraMaterialListDetailInfoResp implements IGsonBean {
    /**
     * duration	时长	number
     * eventType	所属事件类型   随心记pc 随心记移动端	string	../enum/EventTypeEnum
     * fileId	资料id	string
     * name	名称	string
     * openStatus	资料开放状态	string	closed ： 下课 ，open ： 开放
     * relatedFileUrl	关联文件地址	string
     * sort	排序	number
     * textbookContentResourceId	课时资源id	string
     * textbookExtraResourceId	资料设置id	string
     * type	资料扩展属性类型	string	../enum/TextbookExtraResourceTypeEnum
     * url	资料地址	string
     */



    private int duration;
    private String eventType;
    private String fileId;
    private String name;
    /**
     * Not in the field list above, and never kept in step with openStatus, so the two can
     * disagree. A missing value reads as false.
     */
    private boolean openFlag;
    /**
     * The javadoc names closed and open as the values. Nothing here checks them, so other text
     * passes through.
     */
    private String openStatus;
    /**
     * Kept separate from url. This class never falls back from one to the other when one is null.
     */
    private String relatedFileUrl;
    /**
     * An int, unlike the String sort in ClassMaterialResp, so ordering compares numbers and an
     * absent value is 0.
     */
    private int sort;
    private String textbookContentResourceId;
    private String textbookExtraResourceId;
    private String type;
    private String url;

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

    public String getRelatedFileUrl() {
        return relatedFileUrl;
    }

    public int getSort() {
        return sort;
    }

    public String getTextbookContentResourceId() {
        return textbookContentResourceId;
    }

    public String getTextbookExtraResourceId() {
        return textbookExtraResourceId;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public boolean isOpenFlag() {
        return openFlag;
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

    public void setName(String name) {
        this.name = name;
    }

    public void setOpenFlag(boolean openFlag) {
        this.openFlag = openFlag;
    }

    public void setOpenStatus(String openStatus) {
        this.openStatus = openStatus;
    }

    public void setRelatedFileUrl(String relatedFileUrl) {
        this.relatedFileUrl = relatedFileUrl;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setTextbookContentResourceId(String textbookContentResourceId) {
        this.textbookContentResourceId = textbookContentResourceId;
    }

    public void setTextbookExtraResourceId(String textbookExtraResourceId) {
        this.textbookExtraResourceId = textbookExtraResourceId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
