/*
 * Request body for setting a password, together with the phone number and captcha that confirm it.
 * The constructor takes captcha, password, phone in that order, which differs from the order in
 * LoginParams.
 */
package com.synolor.common.network.bean.request.auth;

import com.google.gson.annotations.SerializedName;
import com.synolor.framework.network.bean.IGsonBean;

public class SetPasswordParams implements IGsonBean {
    @SerializedName("captcha")
    private String captcha;

    @SerializedName("password")
    private String password;

    @SerializedName("phone")
    private String phone;

    public SetPasswordParams(String captcha, String password, String phone) {
        this.captcha = captcha;
        this.password = password;
        this.phone = phone;
    }
}
