/*
 * Carries a raise-hand message as a whiteboard data string and an extension string.
 */
package com.synolor.common.network.bean.gf

import com.synolor.framework.network.bean.IGsonBean

data class RaiseHandMessage(
    val data: String,//实际数据-白板
    val extension: String//扩展数据  --扩展点名
) : IGsonBean
