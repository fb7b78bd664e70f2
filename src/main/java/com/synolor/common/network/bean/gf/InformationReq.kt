/*
 * Carries subject and kind ids plus current and size paging values.
 */
package com.synolor.common.network.bean.gf

import com.synolor.framework.network.bean.IGsonBean

/**
 * Both list fields are nullable vars, so callers may replace them or set them to null after
 * construction.
 */
data class InformationReq(
    val informationSubjectId: String,
    val informationKindId: String,
    val current: Int,
    val size: Int,
    var informationAppList: MutableList<String>?,
    var examLevelIdList: MutableList<String>?
) : IGsonBean
