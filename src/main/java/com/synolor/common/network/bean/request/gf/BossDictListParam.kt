/*
 * Holds a required category, an optional isSystem string and an optional parentIdList.
 */
package com.synolor.common.network.bean.request.gf

import com.synolor.framework.network.bean.IGsonBean

data class BossDictListParam(
    val category: String,
    val isSystem: String?,
    val parentIdList: List<String>?
): IGsonBean
