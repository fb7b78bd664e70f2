package com.synolor.common.network.bean.response.gf;

import com.google.gson.annotations.SerializedName;
import com.synolor.framework.network.bean.IGsonBean;

/**
 * Envelope of the Gf (Ketang) service responses: like ApiGsonBean, but the result code is in
 * "code".
 */
public class ApiGfGsonBean<T> implements IGsonBean {

    public static final int CODE_OK = 0;

    @SerializedName("code")
    public int code;

    @SerializedName("msg")
    public String msg;

    @SerializedName("data")
    public T data;

    public boolean success() {
        return code == CODE_OK;
    }

    public boolean isWrong() {
        return !success();
    }
}
