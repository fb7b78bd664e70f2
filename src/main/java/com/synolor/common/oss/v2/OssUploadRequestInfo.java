/*
 * One item to upload: a path, URI or JSON text, whether it already lives in the app sandbox, a
 * caller tag for deleteByTag, and a deleted flag that makes the upload chain skip it.
 */
package com.synolor.common.oss.v2;

public class OssUploadRequestInfo {

    private String data;

    private boolean deleted;

    /**
     * When false on API 29 and above, OssHelper copies the file into app storage before uploading
     * it.
     */
    private boolean inSandBox;

    private Object tag;

    public OssUploadRequestInfo(String data, boolean inSandBox, Object tag) {
        this.data = data;
        this.inSandBox = inSandBox;
        this.tag = tag;
    }

    public String getData() {
        return data;
    }

    public Object getTag() {
        return tag;
    }

    public boolean isDelete() {
        return deleted;
    }

    public boolean isInSandBox() {
        return inSandBox;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setDelete(boolean delete) {
        this.deleted = delete;
    }

    public void setInSandBox(boolean inSandBox) {
        this.inSandBox = inSandBox;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }
}
