/*
 * Gson-mapped set of four credential strings: an access key id, its secret, a security token and
 * an expiration value. All four are kept exactly as the JSON text. Nothing here parses the
 * expiration or checks whether the token still holds, so callers must do that before using the
 * credentials. Each field is bound to its snake_case JSON key by SerializedName.
 */
package com.synolor.common.network.bean.response.storage.homework;

import com.google.gson.annotations.SerializedName;
import com.synolor.framework.network.bean.IGsonBean;

public class StsToken implements IGsonBean {
    @SerializedName("access_key_id")
    private String accessKeyId;
    @SerializedName("access_key_secret")
    private String accessKeySecret;
    @SerializedName("expiration")
    private String expiration;
    @SerializedName("security_token")
    private String securityToken;

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public String getExpiration() {
        return expiration;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public void setAccessKeyId(String accessKeyId) {
        this.accessKeyId = accessKeyId;
    }

    public void setAccessKeySecret(String accessKeySecret) {
        this.accessKeySecret = accessKeySecret;
    }

    public void setExpiration(String expiration) {
        this.expiration = expiration;
    }

    public void setSecurityToken(String securityToken) {
        this.securityToken = securityToken;
    }
}
