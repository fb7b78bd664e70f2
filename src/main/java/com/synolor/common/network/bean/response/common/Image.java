/*
 * Carries an image's id and url and can cross a Parcel. The protected constructor reads back the
 * two strings in the same order that writeToParcel writes them, id first, then url.
 */
package com.synolor.common.network.bean.response.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.synolor.framework.network.bean.IGsonBean;

/**
 * A stored image: its storage id and address.
 */
public class Image implements IGsonBean, Parcelable {

    public static final Creator<Image> CREATOR = new Creator<Image>() {
        @Override
        public Image createFromParcel(Parcel source) {
            return new Image(source);
        }

        @Override
        public Image[] newArray(int size) {
            return new Image[size];
        }
    };

    @SerializedName("id")
    private String id;
    @SerializedName("url")
    private String url;

    public Image() {
    }

    /**
     * Reads id before url. Changing the order here or in writeToParcel without changing the other
     * would swap the two values.
     */
    protected Image(Parcel in) {
        this.id = in.readString();
        this.url = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The id has a setter but no getter in this class.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
