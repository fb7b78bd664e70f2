/*
 * Holds done and total counts from the keys done and total. Both are ints that read 0 when absent,
 * so any done/total ratio needs a guard for a zero total.
 */
package com.synolor.common.network.bean.response.curriculum.mine;

import com.google.gson.annotations.SerializedName;
import com.synolor.framework.network.bean.IGsonBean;

/**
 * @Description ClassName CurriculumProgress
 * <p>
 * 课程进度
 */
public class CurriculumProgress implements IGsonBean {

    @SerializedName("done")
    private int mDone;
    @SerializedName("total")
    private int mTotal;

    public int getDone() {
        return mDone;
    }

    public int getTotal() {
        return mTotal;
    }

    public void setDone(int done) {
        mDone = done;
    }

    public void setTotal(int total) {
        mTotal = total;
    }

}
