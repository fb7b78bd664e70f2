package com.synolor.common.network.bean.response.chooseCourse;

import com.google.gson.annotations.SerializedName;
import com.synolor.framework.network.bean.IGsonBean;

/**
 * @Description ClassName H5Token
 * <p>
 * H5 Token
 */
public class H5Token implements IGsonBean {

    /**
     * token
     */
    @SerializedName("token")
    public String token;

    /**
     * 过期时间
     */
    @SerializedName("expired")
    public long expired;
}
