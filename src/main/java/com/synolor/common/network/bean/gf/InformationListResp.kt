package com.synolor.common.network.bean.gf

import com.synolor.framework.network.bean.IGsonBean

/**
 * 信息 row
 */
data class InformationListResp(
    val informationSubjectId: String,
    val informationKindId: String,
    val informationId: String,
    val eventId: String?,
    val name: String,
    // 是否有自定义封面
    val isCustomCoverImage: String,
    val type: String,
    val coverImageUrl: String?,
    val sort: Int,
    val count: Int,
    val eventType: String,
    val informationSeriesId: String?,
    val fileFormat: String
) : IGsonBean
