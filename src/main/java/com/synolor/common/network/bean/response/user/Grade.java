/*
 * Describes one grade with id, name, display name, boss grade id, disabled flag and education
 * level. It is filled by Gson or built on the device through the constructors and setters. The
 * Parcel constructor and writeToParcel share one order for the six fields. getDisplayName falls
 * back to name, so callers always get the name when no display name is set.
 */
package com.synolor.common.network.bean.response.user;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.IntDef;

import com.google.gson.annotations.SerializedName;
import com.synolor.framework.network.bean.IGsonBean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * A school grade: id, name, the name to show and the grade's id in the boss system.
 */
public class Grade implements IGsonBean, Parcelable {

    /**
     * Values for education, tied together by the EDUCATION annotation below.
     */
    public static final int EDUCATION_PRIMARY = 1;
    public static final int EDUCATION_JUNIOR = 2;
    public static final int EDUCATION_SENIOR = 3;

    @IntDef({EDUCATION_PRIMARY, EDUCATION_JUNIOR, EDUCATION_SENIOR})
    @Retention(RetentionPolicy.SOURCE)
    public @interface EDUCATION {
    }

    public static final Creator<Grade> CREATOR = new Creator<Grade>() {
        @Override
        public Grade createFromParcel(Parcel source) {
            return new Grade(source);
        }

        @Override
        public Grade[] newArray(int size) {
            return new Grade[size];
        }
    };

    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("displayName")
    private String displayName;
    @SerializedName("bossGradeId")
    private String bossGradeId;
    @SerializedName("disabled")
    private boolean disabled;
    @SerializedName("education")
    private int education;

    /**
     * This no-argument constructor, which Gson also uses, leaves every field at its default.
     */
    public Grade() {
    }

    /**
     * Leaves displayName null, disabled false and education 0; only Gson or a Parcel sets these.
     */
    public Grade(String id, String name, String bossGradeId) {
        this.id = id;
        this.name = name;
        this.bossGradeId = bossGradeId;
    }

    protected Grade(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.displayName = in.readString();
        this.bossGradeId = in.readString();
        this.disabled = in.readByte() != 0;
        this.education = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.displayName);
        dest.writeString(this.bossGradeId);
        dest.writeByte(this.disabled ? (byte) 1 : (byte) 0);
        dest.writeInt(this.education);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Grades built on the device (GradeHelper) carry no display name and show their name.
     */
    public String getDisplayName() {
        // For example, name "Grade 3" with displayName null or "" returns "Grade 3"; a non-empty
        // displayName wins.
        return TextUtils.isEmpty(displayName) ? name : displayName;
    }

    public String getBossGradeId() {
        return bossGradeId;
    }

    public boolean isDisabled() {
        return disabled;
    }

    @EDUCATION
    public int getEducation() {
        return education;
    }
}
