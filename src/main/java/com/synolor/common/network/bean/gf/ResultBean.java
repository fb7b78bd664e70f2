/*
 * Holds a sentence-level pronunciation assessment result: reference text and sentence ids, a
 * suggested score, accuracy, fluency and completion values, keyword hit data and the per-word
 * breakdown in Words. No score is computed or checked here; each value is stored as received and
 * read back unchanged.
 */
package com.synolor.common.network.bean.gf;

import com.synolor.framework.network.bean.IGsonBean;

import java.util.List;

public class ResultBean implements IGsonBean {

    /**
     * RefTextId
     */
    private int RefTextId;
    /**
     * SentenceId
     */
    private int SentenceId;
    /**
     * KeyWordHits
     */
    private Object KeyWordHits;
    /**
     * UnKeyWordHits
     */
    private Object UnKeyWordHits;
    /**
     * SuggestedScore
     */
    private double SuggestedScore;
    /**
     * PronAccuracy
     */
    private double PronAccuracy;
    /**
     * PronFluency
     */
    private double PronFluency;
    /**
     * PronCompletion
     */
    private double PronCompletion;
    /**
     * Words
     */
    private List<WordsBean> Words;

    public ResultBean() {
    }

    /**
     * KeyWordHits and UnKeyWordHits are typed Object, so their shape depends on what was put in;
     * callers must check and cast, and a cast to the wrong type fails at run time with
     * ClassCastException.
     */
    public Object getKeyWordHits() {
        return KeyWordHits;
    }

    public double getPronAccuracy() {
        return PronAccuracy;
    }

    public double getPronCompletion() {
        return PronCompletion;
    }

    public double getPronFluency() {
        return PronFluency;
    }

    public int getRefTextId() {
        return RefTextId;
    }

    public int getSentenceId() {
        return SentenceId;
    }

    public double getSuggestedScore() {
        return SuggestedScore;
    }

    public Object getUnKeyWordHits() {
        return UnKeyWordHits;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it are seen by every
     * holder of this bean; it is null until setWords is called.
     */
    public List<WordsBean> getWords() {
        return Words;
    }

    public void setKeyWordHits(Object keyWordHits) {
        KeyWordHits = keyWordHits;
    }

    public void setPronAccuracy(double pronAccuracy) {
        PronAccuracy = pronAccuracy;
    }

    public void setPronCompletion(double pronCompletion) {
        PronCompletion = pronCompletion;
    }

    public void setPronFluency(double pronFluency) {
        PronFluency = pronFluency;
    }

    public void setRefTextId(int refTextId) {
        RefTextId = refTextId;
    }

    public void setSentenceId(int sentenceId) {
        SentenceId = sentenceId;
    }

    public void setSuggestedScore(double suggestedScore) {
        SuggestedScore = suggestedScore;
    }

    public void setUnKeyWordHits(Object unKeyWordHits) {
        UnKeyWordHits = unKeyWordHits;
    }

    public void setWords(List<WordsBean> words) {
        Words = words;
    }
}
