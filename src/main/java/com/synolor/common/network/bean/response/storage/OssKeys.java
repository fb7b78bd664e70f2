/*
 * Gson-mapped response carrying a bucket name, a host and a list of ObjectKeyItem entries read
 * from object_keys. A caller reads the bucket and host once, then walks the list to get each
 * entry's key, storage id and callback body.
 */
package com.synolor.common.network.bean.response.storage;

import com.google.gson.annotations.SerializedName;
import com.synolor.framework.network.bean.IGsonBean;

import java.util.ArrayList;

public class OssKeys implements IGsonBean {

    @SerializedName(value = "bucket")
    private String bucket;

    @SerializedName(value = "host")
    private String host;

    /**
     * Gson leaves this null, not empty, when object_keys is absent from the JSON, because the
     * field has no initializer; check it before iterating.
     */
    @SerializedName(value = "object_keys")
    private ArrayList<ObjectKeyItem> objectKeyItemList;

    public String getBucket() {
        return bucket;
    }

    public String getHost() {
        return host;
    }

    public ArrayList<ObjectKeyItem> getObjectKeyItemList() {
        return objectKeyItemList;
    }

    public void setBucket(final String bucket) {
        this.bucket = bucket;
    }

    public void setHost(final String host) {
        this.host = host;
    }

    public void setObjectKeyItemList(final ArrayList<ObjectKeyItem> objectKeyItemList) {
        this.objectKeyItemList = objectKeyItemList;
    }
}
