/*
 * Holds a region id and the province, city and district names, filled by Gson or through the
 * setters after the empty constructor. It moves between components as a Parcelable, with the four
 * strings in one order both ways. City and district can be set but have no getter here.
 */
package com.synolor.common.network.bean.response.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.synolor.framework.network.bean.IGsonBean;

/**
 * A student's address: the region code in id, and the province, city and district names.
 */
public class Location implements IGsonBean, Parcelable {

    public static final Creator<Location> CREATOR = new Creator<Location>() {
        @Override
        public Location createFromParcel(Parcel source) {
            return new Location(source);
        }

        @Override
        public Location[] newArray(int size) {
            return new Location[size];
        }
    };

    @SerializedName("id")
    private String id;
    @SerializedName("province")
    private String province;
    @SerializedName("city")
    private String city;
    @SerializedName("district")
    private String district;

    /**
     * Used to build a Location on the device before calling the setters; it also lets Gson
     * construct it.
     */
    public Location() {
    }

    /**
     * Must read id, province, city and district in writeToParcel's order; all are strings, so a
     * mismatch would silently swap values.
     */
    protected Location(Parcel in) {
        this.id = in.readString();
        this.province = in.readString();
        this.city = in.readString();
        this.district = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeString(this.district);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDistrict(String district) {
        this.district = district;
    }
}
