package com.synolor.common.network.bean.response.curriculum.live.room

/**
 * States of a live lesson (see @State).
 */
object LessonState {
    const val LIVE_STATE_NONE = 0
    const val LIVE_STATE_READY = 1
    const val LIVE_STATE_START = 2
    const val LIVE_STATE_STOP = 3
    const val LIVE_STATE_CANCEL = 4
}
