/*
 * A request for updating a word-reading game entry. It carries the detail id, the word or phrase
 * text, and the recording as both an uploaded URL and an AudioDtoInfo. It implements Serializable
 * rather than IGsonBean.
 */
package com.synolor.common.network.bean.gf;

import java.io.Serializable;

public class UpdateWordReadGameInfoReq implements Serializable {

    private String detailId;// 作业详情id
    private String phonetic;// 单词、词汇或词组文本内容
    private String audioUrl;// 上传后的音频地址
    /**
     * Java serialization of this object also writes this field. It succeeds only when the field is
     * null or AudioDtoInfo is itself Serializable.
     */
    private AudioDtoInfo audioDto;

    public AudioDtoInfo getAudioDto() {
        return audioDto;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public String getDetailId() {
        return detailId;
    }

    public String getPhonetic() {
        return phonetic;
    }

    public void setAudioDto(AudioDtoInfo audioDto) {
        this.audioDto = audioDto;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public void setDetailId(String detailId) {
        this.detailId = detailId;
    }

    public void setPhonetic(String phonetic) {
        this.phonetic = phonetic;
    }
}
