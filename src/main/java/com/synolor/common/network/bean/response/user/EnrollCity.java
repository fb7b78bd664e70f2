/*
 * Holds a city id and name from Gson and carries them through a Parcel as two strings, cityId
 * first in both directions; only getters are exposed.
 */
package com.synolor.common.network.bean.response.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.synolor.framework.network.bean.IGsonBean;

/**
 * The city a student is enrolled in.
 */
public class EnrollCity implements IGsonBean, Parcelable {

    public static final Creator<EnrollCity> CREATOR = new Creator<EnrollCity>() {
        @Override
        public EnrollCity createFromParcel(Parcel source) {
            return new EnrollCity(source);
        }

        @Override
        public EnrollCity[] newArray(int size) {
            return new EnrollCity[size];
        }
    };

    @SerializedName("cityId")
    private String cityId;

    @SerializedName("cityName")
    private String cityName;

    /**
     * Order must match writeToParcel; swapping the two reads would put the name into cityId
     * without any error, since both are strings.
     */
    protected EnrollCity(Parcel in) {
        this.cityId = in.readString();
        this.cityName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.cityId);
        dest.writeString(this.cityName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }
}
