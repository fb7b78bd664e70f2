package com.synolor.common.network.bean.response.curriculum.live.room.rtm.channel.attrs

/**
 * 房间内课程计时器的 BO
 */
data class RTMChannelTimerAttrBO(
    val endTime: Long = 0, // 结束时间的时间戳
    var stopSecond: Int = 0,  // 上次 (最后一次记录的) 暂停的时候的剩余时间
    @Status val status: Int = FINISH
)
