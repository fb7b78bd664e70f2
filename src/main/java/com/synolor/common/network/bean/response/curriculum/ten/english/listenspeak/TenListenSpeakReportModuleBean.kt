/*
 * Describes one report module by its name, sort order, type, score and short question entries.
 */
package com.synolor.common.network.bean.response.curriculum.ten.english.listenspeak

import com.google.gson.annotations.SerializedName
import com.synolor.framework.network.bean.IGsonBean
import java.util.ArrayList

/**
 * Gson sets fields reflectively, so a key missing from the JSON leaves a non-null property such as
 * moduleName null at runtime.
 */
data class TenListenSpeakReportModuleBean (
    @SerializedName("moduleName")
    val moduleName: String,
    @SerializedName("sort")
    val sort: Int,
    @SerializedName("type")
    val type: Int,
    @SerializedName("questionSimpleList")
    val questionSimpleList: ArrayList<TenListenSpeakReportQuestionSimpleBean>,
    /**
     * 模块分数
     */
    @SerializedName("score")
    val score: Double
) : IGsonBean
