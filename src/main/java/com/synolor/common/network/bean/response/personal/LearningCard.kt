/*
 * Carries learning statistics parsed by Gson: the counts and hours are nullable, so absent keys
 * stay null, while ydyCurriculumOnly is a non-null Boolean.
 */
package com.synolor.common.network.bean.response.personal

import com.google.gson.annotations.SerializedName
import com.synolor.framework.network.bean.IGsonBean

data class LearningCard(
    @SerializedName("coursesTaken")
    val coursesTaken: Int?,
    @SerializedName("finishTask")
    val finishTask: Int?,
    @SerializedName("learningTime")
    val learningTime: Int?,
    @SerializedName("oneOnOneResidualClassHour")
    val oneOnOneResidualClassHour: Float?,
    @SerializedName("ydyCurriculumOnly")
    val ydyCurriculumOnly: Boolean
):IGsonBean
