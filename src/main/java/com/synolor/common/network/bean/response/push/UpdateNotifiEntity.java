/*
 * Bundles the download id and file path into a Parcel so the notification can pass them along.
 * Both fields are final and set only in the constructors; only the path has a getter.
 */
package com.synolor.common.network.bean.response.push;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Carried by the app-update download notification: the download's id and, once finished, the
 * path of the downloaded file (empty while downloading).
 */
public class UpdateNotifiEntity implements Parcelable {

    public static final Creator<UpdateNotifiEntity> CREATOR = new Creator<UpdateNotifiEntity>() {
        @Override
        public UpdateNotifiEntity createFromParcel(Parcel in) {
            return new UpdateNotifiEntity(in);
        }

        @Override
        public UpdateNotifiEntity[] newArray(int size) {
            return new UpdateNotifiEntity[size];
        }
    };

    private final int id;
    private final String path;

    public UpdateNotifiEntity(int id, String path) {
        this.id = id;
        this.path = path;
    }

    /**
     * Reads the int id before the string path, the order writeToParcel writes them, so a null path
     * that was written comes back null.
     */
    protected UpdateNotifiEntity(Parcel in) {
        id = in.readInt();
        path = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(path);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getPath() {
        return path;
    }
}
