/*
 * Describes one question's submitted answer: its id, the text or choice answer, and an array of
 * picture URLs, each mapped to the JSON key named in its annotation.
 */
package com.synolor.common.network.bean.response.curriculum.ten;

import com.google.gson.annotations.SerializedName;
import com.synolor.framework.network.bean.IGsonBean;

public class TenCommitAnswerListItem implements IGsonBean {

    @SerializedName("questionId") private int questionId; // 题目ID
    @SerializedName("stuAnswer") private String stuAnswer; // 选择题答案或主观题答案
    @SerializedName("stuPicUrls") private String[] stuPicUrls; // 学生答案图片地址（主观题）

    public int getQuestionId() {
        return questionId;
    }

    public String getStuAnswer() {
        return stuAnswer;
    }

    /**
     * Returns the stored array itself rather than a copy, so changes to its elements show up in
     * this item. It is null until set.
     */
    public String[] getStuPicUrls() {
        return stuPicUrls;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public void setStuAnswer(String stuAnswer) {
        this.stuAnswer = stuAnswer;
    }

    public void setStuPicUrls(String[] stuPicUrls) {
        this.stuPicUrls = stuPicUrls;
    }
}
