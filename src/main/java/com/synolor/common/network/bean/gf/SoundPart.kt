/*
 * Data class implementing IGsonBean that holds one text piece with its word indices and optional
 * audio URL.
 */
package com.synolor.common.network.bean.gf

import com.synolor.framework.network.bean.IGsonBean

data class SoundPart(
    val text: String,
    val pronounced: Boolean,
    val wordStartIndex: Int,
    val wordIndices: List<Int>,
    val audioUrl: String?,
) : IGsonBean
