package com.synolor.common.network.bean.gf;

import com.synolor.framework.network.bean.IGsonBean;

/**
 * A student's total points. The server sends the number as a string.
 */
public class TotalStudentPointResp implements IGsonBean {

    private String point;

    public String getPoint() {
        return point;
    }
}
