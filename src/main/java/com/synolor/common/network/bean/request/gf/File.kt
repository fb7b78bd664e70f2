/*
 * Immutable request bean holding two non-null strings: an answering-record file id and a file id.
 */
package com.synolor.common.network.bean.request.gf

import com.synolor.framework.network.bean.IGsonBean

data class File(
    val answeringRecordFileId: String,
    val fileId: String
) : IGsonBean
