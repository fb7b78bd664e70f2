/*
 * No fields are declared, so parcelling writes nothing and unparcelling returns a fresh empty
 * Chapter without reading; Gson also keeps none of the chapter's JSON.
 */
package com.synolor.common.network.bean.response.wrongtitle;

import android.os.Parcel;
import android.os.Parcelable;

import com.synolor.framework.network.bean.IGsonBean;

/**
 * A chapter of a textbook version, in the wrong-question book.
 */
public class Chapter implements IGsonBean, Parcelable {

    public static final Creator<Chapter> CREATOR = new Creator<Chapter>() {
        @Override
        public Chapter createFromParcel(Parcel in) {
            return new Chapter();
        }

        @Override
        public Chapter[] newArray(int size) {
            return new Chapter[size];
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
