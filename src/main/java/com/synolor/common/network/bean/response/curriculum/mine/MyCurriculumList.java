/*
 * Groups a user's classes into an opening list and a closed list, along with a total count and
 * grade and subject lists. The two class-list getters create and store an empty list when the
 * field is null, so those never return null. The grade and subject getters have no such step and
 * can return null.
 */
package com.synolor.common.network.bean.response.curriculum.mine;

import com.google.gson.annotations.SerializedName;
import com.synolor.common.network.bean.response.user.Subject;
import com.synolor.framework.network.bean.IGsonBean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

/**
 * @Description ClassName MyCurriculumList
 * <p>
 * 我的课程
 */
public class MyCurriculumList implements IGsonBean {

    /**
     * Source-retention marker holding three int constants: 0 unfinished, 1 finished, 2 all. No
     * field in this class carries it.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface CurriculumStatus {
        int STATUS_UNFINISHED = 0;
        int STATUS_FINISHED = 1;
        int STATUS_ALL = 2;
    }

    /**
     * 全部课程数量
     */
    @SerializedName("totalAmount")
    private int mTotalAmount;

    /**
     * 正在上课
     */
    @SerializedName("opening")
    private ArrayList<MyCurriculum> mOpening;

    /**
     * 已结课
     */
    @SerializedName("closed")
    private ArrayList<MyCurriculum> mClosed;

    /**
     * 年级
     */
    @SerializedName("gradeList")
    private ArrayList<CurriculumGrade> mGrades;

    /**
     * 科目
     */
    @SerializedName("subjectList")
    private ArrayList<Subject> mSubjects;

    /**
     * Stores the new empty list in mClosed, so later calls return the same object and items added
     * to it stay in this bean.
     */
    public ArrayList<MyCurriculum> getClosed() {
        if (mClosed == null) {
            mClosed = new ArrayList<>();
        }
        return mClosed;
    }

    public ArrayList<CurriculumGrade> getGrades() {
        return mGrades;
    }

    public ArrayList<MyCurriculum> getOpening() {
        if (mOpening == null) {
            mOpening = new ArrayList<>();
        }
        return mOpening;
    }

    public ArrayList<Subject> getSubjects() {
        return mSubjects;
    }

    /**
     * Read as sent. It is not computed from the sizes of the opening and closed lists.
     */
    public int getTotalAmount() {
        return mTotalAmount;
    }

    /**
     * Passing null is allowed. The next getClosed call then replaces it with a new empty list.
     */
    public void setClosed(ArrayList<MyCurriculum> closed) {
        mClosed = closed;
    }

    public void setGrades(ArrayList<CurriculumGrade> grades) {
        mGrades = grades;
    }

    public void setOpening(ArrayList<MyCurriculum> opening) {
        mOpening = opening;
    }

    public void setSubjects(ArrayList<Subject> subjects) {
        mSubjects = subjects;
    }

    public void setTotalAmount(int totalAmount) {
        mTotalAmount = totalAmount;
    }

}
