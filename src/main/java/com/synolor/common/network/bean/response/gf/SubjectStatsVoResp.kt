/*
 * Holds subject statistics: two counts and a nullable, replaceable list of per-subject entries.
 */
package com.synolor.common.network.bean.response.gf

import com.synolor.framework.network.bean.IGsonBean

data class SubjectStatsVoResp(
    val stubbornCount: Int,
    var subjectStatsList: MutableList<SubjectStats>?,
    val totalCount: Int
) : IGsonBean
