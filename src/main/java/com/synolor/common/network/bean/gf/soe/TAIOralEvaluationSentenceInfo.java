/*
 * Gson model for a whole-sentence evaluation, nested as the result of SoeResult: accuracy,
 * fluency, completion and suggested scores, the per-word list, sentence and reference text ids,
 * and keyword hit lists.
 */
package com.synolor.common.network.bean.gf.soe;

import com.google.gson.annotations.SerializedName;
import com.synolor.framework.network.bean.IGsonBean;

import java.util.List;

public class TAIOralEvaluationSentenceInfo implements IGsonBean {

    @SerializedName("PronAccuracy")
    public double pronAccuracy;

    @SerializedName("PronFluency")
    public double pronFluency;

    @SerializedName("PronCompletion")
    public double pronCompletion;

    @SerializedName("Words")
    public List<TAIOralEvaluationWord> words;

    /**
     * Boxed Integer, unlike sentenceId, so an absent RefTextId stays null instead of becoming 0.
     */
    @SerializedName("RefTextId")
    public Integer refTextId;

    @SerializedName("SentenceId")
    public int sentenceId;

    @SerializedName("KeyWordHits")
    public List<Integer> keyWordHits;

    @SerializedName("UnKeyWordHits")
    public List<Integer> unKeyWordHits;

    @SerializedName("SuggestedScore")
    public double suggestedScore;
}
