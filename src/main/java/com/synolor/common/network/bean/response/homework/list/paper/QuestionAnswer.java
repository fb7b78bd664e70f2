/*
 * Models the grading result of one question: the student's answer and the correct answer as
 * comma-separated choice strings, a rightFlag status, an accuracy ratio and split answer pictures.
 * Choice helpers split those strings into letter arrays and join them for display. addMyChoice and
 * removeMyChoice edit studentAnswer in place, which changes what getMyChoice and isMyChoice return
 * afterwards. The object is built by Gson or from a Parcel, and the Parcel constructor must mirror
 * writeToParcel field by field.
 */
package com.synolor.common.network.bean.response.homework.list.paper;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.math.BigDecimal;

import com.google.gson.annotations.SerializedName;
import com.synolor.common.network.retrofit.CheckInterface;
import com.synolor.framework.network.bean.IGsonBean;

public class QuestionAnswer implements IGsonBean, CheckInterface, Parcelable {

    /**
     * These are the values of rightFlag. isRight and isHalfRight test for 1 and 2, and
     * getKttMyAnswerLetter uses -2 to tell an answer never submitted from one submitted empty.
     */
    public static final int ANSWER_RIGHT = 1;
    public static final int ANSWER_HALF_RIGHT = 2;
    public static final int ANSWER_WRONG = 0;
    public static final int ANSWER_NULL_COMMITED = -1;
    public static final int ANSWER_NOT_COMMITED = -2;

    //正确率
    @SerializedName("accuracy")
    private double accuracy = -1;
    @SerializedName("rightFlag")
    private int rightFlag;
    @SerializedName("rightAnswer")
    private String rightAnswer;
    @SerializedName("studentAnswer")
    private String studentAnswer;
    @SerializedName("studentSpiltPic")
    private String[] studentSpiltPic;

    public QuestionAnswer() {
    }

    public double getAccuracy() {
        return accuracy;
    }

    // 正确率为负时返回 -%
    public String getAccuracyString() {
        // A negative value is the -1 default, which stays when the JSON has no accuracy because
        // Gson runs the public no-arg constructor. Other values go through BigDecimal.valueOf,
        // which uses the double's decimal string, so 0.29 becomes exactly 29, where 0.29 * 100
        // cast to int would give 28.
        if (accuracy < 0) {
            return "-%";
        }
        // The decimal value is truncated, so 0.857 gives "85%" and 1.0 gives "100%".
        return BigDecimal.valueOf(accuracy).movePointRight(2).intValue() + "%";
    }

    public int getRightFlag() {
        return rightFlag;
    }

    public String getRightAnswer() {
        return rightAnswer;
    }

    /**
     * Joins the correct choices without separators, so "A,C" gives "AC" and an empty rightAnswer
     * gives an empty string.
     */
    public String getRightAnswerLetter() {
        String[] rightLetters = getRightChoice();
        return stringArray2String(rightLetters);
    }

    public String getStudentAnswer() {
        return studentAnswer;
    }

    public String[] getStudentSpiltPic() {
        // A null array is replaced and stored, so later calls and writeToParcel see the same empty
        // array.
        if (studentSpiltPic == null) {
            studentSpiltPic = new String[0];
        }
        return studentSpiltPic;
    }

    public String getKttMyAnswerLetter() {
        String[] myChoices = getMyChoice();
        // With no chosen letters, only rightFlag -2 yields "未做"; every other flag, including -1,
        // yields "空".
        if (myChoices.length <= 0) {
            if (rightFlag == ANSWER_NOT_COMMITED) {
                return "未做";
            } else {
                return "空";
            }
        } else {
            return stringArray2String(myChoices);
        }
    }

    private String stringArray2String(String[] arr) {
        String str = "";
        for (String letter : arr) {
            str += letter;
        }
        return str;
    }

    /**
     * Splits on commas and String.split drops trailing empty entries, so "A,B," gives [A, B]. Null
     * or empty input gives a zero-length array rather than [""].
     */
    public String[] getRightChoice() {
        if (TextUtils.isEmpty(rightAnswer)) {
            return new String[0];
        }
        return rightAnswer.split(",");
    }

