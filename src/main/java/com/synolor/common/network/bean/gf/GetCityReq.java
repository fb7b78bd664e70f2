package com.synolor.common.network.bean.gf;

import com.synolor.framework.network.bean.IGsonBean;

/**
 * Body of XhmallApi.getListCityAPI: the cities open to this app type.
 */
public class GetCityReq implements IGsonBean {

    private String appType;

    public String getAppType() {
        return appType;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }
}
