/*
 * Holds an int code, an int finalX, a message, a voice id and a nested ResultBean, all through
 * plain accessors.
 */
package com.synolor.common.network.bean.gf;

import com.google.gson.annotations.SerializedName;
import com.synolor.framework.network.bean.IGsonBean;

public class OralEvaluationResp implements IGsonBean {
    /**
     * Both ints start at 0, so an unset code or finalX reads as 0.
     */
    private int code;
    @SerializedName("final")
    private int finalX;
    private String message;
    private ResultBean result;
    /**
     * The underscore name is used as it stands, and getVoice_id and setVoice_id follow it.
     */
    private String voice_id;

    public int getCode() {
        return code;
    }

    public int getFinalX() {
        return finalX;
    }

    public String getMessage() {
        return message;
    }

    public ResultBean getResult() {
        return result;
    }

    public String getVoice_id() {
        return voice_id;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setFinalX(int finalX) {
        this.finalX = finalX;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public void setVoice_id(String voice_id) {
        this.voice_id = voice_id;
    }
}
