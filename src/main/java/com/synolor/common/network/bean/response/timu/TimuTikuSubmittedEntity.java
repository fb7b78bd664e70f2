/*
 * Carries a Gson-filled result after a submission: a completion rate as a double and an integer
 * point value. It exposes them through plain getters and setters, with no parcel support or
 * derived logic.
 */
package com.synolor.common.network.bean.response.timu;

import com.google.gson.annotations.SerializedName;
import com.synolor.framework.network.bean.IGsonBean;

public class TimuTikuSubmittedEntity implements IGsonBean {
    @SerializedName("completionRate")
    private double completionRate;
    @SerializedName("point")
    private int point;

    public double getCompletionRate() {
        return completionRate;
    }

    public int getPoint() {
        return point;
    }

    public void setCompletionRate(double completionRate) {
        this.completionRate = completionRate;
    }

    public void setPoint(int point) {
        this.point = point;
    }
}
