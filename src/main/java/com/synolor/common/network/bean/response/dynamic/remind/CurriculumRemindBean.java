/*
 * Carries a lesson count and the details of the first lesson, each read from JSON under its
 * serialized name. The lesson details are kept in a CurriculumRemindLessonBean.
 */
package com.synolor.common.network.bean.response.dynamic.remind;

import com.google.gson.annotations.SerializedName;
import com.synolor.framework.network.bean.IGsonBean;

public class CurriculumRemindBean implements IGsonBean {

    /**
     * A boxed Integer, so it stays null when the JSON has no countLesson key instead of defaulting
     * to 0.
     */
    @SerializedName("countLesson")
    private Integer countLesson;
    @SerializedName("firstLessonInfo")
    private CurriculumRemindLessonBean firstLessonInfo;

    public Integer getCountLesson() {
        return countLesson;
    }

    public void setCountLesson(Integer countLesson) {
        this.countLesson = countLesson;
    }

    public CurriculumRemindLessonBean getFirstLessonInfo() {
        return firstLessonInfo;
    }

    public void setFirstLessonInfo(CurriculumRemindLessonBean firstLessonInfo) {
        this.firstLessonInfo = firstLessonInfo;
    }
}
