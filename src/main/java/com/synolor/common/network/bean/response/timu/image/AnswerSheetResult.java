/*
 * Holds a Gson-filled answer-sheet outcome of two flags and an integer, and can be sent through a
 * Parcel between Android components. The Parcel constructor and writeToParcel share a fixed order,
 * isInTime, isAllRight, live, which differs from the field declaration order.
 */
package com.synolor.common.network.bean.response.timu.image;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.synolor.framework.network.bean.IGsonBean;

public class AnswerSheetResult implements IGsonBean, Parcelable {
    @SerializedName("isAllRight")
    private boolean isAllRight;
    @SerializedName("isInTime")
    private boolean isInTime;
    @SerializedName("live")
    private int live;

    /**
     * Each boolean comes back from a single byte, where nonzero means true. Reads must follow the
     * order writeToParcel uses, or values land in the wrong fields.
     */
    protected AnswerSheetResult(Parcel in) {
        isInTime = in.readByte() != 0;
        isAllRight = in.readByte() != 0;
        live = in.readInt();
    }

    public static final Creator<AnswerSheetResult> CREATOR = new Creator<AnswerSheetResult>() {
        @Override
        public AnswerSheetResult createFromParcel(Parcel in) {
            return new AnswerSheetResult(in);
        }

        @Override
        public AnswerSheetResult[] newArray(int size) {
            return new AnswerSheetResult[size];
        }
    };

    public int getLive() {
        return live;
    }

    public boolean isAllRight() {
        return isAllRight;
    }

    public boolean isInTime() {
        return isInTime;
    }

    public void setAllRight(boolean allRight) {
        isAllRight = allRight;
    }

    public void setInTime(boolean inTime) {
        isInTime = inTime;
    }

    public void setLive(int live) {
        this.live = live;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Booleans are encoded as byte 1 or 0 since Parcel is written here with writeByte rather
        // than a boolean call.
        dest.writeByte((byte) (isInTime ? 1 : 0));
        dest.writeByte((byte) (isAllRight ? 1 : 0));
        dest.writeInt(live);
    }
}
