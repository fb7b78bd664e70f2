/*
 * Holds four nullable Float amounts, so any value may be absent.
 */
package com.synolor.common.network.bean.response.curriculum.mine

data class ClassHour(
    val promotion: Float?,
    val total: Float?,
    val promotionHour: Float?,
    val totalHour: Float?
)
