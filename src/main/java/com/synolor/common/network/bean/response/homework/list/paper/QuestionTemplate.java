/*
 * Pairs a default template set with a full template, and both are required: isWrong is true when
 * either is missing from the JSON.
 */
package com.synolor.common.network.bean.response.homework.list.paper;

import com.google.gson.annotations.SerializedName;
import com.synolor.common.network.retrofit.CheckInterface;
import com.synolor.framework.network.bean.IGsonBean;

public class QuestionTemplate implements IGsonBean, CheckInterface {

    @SerializedName("template_default")
    private TemplateEntity mDefaultTemplate;

    @SerializedName("template_full")
    private TemplateFull mTemplateFull;

    public TemplateEntity getDefaultTemplate() {
        return mDefaultTemplate;
    }

    public TemplateFull getTemplateFull() {
        return mTemplateFull;
    }

    @Override
    public boolean isWrong() {
        return mDefaultTemplate == null || mTemplateFull == null ? true : false;
    }

    public String getTemplateFullString() {
        // Dereferences the full template, so it expects isWrong to have returned false first.
        return getTemplateFull().getTemplate();
    }
}
