/*
 * Holds a day and a date as Strings, a list of OfflineCourseResp and five separate boolean flags,
 * all through plain accessors. It matches CurriculumScheduleInfo without isNext and isPrev and
 * without Serializable. The two types are not interchangeable, so converting one into the other
 * means copying each field.
 */
package com.synolor.common.network.bean.gf;

import com.synolor.common.network.bean.response.gf.OfflineCourseResp;
import com.synolor.framework.network.bean.IGsonBean;

import java.util.List;

public class LearnCalendarItemBean implements IGsonBean {

    private boolean isToday;
    private boolean isBefore;
    private boolean isAfter;
    /**
     * Not computed from currentCourseList. An entry with courses still reports false until
     * setHasCourse(true) is called.
     */
    private boolean hasCourse;
    private boolean checked;
    private String day;
    private String date;
    /**
     * Kept as the very list passed in and null until set, so later changes to that list are
     * visible here.
     */
    private List<OfflineCourseResp> currentCourseList;

    public List<OfflineCourseResp> getCurrentCourseList() {
        return currentCourseList;
    }

    public String getDate() {
        return date;
    }

    public String getDay() {
        return day;
    }

    public boolean isAfter() {
        return isAfter;
    }

    public boolean isBefore() {
        return isBefore;
    }

    public boolean isChecked() {
        return checked;
    }

    public boolean isHasCourse() {
        return hasCourse;
    }

    public boolean isToday() {
        return isToday;
    }

    public void setAfter(boolean after) {
        isAfter = after;
    }

    public void setBefore(boolean before) {
        isBefore = before;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setCurrentCourseList(List<OfflineCourseResp> currentCourseList) {
        this.currentCourseList = currentCourseList;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setHasCourse(boolean hasCourse) {
        this.hasCourse = hasCourse;
    }

    public void setToday(boolean today) {
        isToday = today;
    }
}
