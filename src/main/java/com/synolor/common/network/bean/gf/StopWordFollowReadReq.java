/*
 * Carries the fields sent to end a word follow-read: the record id and a textbook preview id,
 * correct and incorrect counts, and an event id and type. The record id and both counts share
 * names with StartWordFollowReadResp, and the counts are ints that start at 0 and are stored
 * unchanged.
 */
package com.synolor.common.network.bean.gf;

import com.synolor.framework.network.bean.IGsonBean;

public class StopWordFollowReadReq implements IGsonBean {
    /**
     * 做对的个数
     */
    private int correctNum;
    /**
     * 日志上报请求Id
     */
    private String eventId;
    /**
     * 日志上报类型
     */
    private String eventType;
    /**
     * 做错的个数
     */
    private int incorrectNum;
    /**
     * 单词跟读记录Id
     */
    private String recordId;
    /**
     * 词汇预习点ID
     */
    private String textbookPreviewId;

    public StopWordFollowReadReq() {
    }

    public int getCorrectNum() {
        return correctNum;
    }

    public String getEventId() {
        return eventId;
    }

    public String getEventType() {
        return eventType;
    }

    public int getIncorrectNum() {
        return incorrectNum;
    }

    public String getRecordId() {
        return recordId;
    }

    public String getTextbookPreviewId() {
        return textbookPreviewId;
    }

    /**
     * No check ties correctNum to incorrectNum or bars negative values; the int is stored as
     * given.
     */
    public void setCorrectNum(int correctNum) {
        this.correctNum = correctNum;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public void setIncorrectNum(int incorrectNum) {
        this.incorrectNum = incorrectNum;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public void setTextbookPreviewId(String textbookPreviewId) {
        this.textbookPreviewId = textbookPreviewId;
    }

    /**
     * Prints only recordId, textbookPreviewId and the two counts, and a null String shows as the
     * text null, for example StopWordFollowReadReq{recordId='r1', textbookPreviewId='null',
     * correctNum=3, incorrectNum=1}.
     */
    @Override
    public String toString() {
        return "StopWordFollowReadReq{" +
                "recordId='" + recordId + '\'' +
                ", textbookPreviewId='" + textbookPreviewId + '\'' +
                ", correctNum=" + correctNum +
                ", incorrectNum=" + incorrectNum +
                '}';
    }
}
