/*
 * One row in a list of course content resources. It holds the schedule, ids, type, open status and
 * file data for each resource, plus list state such as selected, isCurrent and itemViewType that
 * the sample payload above does not contain. It also implements Serializable, and every field type
 * used (String, int, boolean, Long) supports Java object serialization. Most fields have a getter
 * and setter pair, except contentResourceId, which has only a getter.
 */
package com.synolor.common.network.bean.response.gf;

import com.synolor.framework.network.bean.IGsonBean;

import java.io.Serializable;

public class ContentResourceListBean implements IGsonBean, Serializable {


    /**
     * type : video
     * courseTime : 00:16
     * courseNum : 8
     * courseEndTime : 22:00
     * courseDate : 09/29/2023
     * textbookContentResourceId : dc8086d86a6f4c7ebc6354aa0e259599
     * textbookContentId : 1df3345262a0491ab516d4039da96f01
     * sort : 0
     * name : 实践探究 一、实践活动：种植班级绿植——活动流程 上传 思考
     * openStatus : closed  /closedDue/open
     * miniClassCourseResourceId : cd719d143ca646d2b2e8d76779a1ecdf
     * downloadableFlag : true
     * textbookId : xyR0AWv7
     * textbookPreviewId : cd719d143ca646d2b2e8d76779a1ecdf
     */

    private String type;
    /**
     * Time values such as 00:16 stay as text, so any duration or clock arithmetic needs parsing
     * first.
     */
    private String courseTime;
    private int courseNum;
    private String courseEndTime;
    /**
     * The sample shows a month/day/year layout such as 09/29/2023, and nothing here enforces it.
     */
    private String courseDate;
    private String textbookContentResourceId;
    private String textbookContentId;
    /**
     * Unlike some sibling response classes that keep sort as text, this one is an int, so ordering
     * compares numbers directly and a missing value reads as 0.
     */
    private int sort;
    private String name;
    private String url;
    /**
     * The sample lists closed, closedDue and open. This class neither checks nor maps the value,
     * so unknown text passes through unchanged.
     */
    private String openStatus;
    private String miniClassCourseResourceId;
    private String textbookId;
    private String eventId;
    private String eventType;
    /**
     * An int, so the largest size it can hold is 2,147,483,647. Absent data reads as 0.
     */
    private int fileSize;
    /**
     * Kept apart from openStatus and never derived from it, so the two can disagree. Code that
     * reads one does not see updates to the other.
     */
    private boolean openFlag;
    private String textbookPreviewId;
    /**
     * Has no counterpart in the sample payload. It defaults to false and changes only through
     * setSelected.
     */
    private boolean selected;
    /**
     * The field is named isCurrent, but the accessors are isCurrent() and setCurrent(). Tools that
     * derive names from accessors therefore see "current", while tools that map by field name see
     * "isCurrent".
     */
    private boolean isCurrent;
    private String textbookTestAfterClassExplainId;
    /**
     * A boxed Long with no setter, so it is null until something writes the field directly.
     */
    private Long contentResourceId;
    private boolean downloadableFlag;
    /**
     * An int that defaults to 0 when absent, so an untouched item and one with zero progress look
     * the same.
     */
    private int replayProgress;
    private String learnedDuration;

    /**
     * Has no counterpart in the sample payload. It is 0 unless setItemViewType is called.
     */
    private int itemViewType;
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCourseTime() {
        return courseTime;
    }

    public void setCourseTime(String courseTime) {
        this.courseTime = courseTime;
    }

    public int getCourseNum() {
        return courseNum;
    }

    public void setCourseNum(int courseNum) {
        this.courseNum = courseNum;
    }

    public String getCourseEndTime() {
        return courseEndTime;
    }

    public void setCourseEndTime(String courseEndTime) {
        this.courseEndTime = courseEndTime;
    }

    public String getCourseDate() {
        return courseDate;
    }

    public void setCourseDate(String courseDate) {
        this.courseDate = courseDate;
    }

    public String getTextbookContentResourceId() {
        return textbookContentResourceId;
    }

    public void setTextbookContentResourceId(String textbookContentResourceId) {
        this.textbookContentResourceId = textbookContentResourceId;
    }

    public String getTextbookContentId() {
        return textbookContentId;
    }

    public void setTextbookContentId(String textbookContentId) {
        this.textbookContentId = textbookContentId;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getOpenStatus() {
        return openStatus;
    }

    public void setOpenStatus(String openStatus) {
        this.openStatus = openStatus;
    }

    public String getMiniClassCourseResourceId() {
        return miniClassCourseResourceId;
    }

    public void setMiniClassCourseResourceId(String miniClassCourseResourceId) {
        this.miniClassCourseResourceId = miniClassCourseResourceId;
    }

    public String getTextbookId() {
        return textbookId;
    }

    public void setTextbookId(String textbookId) {
        this.textbookId = textbookId;
    }


    public boolean isDownloadableFlag() {
        return downloadableFlag;
    }

    public void setDownloadableFlag(boolean downloadableFlag) {
        this.downloadableFlag = downloadableFlag;
    }

    public String getTextbookPreviewId() {
        return textbookPreviewId;
    }

    public void setTextbookPreviewId(String textbookPreviewId) {
        this.textbookPreviewId = textbookPreviewId;
    }

    public boolean isOpenFlag() {
        return openFlag;
    }

    public void setOpenFlag(boolean openFlag) {
        this.openFlag = openFlag;
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public int getFileSize() {
        return fileSize;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isCurrent() {
        return isCurrent;
    }

    /**
     * The parameter is named current, but it writes the isCurrent field read by isCurrent().
     */
    public void setCurrent(boolean current) {
        isCurrent = current;
    }

    public int getItemViewType() {
        return itemViewType;
    }

    public void setItemViewType(int itemViewType) {
        this.itemViewType = itemViewType;
    }


    public String getTextbookTestAfterClassExplainId() {
        return textbookTestAfterClassExplainId;
    }

    public void setTextbookTestAfterClassExplainId(String textbookTestAfterClassExplainId) {
        this.textbookTestAfterClassExplainId = textbookTestAfterClassExplainId;
    }

    /**
     * May return null. Assigning the result to a primitive long throws NullPointerException in
     * that case.
     */
    public Long getContentResourceId() {
        return contentResourceId;
    }

    public int getReplayProgress() {
        return replayProgress;
    }

    public void setReplayProgress(int replayProgress) {
        this.replayProgress = replayProgress;
    }

    public String getLearnedDuration() {
        return learnedDuration;
    }

    public void setLearnedDuration(String learnedDuration) {
        this.learnedDuration = learnedDuration;
    }
}
