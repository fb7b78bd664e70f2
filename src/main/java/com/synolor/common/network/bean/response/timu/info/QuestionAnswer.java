/*
 * Holds the right-answer text for a question and derives choice forms from it by splitting on
 * commas. An answer such as "A,C" yields the choices {"A","C"}, the letters "AC" and the indexes
 * {0,2}. Parcelling writes and reads only that string, and copyEntity builds a new instance
 * holding the same string.
 */
package com.synolor.common.network.bean.response.timu.info;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.synolor.framework.network.bean.IGsonBean;

public class QuestionAnswer implements IGsonBean, Parcelable {
    @SerializedName("rightAnswer")
    private String rightAnswer;

    public QuestionAnswer() {
    }

    protected QuestionAnswer(Parcel in) {
        rightAnswer = in.readString();
    }

    public static final Creator<QuestionAnswer> CREATOR = new Creator<QuestionAnswer>() {
        @Override
        public QuestionAnswer createFromParcel(Parcel in) {
            return new QuestionAnswer(in);
        }

        @Override
        public QuestionAnswer[] newArray(int size) {
            return new QuestionAnswer[size];
        }
    };

    /**
     * Joins the pieces with no separator, so {"A","C"} gives "AC" and an empty array gives an
     * empty string.
     */
    private String stringArray2String(String[] array) {
        String result = "";
        for (String item : array) {
            result += item;
        }
        return result;
    }

    public QuestionAnswer copyEntity() {
        QuestionAnswer entity = new QuestionAnswer();

        entity.setRightAnswer(getRightAnswer());
        return entity;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getRightAnswer() {
        return rightAnswer;
    }

    public String getRightAnswerLetter() {
        return stringArray2String(getRightChoice());
    }

    /**
     * A null or empty answer gives a zero-length array, so getRightAnswerLetter and
     * getRightChoiceIndexs need no null check.
     */
    public String[] getRightChoice() {
        if (TextUtils.isEmpty(rightAnswer)) {
            return new String[0];
        } else {
            return rightAnswer.split(",");
        }
    }

    public int[] getRightChoiceIndexs() {
        String[] choices = getRightChoice();
        int[] indexs = new int[choices.length];
        for (int i = 0; i < indexs.length; i++) {
            // Subtracting 65, the character code of 'A', turns the first letter of each piece into
            // a zero-based index: "C" gives 2.
            indexs[i] = choices[i].charAt(0) - 65;
        }
        return indexs;
    }

    public boolean isRightChoice(String strChoice) {
        if (TextUtils.isEmpty(rightAnswer)) {
            return false;
        }
        // A substring search over the whole answer text, so "B" matches "A,B".
        return rightAnswer.indexOf(strChoice) >= 0;
    }

    public void setRightAnswer(String rightAnswer) {
        this.rightAnswer = rightAnswer;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(rightAnswer);
    }
}
