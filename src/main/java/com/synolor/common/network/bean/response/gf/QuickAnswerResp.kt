/*
 * Carries a name, question id and student id, each possibly null.
 */
package com.synolor.common.network.bean.response.gf

import com.synolor.framework.network.bean.IGsonBean

data class QuickAnswerResp(
    val name: String?,
    val questionId: String?,
    val studentId: String?
):IGsonBean
