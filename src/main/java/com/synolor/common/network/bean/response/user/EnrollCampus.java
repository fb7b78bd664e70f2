/*
 * Maps a campus record from the JSON keys "address", "name", "ssCampusId" and "xhCampusId" through
 * Gson, with plain getters and setters. Only getAddress guards against null.
 */
package com.synolor.common.network.bean.response.user;

import com.google.gson.annotations.SerializedName;
import com.synolor.framework.network.bean.IGsonBean;

public class EnrollCampus implements IGsonBean {

    @SerializedName("address")
    private String address;

    @SerializedName("name")
    private String name;

    @SerializedName("ssCampusId")
    private String ssCampusId;

    @SerializedName("xhCampusId")
    private String xhCampusId;

    /**
     * If "address" is missing from the JSON, or setAddress(null) was called, the field is null.
     * This getter then stores an empty string in the field and returns it, so callers never get
     * null from it.
     */
    public String getAddress() {
        if (address == null) {
            address = "";
        }
        return address;
    }

    public String getName() {
        return name;
    }

    public String getSsCampusId() {
        return ssCampusId;
    }

    public String getXhCampusId() {
        return xhCampusId;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSsCampusId(String ssCampusId) {
        this.ssCampusId = ssCampusId;
    }

    public void setXhCampusId(String xhCampusId) {
        this.xhCampusId = xhCampusId;
    }
}
