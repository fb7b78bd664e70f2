/*
 * Wraps the single template string read from the JSON key template, which getTemplate returns
 * unchanged.
 */
package com.synolor.common.network.bean.response.homework.list.paper;

import com.google.gson.annotations.SerializedName;
import com.synolor.framework.network.bean.IGsonBean;

public class TemplateFull implements IGsonBean {
    @SerializedName("template")
    private String template;

    public String getTemplate() {
        return template;
    }
}
