/*
 * Holds a text value with an isLight flag; both can be reassigned.
 */
package com.synolor.common.network.bean.gf

import com.synolor.framework.network.bean.IGsonBean

data class RichTextBean(
    var value: String,
    var isLight: Boolean
) : IGsonBean
