/*
 * Describes one video attached to a question: a cover URL, three play URLs, an id, a name, a size
 * held as a long and a duration kept as text. Two helpers format values for display. The size is
 * handed with a Context to StringUtil.getDownloadSizeText. The duration is turned into a
 * minutes:seconds label.
 */
package com.xiao.question.model.api.response;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.synolor.common.util.StringUtil;
import com.synolor.framework.network.bean.IGsonBean;

import java.util.Locale;

public class QuestionVideoBean implements IGsonBean{
    @SerializedName("videoCoverUrl")
    private String videoCoverUrl;

    @SerializedName("videoId")
    private String videoId;

    @SerializedName("videoName")
    private String videoName;

    @SerializedName("videoPlayUrlFD")
    private String videoPlayUrlFD;

    @SerializedName("videoPlayUrlLD")
    private String videoPlayUrlLD;

    @SerializedName("videoPlayUrlOD")
    private String videoPlayUrlOD;

    @SerializedName("videoSize")
    private long videoSize;

    /**
     * Numeric text; getVideoTimeLengthString parses it and treats it as a count of seconds.
     */
    @SerializedName("videoTime")
    private String videoTime;

    public String getVideoCoverUrl() {
        return videoCoverUrl;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getVideoName() {
        return videoName;
    }

    public String getVideoPlayUrlFD() {
        return videoPlayUrlFD;
    }

    public String getVideoPlayUrlLD() {
        return videoPlayUrlLD;
    }

    public String getVideoPlayUrlOD() {
        return videoPlayUrlOD;
    }

    public long getVideoSize() {
        return videoSize;
    }

    public String getVideoSizeString(Context context) {
        // Passes the raw videoSize value; the wording of the result is left to StringUtil.
        return StringUtil.getDownloadSizeText(context, getVideoSize());
    }

    public String getVideoTime() {
        return videoTime;
    }

    public String getVideoTimeLengthString() {

        try {
            // The text is parsed as a double and rounded to whole seconds, so "125.6" becomes 126.
            int allLength = (int)Math.round(Double.parseDouble(getVideoTime()));
            // 126 splits into 126 / 60 = 2 minutes and 126 % 60 = 6 seconds, shown as "02:06".
            // Minutes are not capped at 59, so 3600 seconds gives "60:00".
            int length = allLength % 60;

            int min = allLength / 60;
            // Locale.US keeps the digits in ASCII whatever the device language is.
            return String.format(Locale.US, "%02d:%02d", min, length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "00:00";
    }

    public void setVideoCoverUrl(String videoCoverUrl) {
        this.videoCoverUrl = videoCoverUrl;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public void setVideoPlayUrlFD(String videoPlayUrlFD) {
        this.videoPlayUrlFD = videoPlayUrlFD;
    }

    public void setVideoPlayUrlLD(String videoPlayUrlLD) {
        this.videoPlayUrlLD = videoPlayUrlLD;
    }

    public void setVideoPlayUrlOD(String videoPlayUrlOD) {
        this.videoPlayUrlOD = videoPlayUrlOD;
    }

    public void setVideoSize(long videoSize) {
        this.videoSize = videoSize;
    }

    public void setVideoTime(String videoTime) {
        this.videoTime = videoTime;
    }
}
