// Stand-in for the SuperPlayer UI module's play item: what to play (url), how it is shown (title, cover, watermark) and the app's own bookkeeping of it.
package com.tencent.liteav.demo.superplayer;

import com.tencent.liteav.demo.superplayer.model.entity.DynamicWaterConfig;

public class SuperPlayerModel {
    public String url;
    public String title;
    public String coverPictureUrl;
    public int appId;
    public SuperPlayerVideoId videoId;
    /** 0 starts playing at once; any other value loads the video and waits for the play button. */
    public int playAction;
    public DynamicWaterConfig dynamicWaterConfig;
    public String resourceId;
    public String textbookContentResourceId;
    public int sort;
    public boolean openFlag;
    /** Length in seconds. */
    public int duration;
    /** Position reached, in seconds. */
    public float currenctDuration;
    public boolean isComplete;
    public boolean isSelected;
    public String recordVideoDetailId;
    public String recordVideoId;
    public String recordType;

    public void setRecordVideoDetailId(String recordVideoDetailId) {
        this.recordVideoDetailId = recordVideoDetailId;
    }

    public void setRecordVideoId(String recordVideoId) {
        this.recordVideoId = recordVideoId;
    }
}
