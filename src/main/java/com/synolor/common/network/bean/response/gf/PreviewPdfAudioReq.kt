package com.synolor.common.network.bean.response.gf

import com.synolor.framework.network.bean.IGsonBean

/**
 * 预习PDF单词音频播放
{
"eventType": "word",
"eventId": "3774E61E7FB144959509D1E1FDCE6620"
}
 */
data class PreviewPdfAudioReq(
    val eventType: String,
    val eventId: String
) : IGsonBean
