/*
 * Groups answer submissions under one assignment id. No list is passed to the constructor, so
 * entries are added through the list returned by getExerciseList.
 */
package com.xiao.question.model.api.params.single;

import com.google.gson.annotations.SerializedName;
import com.synolor.framework.network.bean.IGsonBean;

import java.util.ArrayList;

public class SingleSubmitParamsList implements IGsonBean{
    @SerializedName(value = "exerciseList")
    private ArrayList<SingleSubmitParams> exerciseList;

    @SerializedName(value = "assignmentId")
    private int assignmentId;

    public SingleSubmitParamsList(int assignmentId) {
        this.assignmentId = assignmentId;
    }

    public ArrayList<SingleSubmitParams> getExerciseList() {
        // The list is created on first call and stored, so every later call returns the same list
        // to add to.
        if (exerciseList == null) {
            exerciseList = new ArrayList<>();
        }
        return exerciseList;
    }
}
