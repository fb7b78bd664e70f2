/*
 * Restricts annotated Int values to the notice constants ERROR through OFFLINE, checked by lint.
 */
package com.synolor.common.network.bean.response.curriculum.live.room.rtm

import androidx.annotation.IntDef

@IntDef(
    ERROR, CREATE, ACTIVE, INACTIVE, OFFLINE
)
@Retention(AnnotationRetention.SOURCE)
annotation class NoticeType
