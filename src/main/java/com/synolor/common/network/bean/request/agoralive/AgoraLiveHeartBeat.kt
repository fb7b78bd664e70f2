/*
 * Gson-serialized request body that reports a live session's id together with the viewer's current
 * action, taken from the constants below.
 */
package com.synolor.common.network.bean.request.agoralive

import com.google.gson.annotations.SerializedName
import com.synolor.framework.network.bean.IGsonBean

data class AgoraLiveHeartBeat(@SerializedName("liveId") val liveId: Int, @SerializedName("action") val action: Int) : IGsonBean {
    /**
     * The action field is a plain Int, so these constants are the intended values; none of them
     * uses 1.
     */
    companion object {
        //	0 未开始观看直播，直播初始化
        const val ACTION_INIT = 0

        //	2 正常观看直播，直播中
        const val ACTION_ALIVE = 2

        //	3 退出直播
        const val ACTION_EXIT = 3

        //	4切后台
        const val ACTION_PAUSE = 4
    }
}
