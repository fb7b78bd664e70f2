package com.synolor.common.network.bean.response.curriculum.ten.english.listenspeak

import com.google.gson.annotations.SerializedName
import com.synolor.framework.network.bean.IGsonBean

/**
 *
 * 类的功能描述：英语听说模块实体
 *
 */
data class TenListenSpeakModuleBean(
    /** 每个模块包含的题目数量**/
    @SerializedName("totalMoudleQuestion")
    val totalMoudleQuestion: Int,
    /** 听说模块名 **/
    @SerializedName("moduleName")
    val moduleName: String,
    /** 单个模块计划用时**/
    @SerializedName("planTime")
    val playTime: Int,
    /** 排序 **/
    @SerializedName("sort")
    val sort: Int,
    /** 口语的类型 **/
    @SerializedName("type") val type: Int
) : IGsonBean
