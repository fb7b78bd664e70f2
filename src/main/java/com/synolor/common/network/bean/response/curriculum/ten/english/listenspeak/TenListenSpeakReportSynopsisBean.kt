/*
 * Holds a report's summary: the overall score and its list of module entries.
 */
package com.synolor.common.network.bean.response.curriculum.ten.english.listenspeak

import com.google.gson.annotations.SerializedName
import com.synolor.framework.network.bean.IGsonBean

import java.util.ArrayList

data class TenListenSpeakReportSynopsisBean(
    @SerializedName("score") val score: Double,
    @SerializedName("moduleList") val moduleList: ArrayList<TenListenSpeakReportModuleBean>
) : IGsonBean
