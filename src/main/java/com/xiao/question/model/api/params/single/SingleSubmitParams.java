/*
 * Carries one answered question for submission: its paper question id, the student's answer string
 * and a result flag. All three are set only through the constructor, exposed read-only and mapped
 * to JSON keys of the same names.
 */
package com.xiao.question.model.api.params.single;

import com.google.gson.annotations.SerializedName;
import com.synolor.common.constant.timu.ResultType;
import com.synolor.framework.network.bean.IGsonBean;

public class SingleSubmitParams implements IGsonBean{
    @SerializedName("papQuestionId")
    private int papQuestionId;

    @SerializedName("studentAnswer")
    private String studentAnswer;

    /**
     * Only values of the ResultType.Type annotation are meant to be passed here, as the
     * constructor parameter is marked the same way.
     */
    @SerializedName("isRight")
    @ResultType.Type
    private int isRight;

    public SingleSubmitParams(int papQuestionId, String studentAnswer, @ResultType.Type int isRight) {
        this.papQuestionId = papQuestionId;
        this.studentAnswer = studentAnswer;
        this.isRight = isRight;
    }

    public int getIsRight() {
        return isRight;
    }

    public int getPapQuestionId() {
        return papQuestionId;
    }

    public String getStudentAnswer() {
        return studentAnswer;
    }
}
