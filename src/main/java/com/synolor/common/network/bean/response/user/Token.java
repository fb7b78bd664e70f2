/*
 * Gson bean that carries one token string from a JSON response and exposes only a getter.
 */
package com.synolor.common.network.bean.response.user;

import com.google.gson.annotations.SerializedName;
import com.synolor.framework.network.bean.IGsonBean;

public class Token implements IGsonBean {

    @SerializedName("token")
    private String token;

    public String getToken() {
        return token;
    }
}
