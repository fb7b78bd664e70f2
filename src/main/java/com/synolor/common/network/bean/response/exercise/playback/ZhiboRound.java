/*
 * Describes one live-round record parsed by Gson from JSON keys given in SerializedName and moved
 * between Android components through a Parcel. It holds a start time, a countdown, a round length,
 * a string round number and a list of ZhiboTimu items. Reading from a Parcel must follow the exact
 * field order of writeToParcel. isWrong validates the round by asking each contained item whether
 * it is wrong.
 */
package com.synolor.common.network.bean.response.exercise.playback;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.synolor.common.network.retrofit.CheckInterface;
import com.synolor.framework.network.bean.IGsonBean;

import java.util.ArrayList;

public class ZhiboRound implements IGsonBean, CheckInterface, Parcelable {

    @SerializedName("start_time")
    private int mStartTime;

    @SerializedName("countdown_seconds")
    private int mCountDownSecond;

    @SerializedName("endround_seconds")
    private int mRoundSecond;

    @SerializedName("round_num")
    private String mRoundNum;

    @SerializedName("done_num_list")
    private ArrayList<ZhiboTimu> mTimuList;

    /**
     * The order is three ints, a string and a typed list, the same as writeToParcel; any mismatch
     * would silently swap timing values.
     */
    protected ZhiboRound(Parcel in) {
        mStartTime = in.readInt();
        mCountDownSecond = in.readInt();
        mRoundSecond = in.readInt();
        mRoundNum = in.readString();
        mTimuList = in.createTypedArrayList(ZhiboTimu.CREATOR);
    }

    public static final Creator<ZhiboRound> CREATOR = new Creator<ZhiboRound>() {
        @Override
        public ZhiboRound createFromParcel(Parcel in) {
            return new ZhiboRound(in);
        }

        @Override
        public ZhiboRound[] newArray(int size) {
            return new ZhiboRound[size];
        }
    };

    /**
     * Converts mRoundNum with Integer.valueOf on each call, so "12" returns 12; null or non-digit
     * text throws NumberFormatException.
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
     * Lazily stores an empty list in place of null, so the returned list is never null and
     * additions made through it persist on the round.
     */
    public ArrayList<ZhiboTimu> getTimuList() {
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

    public void setTimuList(ArrayList<ZhiboTimu> timuList) {
        mTimuList = timuList;
    }

    public void setCountDownSecond(int countDownSecond) {
        mCountDownSecond = countDownSecond;
    }

    /**
     * Stops at the first null or self-reported wrong item and returns true; a missing or empty
     * list returns false.
     */
    @Override
    public boolean isWrong() {
        if(mTimuList != null)
            for (ZhiboTimu timu : mTimuList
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
        // writeTypedList records a null list as a null marker, so it comes back null and
        // getTimuList later supplies an empty list.
        parcel.writeTypedList(mTimuList);
    }
}
