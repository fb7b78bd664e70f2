/*
 * Describes one sentence in a follow-read list. On the sentence side it holds the id, text,
 * translation and reference audio URL. On the student side it holds the record with its audio URL,
 * integer scores, analysis JSON and a record status. Three booleans sit beside these and are read
 * through is-prefixed getters. Every accessor is a direct read or write of one field, so the
 * object holds exactly what was last set or deserialized into it.
 */
package com.synolor.common.network.bean.gf;

import com.synolor.framework.network.bean.IGsonBean;

public class TextFollowReadRecordListBean implements IGsonBean {

    private String sentenceReadId; // 句子读ID
    private String recordId; // 学生句子读记录ID
    private String content; //内容
    private String translation; //翻译
    private String audioUrl; //用户读的音频
    /**
     * This is an integer score, while the per-word scores in WordsBean are doubles; a value such
     * as 87.6 cast to int becomes 87.
     */
    private int suggestedScore; // 发音分数
    private int pronAccuracy; // 单词准确度
    private int pronFluency; // 单词流利度
    /**
     * Defaults to false. It is read with isComplete() and written with setComplete(), whose name
     * drops the is prefix of the field.
     */
    private boolean isComplete;
    private String sentenceAudioUrl; //句子音频地址
    /**
     * Held as the text "0" or "1" rather than as a boolean, so compare by value, e.g.
     * "1".equals(getRecordStatus()).
     */
    private String recordStatus;//学生句子读记录状态（0-否；1-是）
    /**
     * Like yourPhoneNormal, this defaults to false until set. The two are exposed through
     * isStardardPhoneNormal() and isYourPhoneNormal().
     */
    private boolean stardardPhoneNormal;
    private boolean yourPhoneNormal;
    private String matchingJson; //分析后json

    public String getAudioUrl() {
        return audioUrl;
    }

    public String getContent() {
        return content;
    }

    public String getMatchingJson() {
        return matchingJson;
    }

    public int getPronAccuracy() {
        return pronAccuracy;
    }

    public int getPronFluency() {
        return pronFluency;
    }

    public String getRecordId() {
        return recordId;
    }

    public String getRecordStatus() {
        return recordStatus;
    }

    public String getSentenceAudioUrl() {
        return sentenceAudioUrl;
    }

    public String getSentenceReadId() {
        return sentenceReadId;
    }

    public int getSuggestedScore() {
        return suggestedScore;
    }

    public String getTranslation() {
        return translation;
    }

    public boolean isComplete() {
        return isComplete;
    }

    public boolean isStardardPhoneNormal() {
        return stardardPhoneNormal;
    }

    public boolean isYourPhoneNormal() {
        return yourPhoneNormal;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public void setComplete(boolean complete) {
        isComplete = complete;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setMatchingJson(String matchingJson) {
        this.matchingJson = matchingJson;
    }

    public void setPronAccuracy(int pronAccuracy) {
        this.pronAccuracy = pronAccuracy;
    }

    public void setPronFluency(int pronFluency) {
        this.pronFluency = pronFluency;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public void setRecordStatus(String recordStatus) {
        this.recordStatus = recordStatus;
    }

    public void setSentenceAudioUrl(String sentenceAudioUrl) {
        this.sentenceAudioUrl = sentenceAudioUrl;
    }

    public void setSentenceReadId(String sentenceReadId) {
        this.sentenceReadId = sentenceReadId;
    }

    public void setStardardPhoneNormal(boolean stardardPhoneNormal) {
        this.stardardPhoneNormal = stardardPhoneNormal;
    }

    public void setSuggestedScore(int suggestedScore) {
        this.suggestedScore = suggestedScore;
    }

    public void setTranslation(String translation) {
        this.translation = translation;
    }

    public void setYourPhoneNormal(boolean yourPhoneNormal) {
        this.yourPhoneNormal = yourPhoneNormal;
    }
}
