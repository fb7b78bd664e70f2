/*
 * Pairs an exam paper id with its list of question ids.
 */
package com.synolor.common.network.bean.response.gf

import com.synolor.framework.network.bean.IGsonBean

data class ExamQuestionVoResp(
    val examPaperId: String?,
    val questionIds: List<String>?,
) : IGsonBean {
  // 本地字段，不在构造参数中，默认为空
  var examAnswerId: String = ""
}
