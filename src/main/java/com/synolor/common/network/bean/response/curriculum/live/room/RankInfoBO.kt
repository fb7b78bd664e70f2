/*
 * Holds one student's ranking entry read by Gson from the keys named in each SerializedName; rank
 * and answer duration are nullable, so either may be absent.
 */
package com.synolor.common.network.bean.response.curriculum.live.room

import com.google.gson.annotations.SerializedName
import com.synolor.framework.network.bean.IGsonBean

data class RankInfoBO(
    @SerializedName("answerDuration") //答题时长
    val answerDuration: Int? = null,
    @SerializedName("liveUid")
    val liveUid: Int = 0,
    @SerializedName("rank") //排名
    val rank: Int? = null,
    @SerializedName("studentId")
    val studentId: String,
    @SerializedName("studentName")
    val studentName: String
) : IGsonBean
