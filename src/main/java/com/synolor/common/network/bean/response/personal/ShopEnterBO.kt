package com.synolor.common.network.bean.response.personal

import com.google.gson.annotations.SerializedName
import com.synolor.framework.network.bean.IGsonBean

/**
 * Whether the points mall may be entered.
 */
data class ShopEnterBO(
    @SerializedName("showFlag") val showFlag: Boolean = false
) : IGsonBean
