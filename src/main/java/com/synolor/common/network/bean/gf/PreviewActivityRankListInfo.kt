/*
 * Holds one entry of a preview activity ranking: its position, the student's identity and the time
 * they finished.
 */
package com.synolor.common.network.bean.gf

import com.synolor.framework.network.bean.IGsonBean

data class PreviewActivityRankListInfo(
    val rank: Int,
    var bossStudentId: String,
    val studentName: String,
    val completeTime: String
) : IGsonBean
