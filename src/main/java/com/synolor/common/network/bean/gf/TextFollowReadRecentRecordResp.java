/*
 * A response for the most recent sentence follow-read record, pairing the student-side id with the
 * topic id, its completion status and its creation time. All four are held as strings with no
 * parsing, so a caller that needs the status as a number or the time as a date must convert it.
 */
package com.synolor.common.network.bean.gf;

import com.synolor.framework.network.bean.IGsonBean;

public class TextFollowReadRecentRecordResp implements IGsonBean {
    private String studentSentenceReadTopicId; //学生ID
    private String sentenceReadTopicId; //句读跟读ID
    /**
     * Because this is a String, test it by value, e.g. "2".equals(getCompletionStatus()); == would
     * compare references.
     */
    private String completionStatus; //完成状态 0未开始 1 进行中 2已完成
    private String createTime; //创建时间

    public String getCompletionStatus() {
        return completionStatus;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getSentenceReadTopicId() {
        return sentenceReadTopicId;
    }

    public String getStudentSentenceReadTopicId() {
        return studentSentenceReadTopicId;
    }

    public void setCompletionStatus(String completionStatus) {
        this.completionStatus = completionStatus;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setSentenceReadTopicId(String sentenceReadTopicId) {
        this.sentenceReadTopicId = sentenceReadTopicId;
    }

    public void setStudentSentenceReadTopicId(String studentSentenceReadTopicId) {
        this.studentSentenceReadTopicId = studentSentenceReadTopicId;
    }
}
