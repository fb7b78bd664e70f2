/*
 * Holds one question and its answer as Gson reads it from JSON, and lets it pass between Android
 * components as a Parcelable. The Parcel constructor and writeToParcel handle the same eight
 * fields, ints and strings, in the same order, and CREATOR is what Android calls to rebuild an
 * instance. After creation, only the right flag and the student's answer can change.
 */
package com.xiao.question.model.custom;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.synolor.framework.network.bean.IGsonBean;

/**
 * Des:一道题(或一道小题)及学生的作答: the paper's question id, the question bank ids, its titles and
 * the submitted answer with its right flag (see ResultType).
 */
public class QuestionEntity implements IGsonBean, Parcelable {

    @SerializedName("papQuestionId")
    private int papQuestionId;
    @SerializedName("tikuId")
    private int tikuId;
    @SerializedName("tikuSubQuestionId")
    private int tikuSubQuestionId;
    @SerializedName("groupName")
    private String groupName;
    @SerializedName("titleName")
    private String titleName;
    @SerializedName("questionIndexStr")
    private String questionIndexStr;
    @SerializedName("rightFlag")
    private int rightFlag;
    @SerializedName("studentAnswer")
    private String studentAnswer;

    /**
     * Strings written as null come back as null, so groupName, titleName, questionIndexStr and
     * studentAnswer can be null here just as after Gson.
     */
    protected QuestionEntity(Parcel in) {
        papQuestionId = in.readInt();
        tikuId = in.readInt();
        tikuSubQuestionId = in.readInt();
        groupName = in.readString();
        titleName = in.readString();
        questionIndexStr = in.readString();
        rightFlag = in.readInt();
        studentAnswer = in.readString();
    }

    /**
     * Android looks up a static field named CREATOR to unparcel this class.
     */
    public static final Creator<QuestionEntity> CREATOR = new Creator<QuestionEntity>() {
        @Override
        public QuestionEntity createFromParcel(Parcel in) {
            return new QuestionEntity(in);
        }

        @Override
        public QuestionEntity[] newArray(int size) {
            // The array is filled with nulls; Android fills the slots itself.
            return new QuestionEntity[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The write order must match the Parcel constructor field for field.
        parcel.writeInt(papQuestionId);
        parcel.writeInt(tikuId);
        parcel.writeInt(tikuSubQuestionId);
        parcel.writeString(groupName);
        parcel.writeString(titleName);
        parcel.writeString(questionIndexStr);
        parcel.writeInt(rightFlag);
        parcel.writeString(studentAnswer);
    }

    public int getPapQuestionId() {
        return papQuestionId;
    }

    public int getTikuId() {
        return tikuId;
    }

    public int getTikuSubQuestionId() {
        return tikuSubQuestionId;
    }

    /**
     * A sub question of a big question carries the id of that sub question.
     */
    public boolean hasSub() {
        // 0 is also what an int field keeps when the JSON has no tikuSubQuestionId, so a missing
        // id and an id of 0 both count as no sub question.
        return tikuSubQuestionId != 0;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getTitleName() {
        return titleName;
    }

    public String getQuestionIndexStr() {
        return questionIndexStr;
    }

    public int getRightFlag() {
        return rightFlag;
    }

    /**
     * rightFlag and studentAnswer change after loading, and writeToParcel sends the current
     * values.
     */
    public void setRightFlag(int rightFlag) {
        this.rightFlag = rightFlag;
    }

    public String getStudentAnswer() {
        return studentAnswer;
    }

    public void setStudentAnswer(String studentAnswer) {
        this.studentAnswer = studentAnswer;
    }
}
