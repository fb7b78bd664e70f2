/*
 * Carries a question's title and its option texts, read from JSON by Gson and sent between Android
 * components as a Parcelable. The Parcel constructor must read the option array and then the
 * title, matching writeToParcel.
 */
package com.synolor.common.network.bean.response.homework.list.paper;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.synolor.common.network.retrofit.CheckInterface;
import com.synolor.framework.network.bean.IGsonBean;

public class QuestionContent implements IGsonBean, CheckInterface, Parcelable {
    //选项
    @SerializedName("questionOption")
    private String[] questionOption;
    //题目标题
    @SerializedName("questionTitle")
    private String questionTitle;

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

    @Override
    public boolean isWrong() {
        // Neither field is checked, so missing options or a missing title never mark the content
        // as wrong.
        return false;
    }

    public String[] getQuestionOption() {
        // A null option array is replaced by a stored empty one. Callers can loop over the result
        // without a null check, and later parcelling writes that empty array.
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
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeStringArray(questionOption);
        parcel.writeString(questionTitle);
    }
}
