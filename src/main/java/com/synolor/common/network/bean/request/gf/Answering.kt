/*
 * One student answer to a question option, with an integer sort key; all fields are required.
 */
package com.synolor.common.network.bean.request.gf

import com.synolor.framework.network.bean.IGsonBean

data class Answering(
    val questionOptionId: String,
    val sort: Int,
    val studentAnswer: String
) : IGsonBean
