/*
 * Pairs a permission flag with a phone string that may be null.
 */
package com.synolor.common.network.bean.gf

import com.synolor.framework.network.bean.IGsonBean

data class HasSpeechPermission (
        val hasPermission: Boolean,
        val phone: String?
) : IGsonBean
