/*
 * Keeps one question's answer state: ids, answer type, answer strings, a match flag, a result
 * flag, two positions, a group name and per-picture upload states. The answer type, checked
 * through AnswerType, decides how the answer list is read. Entries are either joined with commas
 * or turned into indexes from their first character, while blank and match answers use the first
 * entry. Match answers also depend on the matchAnswered flag. Instances pass between Android
 * components as a Parcelable, so the Parcel constructor and writeToParcel must keep the same field
 * order.
 */
package com.xiao.question.model.custom;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.xiao.question.constant.AnswerType;
import com.synolor.framework.util.SystemUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

/**
 * Des:答案的实体类
 */
public class AnswerEntity implements Parcelable {

    public static final String ANSWER_FINISH_IN_PAPER = "1";

    /**
     * SUCCESS, UPLOADING and FAILED are the values stored in picStatus. Only UPLOADING and FAILED
     * are tested here, by hasUploading and hasWrong.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface UploadStatus {}
    public static final int SUCCESS = 0;
    public static final int UPLOADING = 1;
    public static final int FAILED = 2;

    private int papQuestionId;
    private String questionId;
    private String subQuestionId;
    private int answerType;
    private ArrayList<String> answers;
    private boolean matchAnswered;
    private int rightFlag;
    private int bigPosition;
    private int smallPosition;
    private String groupName;
    private String questionIndexSrc;

    private ArrayList<Integer> picStatus;

    /**
     * Turns each answer's first character into its offset from 'A' (code 65), so "A" gives "0" and
     * "C" gives "2". A null list gives an empty array. Every entry must be non-empty, since
     * charAt(0) is read.
     */
    public static String[] getChoiceMyAnswerNumArray(ArrayList<String> originArray) {
        if(originArray == null) {
            originArray = new ArrayList<>();
        }

        int size = originArray.size();
        String[] codeList = new String[size];
        for(int i = 0; i < size; i++) {
            codeList[i] = String.valueOf(originArray.get(i).charAt(0) - 65);
        }

        return codeList;
    }

    /**
     * Null input is first replaced by an empty list. The result is null when SystemUtil.isEmpty
     * reports the list empty; otherwise it is the first entry.
     */
    public static String getMatchQuestionAnswer(ArrayList<String> originArray) {
        if(originArray == null) {
            originArray = new ArrayList<>();
        }
        if(SystemUtil.isEmpty(originArray)) {
            return null;
        }

        return originArray.get(0);
    }

    /**
     * The instance forms run the static helpers on getAnswers(), which never hands them null.
     */
    public String[] getChoiceMyAnswerNumArray() {
        return getChoiceMyAnswerNumArray(getAnswers());
    }

