/*
 * Gson bean for a label/value pair; both fields are nullable and default to empty strings when
 * built directly in Kotlin.
 */
package com.synolor.common.network.bean.response.gf

import com.google.gson.annotations.SerializedName
import com.synolor.framework.network.bean.IGsonBean

data class ScoreLevelItem(
    @SerializedName("label")
    val label: String? = "",
    @SerializedName("value")
    val value: String? = ""
) : IGsonBean
