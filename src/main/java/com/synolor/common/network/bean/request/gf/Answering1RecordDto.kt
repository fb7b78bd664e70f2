/*
 * Has the same three fields as Answering, but as a separate data class its instances never equal
 * Answering ones.
 */
package com.synolor.common.network.bean.request.gf

import com.synolor.framework.network.bean.IGsonBean

data class Answering1RecordDto(
    val questionOptionId: String,
    val sort: Int,
    val studentAnswer: String
) : IGsonBean
