/*
 * Holds the questions in progress as TimuEntity entries, along with a countdown in seconds and a
 * round number. It mirrors TikuDoingExerciseList but holds full question entities instead of ids.
 */
package com.synolor.common.network.bean.response.exercise.liveroom;

import com.google.gson.annotations.SerializedName;
import com.synolor.common.network.retrofit.CheckInterface;
import com.synolor.framework.network.bean.IGsonBean;

import java.util.ArrayList;

public class ZhiboDoingExerciseList implements IGsonBean, CheckInterface {

    @SerializedName("doing_exercise")
    private ArrayList<TimuEntity> doingList;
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
     * Stores a new empty list when none was parsed, so repeated calls return the same list and
     * never null.
     */
    public ArrayList<TimuEntity> getDoingList() {
        if (doingList == null) {
            doingList = new ArrayList<>();
        }
        return doingList;
    }

    /**
     * Returns true if any entry is null or has no title image; a null or empty list passes.
     * Example: with three entries where the second has a null titleImg, it returns true on
     * reaching the second and never checks the third.
     */
    @Override
    public boolean isWrong() {
        if (doingList != null) {
            for (TimuEntity entity : doingList) {
                if(entity==null || entity.isWrong()){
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

    public void setDoingList(ArrayList<TimuEntity> doingList) {
        this.doingList = doingList;
    }
}
