/*
 * Immutable response holder pairing a play auth string and request id with nested video metadata.
 */
package com.xiao.peiyou.common.network.bo.response.oss

data class VideoPlayAuth(
    val playAuth: String,
    val requestId: String,
    val videoMeta: VideoMeta
) {
    data class VideoMeta(
        val coverURL: String,
        val duration: Double,
        val status: String,
        val title: String,
        val videoId: String
    )
}
