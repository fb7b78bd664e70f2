/*
 * One question's submitted answer within TimuTikuSubmitParams, holding a text answer and image
 * URLs side by side, and filled only through setters.
 */
package com.synolor.common.network.bean.request.timu;

import com.google.gson.annotations.SerializedName;
import com.synolor.framework.network.bean.IGsonBean;

/**
 * questionId is a boxed Integer and subQuestionId is a String, so both stay null if their setters
 * are never called.
 */
public class TimuTikuSubmitItemParams implements IGsonBean {

    /**
     * 题目 id
     */
    @SerializedName("questionId")
    private Integer questionId;

    /**
     * 子题目 id
     */
    @SerializedName("subQuestionId")
    private String subQuestionId;

    /**
     * 文本答案
     */
    @SerializedName("stuAnswer")
    private String stuAnswer;

    /**
     * 图片答案
     */
    @SerializedName("stuPicUrls")
    private String[] stuPicUrls;

    public void setQuestionId(Integer questionId) {
        this.questionId = questionId;
    }

    public void setStuAnswer(String stuAnswer) {
        this.stuAnswer = stuAnswer;
    }

    /**
     * Keeps the caller's array reference rather than a copy.
     */
    public void setStuPicUrls(String[] stuPicUrls) {
        this.stuPicUrls = stuPicUrls;
    }

    public void setSubQuestionId(String subQuestionId) {
        this.subQuestionId = subQuestionId;
    }
}
