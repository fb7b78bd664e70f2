/*
 * Builds the request body that sends an array of question ids to the server; Gson writes the
 * private array under the JSON key explainQuestionIds, and the constructor is its only setter.
 */
package com.synolor.common.network.bean.request.timu.single;

import com.google.gson.annotations.SerializedName;
import com.synolor.framework.network.bean.IGsonBean;

/**
 * 请求参数体
 *
 */
public class TimuSingleDetailParams implements IGsonBean {

    @SerializedName("explainQuestionIds")
    private String[] explainQuestionIds;

    /**
     * The array reference is stored without a copy, so later changes to the caller's array appear
     * in the serialized body.
     */
    public TimuSingleDetailParams(String[] explainQuestionIds) {
        this.explainQuestionIds = explainQuestionIds;
    }
}
