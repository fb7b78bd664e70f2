/*
 * Holds two counts read by Gson from the JSON keys "total" and "unRevised" and carries them across
 * a Parcel as two ints, total first.
 */
package com.synolor.common.network.bean.response.wrongtitle;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.synolor.common.network.retrofit.CheckInterface;
import com.synolor.framework.network.bean.IGsonBean;

public class WrongQuestionCount implements IGsonBean, Parcelable,CheckInterface {
    /**
     * An int, so a key missing from the JSON leaves it at 0 rather than null.
     */
    @SerializedName("total")
    private int totalCount;
    @SerializedName("unRevised")
    private int unRevisedCount;

    /**
     * Reads total and then unRevised, matching the order writeToParcel writes them.
     */
    protected WrongQuestionCount(Parcel in) {
        totalCount = in.readInt();
        unRevisedCount = in.readInt();
    }

    @Override
    public boolean isWrong() {
       // Always false, so any pair of counts passes the check, including zero or negative values.
       return false;
    }

    public static final Creator<WrongQuestionCount> CREATOR = new Creator<WrongQuestionCount>() {
        @Override
        public WrongQuestionCount createFromParcel(Parcel in) {
            return new WrongQuestionCount(in);
        }

        @Override
        public WrongQuestionCount[] newArray(int size) {
            return new WrongQuestionCount[size];
        }
    };

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getUnRevisedCount() {
        return unRevisedCount;
    }

    public void setUnRevisedCount(int unRevisedCount) {
        this.unRevisedCount = unRevisedCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(totalCount);
        dest.writeInt(unRevisedCount);
    }
}
