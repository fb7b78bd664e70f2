/*
 * Room enter or exit message with three non-null strings: data, type and name.
 */
package com.synolor.common.network.bean.gf

import com.synolor.framework.network.bean.IGsonBean

data class EnterOrExitRoomMsg(
    val data: String,
    val type: String,
    val name: String
) : IGsonBean
