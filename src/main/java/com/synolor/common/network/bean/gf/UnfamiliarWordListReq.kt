/*
 * Gson request naming a word library, with current and size paging values.
 */
package com.synolor.common.network.bean.gf

import com.synolor.framework.network.bean.IGsonBean

data class UnfamiliarWordListReq(
    val wordLibraryId: String,
    val current : Int,
    val size : Int,
): IGsonBean
