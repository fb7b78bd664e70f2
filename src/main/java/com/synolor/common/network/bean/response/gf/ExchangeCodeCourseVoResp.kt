/*
 * Carries a course id and an optional, nullable course name.
 */
package com.synolor.common.network.bean.response.gf

import com.synolor.framework.network.bean.IGsonBean

data class ExchangeCodeCourseVoResp(
    val courseId: String,
    val name: String?
) : IGsonBean
