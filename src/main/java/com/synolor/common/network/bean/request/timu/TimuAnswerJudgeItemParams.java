/*
 * One student answer sent for judging, identified by a question ID and a sub-ID, and filled only
 * through setters.
 */
package com.synolor.common.network.bean.request.timu;

import com.google.gson.annotations.SerializedName;
import com.synolor.framework.network.bean.IGsonBean;

public class TimuAnswerJudgeItemParams implements IGsonBean {

    public void setStuAnswer(String stuAnswer) {
        this.stuAnswer = stuAnswer;
    }

    public void setTkID(int tkID) {
        this.tkID = tkID;
    }

    /**
     * The sub-ID is a boxed Integer, so it can be left null, while tkID is a primitive that
     * defaults to 0.
     */
    public void setTkSubID(Integer tkSubID) {
        this.tkSubID = tkSubID;
    }

    /**
     * 题目ID
     */
    @SerializedName("tkID")
    private int tkID;
    /**
     * 题目子id
     */
    @SerializedName("tkSubID")
    private Integer tkSubID;

    /**
     * 学生作答
     */
    @SerializedName("stuAnswer")
    private String stuAnswer;



}
