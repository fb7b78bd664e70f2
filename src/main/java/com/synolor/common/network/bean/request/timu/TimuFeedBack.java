/*
 * Wrapper whose only field is the list of TimuFeedBackEntity items, sent under the key data.
 */
package com.synolor.common.network.bean.request.timu;

import com.google.gson.annotations.SerializedName;
import com.synolor.framework.network.bean.IGsonBean;

import java.util.ArrayList;

public class TimuFeedBack implements IGsonBean {
    @SerializedName("data")
    public ArrayList<TimuFeedBackEntity> data;
}
