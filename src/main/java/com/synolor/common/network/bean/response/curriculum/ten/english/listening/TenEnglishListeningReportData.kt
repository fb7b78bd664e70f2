package com.synolor.common.network.bean.response.curriculum.ten.english.listening

import com.google.gson.annotations.SerializedName
import com.synolor.common.network.bean.response.curriculum.ten.english.finalexam.TenEnglishTimuData
import com.synolor.framework.network.bean.IGsonBean

/**
 *
 * 类的功能描述：听力详情报告返回实体
 *
 */
data class TenEnglishListeningReportData(
    /** 记录正确率 **/
    @SerializedName("exerciseCorrectPercent") val exerciseCorrectPercent: Double,
    /** 星星 **/
    @SerializedName("starNum") val starNum: Int,
    /** 题目记录 **/
    @SerializedName("exerciseList") val exerciseList: List<TenEnglishTimuData>,
) : IGsonBean
