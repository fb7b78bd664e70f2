/*
 * Models one question in a live round: its number, title and analysis images, choice count, the
 * student's answer and the standard answer as string arrays, a countdown and a status. It is
 * filled from JSON and can travel through an Android Parcel. The letter helpers reduce the answer
 * arrays to one display value and fall back to the ANSWER_NOT_COMMIT or ANSWER_NULL constants.
 * isWrong flags an entry with no title image, and ZhiboDoingExerciseList uses that to mark its
 * list as wrong.
 */
package com.synolor.common.network.bean.response.exercise.liveroom;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.synolor.common.network.bean.response.common.Image;
import com.synolor.common.network.retrofit.CheckInterface;
import com.synolor.framework.network.bean.IGsonBean;

public class TimuEntity implements IGsonBean, Parcelable, CheckInterface {

    /**
     * The letter helpers return these in place of a real answer, so callers can tell the cases
     * apart by comparing with these constants.
     */
    public static final String ANSWER_NOT_COMMIT = "未做";
    public static final String ANSWER_NULL = "空";

    @SerializedName("num")
    private int num;
    @SerializedName("title_img")
    private Image titleImg;
    @SerializedName("choice_num")
    private int choiceNum;
    @SerializedName("my_answer")
    private String[] myAnswer;
    @SerializedName("standard_answer")
    private String[] standardAnswer;
    @SerializedName("analysis_img")
    private Image analysisImg;
    /**
     * Kept as a double, so fractional seconds from countdown_in_secs are preserved.
     */
    @SerializedName("countdown_in_secs")
    private double countDownSecs;
    @SerializedName("status")
    private int status;

    public Image getAnalysisImg() {
        return analysisImg;
    }

    public int getChoiceNum() {
        return choiceNum;
    }

    public double getCountDownSecs() {
        return countDownSecs;
    }

    public String[] getMyAnswer() {
        return myAnswer;
    }

    /**
     * Returns only the first element of myAnswer and ignores any later choices. If that element is
     * missing or empty, status decides: -2 gives ANSWER_NOT_COMMIT, and any other value gives
     * ANSWER_NULL. Example: myAnswer null with status -2 gives ANSWER_NOT_COMMIT; myAnswer {""}
     * with status 0 gives ANSWER_NULL.
     */
    public String getMyAnswerLetter() {
        if (myAnswer != null && myAnswer.length > 0 && !TextUtils.isEmpty(myAnswer[0])) {
            return myAnswer[0];
        } else {
            if (status == -2) {
                return ANSWER_NOT_COMMIT;
            }
            return ANSWER_NULL;
        }
    }

    public int getNum() {
        return num;
    }

    /**
     * Uses the same first-element rule as getMyAnswerLetter but has no status check, so a null,
     * empty or blank standard answer always yields ANSWER_NULL.
     */
    public String getRightAnswerLetter() {
        if (standardAnswer == null || standardAnswer.length <= 0) {
            return ANSWER_NULL;
        }
        if (TextUtils.isEmpty(standardAnswer[0])) {
            return ANSWER_NULL;
        } else {
            return standardAnswer[0];
        }
    }

    public String[] getStandardAnswer() {
        return standardAnswer;
    }

    public int getStatus() {
        return status;
    }

    public Image getTitleImg() {
        return titleImg;
    }

    /**
     * Scans every element of myAnswer, so it also matches choices after the first. Empty elements
     * never match. A null argument never matches either, because equals on a non-empty string
     * returns false for null.
     */
    public boolean isMyAnswer(String answer) {
        if (myAnswer != null && myAnswer.length > 0) {
            for (String answerStr : myAnswer) {
                if (!TextUtils.isEmpty(answerStr) && answerStr.equals(answer)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Looks only at the first element, matching getMyAnswerLetter. So {"", "B"} counts as empty
     * even though a later choice is set.
     */
    public boolean isMyAnswerEmpty() {
        if (myAnswer != null && myAnswer.length > 0) {
            return TextUtils.isEmpty(myAnswer[0]);
        } else {
            return true;
        }
    }

    /**
     * Only the title image is checked. Missing answers or a missing analysis image do not make an
     * entry wrong.
     */
    @Override
    public boolean isWrong() {
        return titleImg == null;
    }

    public void setAnalysisImg(Image analysisImg) {
        this.analysisImg = analysisImg;
    }

    public void setChoiceNum(int choiceNum) {
        this.choiceNum = choiceNum;
    }

    public void setCountDownSecs(double countDownSecs) {
        this.countDownSecs = countDownSecs;
    }

    public void setMyAnswer(String[] myAnswer) {
        this.myAnswer = myAnswer;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setStandardAnswer(String[] standardAnswer) {
        this.standardAnswer = standardAnswer;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitleImg(Image titleImg) {
        this.titleImg = titleImg;
    }

    /**
     * The read order must mirror writeToParcel exactly: int, image, int, two string arrays, image,
     * double, int.
     */
    protected TimuEntity(Parcel in) {
        num = in.readInt();
        titleImg = in.readParcelable(Image.class.getClassLoader());
        choiceNum = in.readInt();
        // createStringArray returns null when a null array was written, so null answer arrays
        // survive the round trip.
        myAnswer = in.createStringArray();
        standardAnswer = in.createStringArray();
        analysisImg = in.readParcelable(Image.class.getClassLoader());
        countDownSecs = in.readDouble();
        status = in.readInt();
    }

    public static final Creator<TimuEntity> CREATOR = new Creator<TimuEntity>() {
        @Override
        public TimuEntity createFromParcel(Parcel in) {
            return new TimuEntity(in);
        }

        @Override
        public TimuEntity[] newArray(int size) {
            return new TimuEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes fields in the order the Parcel constructor reads them. A new field has to go in
        // the same position in both places.
        dest.writeInt(num);
        dest.writeParcelable(titleImg, flags);
        dest.writeInt(choiceNum);
        dest.writeStringArray(myAnswer);
        dest.writeStringArray(standardAnswer);
        dest.writeParcelable(analysisImg, flags);
        dest.writeDouble(countDownSecs);
        dest.writeInt(status);
    }
}
