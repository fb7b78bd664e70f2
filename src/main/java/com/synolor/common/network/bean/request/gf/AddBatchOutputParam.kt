/*
 * Request body sending many ExportMistake entries together in one list.
 */
package com.synolor.common.network.bean.request.gf

import com.synolor.framework.network.bean.IGsonBean

data class AddBatchOutputParam(
    val exportMistakeList: List<ExportMistake>
) : IGsonBean
