/*
 * Describes a student's curriculum for one subject or class: campus, grade, teachers and study
 * managers, class counts, hour totals, the next session's times, and the list of TenCourse
 * sessions. It is filled from JSON through the annotated keys and moved between Android components
 * as a Parcelable. The Parcel constructor and writeToParcel follow their own sequence rather than
 * the field declaration order, and they must mirror each other exactly. getCourseList guards
 * callers against a null list.
 */
package com.synolor.common.network.bean.response.curriculum.ten;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.synolor.framework.network.bean.IGsonBean;

import java.util.ArrayList;

public class TenCurriculum implements IGsonBean, Parcelable {

    @SerializedName("campus") private String campus;
    @SerializedName("gradeName") private String gradeName;
    /**
     * Kept as the raw string from JSON. The next session's times are also held separately as
     * second timestamps in nextCourseStartAt and nextCourseEndAt.
     */
    @SerializedName("nextDateTime") private String nextDateTime;
    /**
     * Both class counts come straight from the JSON and are independent of courseList; nothing in
     * this class derives them from the list's contents.
     */
    @SerializedName("notOverClassNum") private int notOverClassNum;
    @SerializedName("overClassNum") private int overClassNum;
    @SerializedName("studyManagerAccount") private String studyManagerAccount;
    @SerializedName("studyManagerName") private String studyManagerName;

    @SerializedName("subjectName") private String subjectName; // 科目
    @SerializedName("courseName") private String courseName;
    @SerializedName("teacherName") private String teacherName;
    @SerializedName("subjectTeacher") private String subjectTeacher; // 科目-老师
    @SerializedName("teacherTwoName") private String teacherTwoName;
    @SerializedName("studyManagerTwoAccount") private String studyManagerTwoAccount;
    @SerializedName("studyManagerTwoName") private String studyManagerTwoName;
    /**
     * This is the only nested object list. Each TenCourse goes through its own CREATOR and
     * writeToParcel when this bean is parcelled.
     */
    @SerializedName("courseList") private ArrayList<TenCourse> courseList;

    /**
     * These are int seconds, as with TenCourse, so convert with a factor of 1000L before building
     * millisecond-based dates.
     */
    @SerializedName("nextCourseStartAt") private int nextCourseStartAt; // 课表：下次课的开始时间的时间戳（秒）
    @SerializedName("nextCourseEndAt") private int nextCourseEndAt; // 课表：下次课的结束时间的时间戳（秒）
    /**
     * The hour totals are held as whole ints, while each TenCourse stores its hours as a float.
     */
    @SerializedName("totalClassHours") private int totalClassHours; // 课表：总学时
    @SerializedName("remainClassHours") private int remainClassHours; // 课表：剩余学时
    @SerializedName("className") private String className; // 班级名字

    /**
     * The read order here differs from the field declarations: teacherName and teacherTwoName come
     * after the four int time and hour fields, and className is last. writeToParcel uses this same
     * sequence. A new field must go at the same position on both sides. For example, if
     * teacherName were written before courseList, this constructor would read that string where it
     * expects the list.
     */
    protected TenCurriculum(Parcel in) {
        campus = in.readString();
        gradeName = in.readString();
        nextDateTime = in.readString();
        notOverClassNum = in.readInt();
        overClassNum = in.readInt();
        studyManagerAccount = in.readString();
        studyManagerName = in.readString();
        subjectName = in.readString();
        courseName = in.readString();
        subjectTeacher = in.readString();
        studyManagerTwoAccount = in.readString();
        studyManagerTwoName = in.readString();
        // A list written as null comes back null. Otherwise a new ArrayList is filled with
        // TenCourse items built through TenCourse.CREATOR.
        courseList = in.createTypedArrayList(TenCourse.CREATOR);
        nextCourseStartAt = in.readInt();
        nextCourseEndAt = in.readInt();
        totalClassHours = in.readInt();
        remainClassHours = in.readInt();
        teacherName = in.readString();
        teacherTwoName = in.readString();
        className = in.readString();
    }

    public String getCampus() {
        return campus;
    }

    public String getClassName() {
        return className;
    }

