/*
 * Carries a subject ID and name, a curriculum type and two lists of CoursePrintParamsItem entries,
 * each item holding a lesson ID, a curriculum name and an order number. The object is sent as JSON
 * through Gson and can be passed between Android components as a Parcelable. The outer
 * writeToParcel writes its strings and then hands each item to the nested class's writeToParcel.
 * Reading back runs the same path through both CREATOR fields.
 */
package com.synolor.common.network.bean.request.wrongtitle;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.synolor.framework.network.bean.IGsonBean;

import java.util.ArrayList;

public class CoursePrintParams implements Parcelable, IGsonBean {

    @SerializedName("subjectID")
    private String subjectID;
    @SerializedName("subjectName")
    private String subjectName;
    @SerializedName("curriculumType")
    private String curriculumType;
    @SerializedName("correctList")
    private ArrayList<CoursePrintParamsItem> correctList;
    @SerializedName("unCorrectList")
    private ArrayList<CoursePrintParamsItem> unCorrectList;

    public CoursePrintParams(String subjectID, String subjectName, String curriculumType,
            ArrayList<CoursePrintParamsItem> correctList, ArrayList<CoursePrintParamsItem> unCorrectList) {
        this.subjectID = subjectID;
        this.subjectName = subjectName;
        this.curriculumType = curriculumType;
        this.correctList = correctList;
        this.unCorrectList = unCorrectList;
    }

    /**
     * Field order here must mirror writeToParcel; each list is rebuilt by calling
     * CoursePrintParamsItem.CREATOR once per stored item, and a list written as null comes back as
     * null.
     */
    protected CoursePrintParams(Parcel in) {
        subjectID = in.readString();
        subjectName = in.readString();
        curriculumType = in.readString();
        correctList = in.createTypedArrayList(CoursePrintParamsItem.CREATOR);
        unCorrectList = in.createTypedArrayList(CoursePrintParamsItem.CREATOR);
    }

    /**
     * Android requires exactly this name to unparcel the outer object.
     */
    public static final Creator<CoursePrintParams> CREATOR = new Creator<CoursePrintParams>() {
        @Override
        public CoursePrintParams createFromParcel(Parcel in) {
            return new CoursePrintParams(in);
        }

        @Override
        public CoursePrintParams[] newArray(int size) {
            return new CoursePrintParams[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because neither this object nor its items write file descriptors.
        return 0;
    }

    public ArrayList<CoursePrintParamsItem> getCorrectList() {
        return correctList;
    }

    public String getCurriculumType() {
        return curriculumType;
    }

    public String getSubjectID() {
        return subjectID;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public ArrayList<CoursePrintParamsItem> getUnCorrectList() {
        return unCorrectList;
    }

    public void setCorrectList(ArrayList<CoursePrintParamsItem> correctList) {
        this.correctList = correctList;
    }

    public void setCurriculumType(String curriculumType) {
        this.curriculumType = curriculumType;
    }

    public void setSubjectID(String subjectID) {
        this.subjectID = subjectID;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public void setUnCorrectList(ArrayList<CoursePrintParamsItem> unCorrectList) {
        this.unCorrectList = unCorrectList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(subjectID);
        dest.writeString(subjectName);
        dest.writeString(curriculumType);
        // writeTypedList records each list's length and then has every item write itself, which is
        // why the items must be Parcelable.
        dest.writeTypedList(correctList);
        dest.writeTypedList(unCorrectList);
    }

    public static class CoursePrintParamsItem implements Parcelable {
        private String lessonId;
        private String curriculumName;
        /**
         * A primitive int, so unlike the two Strings it can never be null and is always written.
         */
        private int orderNumber;

        public CoursePrintParamsItem(String lessonId, String curriculumName, int orderNumber) {
            this.lessonId = lessonId;
            this.curriculumName = curriculumName;
            this.orderNumber = orderNumber;
        }

        /**
         * Reads lessonId, curriculumName and orderNumber in the order writeToParcel writes them;
         * both strings use readString, so swapping them would silently exchange IDs and names.
         */
        protected CoursePrintParamsItem(Parcel in) {
            lessonId = in.readString();
            curriculumName = in.readString();
            orderNumber = in.readInt();
        }

        public static final Creator<CoursePrintParamsItem> CREATOR = new Creator<CoursePrintParamsItem>() {
            @Override
            public CoursePrintParamsItem createFromParcel(Parcel in) {
                return new CoursePrintParamsItem(in);
            }

            @Override
            public CoursePrintParamsItem[] newArray(int size) {
                return new CoursePrintParamsItem[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        public String getCurriculumName() {
            return curriculumName;
        }

        public String getLessonId() {
            return lessonId;
        }

        public int getOrderNumber() {
            return orderNumber;
        }

        public void setCurriculumName(String curriculumName) {
            this.curriculumName = curriculumName;
        }

        public void setLessonId(String lessonId) {
            this.lessonId = lessonId;
        }

        public void setOrderNumber(int orderNumber) {
            this.orderNumber = orderNumber;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(lessonId);
            dest.writeString(curriculumName);
            // The int goes last, matching readInt in the Parcel constructor.
            dest.writeInt(orderNumber);
        }
    }
}
