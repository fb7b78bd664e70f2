/*
 * Gson-mapped item of OssInfo's object_keys list. It holds a key, a storage id and a URL, plus
 * callback body, callback body type and callback URL fields that Gson fills from the JSON.
 */
package com.synolor.common.network.bean.response.storage.homework;

import com.google.gson.annotations.SerializedName;
import com.synolor.framework.network.bean.IGsonBean;

public class OssKey implements IGsonBean {
    /**
     * Every field is bound by an explicit SerializedName, so renaming a Java field does not change
     * which JSON key fills it.
     */
    @SerializedName("key")
    private String key;
    @SerializedName("callback_body")
    private String callbackBody;
    @SerializedName("callback_body_type")
    private String callbackBodyType;
    @SerializedName("callback_url")
    private String callbackUrl;
    @SerializedName("storage_id")
    private String storageId;
    @SerializedName("url")
    private String url;

    public String getKey() {
        return key;
    }

    public String getStorageId() {
        return storageId;
    }

    public String getUrl() {
        return url;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setStorageId(String storageId) {
        this.storageId = storageId;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
