/*
 * A request holding three string filters for a sentence follow-read recent-record query: a
 * mini-class course id, a topic id and a completion status, each passed through unchanged by its
 * getter and setter.
 */
package com.synolor.common.network.bean.gf;

import com.synolor.framework.network.bean.IGsonBean;

public class TextFollowReadRecentRecordReq implements IGsonBean {

    private String miniClassCourseId; // 迷你课ID
    private String sentenceReadTopicId; // 句读跟读课ID（例如句型跟读）/词汇跟读课ID（例如看词寻物）
    /**
     * Held as text such as "2" rather than a number, so compare it with "2".equals(...) and not
     * with ==.
     */
    private String completionStatus; // 完成状态 0未开始 1 进行中 2已完成

    public String getCompletionStatus() {
        return completionStatus;
    }

    public String getMiniClassCourseId() {
        return miniClassCourseId;
    }

    public String getSentenceReadTopicId() {
        return sentenceReadTopicId;
    }

    public void setCompletionStatus(String completionStatus) {
        this.completionStatus = completionStatus;
    }

    public void setMiniClassCourseId(String miniClassCourseId) {
        this.miniClassCourseId = miniClassCourseId;
    }

    public void setSentenceReadTopicId(String sentenceReadTopicId) {
        this.sentenceReadTopicId = sentenceReadTopicId;
    }
}
