/*
 * Wraps the JSON array under "versionList" as SubjectVersion objects and carries it across a
 * Parcel. Its getter hands out a filtered copy, so isWrong and every caller of the getter see only
 * subjects with at least one publish version, while the field itself keeps every subject.
 */
package com.synolor.common.network.bean.response.wrongtitle;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.synolor.common.network.retrofit.CheckInterface;
import com.synolor.framework.network.bean.IGsonBean;

import java.util.ArrayList;

public class SubjectVersionList implements IGsonBean, Parcelable, CheckInterface {
    @SerializedName("versionList")
    private ArrayList<SubjectVersion> subjectVersionList;

    protected SubjectVersionList(Parcel in) {
        subjectVersionList = in.createTypedArrayList(SubjectVersion.CREATOR);
    }

    @Override
    public boolean isWrong() {
        // Because the filtered list is used, a subject with an empty publish version list is
        // skipped here, even though SubjectVersion.isWrong would call it wrong. An empty or
        // missing list returns false.
        int length = getSubjectVersionList().size();
        for (int index = 0; index < length; index++) {
            if (getSubjectVersionList().get(index).isWrong()) {
                return true;
            }
        }
        return false;
    }

    public static final Creator<SubjectVersionList> CREATOR = new Creator<SubjectVersionList>() {
        @Override
        public SubjectVersionList createFromParcel(Parcel in) {
            return new SubjectVersionList(in);
        }

        @Override
        public SubjectVersionList[] newArray(int size) {
            return new SubjectVersionList[size];
        }
    };

    // Returns a new list holding only the subjects that have at least one publish version.
    public ArrayList<SubjectVersion> getSubjectVersionList() {
        if (subjectVersionList == null) {
            subjectVersionList = new ArrayList<>();
        }
        // The copy is rebuilt on each call, so adding to or removing from the returned list leaves
        // the stored field unchanged. The SubjectVersion objects inside are the same instances,
        // not copies.
        ArrayList<SubjectVersion> subjectVersionArrayList = new ArrayList<>();
        int size = subjectVersionList.size();
        for (int i = 0; i < size; i++) {
            if (subjectVersionList.get(i).getPublishVersionList().size() > 0) {
                subjectVersionArrayList.add(subjectVersionList.get(i));
            }
        }
        return subjectVersionArrayList;
    }

    public void setSubjectVersionList(ArrayList<SubjectVersion> subjectVersionList) {
        this.subjectVersionList = subjectVersionList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the unfiltered field, so subjects without publish versions still cross the Parcel
        // and are only dropped again when the getter runs.
        dest.writeTypedList(subjectVersionList);
    }
}
