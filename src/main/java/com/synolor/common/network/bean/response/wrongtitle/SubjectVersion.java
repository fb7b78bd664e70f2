/*
 * Describes one subject together with its publish versions, as parsed by Gson and passed across a
 * Parcel. It holds a subject id and name, a publish version id and name, a book version id and
 * name, a hasShow flag and the nested PublishVersion list. isWrong validates the whole tree down
 * to BookVersion, and hasSetVersion tells whether all four version strings are filled in.
 * getPublishVersionByID finds a nested PublishVersion by id, and PublishVersion.getBookVersionByID
 * can then reach a BookVersion. The list getter creates an empty list in place of null, so these
 * loops never see null.
 */
package com.synolor.common.network.bean.response.wrongtitle;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.synolor.common.network.retrofit.CheckInterface;
import com.synolor.framework.network.bean.IGsonBean;

import java.util.ArrayList;

public class SubjectVersion implements IGsonBean, Parcelable,CheckInterface {
    @SerializedName("subjectID")
    private String subjectID;
    @SerializedName("subjectName")
    private String subjectName;
    @SerializedName("publishVersionID")
    private String publishVersionID;
    @SerializedName("publishVersionName")
    private String publishVersionName;
    @SerializedName("bookVersionID")
    private String bookVersionID;
    @SerializedName("bookVersionName")
    private String bookVersionName;
    @SerializedName("publishVersionList")
    private ArrayList<PublishVersion> publishVersionList;

    /**
     * A JSON boolean that travels through the Parcel as one byte, 1 for true and 0 for false.
     */
    @SerializedName("hasShow")
    private boolean hasShow;

    /**
     * Reads the fields in exactly the order writeToParcel writes them, with the hasShow byte
     * before the list. Changing the order on one side only would hand values to the wrong fields.
     */
    protected SubjectVersion(Parcel in) {
        subjectID = in.readString();
        subjectName = in.readString();
        publishVersionID = in.readString();
        publishVersionName = in.readString();
        bookVersionID = in.readString();
        bookVersionName = in.readString();
        hasShow = in.readByte() != 0;
        publishVersionList = in.createTypedArrayList(PublishVersion.CREATOR);
    }

    @Override
    public boolean isWrong() {
        // Any wrong nested PublishVersion, which in turn checks its BookVersions, returns true
        // before the subject's own fields are looked at.
        int length = getPublishVersionList().size();
        for (int index = 0; index < length; index++) {
            if (getPublishVersionList().get(index).isWrong()) {
                return true;
            }
        }
        // With no nested errors, the subject is still wrong when its id or name is null or empty,
        // or when it has no publish versions at all. An empty list is invalid here, although
        // PublishVersion accepts an empty BookVersion list.
        return TextUtils.isEmpty(getSubjectID()) ||
                TextUtils.isEmpty(getSubjectName()) ||
                getPublishVersionList().size() <= 0;
    }

    public static final Creator<SubjectVersion> CREATOR = new Creator<SubjectVersion>() {
        @Override
        public SubjectVersion createFromParcel(Parcel in) {
            return new SubjectVersion(in);
        }

        @Override
        public SubjectVersion[] newArray(int size) {
            return new SubjectVersion[size];
        }
    };

    public String getSubjectID() {
        return subjectID;
    }

    public void setSubjectID(String subjectID) {
        this.subjectID = subjectID;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getPublishVersionID() {
        return publishVersionID;
    }

    public void setPublishVersionID(String publishVersionID) {
        this.publishVersionID = publishVersionID;
    }

    public String getPublishVersionName() {
        return publishVersionName;
    }

    public void setPublishVersionName(String publishVersionName) {
        this.publishVersionName = publishVersionName;
    }

    public String getBookVersionID() {
        return bookVersionID;
    }

    public void setBookVersionID(String bookVersionID) {
        this.bookVersionID = bookVersionID;
    }

    public String getBookVersionName() {
        return bookVersionName;
    }

    public void setBookVersionName(String bookVersionName) {
        this.bookVersionName = bookVersionName;
    }

    public ArrayList<PublishVersion> getPublishVersionList() {
        if (publishVersionList == null) {
            publishVersionList = new ArrayList<>();
        }
        return publishVersionList;
    }

    public void setPublishVersionList(ArrayList<PublishVersion> publishVersionList) {
        this.publishVersionList = publishVersionList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(subjectID);
        dest.writeString(subjectName);
        dest.writeString(publishVersionID);
        dest.writeString(publishVersionName);
        dest.writeString(bookVersionID);
        dest.writeString(bookVersionName);
        dest.writeByte((byte) (hasShow ? 1 : 0));
        dest.writeTypedList(publishVersionList);
    }

    /**
     * True only when all four strings are non-empty. For example, a set publish version id and
     * name with an empty book version name still gives false.
     */
    public boolean hasSetVersion() {
        return !TextUtils.isEmpty(getPublishVersionID()) && !TextUtils.isEmpty(getPublishVersionName())
                && !TextUtils.isEmpty(getBookVersionID()) && !TextUtils.isEmpty(getBookVersionName());
    }

    /**
     * Returns the first PublishVersion whose id equals the argument, or null when none matches. A
     * null or empty id gives null without any comparison.
     */
    public PublishVersion getPublishVersionByID(String id) {
        int size = getPublishVersionList().size();
        for (int i = 0; i < size; i++) {
            if (!TextUtils.isEmpty(id) && id.equals(getPublishVersionList().get(i).getId())) {
                return getPublishVersionList().get(i);
            }
        }
        return null;
    }

    public boolean isHasShow() {
        return hasShow;
    }

    public void setHasShow(boolean hasShow) {
        this.hasShow = hasShow;
    }
}
