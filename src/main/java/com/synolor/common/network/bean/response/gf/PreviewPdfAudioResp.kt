package com.synolor.common.network.bean.response.gf

import com.synolor.framework.network.bean.IGsonBean

/**
 * 预习PDF单词音频播放
 * {
"textbookContentResourceRelatedFileId": "",
"textbookContentResourceId": "1298070CAA0B4ECEBE1B2E08D50E054D",
"eventType": "phrase",
"eventId": "B6B043F502D603647622E7BC18BF0478C8147D73",
"name": "",
"duration": 1
}
 */
data class PreviewPdfAudioResp(
    val textbookContentResourceRelatedFileId: String,
    val textbookContentResourceId: String,
    val eventType: String,
    val eventId: String,
    val name: String,
    val fileUrl: String,
    val duration: Int
) : IGsonBean
