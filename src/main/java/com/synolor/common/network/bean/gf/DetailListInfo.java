/*
 * Holds ids, phonetic text, an audio URL, two status Strings, three int scores and a
 * WordListInfoResp, plus three boolean flags that start false. The flags change only through their
 * setters, so the code that toggles them owns their meaning. Serialization also covers the nested
 * WordListInfoResp, which must be serializable for a write to succeed. toString builds a one-line
 * dump of most fields.
 */
package com.synolor.common.network.bean.gf;

import com.synolor.framework.network.bean.IGsonBean;

import java.io.Serializable;

public class DetailListInfo implements IGsonBean, Serializable {

    private String answerStatus;
    private String audioUrl;
    /**
     * detailId and wordId are separate Strings, and wordId is not read from word. The two can
     * disagree unless the caller sets both.
     */
    private String detailId;
    private String phonetic;
    /**
     * The scores are primitive ints starting at 0, so an item with no score looks the same as one
     * scored 0. The setters take any int without range checks.
     */
    private int pronAccuracy;
    private int pronFluency;
    private String recordStatus;
    private int suggestedScore;
    private WordListInfoResp word;
    private String wordId;

    /**
     * The explicit false matches the Java default and changes nothing at runtime.
     */
    private boolean isComplete = false;
    /**
     * The two playing flags are independent. Setting one true does not clear the other, so both
     * can be true at once unless callers reset them.
     */
    private boolean standardPronounceIsPlaying = false;
    private boolean myPronounceIsPlaying = false;

    public String getAnswerStatus() {
        return answerStatus;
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

    public String getRecordStatus() {
        return recordStatus;
    }

    public int getSuggestedScore() {
        return suggestedScore;
    }

    public WordListInfoResp getWord() {
        return word;
    }

    public String getWordId() {
        return wordId;
    }

    public boolean isComplete() {
        return isComplete;
    }

    public boolean isMyPronounceIsPlaying() {
        return myPronounceIsPlaying;
    }

    public boolean isStandardPronounceIsPlaying() {
        return standardPronounceIsPlaying;
    }

    public void setAnswerStatus(String answerStatus) {
        this.answerStatus = answerStatus;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public void setComplete(boolean complete) {
        isComplete = complete;
    }

    public void setDetailId(String detailId) {
        this.detailId = detailId;
    }

    public void setMyPronounceIsPlaying(boolean myPronounceIsPlaying) {
        this.myPronounceIsPlaying = myPronounceIsPlaying;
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

    public void setRecordStatus(String recordStatus) {
        this.recordStatus = recordStatus;
    }

    public void setStandardPronounceIsPlaying(boolean standardPronounceIsPlaying) {
        this.standardPronounceIsPlaying = standardPronounceIsPlaying;
    }

    public void setSuggestedScore(int suggestedScore) {
        this.suggestedScore = suggestedScore;
    }

    public void setWord(WordListInfoResp word) {
        this.word = word;
    }

    public void setWordId(String wordId) {
        this.wordId = wordId;
    }

    @Override
    public String toString() {
        // Lists every field except answerStatus, so two items that differ only in answer status
        // print the same. Concatenation turns a null word into the text null and otherwise uses
        // the word's own toString.
        return "DetailListInfo{" +
                "detailId='" + detailId + '\'' +
                ", wordId='" + wordId + '\'' +
                ", phonetic='" + phonetic + '\'' +
                ", audioUrl='" + audioUrl + '\'' +
                ", suggestedScore=" + suggestedScore +
                ", pronAccuracy=" + pronAccuracy +
                ", pronFluency=" + pronFluency +
                ", word=" + word +
                ", recordStatus='" + recordStatus + '\'' +
                ", isComplete=" + isComplete +
                ", standardPronounceIsPlaying=" + standardPronounceIsPlaying +
                ", myPronounceIsPlaying=" + myPronounceIsPlaying +
                '}';
    }
}
