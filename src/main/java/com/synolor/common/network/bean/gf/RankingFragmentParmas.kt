/*
 * Immutable data class bundling two tab type codes, a class name, a course number and two
 * identifiers.
 */
package com.synolor.common.network.bean.gf

import com.synolor.framework.network.bean.IGsonBean

data class RankingFragmentParmas(
        val firstTabType: Int, val secondTbaType: Int, val className: String, val courseNum: Int, val miniClassCourseId: String, val miniClassId: String
) : IGsonBean
