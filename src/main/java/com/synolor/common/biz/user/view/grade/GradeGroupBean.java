/*
 * Holds one group title and its grades; getGradeList creates an empty list on demand, so callers
 * never receive null.
 */
package com.synolor.common.biz.user.view.grade;

import com.synolor.common.network.bean.response.user.Grade;

import java.util.ArrayList;

public class GradeGroupBean {

    private String groupTitle;

    /**
     * 年级列表
     */
    private ArrayList gradeList;

    /**
     * The list may be set to null through setGradeList; the next call to get replaces it with a
     * new empty list and returns that.
     */
    public ArrayList<Grade> getGradeList() {
        if (gradeList == null) {
            gradeList = new ArrayList<>();
        }
        return gradeList;
    }

    public String getGroupTitle() {
        return groupTitle;
    }

    public void setGradeList(ArrayList<Grade> gradeList) {
        this.gradeList = gradeList;
    }

    public void setGroupTitle(String groupTitle) {
        this.groupTitle = groupTitle;
    }
}
