package com.synolor.common.network.bean.response.curriculum.oodetail

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.synolor.framework.network.bean.IGsonBean
import kotlinx.parcelize.Parcelize

/**
 * description : 统计详情
 */
@Parcelize
class OOStatisticsTime(
    /**
     * Both values read as 0f when their keys are absent from the response.
     */
    @SerializedName("promotion")
    var promotion: Float = 0f,

    @SerializedName("total")
    var total: Float = 0f
) : IGsonBean, Parcelable
