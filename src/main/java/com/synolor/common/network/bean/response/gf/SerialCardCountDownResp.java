/*
 * Holds two organisation branch ids as plain strings with getters and setters, and these are null
 * when the keys are absent.
 */
package com.synolor.common.network.bean.response.gf;

import com.synolor.framework.network.bean.IGsonBean;

public class SerialCardCountDownResp implements IGsonBean {
    private String ssBranchId ;// 组织id
    private String xhBranchId;// 组织id

    public String getSsBranchId() {
        return ssBranchId;
    }

    public String getXhBranchId() {
        return xhBranchId;
    }

    public void setSsBranchId(String ssBranchId) {
        this.ssBranchId = ssBranchId;
    }

    public void setXhBranchId(String xhBranchId) {
        this.xhBranchId = xhBranchId;
    }
}
