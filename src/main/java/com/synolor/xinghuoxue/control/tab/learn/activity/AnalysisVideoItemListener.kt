package com.synolor.xinghuoxue.control.tab.learn.activity

import android.os.Bundle
import com.tencent.liteav.demo.superplayer.model.ISuperPlayerListener
import com.tencent.rtmp.TXVodPlayer

/**
 * Player events of a question's analysis video. The screen reacts through the player view
 * callback only, so these events are taken and dropped.
 */
class AnalysisVideoItemListener : ISuperPlayerListener {
    override fun onVodPlayEvent(player: TXVodPlayer?, event: Int, param: Bundle?) {
    }

    override fun onVodNetStatus(player: TXVodPlayer?, status: Bundle?) {
    }

    override fun onLivePlayEvent(event: Int, param: Bundle?) {
    }

    override fun onLiveNetStatus(status: Bundle?) {
    }
}
