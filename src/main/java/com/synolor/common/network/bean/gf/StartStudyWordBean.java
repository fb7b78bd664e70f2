/*
 * Holds the state of a word-memorization session: the student id, the list of word details, the
 * study date, the round's total word count, a study record id and four switches for
 * English-to-Chinese, Chinese-to-English, picture selection and mastered-word modes. Fields are
 * stored and returned as given, and totalWords is kept apart from detailList rather than derived
 * from its size.
 */
package com.synolor.common.network.bean.gf;

import com.synolor.framework.network.bean.IGsonBean;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable without a serialVersionUID, so the JVM derives one from the class shape
 * and changing the fields stops older serialized copies from reading back; serializing also
 * succeeds only if detailList and each DetailListBean in it are serializable.
 */
public class StartStudyWordBean implements IGsonBean, Serializable {
    /**
     * 学生Id
     */
    private String appStudentId;
    /**
     * 单词详情
     */
    private List<DetailListBean> detailList;
    /**
     * 英译汉体验开关
     */
    private String englishTranslationSwitch;

    /**
     * 看图选单词开关
     */
    private String graphicSelectionSwitch;
    /**
     * 已掌握开关
     */
    private String noCorrectSwitch;
    /**
     * 记忆日期
     */
    private String studyDate;

    /**
     * 本轮总单词
     */
    private int totalWords;
    /**
     * 汉译英体验开关
     */
    private String translationSelectionSwitch;

    /**
     * 单词记忆检测流水记录Id
     */
    private String wordStudyRecordId;

    public StartStudyWordBean() {
    }

    public String getAppStudentId() {
        return appStudentId;
    }

    public List<DetailListBean> getDetailList() {
        return detailList;
    }

    /**
     * The switch fields are Strings rather than booleans, so their on and off values are whatever
     * text the source supplies; compare them by value with equals, not ==.
     */
    public String getEnglishTranslationSwitch() {
        return englishTranslationSwitch;
    }

    public String getGraphicSelectionSwitch() {
        return graphicSelectionSwitch;
    }

    public String getNoCorrectSwitch() {
        return noCorrectSwitch;
    }

    public String getStudyDate() {
        return studyDate;
    }

    public int getTotalWords() {
        return totalWords;
    }

    public String getTranslationSelectionSwitch() {
        return translationSelectionSwitch;
    }

    public String getWordStudyRecordId() {
        return wordStudyRecordId;
    }

    public void setAppStudentId(String appStudentId) {
        this.appStudentId = appStudentId;
    }

    public void setDetailList(List<DetailListBean> detailList) {
        this.detailList = detailList;
    }

    public void setEnglishTranslationSwitch(String englishTranslationSwitch) {
        this.englishTranslationSwitch = englishTranslationSwitch;
    }

    public void setGraphicSelectionSwitch(String graphicSelectionSwitch) {
        this.graphicSelectionSwitch = graphicSelectionSwitch;
    }

    public void setNoCorrectSwitch(String noCorrectSwitch) {
        this.noCorrectSwitch = noCorrectSwitch;
    }

    public void setStudyDate(String studyDate) {
        this.studyDate = studyDate;
    }

    public void setTotalWords(int totalWords) {
        this.totalWords = totalWords;
    }

    public void setTranslationSelectionSwitch(String translationSelectionSwitch) {
        this.translationSelectionSwitch = translationSelectionSwitch;
    }

    public void setWordStudyRecordId(String wordStudyRecordId) {
        this.wordStudyRecordId = wordStudyRecordId;
    }
}