    /**
     * Same splitting as getRightChoice, applied to studentAnswer.
     */
    public String[] getMyChoice() {
        if (TextUtils.isEmpty(studentAnswer)) {
            return new String[0];
        }
        return studentAnswer.split(",");
    }

    public boolean isMyChoice(String letter) {
        if (TextUtils.isEmpty(studentAnswer)) {
            return false;
        }
        // Tests for the letter anywhere in the raw string, not for a whole comma-separated entry,
        // so "B" also matches "AB".
        return studentAnswer.indexOf(letter) >= 0;
    }

    public boolean isRightChoice(String letter) {
        if (TextUtils.isEmpty(rightAnswer)) {
            return false;
        }
        return rightAnswer.indexOf(letter) >= 0;
    }

    public boolean isRight() {
        return rightFlag == ANSWER_RIGHT;
    }

    public boolean isHalfRight() {
        return rightFlag == ANSWER_HALF_RIGHT;
    }

    public void removeMyChoice(String letterRemove) {
        if (TextUtils.isEmpty(letterRemove)) {
            return;
        }
        // Rebuilds studentAnswer from every entry not equal to the letter, dropping all copies:
        // "A,B,C" minus "B" gives "A,C", and a null answer becomes an empty string.
        String[] letters = getMyChoice();
        studentAnswer = "";
        for (String letter : letters) {
            if (!letter.equals(letterRemove)) {
                if (studentAnswer.length() > 0) {
                    studentAnswer = studentAnswer + "," + letter;
                } else {
                    studentAnswer = studentAnswer + letter;
                }
            }
        }
    }

    public void addMyChoice(String letterAdd) {
        if (TextUtils.isEmpty(letterAdd)) {
            return;
        }
        // isMyChoice checks by substring, so a letter already contained in the answer text is not
        // added again.
        if (isMyChoice(letterAdd)) {
            return;
        }
        // Copies the entries that sort before the new letter, inserts it, then copies the rest.
        // For "A,C" plus "B", the loop breaks at index 1 (C), giving "A,B,C". Order follows
        // String.compareTo, so the result stays sorted only if the input was.
        String[] letters = getMyChoice();
        studentAnswer = "";
        int i = 0;
        for (i = 0; i < letters.length; i++) {
            if (letters[i].compareTo(letterAdd) >= 0) {
                break;
            }
            if (studentAnswer.length() > 0) {
                studentAnswer = studentAnswer + "," + letters[i];
            } else {
                studentAnswer = studentAnswer + letters[i];
            }
        }
        if (studentAnswer.length() > 0) {
            studentAnswer = studentAnswer + "," + letterAdd;
        } else {
            studentAnswer = studentAnswer + letterAdd;
        }
        for (; i < letters.length; i++) {
            if (studentAnswer.length() > 0) {
                studentAnswer = studentAnswer + "," + letters[i];
            } else {
                studentAnswer = studentAnswer + letters[i];
            }
        }
    }

    public void setRightFlag(int rightFlag) {
        this.rightFlag = rightFlag;
    }

    public void setRightAnswer(String rightAnswer) {
        this.rightAnswer = rightAnswer;
    }

    public void setStudentAnswer(String studentAnswer) {
        this.studentAnswer = studentAnswer;
    }

    @Override
    public boolean isWrong() {
        return false;
    }

    /**
     * Reads a double, an int, two strings and a string array, in the order writeToParcel writes
     * them.
     */
    protected QuestionAnswer(Parcel in) {
        accuracy = in.readDouble();
        rightFlag = in.readInt();
        rightAnswer = in.readString();
        studentAnswer = in.readString();
        studentSpiltPic = in.createStringArray();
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeDouble(accuracy);
        parcel.writeInt(rightFlag);
        parcel.writeString(rightAnswer);
        parcel.writeString(studentAnswer);
        parcel.writeStringArray(studentSpiltPic);
    }

    public void setAccuracy(double accuracy) {
        this.accuracy = accuracy;
    }

    public void setStudentSpiltPic(String[] studentSpiltPic) {
        this.studentSpiltPic = studentSpiltPic;
    }
}
