/*
 * Gathers the fields sent to start a follow-read exercise: completion status, an event id and
 * type, a mini-class course id, a read config id, a reset flag, sentence and student sentence
 * topic ids, a textbook preview id and a word exercise id. It combines the sentence fields of
 * StartTextFollowReadReq with the word fields of StartWordFollowReadReq, plus event and config
 * fields. Every setter stores its argument unchanged, and nothing checks which ids belong
 * together.
 */
package com.synolor.common.network.bean.gf;

import com.synolor.framework.network.bean.IGsonBean;

public class StartFollowReadReq implements IGsonBean {
    /**
     * 开始跟读完成状态
     */
    private String completionStatus;
    /**
     * 事件Id
     */
    private String eventId;
    /**
     * 事件类型
     */
    private String eventType;
    /**
     * 微课堂课次Id
     */
    private String miniClassCourseId;
    /**
     * 开始句子跟读时的readConfig
     */
    private String readConfigId;
    /**
     * 是否重置
     */
    private boolean reset;
    /**
     * 句子跟读题id
     */
    private String sentenceReadTopicId;
    /**
     * 学生句子跟读题id
     */
    private String studentSentenceReadTopicId;
    /**
     * 词汇预习点id
     */
    private String textbookPreviewId;
    /**
     * 单词跟读练习id
     */
    private String textbookWordExerciseId;

    /**
     * The constructor sets nothing, so reset starts false and every String field null; a request
     * that should reset must call setReset(true) explicitly.
     */
    public StartFollowReadReq() {
    }

    public String getCompletionStatus() {
        return completionStatus;
    }

    /**
     * eventId and eventType are independent Strings; setting one neither sets nor checks the
     * other.
     */
    public String getEventId() {
        return eventId;
    }

    public String getEventType() {
        return eventType;
    }

    public String getMiniClassCourseId() {
        return miniClassCourseId;
    }

    public String getReadConfigId() {
        return readConfigId;
    }

    public String getSentenceReadTopicId() {
        return sentenceReadTopicId;
    }

    public String getStudentSentenceReadTopicId() {
        return studentSentenceReadTopicId;
    }

    public String getTextbookPreviewId() {
        return textbookPreviewId;
    }

    public String getTextbookWordExerciseId() {
        return textbookWordExerciseId;
    }

    public boolean isReset() {
        return reset;
    }

    /**
     * completionStatus is free-form text; no set of allowed values is enforced here.
     */
    public void setCompletionStatus(String completionStatus) {
        this.completionStatus = completionStatus;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public void setMiniClassCourseId(String miniClassCourseId) {
        this.miniClassCourseId = miniClassCourseId;
    }

    public void setReadConfigId(String readConfigId) {
        this.readConfigId = readConfigId;
    }

    public void setReset(boolean reset) {
        this.reset = reset;
    }

    public void setSentenceReadTopicId(String sentenceReadTopicId) {
        this.sentenceReadTopicId = sentenceReadTopicId;
    }

    public void setStudentSentenceReadTopicId(String studentSentenceReadTopicId) {
        this.studentSentenceReadTopicId = studentSentenceReadTopicId;
    }

    public void setTextbookPreviewId(String textbookPreviewId) {
        this.textbookPreviewId = textbookPreviewId;
    }

    public void setTextbookWordExerciseId(String textbookWordExerciseId) {
        this.textbookWordExerciseId = textbookWordExerciseId;
    }
}
