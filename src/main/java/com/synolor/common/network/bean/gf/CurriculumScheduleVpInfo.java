/*
 * Groups a list of CurriculumScheduleInfo entries with an int position, a year-and-month String
 * and one flag, all through plain accessors. Unlike its elements, it does not implement
 * Serializable.
 */
package com.synolor.common.network.bean.gf;

import com.synolor.framework.network.bean.IGsonBean;

import java.util.List;

public class CurriculumScheduleVpInfo implements IGsonBean {

    private List<CurriculumScheduleInfo> dataList;
    /**
     * Any int is accepted and none is checked against dataList. It reads 0 until set, so a caller
     * indexing dataList with it must bound-check first.
     */
    private int pos;
    private String yearAndMonth;
    private boolean isThisMoth;

    public List<CurriculumScheduleInfo> getDataList() {
        return dataList;
    }

    public int getPos() {
        return pos;
    }

    public String getYearAndMonth() {
        return yearAndMonth;
    }

    public boolean isThisMoth() {
        return isThisMoth;
    }

    public void setDataList(List<CurriculumScheduleInfo> dataList) {
        this.dataList = dataList;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public void setThisMoth(boolean thisMoth) {
        isThisMoth = thisMoth;
    }

    public void setYearAndMonth(String yearAndMonth) {
        this.yearAndMonth = yearAndMonth;
    }
}
