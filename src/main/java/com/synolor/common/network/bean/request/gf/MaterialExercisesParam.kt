/*
 * Request parameters pairing a mini class id with a teaching resource id.
 */
package com.synolor.common.network.bean.request.gf

import com.synolor.framework.network.bean.IGsonBean

data class MaterialExercisesParam(
    //微课id
    val miniClassId: String,
    //教学资源id
    val textbookExerciseResourceId: String
) : IGsonBean
