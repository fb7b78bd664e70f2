/*
 * Pairs one SplitListInfo with its text, start index and list of word indices.
 */
package com.synolor.common.network.bean.gf

import com.synolor.framework.network.bean.IGsonBean

data class SplitPart(
    val split: SplitListInfo,
    val text: String,
    val wordStartIndex: Int,
    val wordIndices: List<Int>
) : IGsonBean
