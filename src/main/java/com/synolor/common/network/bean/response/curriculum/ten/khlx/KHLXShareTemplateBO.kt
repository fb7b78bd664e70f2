/*
 * Holds a Gson-parsed share template response: one template string plus the full list of
 * templates.
 */
package com.synolor.common.network.bean.response.curriculum.ten.khlx

import com.google.gson.annotations.SerializedName
import com.synolor.framework.network.bean.IGsonBean

data class KHLXShareTemplateBO(
    @SerializedName("randomTemplate") val randomTemplate: String,
    @SerializedName("shareTemplateList") val shareTemplateList: ArrayList<String>
) : IGsonBean
