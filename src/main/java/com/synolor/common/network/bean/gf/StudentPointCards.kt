/*
 * Bundles studentPoint, a card group name and two Int counts with a list of CardsBean entries in
 * one immutable value.
 */
package com.synolor.common.network.bean.gf

import com.synolor.framework.network.bean.IGsonBean

data class StudentPointCards(
    val studentPoint: String,
    val cardGroupName: String,
    val cardNumber: Int,
    val cardCount: Int,
    val cards: List<CardsBean>
) : IGsonBean
