/*
 * Holds one feed message, read by field name: id, type, subject, creator, content and creation
 * time. It crosses a Parcel in one fixed field order. isWrong, from CheckInterface, rejects any
 * message that has no type or whose type itself reports wrong.
 */
package com.synolor.common.network.bean.response.dynamic;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.synolor.common.network.bean.response.user.Subject;
import com.synolor.common.network.retrofit.CheckInterface;
import com.synolor.framework.network.bean.IGsonBean;

/**
 * A message of the feed: its type decides how the content opens.
 */
public class Dynamic implements IGsonBean, CheckInterface, Parcelable {

    public static final Creator<Dynamic> CREATOR = new Creator<Dynamic>() {
        @Override
        public Dynamic createFromParcel(Parcel in) {
            return new Dynamic(in);
        }

        @Override
        public Dynamic[] newArray(int size) {
            return new Dynamic[size];
        }
    };

    @SerializedName("id")
    private String id;
    @SerializedName("type")
    private DynamicType type;
    @SerializedName("subject")
    private Subject subject;
    @SerializedName("createdBy")
    private DynamicCreator createdBy;
    @SerializedName("content")
    private DynamicContent content;
    /** Creation time in seconds since the epoch; the message list pages by it. */
    @SerializedName("createdAt")
    private long createdAt;

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Each nested parcelable is
     * read with its own class's loader, and a null written by writeParcelable comes back as null.
     */
    protected Dynamic(Parcel in) {
        id = in.readString();
        type = in.readParcelable(DynamicType.class.getClassLoader());
        subject = in.readParcelable(Subject.class.getClassLoader());
        createdBy = in.readParcelable(DynamicCreator.class.getClassLoader());
        content = in.readParcelable(DynamicContent.class.getClassLoader());
        // createdAt is the last field in both directions, so a new field must be added at the same
        // place in both methods.
        createdAt = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeParcelable(type, flags);
        dest.writeParcelable(subject, flags);
        dest.writeParcelable(createdBy, flags);
        dest.writeParcelable(content, flags);
        dest.writeLong(createdAt);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getId() {
        return id;
    }

    public DynamicType getType() {
        return type;
    }

    public Subject getSubject() {
        return subject;
    }

    public DynamicCreator getCreatedBy() {
        return createdBy;
    }

    public DynamicContent getContent() {
        return content;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    /**
     * Every message is dispatched on its type, so one without a valid type is wrong.
     */
    @Override
    public boolean isWrong() {
        // A null type fails the first test before type.isWrong is called, so that call never runs
        // on null.
        return type == null || type.isWrong();
    }
}
