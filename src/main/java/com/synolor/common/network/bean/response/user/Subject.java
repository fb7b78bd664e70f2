/*
 * Describes a school subject by a string id and a display name, read from JSON or from a parcel.
 * Fixed constants cover the known subjects, and getSubjectName maps an id to a name through them.
 * Equality needs both id and name, while the CheckInterface check needs only the id.
 */
package com.synolor.common.network.bean.response.user;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.synolor.common.network.retrofit.CheckInterface;
import com.synolor.framework.network.bean.IGsonBean;

/**
 * 学科
 */
public class Subject implements IGsonBean, CheckInterface, Parcelable {

    /**
     * The preset subjects use ids "20" to "32"; getSubjectName looks ids up among these constants.
     */
    public static final Subject CHINESE = new Subject("21", "语文");
    public static final Subject MATH = new Subject("20", "数学");
    public static final Subject ENGLISH = new Subject("22", "英语");
    public static final Subject PHYSICS = new Subject("26", "物理");
    public static final Subject CHEMISTRY = new Subject("25", "化学");
    public static final Subject BIOLOGY = new Subject("24", "生物");
    public static final Subject GEOGRAPHY = new Subject("23", "地理");
    public static final Subject HISTORY = new Subject("27", "历史");
    public static final Subject POLITICS = new Subject("28", "政治");
    public static final Subject WEN_ZONG = new Subject("29", "文综");
    public static final Subject LI_ZONG = new Subject("30", "理综");
    public static final Subject SCIENCE = new Subject("31", "科学");
    public static final Subject OLYMPIC_MATH = new Subject("32", "数学A");

    /**
     * The array order differs from the declaration order, with HISTORY before GEOGRAPHY, so
     * index-based use follows this array.
     */
    public static final Subject[] SUBJECTS = {CHINESE, MATH, ENGLISH, PHYSICS,
            CHEMISTRY, BIOLOGY, HISTORY, GEOGRAPHY, POLITICS, WEN_ZONG, LI_ZONG, SCIENCE, OLYMPIC_MATH};

    public static final Creator<Subject> CREATOR = new Creator<Subject>() {
        @Override
        public Subject createFromParcel(Parcel source) {
            return new Subject(source);
        }

        @Override
        public Subject[] newArray(int size) {
            return new Subject[size];
        }
    };
    /**
     * The m-prefixed fields serialize under the plain keys "id" and "name".
     */
    @SerializedName("id")
    private String mId;
    @SerializedName("name")
    private String mName;

    public Subject(String id, String name) {
        mId = id;
        mName = name;
    }

    /**
     * Reads the id, then the name, matching writeToParcel.
     */
    protected Subject(Parcel in) {
        this.mId = in.readString();
        this.mName = in.readString();
    }

    public static String getSubjectName(String subject) {
        // Each branch calls equals on the constant's non-null id, so a null argument falls through
        // to "无" without throwing; "32" returns "数学A".
        if (CHINESE.getId().equals(subject)) {
            return CHINESE.getName();
        } else if (MATH.getId().equals(subject)) {
            return MATH.getName();
        } else if (OLYMPIC_MATH.getId().equals(subject)) {
            return OLYMPIC_MATH.getName();
        } else if (ENGLISH.getId().equals(subject)) {
            return ENGLISH.getName();
        } else if (PHYSICS.getId().equals(subject)) {
            return PHYSICS.getName();
        } else if (CHEMISTRY.getId().equals(subject)) {
            return CHEMISTRY.getName();
        } else if (GEOGRAPHY.getId().equals(subject)) {
            return GEOGRAPHY.getName();
        } else if (BIOLOGY.getId().equals(subject)) {
            return BIOLOGY.getName();
        } else if (POLITICS.getId().equals(subject)) {
            return POLITICS.getName();
        } else if (HISTORY.getId().equals(subject)) {
            return HISTORY.getName();
        } else if (WEN_ZONG.getId().equals(subject)) {
            return WEN_ZONG.getName();
        } else if (LI_ZONG.getId().equals(subject)) {
            return LI_ZONG.getName();
        } else if (SCIENCE.getId().equals(subject)) {
            return SCIENCE.getName();
        } else {
            return "无";
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mId);
        dest.writeString(this.mName);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof Subject) {
            Subject item = (Subject) obj;
            // Both sides need a non-empty id and name, and both must match; new Subject("20",
            // "数学") equals MATH, but a subject with a null name equals nothing.
            return !TextUtils.isEmpty(mId)
                    && !TextUtils.isEmpty(item.mId)
                    && !TextUtils.isEmpty(mName)
                    && !TextUtils.isEmpty(item.mName)
                    && mId.equals(item.mId)
                    && mName.equals(item.mName);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Mixes the id and name hashes with the multiplier 31 and counts null as 0; equal subjects
        // share id and name, so their hashes agree.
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

    @Override
    public boolean isWrong() {
        // Used through CheckInterface: a subject without an id counts as wrong, whatever its name.
        return TextUtils.isEmpty(mId);
    }

    public void setId(String id) {
        mId = id;
    }

    public void setName(String name) {
        mName = name;
    }
}
