/*
 * Immutable data class holding a single mini-class course identifier, typed as an IGsonBean.
 */
package com.synolor.common.network.bean.gf

import com.synolor.framework.network.bean.IGsonBean

data class RankingLectureParmas(val miniClassCourseId: String) : IGsonBean
