package com.synolor.common.network.bean.gf

import com.synolor.framework.network.bean.IGsonBean

/**
 * 演讲稿段落响应类
 */
data class SpeechContentInfoDetailResp(
    val speechContentDetailId: String,
    val sort: Int,
    val wordCount: Int,
    val content: String,
    val translation: String,
    val aiAudioUrl: String,
    val userAudioUrl: String?,
    var studentAudioUrl: String?,
    var matchingJson: String?,
    var leftSeconds: Int = 300,
    var selected: Boolean = false,
    //是否在录音
    var isRecording: Boolean = false
) : IGsonBean
