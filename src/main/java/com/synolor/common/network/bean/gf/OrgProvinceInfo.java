package com.synolor.common.network.bean.gf;

import com.synolor.framework.network.bean.IGsonBean;

/**
 * The province of an OrgProvinceList entry.
 */
public class OrgProvinceInfo implements IGsonBean {

    private String provinceName;

    public String getProvinceName() {
        return provinceName;
    }
}
