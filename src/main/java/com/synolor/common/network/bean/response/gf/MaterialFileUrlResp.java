/*
 * Describes one stored file: a url and original value, type, storage and record types, several
 * ids, a vod token and SDK id, a size and a decode status. Every field is a String kept and
 * returned unchanged. Numeric-looking values must be parsed by callers, and a missing value is
 * null rather than 0.
 */
package com.synolor.common.network.bean.response.gf;

import com.synolor.framework.network.bean.IGsonBean;

public class MaterialFileUrlResp implements IGsonBean {

    private String recordVideoId;
    private String recordVideoDetailId;
    private String url;
    private String original;
    private String type;
    private String storeType;
    private String fileId;
    private String vodFileId;

    private String recordType;
    private String vodFileToken;
    private String vodSdkId;
    /**
     * Kept as text, so a size of 1024 stays "1024"; parse it before any arithmetic and expect null
     * when it was never set.
     */
    private String fileSize;
    private String decodeStatus;

    public String getDecodeStatus() {
        return decodeStatus;
    }

    public String getFileId() {
        return fileId;
    }

    public String getFileSize() {
        return fileSize;
    }

    public String getOriginal() {
        return original;
    }

    public String getRecordType() {
        return recordType;
    }

    public String getRecordVideoDetailId() {
        return recordVideoDetailId;
    }

    public String getRecordVideoId() {
        return recordVideoId;
    }

    public String getStoreType() {
        return storeType;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getVodFileId() {
        return vodFileId;
    }

    public String getVodFileToken() {
        return vodFileToken;
    }

    public String getVodSdkId() {
        return vodSdkId;
    }

    public void setDecodeStatus(String decodeStatus) {
        this.decodeStatus = decodeStatus;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public void setOriginal(String original) {
        this.original = original;
    }

    public void setRecordType(String recordType) {
        this.recordType = recordType;
    }

    public void setRecordVideoDetailId(String recordVideoDetailId) {
        this.recordVideoDetailId = recordVideoDetailId;
    }

    public void setRecordVideoId(String recordVideoId) {
        this.recordVideoId = recordVideoId;
    }

    public void setStoreType(String storeType) {
        this.storeType = storeType;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVodFileId(String vodFileId) {
        this.vodFileId = vodFileId;
    }

    public void setVodFileToken(String vodFileToken) {
        this.vodFileToken = vodFileToken;
    }

    public void setVodSdkId(String vodSdkId) {
        this.vodSdkId = vodSdkId;
    }

    @Override
    public String toString() {
        // Shows five of the thirteen fields; the record and file ids, storeType, recordType, the
        // vod token and the SDK id are not printed.
        return "MaterialFileUrlResp{" +
                "original='" + original + '\'' +
                ", decodeStatus='" + decodeStatus + '\'' +
                ", type='" + type + '\'' +
                ", fileSize='" + fileSize + '\'' +
                ", url='" + url + '\'' +
                '}';
    }
}