    public String getMatchQuestionAnswer() {
        return getMatchQuestionAnswer(getAnswers());
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, including questionIndexSrc
     * before groupName. A change on one side alone makes every later field read the wrong value.
     * The boolean travels as a byte, and any nonzero byte means true.
     */
    protected AnswerEntity(Parcel in) {
        papQuestionId = in.readInt();
        questionId = in.readString();
        subQuestionId = in.readString();
        answerType = in.readInt();
        answers = in.createStringArrayList();
        matchAnswered = in.readByte() != 0;
        rightFlag = in.readInt();
        bigPosition = in.readInt();
        smallPosition = in.readInt();
        questionIndexSrc = in.readString();
        groupName = in.readString();
    }

    public static final Creator<AnswerEntity> CREATOR = new Creator<AnswerEntity>() {
        @Override
        public AnswerEntity createFromParcel(Parcel in) {
            return new AnswerEntity(in);
        }

        @Override
        public AnswerEntity[] newArray(int size) {
            return new AnswerEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public int getAnswerType() {
        return answerType;
    }

    /**
     * Creates and stores an empty list on first read when none was set, so callers may add answers
     * to the returned list directly.
     */
    public ArrayList<String> getAnswers() {
        if (answers == null) {
            answers = new ArrayList<>();
        }
        return answers;
    }

    public int getBigPosition() {
        return bigPosition;
    }

    /**
     * Returns the first entry, or null when there are no answers.
     */
    public String getBlankSubmitString() {
        if (getAnswers().isEmpty()) {
            return null;
        }
        return getAnswers().get(0);
    }

    /**
     * Prefixes each answer with "," and then cuts the leading comma. For example, ["A", "C"]
     * builds ",A,C" and returns "A,C", while no answers return "".
     */
    public String getChoiceSubmitString() {
        ArrayList<String> answers = getAnswers();
        String answerString = "";
        for (String answer : answers) {
            answerString += ("," + answer);
        }

        if(!TextUtils.isEmpty(answerString)) {
            return answerString.substring(1);
        } else {
            return answerString;
        }
    }

    public String getGroupName() {
        return groupName;
    }

    public int getPapQuestionId() {
        return papQuestionId;
    }

    public ArrayList<Integer> getPicStatus() {
        if(picStatus == null) {
            picStatus = new ArrayList<>();
        }

        return picStatus;
    }

    public String getQuestionId() {
        return questionId;
    }

    public String getQuestionIndexSrc() {
        return questionIndexSrc;
    }

    public int getRightFlag() {
        return rightFlag;
    }

    public int getSmallPosition() {
        return smallPosition;
    }

    /**
     * Null is replaced by "" and stored, so callers always get a non-null id. writeToParcel writes
     * the field itself, which is still null if this getter was never called.
     */
    public String getSubQuestionId() {
        if(subQuestionId == null) {
            subQuestionId = "";
        }
        return subQuestionId;
    }

    /**
     * Returns true at the first picture still UPLOADING; an empty status list gives false.
     */
    public boolean hasUploading() {
        ArrayList<Integer> picStatus = getPicStatus();
        for(Integer status : picStatus) {
            if(status == UPLOADING) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true at the first picture whose upload is FAILED; an empty status list gives false.
     */
    public boolean hasWrong() {
        ArrayList<Integer> picStatus = getPicStatus();
        for(Integer status : picStatus) {
            if(status == FAILED) {
                return true;
            }
        }
        return false;
    }

    /**
     * No entries counts as empty. A single-blank answer is empty when its first entry is null or
     * "", and a match answer when matchAnswered is false. Any other type with at least one entry
     * is not empty.
     */
    public boolean isAnswerEmpty() {
        if (getAnswers().isEmpty()) {
            return true;
        }
        if (AnswerType.isTypeSingleBlank(getAnswerType())) {
            return TextUtils.isEmpty(getAnswers().get(0));
        }
        if (AnswerType.isTypeMatch(getAnswerType())) {
            return !matchAnswered;
        }

        return false;
    }

    /**
     * This is stricter than the opposite of isAnswerEmpty: a double-choice answer with one entry
     * is neither empty nor ok, because two entries are required. Single-blank needs a non-empty
     * first entry and match needs matchAnswered. Every other type passes once any entry exists.
     */
    public boolean isAnswerOk() {
        if (getAnswers().isEmpty()) {
            return false;
        }
        if (AnswerType.isTypeDoubleChoice(getAnswerType())) {
            return getAnswers().size() >= 2;
        }
        if (AnswerType.isTypeSingleBlank(getAnswerType())) {
            return !TextUtils.isEmpty(getAnswers().get(0));
        }
        if (AnswerType.isTypeMatch(getAnswerType())) {
            //由于仅有一个答案, 所以答案存在则作答, 不存在则未作答.
            return matchAnswered;
        }
        AnswerType.isTypeJieda(getAnswerType());
        return true;
    }

    public boolean isMatchAnswered() {
        return matchAnswered;
    }

    public void setAnswerType(int answerType) {
        this.answerType = answerType;
    }

    public void setAnswers(ArrayList<String> answers) {
        this.answers = answers;
    }

    public void setBigPosition(int bigPosition) {
        this.bigPosition = bigPosition;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    /**
     * Sets the flag that isAnswerEmpty and isAnswerOk read for match answers in place of the list
     * contents.
     */
    public void setIsMatchAnswered(boolean matchAnswered) {
        this.matchAnswered = matchAnswered;
    }

    public void setPapQuestionId(int papQuestionId) {
        this.papQuestionId = papQuestionId;
    }

    public void setPicStatus(ArrayList<Integer> picStatus) {
        this.picStatus = picStatus;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setQuestionIndexSrc(String questionIndexSrc) {
        this.questionIndexSrc = questionIndexSrc;
    }

    public void setRightFlag(int rightFlag) {
        this.rightFlag = rightFlag;
    }

    public void setSmallPosition(int smallPosition) {
        this.smallPosition = smallPosition;
    }

    public void setSubQuestionId(String subQuestionId) {
        this.subQuestionId = subQuestionId;
    }

    /**
     * Leaves every field at its default; the answers and picStatus lists are created lazily by
     * their getters.
     */
    public AnswerEntity() {
    }

    /**
     * Writes in the same order the Parcel constructor reads, with the boolean stored as 1 or 0.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(papQuestionId);
        parcel.writeString(questionId);
        parcel.writeString(subQuestionId);
        parcel.writeInt(answerType);
        parcel.writeStringList(answers);
        parcel.writeByte((byte) (matchAnswered ? 1 : 0));
        parcel.writeInt(rightFlag);
        parcel.writeInt(bigPosition);
        parcel.writeInt(smallPosition);
        parcel.writeString(questionIndexSrc);
        parcel.writeString(groupName);
    }
}
