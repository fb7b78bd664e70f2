/*
 * Generic response wrapper that Gson fills from the keys errorCode, msg and data, where the type
 * parameter T decides what the data object is parsed into.
 */
package com.synolor.common.network.bean.response;

import com.google.gson.annotations.SerializedName;
import com.synolor.framework.network.bean.IGsonBean;

/**
 * @Description ClassName ApiGsonBean API响应公用类
 */
public class ApiGsonBean<T> implements IGsonBean {

    public static final int ERROR_CODE_OK = 0;
    /**
     * 错误码
     */
    @SerializedName("errorCode")
    public int errorCode;
    /**
     * 错误信息
     */
    @SerializedName("msg")
    public String msg;
    /**
     * 实体
     */
    @SerializedName("data")
    public T data;

    /**
     * True for any code other than 0. If the JSON has no errorCode key, the int stays 0 and the
     * response counts as correct.
     */
    public boolean isWrong() {
        return errorCode != ERROR_CODE_OK;
    }
}
