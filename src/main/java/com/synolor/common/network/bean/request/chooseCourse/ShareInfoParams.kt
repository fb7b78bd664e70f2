package com.synolor.common.network.bean.request.chooseCourse

import com.google.gson.annotations.SerializedName
import com.synolor.framework.network.bean.IGsonBean

/**
 * @Description: 获取分享数据 请求参数
 */
data class ShareInfoParams(
    @SerializedName("word")
    val word: String
) : IGsonBean
