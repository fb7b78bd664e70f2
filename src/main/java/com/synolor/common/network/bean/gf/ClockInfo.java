/*
 * Holds three Strings (day, status, signDate) and two boolean flags, each set and read through
 * plain accessors with no validation.
 */
package com.synolor.common.network.bean.gf;

import com.synolor.framework.network.bean.IGsonBean;

public class ClockInfo implements IGsonBean {

    private String day;
    private String status;
    private String signDate;
    /**
     * The setters setToday and setBeforeSeven write these is-prefixed fields, so a search for
     * setIsToday or setIsBeforeSeven finds nothing.
     */
    private boolean isToday;
    private boolean isBeforeSeven;

    public String getDay() {
        return day;
    }

    public String getSignDate() {
        return signDate;
    }

    public String getStatus() {
        return status;
    }

    public boolean isBeforeSeven() {
        return isBeforeSeven;
    }

    public boolean isToday() {
        return isToday;
    }

    public void setBeforeSeven(boolean beforeSeven) {
        isBeforeSeven = beforeSeven;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setSignDate(String signDate) {
        this.signDate = signDate;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setToday(boolean today) {
        isToday = today;
    }

    @Override
    public String toString() {
        // Prints only day, status and signDate, so a logged instance never shows isToday or
        // isBeforeSeven. A null String prints as the text null inside the quotes, e.g. day='null'.
        return "ClockInfo{" +
                "day='" + day + '\'' +
                ", status='" + status + '\'' +
                ", signDate='" + signDate + '\'' +
                '}';
    }
}
