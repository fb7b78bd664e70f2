package com.synolor.common.network.bean.gf

import com.synolor.framework.network.bean.IGsonBean

/**
 * Mutable list, so callers can append course ids after building the parameters.
 */
data class CourseMaterialCompletionParmas2(
    val miniClassCourseIdList: MutableList<String>
):IGsonBean
