/*
 * Gson-mapped holder of an access id, a content string and a signature string, read back through
 * getters. Only access_id needs a SerializedName, because its JSON key is snake_case while content
 * and signature match their field names.
 */
package com.synolor.common.network.bean.response.storage;

import com.google.gson.annotations.SerializedName;
import com.synolor.framework.network.bean.IGsonBean;

public class OssSignature implements IGsonBean {
    @SerializedName("access_id")
    private String accessId;
    private String content;
    private String signature;

    public String getAccessId() {
        return accessId;
    }

    public String getContent() {
        return content;
    }

    public String getSignature() {
        return signature;
    }

    public void setAccessId(String accessId) {
        this.accessId = accessId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }
}
