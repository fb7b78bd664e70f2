/*
 * Holds a trial lesson's id, number and title from the snake_case keys lesson_id, lesson_num and
 * lesson_title. isWrong returns false in every case, so a response with no lesson_id still passes
 * that check. lesson_num reads 0 when absent.
 */
package com.synolor.common.network.bean.response.curriculum.mine;

import com.google.gson.annotations.SerializedName;
import com.synolor.common.network.retrofit.CheckInterface;
import com.synolor.framework.network.bean.IGsonBean;

/**
 * @Description ClassName TrailInfo
 * <p>
 * 试听课程的数据
 */
public class TrailInfo implements IGsonBean, CheckInterface {

    @SerializedName("lesson_id")
    private String mLessonId;
    @SerializedName("lesson_num")
    private int mLessonNum;
    @SerializedName("lesson_title")
    private String mLessonTitle;

    public String getLessonId() {
        return mLessonId;
    }

    public int getLessonNum() {
        return mLessonNum;
    }

    public String getLessonTitle() {
        return mLessonTitle;
    }

    @Override
    public boolean isWrong() {
        return false;
    }

    public void setLessonId(String lessonId) {
        mLessonId = lessonId;
    }

    public void setLessonNum(int lessonNum) {
        mLessonNum = lessonNum;
    }

    public void setLessonTitle(String lessonTitle) {
        mLessonTitle = lessonTitle;
    }
}
