/*
 * Holds four Strings (bossId, orgId, a display name and a tenant) with plain getters and setters
 * and no checks.
 */
package com.synolor.common.network.bean.gf;

import com.synolor.framework.network.bean.IGsonBean;

/**
 * Every field starts null and the ids are Strings, so matching an id needs equals rather than ==.
 */
public class ListOrgsByCityIdResp implements IGsonBean {

    private String bossId;
    private String orgId;
    private String regionDisplayName;
    private String tenant;

    public String getBossId() {
        return bossId;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getRegionDisplayName() {
        return regionDisplayName;
    }

    public String getTenant() {
        return tenant;
    }

    public void setBossId(String bossId) {
        this.bossId = bossId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setRegionDisplayName(String regionDisplayName) {
        this.regionDisplayName = regionDisplayName;
    }

    public void setTenant(String tenant) {
        this.tenant = tenant;
    }
}
