/*
 * Holds one round of playback data that Gson fills from JSON (each field's key is set by its
 * SerializedName) and that Android passes between components as a Parcelable. Three timing
 * integers, a round number kept as a string, and a list of TikuTimu items travel together. The
 * Parcel constructor must read fields in the same order that writeToParcel writes them. isWrong
 * marks the round as malformed by running each item's own isWrong check.
 */
package com.synolor.common.network.bean.response.exercise.playback;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.synolor.common.network.retrofit.CheckInterface;
import com.synolor.framework.network.bean.IGsonBean;

import java.util.ArrayList;

public class TikuRound implements IGsonBean, CheckInterface, Parcelable {

    @SerializedName("start_time")
    private int mStartTime;

    @SerializedName("countdown_seconds")
    private int mCountDownSecond;

    @SerializedName("endround_seconds")
    private int mRoundSecond;

    @SerializedName("round_num")
    private String mRoundNum;  //使用string格式

    @SerializedName("done_num_list")
    private ArrayList<TikuTimu> mTimuList;

    /**
     * Reads three ints, then the string, then the typed list, matching writeToParcel; reordering
     * either side would shift values into the wrong fields.
     */
    protected TikuRound(Parcel in) {
        mStartTime = in.readInt();
        mCountDownSecond = in.readInt();
        mRoundSecond = in.readInt();
        mRoundNum = in.readString();
        mTimuList = in.createTypedArrayList(TikuTimu.CREATOR);
    }

    public static final Creator<TikuRound> CREATOR = new Creator<TikuRound>() {
        @Override
        public TikuRound createFromParcel(Parcel in) {
            return new TikuRound(in);
        }

        @Override
        public TikuRound[] newArray(int size) {
            return new TikuRound[size];
        }
    };

    /**
     * Parses with Integer.valueOf, so "3" gives 3, while a null or non-numeric string throws
     * NumberFormatException.
     */
    public int getRound() {
        return Integer.valueOf(mRoundNum);
    }

    public String getRoundNum() {
        return mRoundNum;
    }
    public int getRoundSecond() {
        return mRoundSecond;
    }

    public int getStartTime() {
        return mStartTime;
    }

    /**
     * Replaces a null list with an empty one kept on the field, so callers can iterate without
     * null checks and items they add stay in the round.
     */
    public ArrayList<TikuTimu> getTimuList() {
        if(mTimuList == null){
            mTimuList = new ArrayList<>();
        }
        return mTimuList;
    }

    public int getCountDownSecond() {
        return mCountDownSecond;
    }

    public void setRoundNum(String roundNum) {
        mRoundNum = roundNum;
    }


    public void setRoundSecond(int roundSecond) {
        mRoundSecond = roundSecond;
    }

    public void setStartTime(int startTime) {
        mStartTime = startTime;
    }

    public void setTimuList(ArrayList<TikuTimu> timuList) {
        mTimuList = timuList;
    }

    public void setCountDownSecond(int countDownSecond) {
        mCountDownSecond = countDownSecond;
    }

    /**
     * Returns true at the first null item or item that reports itself wrong, so [ok, null] gives
     * true; a null or empty list counts as not wrong.
     */
    @Override
    public boolean isWrong() {
        if(mTimuList != null)
            for (TikuTimu timu : mTimuList 
                 ) { 
                if (timu == null || timu.isWrong())
                    return true;
            }
        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(mStartTime);
        parcel.writeInt(mCountDownSecond);
        parcel.writeInt(mRoundSecond);
        parcel.writeString(mRoundNum);
        // A null list is written as a null marker and reads back as null, which getTimuList then
        // turns into an empty list.
        parcel.writeTypedList(mTimuList);
    }
}
