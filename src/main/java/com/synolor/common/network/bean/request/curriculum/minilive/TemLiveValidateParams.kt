package com.synolor.common.network.bean.request.curriculum.minilive

import com.google.gson.annotations.SerializedName
import com.synolor.framework.network.bean.IGsonBean

/**
 * @Description: 小直播校验请求参数
 */
data class TemLiveValidateParams(
    /**
     * 课程id
     */
    @SerializedName("courseCode")
    val courseCode: String?,
    /**
     * 直播id
     */
    @SerializedName("liveId")
    val liveId: String?
) : IGsonBean
