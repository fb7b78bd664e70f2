/*
 * Has no fields, so writeToParcel writes nothing and createFromParcel returns a new empty instance
 * without reading the Parcel; Gson likewise keeps none of the comment's JSON keys, so every
 * instance is alike.
 */
package com.synolor.common.network.bean.response.timu.status;

import android.os.Parcel;
import android.os.Parcelable;

import com.synolor.framework.network.bean.IGsonBean;

/**
 * The teacher's comment on a TimuList.
 */
public class TimuTeacherComment implements IGsonBean, Parcelable {

    public static final Creator<TimuTeacherComment> CREATOR = new Creator<TimuTeacherComment>() {
        @Override
        public TimuTeacherComment createFromParcel(Parcel in) {
            return new TimuTeacherComment();
        }

        @Override
        public TimuTeacherComment[] newArray(int size) {
            return new TimuTeacherComment[size];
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
