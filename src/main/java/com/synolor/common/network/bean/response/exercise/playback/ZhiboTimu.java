/*
 * Represents one live question inside a ZhiboRound: its number, title and analysis images, the
 * user's answer and the standard answer as string arrays, a choice count and a status. Gson fills
 * it from JSON, and it is copied through a Parcel in a fixed field order. getMyAnswerLetter and
 * getRightAnswerLetter read only the first array element and fall back to the placeholder "空".
 * isMyAnswerEmpty applies the same emptiness test. isWrong checks only the title image, and
 * ZhiboRound.isWrong depends on that check.
 */
package com.synolor.common.network.bean.response.exercise.playback;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.synolor.common.network.bean.response.common.Image;
import com.synolor.common.network.retrofit.CheckInterface;
import com.synolor.framework.network.bean.IGsonBean;

// 直播题目
public class ZhiboTimu implements IGsonBean, CheckInterface, Parcelable {

    @SerializedName("num")
    private int mNum;

    @SerializedName("title_img")
    private Image mTitleImg;

    @SerializedName("analysis_img")
    private Image mAnalysisImg;

    @SerializedName("my_answer")
    private String[] mMyAnswer;

    @SerializedName("answer")
    private String[] mStandardAnswer;

    @SerializedName("choice_num")
    private int mChoiceNum;

    @SerializedName("status")
    private int mStatus;

    /**
     * Seven reads in writeToParcel's order: int, two Images, two string arrays, two ints; the
     * Image class loader resolves the nested creators.
     */
    protected ZhiboTimu(Parcel in) {
        mNum = in.readInt();
        mTitleImg = in.readParcelable(Image.class.getClassLoader());
        mAnalysisImg = in.readParcelable(Image.class.getClassLoader());
        mMyAnswer = in.createStringArray();
        mStandardAnswer = in.createStringArray();
        mChoiceNum = in.readInt();
        mStatus = in.readInt();
    }

    public static final Creator<ZhiboTimu> CREATOR = new Creator<ZhiboTimu>() {
        @Override
        public ZhiboTimu createFromParcel(Parcel in) {
            return new ZhiboTimu(in);
        }

        @Override
        public ZhiboTimu[] newArray(int size) {
            return new ZhiboTimu[size];
        }
    };

    public Image getAnalysisImg() {
        return mAnalysisImg;
    }

    public int getChoiceNum() {
        return mChoiceNum;
    }

    public String[] getMyAnswer() {
        return mMyAnswer;
    }

    /**
     * Only the first element counts, so {"B","C"} gives "B". A null array, an empty array or an
     * empty first string all give "空".
     */
    public String getMyAnswerLetter() {
        if (mMyAnswer != null && mMyAnswer.length > 0 && !TextUtils.isEmpty(mMyAnswer[0])) {
            return mMyAnswer[0];
        }
        return "空";
    }

    public int getNum() {
        return mNum;
    }

    /**
     * 获取正确答案的信息
     */
    public String getRightAnswerLetter() {
        // Uses the same first-element rule as getMyAnswerLetter, applied to mStandardAnswer, so
        // {"A"} gives "A" and null gives "空".
        if (mStandardAnswer != null && mStandardAnswer.length > 0 && !TextUtils.isEmpty(mStandardAnswer[0])) {
            return mStandardAnswer[0];
        }
        return "空";
    }

    public String[] getStandardAnswer() {
        return mStandardAnswer;
    }

    public int getStatus() {
        return mStatus;
    }

    public Image getTitleImg() {
        return mTitleImg;
    }

    /**
     * True in exactly the cases where getMyAnswerLetter falls back to the placeholder: null array,
     * zero length, or empty first string.
     */
    public boolean isMyAnswerEmpty() {
        if (mMyAnswer == null || mMyAnswer.length <= 0 || TextUtils.isEmpty(mMyAnswer[0])) {
            return true;
        }
        return false;
    }

    public void setAnalysisImg(Image analysisImg) {
        this.mAnalysisImg = analysisImg;
    }

    public void setChoiceNum(int choiceNum) {
        this.mChoiceNum = choiceNum;
    }

    public void setMyAnswer(String[] myAnswer) {
        this.mMyAnswer = myAnswer;
    }

    public void setNum(int num) {
        this.mNum = num;
    }

    public void setStandardAnswer(String[] standardAnswer) {
        this.mStandardAnswer = standardAnswer;
    }

    public void setStatus(int status) {
        this.mStatus = status;
    }

    public void setTitleImg(Image titleImg) {
        this.mTitleImg = titleImg;
    }

    /**
     * A missing title image is the only condition that marks the item wrong; null answers or a
     * null analysis image still pass.
     */
    @Override
    public boolean isWrong() {
        if (mTitleImg == null)
            return true;
        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeStringArray writes a null array as a null marker, and createStringArray reads it back
     * as null, so null answers survive the round trip.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(mNum);
        parcel.writeParcelable(mTitleImg, i);
        parcel.writeParcelable(mAnalysisImg, i);
        parcel.writeStringArray(mMyAnswer);
        parcel.writeStringArray(mStandardAnswer);
        parcel.writeInt(mChoiceNum);
        parcel.writeInt(mStatus);
    }
}
