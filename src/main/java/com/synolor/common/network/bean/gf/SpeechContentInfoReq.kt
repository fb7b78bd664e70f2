package com.synolor.common.network.bean.gf

import com.synolor.framework.network.bean.IGsonBean

/**
 * 演讲稿内容请求类
 */
data class SpeechContentInfoReq(
    val speechContentId: String,//演讲稿id
): IGsonBean
