/*
 * Request body submitting a batch of answered questions for one assignment part. Two constructors
 * set the core IDs, and getSubmitQuestionList creates the list that callers fill. setLessonId adds
 * the lesson ID afterwards.
 */
package com.synolor.common.network.bean.request.timu;

import com.google.gson.annotations.SerializedName;
import com.synolor.framework.network.bean.IGsonBean;

import java.util.ArrayList;

public class TimuTikuSubmitParams implements IGsonBean {

    /**
     * 作业类型
     */
    @SerializedName("workType")
    private int workType;

    /**
     * 作业id
     */
    @SerializedName("assignmentId")
    private Integer assignmentId;

    /**
     * 模块试卷id
     */
    @SerializedName("partId")
    private Integer partId;

    @SerializedName("submitQuestionList")
    private ArrayList<TimuTikuSubmitItemParams> submitQuestionList;

    /**
     * Leaves moduleType null; only the other constructor sets it.
     */
    public TimuTikuSubmitParams(int workType, Integer assignmentId, Integer partId,
                                ArrayList<TimuTikuSubmitItemParams> submitQuestionList) {
        this.workType = workType;
        this.assignmentId = assignmentId;
        this.partId = partId;
        this.submitQuestionList = submitQuestionList;
    }

    /**
     * 模块类型
     */
    @SerializedName("moduleType")
    private Integer moduleType;

    /**
     * Works like the other constructor but also sets moduleType, which comes second in the
     * argument list, ahead of assignmentId.
     */
    public TimuTikuSubmitParams(int workType, Integer moduleType, Integer assignmentId,
                                Integer partId, ArrayList<TimuTikuSubmitItemParams> submitQuestionList) {
        this.workType = workType;
        this.moduleType = moduleType;
        this.assignmentId = assignmentId;
        this.partId = partId;
        this.submitQuestionList = submitQuestionList;
    }

    /**
     * On the first call with no list set, creates an empty list and keeps it. Callers can then add
     * items to it directly, and those items are included in the serialized request.
     */
    public ArrayList<TimuTikuSubmitItemParams> getSubmitQuestionList() {
        if (submitQuestionList == null) {
            submitQuestionList = new ArrayList<>();
        }
        return submitQuestionList;
    }

    /**
     * 课程表Id
     */
    @SerializedName("lessonId")
    private String lessonId;

    public void setLessonId(String lessonId) {
        this.lessonId = lessonId;
    }
}
