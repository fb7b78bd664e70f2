/*
 * Holds a grade as an id and name pair that Gson reads from the keys id and name. It can also be
 * passed through an Android Parcel. Equality and isWrong follow the same non-empty rules as
 * CurriculumGenre.
 */
package com.synolor.common.network.bean.response.curriculum.mine;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.synolor.common.network.retrofit.CheckInterface;
import com.synolor.framework.network.bean.IGsonBean;

/**
 * @Description ClassName CurriculumGrade
 *
 * 年级
 */
public class CurriculumGrade implements IGsonBean, CheckInterface, Parcelable {

    /**
     * Rebuilds grades from a Parcel through the protected constructor. newArray only allocates an
     * array of nulls of the given size.
     */
    public static final Parcelable.Creator<CurriculumGrade> CREATOR = new Parcelable.Creator<CurriculumGrade>() {
        @Override
        public CurriculumGrade createFromParcel(Parcel in) {
            return new CurriculumGrade(in);
        }

        @Override
        public CurriculumGrade[] newArray(int size) {
            return new CurriculumGrade[size];
        }
    };
    @SerializedName("id")
    private String mId;
    @SerializedName("name")
    private String mName;

    public CurriculumGrade(String id, String name) {
        mId = id;
        mName = name;
    }

    /**
     * Reads the id and then the name, the same order writeToParcel writes them. Swapping either
     * side would put the name into mId.
     */
    protected CurriculumGrade(Parcel in) {
        mId = in.readString();
        mName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns false when any of the four ids and names is null or empty. For example, two grades
     * both built as ("3", "") are unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof CurriculumGrade) {
            CurriculumGrade grade = (CurriculumGrade) o;
            return !TextUtils.isEmpty(mId) && !TextUtils.isEmpty(grade.mId) &&
                    !TextUtils.isEmpty(mName) && !TextUtils.isEmpty(grade.mName) &&
                    mId.equals(grade.mId) && mName.equals(grade.mName);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A null field counts as 0. For id "a" and name null, the hash is 31 * 97 = 3007.
        int result = mId != null ? mId.hashCode() : 0;
        result = 31 * result + (mName != null ? mName.hashCode() : 0);
        return result;
    }

    public String getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    /**
     * True only when the id is null or empty. A grade with an id but no name counts as valid.
     */
    @Override
    public boolean isWrong() {
        return TextUtils.isEmpty(mId);
    }

    public void setId(String id) {
        mId = id;
    }

    public void setName(String name) {
        mName = name;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the Parcel constructor: id first, then name.
        dest.writeString(mId);
        dest.writeString(mName);
    }
}
