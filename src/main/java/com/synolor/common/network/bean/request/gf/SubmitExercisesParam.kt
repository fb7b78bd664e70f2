/*
 * Request body for submitting exercises, linking answer, textbook and class ids with start, end
 * and actual time; every field is nullable.
 */
package com.synolor.common.network.bean.request.gf

import com.synolor.framework.network.bean.IGsonBean

data class SubmitExercisesParam(
    val examAnswerId: String?,
    val textbookContentResourceId: String?,
    val actualTime: Long?,
    val endTime: String?,
    val miniClassId: String?,
    val miniClassCourseId: String?,
    val startTime: String?,
    val textbookContentId: String?,
    val textbookId: String?,
    val quoteName: String?,
) : IGsonBean
