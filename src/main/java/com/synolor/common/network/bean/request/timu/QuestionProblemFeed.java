/*
 * Problem report about one question or sub-question. Callers set its public fields directly, and
 * problemCode holds a list of codes alongside the free-text description.
 */
package com.synolor.common.network.bean.request.timu;

import com.google.gson.annotations.SerializedName;
import com.synolor.framework.network.bean.IGsonBean;

import java.util.List;

public class QuestionProblemFeed implements IGsonBean {
    @SerializedName("problemCode")
    public List<String> problemCode;

    @SerializedName("problemDescription")
    public String problemDescription;

    @SerializedName("questionId")
    public int questionId;

    @SerializedName("questionSubId")
    public int questionSubId;

    @SerializedName("questionType")
    public String questionType;
}
