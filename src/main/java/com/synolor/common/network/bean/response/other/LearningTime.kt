package com.synolor.common.network.bean.response.other

import com.google.gson.annotations.SerializedName
import com.synolor.framework.network.bean.IGsonBean

/**
 * 每个模块的最新学习时长数据
 *　collectionTime: Int?   // 收藏夹每次进入页面停留时间
 *　errorbookTime: Int?   // 错题本每次进入页面停留时间
 *　learningTime: Int?   // 学习档案每次进入页面停留时间
 *　studiousTime: Int?   // 学途每次听课停留时间
 *　xpetTime: Int?   // 星宠每次进入页面停留时间
 */
data class LearningTime(
    @SerializedName("collectionTime")
    var collectionTime: Int?,
    @SerializedName("errorbookTime")
    var errorbookTime: Int?,
    @SerializedName("learningTime")
    var learningTime: Int?,
    @SerializedName("studiousTime")
    var studiousTime: Int?,
    @SerializedName("xpetTime")
    var xpetTime: Int?
) : IGsonBean
