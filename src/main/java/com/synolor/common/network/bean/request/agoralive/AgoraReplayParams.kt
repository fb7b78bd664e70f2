/*
 * Parcelable, Gson-serialized parameters for a replay request, which identify the session by class
 * details, by a live id, or by both.
 */
package com.synolor.common.network.bean.request.agoralive

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.synolor.framework.network.bean.IGsonBean

import kotlinx.parcelize.Parcelize

@Parcelize
data class AgoraReplayParams(
    @SerializedName("live") val live: TenJudgeParams? = null,
    @SerializedName("liveId") val liveId: Int? = null ): IGsonBean, Parcelable {

    /**
     * Same fields and defaults as AgoraLiveJudgeParams.AppJudgeParams: an empty class id and zero
     * for type and course number.
     */
    @Parcelize
    data class TenJudgeParams(
        @SerializedName("classId") val classId: String = "",
        @SerializedName("classType") val classType: Int = 0,
        @SerializedName("courseNum") val courseNum: Int = 0
    ): IGsonBean, Parcelable

}
