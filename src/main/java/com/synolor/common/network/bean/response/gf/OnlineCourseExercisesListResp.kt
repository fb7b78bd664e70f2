/*
 * Describes one exercise list entry; all four fields, including questionSeq, are strings.
 */
package com.synolor.common.network.bean.response.gf

import com.synolor.framework.network.bean.IGsonBean

data class OnlineCourseExercisesListResp(
    val layoutType: String,
    val questionId: String,
    val questionSeq: String,
    val status: String
) : IGsonBean
