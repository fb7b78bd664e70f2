/*
 * Every parameter has a default, so Kotlin generates a no-arg constructor, and Gson keeps the
 * declared defaults for any missing keys.
 */
package com.synolor.common.network.bean.response.personal

import com.google.gson.annotations.SerializedName
import com.synolor.framework.network.bean.IGsonBean

data class SatisfiedEnterBO (
    @SerializedName("showFlag") val showFlag: Boolean = false,
    @SerializedName("url") val url: String = ""

    ):IGsonBean
