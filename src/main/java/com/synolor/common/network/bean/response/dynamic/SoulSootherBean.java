/*
 * A Gson bean for the single string under the JSON key "soulSoother"; unlike the other beans here,
 * it has no isWrong check and no Parcelable support.
 */
package com.synolor.common.network.bean.response.dynamic;

import com.google.gson.annotations.SerializedName;
import com.synolor.framework.network.bean.IGsonBean;

public class SoulSootherBean implements IGsonBean {

    /**
     * Stays null when the response has no "soulSoother" key.
     */
    @SerializedName("soulSoother")
    private String soulSoother;

    public String getSoulSoother() {
        return soulSoother;
    }

    public void setSoulSoother(String soulSoother) {
        this.soulSoother = soulSoother;
    }
}
