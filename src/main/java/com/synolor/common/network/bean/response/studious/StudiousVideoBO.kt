package com.synolor.common.network.bean.response.studious

import com.google.gson.annotations.SerializedName
import com.synolor.framework.network.bean.IGsonBean

/**
 * 课程视频子项
 *
 */
data class StudiousVideoBO(
    @SerializedName("aliyunVideoVOList")
    val aliyunVideoVOList: ArrayList<StudiousAliVideoBO> = ArrayList(),

    @SerializedName("createTime")
    val createTime: String = "",

    @SerializedName("createTimeLong")
    val createTimeLong: Long = 0,

    @SerializedName("ipInfo")
    val ipInfo: StudiousIpBO = StudiousIpBO(),

    @SerializedName("detail")
    val detail: String = "",

    @SerializedName("groupId")
    val groupId: Long = -1,

    @SerializedName("groupName")
    val groupName: String = "",

    @SerializedName("isFavorite")
    var isFavorite: Int = UNFAVORITE,

    @SerializedName("isLike")
    var isLike: Int = UNLIKE,

    @SerializedName("likeAmount")
    var likeAmount: Int = 0,

    @SerializedName("poster")
    var poster: String = "",


    @SerializedName("shareH5Url")
    val shareH5Url: String = "",

    @SerializedName("src")
    val src: String = "",

    @SerializedName("title")
    val title: String = "",

    @SerializedName("videoId")
    val videoId: Long = -1,

    @SerializedName("visitAmount")
    var visitAmount: Int = 0

) : IGsonBean
