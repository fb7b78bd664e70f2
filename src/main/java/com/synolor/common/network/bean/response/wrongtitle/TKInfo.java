/*
 * Holds a translated question text and three string lists: options, solution process translations
 * and answer translations. Gson reads them from JSON, and they are carried across a Parcel. The
 * three list getters create an empty list in place of null, so callers can read sizes and loop
 * without null checks. isWrong always returns false, so none of these values is checked.
 */
package com.synolor.common.network.bean.response.wrongtitle;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.synolor.common.network.retrofit.CheckInterface;
import com.synolor.framework.network.bean.IGsonBean;

import java.util.ArrayList;

public class TKInfo implements IGsonBean, Parcelable, CheckInterface {
    @SerializedName("questionContentTranslate")
    private String questionContentTranslate;
    @SerializedName("optionList")
    private ArrayList<String> optionList;
    @SerializedName("solutionProcessTranslateList")
    private ArrayList<String> solutionProcessTranslateList;
    @SerializedName("answerTranslateList")
    private ArrayList<String> answerTranslateList;

    /**
     * Reads the string and then the three lists in the order writeToParcel writes them.
     * createStringArrayList returns null for a list that was written as null, and the getters
     * later replace that null.
     */
    protected TKInfo(Parcel in) {
        questionContentTranslate = in.readString();
        optionList = in.createStringArrayList();
        solutionProcessTranslateList = in.createStringArrayList();
        answerTranslateList = in.createStringArrayList();
    }

    @Override
    public boolean isWrong() {
        return  false;
    }

    public static final Creator<TKInfo> CREATOR = new Creator<TKInfo>() {
        @Override
        public TKInfo createFromParcel(Parcel in) {
            return new TKInfo(in);
        }

        @Override
        public TKInfo[] newArray(int size) {
            return new TKInfo[size];
        }
    };

    public String getQuestionContentTranslate() {
        return questionContentTranslate;
    }

    public void setQuestionContentTranslate(String questionContentTranslate) {
        this.questionContentTranslate = questionContentTranslate;
    }

    /**
     * Stores the new empty list in the field, so later additions to it are kept and a later
     * writeToParcel writes an empty list instead of null.
     */
    public ArrayList<String> getOptionList() {
        if (optionList == null) {
            optionList = new ArrayList<>();
        }
        return optionList;
    }

    public void setOptionList(ArrayList<String> optionList) {
        this.optionList = optionList;
    }

    public ArrayList<String> getSolutionProcessTranslateList() {
        if (solutionProcessTranslateList == null) {
            solutionProcessTranslateList = new ArrayList<>();
        }
        return solutionProcessTranslateList;
    }

    public void setSolutionProcessTranslateList(ArrayList<String> solutionProcessTranslateList) {
        this.solutionProcessTranslateList = solutionProcessTranslateList;
    }

    public ArrayList<String> getAnswerTranslateList() {
        if (answerTranslateList == null) {
            answerTranslateList = new ArrayList<>();
        }
        return answerTranslateList;
    }

    public void setAnswerTranslateList(ArrayList<String> answerTranslateList) {
        this.answerTranslateList = answerTranslateList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the raw fields, not the getters' results, so a list that was never read may still
        // go out as null.
        dest.writeString(questionContentTranslate);
        dest.writeStringList(optionList);
        dest.writeStringList(solutionProcessTranslateList);
        dest.writeStringList(answerTranslateList);
    }
}
