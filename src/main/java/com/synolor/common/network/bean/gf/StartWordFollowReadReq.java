/*
 * Carries the fields to start a word follow-read: completion status, the course id, the word
 * exercise id and a reset flag, each stored unchanged. It holds the word-only subset of the fields
 * in StartFollowReadReq.
 */
package com.synolor.common.network.bean.gf;

import com.synolor.framework.network.bean.IGsonBean;

public class StartWordFollowReadReq implements IGsonBean {
    /**
     * 完成状态
     */
    private String completionStatus;
    /**
     * 微课堂Id，正式课Id
     */
    private String miniClassCourseId;
    /***
     * 是否需要重置
     */
    private boolean reset;
    /**
     * 单词跟读题id
     */
    private String textbookWordExerciseId;

    /**
     * Fields start null and reset false, so a request built without setters carries no exercise id
     * and asks for no reset.
     */
    public StartWordFollowReadReq() {
    }

    public String getCompletionStatus() {
        return completionStatus;
    }

    public String getMiniClassCourseId() {
        return miniClassCourseId;
    }

    public String getTextbookWordExerciseId() {
        return textbookWordExerciseId;
    }

    public boolean isReset() {
        return reset;
    }

    public void setCompletionStatus(String completionStatus) {
        this.completionStatus = completionStatus;
    }

    public void setMiniClassCourseId(String miniClassCourseId) {
        this.miniClassCourseId = miniClassCourseId;
    }

    public void setReset(boolean reset) {
        this.reset = reset;
    }

    public void setTextbookWordExerciseId(String textbookWordExerciseId) {
        this.textbookWordExerciseId = textbookWordExerciseId;
    }
}
