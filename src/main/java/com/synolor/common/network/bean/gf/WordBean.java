/*
 * Describes one vocabulary word: its id, text, phonetic transcription, image and pronunciation
 * audio paths, a mastery status string, and a list of part-of-speech definitions. Accessors pass
 * values through unchanged. The class implements both IGsonBean and Serializable.
 */
package com.synolor.common.network.bean.gf;

import com.synolor.framework.network.bean.IGsonBean;

import java.io.Serializable;
import java.util.List;

public class WordBean implements IGsonBean, Serializable {

    private String wordId; //单词Id
    private String name; //单词
    private String phonetic; //音标
    private String imageUrl; //图片路径
    private String status; //掌握程度
    private String pronunciationMp3Url; //读音音频路径
    /**
     * The getter returns the stored list reference itself, so any change a caller makes to that
     * list shows up in this bean. The field stays null if it is never set.
     */
    private List<PartOfSpeechListBean> partOfSpeechList; //词性释义列表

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

    public String getPronunciationMp3Url() {
        return pronunciationMp3Url;
    }

    public String getStatus() {
        return status;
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

    public void setPronunciationMp3Url(String pronunciationMp3Url) {
        this.pronunciationMp3Url = pronunciationMp3Url;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setWordId(String wordId) {
        this.wordId = wordId;
    }
}
