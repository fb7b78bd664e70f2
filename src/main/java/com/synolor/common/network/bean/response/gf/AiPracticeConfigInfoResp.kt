package com.synolor.common.network.bean.response.gf

import com.synolor.framework.network.bean.IGsonBean

/**
 * @describe AI诵读练习配置获取
 */
data class AiPracticeConfigInfoResp(
    val aiReadConfigId :String,//配置项id
    val textbookContentResourceId :String,//教材资源
    val keyWord :String, //关键字
    val keyPhoto:String,//关键字照片url
    val openingRemarks:String,//开场白
    val openingRemarksAudioUrl:String?,//开场白音频url
    var audioSecond:Int,//资源的音频长度
    var rounds:Int?//轮次
) : IGsonBean
