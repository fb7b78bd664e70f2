/*
 * Holds sign-in counters for one student record.
 */
package com.synolor.common.network.bean.gf

import com.synolor.framework.network.bean.IGsonBean

/**
 * Only consecutiveDays has a default, 0; Kotlin callers must pass every other field.
 */
data class SignInStatisticsBean(
    val wordSignInStatisticsId: String,
    val appStudentId: String,
    val consecutiveDays: Int = 0,
    val maxConsecutiveDays: Int,
    val totalLearnedWord: Int,
    val totalSignInDays: Int
) : IGsonBean
