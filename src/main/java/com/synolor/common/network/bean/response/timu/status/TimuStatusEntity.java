/*
 * Carries one question's corrected flag and rightFlag, filled by Gson and passed on as a
 * Parcelable with only getters. The Parcel constructor and writeToParcel use one order: the flag
 * as a byte, then rightFlag as an int.
 */
package com.synolor.common.network.bean.response.timu.status;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.synolor.framework.network.bean.IGsonBean;

/**
 * Status of one question in a TimuList: whether it has been corrected, and the rightFlag the
 * correction gave (TimuList counts 0, 2, 4 and 5 as wrong).
 */
public class TimuStatusEntity implements IGsonBean, Parcelable {

    public static final Creator<TimuStatusEntity> CREATOR = new Creator<TimuStatusEntity>() {
        @Override
        public TimuStatusEntity createFromParcel(Parcel in) {
            return new TimuStatusEntity(in);
        }

        @Override
        public TimuStatusEntity[] newArray(int size) {
            return new TimuStatusEntity[size];
        }
    };

    /**
     * Without a no-argument constructor, Gson leaves absent keys at Java defaults, so a missing
     * corrected reads false and a missing rightFlag reads 0.
     */
    @SerializedName("corrected")
    private boolean corrected;
    @SerializedName("rightFlag")
    private int rightFlag;

    protected TimuStatusEntity(Parcel in) {
        // Any non-zero byte counts as corrected; writeToParcel writes only 1 or 0.
        corrected = in.readByte() != 0;
        rightFlag = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(corrected ? (byte) 1 : (byte) 0);
        dest.writeInt(rightFlag);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean isCorrected() {
        return corrected;
    }

    public int getRightFlag() {
        return rightFlag;
    }
}
