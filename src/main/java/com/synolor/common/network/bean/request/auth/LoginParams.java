/*
 * Request body for login that carries the phone, captcha, password and WeChat union id together;
 * all four are set only by the constructor.
 */
package com.synolor.common.network.bean.request.auth;

import com.google.gson.annotations.SerializedName;
import com.synolor.framework.network.bean.IGsonBean;

public class LoginParams implements IGsonBean {
    @SerializedName("phone")
    private String phone;
    @SerializedName("captcha")
    private String captcha;
    @SerializedName("password")
    private String password;
    @SerializedName("wechatUnionID")
    private String wechatUnionID;

    /**
     * All four parameters are Strings, so swapping two arguments, such as captcha and password,
     * still compiles and sends the wrong values.
     */
    public LoginParams(String phone, String captcha, String password, String wechatUnionID) {
        this.phone = phone;
        this.captcha = captcha;
        this.password = password;
        this.wechatUnionID = wechatUnionID;
    }
}
