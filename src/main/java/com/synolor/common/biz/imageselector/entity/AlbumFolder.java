/*
 * Models one album folder of images as a Parcelable: a path, display name, cover image, image list
 * and count, each set through plain setters. Parceling carries the path, name, cover and count but
 * not the image list, so a folder rebuilt from a Parcel starts with an empty list. Equality
 * depends on the path alone.
 */
package com.synolor.common.biz.imageselector.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class AlbumFolder implements Parcelable {
    private String path;
    private String name;
    private AlbumImage cover;
    /**
     * Starts empty rather than null, and this empty list is also what a folder read from a Parcel
     * holds.
     */
    private List<AlbumImage> list = new ArrayList<>();
    private int count;

    public AlbumFolder() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: path, name, cover, count. Changing one side
     * without the other misreads the stream.
     */
    protected AlbumFolder(Parcel in) {
        path = in.readString();
        name = in.readString();
        cover = in.readParcelable(AlbumImage.class.getClassLoader());
        count = in.readInt();
    }

    public static final Creator<AlbumFolder> CREATOR = new Creator<AlbumFolder>() {
        @Override
        public AlbumFolder createFromParcel(Parcel in) {
            return new AlbumFolder(in);
        }

        @Override
        public AlbumFolder[] newArray(int size) {
            return new AlbumFolder[size];
        }
    };

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public AlbumImage getCover() {
        return cover;
    }

    public void setCover(AlbumImage cover) {
        this.cover = cover;
    }

    public List<AlbumImage> getList() {
        return list;
    }

    public void setList(List<AlbumImage> list) {
        this.list = list;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        try {
            AlbumFolder other = (AlbumFolder) obj;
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
        // The image list is not written, so it does not survive a trip through a Parcel.
        dest.writeString(path);
        dest.writeString(name);
        dest.writeParcelable(cover, flags);
        dest.writeInt(count);
    }
}
