/*
 * Parcelable, but it writes nothing and reads nothing: createFromParcel returns a new empty
 * instance, so no state crosses a Parcel.
 */
package com.synolor.common.network.bean.response.curriculum.ten;

import android.os.Parcel;
import android.os.Parcelable;

import com.synolor.framework.network.bean.IGsonBean;

/**
 * A question of TenJKZYTitles.
 */
public class TenTitleInfo implements IGsonBean, Parcelable {

    public static final Creator<TenTitleInfo> CREATOR = new Creator<TenTitleInfo>() {
        @Override
        public TenTitleInfo createFromParcel(Parcel in) {
            return new TenTitleInfo();
        }

        @Override
        public TenTitleInfo[] newArray(int size) {
            return new TenTitleInfo[size];
        }
    };

    /**
     * Writes no bytes, which matches createFromParcel reading none, so both sides stay empty
     * together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
