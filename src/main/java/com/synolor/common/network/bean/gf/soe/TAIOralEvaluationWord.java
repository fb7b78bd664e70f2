/*
 * Gson model for one word of a sentence evaluation, held in TAIOralEvaluationSentenceInfo.words:
 * its accuracy and fluency, match tag, recognized and reference word, begin and end times, and its
 * list of phone results.
 */
package com.synolor.common.network.bean.gf.soe;

import com.google.gson.annotations.SerializedName;
import com.synolor.framework.network.bean.IGsonBean;

import java.util.List;

public class TAIOralEvaluationWord implements IGsonBean {

    @SerializedName("PronAccuracy")
    public double pronAccuracy;

    @SerializedName("PronFluency")
    public double pronFluency;

    @SerializedName("MatchTag")
    public int matchTag;

    @SerializedName("PhoneInfos")
    public List<TAIOralEvaluationPhoneInfo> phoneInfos;

    @SerializedName("ReferenceWord")
    public String referenceWord;

    @SerializedName("MemBeginTime")
    public int beginTime;

    @SerializedName("MemEndTime")
    public int endTime;

    @SerializedName("Word")
    public String word;

    /**
     * Boxed so that a missing KeywordTag stays null rather than 0.
     */
    @SerializedName("KeywordTag")
    public Integer keywordTag;
}
