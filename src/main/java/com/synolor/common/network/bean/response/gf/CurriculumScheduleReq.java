/*
 * Serialized as the request body with startDate and endDate as set through the setters; both stay
 * null until set, and no date format or order is checked.
 */
package com.synolor.common.network.bean.response.gf;

import com.synolor.framework.network.bean.IGsonBean;

/**
 * Body of getCurriculumScheduleDateAPI: the date range of the schedule.
 */
public class CurriculumScheduleReq implements IGsonBean {

    private String startDate;
    private String endDate;

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }
}
