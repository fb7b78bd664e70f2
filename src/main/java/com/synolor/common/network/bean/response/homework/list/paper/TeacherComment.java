/*
 * Stores a teacher's comment, a numeric date and the teacher's name. It is built by Gson or by the
 * public no-arg constructor and setters, and passed between Android components as a Parcelable.
 * The Parcel constructor reads comment, date and name in the order writeToParcel writes them, and
 * isWrong never flags the object.
 */
package com.synolor.common.network.bean.response.homework.list.paper;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.synolor.common.network.retrofit.CheckInterface;
import com.synolor.framework.network.bean.IGsonBean;

public class TeacherComment implements IGsonBean, CheckInterface, Parcelable {

    @SerializedName("comment")
    private String comment;
    @SerializedName("date")
    private double date;
    @SerializedName("teacherName")
    private String teacherName;

    protected TeacherComment(Parcel in) {
        comment = in.readString();
        date = in.readDouble();
        teacherName = in.readString();
    }

    @Override
    public boolean isWrong() {
        // No field is checked, so an empty comment still passes.
        return false;
    }

    public String getComment() {
        return comment;
    }

    public double getDate() {
        return date;
    }

    public String getTeacherName() {
        // A null name is replaced by a single space and stored, so display code gets non-null text
        // and a later writeToParcel writes the space too.
        if (teacherName == null) teacherName = " ";
        return teacherName;
    }

    public TeacherComment() {
    }

    public static final Creator<TeacherComment> CREATOR = new Creator<TeacherComment>() {
        @Override
        public TeacherComment createFromParcel(Parcel in) {
            return new TeacherComment(in);
        }

        @Override
        public TeacherComment[] newArray(int size) {
            return new TeacherComment[size];
        }
    };

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public void setDate(double date) {
        this.date = date;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(comment);
        parcel.writeDouble(date);
        parcel.writeString(teacherName);
    }
}
