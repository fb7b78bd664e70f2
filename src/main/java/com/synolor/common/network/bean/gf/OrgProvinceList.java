/*
 * Pairs one OrgProvinceInfo with a list of OrgCity entries and a checked flag, all through plain
 * accessors.
 */
package com.synolor.common.network.bean.gf;

import com.synolor.framework.network.bean.IGsonBean;

import java.util.List;

/**
 * 类描述: 省市列表
 */
public class OrgProvinceList implements IGsonBean {

    private OrgProvinceInfo province;
    /**
     * Null until set and stored as passed, so readers must null-check before iterating.
     */
    private List<OrgCity> list;
    /**
     * Starts false, the same as the Java default, and only setChecked changes it.
     */
    private boolean checked = false;

    public List<OrgCity> getList() {
        return list;
    }

    public OrgProvinceInfo getProvince() {
        return province;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setList(List<OrgCity> list) {
        this.list = list;
    }

    public void setProvince(OrgProvinceInfo province) {
        this.province = province;
    }
}
