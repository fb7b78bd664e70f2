package com.synolor.common.network.bean.response.curriculum.ten.english.word

import com.google.gson.annotations.SerializedName
import com.synolor.common.network.bean.response.curriculum.ten.english.finalexam.TenEnglishTimuData
import com.synolor.framework.network.bean.IGsonBean

/**
 * 说明：十词测评报告
 */
data class TenEnglishWordReportData(
    @SerializedName(value = "exerciseCorrectPercent") val exerciseCorrectPercent: Double,
    @SerializedName(value = "starNum") val starNum: Int,
    @SerializedName(value = "wordList") val wordList: List<TenEnglishWordData>,
    @SerializedName(value = "exerciseList") val exerciseList: List<TenEnglishTimuData>
) : IGsonBean
