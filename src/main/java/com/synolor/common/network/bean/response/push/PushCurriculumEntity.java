/*
 * Carries the curriculum and lesson details a push message may include. Gson fills it from JSON,
 * and Parcelable lets it be written to a Parcel and rebuilt from one. The CheckInterface method
 * isWrong flags an entity whose curriculum type is missing, or whose curriculum ID is missing for
 * any type other than the one-on-one type. The Parcel constructor and writeToParcel must handle
 * the fields in the same order.
 */
package com.synolor.common.network.bean.response.push;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.synolor.common.network.retrofit.CheckInterface;
import com.synolor.framework.network.bean.IGsonBean;

/**
 * 推送可能携带的课次信息
 */
public class PushCurriculumEntity implements IGsonBean, Parcelable, CheckInterface {

    @SerializedName(value = "curriculumID")
    private String mCurriculumID;
    @SerializedName(value = "curriculumType")
    private String mCurriculumType;
    @SerializedName(value = "lessonID")
    private String mLessonID;
    @SerializedName(value = "lessonPlanId")
    private String mLessonPlanId;
    @SerializedName(value = "curriculumName")
    private String mCurriculumName;
    @SerializedName(value = "lessonNo")
    private int mLessonNo;
    @SerializedName(value = "examTitle")
    private String examTitle;
    @SerializedName(value = "subjectId")
    private String subjectId;
    @SerializedName(value = "subjectName")
    private String subjectName;
    @SerializedName(value = "feedId")
    private String feedId;

    /**
     * Reads nine strings and one int, with the lesson number as the sixth value, in exactly the
     * order writeToParcel writes them. If a field is added, removed or moved on one side but not
     * the other, every later value is read into the wrong field.
     */
    protected PushCurriculumEntity(Parcel in) {
        mCurriculumID = in.readString();
        mCurriculumType = in.readString();
        mLessonID = in.readString();
        mLessonPlanId = in.readString();
        mCurriculumName = in.readString();
        mLessonNo = in.readInt();
        examTitle = in.readString();
        subjectId = in.readString();
        subjectName = in.readString();
        feedId = in.readString();
    }

    /**
     * The Parcelable contract requires this static field named CREATOR to rebuild instances.
     * newArray only allocates an array of the given size whose slots are all null.
     */
    public static final Creator<PushCurriculumEntity> CREATOR = new Creator<PushCurriculumEntity>() {
        @Override
        public PushCurriculumEntity createFromParcel(Parcel in) {
            return new PushCurriculumEntity(in);
        }

        @Override
        public PushCurriculumEntity[] newArray(int size) {
            return new PushCurriculumEntity[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getCurriculumID() {
        return mCurriculumID;
    }

    public String getCurriculumName() {
        return mCurriculumName;
    }

    public String getCurriculumType() {
        return mCurriculumType;
    }

    public String getExamTitle() {
        return examTitle;
    }

    public String getFeedId() {
        return feedId;
    }

    public String getLessonID() {
        return mLessonID;
    }

    public int getLessonNo() {
        return mLessonNo;
    }

    public String getLessonPlanId() {
        return mLessonPlanId;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    /**
     * Returns true when the entity lacks the fields needed to use it. An empty or null type is
     * always wrong. Type "xhOneOnOne" is accepted even with a null curriculum ID. Any other type
     * is wrong only when the curriculum ID is null or empty; for example, type "abc" with ID ""
     * gives true.
     */
    @Override
    public boolean isWrong() {
        if (TextUtils.isEmpty(mCurriculumType)) {
            return true;
        }
        // The match is exact and case-sensitive, so "XhOneOnOne" still has its curriculum ID
        // checked.
        if ("xhOneOnOne".equals(mCurriculumType)) {
            //1对1不校验curriculumID
            return false;
        }
        return TextUtils.isEmpty(mCurriculumID);
    }

    public void setCurriculumID(String mCurriculumID) {
        this.mCurriculumID = mCurriculumID;
    }

    public void setCurriculumName(String mCurriculumName) {
        this.mCurriculumName = mCurriculumName;
    }

    public void setCurriculumType(String mCurriculumType) {
        this.mCurriculumType = mCurriculumType;
    }

    public void setExamTitle(String examTitle) {
        this.examTitle = examTitle;
    }

    public void setFeedId(String feedId) {
        this.feedId = feedId;
    }

    public void setLessonID(String mLessonID) {
        this.mLessonID = mLessonID;
    }

    public void setLessonNo(int mLessonNo) {
        this.mLessonNo = mLessonNo;
    }

    public void setLessonPlanId(String mLessonPlanId) {
        this.mLessonPlanId = mLessonPlanId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    /**
     * Writes in the same order the Parcel constructor reads, with the int lesson number sixth.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mCurriculumID);
        dest.writeString(mCurriculumType);
        dest.writeString(mLessonID);
        dest.writeString(mLessonPlanId);
        dest.writeString(mCurriculumName);
        dest.writeInt(mLessonNo);
        dest.writeString(examTitle);
        dest.writeString(subjectId);
        dest.writeString(subjectName);
        dest.writeString(feedId);
    }
}
