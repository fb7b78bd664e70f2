/*
 * Card entry with category code, image URL, name and point text.
 */
package com.synolor.common.network.bean.gf

import com.synolor.framework.network.bean.IGsonBean

data class CardBean(
    val category: Int,
    val imgUrl: String,
    val name: String,
    val point: String
) : IGsonBean
