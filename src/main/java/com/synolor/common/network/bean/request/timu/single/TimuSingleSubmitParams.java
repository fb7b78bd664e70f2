/*
 * Carries one student's answer to one question as a JSON request body. The constructor fixes all
 * five fields, Gson writes them under their SerializedName keys, and only the answer and its
 * correctness flag can be read back afterwards.
 */
package com.synolor.common.network.bean.request.timu.single;

import com.google.gson.annotations.SerializedName;
import com.synolor.framework.network.bean.IGsonBean;

/**
 * 请求参数体
 *
 */
public class TimuSingleSubmitParams implements IGsonBean {


    /**
     * 自然拼读
     */
    public static final int PAGE_TYPE_PHONICS = 1;

    /**
     * 听音识词
     */
    public static final int PAGE_TYPE_LISTENING = 2;

    /**
     * 看图识词
     */
    public static final int PAGE_TYPE_WORD = 3;

    @SerializedName("assignmentId")
    private int assignmentId;
    @SerializedName("pageFrom")
    private int pageFrom;
    @SerializedName("papQuestionId")
    private int papQuestionId;
    @SerializedName("studentAnswer")
    private String studentAnswer;
    /**
     * The correctness flag is declared as an int rather than a boolean, so the JSON carries a
     * number.
     */
    @SerializedName("isRight")
    private int isRight;

    /**
     * No argument is checked here; any id, including zero or a negative number, and any answer
     * string, including null, is stored as given.
     */
    public TimuSingleSubmitParams(int assignmentId, int pageFrom, int papQuestionId, String studentAnswer, int isRight) {
        this.assignmentId = assignmentId;
        this.pageFrom = pageFrom;
        this.papQuestionId = papQuestionId;
        this.studentAnswer = studentAnswer;
        this.isRight = isRight;
    }

    public int getIsRight() {
        return isRight;
    }

    public String getStudentAnswer() {
        return studentAnswer;
    }
}
