package com.synolor.common.network.bean.gf

import com.synolor.framework.network.bean.IGsonBean
import java.io.Serializable

/**
 * 信息-分节
 */
data class InformationNumResp(
    val informationNumId: String,
    val informationId: String,
    val informationNumName: String,
    val sort: Int,
    var isLastTimeLearned: Boolean,
    val informationNumDetails: List<InformationNumDetailsResp>,
    var isComplete:Boolean,
    var isCurrent:Boolean
): IGsonBean, Serializable
