package com.synolor.common.network.bean.gf

import com.synolor.framework.network.bean.IGsonBean

/**
 * 单词部分实体
 */
data class WordPart(
    val text: String,
    val wordStartIndex: Int,
    val wordIndices: MutableList<Int>,
    val phoneticAudioUrl: String? = null,
    var matched: Boolean = false,
    var correct: Boolean = false,
    var wrong: Boolean = false
) : IGsonBean
