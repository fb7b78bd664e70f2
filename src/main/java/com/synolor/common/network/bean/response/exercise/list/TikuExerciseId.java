/*
 * Identifies one exercise by a numeric id, a question id string and its QuestionAnswer. It is
 * filled from JSON and can also pass through an Android Parcel. isWrong flags an entry whose
 * questionId is null or empty, and TikuDoingExerciseList uses that to mark its whole list as
 * wrong.
 */
package com.synolor.common.network.bean.response.exercise.list;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.synolor.common.network.bean.response.homework.list.paper.QuestionAnswer;
import com.synolor.common.network.retrofit.CheckInterface;
import com.synolor.framework.network.bean.IGsonBean;

public class TikuExerciseId implements IGsonBean, CheckInterface, Parcelable {

    @SerializedName("id")
    private int id;
    @SerializedName("questionId")
    private String questionId;
    @SerializedName("questionAnswer")
    private QuestionAnswer questionAnswer;

    public int getId() {
        return id;
    }

    public QuestionAnswer getQuestionAnswer() {
        return questionAnswer;
    }

    public String getQuestionId() {
        return questionId;
    }

    /**
     * Only questionId is checked, so an id of 0 or a null questionAnswer still counts as valid.
     */
    @Override
    public boolean isWrong() {
        return TextUtils.isEmpty(questionId);
    }

    /**
     * Reads the fields in the same order that writeToParcel writes them: int, string, parcelable.
     * Changing one order without the other misreads the parcel.
     */
    protected TikuExerciseId(Parcel in) {
        id = in.readInt();
        questionId = in.readString();
        // Passes QuestionAnswer's class loader so the nested parcelable can be rebuilt.
        questionAnswer = in.readParcelable(QuestionAnswer.class.getClassLoader());
    }

    public static final Creator<TikuExerciseId> CREATOR = new Creator<TikuExerciseId>() {
        @Override
        public TikuExerciseId createFromParcel(Parcel in) {
            return new TikuExerciseId(in);
        }

        @Override
        public TikuExerciseId[] newArray(int size) {
            return new TikuExerciseId[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(questionId);
        // questionAnswer may be null. writeParcelable then writes a null marker, which
        // readParcelable turns back into null.
        dest.writeParcelable(questionAnswer, flags);
    }
}
