package com.synolor.common.network.bean.gf

import com.synolor.framework.network.bean.IGsonBean

/**
 * The course ids whose learning-board completion is asked for.
 */
data class CourseMaterialCompletionParmas2(
    val miniClassCourseIdList: List<String>
):IGsonBean
