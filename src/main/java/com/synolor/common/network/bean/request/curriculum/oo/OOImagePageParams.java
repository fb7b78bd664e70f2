/*
 * Paged request for the images of one feed: the feed id plus a limit and a start offset, which
 * Gson sends as id, limit and start. It is also Parcelable, so it can be passed through an Intent
 * or Bundle.
 */
package com.synolor.common.network.bean.request.curriculum.oo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.synolor.framework.network.bean.IGsonBean;

/**
 * @des OO 带列表的消息图片接口
 */
public class OOImagePageParams implements Parcelable, IGsonBean {

    /**
     * Serialized under the key id, not feedId.
     */
    @SerializedName("id")
    private String feedId;

    @SerializedName("limit")
    private int limit;

    @SerializedName("start")
    private int start;

    public OOImagePageParams(String feedId, int limit, int start) {
        this.feedId = feedId;
        this.limit = limit;
        this.start = start;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    public String getFeedId() {
        return feedId;
    }

    public int getLimit() {
        return limit;
    }

    public int getStart() {
        return start;
    }

    public void setFeedId(String feedId) {
        this.feedId = feedId;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setStart(int start) {
        this.start = start;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order feedId, limit, start must match the reads in the Parcel constructor; if
        // they differ, values shift, and limit 20 with start 40 would come back as limit 40 and
        // start 20.
        dest.writeString(this.feedId);
        dest.writeInt(this.limit);
        dest.writeInt(this.start);
    }

    protected OOImagePageParams(Parcel in) {
        this.feedId = in.readString();
        this.limit = in.readInt();
        this.start = in.readInt();
    }

    /**
     * Android calls CREATOR to rebuild instances and typed arrays when it unparcels this class.
     */
    public static final Parcelable.Creator<OOImagePageParams> CREATOR = new Parcelable.Creator<OOImagePageParams>() {
        @Override
        public OOImagePageParams createFromParcel(Parcel source) {
            return new OOImagePageParams(source);
        }

        @Override
        public OOImagePageParams[] newArray(int size) {
            return new OOImagePageParams[size];
        }
    };
}
