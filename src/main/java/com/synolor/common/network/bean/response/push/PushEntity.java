/*
 * Models one push message: a type string, alert text, homework, report, share and link details,
 * and an optional nested PushCurriculumEntity. Gson fills it from the JSON keys. Parcelable writes
 * and rebuilds it, nesting the curriculum through writeParcelable and readParcelable. isWrong
 * checks the type and, for most types, defers to the curriculum's own isWrong. The other helpers
 * format the report time, join the grade, term and progress names into one label, and test where
 * homework came from.
 */
package com.synolor.common.network.bean.response.push;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.synolor.common.network.retrofit.CheckInterface;
import com.synolor.common.util.TimeUtil;
import com.synolor.framework.network.bean.IGsonBean;

public class PushEntity implements IGsonBean, Parcelable, CheckInterface {

    /**
     * Exact, case-sensitive assignmentFrom values tested by isHomeworkFromTeaching and
     * isHomeworkFromZhibo.
     */
    private static final String HOMEWORK_FROM_TEACHING = "teaching";
    private static final String HOMEWORK_FROM_ZHIBO = "zhibo";

    public static final int PDF = 2;
    public static final int IMAGE_LIST = 1;

    @SerializedName(value = "type")
    private String mType;
    /**
     * 推送消息内容
     */
    @SerializedName(value = "alert")
    private String mAlert;
    /**
     * 作业来源
     */
    @SerializedName(value = "assignmentFrom")
    private String mAssignmentFrom;
    @SerializedName(value = "assignmentID")
    private String mAssignmentID;
    @SerializedName(value = "curriculum")
    private PushCurriculumEntity mCurriculum;
    @SerializedName(value = "studentAnswerID")
    private String mStudentAnswerID;
    @SerializedName(value = "reportID")
    private String mReportID;
    @SerializedName(value = "reportURL")
    private String mReportURL;
    @SerializedName(value = "knowledgeName")
    private String mKnowledgeName;
    @SerializedName(value = "feedId")
    private String mFeedId;
    @SerializedName(value = "text")
    private String text;
    @SerializedName(value = "gradeName")
    private String gradeName;
    @SerializedName(value = "termName")
    private String termName;
    @SerializedName(value = "progressName")
    private String progressName;
    /**
     * 时间戳
     */
    @SerializedName(value = "reportTime")
    private double reportTime;
    @SerializedName("hasVideo")
    private boolean mHasVideo;
    @SerializedName("version")
    private int version;
    @SerializedName("curriculumCount")
    private int curriculumCount;
    /**
     * 链接
     */
    @SerializedName("url")
    private String url;
    /**
     * 分享内容
     */
    @SerializedName("shareContent")
    private String shareContent;

    /**
     * Reads fields in the same order writeToParcel writes them. The nested curriculum is read with
     * PushCurriculumEntity's class loader so Android can find its CREATOR. It comes back null if
     * null was written. The boolean is read as a byte, and any nonzero value means true.
     */
    protected PushEntity(Parcel in) {
        mType = in.readString();
        mAlert = in.readString();
        mAssignmentFrom = in.readString();
        mAssignmentID = in.readString();
        mCurriculum = in.readParcelable(PushCurriculumEntity.class.getClassLoader());
        mStudentAnswerID = in.readString();
        mReportID = in.readString();
        mReportURL = in.readString();
        mKnowledgeName = in.readString();
        mFeedId = in.readString();
        text = in.readString();
        gradeName = in.readString();
        termName = in.readString();
        progressName = in.readString();
        reportTime = in.readDouble();
        mHasVideo = in.readByte() != 0;
        version = in.readInt();
        curriculumCount = in.readInt();
        url = in.readString();
        shareContent = in.readString();
    }

