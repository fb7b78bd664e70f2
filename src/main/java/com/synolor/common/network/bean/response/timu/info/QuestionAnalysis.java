/*
 * Wraps a single question-process string from the JSON response, parcelled as one string and
 * copyable into a fresh instance. TimuInfoEntity turns this string into a one-element array in
 * getProcessArray.
 */
package com.synolor.common.network.bean.response.timu.info;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.synolor.framework.network.bean.IGsonBean;

public class QuestionAnalysis implements IGsonBean, Parcelable {
    @SerializedName("questionProcess")
    private String questionProcess;

    public QuestionAnalysis() {
    }

    protected QuestionAnalysis(Parcel in) {
        // A null string written by writeToParcel reads back as null.
        questionProcess = in.readString();
    }

    public static final Creator<QuestionAnalysis> CREATOR = new Creator<QuestionAnalysis>() {
        @Override
        public QuestionAnalysis createFromParcel(Parcel in) {
            return new QuestionAnalysis(in);
        }

        @Override
        public QuestionAnalysis[] newArray(int size) {
            return new QuestionAnalysis[size];
        }
    };

    /**
     * The new instance shares the same string reference. Because Java strings are immutable, a
     * later setQuestionProcess on either object does not affect the other.
     */
    public QuestionAnalysis copyEntity() {
        QuestionAnalysis entity = new QuestionAnalysis();

        entity.setQuestionProcess(getQuestionProcess());
        return entity;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getQuestionProcess() {
        return questionProcess;
    }

    public void setQuestionProcess(String questionProcess) {
        this.questionProcess = questionProcess;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(questionProcess);
    }
}
