/*
 * Marks Int values that must be one of the five LessonState live-state constants, checked by lint.
 */
package com.synolor.common.network.bean.response.curriculum.live.room

import androidx.annotation.IntDef

@IntDef(
    LessonState.LIVE_STATE_NONE,
    LessonState.LIVE_STATE_READY,
    LessonState.LIVE_STATE_START,
    LessonState.LIVE_STATE_STOP,
    LessonState.LIVE_STATE_CANCEL
)
@Retention(AnnotationRetention.SOURCE)
annotation class State
