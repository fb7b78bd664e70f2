/*
 * Groups a question's analysis, answer, content and audio URLs as parsed by Gson. It turns the
 * answer and analysis into the array shapes its helpers return: one whole-text element from the
 * Blank, Jieda and Process helpers, or per-choice index strings for choices. Each helper first
 * checks that the nested object exists and its text is non-empty. Parcelling writes the three
 * nested parcelables and then the URL array, and the constructor reads them back in that order.
 */
package com.synolor.common.network.bean.response.timu.info;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.synolor.framework.network.bean.IGsonBean;

public class TimuInfoEntity implements IGsonBean, Parcelable {
    @SerializedName("questionAnalysis") //题目解析
    private QuestionAnalysis questionAnalysis;
    @SerializedName("questionAnswer")  // 答案
    private QuestionAnswer questionAnswer;
    @SerializedName("questionContent")  // 题面
    private QuestionContent questionContent;
    @SerializedName("audioUrl") //音频
    private String[] audioUrl;

    public TimuInfoEntity() {
    }

    /**
     * Each nested object is read with its own class's loader so the Parcel can instantiate it; any
     * written as null comes back as null.
     */
    protected TimuInfoEntity(Parcel in) {
        questionAnalysis = in.readParcelable(QuestionAnalysis.class.getClassLoader());
        questionAnswer = in.readParcelable(QuestionAnswer.class.getClassLoader());
        questionContent = in.readParcelable(QuestionContent.class.getClassLoader());
        audioUrl = in.createStringArray();
    }

    public static final Creator<TimuInfoEntity> CREATOR = new Creator<TimuInfoEntity>() {
        @Override
        public TimuInfoEntity createFromParcel(Parcel in) {
            return new TimuInfoEntity(in);
        }

        @Override
        public TimuInfoEntity[] newArray(int size) {
            return new TimuInfoEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Replaces a missing URL array with an empty one kept in the field, so the result is never
     * null.
     */
    public String[] getAudioUrl() {
        if (audioUrl == null) {
            audioUrl = new String[0];
        }
        return audioUrl;
    }

    /**
     * Returns null, not an empty array, when there is no answer text. Otherwise it returns the
     * full answer, commas included, as one element.
     */
    public String[] getBlankRightAnswerArray() {
        if (getQuestionAnswer() == null || TextUtils.isEmpty(getQuestionAnswer().getRightAnswer())) {
            return null;
        }
        return new String[]{getQuestionAnswer().getRightAnswer()};
    }

    //将答案字母 A、B、C… 转成索引号 0、1、2…
    public String[] getChoiceRightAnswerNumArray() {
        if (getQuestionAnswer() == null || TextUtils.isEmpty(getQuestionAnswer().getRightAnswer())) {
            // Unlike the Blank and Jieda helpers, this returns an empty array rather than null
            // when no answer exists.
            return new String[0];
        }
        // split returns a new array, so overwriting its elements below leaves the stored answer
        // untouched; "A,C" becomes {"0","2"}.
        String[] rightAnswer = getQuestionAnswer().getRightAnswer().split(",");
        for (int i = 0; i < rightAnswer.length; i++) {
            rightAnswer[i] = String.valueOf(rightAnswer[i].charAt(0) - 65);
        }
        return rightAnswer;
    }

    public String[] getJiedaRightAnswerArray() {
        if (getQuestionAnswer() == null || TextUtils.isEmpty(getQuestionAnswer().getRightAnswer())) {
            return null;
        }
        return new String[]{getQuestionAnswer().getRightAnswer()};
    }

    public String[] getProcessArray() {
        if (getQuestionAnalysis() == null || TextUtils.isEmpty(getQuestionAnalysis().getQuestionProcess())) {
            return null;
        }
        return new String[]{getQuestionAnalysis().getQuestionProcess()};
    }

    public QuestionAnalysis getQuestionAnalysis() {
        return questionAnalysis;
    }

    public QuestionAnswer getQuestionAnswer() {
        return questionAnswer;
    }

    public QuestionContent getQuestionContent() {
        return questionContent;
    }

    public void setAudioUrl(String[] audioUrl) {
        this.audioUrl = audioUrl;
    }

    public void setQuestionAnalysis(QuestionAnalysis questionAnalysis) {
        this.questionAnalysis = questionAnalysis;
    }

    public void setQuestionAnswer(QuestionAnswer questionAnswer) {
        this.questionAnswer = questionAnswer;
    }

    public void setQuestionContent(QuestionContent questionContent) {
        this.questionContent = questionContent;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(questionAnalysis, flags);
        dest.writeParcelable(questionAnswer, flags);
        dest.writeParcelable(questionContent, flags);
        dest.writeStringArray(audioUrl);
    }
}
