package com.synolor.common.network.bean.gf

import com.synolor.framework.network.bean.IGsonBean

/**
 *   国佛点类型
 */
data class EnPointStatusReq(
    val pointType :Int, //  国佛点类型（1-预习游戏，2-AI 口语，3-词汇测试，4-课本朗读）
    val miniClassCourseId:String,           //  小班课id
) : IGsonBean
