/*
 * Multi-type submission for one assignment part. The constructor sets only the assignment ID,
 * paperPartId is set separately, and exercises are added to the list that getExerciseList creates
 * on demand.
 */
package com.synolor.common.network.bean.request.timu.multiple;

import com.google.gson.annotations.SerializedName;
import com.synolor.framework.network.bean.IGsonBean;

import java.util.ArrayList;

public class MultipleSubmitParamsList implements IGsonBean {

    /**
     * 多题型 作业id
     */
    @SerializedName("assignmentId")
    private String assignmentId;

    /**
     * 试卷id
     */
    @SerializedName("paperPartId")
    private int paperPartId;

    @SerializedName("exerciseList")
    private ArrayList<MultipleSubmitParams> exerciseList;

    public MultipleSubmitParamsList(String assignmentId) {
        this.assignmentId = assignmentId;
    }

    public String getAssignmentId() {
        return assignmentId;
    }

    /**
     * The list has no setter, so adding to the returned list is the way exercises get in. The list
     * is created empty on the first call.
     */
    public ArrayList<MultipleSubmitParams> getExerciseList() {
        if(exerciseList == null) {
            exerciseList = new ArrayList<>();
        }
        return exerciseList;
    }

    public int getPaperPartId() {
        return paperPartId;
    }

    public void setAssignmentId(String assignmentId) {
        this.assignmentId = assignmentId;
    }

    /**
     * paperPartId stays 0 if this is never called.
     */
    public void setPaperPartId(int paperPartId) {
        this.paperPartId = paperPartId;
    }
}
