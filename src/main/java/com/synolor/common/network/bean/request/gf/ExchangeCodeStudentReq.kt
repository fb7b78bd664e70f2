/*
 * Holds one exchange code with a non-null student id list.
 */
package com.synolor.common.network.bean.request.gf

import com.synolor.framework.network.bean.IGsonBean

data class ExchangeCodeStudentReq(
    val appStudentIdList: List<String>,
    val exchangeCode: String
) : IGsonBean
