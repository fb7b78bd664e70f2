/*
 * Wraps the JSON array under "versionList" as a list of PublishVersion objects, validates it
 * through isWrong and passes it across a Parcel, where PublishVersion.CREATOR rebuilds each
 * element.
 */
package com.synolor.common.network.bean.response.wrongtitle;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.synolor.common.network.retrofit.CheckInterface;
import com.synolor.framework.network.bean.IGsonBean;

import java.util.ArrayList;

public class PublishVersionList implements IGsonBean, Parcelable, CheckInterface {
    @SerializedName("versionList")
    private ArrayList<PublishVersion> publishVersionList;

    protected PublishVersionList(Parcel in) {
        publishVersionList = in.createTypedArrayList(PublishVersion.CREATOR);
    }

    @Override
    public boolean isWrong() {
        // An empty list counts as wrong, and so does a missing one, because the getter turns a
        // null field into an empty list. After that, one wrong PublishVersion is enough to return
        // true.
        if (getPublishVersionList().size() == 0) {
            return true;
        }
        int length = getPublishVersionList().size();
        for (int index = 0; index < length; index++) {
            if (getPublishVersionList().get(index).isWrong()) {
                return true;
            }
        }
        return false;
    }

    public static final Creator<PublishVersionList> CREATOR = new Creator<PublishVersionList>() {
        @Override
        public PublishVersionList createFromParcel(Parcel in) {
            return new PublishVersionList(in);
        }

        @Override
        public PublishVersionList[] newArray(int size) {
            return new PublishVersionList[size];
        }
    };

    public ArrayList<PublishVersion> getPublishVersionList() {
        if (publishVersionList == null) {
            publishVersionList = new ArrayList<>();
        }
        return publishVersionList;
    }

    public void setPublishVersionList(ArrayList<PublishVersion> publishVersionList) {
        this.publishVersionList = publishVersionList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the raw field rather than the getter's value. A field that was never read and is
        // still null therefore travels as null, the Parcel constructor gets null back, and the
        // getter again replaces it with an empty list.
        dest.writeTypedList(publishVersionList);
    }
}
