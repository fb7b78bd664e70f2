/*
 * Carries five captcha strings, appKey, scene, token, sig and sessionId, under JSON keys with the
 * same names. The class declares only a constructor that sets all five and has no getters.
 */
package com.synolor.common.network.bean.response.user;

import com.google.gson.annotations.SerializedName;
import com.synolor.framework.network.bean.IGsonBean;

public class CaptchaAIData implements IGsonBean {

    @SerializedName("appKey")
    private String appKey;
    @SerializedName("scene")
    private String scene;
    @SerializedName("token")
    private String token;
    @SerializedName("sig")
    private String sig;
    @SerializedName("sessionId")
    private String sessionId;

    /**
     * Arguments are stored as given, so a null argument leaves that field null.
     */
    public CaptchaAIData(String appKey, String scene, String token, String sig, String sessionId) {
        this.appKey = appKey;
        this.scene = scene;
        this.token = token;
        this.sig = sig;
        this.sessionId = sessionId;
    }
}
