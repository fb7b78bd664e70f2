/*
 * One entry in a sentence follow-read task list: the student-side and topic ids, a completion
 * status string, an integer sort value, a title and a subtitle. It holds no logic, and each
 * accessor reads or writes a single field.
 */
package com.synolor.common.network.bean.gf;

import com.synolor.framework.network.bean.IGsonBean;

public class TextFollowReadTaskListResp implements IGsonBean {
    private String studentSentenceReadTopicId; //学生ID
    private String sentenceReadTopicId; //跟读ID
    private String completionStatus; //完成状态 0未开始 1 进行中 2已完成
    /**
     * An integer position that defaults to 0 when absent. This class defines no comparison, so
     * ordering is left to the caller: values 3, 1, 2 sorted by this field give 1, 2, 3.
     */
    private int sort; //排序
    private String title; //标题
    private String subtitle; //副标题

    public String getCompletionStatus() {
        return completionStatus;
    }

    public String getSentenceReadTopicId() {
        return sentenceReadTopicId;
    }

    public int getSort() {
        return sort;
    }

    public String getStudentSentenceReadTopicId() {
        return studentSentenceReadTopicId;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public void setCompletionStatus(String completionStatus) {
        this.completionStatus = completionStatus;
    }

    public void setSentenceReadTopicId(String sentenceReadTopicId) {
        this.sentenceReadTopicId = sentenceReadTopicId;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setStudentSentenceReadTopicId(String studentSentenceReadTopicId) {
        this.studentSentenceReadTopicId = studentSentenceReadTopicId;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
