/*
 * Holds two translated strings from the JSON keys solutionProcessTranslate and answerTranslate and
 * carries them across a Parcel. The Parcel constructor reads them back in the order writeToParcel
 * writes them.
 */
package com.synolor.common.network.bean.response.wrongtitle;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.synolor.common.network.retrofit.CheckInterface;
import com.synolor.framework.network.bean.IGsonBean;

public class TKAnswerInfo implements IGsonBean, Parcelable, CheckInterface {
    @SerializedName("solutionProcessTranslate")
    private String solutionProcessTranslate;
    @SerializedName("answerTranslate")
    private String answerTranslate;

    /**
     * CREATOR uses this constructor, while Gson fills the fields directly from JSON. Either string
     * comes back null if it was null when written.
     */
    protected TKAnswerInfo(Parcel in) {
        solutionProcessTranslate = in.readString();
        answerTranslate = in.readString();
    }

    @Override
    public boolean isWrong() {
        // Always false, so this bean passes the CheckInterface check whatever its strings hold,
        // null included.
        return  false;
    }

    public static final Creator<TKAnswerInfo> CREATOR = new Creator<TKAnswerInfo>() {
        @Override
        public TKAnswerInfo createFromParcel(Parcel in) {
            return new TKAnswerInfo(in);
        }

        @Override
        public TKAnswerInfo[] newArray(int size) {
            return new TKAnswerInfo[size];
        }
    };

    public String getSolutionProcessTranslate() {
        return solutionProcessTranslate;
    }

    public void setSolutionProcessTranslate(String solutionProcessTranslate) {
        this.solutionProcessTranslate = solutionProcessTranslate;
    }

    public String getAnswerTranslate() {
        return answerTranslate;
    }

    public void setAnswerTranslate(String answerTranslate) {
        this.answerTranslate = answerTranslate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(solutionProcessTranslate);
        dest.writeString(answerTranslate);
    }
}
