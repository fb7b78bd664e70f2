/*
 * Paged request for one word library's list; mastered stays null unless a caller sets it.
 */
package com.synolor.common.network.bean.gf

import com.synolor.framework.network.bean.IGsonBean

data class GetAllWordListReq(
    val wordLibraryId: String,
    val current: Int,
    val size: Int,
    val mastered: Boolean? = null
) : IGsonBean
