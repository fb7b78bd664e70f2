/*
 * Carries one question's answer state, mapped from JSON by Gson and passable between Android
 * components as a Parcelable.
 */
package com.synolor.common.network.bean.response.curriculum.ten.english.finalexam

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.synolor.framework.network.bean.IGsonBean

import kotlinx.parcelize.Parcelize

@Parcelize
data class TenEnglishTimuData(
    @SerializedName("papQuestionId")
    val papQuestionId: Int,
    @SerializedName("tikuId")
    val tikuId: Int,
    @SerializedName("tikuSubQuestionId")
    val tikuSubQuestionId: Int?,
    @SerializedName("questionTypeId")
    val questionTypeId: Int,
    @SerializedName("studentAnswer")
    var studentAnswer: String?,
    @SerializedName("rightFlag")
    var rightFlag: Int,//学生做题情况
) : IGsonBean, Parcelable
