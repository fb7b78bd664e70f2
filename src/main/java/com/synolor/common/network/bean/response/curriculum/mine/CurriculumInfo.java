/*
 * Holds one course's progress as a nested CurriculumProgress, plus the next lesson's address and a
 * nextLessonAt value. isWrong returns false in every case, so no content of the response marks
 * this bean as wrong.
 */
package com.synolor.common.network.bean.response.curriculum.mine;

import com.google.gson.annotations.SerializedName;
import com.synolor.common.network.retrofit.CheckInterface;
import com.synolor.framework.network.bean.IGsonBean;

/**
 * @Description ClassName CurriculumInfo
 *
 * 单个课程进度
 */
public class CurriculumInfo implements IGsonBean, CheckInterface {

    @SerializedName("progress")
    private CurriculumProgress mProgress;
    // 下一节课详情页
    @SerializedName("nextLessonAddress")
    private String mNextLessonAddress;
    /**
     * The nextLessonAt key is kept as an unparsed String. Reading any time format from it is left
     * to the caller.
     */
    @SerializedName("nextLessonAt")
    private String mNextlessonat;

    public String getNextLessonAddress() {
        return mNextLessonAddress;
    }

    public String getNextlessonat() {
        return mNextlessonat;
    }

    /**
     * Null when the response has no progress object.
     */
    public CurriculumProgress getProgress() {
        return mProgress;
    }

    @Override
    public boolean isWrong() {
        return false;
    }

    public void setNextLessonAddress(String nextLessonAddress) {
        mNextLessonAddress = nextLessonAddress;
    }

    public void setNextlessonat(String nextlessonat) {
        mNextlessonat = nextlessonat;
    }

    public void setProgress(CurriculumProgress progress) {
        mProgress = progress;
    }
}
