package com.synolor.common.network.bean.request.gf

import com.synolor.framework.network.bean.IGsonBean

/**
 * @description: 知新微课完课打卡入参
 */
data class OnlineCourseCompletionParam(
        //课程id列表
        val courseIdList: List<String>
):IGsonBean
