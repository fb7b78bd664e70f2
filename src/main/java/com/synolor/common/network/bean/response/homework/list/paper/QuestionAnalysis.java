/*
 * Holds three text blocks of analysis for one question. Gson fills them from JSON, and the object
 * passes between Android components as a Parcelable through CREATOR and writeToParcel. The Parcel
 * constructor and writeToParcel must read and write the same three strings in the same order, and
 * isWrong never flags the object.
 */
package com.synolor.common.network.bean.response.homework.list.paper;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.synolor.common.network.retrofit.CheckInterface;
import com.synolor.framework.network.bean.IGsonBean;

public class QuestionAnalysis implements IGsonBean, CheckInterface, Parcelable {
    // 精练讲解见题干->题目解析
    @SerializedName("questionProcess")
    private String questionProcess;
    // 精练思路
    @SerializedName("questionThought")
    private String questionThought;
    // 巅峰讲解
    private String questionExplain;

    /**
     * Reads in exactly the order writeToParcel writes: process, thought, explain. Reordering
     * either side swaps the fields after a parcel round trip.
     */
    protected QuestionAnalysis(Parcel in) {
        questionProcess = in.readString();
        questionThought = in.readString();
        questionExplain = in.readString();
    }

    @Override
    public boolean isWrong() {
        // No field is checked, so an analysis with all three strings null still counts as not
        // wrong.
        return false;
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

    public String getQuestionProcess() {
        return questionProcess;
    }

    public void setQuestionProcess(String questionProcess) {
        this.questionProcess = questionProcess;
    }

    public String getQuestionThought() {
        return questionThought;
    }

    public String getQuestionExplain() {
        return questionExplain;
    }

    public void setQuestionExplain(String questionExplain) {
        this.questionExplain = questionExplain;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(questionProcess);
        parcel.writeString(questionThought);
        parcel.writeString(questionExplain);
    }
}
