/*
 * Holds the answer to starting a text follow-read: a completion status, the topic id, the student
 * id, the student's topic id and recordList, holding TextFollowReadRecordListBean entries.
 * studentSentenceReadTopicId and completionStatus share their names with StopTextFollowReadReq, so
 * the same values can be carried into that request.
 */
package com.synolor.common.network.bean.gf;

import com.synolor.framework.network.bean.IGsonBean;

import java.util.List;

public class StartTextFollowReadResp implements IGsonBean {
    /**
     * 完成状态
     */
    private String completionStatus;
    /**
     * 跟读详情列表
     */
    private List<TextFollowReadRecordListBean> recordList;
    /**
     * 句子跟读题Id，文本跟读题Id
     */
    private String sentenceReadTopicId;
    /***
     * 学生Id
     */
    private String studentId;
    /***
     * 学生文本跟读题Id
     */
    private String studentSentenceReadTopicId;

    public StartTextFollowReadResp() {
    }

    public String getCompletionStatus() {
        return completionStatus;
    }

    /**
     * Returns the stored list reference without copying; it is null, not empty, when no list was
     * set, so loops over it must check for null first.
     */
    public List<TextFollowReadRecordListBean> getRecordList() {
        return recordList;
    }

    public String getSentenceReadTopicId() {
        return sentenceReadTopicId;
    }

    public String getStudentId() {
        return studentId;
    }

    public String getStudentSentenceReadTopicId() {
        return studentSentenceReadTopicId;
    }

    public void setCompletionStatus(String completionStatus) {
        this.completionStatus = completionStatus;
    }

    public void setRecordList(List<TextFollowReadRecordListBean> recordList) {
        this.recordList = recordList;
    }

    public void setSentenceReadTopicId(String sentenceReadTopicId) {
        this.sentenceReadTopicId = sentenceReadTopicId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public void setStudentSentenceReadTopicId(String studentSentenceReadTopicId) {
        this.studentSentenceReadTopicId = studentSentenceReadTopicId;
    }
}
