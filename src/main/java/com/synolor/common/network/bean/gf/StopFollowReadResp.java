/*
 * Holds the reply to ending a follow-read: an error code and message, a point and a total point, a
 * continuous-day count, and three status flags. Numeric-looking values such as point, totalPoint
 * and continuousDays are Strings, so any sum or comparison needs parsing first, and parsing
 * non-numeric text throws NumberFormatException.
 */
package com.synolor.common.network.bean.gf;

import com.synolor.framework.network.bean.IGsonBean;

public class StopFollowReadResp implements IGsonBean {
    private String continuousDays;
    private boolean continuousPointStatus;
    /**
     * errCode and errMsg stay null unless set, so code that shows errMsg must handle null.
     */
    private String errCode;
    private String errMsg;
    private boolean originalStatus;
    private String point;
    private boolean pointStatus;
    private String totalPoint;

    public StopFollowReadResp() {
    }

    public String getContinuousDays() {
        return continuousDays;
    }

    /**
     * Unlike the other two flags, continuousPointStatus is read through a get-prefixed method
     * rather than an is-prefixed one, so callers must use this exact name.
     */
    public boolean getContinuousPointStatus() {
        return continuousPointStatus;
    }

    public String getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public String getPoint() {
        return point;
    }

    public String getTotalPoint() {
        return totalPoint;
    }

    public boolean isOriginalStatus() {
        return originalStatus;
    }

    public boolean isPointStatus() {
        return pointStatus;
    }

    public void setContinuousDays(String continuousDays) {
        this.continuousDays = continuousDays;
    }

    public void setContinuousPointStatus(boolean continuousPointStatus) {
        this.continuousPointStatus = continuousPointStatus;
    }

    public void setErrCode(String errCode) {
        this.errCode = errCode;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public void setOriginalStatus(boolean originalStatus) {
        this.originalStatus = originalStatus;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public void setPointStatus(boolean pointStatus) {
        this.pointStatus = pointStatus;
    }

    public void setTotalPoint(String totalPoint) {
        this.totalPoint = totalPoint;
    }
}
