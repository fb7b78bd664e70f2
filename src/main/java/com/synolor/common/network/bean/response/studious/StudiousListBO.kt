/*
 * Defines integer flags for favorite and like states, plus a Gson-mapped group of videos.
 */
package com.synolor.common.network.bean.response.studious

import com.google.gson.annotations.SerializedName
import com.synolor.framework.network.bean.IGsonBean

/**
 * 课程详情页
 *
 */
const val UNFAVORITE = 0
const val FAVORITE = 1

/**
 * StudiousVideoBO defaults isLike to UNLIKE and isFavorite to UNFAVORITE.
 */
const val UNLIKE = 0
const val LIKE = 1

data class StudiousListBO(
    @SerializedName("groupId")
    val groupId: Int = -1,

    @SerializedName("innerVideos")
    val listInnerVideos: ArrayList<StudiousVideoBO> = ArrayList()

) : IGsonBean
