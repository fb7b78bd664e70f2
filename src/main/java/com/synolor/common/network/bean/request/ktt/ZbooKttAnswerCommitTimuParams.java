/*
 * One answered question inside the answer list of ZbooKttAnswerCommitParams, pairing a question ID
 * with the student's answer text.
 */
package com.synolor.common.network.bean.request.ktt;

import com.google.gson.annotations.SerializedName;
import com.synolor.framework.network.bean.IGsonBean;

public class ZbooKttAnswerCommitTimuParams implements IGsonBean {

    /**
     * 题目 ID
     */
    @SerializedName("teach_que_id")
    private int mTeachQuestionId;

    /**
     * 学生答案
     */
    @SerializedName("stu_answer")
    private String mAnswer;

    public String getAnswer() {
        return mAnswer;
    }

    /**
     * Returns 0 if setTeachQuestionId was never called.
     */
    public int getTeachQuestionId() {
        return mTeachQuestionId;
    }

    public void setAnswer(String answer) {
        mAnswer = answer;
    }

    public void setTeachQuestionId(int teachQuestionId) {
        mTeachQuestionId = teachQuestionId;
    }
}
