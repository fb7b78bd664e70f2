/*
 * Holds an image url and its pixel size and can cross a Parcel through CREATOR. The Parcel layout
 * is one string followed by two ints.
 */
package com.synolor.common.network.bean.response.curriculum.oodetail;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.synolor.framework.network.bean.IGsonBean;

/**
 * An image of OOImageList, with its pixel size (0 when unknown).
 */
public class OOImage implements IGsonBean, Parcelable {

    /**
     * The only constructor here takes a Parcel, and nothing else in this class assigns these
     * fields.
     */
    @SerializedName("url") private String url;
    @SerializedName("width") private int width;
    @SerializedName("height") private int height;

    /**
     * Reads url, then width, then height, the same order writeToParcel uses. Both methods must
     * change together, or the values shift into the wrong fields.
     */
    protected OOImage(Parcel in) {
        url = in.readString();
        width = in.readInt();
        height = in.readInt();
    }

    public String getUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public static final Creator<OOImage> CREATOR = new Creator<OOImage>() {
        @Override
        public OOImage createFromParcel(Parcel in) {
            return new OOImage(in);
        }

        @Override
        public OOImage[] newArray(int size) {
            return new OOImage[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeInt(width);
        dest.writeInt(height);
    }
}
