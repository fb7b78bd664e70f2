/*
 * Identifies one question by its id and type id as read from JSON. It reports itself wrong when
 * either is empty, and classifies the type id as a choice or single-choice type.
 */
package com.synolor.common.network.bean.response.homework.list.paper;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.synolor.common.network.retrofit.CheckInterface;
import com.synolor.framework.network.bean.IGsonBean;

/**
 * QuestionId the QuestionInfo Entity.
 */

public class QuestionId implements IGsonBean, CheckInterface {
    //题目id
    @SerializedName("questionId")
    private String questionId;
    //题目类型id
    @SerializedName("typeId")
    private String typeId;


    public String getQuestionId() {
        return questionId;
    }

    public String getTypeId() {
        return typeId;
    }


    @Override
    public boolean isWrong() {
        // TextUtils.isEmpty treats null and "" alike, so a key missing from the JSON also marks
        // the entry wrong.
        if (TextUtils.isEmpty(typeId)) {
            return true;
        }
        return TextUtils.isEmpty(questionId);
    }


    public boolean isVersionSupport() {
        return true;
    }

    /**
     * 判断是否是选择题
     */
    public boolean isChoice() {
        // Calls equals on typeId, so it expects a non-null type id, which isWrong returning false
        // guarantees.
        return typeId.equals("1") ||
                typeId.equals("9") ||
                typeId.equals("10") ||
                typeId.equals("13") ||
                typeId.equals("37");
    }

    /**
     * 判断是否是单项选择题
     */
    public boolean isSingleChoice() {
        return typeId.equals("9");
    }

}
