/*
 * Parameter bean with three nullable Boolean token flags and one required, non-null prefix string.
 */
package com.synolor.common.network.bean.gf

import com.synolor.framework.network.bean.IGsonBean

data class LiveCommonVoParam(
    val getBoardToken: Boolean?,
    val getGameToken: Boolean?,
    val getImToken: Boolean?,
    val prefix: String,
) : IGsonBean
