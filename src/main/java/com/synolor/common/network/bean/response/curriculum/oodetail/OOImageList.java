/*
 * Holds a counted list of OOImage items read from the JSON keys "count" and "list", and carries
 * them between Android components as a Parcelable. The Parcel constructor reads the fields in the
 * order writeToParcel writes them, count first and then the typed list, so the two must change
 * together.
 */
package com.synolor.common.network.bean.response.curriculum.oodetail;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.synolor.framework.network.bean.IGsonBean;

import java.util.ArrayList;

public class OOImageList implements IGsonBean, Parcelable {

    @SerializedName("count") private int count;
    @SerializedName("list") private ArrayList<OOImage> imageList;

    protected OOImageList(Parcel in) {
        count = in.readInt();
        // A list written as null comes back null here, and getImageList then replaces it with an
        // empty list.
        imageList = in.createTypedArrayList(OOImage.CREATOR);
    }

    public int getCount() {
        return count;
    }

    /**
     * Never returns null: a missing list is replaced by an empty one stored in the field, so items
     * added to the returned list stay in this bean.
     */
    public ArrayList<OOImage> getImageList() {
        if (imageList == null)
            imageList = new ArrayList<>();
        return imageList;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setImageList(ArrayList<OOImage> imageList) {
        this.imageList = imageList;
    }

    public static final Creator<OOImageList> CREATOR = new Creator<OOImageList>() {
        @Override
        public OOImageList createFromParcel(Parcel in) {
            return new OOImageList(in);
        }

        @Override
        public OOImageList[] newArray(int size) {
            return new OOImageList[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(count);
        dest.writeTypedList(imageList);
    }
}
