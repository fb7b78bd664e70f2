/*
 * Holds no fields, so its Parcelable code writes and reads nothing, each createFromParcel giving a
 * new empty object, and Gson keeps no key of the question's JSON.
 */
package com.synolor.common.network.bean.response.wrongtitle;

import android.os.Parcel;
import android.os.Parcelable;

import com.synolor.framework.network.bean.IGsonBean;

/**
 * The question of a wrong-question book entry.
 */
public class WrongTitleQuestion implements IGsonBean, Parcelable {

    public static final Creator<WrongTitleQuestion> CREATOR = new Creator<WrongTitleQuestion>() {
        @Override
        public WrongTitleQuestion createFromParcel(Parcel in) {
            return new WrongTitleQuestion();
        }

        @Override
        public WrongTitleQuestion[] newArray(int size) {
            return new WrongTitleQuestion[size];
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
