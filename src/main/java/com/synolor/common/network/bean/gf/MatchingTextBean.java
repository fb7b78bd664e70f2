/*
 * Holds Word and ReferenceWord Strings, two ints (MatchTag and PronAccuracy) and a nested list of
 * MatchingPhoneInfos, all through plain accessors.
 */
package com.synolor.common.network.bean.gf;

import com.synolor.framework.network.bean.IGsonBean;

import java.util.List;

public class MatchingTextBean implements IGsonBean {

    private int MatchTag;
    /**
     * Null until set and stored as passed, so code iterating getPhoneInfos() must check for null
     * first.
     */
    private List<MatchingPhoneInfos> PhoneInfos;
    /**
     * A primitive int starting at 0, so an absent accuracy reads the same as a score of 0.
     */
    private int PronAccuracy;
    private String ReferenceWord;
    private String Word;

    public int getMatchTag() {
        return MatchTag;
    }

    public List<MatchingPhoneInfos> getPhoneInfos() {
        return PhoneInfos;
    }

    public int getPronAccuracy() {
        return PronAccuracy;
    }

    public String getReferenceWord() {
        return ReferenceWord;
    }

    public String getWord() {
        return Word;
    }

    public void setMatchTag(int matchTag) {
        MatchTag = matchTag;
    }

    public void setPhoneInfos(List<MatchingPhoneInfos> phoneInfos) {
        PhoneInfos = phoneInfos;
    }

    public void setPronAccuracy(int pronAccuracy) {
        PronAccuracy = pronAccuracy;
    }

    public void setReferenceWord(String referenceWord) {
        ReferenceWord = referenceWord;
    }

    public void setWord(String word) {
        Word = word;
    }
}
