/*
 * Request body pairing an exam answer id with a question id; either may be null.
 */
package com.synolor.common.network.bean.request.gf

import com.synolor.framework.network.bean.IGsonBean

data class AnswerExistParam(
    val examAnswerId: String?,
    val questionId: String?
) : IGsonBean
