/*
 * Pairs a question id with a QuestionAnswer as one item of a TikuRound, filled by Gson and carried
 * in a Parcel. isWrong flags the item when it lacks an id or answer, or when the answer fails its
 * own check, and TikuRound.isWrong relies on this result.
 */
package com.synolor.common.network.bean.response.exercise.playback;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.synolor.common.network.bean.response.homework.list.paper.QuestionAnswer;
import com.synolor.common.network.retrofit.CheckInterface;
import com.synolor.framework.network.bean.IGsonBean;

// 题库题目
public class TikuTimu implements IGsonBean, CheckInterface, Parcelable {

    @SerializedName("questionId")
    private String mQuestionId;

    @SerializedName("questionAnswer")
    private QuestionAnswer mQuestionAnswer;

    /**
     * Reads the string before the nested Parcelable, the same order writeToParcel uses.
     * QuestionAnswer's class loader lets the Parcel find that type's creator.
     */
    protected TikuTimu(Parcel in) {
        mQuestionId = in.readString();
        mQuestionAnswer = in.readParcelable(QuestionAnswer.class.getClassLoader());
    }

    public static final Creator<TikuTimu> CREATOR = new Creator<TikuTimu>() {
        @Override
        public TikuTimu createFromParcel(Parcel in) {
            return new TikuTimu(in);
        }

        @Override
        public TikuTimu[] newArray(int size) {
            return new TikuTimu[size];
        }
    };

    public QuestionAnswer getQuestionAnswer() {
        return mQuestionAnswer;
    }

    public String getQuestionId() {
        return mQuestionId;
    }
    public void setQuestionAnswer(QuestionAnswer questionAnswer) {
        this.mQuestionAnswer = questionAnswer;
    }

    public void setQuestionId(String questionId) {
        this.mQuestionId = questionId;
    }

    /**
     * An empty or null id returns true whatever the answer holds. Because of short-circuiting,
     * mQuestionAnswer.isWrong runs only when the answer is non-null.
     */
    @Override
    public boolean isWrong() {
        if(TextUtils.isEmpty(mQuestionId) || mQuestionAnswer == null || mQuestionAnswer.isWrong())
            return true;
        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(mQuestionId);
        parcel.writeParcelable(mQuestionAnswer, i);
    }
}
