/*
 * Carries one exam activity entry decoded from JSON and marked by IGsonBean; its times and its ad
 * flag stay raw strings.
 */
package com.synolor.common.network.bean.response.gf

import com.synolor.framework.network.bean.IGsonBean

/**
 * Because every parameter defaults to null, Kotlin also generates a no-argument constructor.
 */
data class ExamActivityListItemV2(
    val examActivityId: String? = null,
    val examName: String? = null,
    val subject: String? = null,
    val fillStartTime: String? = null,
    val fillEndTime: String? = null,
    val popAdFlag: String? = null,
    val adImgUrl: String? = null,
    val guideImgUrl: String? = null,
    val tagItemList: List<TagItem>? = null
) : IGsonBean
