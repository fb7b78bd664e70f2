/*
 * Request body holding one access code, which Gson serializes under the key accessCode; the value
 * can be set only through the constructor.
 */
package com.synolor.common.network.bean.request.auth;

import com.google.gson.annotations.SerializedName;
import com.synolor.framework.network.bean.IGsonBean;

public class AccessCode implements IGsonBean {
    @SerializedName("accessCode")
    private String accessCode;

    public AccessCode(String accessCode) {
        this.accessCode = accessCode;
    }
}
