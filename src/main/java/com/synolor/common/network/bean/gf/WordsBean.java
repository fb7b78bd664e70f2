/*
 * Holds one word's evaluation detail: the Word and ReferenceWord strings, integer MatchTag and
 * KeywordTag values, MemBeginTime and MemEndTime integers, double accuracy and fluency values, and
 * a list of PhoneInfosBean entries. The fields use capitalised names. The setters can assign them
 * without this because the lowercase parameter names do not shadow them.
 */
package com.synolor.common.network.bean.gf;

import com.synolor.framework.network.bean.IGsonBean;

import java.util.List;

public class WordsBean implements IGsonBean {

    private String Word;
    private int MatchTag;
    private int MemBeginTime;
    /**
     * This is a double, while the submit request beans store scores as int, so copying a value
     * across needs a conversion. For example, (int) 92.7 gives 92 but Math.round(92.7) gives 93.
     */
    private double PronAccuracy;
    private int MemEndTime;
    private String ReferenceWord;
    private int KeywordTag;
    private double PronFluency;

    /**
     * Returned by reference and null until set, so check for null before iterating.
     */
    private List<PhoneInfosBean> PhoneInfos;

    public int getKeywordTag() {
        return KeywordTag;
    }

    public int getMatchTag() {
        return MatchTag;
    }

    public int getMemBeginTime() {
        return MemBeginTime;
    }

    public int getMemEndTime() {
        return MemEndTime;
    }

    public List<PhoneInfosBean> getPhoneInfos() {
        return PhoneInfos;
    }

    public double getPronAccuracy() {
        return PronAccuracy;
    }

    public double getPronFluency() {
        return PronFluency;
    }

    public String getReferenceWord() {
        return ReferenceWord;
    }

    public String getWord() {
        return Word;
    }

    public void setKeywordTag(int keywordTag) {
        KeywordTag = keywordTag;
    }

    public void setMatchTag(int matchTag) {
        MatchTag = matchTag;
    }

    public void setMemBeginTime(int memBeginTime) {
        MemBeginTime = memBeginTime;
    }

    public void setMemEndTime(int memEndTime) {
        MemEndTime = memEndTime;
    }

    public void setPhoneInfos(List<PhoneInfosBean> phoneInfos) {
        PhoneInfos = phoneInfos;
    }

    public void setPronAccuracy(double pronAccuracy) {
        PronAccuracy = pronAccuracy;
    }

    public void setPronFluency(double pronFluency) {
        PronFluency = pronFluency;
    }

    public void setReferenceWord(String referenceWord) {
        ReferenceWord = referenceWord;
    }

    public void setWord(String word) {
        Word = word;
    }
}
