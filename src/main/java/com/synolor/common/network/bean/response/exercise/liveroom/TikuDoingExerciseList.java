/*
 * Holds the exercises in progress as TikuExerciseId entries, plus a countdown in seconds and a
 * round number. These are read from doing_exercise, countdown_in_secs and current_round_num.
 */
package com.synolor.common.network.bean.response.exercise.liveroom;

import com.google.gson.annotations.SerializedName;
import com.synolor.common.network.bean.response.exercise.list.TikuExerciseId;
import com.synolor.common.network.retrofit.CheckInterface;
import com.synolor.framework.network.bean.IGsonBean;

import java.util.ArrayList;

public class TikuDoingExerciseList implements IGsonBean, CheckInterface {

    @SerializedName("doing_exercise")
    private ArrayList<TikuExerciseId> doingList;
    /**
     * Kept as a double, so fractional seconds in the JSON are preserved.
     */
    @SerializedName("countdown_in_secs")
    private double countDownSecs;
    @SerializedName("current_round_num")
    private int currentRoundNum;

    public double getCountDownSecs() {
        return countDownSecs;
    }

    public int getCurrentRoundNum() {
        return currentRoundNum;
    }

    /**
     * Replaces a missing list with an empty one and stores it, so later calls return that same
     * list.
     */
    public ArrayList<TikuExerciseId> getDoingList() {
        if (doingList == null) {
            doingList = new ArrayList<>();
        }
        return doingList;
    }

    /**
     * Returns true as soon as any entry is null or reports isWrong itself; a null or empty list
     * counts as valid. Example: entries with questionIds "a" and "" give true, because the second
     * questionId is empty.
     */
    @Override
    public boolean isWrong() {
        if (doingList != null) {
            for (TikuExerciseId id : doingList) {
                if (id == null || id.isWrong()) {
                    return true;
                }
            }
        }
        return false;
    }

    public void setCountDownSecs(double countDownSecs) {
        this.countDownSecs = countDownSecs;
    }

    public void setCurrentRoundNum(int currentRoundNum) {
        this.currentRoundNum = currentRoundNum;
    }

    public void setDoingList(ArrayList<TikuExerciseId> doingList) {
        this.doingList = doingList;
    }
}
