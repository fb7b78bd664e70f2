/*
 * Pairs a token String with an expiry time kept as a boxed Long.
 */
package com.synolor.common.network.bean.gf;

import com.synolor.framework.network.bean.IGsonBean;

public class GfTokenBean implements IGsonBean {

    /**
     * Boxed, so it is null when unset, and unboxing it into a long then throws
     * NullPointerException.
     */
    private Long expiredTime;
    private String token;

    public Long getExpiredTime() {
        return expiredTime;
    }

    public String getToken() {
        return token;
    }

    public void setExpiredTime(Long expiredTime) {
        this.expiredTime = expiredTime;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
