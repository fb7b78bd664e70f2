/*
 * A Gson bean serialized under the keys code, message and channel. Gson leaves null fields out by
 * default, so an instance with only channel set becomes just that one key.
 */
package com.synolor.xinghuoxue.control.chooseCourse.base.appcalljs;

import com.google.gson.annotations.SerializedName;
import com.synolor.framework.network.bean.IGsonBean;

/**
 * 客户端回传给H5的数据：分享渠道，或支付结果的 code 与 message。
 * (The other direction, H5 to app, is jscallapp.ChooseCourseJsData.)
 */
public class ChooseCourseAppData implements IGsonBean {
    @SerializedName("code")
    private String code;
    @SerializedName("message")
    private String message;
    @SerializedName("channel")
    private Integer channel;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Integer getChannel() {
        return channel;
    }

    /**
     * Takes a primitive, so once set, the channel can't be put back to null here.
     */
    public void setChannel(int channel) {
        this.channel = channel;
    }
}
