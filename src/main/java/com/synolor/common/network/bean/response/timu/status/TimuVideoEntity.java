/*
 * Carries no fields: writeToParcel leaves the Parcel untouched and createFromParcel builds an
 * empty instance without reading it, while Gson drops every key of the video's JSON.
 */
package com.synolor.common.network.bean.response.timu.status;

import android.os.Parcel;
import android.os.Parcelable;

import com.synolor.framework.network.bean.IGsonBean;

/**
 * An explanation video of a question.
 */
public class TimuVideoEntity implements IGsonBean, Parcelable {

    public static final Creator<TimuVideoEntity> CREATOR = new Creator<TimuVideoEntity>() {
        @Override
        public TimuVideoEntity createFromParcel(Parcel in) {
            return new TimuVideoEntity();
        }

        @Override
        public TimuVideoEntity[] newArray(int size) {
            return new TimuVideoEntity[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
