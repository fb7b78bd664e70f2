/*
 * Gson-mapped entry of PullUrlInfo's videos list, holding one entry's standard, high and super
 * definition URLs as raw strings. PullUrlInfo does the index checks, definition lookup and
 * emptiness tests, while this class only stores the values.
 */
package com.synolor.common.network.bean.response.storage.video;

import com.google.gson.annotations.SerializedName;
import com.synolor.framework.network.bean.IGsonBean;

public class VideoUrl implements IGsonBean {
	@SerializedName("videoSD")
	private String videoSD;
	@SerializedName("videoHD")
	private String videoHD;
	@SerializedName("videoUD")
	private String videoUD;

	public String getVideoHD() {
		return videoHD;
	}

	public String getVideoSD() {
		return videoSD;
	}

	public String getVideoUD() {
		return videoUD;
	}

	public void setVideoHD(String videoHD) {
		this.videoHD = videoHD;
	}

	public void setVideoSD(String videoSD) {
		this.videoSD = videoSD;
	}

	public void setVideoUD(String videoUD) {
		this.videoUD = videoUD;
	}

}
