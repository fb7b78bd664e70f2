/*
 * Pairs one CardBean with its count, both marked as IGsonBean.
 */
package com.synolor.common.network.bean.gf

import com.synolor.framework.network.bean.IGsonBean

data class CardsBean(
    val count: Int,
    val card: CardBean
) : IGsonBean
