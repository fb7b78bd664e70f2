/*
 * Gson-mapped and Parcelable holder of one entry's standard, high and super URLs, so it can be
 * parsed from JSON and also passed between Android components. getUrl picks a field using
 * PullUrlInfo's DEFINITION_* constants. The has*Url methods use TextUtils.isEmpty, so both null
 * and empty strings count as absent.
 */
package com.synolor.common.network.bean.response.storage.video;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.synolor.framework.network.bean.IGsonBean;

public class VideoPlayUrl implements IGsonBean, Parcelable {
	/**
	 * CREATOR
	 */
	public static final Parcelable.Creator<VideoPlayUrl> CREATOR = new Parcelable.Creator<VideoPlayUrl>() {
		@Override
		public VideoPlayUrl createFromParcel(final Parcel source) {
			// Delegates to the Parcel constructor, which reads the fields back in the order
			// writeToParcel wrote them.
			return new VideoPlayUrl(source);
		}

		@Override
		public VideoPlayUrl[] newArray(final int size) {
			return new VideoPlayUrl[size];
		}
	};

	/**
	 * 标清视频链接
	 */
	@SerializedName("videoSD")
	private String mVideoSD;
	/**
	 * 高清视频链接
	 */
	@SerializedName("videoHD")
	private String mVideoHD;
	/**
	 * 超清视频链接
	 */
	@SerializedName("videoUD")
	private String mVideoUD;

	protected VideoPlayUrl(final Parcel in) {
		// The read order SD, HD, UD must match writeToParcel exactly; otherwise the three URLs
		// arrive in the wrong fields.
		mVideoSD = in.readString();
		mVideoHD = in.readString();
		mVideoUD = in.readString();
	}

	public VideoPlayUrl() {

	}

	@Override
	public int describeContents() {
		return 0;
	}

	public String getUrl(int definition) {
		if (definition == PullUrlInfo.DEFINITION_SUPER_HIGH) {
			return getVideoUD();
		}
		if (definition == PullUrlInfo.DEFINITION_HIGH) {
			return getVideoHD();
		}
		// Any definition other than the super or high constants, including 0 and
		// DEFINITION_NORMAL, returns the standard URL.
		return getVideoSD();
	}

	public String getVideoHD() {
		return mVideoHD;
	}

	public String getVideoSD() {
		return mVideoSD;
	}

	public String getVideoUD() {
		return mVideoUD;
	}

	public boolean hasHighUrl() {
		return !TextUtils.isEmpty(getVideoHD());
	}

	public boolean hasStandardUrl() {
		return !TextUtils.isEmpty(getVideoSD());
	}

	public boolean hasSuperUrl() {
		return !TextUtils.isEmpty(getVideoUD());
	}

	public void setVideoHD(final String videoHD) {
		mVideoHD = videoHD;
	}

	public void setVideoSD(final String videoSD) {
		mVideoSD = videoSD;
	}

	public void setVideoUD(final String videoUD) {
		mVideoUD = videoUD;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		dest.writeString(mVideoSD);
		dest.writeString(mVideoHD);
		dest.writeString(mVideoUD);
	}
}
