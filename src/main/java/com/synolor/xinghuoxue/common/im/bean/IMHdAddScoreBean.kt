/*
 * Carries a score as a String plus an extension string; both are nullable.
 */
package com.synolor.xinghuoxue.common.im.bean

import com.synolor.framework.network.bean.IGsonBean

data class IMHdAddScoreBean(
    val extension: String?,
    val score: String?
):IGsonBean
