/*
 * Describes one lesson: begin and end times, date, classroom, organization, subject, two teacher
 * names and a course number, each bound to the JSON key of the same name. Every member is a plain
 * field with a getter and setter. There are no checks and no derived values, so a missing key
 * leaves its String field null.
 */
package com.synolor.common.network.bean.response.dynamic.remind;

import com.google.gson.annotations.SerializedName;
import com.synolor.framework.network.bean.IGsonBean;

public class CurriculumRemindLessonBean implements IGsonBean {
    /**
     * The times and the date are kept as the raw strings from the JSON. Nothing here parses or
     * checks their format, so any comparing, sorting or formatting is up to the callers.
     */
    @SerializedName("beginTime")
    private String beginTime;
    @SerializedName("classRoom")
    private String classRoom;
    @SerializedName("organizationName")
    private String organizationName;
    @SerializedName("endTime")
    private String endTime;
    @SerializedName("courseDate")
    private String courseDate;
    @SerializedName("twoTeacherName")
    private String twoTeacherName;
    @SerializedName("subjectName")
    private String subjectName;
    @SerializedName("teacherName")
    private String teacherName;
    /**
     * A primitive int, so unlike the string fields it reads as 0 rather than null when the key is
     * missing.
     */
    @SerializedName("courseNum")
    private int courseNum;

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getClassRoom() {
        return classRoom;
    }

    public void setClassRoom(String classRoom) {
        this.classRoom = classRoom;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getCourseDate() {
        return courseDate;
    }

    public void setCourseDate(String courseDate) {
        this.courseDate = courseDate;
    }

    public String getTwoTeacherName() {
        return twoTeacherName;
    }

    public void setTwoTeacherName(String twoTeacherName) {
        this.twoTeacherName = twoTeacherName;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public int getCourseNum() {
        return courseNum;
    }

    public void setCourseNum(int courseNum) {
        this.courseNum = courseNum;
    }
}
