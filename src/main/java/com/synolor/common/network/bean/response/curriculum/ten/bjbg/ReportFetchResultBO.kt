/*
 * Holds the result of fetching a lesson report as a Gson-mapped bean marked with IGsonBean:
 * whether the report exists and has been read, its address, share text and the curriculum, grade,
 * term and progress labels shown with it.
 */
package com.synolor.common.network.bean.response.curriculum.ten.bjbg

import com.google.gson.annotations.SerializedName
import com.synolor.framework.network.bean.IGsonBean

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor and Gson keeps these
 * defaults for keys the JSON omits; lessonNo falls back to -1 rather than a real lesson number.
 */
data class ReportFetchResultBO(
    @SerializedName("curriculumName")
    val curriculumName: String = "",
    @SerializedName("exist")
    val exist: Boolean = false,
    @SerializedName("hasRead")
    val hasRead: Boolean = false,
    //    课时ID
    @SerializedName("lessonId")
    val lessonId: String = "",
    //    课时序号
    @SerializedName("lessonNo")
    val lessonNo: Int = -1,
    //    报告地址
    @SerializedName("reportUrl")
    val reportUrl: String = "",
    //    科目名称
    @SerializedName("subjectName")
    val subjectName: String = "",
    //    年级名称
    @SerializedName("gradeName")
    val gradeName: String = "",
    @SerializedName("termName")
    val termName: String = "",
    @SerializedName("progressName")
    val progressName: String = "",
    @SerializedName("curriculumId")
    val curriculumId: String = "",
    @SerializedName("shareContent")
    val shareContent: String = ""
) : IGsonBean
