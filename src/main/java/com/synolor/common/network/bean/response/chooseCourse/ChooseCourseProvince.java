/*
 * Holds a province name and its list of ChooseCourseCity entries. There are no setters, and the
 * list is returned as held, or null if never filled.
 */
package com.synolor.common.network.bean.response.chooseCourse;

import com.synolor.framework.network.bean.IGsonBean;

import java.util.ArrayList;

/**
 * A province with its campaign cities.
 */
public class ChooseCourseProvince implements IGsonBean {

    private String provinceName;
    private ArrayList<ChooseCourseCity> cityList;

    public String getProvinceName() {
        return provinceName;
    }

    public ArrayList<ChooseCourseCity> getCityList() {
        return cityList;
    }
}
