/*
 * Holds one part-of-speech entry for a word: the part of speech and its id, meanings and example
 * sentences in Chinese and English, an audio URL for the English example, and the owning word id.
 * Every field is a String with a plain getter and setter, no field is checked or derived, and an
 * unset field reads back as null.
 */
package com.synolor.common.network.bean.gf;

import com.synolor.framework.network.bean.IGsonBean;

import java.io.Serializable;

/**
 * Implements Serializable without declaring serialVersionUID, so the JVM derives one from the
 * class shape; adding, removing or retyping a field changes it, and copies serialized earlier then
 * fail to read back.
 */
public class PartOfSpeechListBean implements IGsonBean, Serializable {
    /**
     * 中文
     */
    private String chineseExample;
    /**
     * 含义
     */
    private String chineseMeaning;
    /**
     * 英文
     */
    private String englishExample;
    /**
     * 发音音频
     */
    private String englishExampleAudioUrl;
    /**
     * 含义
     */
    private String englishMeaning;
    /**
     * 词性
     */
    private String partOfSpeech;
    /**
     * 词性ID
     */
    private String partOfSpeechId;
    /**
     * 单词Id
     */
    private String wordId;

    /**
     * The no-argument constructor leaves every field null, so each value must be filled through
     * its setter.
     */
    public PartOfSpeechListBean() {
    }

    public String getChineseExample() {
        return chineseExample;
    }

    public String getChineseMeaning() {
        return chineseMeaning;
    }

    public String getEnglishExample() {
        return englishExample;
    }

    public String getEnglishExampleAudioUrl() {
        return englishExampleAudioUrl;
    }

    public String getEnglishMeaning() {
        return englishMeaning;
    }

    public String getPartOfSpeech() {
        return partOfSpeech;
    }

    public String getPartOfSpeechId() {
        return partOfSpeechId;
    }

    public String getWordId() {
        return wordId;
    }

    public void setChineseExample(String chineseExample) {
        this.chineseExample = chineseExample;
    }

    public void setChineseMeaning(String chineseMeaning) {
        this.chineseMeaning = chineseMeaning;
    }

    public void setEnglishExample(String englishExample) {
        this.englishExample = englishExample;
    }

    public void setEnglishExampleAudioUrl(String englishExampleAudioUrl) {
        this.englishExampleAudioUrl = englishExampleAudioUrl;
    }

    public void setEnglishMeaning(String englishMeaning) {
        this.englishMeaning = englishMeaning;
    }

    public void setPartOfSpeech(String partOfSpeech) {
        this.partOfSpeech = partOfSpeech;
    }

    public void setPartOfSpeechId(String partOfSpeechId) {
        this.partOfSpeechId = partOfSpeechId;
    }

    public void setWordId(String wordId) {
        this.wordId = wordId;
    }
}
