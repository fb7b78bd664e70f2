/*
 * Holds a day and a date as Strings, a list of OfflineCourseResp and seven separate boolean flags,
 * all exposed through plain accessors. Nothing links the flags to each other or to the list, so
 * the code that fills an instance decides their meaning and keeps them consistent. Serialization
 * succeeds only if the stored list and its OfflineCourseResp elements are serializable too.
 */
package com.synolor.common.network.bean.gf;

import com.synolor.common.network.bean.response.gf.OfflineCourseResp;
import com.synolor.framework.network.bean.IGsonBean;

import java.io.Serializable;
import java.util.List;

public class CurriculumScheduleInfo implements IGsonBean, Serializable {
    /**
     * All seven flags start false, so a new instance reports no state until setters run.
     */
    private boolean checked;
    private boolean isToday;
    /**
     * isBefore, isAfter, isNext, isPrev and isToday are stored separately, so setting one does not
     * clear another and two can be true at once.
     */
    private boolean isBefore;
    private boolean isAfter;
    private boolean isNext;
    private boolean isPrev;
    /**
     * Not derived from currentCourseList. Setting a non-empty list leaves hasCourse false until
     * setHasCourse(true) is called, and the reverse holds too.
     */
    private boolean hasCourse;
    private String day;
    private String date;
    /**
     * Stored exactly as passed and null until set, so later changes to the caller's list show
     * through getCurrentCourseList.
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

    public boolean isNext() {
        return isNext;
    }

    public boolean isPrev() {
        return isPrev;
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

    public void setNext(boolean next) {
        isNext = next;
    }

    public void setPrev(boolean prev) {
        isPrev = prev;
    }

    public void setToday(boolean today) {
        isToday = today;
    }
}
