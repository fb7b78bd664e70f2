/*
 * Holds the curriculum a feed message refers to: its id, course type, lesson number, subject id
 * and oneOnN value. Gson fills it, and DynamicContent rebuilds it when that is unparcelled. The
 * Parcel constructor and writeToParcel handle the five fields in one shared order: four strings,
 * with lessonNo as an int in the third place.
 */
package com.synolor.common.network.bean.response.dynamic;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.synolor.framework.network.bean.IGsonBean;

/**
 * The class and lesson a feed message is about; type names the course kind
 * ("shiRenKeTang", "shuangshi", "xhOneOnOne", "xhOneOnN" …).
 */
public class DynamicCurriculum implements IGsonBean, Parcelable {

    public static final Creator<DynamicCurriculum> CREATOR = new Creator<DynamicCurriculum>() {
        @Override
        public DynamicCurriculum createFromParcel(Parcel in) {
            return new DynamicCurriculum(in);
        }

        @Override
        public DynamicCurriculum[] newArray(int size) {
            return new DynamicCurriculum[size];
        }
    };

    @SerializedName("id")
    private String id;
    @SerializedName("type")
    private String type;
    /**
     * A plain int, so JSON without lessonNo leaves it 0 rather than null.
     */
    @SerializedName("lessonNo")
    private int lessonNo;
    @SerializedName("subjectID")
    private String subjectID;
    @SerializedName("oneOnN")
    private String oneOnN;

    /**
     * Must mirror writeToParcel: id, type, lessonNo as an int, subjectID, oneOnN; reading the int
     * at another position would misread the strings that follow.
     */
    protected DynamicCurriculum(Parcel in) {
        id = in.readString();
        type = in.readString();
        lessonNo = in.readInt();
        subjectID = in.readString();
        oneOnN = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(type);
        dest.writeInt(lessonNo);
        dest.writeString(subjectID);
        dest.writeString(oneOnN);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public int getLessonNo() {
        return lessonNo;
    }

    public String getSubjectID() {
        return subjectID;
    }

    public String getOneOnN() {
        return oneOnN;
    }
}
