/*
 * Request whose mutable parentId defaults to "0" and filterUnrelatedTag defaults to true.
 */
package com.synolor.common.network.bean.gf

import com.synolor.framework.network.bean.IGsonBean

data class WordBankTagReq(var parentId: String = "0",  var filterUnrelatedTag :Boolean = true) : IGsonBean
