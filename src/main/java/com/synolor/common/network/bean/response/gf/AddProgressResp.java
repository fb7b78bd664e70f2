/*
 * Carries the reply to recording progress on one piece of course content as seven String fields
 * with plain getters and setters and no logic. Every value, the learned duration included, stays
 * as text, and any key missing from the reply leaves its field null.
 */
package com.synolor.common.network.bean.response.gf;

import com.synolor.framework.network.bean.IGsonBean;

public class AddProgressResp implements IGsonBean{
    /**
     * completeStatus	课程内容完成状态	string	../enum/CompleteStatusEnum
     * courseContentId	课程内容Id	string
     * learnedDuration	课程学习时长	string
     * miniClassId	小班课Id	string
     * progressId	课程内容进度记录id	string
     * studentId	小班课学员id	string
     * userId	用户ID	string
     */

    private String completeStatus;
    private String courseContentId;
    /**
     * Kept as text, not a number, so a caller must parse it itself and handle null or non-numeric
     * input before doing arithmetic with it.
     */
    private String learnedDuration;
    private String miniClassId;
    /**
     * Nothing in this class checks that the progress record id was returned, so callers that keep
     * it for later updates should test for null first.
     */
    private String progressId;
    private String studentId;
    private String userId;

    public String getCompleteStatus() {
        return completeStatus;
    }

    public String getCourseContentId() {
        return courseContentId;
    }

    public String getLearnedDuration() {
        return learnedDuration;
    }

    public String getMiniClassId() {
        return miniClassId;
    }

    public String getProgressId() {
        return progressId;
    }

    public String getStudentId() {
        return studentId;
    }

    public String getUserId() {
        return userId;
    }

    public void setCompleteStatus(String completeStatus) {
        this.completeStatus = completeStatus;
    }

    public void setCourseContentId(String courseContentId) {
        this.courseContentId = courseContentId;
    }

    public void setLearnedDuration(String learnedDuration) {
        this.learnedDuration = learnedDuration;
    }

    public void setMiniClassId(String miniClassId) {
        this.miniClassId = miniClassId;
    }

    public void setProgressId(String progressId) {
        this.progressId = progressId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
