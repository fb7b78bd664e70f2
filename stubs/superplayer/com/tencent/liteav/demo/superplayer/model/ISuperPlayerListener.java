// Stand-in for the SuperPlayer UI module's listener of the LiteAV player's events and status.
package com.tencent.liteav.demo.superplayer.model;

import android.os.Bundle;

import com.tencent.rtmp.TXVodPlayer;

public interface ISuperPlayerListener {
    void onVodPlayEvent(TXVodPlayer player, int event, Bundle param);

    void onVodNetStatus(TXVodPlayer player, Bundle status);

    void onLivePlayEvent(int event, Bundle param);

    void onLiveNetStatus(Bundle status);
}
