/*
 * One selectable feedback option with a code and a display name, plus an isSelected flag that
 * stays false until it is set.
 */
package com.synolor.common.network.bean.request.timu;

import com.google.gson.annotations.SerializedName;
import com.synolor.framework.network.bean.IGsonBean;

public class TimuFeedBackEntity implements IGsonBean {
    @SerializedName("code")
    public String code;

    @SerializedName("isSelected")
    public boolean isSelected;

    @SerializedName("name")
    public String name;
}
