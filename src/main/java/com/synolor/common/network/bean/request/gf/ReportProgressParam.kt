/*
 * Carries an exercise resource's learning progress, with completion status and learned duration,
 * as a Gson request body.
 */
package com.synolor.common.network.bean.request.gf

import com.synolor.framework.network.bean.IGsonBean

data class ReportProgressParam(
    val completeStatus: String,
    val learnedDuration: Int,
    val progress: String,
    val textbookExerciseResourceId: String,
) : IGsonBean
