/*
 * Gson-mapped pair of Long values read from the JSON keys "date" and "time".
 */
package com.synolor.common.network.bean.response.xpet

import com.google.gson.annotations.SerializedName
import com.synolor.framework.network.bean.IGsonBean

data class XPetTimeRecord(
    @SerializedName("date")
    val date: Long,
    @SerializedName("time")
    val time: Long
) : IGsonBean