    /**
     * Never returns null: an absent list is replaced with an empty one stored on the bean, so
     * additions to it show up in later calls and when the bean is parcelled.
     */
    public ArrayList<TenCourse> getCourseList() {
        if (courseList == null)
            courseList = new ArrayList<>();
        return courseList;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getGradeName() {
        return gradeName;
    }

    public int getNextCourseEndAt() {
        return nextCourseEndAt;
    }

    public int getNextCourseStartAt() {
        return nextCourseStartAt;
    }

    public String getNextDateTime() {
        return nextDateTime;
    }

    public int getNotOverClassNum() {
        return notOverClassNum;
    }

    public int getOverClassNum() {
        return overClassNum;
    }

    public int getRemainClassHours() {
        return remainClassHours;
    }

    public String getStudyManagerAccount() {
        return studyManagerAccount;
    }

    public String getStudyManagerName() {
        return studyManagerName;
    }

    public String getStudyManagerTwoAccount() {
        return studyManagerTwoAccount;
    }

    public String getStudyManagerTwoName() {
        return studyManagerTwoName;
    }

    public String getSubjectName() {
        return subjectName;
    }

    /**
     * subjectTeacher is its own JSON value and is not assembled from subjectName and teacherName
     * in this class.
     */
    public String getSubjectTeacher() {
        return subjectTeacher;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getTeacherTwoName() {
        return teacherTwoName;
    }

    public int getTotalClassHours() {
        return totalClassHours;
    }

    public void setCampus(String campus) {
        this.campus = campus;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setCourseList(ArrayList<TenCourse> courseList) {
        this.courseList = courseList;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public void setNextCourseEndAt(int nextCourseEndAt) {
        this.nextCourseEndAt = nextCourseEndAt;
    }

    public void setNextCourseStartAt(int nextCourseStartAt) {
        this.nextCourseStartAt = nextCourseStartAt;
    }

    public void setNextDateTime(String nextDateTime) {
        this.nextDateTime = nextDateTime;
    }

    public void setNotOverClassNum(int notOverClassNum) {
        this.notOverClassNum = notOverClassNum;
    }

    public void setOverClassNum(int overClassNum) {
        this.overClassNum = overClassNum;
    }

    public void setRemainClassHours(int remainClassHours) {
        this.remainClassHours = remainClassHours;
    }

    public void setStudyManagerAccount(String studyManagerAccount) {
        this.studyManagerAccount = studyManagerAccount;
    }

    public void setStudyManagerName(String studyManagerName) {
        this.studyManagerName = studyManagerName;
    }

    public void setStudyManagerTwoAccount(String studyManagerTwoAccount) {
        this.studyManagerTwoAccount = studyManagerTwoAccount;
    }

    public void setStudyManagerTwoName(String studyManagerTwoName) {
        this.studyManagerTwoName = studyManagerTwoName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public void setSubjectTeacher(String subjectTeacher) {
        this.subjectTeacher = subjectTeacher;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public void setTeacherTwoName(String teacherTwoName) {
        this.teacherTwoName = teacherTwoName;
    }

    public void setTotalClassHours(int totalClassHours) {
        this.totalClassHours = totalClassHours;
    }

    public static final Creator<TenCurriculum> CREATOR = new Creator<TenCurriculum>() {
        @Override
        public TenCurriculum createFromParcel(Parcel in) {
            return new TenCurriculum(in);
        }

        @Override
        public TenCurriculum[] newArray(int size) {
            return new TenCurriculum[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This write sequence is the contract the Parcel constructor reads back. Any field added,
     * removed or moved here needs the same change there.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(campus);
        dest.writeString(gradeName);
        dest.writeString(nextDateTime);
        dest.writeInt(notOverClassNum);
        dest.writeInt(overClassNum);
        dest.writeString(studyManagerAccount);
        dest.writeString(studyManagerName);
        dest.writeString(subjectName);
        dest.writeString(courseName);
        dest.writeString(subjectTeacher);
        dest.writeString(studyManagerTwoAccount);
        dest.writeString(studyManagerTwoName);
        // writeTypedList writes the size and then each element through TenCourse.writeToParcel. A
        // null list is written as a marker that the constructor reads back as null.
        dest.writeTypedList(courseList);
        dest.writeInt(nextCourseStartAt);
        dest.writeInt(nextCourseEndAt);
        dest.writeInt(totalClassHours);
        dest.writeInt(remainClassHours);
        dest.writeString(teacherName);
        dest.writeString(teacherTwoName);
        dest.writeString(className);
    }
}
