/*
 * Groups the answers to send for one assignment and paper part: the two ids plus a list of
 * TenCommitAnswerListItem, each holding one question's answer, serialized under the JSON key
 * "submitQuestionList".
 */
package com.synolor.common.network.bean.response.curriculum.ten;

import com.google.gson.annotations.SerializedName;
import com.synolor.framework.network.bean.IGsonBean;

import java.util.ArrayList;

public class TenCommitAnswer implements IGsonBean {

    @SerializedName("assignmentId") private int assignmentId;
    @SerializedName("paperPartId") private int paperPartId;
    @SerializedName("submitQuestionList") private ArrayList<TenCommitAnswerListItem> submitQuestionList;

    public int getAssignmentId() {
        return assignmentId;
    }

    public int getPaperPartId() {
        return paperPartId;
    }

    /**
     * Returns the field as it is, with no empty-list fallback, so it is null until a list is set
     * or read from JSON.
     */
    public ArrayList<TenCommitAnswerListItem> getSubmitQuestionList() {
        return submitQuestionList;
    }

    public void setAssignmentId(int assignmentId) {
        this.assignmentId = assignmentId;
    }

    public void setPaperPartId(int paperPartId) {
        this.paperPartId = paperPartId;
    }

    public void setSubmitQuestionList(ArrayList<TenCommitAnswerListItem> submitQuestionList) {
        this.submitQuestionList = submitQuestionList;
    }
}
