/*
 * Wraps a single student answer id as a Gson request body.
 */
package com.synolor.common.network.bean.request.gf

import com.synolor.framework.network.bean.IGsonBean

data class StudentAnswerIdParam(
    val studentAnswerId: String,
) : IGsonBean
