/*
 * Wraps the one child id, appStudentId, returned as a response bean.
 */
package com.synolor.common.network.bean.response.gf

import com.synolor.framework.network.bean.IGsonBean

data class ExchangeCodeStudentResp(
    val appStudentId: String // 孩子id (appStudentId)
) : IGsonBean
