/*
 * Parcelable, Gson-serialized parameters that identify which live session to check, either through
 * a shared course code and live id or through class details, plus an optional record id.
 */
package com.synolor.common.network.bean.request.agoralive

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.synolor.framework.network.bean.IGsonBean

import kotlinx.parcelize.Parcelize

/**
 * Every property defaults to null, so a caller fills in only the branch that applies.
 */
@Parcelize
data class AgoraLiveJudgeParams(
    @SerializedName("share") val share: ShareJudgeParams? = null,
    @SerializedName("live") val live: AppJudgeParams? = null,  @SerializedName("recordId") val recordId: String? = null): IGsonBean, Parcelable {

    /**
     * Non-null defaults mean an unset course code is empty and an unset live id is zero.
     */
    @Parcelize
    data class ShareJudgeParams(
        @SerializedName("courseCode") val courseCode: String = "",
        @SerializedName("liveId") val liveId: Int = 0
    ): IGsonBean, Parcelable

    /**
     * Unset fields fall back to an empty class id and zero for type and course number.
     */
    @Parcelize
    data class AppJudgeParams(
        @SerializedName("classId") val classId: String = "",
        @SerializedName("classType") val classType: Int = 0,
        @SerializedName("courseNum") val courseNum: Int = 0
    ): IGsonBean, Parcelable

}
