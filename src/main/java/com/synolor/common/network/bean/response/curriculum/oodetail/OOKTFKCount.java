/*
 * Wraps a single counter read from the JSON key "count" and passes it through a Parcel as one int.
 */
package com.synolor.common.network.bean.response.curriculum.oodetail;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.synolor.framework.network.bean.IGsonBean;

/**
 * 课堂反馈数量
 */
public class OOKTFKCount implements IGsonBean, Parcelable {

    /**
     * Stays 0 when the JSON has no "count" key.
     */
    @SerializedName("count")
    private int count;

    /**
     * Reads exactly the one int that writeToParcel writes, so a field added later must be read and
     * written at the same position on both sides.
     */
    protected OOKTFKCount(Parcel in) {
        count = in.readInt();
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public static final Creator<OOKTFKCount> CREATOR = new Creator<OOKTFKCount>() {
        @Override
        public OOKTFKCount createFromParcel(Parcel in) {
            return new OOKTFKCount(in);
        }

        @Override
        public OOKTFKCount[] newArray(int size) {
            return new OOKTFKCount[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(count);
    }
}
