/*
 * Request bean holding one required, non-null configuration key.
 */
package com.synolor.common.network.bean.gf

import com.synolor.framework.network.bean.IGsonBean

data class LettersEnlightenmentReq(
    val configKey: String
) :IGsonBean
