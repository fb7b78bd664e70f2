/*
 * Models a Gson-parsed user HR response that holds two optional detail records, each with leader,
 * system and campus identifiers and names.
 */
package com.synolor.common.network.bean.response.user

import com.google.gson.annotations.SerializedName
import com.synolor.framework.network.bean.IGsonBean

/**
 * Both records are nullable, so either JSON key may be absent or null, and callers must check
 * before use.
 */
data class HrmsBO(
    @SerializedName("ssHrms") val ssHrms: HrmsDetailBO?,
    @SerializedName("xhHrms") val xhHrms: HrmsDetailBO?
) : IGsonBean {

    data class HrmsDetailBO(
        val bossId: String, //领导ID
        val branchId: String, //所在系统ID
        val branchName: String, //所在系统名称
        val campusAddress: String, //校区地址
        val campusId: String, //校区ID
        val campusName: String //校区名称
    )

}
