/*
 * Holds four template strings for a question, read by Gson from the JSON keys answer, option,
 * stem_option and stem. The class has getters only and no setters.
 */
package com.synolor.common.network.bean.response.homework.list.paper;

import com.google.gson.annotations.SerializedName;
import com.synolor.framework.network.bean.IGsonBean;

public class TemplateEntity implements IGsonBean {
    @SerializedName("answer")
    private String mAnswerTemplate;

    @SerializedName("option")
    private String mOptionTemplate;

    @SerializedName("stem_option")
    private String mStemOptionTemplate;

    @SerializedName("stem")
    private String mStemTemplate;

    public String getAnswerTemplate() {
        return mAnswerTemplate;
    }

    public String getOptionTemplate() {
        return mOptionTemplate;
    }

    public String getStemOptionTemplate() {
        return mStemOptionTemplate;
    }

    public String getStemTemplate() {
        return mStemTemplate;
    }
}
