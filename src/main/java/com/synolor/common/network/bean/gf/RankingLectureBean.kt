/*
 * Describes one course entry with fixed identifiers and read flags, plus two mutable fields.
 */
package com.synolor.common.network.bean.gf

import com.synolor.framework.network.bean.IGsonBean

/**
 * Because courseStudentStatus and isSelected are vars, changing them alters equals and hashCode.
 */
data class RankingLectureBean(
        val miniClassCourseId: String,
        val courseNum: Int,
        val hasWordRead: Boolean,
        val hasSentenceRead: Boolean,
        var courseStudentStatus: String,
        var isSelected: Boolean) : IGsonBean
