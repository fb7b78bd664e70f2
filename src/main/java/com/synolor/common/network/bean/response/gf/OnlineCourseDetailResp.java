/*
 * Describes one course content item, with identifiers, dates, type, durations and completion
 * status, as a JSON data bean. Items can nest: childrenList holds child entries and parentId
 * points back to a parent item by id. Every method only gets or sets one field; no method sorts by
 * the sort value, checks links or parses the text durations, so callers have to do all of that.
 */
package com.synolor.common.network.bean.response.gf;

import com.synolor.framework.network.bean.IGsonBean;

import java.util.List;

/**
 * 描述：非直播课程详情
 */
public class OnlineCourseDetailResp implements IGsonBean {
    /**
     * Completion state is kept as text rather than a boolean, so callers compare strings; no value
     * set is fixed here.
     */
    private String completeStatus; // 是否完成
    private String contractProductId; //产品ID
    private String courseContentId; //课程id
    private String courseDate;
    private String courseEndTime;
    private String courseId;
    private int courseNum;
    private String courseTime;
    private String description;
    private String eventId;
    private String eventType;
    /**
     * Both durations are strings, so adding or comparing them needs parsing first, and this class
     * checks no format.
     */
    private String learnedDuration;
    private String miniClassId;
    private String miniClassName;
    private String name; //课程资料名称
    private String originMiniClassId;
    private String progressId;
    private String type; //资料内容类型
    private String videoDuration; //视频时长
    /**
     * Int flag, like the isChange field in OfflineCourseResp; this class gives no meaning to
     * particular values.
     */
    private int isChange;// 是否临时调课
    /**
     * Stored as it arrives; nothing in this class orders childrenList or any other list by it.
     */
    private int sort; //排序

    /**
     * Null when the key is absent; the getter returns the stored reference, so edits through it
     * change this item.
     */
    private List<CourseContentChildResp> childrenList;

    public List<CourseContentChildResp> getChildrenList() {
        return childrenList;
    }

    public String getCompleteStatus() {
        return completeStatus;
    }

    public String getContractProductId() {
        return contractProductId;
    }

    public String getCourseContentId() {
        return courseContentId;
    }

    public String getCourseDate() {
        return courseDate;
    }

    public String getCourseEndTime() {
        return courseEndTime;
    }

    public String getCourseId() {
        return courseId;
    }

    public int getCourseNum() {
        return courseNum;
    }

    public String getCourseTime() {
        return courseTime;
    }

    public String getDescription() {
        return description;
    }

    public String getEventId() {
        return eventId;
    }

    public String getEventType() {
        return eventType;
    }

    public int getIsChange() {
        return isChange;
    }

    public String getLearnedDuration() {
        return learnedDuration;
    }

    public String getMiniClassId() {
        return miniClassId;
    }

    public String getMiniClassName() {
        return miniClassName;
    }

    public String getName() {
        return name;
    }

    public String getOriginMiniClassId() {
        return originMiniClassId;
    }

    /**
     * Reads parentId, which is declared further down; field order has no effect in Java, so this
     * compiles and works.
     */
    public String getParentId() {
        return parentId;
    }

    public String getProgressId() {
        return progressId;
    }

    public int getSort() {
        return sort;
    }

    public String getType() {
        return type;
    }

    public String getVideoDuration() {
        return videoDuration;
    }

    /**
     * Links an item to its parent by id; nothing here checks that the id matches any item holding
     * this one in its childrenList.
     */
    private String parentId; //父资料id

    public void setChildrenList(List<CourseContentChildResp> childrenList) {
        this.childrenList = childrenList;
    }

    public void setCompleteStatus(String completeStatus) {
        this.completeStatus = completeStatus;
    }

    public void setContractProductId(String contractProductId) {
        this.contractProductId = contractProductId;
    }

    public void setCourseContentId(String courseContentId) {
        this.courseContentId = courseContentId;
    }

    public void setCourseDate(String courseDate) {
        this.courseDate = courseDate;
    }

    public void setCourseEndTime(String courseEndTime) {
        this.courseEndTime = courseEndTime;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setCourseNum(int courseNum) {
        this.courseNum = courseNum;
    }

    public void setCourseTime(String courseTime) {
        this.courseTime = courseTime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public void setIsChange(int isChange) {
        this.isChange = isChange;
    }

    public void setLearnedDuration(String learnedDuration) {
        this.learnedDuration = learnedDuration;
    }

    public void setMiniClassId(String miniClassId) {
        this.miniClassId = miniClassId;
    }

    public void setMiniClassName(String miniClassName) {
        this.miniClassName = miniClassName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOriginMiniClassId(String originMiniClassId) {
        this.originMiniClassId = originMiniClassId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setProgressId(String progressId) {
        this.progressId = progressId;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVideoDuration(String videoDuration) {
        this.videoDuration = videoDuration;
    }
}
