/*
 * Response holding one examAnswerId, which is nullable, so a missing or null value is accepted.
 */
package com.synolor.common.network.bean.response.gf

import com.synolor.framework.network.bean.IGsonBean

data class AddAnswerExamPaperResp(
    val examAnswerId:String?
):IGsonBean
