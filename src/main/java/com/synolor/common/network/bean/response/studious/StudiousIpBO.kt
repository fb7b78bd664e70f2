package com.synolor.common.network.bean.response.studious

import com.google.gson.annotations.SerializedName
import com.synolor.framework.network.bean.IGsonBean

/**
 * 课程详情页
 *
 */
data class StudiousIpBO(
    @SerializedName("id")
    val id: Int = -1,

    @SerializedName("name")
    val name: String = "",

    @SerializedName("slogan")
    val slogan: String = "",

    @SerializedName("src")
    val src: String = "",

    @SerializedName("count")
    val count: Int = 0

) : IGsonBean
