package com.synolor.common.network.bean.response.studious

import com.google.gson.annotations.SerializedName
import com.synolor.framework.network.bean.IGsonBean

/**
 * 课程tab
 *
 */
data class StudiousTabBO(
    @SerializedName("id")
    val groupId: Long = -1,

    @SerializedName("name")
    val name: String = ""
) : IGsonBean
