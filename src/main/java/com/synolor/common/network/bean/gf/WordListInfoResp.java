/*
 * One word in a word-list response: id, name, pronunciation and phonetic strings, an image path,
 * an integer sort value and its part-of-speech definitions. Unlike WordBean it has no mastery
 * status and is not Serializable. Each accessor reads or writes one field directly.
 */
package com.synolor.common.network.bean.gf;

import com.synolor.framework.network.bean.IGsonBean;

import java.util.List;

public class WordListInfoResp implements IGsonBean {

    private String wordId;
    private String name;
    private String pronunciation;
    /**
     * Defaults to 0 when absent; this class applies no ordering of its own.
     */
    private int sort;
    private String imageUrl;
    private String phonetic;
    /**
     * Returned by reference, so edits made to the list through the getter change this bean. It is
     * null until set.
     */
    private List<PartOfSpeechListBean> partOfSpeechList;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }

    public List<PartOfSpeechListBean> getPartOfSpeechList() {
        return partOfSpeechList;
    }

    public String getPhonetic() {
        return phonetic;
    }

    public String getPronunciation() {
        return pronunciation;
    }

    public int getSort() {
        return sort;
    }

    public String getWordId() {
        return wordId;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPartOfSpeechList(List<PartOfSpeechListBean> partOfSpeechList) {
        this.partOfSpeechList = partOfSpeechList;
    }

    public void setPhonetic(String phonetic) {
        this.phonetic = phonetic;
    }

    public void setPronunciation(String pronunciation) {
        this.pronunciation = pronunciation;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setWordId(String wordId) {
        this.wordId = wordId;
    }
}
