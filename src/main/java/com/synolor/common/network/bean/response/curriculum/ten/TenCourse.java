/*
 * Describes one course session: date, time, teacher, hours, order number, and start and end
 * timestamps, read from JSON and passed between components as a Parcelable. getTitleString turns
 * the order number into the display title, and compareTo orders sessions by that same number, so
 * sorting a list of these puts them in session order. The Parcel constructor and writeToParcel
 * must keep the same field sequence.
 */
package com.synolor.common.network.bean.response.curriculum.ten;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.synolor.framework.network.bean.IGsonBean;

public class TenCourse implements IGsonBean, Parcelable, Comparable {

    @SerializedName("courseDate") private String courseDate; // 上课日期
    @SerializedName("courseHours") private float courseHours; // 上课学时
    @SerializedName("courseId") private String courseId; // 课程ID
    @SerializedName("courseTeacherName") private String courseTeacherName; // 课程老师名字
    @SerializedName("courseTime") private String courseTime; // 上课时间
    @SerializedName("orderNumber") private int orderNumber; // 排序号, 用于计算“第N次课”
    /**
     * Both timestamps are int seconds rather than milliseconds, so multiply by 1000L before
     * building a java.util.Date from them.
     */
    @SerializedName("courseStartAt") private int courseStartAt; // 课程开始时刻的时间戳（秒）
    @SerializedName("courseEndAt") private int courseEndAt; // 课程结束时刻的时间戳（秒）

    /**
     * Reads the eight fields in the exact order writeToParcel writes them: a String, a float,
     * three Strings, then three ints. Reordering either side shifts every later value onto the
     * wrong field.
     */
    protected TenCourse(Parcel in) {
        courseDate = in.readString();
        courseHours = in.readFloat();
        courseId = in.readString();
        courseTeacherName = in.readString();
        courseTime = in.readString();
        orderNumber = in.readInt();
        courseStartAt = in.readInt();
        courseEndAt = in.readInt();
    }

    public String getCourseDate() {
        return courseDate;
    }

    public int getCourseEndAt() {
        return courseEndAt;
    }

    public float getCourseHours() {
        return courseHours;
    }

    public String getCourseId() {
        return courseId;
    }

    public int getCourseStartAt() {
        return courseStartAt;
    }

    public String getCourseTeacherName() {
        return courseTeacherName;
    }

    public String getCourseTime() {
        return courseTime;
    }

    public int getOrderNumber() {
        return orderNumber;
    }

    /**
     * Builds the title from the order number; for example, orderNumber 3 gives "第3次课".
     */
    public String getTitleString() {
        return "第" + getOrderNumber() + "次课";
    }

    public void setCourseDate(String courseDate) {
        this.courseDate = courseDate;
    }

    public void setCourseEndAt(int courseEndAt) {
        this.courseEndAt = courseEndAt;
    }

    public void setCourseHours(float courseHours) {
        this.courseHours = courseHours;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setCourseStartAt(int courseStartAt) {
        this.courseStartAt = courseStartAt;
    }

    public void setCourseTeacherName(String courseTeacherName) {
        this.courseTeacherName = courseTeacherName;
    }

    public void setCourseTime(String courseTime) {
        this.courseTime = courseTime;
    }

    public void setOrderNumber(int orderNumber) {
        this.orderNumber = orderNumber;
    }

    public static final Creator<TenCourse> CREATOR = new Creator<TenCourse>() {
        @Override
        public TenCourse createFromParcel(Parcel in) {
            return new TenCourse(in);
        }

        @Override
        public TenCourse[] newArray(int size) {
            return new TenCourse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(courseDate);
        dest.writeFloat(courseHours);
        dest.writeString(courseId);
        dest.writeString(courseTeacherName);
        dest.writeString(courseTime);
        dest.writeInt(orderNumber);
        dest.writeInt(courseStartAt);
        dest.writeInt(courseEndAt);
    }

    /**
     * Casts the argument to TenCourse, so comparing against another type throws
     * ClassCastException. The result is negative, zero or positive as this order number is smaller
     * than, equal to or larger than the other. For orders 2 and 5 it returns -3, so the session
     * numbered 2 sorts first.
     */
    public int compareTo(@NonNull Object o) {
        return getOrderNumber() - ((TenCourse) o).getOrderNumber();
    }
}
