package com.synolor.common.network.bean.request.gf

import com.synolor.framework.network.bean.IGsonBean

/**
 * 答题过程数据实体类
 */
data class AnsweringRecordDto(
    //选中ID
    val questionOptionId: String?,
    //选中结果
    val studentAnswer: String?
): IGsonBean
