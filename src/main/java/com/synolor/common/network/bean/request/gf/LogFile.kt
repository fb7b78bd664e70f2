/*
 * Request body holding a file id, last view time and flag.
 */
package com.synolor.common.network.bean.request.gf

import com.synolor.framework.network.bean.IGsonBean

data class LogFile(
    val fileId: String,
    val lastViewTime: Long,
    val lastFlag : String
) : IGsonBean
