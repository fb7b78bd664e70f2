/*
 * Mutable request body carrying one student's answers for a lesson work item. Callers fill it
 * through the setters, and each field is written under its snake_case key. The answer list is
 * nested as an array of ZbooKttAnswerCommitTimuParams objects.
 */
package com.synolor.common.network.bean.request.ktt;

import com.google.gson.annotations.SerializedName;
import com.synolor.framework.network.bean.IGsonBean;

import java.util.ArrayList;

public class ZbooKttAnswerCommitParams implements IGsonBean {

    /**
     * 课堂类型
     */
    @SerializedName("lesson_work_type")
    private int mLessonWorkType;

    /**
     * 课堂类型 ID
     */
    @SerializedName("lesson_work_id")
    private int mLessonWorkId;

    /**
     * 课堂 ID
     */
    @SerializedName("lesson_id")
    private int mLessonId;

    /**
     * 学生 ID
     */
    @SerializedName("student_id")
    private String mStudentId;

    /**
     * 学生回答的题目答案列表
     */
    @SerializedName("stu_answer_detail_list")
    private ArrayList<ZbooKttAnswerCommitTimuParams> mTimuAnswerList;

    /**
     * The int fields start at 0 if their setter is never called, so an unset ID is sent as 0.
     */
    public int getLessonId() {
        return mLessonId;
    }

    public int getLessonWorkId() {
        return mLessonWorkId;
    }

    public int getLessonWorkType() {
        return mLessonWorkType;
    }

    public String getStudentId() {
        return mStudentId;
    }

    /**
     * Returns the stored list itself, which stays null until setTimuAnswerList is called, so
     * callers must check for null before adding to it.
     */
    public ArrayList<ZbooKttAnswerCommitTimuParams> getTimuAnswerList() {
        return mTimuAnswerList;
    }

    public void setLessonId(int lessonId) {
        mLessonId = lessonId;
    }

    public void setLessonWorkId(int lessonWorkId) {
        mLessonWorkId = lessonWorkId;
    }

    public void setLessonWorkType(int lessonWorkType) {
        mLessonWorkType = lessonWorkType;
    }

    public void setStudentId(String studentId) {
        mStudentId = studentId;
    }

    public void setTimuAnswerList(ArrayList<ZbooKttAnswerCommitTimuParams> timuAnswerList) {
        mTimuAnswerList = timuAnswerList;
    }
}