    /**
     * The static CREATOR the Parcelable contract needs; newArray returns an array of nulls.
     */
    public static final Creator<PushEntity> CREATOR = new Creator<PushEntity>() {
        @Override
        public PushEntity createFromParcel(Parcel in) {
            return new PushEntity(in);
        }

        @Override
        public PushEntity[] newArray(int size) {
            return new PushEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String getAlert() {
        return mAlert;
    }

    public String getAssignmentFrom() {
        return mAssignmentFrom;
    }

    public String getAssignmentID() {
        return mAssignmentID;
    }

    public PushCurriculumEntity getCurriculum() {
        return mCurriculum;
    }

    public int getCurriculumCount() {
        return curriculumCount;
    }

    /**
     * Passes the double reportTime to TimeUtil.getOOGFFADateString, which decides the output
     * format.
     */
    public String getFDFAname() {
        return TimeUtil.getOOGFFADateString(getReportTime());
    }

    public String getFeedId() {
        return mFeedId;
    }

    public String getGradeName() {
        return gradeName;
    }

    /**
     * Returns the label only when all three parts are non-empty, so no half-filled label is shown.
     * For example, "G3", "T1" and "P2" give "G3 · T1 · P2". If termName is null or "", the result
     * is "".
     */
    public String getJCFXname() {
        if (TextUtils.isEmpty(getGradeName())
                || TextUtils.isEmpty(getTermName())
                || TextUtils.isEmpty(getProgressName())) {
            return "";
        }
        return getGradeName() + " · " + getTermName() + " · " + getProgressName();
    }

    public String getKnowledgeName() {
        return mKnowledgeName;
    }

    public String getProgressName() {
        return progressName;
    }

    public String getReportID() {
        return mReportID;
    }

    public double getReportTime() {
        return reportTime;
    }

    public String getReportURL() {
        return mReportURL;
    }

    public String getShareContent() {
        return shareContent;
    }

    public String getStudentAnswerID() {
        return mStudentAnswerID;
    }

    public String getTermName() {
        return termName;
    }

    public String getText() {
        return text;
    }

    public String getType() {
        return mType;
    }

    public String getUrl() {
        return url;
    }

    public int getVersion() {
        return version;
    }

    public boolean isHasVideo() {
        return mHasVideo;
    }

    /**
     * The null test comes first so a push without assignmentFrom returns false instead of
     * throwing.
     */
    public boolean isHomeworkFromTeaching() {
        return mAssignmentFrom != null && mAssignmentFrom.equals(HOMEWORK_FROM_TEACHING);
    }

    public boolean isHomeworkFromZhibo() {
        return mAssignmentFrom != null && mAssignmentFrom.equals(HOMEWORK_FROM_ZHIBO);
    }

    /**
     * Decides whether the push is unusable. A null or empty type is always wrong. Type "CSFX" is
     * never wrong, whatever its curriculum holds. Any other type is wrong only when a curriculum
     * is present and its own isWrong is true.
     */
    @Override
    public boolean isWrong() {
        if (TextUtils.isEmpty(mType)) {
            return true;
        }
        if (mType.equals("CSFX")) {
            return false;
        }
        // A missing curriculum passes. For example, type "X" with no curriculum gives false, while
        // type "X" with a curriculum whose type is empty gives true.
        return mCurriculum != null && mCurriculum.isWrong();
    }

    public void setAlert(String mAlert) {
        this.mAlert = mAlert;
    }

    public void setAssignmentFrom(String mAssignmentFrom) {
        this.mAssignmentFrom = mAssignmentFrom;
    }

    public void setAssignmentID(String mAssignmentID) {
        this.mAssignmentID = mAssignmentID;
    }

    public void setCurriculum(PushCurriculumEntity mCurriculum) {
        this.mCurriculum = mCurriculum;
    }

    public void setCurriculumCount(int curriculumCount) {
        this.curriculumCount = curriculumCount;
    }

    public void setFeedId(String mFeedId) {
        this.mFeedId = mFeedId;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public void setHasVideo(boolean mHasVideo) {
        this.mHasVideo = mHasVideo;
    }

    public void setKnowledgeName(String mKnowledgeName) {
        this.mKnowledgeName = mKnowledgeName;
    }

    public void setProgressName(String progressName) {
        this.progressName = progressName;
    }

    public void setReportID(String mReportID) {
        this.mReportID = mReportID;
    }

    public void setReportTime(double reportTime) {
        this.reportTime = reportTime;
    }

    public void setReportURL(String mReportURL) {
        this.mReportURL = mReportURL;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public void setStudentAnswerID(String mStudentAnswerID) {
        this.mStudentAnswerID = mStudentAnswerID;
    }

    public void setTermName(String termName) {
        this.termName = termName;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setType(String mType) {
        this.mType = mType;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    /**
     * The order must match the Parcel constructor, which reads the nested curriculum fifth and the
     * byte, int and int after reportTime.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mType);
        dest.writeString(mAlert);
        dest.writeString(mAssignmentFrom);
        dest.writeString(mAssignmentID);
        // writeParcelable records the curriculum's class name and then its fields, or a null
        // marker when there is no curriculum. readParcelable in the constructor relies on that
        // record.
        dest.writeParcelable(mCurriculum, flags);
        dest.writeString(mStudentAnswerID);
        dest.writeString(mReportID);
        dest.writeString(mReportURL);
        dest.writeString(mKnowledgeName);
        dest.writeString(mFeedId);
        dest.writeString(text);
        dest.writeString(gradeName);
        dest.writeString(termName);
        dest.writeString(progressName);
        dest.writeDouble(reportTime);
        // Stores the boolean as the byte 1 or 0, and the constructor reads it back as readByte()
        // != 0.
        dest.writeByte((byte) (mHasVideo ? 1 : 0));
        dest.writeInt(version);
        dest.writeInt(curriculumCount);
        dest.writeString(url);
        dest.writeString(shareContent);
    }
}
