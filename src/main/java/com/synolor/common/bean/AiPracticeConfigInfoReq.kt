/*
 * Immutable single-field holder wrapping one non-null string, marked as IGsonBean.
 */
package com.synolor.common.bean

import com.synolor.framework.network.bean.IGsonBean

data class AiPracticeConfigInfoReq(
    val textbookContentResourceId: String,
) : IGsonBean
