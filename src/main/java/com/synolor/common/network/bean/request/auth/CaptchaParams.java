/*
 * Request body for a captcha call that sends the phone number together with a CaptchaAIData
 * object, which Gson writes as the nested data object; both values are set only by the
 * constructor.
 */
package com.synolor.common.network.bean.request.auth;

import com.google.gson.annotations.SerializedName;
import com.synolor.common.network.bean.response.user.CaptchaAIData;
import com.synolor.framework.network.bean.IGsonBean;

public class CaptchaParams implements IGsonBean {
    @SerializedName("phone")
    private String phone;

    @SerializedName("data")
    private CaptchaAIData data;

    public CaptchaParams(String phone, CaptchaAIData data) {
        this.phone = phone;
        this.data = data;
    }
}
