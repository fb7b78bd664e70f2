/*
 * Carries one sentence follow-read submission: the record it belongs to, the recording as both an
 * AudioDtoInfo and an uploaded URL, four integer pronunciation scores, and the analysis result as
 * a JSON string. Every field is written and read only through its own setter and getter, with no
 * validation. Unset strings therefore stay null and unset scores stay 0.
 */
package com.synolor.common.network.bean.gf;

import com.synolor.framework.network.bean.IGsonBean;

public class SubmitTextFollowReadInfoReq implements IGsonBean {

    private String recordId; // 作业详情id
    private AudioDtoInfo audioDto; // 音频内容
    private String audioUrl; // 上传后的音频地址
    private int suggestedScore; // 发音分数
    private int pronAccuracy; // 单词准确度
    private int pronFluency; // 单词流利度
    private String matchingJson; // 分析后的json

    public AudioDtoInfo getAudioDto() {
        return audioDto;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public String getMatchingJson() {
        return matchingJson;
    }

    public int getPronAccuracy() {
        return pronAccuracy;
    }

    public int getPronCompletion() {
        return pronCompletion;
    }

    public int getPronFluency() {
        return pronFluency;
    }

    public String getRecordId() {
        return recordId;
    }

    public int getSuggestedScore() {
        return suggestedScore;
    }

    public void setAudioDto(AudioDtoInfo audioDto) {
        this.audioDto = audioDto;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public void setMatchingJson(String matchingJson) {
        this.matchingJson = matchingJson;
    }

    public void setPronAccuracy(int pronAccuracy) {
        this.pronAccuracy = pronAccuracy;
    }

    public void setPronCompletion(int pronCompletion) {
        this.pronCompletion = pronCompletion;
    }

    public void setPronFluency(int pronFluency) {
        this.pronFluency = pronFluency;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public void setSuggestedScore(int suggestedScore) {
        this.suggestedScore = suggestedScore;
    }

    /**
     * Although it is declared after the accessors, this is an ordinary instance field like the
     * others. getPronCompletion and setPronCompletion read and write it directly, and it is 0 when
     * never set.
     */
    private int pronCompletion; // 单词完整度
}
