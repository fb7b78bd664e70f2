/*
 * Holds one curriculum detail entry parsed by Gson: class name, date, subject id and name, and two
 * teacher names; only the class name is declared nullable.
 */
package com.synolor.common.network.bean.response.curriculum.tt

import com.google.gson.annotations.SerializedName
import com.synolor.framework.network.bean.IGsonBean

data class TTCurriculumDetailData(
    @SerializedName("className") val className: String?,
    @SerializedName("date") val date: String,
    @SerializedName("subjectID") val subjectID: String,
    @SerializedName("subjectName") val subjectName: String,
    @SerializedName("teacherName") val teacherName: String,
    @SerializedName("teacherTwoName") val teacherTwoName: String,
) : IGsonBean
