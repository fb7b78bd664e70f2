/*
 * Gson writes the response values into these read-only properties; a missing key keeps the null or
 * false default.
 */
package com.synolor.common.network.bean.response.gf

import com.synolor.framework.network.bean.IGsonBean

/**
 * Playable detail of an after-class explanation (getAfterClassExplainDetailAPI).
 */
class AfterClassPlanDetailResp : IGsonBean {
    val textbookTestAfterClassExplainId: String? = null
    val name: String? = null
    val url: String? = null
    val openFlag: Boolean = false
}
