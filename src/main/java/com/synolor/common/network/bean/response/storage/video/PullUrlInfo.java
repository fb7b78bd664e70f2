/*
 * Gson-mapped playback description holding a duration, a server time, a status string and a list
 * of VideoUrl entries. Each entry is addressed by xianluIndex and has up to three definition URLs.
 * The per-index queries check the index against mVideoUrls before reading, and they pick a URL
 * field using the DEFINITION_* constants. The status string is compared against three fixed values
 * to report whether the video is living, not started or ended.
 */
package com.synolor.common.network.bean.response.storage.video;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.synolor.common.R;
import com.synolor.framework.network.bean.IGsonBean;

import java.util.ArrayList;

public class PullUrlInfo implements IGsonBean {
	public static final String Published = "Published";
	public static final String Unpublishing = "Unpublishing";
	public static final String Publishing = "Publishing";

	public static final int DEFINITION_SUPER_HIGH = 1;
	public static final int DEFINITION_HIGH = 2;
	public static final int DEFINITION_NORMAL = 3;
	/**
	 * This array is indexed by the DEFINITION_* value, so slot 0 is a placeholder and slots 1 to 3
	 * hold the super, high and standard labels.
	 */
	public static final int[] DEFINITION_STRING_ID = {0,
	                                                  R.string.definition_super,
	                                                  R.string.definition_high,
	                                                  R.string.definition_standard
	};

	@SerializedName("duration")
	private int mDuration;
	@SerializedName("time_now")
	private long mServiceTime;
	/**
	 * The list starts empty, so the count and lookup methods work when the JSON omits videos.
	 * Calling setVideoUrls(null) removes that guarantee.
	 */
	@SerializedName("videos")
	private ArrayList<VideoUrl> mVideoUrls = new ArrayList<>();
	@SerializedName("video_status")
	private String mVideoStatus;

	public int getDuration() {
		return mDuration;
	}

	/**
	 * Counts the non-empty standard, high and super URLs at xianlu index 0 and at index 1, and
	 * returns the larger of the two counts; indices past 1 are never examined. For example, SD and
	 * HD at index 0 give 2, and all three at index 1 give 3, so the result is 3. With an empty
	 * list the result is 0.
	 */
	public int getMaxDefinitionCount() {
		int maxDefinitionCount = 0;
		if (getXianluCount() > 0) {
			maxDefinitionCount = hasStandardUrl(0) ? 1 : 0;
			maxDefinitionCount += hasHighUrl(0) ? 1 : 0;
			// Because maxDefinitionCount + 1 always exceeds maxDefinitionCount, this max simply
			// adds one when a super URL exists.
			maxDefinitionCount = Math.max(maxDefinitionCount,
			                              hasSuperUrl(0) ? maxDefinitionCount + 1 : maxDefinitionCount);
		}
		if (getXianluCount() > 1) {
			int secondCount = hasStandardUrl(1) ? 1 : 0;
			secondCount += hasHighUrl(1) ? 1 : 0;
			maxDefinitionCount = Math.max(maxDefinitionCount,
			                              hasSuperUrl(1) ? secondCount + 1 : secondCount);
		}
		return maxDefinitionCount;
	}

	public long getServiceTime() {
		return mServiceTime;
	}

	/**
	 * Returns null when xianluIndex is at or past the end of the list; only this upper bound is
	 * checked, so the index must be non-negative. Any definition other than DEFINITION_SUPER_HIGH
	 * or DEFINITION_HIGH, including 0, falls back to the standard URL.
	 */
	public String getUrl(int xianluIndex, int definition) {
		if (mVideoUrls.size() <= xianluIndex) {
			return null;
		}
		if (definition == DEFINITION_SUPER_HIGH) {
			return mVideoUrls.get(xianluIndex).getVideoUD();
		}
		if (definition == DEFINITION_HIGH) {
			return mVideoUrls.get(xianluIndex).getVideoHD();
		}
		return mVideoUrls.get(xianluIndex).getVideoSD();
	}

	public String getVideoStatus() {
		return mVideoStatus;
	}

	public ArrayList<VideoUrl> getVideoUrls() {
		return mVideoUrls;
	}

	public int getXianluCount() {
		return mVideoUrls.size();
	}

	public boolean hasHighUrl(int xianluIndex) {
		return (mVideoUrls.size() > xianluIndex) && !TextUtils.isEmpty(mVideoUrls.get(xianluIndex).getVideoHD());
	}

	public boolean hasStandardUrl(int xianluIndex) {
		return (mVideoUrls.size() > xianluIndex) && !TextUtils.isEmpty(mVideoUrls.get(xianluIndex).getVideoSD());
	}

	public boolean hasSuperUrl(int xianluIndex) {
		return (mVideoUrls.size() > xianluIndex) && !TextUtils.isEmpty(mVideoUrls.get(xianluIndex).getVideoUD());
	}

	/**
	 * Each status check is an exact, case-sensitive string match, and a null status makes all
	 * three checks false.
	 */
	public boolean isLiveEnd() {
		return mVideoStatus != null && mVideoStatus.equals(Published);
	}

	public boolean isLiveNotStart() {
		return mVideoStatus != null && mVideoStatus.equals(Unpublishing);
	}

	public boolean isLiving() {
		return mVideoStatus != null && mVideoStatus.equals(Publishing);
	}

	public void setDuration(int duration) {
		mDuration = duration;
	}

	public void setServiceTime(long serviceTime) {
		mServiceTime = serviceTime;
	}

	public void setVideoStatus(String videoStatus) {
		mVideoStatus = videoStatus;
	}

	public void setVideoUrls(ArrayList<VideoUrl> videoUrls) {
		mVideoUrls = videoUrls;
	}
}
