/*
 * Carries the fields needed to start a text follow-read: the mini-class course id, the sentence or
 * text topic id, the student's topic id and a reset flag. Every value is stored unchanged, and the
 * field names match those in StartFollowReadReq.
 */
package com.synolor.common.network.bean.gf;

import com.synolor.framework.network.bean.IGsonBean;

public class StartTextFollowReadReq implements IGsonBean {
    /**
     * 微课堂课次Id
     */
    private String miniClassCourseId;
    /***
     * 是否需要重置
     */
    private boolean reset;
    /**
     * 句子跟读题Id，文本跟读题Id
     */
    private String sentenceReadTopicId;
    /***
     * 学生文本跟读题Id
     */
    private String studentSentenceReadTopicId;

    /**
     * reset starts false after construction, so callers wanting a fresh attempt must set it to
     * true.
     */
    public StartTextFollowReadReq() {
    }

    public String getMiniClassCourseId() {
        return miniClassCourseId;
    }

    public String getSentenceReadTopicId() {
        return sentenceReadTopicId;
    }

    public String getStudentSentenceReadTopicId() {
        return studentSentenceReadTopicId;
    }

    public boolean isReset() {
        return reset;
    }

    public void setMiniClassCourseId(String miniClassCourseId) {
        this.miniClassCourseId = miniClassCourseId;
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
}
