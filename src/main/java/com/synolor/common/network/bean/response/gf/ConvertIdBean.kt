package com.synolor.common.network.bean.response.gf

import com.synolor.framework.network.bean.IGsonBean

/**
 * The student's id on the Gf side (UseApi.getConvertStudentId).
 */
class ConvertIdBean : IGsonBean {
    val id: String? = null
}
