/*
 * A second-level node of the course outline tree. It sits in a CourseContentChildResp's
 * childrenList and holds CourseContentThirdChildResp leaves in its own childrenList. Besides the
 * shared outline fields it adds open state and two schedule fields, all stored as received, with
 * plain accessors and no logic.
 */
package com.synolor.common.network.bean.response.gf;

import com.synolor.framework.network.bean.IGsonBean;

import java.util.List;

public class CourseContentSecondChildResp implements IGsonBean {


    /**
     * childrenList	子节点内容	array(mindReportContentListResponse)
     * completeStatus	字目录完成状态	string	../enum/CompleteStatusEnum
     * courseContentId	小班课大纲内容id	string
     * courseId	by	string
     * description	随心记资料链接	strong
     * eventId	随心记事件Id	string
     * eventType	随心记事件类型	string	../enum/MindReportEventTypeEnum
     * learnedDuration	已学习时长	string
     * name	字目录名称	string
     * open	是否打开	boolean
     * openTimeOffset	课程内容相对于小班课开课时间偏移时间	number
     * openTimeRule	课程内容开课时间计算规则	string
     * parentId	父节点id	string
     * progressId	课程进度Id	string
     * sort	大纲内容排序值	number
     * type	字目录类型	string	../enum/CourseContentTypeEnum
     * videoDuration	视频播放时长	string
     */

    private List<CourseContentThirdChildResp> childrenList;
    private String completeStatus;
    private String courseContentId;
    private String courseId;
    private String description;
    private String eventId;
    private String eventType;
    private String learnedDuration;
    private String name;
    /**
     * A primitive boolean, so a missing value means closed (false). It is separate from
     * openTimeRule and openTimeOffset and never computed from them here.
     */
    private boolean open;
    /**
     * The javadoc calls this a number, but it is held as a String. Using it as a time offset needs
     * parsing, and null means none was sent.
     */
    private String openTimeOffset;
    /**
     * Stored as text. Nothing in this class applies the rule or combines it with openTimeOffset.
     */
    private String openTimeRule;
    private String parentId;
    private String progressId;
    /**
     * An int, so absent values default to 0 and tie with an explicit first position.
     */
    private int sort;
    private String type;
    private String videoDuration;

    /**
     * Returns the live list, or null when no leaves were provided. There is no empty-list default.
     */
    public List<CourseContentThirdChildResp> getChildrenList() {
        return childrenList;
    }

    public String getCompleteStatus() {
        return completeStatus;
    }

    public String getCourseContentId() {
        return courseContentId;
    }

    public String getCourseId() {
        return courseId;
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

    public String getLearnedDuration() {
        return learnedDuration;
    }

    public String getName() {
        return name;
    }

    public String getOpenTimeOffset() {
        return openTimeOffset;
    }

    public String getOpenTimeRule() {
        return openTimeRule;
    }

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
     * The getter is isOpen() over the field open, the usual boolean accessor naming.
     */
    public boolean isOpen() {
        return open;
    }

    /**
     * Stores the list reference as given, so the caller and this node share it.
     */
    public void setChildrenList(List<CourseContentThirdChildResp> childrenList) {
        this.childrenList = childrenList;
    }

    public void setCompleteStatus(String completeStatus) {
        this.completeStatus = completeStatus;
    }

    public void setCourseContentId(String courseContentId) {
        this.courseContentId = courseContentId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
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

    public void setLearnedDuration(String learnedDuration) {
        this.learnedDuration = learnedDuration;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public void setOpenTimeOffset(String openTimeOffset) {
        this.openTimeOffset = openTimeOffset;
    }

    public void setOpenTimeRule(String openTimeRule) {
        this.openTimeRule = openTimeRule;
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
