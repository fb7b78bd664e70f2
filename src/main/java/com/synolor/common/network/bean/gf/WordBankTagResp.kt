/*
 * Carries one word-bank tag; sort defaults to 0 and selected to false.
 */
package com.synolor.common.network.bean.gf

import com.synolor.framework.network.bean.IGsonBean

data class WordBankTagResp(
    val wordLibraryTagId: String,
    val tagName: String,
    val parentId: String,
    val sort: Int = 0,
    var selected: Boolean = false
) : IGsonBean
