/*
 * Pairs an integer daily play time with a picture URL string, both read-only, for Gson.
 */
package com.synolor.common.network.bean.request.xpet

import com.google.gson.annotations.SerializedName
import com.synolor.framework.network.bean.IGsonBean

data class XPetLimit(
    @SerializedName("everyDayPlayTime") val everyDayPlayTime: Int,
    @SerializedName("toastPicUrl") val toastPicUrl: String
) : IGsonBean
