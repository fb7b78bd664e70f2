/*
 * Stores a position as href and cfi strings plus a Long updatedAt value.
 */
package com.synolor.common.network.bean.gf

import com.synolor.framework.network.bean.IGsonBean

data class Progress(
    val href: String,
    val cfi: String,
    val updatedAt: Long,
) : IGsonBean
