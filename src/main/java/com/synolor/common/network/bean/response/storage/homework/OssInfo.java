/*
 * Gson-mapped response with a bucket, a host and a list of OssKey entries read from object_keys.
 * It has the same JSON shape as OssKeys in the parent package, but its items are OssKey, which
 * also carries a URL.
 */
package com.synolor.common.network.bean.response.storage.homework;

import com.google.gson.annotations.SerializedName;
import com.synolor.framework.network.bean.IGsonBean;

import java.util.ArrayList;

public class OssInfo implements IGsonBean {
    @SerializedName("bucket")
    private String bucket;
    @SerializedName("host")
    private String host;
    /**
     * This stays null when object_keys is absent from the JSON, since the field has no
     * initializer.
     */
    @SerializedName("object_keys")
    private ArrayList<OssKey> ossKeyArrayList;

    public String getBucket() {
        return bucket;
    }

    public String getHost() {
        return host;
    }

    public ArrayList<OssKey> getOssKeyArrayList() {
        return ossKeyArrayList;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setOssKeyArrayList(ArrayList<OssKey> ossKeyArrayList) {
        this.ossKeyArrayList = ossKeyArrayList;
    }
}
