/*
 * Carries one word follow-read submission keyed by detailId, with the answer status, the word or
 * phrase text, the audio as an AudioDtoInfo plus its uploaded URL, and three integer scores.
 * Accessors copy values in and out unchanged; toString is the only method with any further
 * behavior.
 */
package com.synolor.common.network.bean.gf;

import com.synolor.framework.network.bean.IGsonBean;

public class SubmitWordFollowReadInfoReq implements IGsonBean {

    private String detailId; // 作业详情id
    private String answerStatus; // 跟读回答状态
    private String phonetic; // 单词、词汇或词组文本内容
    private AudioDtoInfo audioDto; // 音频内容
    private String audioUrl; // 上传后的音频地址
    private int suggestedScore; // 发音分数
    private int pronAccuracy; // 单词准确度
    private int pronFluency; // 单词流利度

    public String getAnswerStatus() {
        return answerStatus;
    }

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

    public int getPronAccuracy() {
        return pronAccuracy;
    }

    public int getPronFluency() {
        return pronFluency;
    }

    public int getSuggestedScore() {
        return suggestedScore;
    }

    public void setAnswerStatus(String answerStatus) {
        this.answerStatus = answerStatus;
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

    public void setPronAccuracy(int pronAccuracy) {
        this.pronAccuracy = pronAccuracy;
    }

    public void setPronFluency(int pronFluency) {
        this.pronFluency = pronFluency;
    }

    public void setSuggestedScore(int suggestedScore) {
        this.suggestedScore = suggestedScore;
    }

    /**
     * Builds a one-line debug string under the label SubmitFollowReadInfoReq, quoting string
     * fields and appending scores as bare numbers, e.g. detailId='d1', suggestedScore=85.
     * answerStatus and audioDto are not included, so logs of this object will not show them. A
     * null string prints as 'null' inside the quotes.
     */
    @Override
    public String toString() {
        return "SubmitFollowReadInfoReq{" +
                "detailId='" + detailId + '\'' +
                ", phonetic='" + phonetic + '\'' +
                ", audioUrl='" + audioUrl + '\'' +
                ", suggestedScore=" + suggestedScore +
                ", pronAccuracy=" + pronAccuracy +
                ", pronFluency=" + pronFluency +
                '}';
    }
}
