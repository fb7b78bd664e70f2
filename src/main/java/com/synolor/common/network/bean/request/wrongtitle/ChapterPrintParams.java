/*
 * Carries a publish name, a subject ID and name, a curriculum type and two string lists,
 * correctList and unCorrectList. It travels both as a JSON body whose keys Gson takes from
 * @SerializedName and as an Android Parcelable. The Parcel constructor and writeToParcel must
 * handle the six fields in the same order, publishName first and unCorrectList last.
 */
package com.synolor.common.network.bean.request.wrongtitle;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.synolor.framework.network.bean.IGsonBean;

import java.util.ArrayList;

public class ChapterPrintParams implements Parcelable, IGsonBean {

    @SerializedName("publishName")
    private String publishName;
    @SerializedName("subjectID")
    private String subjectID;
    @SerializedName("subjectName")
    private String subjectName;
    @SerializedName("curriculumType")
    private String curriculumType;
    @SerializedName("correctList")
    private ArrayList<String> correctList;
    @SerializedName("unCorrectList")
    private ArrayList<String> unCorrectList;

    public ChapterPrintParams(String publishName, String subjectID, String subjectName, String curriculumType,
            ArrayList<String> correctList, ArrayList<String> unCorrectList) {
        this.publishName = publishName;
        this.subjectID = subjectID;
        this.subjectName = subjectName;
        this.curriculumType = curriculumType;
        this.correctList = correctList;
        this.unCorrectList = unCorrectList;
    }

    /**
     * Reads back what writeToParcel wrote; reordering either side alone would, for example, put
     * the subjectID string into publishName.
     */
    protected ChapterPrintParams(Parcel in) {
        publishName = in.readString();
        subjectID = in.readString();
        subjectName = in.readString();
        curriculumType = in.readString();
        // createStringArrayList returns null when writeStringList was given null, so a null list
        // survives the round trip as null rather than as an empty list.
        correctList = in.createStringArrayList();
        unCorrectList = in.createStringArrayList();
    }

    /**
     * Android looks up this public static field by the name CREATOR to rebuild instances from a
     * Parcel; newArray only allocates the array.
     */
    public static final Creator<ChapterPrintParams> CREATOR = new Creator<ChapterPrintParams>() {
        @Override
        public ChapterPrintParams createFromParcel(Parcel in) {
            return new ChapterPrintParams(in);
        }

        @Override
        public ChapterPrintParams[] newArray(int size) {
            return new ChapterPrintParams[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    public ArrayList<String> getCorrectList() {
        return correctList;
    }

    public String getCurriculumType() {
        return curriculumType;
    }

    public String getPublishName() {
        return publishName;
    }

    public String getSubjectID() {
        return subjectID;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public ArrayList<String> getUnCorrectList() {
        return unCorrectList;
    }

    public void setCorrectList(ArrayList<String> correctList) {
        this.correctList = correctList;
    }

    public void setCurriculumType(String curriculumType) {
        this.curriculumType = curriculumType;
    }

    public void setPublishName(String publishName) {
        this.publishName = publishName;
    }

    public void setSubjectID(String subjectID) {
        this.subjectID = subjectID;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public void setUnCorrectList(ArrayList<String> unCorrectList) {
        this.unCorrectList = unCorrectList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(publishName);
        dest.writeString(subjectID);
        dest.writeString(subjectName);
        dest.writeString(curriculumType);
        dest.writeStringList(correctList);
        dest.writeStringList(unCorrectList);
    }
}
