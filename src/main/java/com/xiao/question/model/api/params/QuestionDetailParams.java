/*
 * Holds the question ids to request, set once through the constructor; the array maps to the JSON
 * key questionIds.
 */
package com.xiao.question.model.api.params;

import com.google.gson.annotations.SerializedName;
import com.synolor.framework.network.bean.IGsonBean;

public class QuestionDetailParams implements IGsonBean{
    @SerializedName(value = "questionIds")
    private String[] questionIds;

    public QuestionDetailParams(String[] questionIds) {
        this.questionIds = questionIds;
    }
}
