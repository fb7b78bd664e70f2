package com.synolor.common.network.bean.response.chooseCourse;

import com.synolor.framework.network.bean.IGsonBean;

/**
 * A city of the course campaign, with the branch that serves it.
 */
public class ChooseCourseCity implements IGsonBean {

    private int cityId;
    private String cityName;
    private String provinceName;
    private String branchId;

    public int getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getBranchId() {
        return branchId;
    }
}
