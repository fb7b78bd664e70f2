/*
 * Gson request naming the word library whose unfamiliar-word study should start.
 */
package com.synolor.common.network.bean.gf

import com.synolor.framework.network.bean.IGsonBean

data class StartUnfamiliarWordReq(
    val wordLibraryId: String//词库ID
) : IGsonBean
