/*
 * Holds one offline H5 package configuration that Gson fills from the JSON keys named in each
 * @SerializedName: package version, online web host, two comma-separated regex lists, package
 * download URL and md5, a file count and an online flag. The two array getters turn the regex
 * strings into String arrays. Both give an empty array rather than null when the source string is
 * null or empty. isOnline turns the nullable online flag into a plain boolean, reading a missing
 * value as true. The setters let a configuration be built or changed in code without JSON.
 */
package com.synolor.common.network.bean.response.localh5;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.synolor.framework.network.bean.IGsonBean;

/**
 * 离线包配置
 */
public class LocalH5Config implements IGsonBean {

    /**
     * h5离线包版本
     */
    @SerializedName("versionCode")
    private int versionCode;
    /**
     * 线上web地址
     */
    @SerializedName("h5Host")
    private String h5Host;
    /**
     * 正则表达式，逗号分隔
     */
    @SerializedName("androidRegexList")
    private String androidRegexList;
    /**
     * 正则表达式，逗号分隔
     */
    @SerializedName("h5RegexList")
    private String h5RegexList;
    /**
     * 离线包下载地址
     */
    @SerializedName("offlinePackageUrl")
    private String offlinePackageUrl;
    /**
     * 离线包md5
     */
    @SerializedName("offlinePackageMd5")
    private String offlinePackageMd5;
    /**
     * Stored and returned as parsed; no method here reads or checks it, and a missing key leaves
     * it 0.
     */
    @SerializedName("unZipFileNum")
    private int unZipFileNum;
    /**
     * 未下发时视为 true
     */
    @SerializedName("online")
    private Boolean online;

    public String getAndroidRegexList() {
        return androidRegexList;
    }

    public String getH5Host() {
        return h5Host;
    }

    /**
     * Splits on bare commas with no trimming, and Java's split drops trailing empty pieces. For
     * example, "a, b,,c," gives ["a", " b", "", "c"].
     */
    public String[] getH5RegexArray() {
        if (TextUtils.isEmpty(getH5RegexList())) {
            return new String[0];
        }
        return getH5RegexList().split(",");
    }

    public String getH5RegexList() {
        return h5RegexList;
    }

    public String getOfflinePackageMd5() {
        return offlinePackageMd5;
    }

    public String getOfflinePackageUrl() {
        return offlinePackageUrl;
    }

    public Boolean getOnline() {
        return online;
    }

    /**
     * Same splitting rules as getH5RegexArray, applied to androidRegexList. A null or empty list
     * yields a zero-length array, so callers can loop without a null check.
     */
    public String[] getRegexArray() {
        if (TextUtils.isEmpty(getAndroidRegexList())) {
            return new String[0];
        }
        return getAndroidRegexList().split(",");
    }

    public int getUnZipFileNum() {
        return unZipFileNum;
    }

    public int getVersionCode() {
        return versionCode;
    }

    /**
     * The null check must come before the return, because unboxing a null Boolean would throw. An
     * explicit false from the server is the only case that gives false.
     */
    public boolean isOnline() {
        if (getOnline() == null) {
            return true;
        }
        return online;
    }

    public void setAndroidRegexList(String androidRegexList) {
        this.androidRegexList = androidRegexList;
    }

    public void setH5Host(String h5Host) {
        this.h5Host = h5Host;
    }

    public void setH5RegexList(String h5RegexList) {
        this.h5RegexList = h5RegexList;
    }

    public void setOfflinePackageMd5(String offlinePackageMd5) {
        this.offlinePackageMd5 = offlinePackageMd5;
    }

    public void setOfflinePackageUrl(String offlinePackageUrl) {
        this.offlinePackageUrl = offlinePackageUrl;
    }

    public void setOnline(Boolean online) {
        this.online = online;
    }

    public void setUnZipFileNum(int unZipFileNum) {
        this.unZipFileNum = unZipFileNum;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }
}
