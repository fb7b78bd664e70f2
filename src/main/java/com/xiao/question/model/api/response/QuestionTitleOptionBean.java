/*
 * Holds a question's title, read from the key questionTitleWithoutOption, and its option strings
 * from optionList.
 */
package com.xiao.question.model.api.response;

import com.google.gson.annotations.SerializedName;
import com.synolor.framework.network.bean.IGsonBean;

public class QuestionTitleOptionBean implements IGsonBean {

    @SerializedName(value="optionList")
    private String[] optionList;

    @SerializedName(value="questionTitleWithoutOption")
    private String questionTitle;

    public String[] getOptionList() {
        // A missing optionList becomes an empty array that is stored on first read, so callers see
        // zero options rather than null; the title has no such default.
        if(optionList == null) {
            optionList = new String[0];
        }
        return optionList;
    }

    public String getQuestionTitle() {
        return questionTitle;
    }

    public void setOptionList(String[] optionList) {
        this.optionList = optionList;
    }

    public void setQuestionTitle(String questionTitle) {
        this.questionTitle = questionTitle;
    }
}
