/*
 * Per-item result and progress, created from a request item and filled in by OssHelper as the
 * upload runs; a non-empty URL is what marks the item as uploaded.
 */
package com.synolor.common.oss.v2;

import android.text.TextUtils;

public class OssUploadResponseInfo {

    private String data;
    
    private boolean inSandBox;

    private String storageId;

    private String url;

    private Object tag;

    private boolean delete;

    private long currentSize;

    private long totalSize;
    
    public long getCurrentSize() {
        return currentSize;
    }

    public String getData() {
        return data;
    }

    public String getStorageId() {
        return storageId;
    }

    public Object getTag() {
        return tag;
    }

    public long getTotalSize() {
        return totalSize;
    }

    /**
     * Returns a fraction from 0 to 1, and 0 before any size is known; 512 of 2048 bytes gives
     * 0.25.
     */
    public float getUploadProgress() {
        if (0 == totalSize) {
            return 0f;
        }
        return currentSize * 1f / totalSize;
    }

    public String getUrl() {
        return url;
    }

    public boolean isDelete() {
        return delete;
    }

    public boolean isInSandBox() {
        return inSandBox;
    }

    /**
     * The URL is set only after a successful upload, so deleted, unreached and failed items all
     * report false.
     */
    public boolean isUploadSuccess() {
        return !TextUtils.isEmpty(url);
    }

    public void setCurrentSize(long currentSize) {
        this.currentSize = currentSize;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setDelete(boolean delete) {
        this.delete = delete;
    }

    public void setInSandBox(boolean inSandBox) {
        this.inSandBox = inSandBox;
    }

    public void setStorageId(String storageId) {
        this.storageId = storageId;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
