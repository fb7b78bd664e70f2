/*
 * One Gson-parsed table-of-contents entry; callers must handle a null parentHref.
 */
package com.synolor.common.network.bean.gf

import com.synolor.framework.network.bean.IGsonBean

data class TocItem(
    val label:String,
    val href:String,
    val level:Int,
    val parentHref:String?
):IGsonBean
