/*
 * Summarises a student's progress in one course: a name and picture URL, paired total and finished
 * counts for exercises, PDFs, questions and videos, and an overall progress value. The counts
 * arrive as strings while progress is a double, so any ratio needs the caller to parse the counts
 * first. A transient isCheck flag carries client-side selection state that Gson's default settings
 * never read or write.
 */
package com.synolor.common.network.bean.response.gf;

import com.synolor.framework.network.bean.IGsonBean;

public class OnlineCourseRecordsResp implements IGsonBean {
    private String courseId;
    private String courseUserId;
    /**
     * Each "Num" and "FinishNum" pair is text; for example "10" and "4" must be parsed to get 4 of
     * 10, and nothing here makes sure finished stays at or below the total.
     */
    private String exerciseFinishNum;
    private String exerciseNum;
    private String name;
    private String pdfFinishNum;
    private String pdfNum;
    private String picUrl;
    /**
     * No range is enforced, so the stored value may use any scale the sender chose.
     */
    private double progress;
    private String questionFinishNum;
    private String questionNum;
    private String videoFinishNum;
    private String videoNum;
    /**
     * The explicit false matches the Java default; being transient, it starts false on each new
     * instance and is never taken from JSON.
     */
    private transient boolean isCheck = false;

    public String getCourseId() {
        return courseId;
    }

    public String getCourseUserId() {
        return courseUserId;
    }

    public String getExerciseFinishNum() {
        return exerciseFinishNum;
    }

    public String getExerciseNum() {
        return exerciseNum;
    }

    public String getName() {
        return name;
    }


    public String getPdfFinishNum() {
        return pdfFinishNum;
    }

    public String getPdfNum() {
        return pdfNum;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public double getProgress() {
        return progress;
    }

    public String getQuestionFinishNum() {
        return questionFinishNum;
    }

    public String getQuestionNum() {
        return questionNum;
    }

    public String getVideoFinishNum() {
        return videoFinishNum;
    }

    public String getVideoNum() {
        return videoNum;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setCourseUserId(String courseUserId) {
        this.courseUserId = courseUserId;
    }

    public void setExerciseFinishNum(String exerciseFinishNum) {
        this.exerciseFinishNum = exerciseFinishNum;
    }

    public void setExerciseNum(String exerciseNum) {
        this.exerciseNum = exerciseNum;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPdfFinishNum(String pdfFinishNum) {
        this.pdfFinishNum = pdfFinishNum;
    }

    public void setPdfNum(String pdfNum) {
        this.pdfNum = pdfNum;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setProgress(double progress) {
        this.progress = progress;
    }

    public void setQuestionFinishNum(String questionFinishNum) {
        this.questionFinishNum = questionFinishNum;
    }

    public void setQuestionNum(String questionNum) {
        this.questionNum = questionNum;
    }

    public void setVideoFinishNum(String videoFinishNum) {
        this.videoFinishNum = videoFinishNum;
    }

    public void setVideoNum(String videoNum) {
        this.videoNum = videoNum;
    }

    /**
     * The output starts with the label "RecordsBean" rather than the class name and includes only
     * courseUserId, courseId, name, picUrl, videoNum and videoFinishNum, so progress and the other
     * counts never appear in logs built from it.
     */
    @Override
    public String toString() {
        return "RecordsBean{" +
                "courseUserId='" + courseUserId + '\'' +
                ", courseId='" + courseId + '\'' +
                ", name='" + name + '\'' +
                ", picUrl='" + picUrl + '\'' +
                ", videoNum='" + videoNum + '\'' +
                ", videoFinishNum='" + videoFinishNum + '\'' +
                '}';
    }
}
