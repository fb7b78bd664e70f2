/*
 * Top-level message that Gson parses from a page script call: action names the request, and data
 * holds its arguments as one ChooseCourseJsData. callbackId is a primitive int, so it reads as 0
 * when its key is missing.
 */
package com.synolor.xinghuoxue.control.chooseCourse.base.jscallapp;

import com.google.gson.annotations.SerializedName;
import com.synolor.framework.network.bean.IGsonBean;

/**
 * H5 js调用方法统一格式bean
 */
public class ChooseCourseJsMessage implements IGsonBean {

    @SerializedName("action")
    private String action;

    /**
     * Null when the message has no data key, so readers must check it before calling its getters.
     */
    @SerializedName("data")
    private ChooseCourseJsData data;

    //执行结果回调方法时，根据该值来标识
    @SerializedName("callbackId")
    private int callbackId;

    public String getAction() {
        return action;
    }

    public int getCallbackId() {
        return callbackId;
    }

    public ChooseCourseJsData getData() {
        return data;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setCallbackId(int callbackId) {
        this.callbackId = callbackId;
    }

    public void setData(ChooseCourseJsData data) {
        this.data = data;
    }
}
