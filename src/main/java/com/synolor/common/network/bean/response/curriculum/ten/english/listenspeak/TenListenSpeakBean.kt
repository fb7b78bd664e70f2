package com.synolor.common.network.bean.response.curriculum.ten.english.listenspeak

import com.google.gson.annotations.SerializedName
import com.synolor.framework.network.bean.IGsonBean
import java.util.ArrayList

/**
 *
 * 口语考试实体
 *
 */
data class TenListenSpeakBean(
    /** 计划考试时间**/
    @SerializedName("totalPlanTime")
    val totalPlanTime: Int,
    /** 考试总共题目数量**/
    @SerializedName("totalQuestion")
    val totalQuestion: Int,
    /** 题目内的小题总数量**/
    @SerializedName("totalSubQuestion")
    val totalSubQuestion: Int,
    /** 听说模块信息**/
    @SerializedName("moduleList")
    val moduleList: ArrayList<TenListenSpeakModuleBean>,
    /** 口语题目信息**/
    @SerializedName("questionList")
    val questionList: ArrayList<TenListenSpeakQuestionBean>
) : IGsonBean
