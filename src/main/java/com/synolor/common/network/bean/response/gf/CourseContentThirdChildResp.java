/*
 * A leaf of the course outline tree, held in a CourseContentSecondChildResp's childrenList. It has
 * no children of its own. Beyond the shared outline fields it adds an answer link and an answer
 * validity period. Every field is stored as received, with plain accessors and no checks.
 */
package com.synolor.common.network.bean.response.gf;

import com.synolor.framework.network.bean.IGsonBean;

public class CourseContentThirdChildResp implements IGsonBean {
    /**
     * answer:去作答链接，可能为问卷或者测试
     * answerValidity:作答有效时间内//下课后有效时间
     * completeStatus:课程内容完成状态
     * courseContentId:大纲内容id
     * courseId:产品课Id(小班课教学大纲类型)
     * description:内容描述
     * eventId:事件Id
     * eventType:事件类型
     * learnedDuration:学习时长
     * name:大纲内容名称
     * parentId:父节点课程大纲id
     * progressId:课程内容进度id
     * sort:大纲内容排序值
     * type:大纲内容类型
     * videoDuration:视频播放时长
     */
    private String answer;
    /**
     * Kept as unparsed text. Any check of whether answering is still allowed has to interpret it
     * outside this class.
     */
    private String answerValidity;
    private String completeStatus;
    private String courseContentId;
    private String courseId;
    private String description;
    private String eventId;
    private String eventType;
    private String learnedDuration;
    private String name;
    private String parentId;
    /**
     * The progress record id. It is the same kind of id returned by the progress reply bean, so it
     * can be used to tie a leaf to its saved progress.
     */
    private String progressId;
    /**
     * An int. Absent values read as 0.
     */
    private int sort;
    private String type;
    private String videoDuration;

    /**
     * Returns the stored link, or null when the reply omits it, so callers should check it before
     * opening anything.
     */
    public String getAnswer() {
        return answer;
    }

    public String getAnswerValidity() {
        return answerValidity;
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

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setAnswerValidity(String answerValidity) {
        this.answerValidity = answerValidity;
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
