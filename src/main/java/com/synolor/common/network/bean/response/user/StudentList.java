/*
 * Gson bean for a student list response: the students plus the id of the current one.
 * getStudentList swaps a missing list for an empty one and stores it, so callers always get a
 * non-null list they can modify.
 */
package com.synolor.common.network.bean.response.user;

import com.google.gson.annotations.SerializedName;
import com.synolor.framework.network.bean.IGsonBean;

import java.util.ArrayList;

public class StudentList implements IGsonBean {

    @SerializedName("currentStudentID")
    private String currentStudentID;
    @SerializedName("studentList")
    private ArrayList<Student> studentList;

    public String getCurrentStudentID() {
        return currentStudentID;
    }

    public ArrayList<Student> getStudentList() {
        if (studentList == null) {
            studentList = new ArrayList<>();
        }
        return studentList;
    }

    public void setCurrentStudentID(String currentStudentID) {
        this.currentStudentID = currentStudentID;
    }

    public void setStudentList(ArrayList<Student> studentList) {
        this.studentList = studentList;
    }
}
