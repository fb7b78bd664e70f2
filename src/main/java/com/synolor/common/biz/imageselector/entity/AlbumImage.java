/*
 * Wraps a single image path as a Parcelable, which is parceled as that one string and compared by
 * it.
 */
package com.synolor.common.biz.imageselector.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class AlbumImage implements Parcelable {
    private String path;

    public AlbumImage(String path) {
        this.path = path;
    }

    protected AlbumImage(Parcel in) {
        // Mirrors writeToParcel, which writes only the path string.
        path = in.readString();
    }

    public static final Creator<AlbumImage> CREATOR = new Creator<AlbumImage>() {
        @Override
        public AlbumImage createFromParcel(Parcel in) {
            return new AlbumImage(in);
        }

        @Override
        public AlbumImage[] newArray(int size) {
            return new AlbumImage[size];
        }
    };

    public String getPath() {
        return path;
    }

    @Override
    public boolean equals(Object obj) {
        // Matches on path via TextUtils.equals, so two images with null paths are equal. A
        // non-AlbumImage argument prints the ClassCastException and falls back to identity,
        // returning false.
        if (obj == null) return false;
        try {
            AlbumImage other = (AlbumImage) obj;
            return TextUtils.equals(this.getPath(), other.getPath());
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        return super.equals(obj);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
    }
}
