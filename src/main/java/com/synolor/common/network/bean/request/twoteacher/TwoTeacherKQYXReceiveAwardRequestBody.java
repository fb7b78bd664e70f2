/*
 * Builds the request body for receiving an award from two string ids. Gson writes the body under
 * the uniqueBusinessId and typeId keys, and the object can be parceled so it can be handed between
 * Android components. writeToParcel and the Parcel constructor must keep the same field order, and
 * the setters let callers change either id after construction.
 */
package com.synolor.common.network.bean.request.twoteacher;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.synolor.framework.network.bean.IGsonBean;

/**
 * 奖励领取请求参数体
 *
 */
public class TwoTeacherKQYXReceiveAwardRequestBody implements Parcelable, IGsonBean {

    @SerializedName("uniqueBusinessId")
    private String uniqueBusinessId;
    @SerializedName("typeId")
    private String typeId;
    public TwoTeacherKQYXReceiveAwardRequestBody(String uniqueBusinessId, String typeId) {
        this.uniqueBusinessId = uniqueBusinessId;
        this.typeId = typeId;
    }

    /**
     * Reads in the same order writeToParcel writes: uniqueBusinessId first, then typeId. Both are
     * strings, so swapping the order would not fail; it would silently exchange the two ids.
     */
    protected TwoTeacherKQYXReceiveAwardRequestBody(Parcel in) {
        uniqueBusinessId = in.readString();
        typeId = in.readString();
    }

    /**
     * Android looks up this static field by name to rebuild instances; newArray returns an array
     * of nulls for the framework to fill.
     */
    public static final Creator<TwoTeacherKQYXReceiveAwardRequestBody> CREATOR = new Creator<TwoTeacherKQYXReceiveAwardRequestBody>() {
        @Override
        public TwoTeacherKQYXReceiveAwardRequestBody createFromParcel(Parcel in) {
            return new TwoTeacherKQYXReceiveAwardRequestBody(in);
        }

        @Override
        public TwoTeacherKQYXReceiveAwardRequestBody[] newArray(int size) {
            return new TwoTeacherKQYXReceiveAwardRequestBody[size];
        }
    };

    /**
     * Returning 0 declares that the parceled data holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getTypeId() {
        return typeId;
    }

    public String getUniqueBusinessId() {
        return uniqueBusinessId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public void setUniqueBusinessId(String uniqueBusinessId) {
        this.uniqueBusinessId = uniqueBusinessId;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Parcel.writeString accepts null, so an unset id comes back as null after unparceling.
        parcel.writeString(uniqueBusinessId);
        parcel.writeString(typeId);
    }
}
