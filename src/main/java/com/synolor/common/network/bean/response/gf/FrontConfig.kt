/*
 * Models a score range and a list of score levels read from JSON. The companion's parse builds an
 * instance with one shared Gson and never returns null.
 */
package com.synolor.common.network.bean.response.gf

import com.ft.sdk.garble.utils.TrackLog
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.synolor.framework.network.bean.IGsonBean

data class FrontConfig(
    @SerializedName("scoreRangeMin")
    val scoreRangeMin: String? = "",
    @SerializedName("scoreRangeMax")
    val scoreRangeMax: String? = "",
    @SerializedName("scoreLevelList")
    val scoreLevelList: List<ScoreLevelItem>? = null
) : IGsonBean {
    
    companion object {
        private val gson = Gson()
        
        @JvmStatic
        fun parse(json: String?): FrontConfig {
            // Null or empty input gives empty range strings and a null level list.
            if (json.isNullOrEmpty()) return FrontConfig()
            return try {
                // Gson yields null for a JSON null, so the !! throws and the catch below returns
                // the defaults.
                gson.fromJson(json, FrontConfig::class.java)!!
            } catch (e: Exception) {
                com.ft.sdk.garble.utils.TrackLog.e("FrontConfig", "parse error: ${e.message}")
                FrontConfig()
            }
        }
    }
}
