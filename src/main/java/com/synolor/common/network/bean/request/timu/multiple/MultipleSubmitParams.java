/*
 * One answered exercise in a multi-type submission. The constructor fixes the answer type,
 * question ID, answer text and correctness. The picture answer type is set separately, and image
 * URLs are added through the list the getter creates.
 */
package com.synolor.common.network.bean.request.timu.multiple;

import com.google.gson.annotations.SerializedName;
import com.synolor.common.constant.timu.PicAnswerType;
import com.synolor.common.constant.timu.ResultType;
import com.synolor.framework.network.bean.IGsonBean;

import java.util.ArrayList;

public class MultipleSubmitParams implements IGsonBean {

    /**
     * 作答是否正确
     */
    @SerializedName("isRight")
    @ResultType.Type
    private int isRight;
    /**
     * 题目id
     */
    @SerializedName("papQuestionId")
    private int papQuestionId;

    /**
     * 图片类型
     */
    @PicAnswerType.Type
    @SerializedName("picAnswerType")
    private  int picAnswerType;

    /**
     * 图片地址
     */
    @SerializedName("studentPicUrl")
    private ArrayList<String> studentPicUrl;

    /**
     * 作答结果
     */
    @SerializedName("studentAnswer")
    private String studentAnswer;

    public int getIsRight() {
        return isRight;
    }

    public int getPapQuestionId() {
        return papQuestionId;
    }

    @PicAnswerType.Type
    public int getPicAnswerType() {
        return picAnswerType;
    }

    public String getStudentAnswer() {
        return studentAnswer;
    }

    /**
     * Creates the list on the first call when none is set, then returns the stored list, so URLs
     * added to it become part of the serialized object.
     */
    public ArrayList<String> getStudentPicUrl() {
        if(studentPicUrl == null) {
            studentPicUrl = new ArrayList<>();
        }
        return studentPicUrl;
    }

    @SerializedName("answerTypeId")
    private int answerTypeId;

    /**
     * answerTypeId comes first and isRight last. The two IDs and the flag are all ints, so swapped
     * arguments would still compile.
     */
    public MultipleSubmitParams(int answerTypeId, int papQuestionId, String studentAnswer,@ResultType.Type int isRight) {
        this.answerTypeId = answerTypeId;
        this.papQuestionId = papQuestionId;
        this.studentAnswer = studentAnswer;
        this.isRight = isRight;
    }

    /**
     * picAnswerType stays at 0 unless this is called, because the constructor does not take it.
     */
    public void setPicAnswerType(@PicAnswerType.Type int picAnswerType) {
        this.picAnswerType = picAnswerType;
    }
}
