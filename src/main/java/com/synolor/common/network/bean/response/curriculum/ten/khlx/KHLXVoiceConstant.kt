/*
 * Read-status codes for voice clips, used by KHLXVoiceBO.readStatus, which defaults to read.
 */
package com.synolor.common.network.bean.response.curriculum.ten.khlx

object KHLXVoiceConstant {
    /**
     * 未读
     *
     * value = 0
     * */
    const val READ_STATUS_UNREAD = 0

    /**
     * 已读
     *
     * value = 1
     * */
    const val READ_STATUS_READED = 1
}
