/*
 * Gson fills audioUrl from the JSON field of the same name, and the bean only exposes it for
 * reading.
 */
package com.xiao.question.model.api.response;

import com.google.gson.annotations.SerializedName;
import com.synolor.framework.network.bean.IGsonBean;

/**
 * One audio of a question (QuestionDetailBean.audioList).
 */
public class QuestionAudioBean implements IGsonBean {
    @SerializedName("audioUrl")
    private String audioUrl;

    public String getAudioUrl() {
        return audioUrl;
    }
}
