package com.synolor.common.network.bean.response.curriculum.ten.khlx

import com.google.gson.annotations.SerializedName
import com.synolor.framework.network.bean.IGsonBean

/**
 * @param exist 是否存在课程任务
 * @param finished 课程任务是否完成
 * @param subjectName 科目名称
 * @param curriculumId 课程id
 * @param lessonNum 小章节编号
 * @param lessonId 小章节id
 * @param completePercentage 完成百分比(0-1)
 * @param correct 是否批改中
 */
data class MissionFetchResultBO(
    @SerializedName("exist") val exist: Boolean = false,
    @SerializedName("finished") val finished: Boolean = false,
    @SerializedName("subjectName") val subjectName: String = "",
    @SerializedName("subjectId") val subjectId: String = "",
    @SerializedName("curriculumId") val curriculumId: String = "",
    @SerializedName("lessonNum") val lessonNum: Int = 0,
    @SerializedName("lessonId") val lessonId: String = "",
    @SerializedName("completePercentage") val completePercentage: Double,
    @SerializedName("correct") val correct: Boolean = false
) : IGsonBean
