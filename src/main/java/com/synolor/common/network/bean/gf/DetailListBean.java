/*
 * Holds an audio URL, a type, a detail id, a WordBean, two pairs of int counters and two boolean
 * flags, all reached through plain accessors. Because it implements Serializable, writing an
 * instance also writes its WordBean, which must itself be serializable or the write fails with
 * NotSerializableException.
 */
package com.synolor.common.network.bean.gf;

import com.synolor.framework.network.bean.IGsonBean;

import java.io.Serializable;

public class DetailListBean implements IGsonBean, Serializable {

    private String audioUrl;
    /**
     * The ints start at 0 and the setters accept any value, negatives included. Nothing in this
     * class increments them.
     */
    private int completionCount;
    /**
     * Kept apart from completionCount. No method sums or syncs the two, so a total needs both
     * getters.
     */
    private int completionCountIsReview;
    private int studyDuration;
    /**
     * Independent of studyDuration in the same way. The unit is whatever the caller stores.
     */
    private int studyDurationIsReview;
    private String type;
    private WordBean word;
    private String wordStudyRecordDetailId;
    /**
     * The explicit false equals the Java default and only documents the starting state. Both flags
     * stay false until their setters run.
     */
    private boolean firstTimeCorrect = false;
    private boolean completed = false;

    public String getAudioUrl() {
        return audioUrl;
    }

    public int getCompletionCount() {
        return completionCount;
    }

    public int getCompletionCountIsReview() {
        return completionCountIsReview;
    }

    public int getStudyDuration() {
        return studyDuration;
    }

    public int getStudyDurationIsReview() {
        return studyDurationIsReview;
    }

    public String getType() {
        return type;
    }

    public WordBean getWord() {
        return word;
    }

    public String getWordStudyRecordDetailId() {
        return wordStudyRecordDetailId;
    }

    public boolean isCompleted() {
        return completed;
    }

    public boolean isFirstTimeCorrect() {
        return firstTimeCorrect;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public void setCompletionCount(int completionCount) {
        this.completionCount = completionCount;
    }

    public void setCompletionCountIsReview(int completionCountIsReview) {
        this.completionCountIsReview = completionCountIsReview;
    }

    public void setFirstTimeCorrect(boolean firstTimeCorrect) {
        this.firstTimeCorrect = firstTimeCorrect;
    }

    public void setStudyDuration(int studyDuration) {
        this.studyDuration = studyDuration;
    }

    public void setStudyDurationIsReview(int studyDurationIsReview) {
        this.studyDurationIsReview = studyDurationIsReview;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setWord(WordBean word) {
        this.word = word;
    }

    public void setWordStudyRecordDetailId(String wordStudyRecordDetailId) {
        this.wordStudyRecordDetailId = wordStudyRecordDetailId;
    }
}
