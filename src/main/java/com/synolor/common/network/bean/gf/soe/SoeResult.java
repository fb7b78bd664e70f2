/*
 * Gson model for one evaluation response: a status code and message, a voice id, a final flag and
 * the nested sentence scores. The getters and setters only read and write the fields, so a key
 * missing from the JSON leaves that field at its Java default.
 */
package com.synolor.common.network.bean.gf.soe;

import com.google.gson.annotations.SerializedName;
import com.synolor.framework.network.bean.IGsonBean;

public class SoeResult implements IGsonBean {

    @SerializedName("code")
    private int code;

    @SerializedName("message")
    private String message;

    @SerializedName("voice_id")
    private String voiceId;

    /**
     * Mapped through SerializedName because final is a Java keyword and cannot be a field name; it
     * is kept as an int, and an absent key leaves 0.
     */
    @SerializedName("final")
    private int finalResult;

    /**
     * Gson leaves this null when the response has no result object.
     */
    @SerializedName("result")
    private TAIOralEvaluationSentenceInfo result;

    public int getCode() {
        return code;
    }

    public int getFinalResult() {
        return finalResult;
    }

    public String getMessage() {
        return message;
    }

    public TAIOralEvaluationSentenceInfo getResult() {
        return result;
    }

    public String getVoiceId() {
        return voiceId;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setFinalResult(int finalResult) {
        this.finalResult = finalResult;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResult(TAIOralEvaluationSentenceInfo result) {
        this.result = result;
    }

    public void setVoiceId(String voiceId) {
        this.voiceId = voiceId;
    }
}
