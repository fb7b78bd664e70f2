/*
 * Gson-mapped entry of the object_keys array in OssKeys, pairing a storage key with its storage id
 * and a callback body string.
 */
package com.synolor.common.network.bean.response.storage;

import com.google.gson.annotations.SerializedName;
import com.synolor.framework.network.bean.IGsonBean;

public class ObjectKeyItem implements IGsonBean {
    /**
     * SerializedName maps the snake_case JSON keys onto the camelCase fields; key needs no
     * annotation because its JSON name already matches the field.
     */
    @SerializedName("callback_body")
    private String callbackBody;
    private String key;
    @SerializedName("storage_id")
    private String storageId;

    public String getCallbackBody() {
        return callbackBody;
    }

    public String getKey() {
        return key;
    }

    public String getStorageId() {
        return storageId;
    }

    public void setCallbackBody(String callbackBody) {
        this.callbackBody = callbackBody;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setStorageId(String storageId) {
        this.storageId = storageId;
    }
}
