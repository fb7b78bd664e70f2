/*
 * Groups a lesson id, a student id and a map from string keys to string arrays under the JSON keys
 * lesson_id, student_id and titles, with plain accessors.
 */
package com.synolor.common.network.bean.response.exercise;

import com.google.gson.annotations.SerializedName;
import com.synolor.framework.network.bean.IGsonBean;

import java.util.Map;

public class CommitEntity implements IGsonBean {

    @SerializedName("lesson_id")
    private String lesson_id;
    @SerializedName("student_id")
    private String student_id;
    /**
     * The getter and setter hand over this same map reference, so a change a caller makes through
     * either one is visible here.
     */
    @SerializedName("titles")
    private Map<String, String[]> titles;

    public String getLesson_id() {
        return lesson_id;
    }

    public String getStudent_id() {
        return student_id;
    }

    public Map<String, String[]> getTitles() {
        return titles;
    }

    public void setLesson_id(String lesson_id) {
        this.lesson_id = lesson_id;
    }

    public void setStudent_id(String student_id) {
        this.student_id = student_id;
    }

    public void setTitles(Map<String, String[]> titles) {
        this.titles = titles;
    }
}
