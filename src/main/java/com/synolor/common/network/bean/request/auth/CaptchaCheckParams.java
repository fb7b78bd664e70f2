/*
 * Request body pairing a phone number with the captcha entered for it, which Gson serializes as
 * phone and captcha; both values are fixed at construction.
 */
package com.synolor.common.network.bean.request.auth;

import com.google.gson.annotations.SerializedName;
import com.synolor.framework.network.bean.IGsonBean;

public class CaptchaCheckParams implements IGsonBean {
    @SerializedName("phone")
    private String phone;
    @SerializedName("captcha")
    private String captcha;

    public CaptchaCheckParams(String phone, String captcha) {
        this.phone = phone;
        this.captcha = captcha;
    }
}
