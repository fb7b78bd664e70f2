/*
 * A first-level node in a course outline tree. Its childrenList holds CourseContentSecondChildResp
 * nodes, which in turn hold CourseContentThirdChildResp leaves, so the structure is three levels
 * deep. Each node keeps its own id and a parentId, has plain getters and setters, and carries no
 * logic, so walking the tree means following childrenList downward.
 */
package com.synolor.common.network.bean.response.gf;

import com.synolor.framework.network.bean.IGsonBean;

import java.util.List;

public class CourseContentChildResp implements IGsonBean {
    /**
     * childrenList	子节点内容	array(mindReportContentListResponse)
     * completeStatus	字目录完成状态	string	../enum/CompleteStatusEnum
     * courseContentId	小班课大纲内容id	string
     * courseId	by	string
     * description	随心记资料链接	strong
     * eventId	随心记事件Id	string
     * eventType	随心记事件类型	string	../enum/MindReportEventTypeEnum
     * lastLearned	是否是最近一次学习记录	boolean
     * learnedDuration	已学习时长	string
     * name	字目录名称	string
     * parentId	父节点id	string
     * progressId	课程进度Id	string
     * sort	大纲内容排序值	number
     * type	字目录类型	string	../enum/CourseContentTypeEnum
     * videoDuration	视频播放时长	string
     */

    private List<CourseContentSecondChildResp> childrenList;
    private String completeStatus;
    private String courseContentId;
    /**
     * The javadoc gives only "by" as this field's meaning. The field is stored without
     * interpretation.
     */
    private String courseId;
    private String description;
    private String eventId;
    private String eventType;
    /**
     * A primitive boolean, so an absent value reads as false. Nothing here ensures only one node
     * in a tree has it set.
     */
    private boolean lastLearned;
    /**
     * Text, as is videoDuration. Working out a percentage watched means parsing both values first.
     */
    private String learnedDuration;
    private String name;
    /**
     * Links the node to its parent's courseContentId by value only. No object reference upward
     * exists.
     */
    private String parentId;
    private String progressId;
    /**
     * An int. Absent values read as 0, so unsorted siblings all tie at the front.
     */
    private int sort;
    private String type;
    private String videoDuration;

    /**
     * Returns the stored list itself, which may be null when the node has no children. Callers
     * must null-check it, and any change they make to the list changes this node.
     */
    public List<CourseContentSecondChildResp> getChildrenList() {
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

    public boolean isLastLearned() {
        return lastLearned;
    }

    /**
     * Keeps the caller's list reference rather than copying it.
     */
    public void setChildrenList(List<CourseContentSecondChildResp> childrenList) {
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

    public void setLastLearned(boolean lastLearned) {
        this.lastLearned = lastLearned;
    }

    public void setLearnedDuration(String learnedDuration) {
        this.learnedDuration = learnedDuration;
    }

    public void setName(String name) {
        this.name = name;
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
