/*
 * Holds a word follow-read result: completion status, the record id and word exercise id, a
 * detailList of DetailListInfo entries, counts of correct, incorrect and total words, an exercise
 * score and three flags for showing Chinese, English and an image. The counts and score are stored
 * as given; nothing here keeps correctNum plus incorrectNum equal to totalNum or ties totalNum to
 * the size of detailList. recordId and both counts share names with StopWordFollowReadReq.
 */
package com.synolor.common.network.bean.gf;

import com.synolor.framework.network.bean.IGsonBean;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable without a serialVersionUID, so changing the fields changes the derived
 * id and older serialized copies no longer read back; serialization also needs detailList and
 * every DetailListInfo in it to be serializable.
 */
public class StartWordFollowReadResp implements IGsonBean, Serializable {
    /**
     * 完成状态
     */
    private String completionStatus;
    /**
     * 做对的个数
     */
    private int correctNum;
    /**
     * 跟读单词result
     */
    private List<DetailListInfo> detailList;
    /**
     * 评测分数
     */
    private int exerciseScore;
    /**
     * 做错的个数
     */
    private int incorrectNum;
    /**
     * 单词跟读记录Id
     */
    private String recordId;
    /**
     * 是否展示中文
     */
    private boolean showChinese;
    /**
     * 是否展示英文
     */
    private boolean showEnglish;
    /**
     * 是否展示图片
     */
    private boolean showImageUrl;
    /**
     * 单词跟读练习Id
     */
    private String textbookWordExerciseId;
    /**
     * 总共单词数量
     */
    private int totalNum;

    public StartWordFollowReadResp() {
    }

    public String getCompletionStatus() {
        return completionStatus;
    }

    /**
     * Counts are plain ints read back unchanged; for example correctNum 7 and incorrectNum 3 with
     * totalNum 12 is kept as is, leaving 2 words that neither count covers.
     */
    public int getCorrectNum() {
        return correctNum;
    }

    public List<DetailListInfo> getDetailList() {
        return detailList;
    }

    public int getExerciseScore() {
        return exerciseScore;
    }

    public int getIncorrectNum() {
        return incorrectNum;
    }

    public String getRecordId() {
        return recordId;
    }

    public String getTextbookWordExerciseId() {
        return textbookWordExerciseId;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public boolean isShowChinese() {
        return showChinese;
    }

    public boolean isShowEnglish() {
        return showEnglish;
    }

    public boolean isShowImageUrl() {
        return showImageUrl;
    }

    public void setCompletionStatus(String completionStatus) {
        this.completionStatus = completionStatus;
    }

    public void setCorrectNum(int correctNum) {
        this.correctNum = correctNum;
    }

    public void setDetailList(List<DetailListInfo> detailList) {
        this.detailList = detailList;
    }

    public void setExerciseScore(int exerciseScore) {
        this.exerciseScore = exerciseScore;
    }

    public void setIncorrectNum(int incorrectNum) {
        this.incorrectNum = incorrectNum;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public void setShowChinese(boolean showChinese) {
        this.showChinese = showChinese;
    }

    public void setShowEnglish(boolean showEnglish) {
        this.showEnglish = showEnglish;
    }

    public void setShowImageUrl(boolean showImageUrl) {
        this.showImageUrl = showImageUrl;
    }

    public void setTextbookWordExerciseId(String textbookWordExerciseId) {
        this.textbookWordExerciseId = textbookWordExerciseId;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }
}
