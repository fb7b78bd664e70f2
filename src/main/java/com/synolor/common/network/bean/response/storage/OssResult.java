/*
 * Gson-mapped record naming a bucket, an object key, a storage id and a URL. Each field is a plain
 * string with its own accessor pair, and nothing here validates the values.
 */
package com.synolor.common.network.bean.response.storage;

import com.google.gson.annotations.SerializedName;
import com.synolor.framework.network.bean.IGsonBean;

public class OssResult implements IGsonBean {
    @SerializedName("bucket")
    private String bucket;
    @SerializedName("key")
    private String key;
    /**
     * storage_id is the only JSON key here that differs from its field name. The other annotations
     * repeat the field name, so parsing would match those keys even without them.
     */
    @SerializedName("storage_id")
    private String storageId;
    @SerializedName("url")
    private String url;

    public String getBucket() {
        return bucket;
    }

    public String getKey() {
        return key;
    }

    public String getStorageId() {
        return storageId;
    }

    public String getUrl() {
        return url;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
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
