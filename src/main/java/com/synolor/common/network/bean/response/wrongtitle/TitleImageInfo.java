/*
 * With no fields, writeToParcel writes nothing and createFromParcel hands back a new empty
 * instance read from nothing; parsing image JSON into it keeps no values.
 */
package com.synolor.common.network.bean.response.wrongtitle;

import android.os.Parcel;
import android.os.Parcelable;

import com.synolor.framework.network.bean.IGsonBean;

/**
 * An image of a wrong question.
 */
public class TitleImageInfo implements IGsonBean, Parcelable {

    public static final Creator<TitleImageInfo> CREATOR = new Creator<TitleImageInfo>() {
        @Override
        public TitleImageInfo createFromParcel(Parcel in) {
            return new TitleImageInfo();
        }

        @Override
        public TitleImageInfo[] newArray(int size) {
            return new TitleImageInfo[size];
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
