/*
 * Holds an app id, a token, a temporary id and key pair and an expiry time, all through plain
 * accessors with no checks.
 */
package com.synolor.common.network.bean.gf;

import com.synolor.framework.network.bean.IGsonBean;

import java.io.Serializable;

/**
 * Because it implements Serializable, all five values, the key included, are written whenever an
 * instance is serialized. toString is not overridden, so printing an instance shows the class name
 * and hash code, not the values.
 */
public class OralEvaluationFollowReadSts implements IGsonBean, Serializable {

    private String appId;
    /**
     * A boxed Long that is null until set, so unboxing it into a long throws NullPointerException.
     */
    private Long expiredTime;
    private String tmpSecretId;
    private String tmpSecretKey;
    private String token;

    public String getAppId() {
        return appId;
    }

    public Long getExpiredTime() {
        return expiredTime;
    }

    public String getTmpSecretId() {
        return tmpSecretId;
    }

    public String getTmpSecretKey() {
        return tmpSecretKey;
    }

    public String getToken() {
        return token;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setExpiredTime(Long expiredTime) {
        this.expiredTime = expiredTime;
    }

    public void setTmpSecretId(String tmpSecretId) {
        this.tmpSecretId = tmpSecretId;
    }

    public void setTmpSecretKey(String tmpSecretKey) {
        this.tmpSecretKey = tmpSecretKey;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
