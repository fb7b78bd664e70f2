/*
 * Carries the two fields sent to end a text follow-read: the completion status to record and the
 * student's topic id, which shares its name with the field in StartTextFollowReadResp. Both are
 * Strings, stored unchanged and null until set.
 */
package com.synolor.common.network.bean.gf;

import com.synolor.framework.network.bean.IGsonBean;

public class StopTextFollowReadReq implements IGsonBean {
    /**
     * 完成状态
     */
    private String completionStatus;
    /***
     * 学生文本跟读题Id
     */
    private String studentSentenceReadTopicId;

    public StopTextFollowReadReq() {
    }

    public String getCompletionStatus() {
        return completionStatus;
    }

    public String getStudentSentenceReadTopicId() {
        return studentSentenceReadTopicId;
    }

    public void setCompletionStatus(String completionStatus) {
        this.completionStatus = completionStatus;
    }

    public void setStudentSentenceReadTopicId(String studentSentenceReadTopicId) {
        this.studentSentenceReadTopicId = studentSentenceReadTopicId;
    }
}
