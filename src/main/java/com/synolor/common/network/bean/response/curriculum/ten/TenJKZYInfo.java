/*
 * Holds the id, numeric status and URL of one final class work item, read from JSON and passed
 * between components as a Parcelable. Named int constants give the status values. The Parcel
 * constructor and writeToParcel both handle the fields in the order id, status, URL.
 */
package com.synolor.common.network.bean.response.curriculum.ten;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.synolor.framework.network.bean.IGsonBean;

/**
 * 家课作业信息
 */
public class TenJKZYInfo implements IGsonBean, Parcelable {

    @SerializedName("finalClassWorkId") private int finalClassWorkId;
    /**
     * Stored as the plain int sent in JSON, so any value is kept, including one outside the 0 to 5
     * range of the STATUS constants. 0, which equals STATUS_NOTCREATED, is also what this field
     * holds when the key is absent.
     */
    @SerializedName("finalClassWorkStatus") private int finalClassWorkStatus;
    @SerializedName("finalClassWorkUrl") private String finalClassWorkUrl;

    /**
     * Reads the id, status and URL in exactly the order writeToParcel writes them, two ints
     * followed by a String.
     */
    protected TenJKZYInfo(Parcel in) {
        finalClassWorkId = in.readInt();
        finalClassWorkStatus = in.readInt();
        finalClassWorkUrl = in.readString();
    }

    public int getFinalClassWorkId() {
        return finalClassWorkId;
    }

    public int getFinalClassWorkStatus() {
        return finalClassWorkStatus;
    }

    public String getFinalClassWorkUrl() {
        return finalClassWorkUrl;
    }

    public void setFinalClassWorkId(int finalClassWorkId) {
        this.finalClassWorkId = finalClassWorkId;
    }

    public void setFinalClassWorkStatus(int finalClassWorkStatus) {
        this.finalClassWorkStatus = finalClassWorkStatus;
    }

    public void setFinalClassWorkUrl(String finalClassWorkUrl) {
        this.finalClassWorkUrl = finalClassWorkUrl;
    }

    /**
     * The six status values run from 0 to 5 in declaration order, from not created through
     * checked. They are distinct, so a status can be matched against these names with a plain
     * equality test.
     */
    public static final int STATUS_NOTCREATED = 0;
    public static final int STATUS_CREATING = 1;
    public static final int STATUS_CREATED = 2;
    public static final int STATUS_EXPORTED = 3;
    public static final int STATUS_UPLOADED = 4;
    public static final int STATUS_CHECKED = 5;

    public static final Creator<TenJKZYInfo> CREATOR = new Creator<TenJKZYInfo>() {
        @Override
        public TenJKZYInfo createFromParcel(Parcel in) {
            return new TenJKZYInfo(in);
        }

        @Override
        public TenJKZYInfo[] newArray(int size) {
            return new TenJKZYInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(finalClassWorkId);
        dest.writeInt(finalClassWorkStatus);
        dest.writeString(finalClassWorkUrl);
    }
}
