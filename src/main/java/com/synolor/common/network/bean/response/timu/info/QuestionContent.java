/*
 * Holds a question's title and option strings from the JSON response, with Parcelable support and
 * a copy method that produces an independent instance. The option getter never returns null
 * because it replaces a missing array with an empty one in the field, and copyEntity relies on
 * that getter.
 */
package com.synolor.common.network.bean.response.timu.info;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.synolor.framework.network.bean.IGsonBean;

public class QuestionContent implements IGsonBean, Parcelable {
    @SerializedName("questionTitle") // 题目
    private String questionTitle;
    @SerializedName("questionOption")  // 选项
    private String[] questionOption;

    public QuestionContent() {
    }

    /**
     * Options are read before the title, matching writeToParcel. A null array written there reads
     * back as null and becomes an empty array on the first getQuestionOption call.
     */
    protected QuestionContent(Parcel in) {
        questionOption = in.createStringArray();
        questionTitle = in.readString();
    }

    public static final Creator<QuestionContent> CREATOR = new Creator<QuestionContent>() {
        @Override
        public QuestionContent createFromParcel(Parcel in) {
            return new QuestionContent(in);
        }

        @Override
        public QuestionContent[] newArray(int size) {
            return new QuestionContent[size];
        }
    };

    /**
     * Gives the copy its own array of the same length and copies each element, so replacing an
     * option in one object leaves the other unchanged. With no options, the copy gets an empty
     * array, and the source field is set to empty as a side effect of the getter.
     */
    public QuestionContent copyEntity() {
        QuestionContent questionContent = new QuestionContent();

        questionContent.setQuestionTitle(getQuestionTitle());
        if (getQuestionOption() != null) {
            questionContent.setQuestionOption(new String[getQuestionOption().length]);
            for (int i = 0; i < questionContent.getQuestionOption().length; i++) {
                questionContent.getQuestionOption()[i] = getQuestionOption()[i];
            }
        }

        return questionContent;
    }

    @Override
    public int describeContents() {
        return 0;
    }


    public String[] getQuestionOption() {
        if (questionOption == null) {
            questionOption = new String[0];
        }
        return questionOption;
    }

    public String getQuestionTitle() {
        return questionTitle;
    }

    public void setQuestionOption(String[] questionOption) {
        this.questionOption = questionOption;
    }

    public void setQuestionTitle(String questionTitle) {
        this.questionTitle = questionTitle;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringArray(questionOption);
        dest.writeString(questionTitle);
    }
}
