/*
 * Immutable record of one material series, whose three ids and name may each be null.
 */
package com.synolor.common.network.bean.gf

import com.synolor.framework.network.bean.IGsonBean

data class LettersEnlightenmentInfo(
    val informationSubjectId: String?,//资料科目id
    val informationKindId: String?,//资料种类id
    val informationSeriesId: String?,//资料系列id
    val seriesName: String?,//系列名称
):IGsonBean
