/*
 * Information kind entry where only checked is var, so it can change in place without copying.
 */
package com.synolor.common.network.bean.gf

import com.synolor.framework.network.bean.IGsonBean

data class InformationKindResp(
    val informationKindId: String,
    val kindName: String,
    val sort: String,
    var checked : Boolean // 选中状态
) : IGsonBean
