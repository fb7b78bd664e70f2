/*
 * Pairs a report synopsis with its per-question detail; Gson fills both from the keys named in the
 * annotations.
 */
package com.synolor.common.network.bean.response.curriculum.ten.english.listenspeak

import com.google.gson.annotations.SerializedName
import com.synolor.framework.network.bean.IGsonBean

data class TenListenSpeakReportBean (
    @SerializedName("reportSynopsis")
    val reportSynopsis: TenListenSpeakReportSynopsisBean,
    @SerializedName("reportDetail")
    val reportDetail: TenListenSpeakReportDetailBean
) : IGsonBean
