/*
 * Holds one explanation entry of a question: the values under the JSON keys
 * solutionProcessTranslate and answerTranslate are read into questionAnalysis and questionAnswer,
 * so field names and keys differ. No defaults are applied, so either getter returns null when its
 * key is absent.
 */
package com.xiao.question.model.api.response;

import com.google.gson.annotations.SerializedName;
import com.synolor.framework.network.bean.IGsonBean;

public class QuestionExplainBean implements IGsonBean {
    @SerializedName(value="solutionProcessTranslate")
    private String questionAnalysis;

    @SerializedName(value="answerTranslate")
    private String questionAnswer;

    public String getQuestionAnalysis() {
        return questionAnalysis;
    }

    public String getQuestionAnswer() {
        return questionAnswer;
    }

    public void setQuestionAnalysis(String questionAnalysis) {
        this.questionAnalysis = questionAnalysis;
    }

    public void setQuestionAnswer(String questionAnswer) {
        this.questionAnswer = questionAnswer;
    }
}
