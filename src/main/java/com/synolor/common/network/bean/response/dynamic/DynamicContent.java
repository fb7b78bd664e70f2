/*
 * Holds one feed message as Gson reads it by the SerializedName keys: its texts, read flag, nested
 * curriculum, assignment and report ids, report address, share text and version. It also moves
 * between Android components as a Parcelable. The Parcel constructor and writeToParcel must walk
 * the same ten fields in the same order, and they hand the curriculum to DynamicCurriculum's own
 * parcel code. Only getters are exposed, so an instance is not changed after it is built.
 */
package com.synolor.common.network.bean.response.dynamic;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.synolor.framework.network.bean.IGsonBean;

/**
 * What a feed message says, and the report or assignment it leads to.
 */
public class DynamicContent implements IGsonBean, Parcelable {

    /**
     * Android looks this field up by the name CREATOR when unparcelling, so it must stay public,
     * static and so named.
     */
    public static final Creator<DynamicContent> CREATOR = new Creator<DynamicContent>() {
        @Override
        public DynamicContent createFromParcel(Parcel in) {
            return new DynamicContent(in);
        }

        @Override
        public DynamicContent[] newArray(int size) {
            return new DynamicContent[size];
        }
    };

    @SerializedName("title")
    private String title;
    @SerializedName("subTitle")
    private String subTitle;
    @SerializedName("text")
    private String text;
    @SerializedName("hasRead")
    private boolean hasRead;
    @SerializedName("curriculum")
    private DynamicCurriculum curriculum;
    @SerializedName("assignmentID")
    private String assignmentID;
    @SerializedName("reportID")
    private String reportID;
    @SerializedName("reportURL")
    private String reportURL;
    @SerializedName("shareContent")
    private String shareContent;
    @SerializedName("version")
    private int version;

    /**
     * Reads in exactly the order writeToParcel writes; adding or moving a field on one side only
     * shifts every later read.
     */
    protected DynamicContent(Parcel in) {
        title = in.readString();
        subTitle = in.readString();
        text = in.readString();
        // A boolean travels as one byte, 1 for true and 0 for false; any non-zero byte reads back
        // as true.
        hasRead = in.readByte() != 0;
        // The class loader lets the nested DynamicCurriculum be rebuilt; a null curriculum written
        // by writeParcelable comes back as null.
        curriculum = in.readParcelable(DynamicCurriculum.class.getClassLoader());
        assignmentID = in.readString();
        reportID = in.readString();
        reportURL = in.readString();
        shareContent = in.readString();
        version = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(subTitle);
        dest.writeString(text);
        dest.writeByte(hasRead ? (byte) 1 : (byte) 0);
        dest.writeParcelable(curriculum, flags);
        dest.writeString(assignmentID);
        dest.writeString(reportID);
        dest.writeString(reportURL);
        dest.writeString(shareContent);
        dest.writeInt(version);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getText() {
        return text;
    }

    public boolean isHasRead() {
        return hasRead;
    }

    public DynamicCurriculum getCurriculum() {
        return curriculum;
    }

    public String getAssignmentID() {
        return assignmentID;
    }

    public String getReportID() {
        return reportID;
    }

    public String getReportURL() {
        return reportURL;
    }

    public String getShareContent() {
        return shareContent;
    }

    public int getVersion() {
        return version;
    }
}
