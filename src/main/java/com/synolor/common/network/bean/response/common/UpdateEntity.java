/*
 * Carries the server's update prompt: an int prompt type and an H5 link, read from the keys
 * promptType and h5Link.
 */
package com.synolor.common.network.bean.response.common;

import com.google.gson.annotations.SerializedName;
import com.synolor.framework.network.bean.IGsonBean;

/**
 * @Description ClassName UpdateEntity
 * <p>
 * 更新bean
 */
public class UpdateEntity implements IGsonBean {

    /**
     * 更新类型
     */
    @SerializedName(value = "promptType")
    private int promptType;
    /**
     * h5链接
     */
    @SerializedName(value = "h5Link")
    private String h5Link;

    public String getH5Link() {
        return h5Link;
    }

    /**
     * Returns 0 when promptType is missing from the JSON, since the field is a primitive int.
     */
    public int getPromptType() {
        return promptType;
    }

    public void setH5Link(String h5Link) {
        this.h5Link = h5Link;
    }

    public void setPromptType(int promptType) {
        this.promptType = promptType;
    }
}
