/*
 * Carries a subject's class-schedule and resource-usage summary as an IGsonBean, with its
 * study-material resources kept in a nested, nullable list.
 */
package com.synolor.common.network.bean.response.curriculum.ten.supinfo

import com.synolor.framework.network.bean.IGsonBean
import java.util.ArrayList

/**
 * Every parameter has a default (empty string, zero, false or null), so Kotlin also generates a
 * no-argument constructor. The resource list defaults to null, so readers must null-check it
 * before iterating.
 */
data class SupInfoBean(
    val classId: String = "",
    val className: String="",
    val subjectId: String = "",
    val subjectTeacher: String = "",

    //课程名称
    val subjectName: String = "",
    //开始上课日期
    val classStartDate: String = "",
    //开课时间
    val startCourseTime: String = "",
    //结束上课时间
    val endCourseTime: String = "",
    //开课次数
    val courseNum: Int = 0,
    //配置资源数
    val totalCount: Int = 0,
    //打开次数
    val openCount: Int = 0,
    //学习材料id
    val studyMaterialId: Int = 0,
    val courseStatus: Int = 0,
    val changeFlag: Boolean = false,

    //上课模式
    val teachModelName: String = "",
    val courseTime: String = "",
    val studyMaterialResourceList: ArrayList<StudyMaterialResourceList>?=null
) : IGsonBean
