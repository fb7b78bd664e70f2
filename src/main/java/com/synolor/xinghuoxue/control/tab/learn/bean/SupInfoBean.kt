/*
 * Describes a class's subject and teacher, its start date and course times, its course counts and
 * status, and its optional study materials. Every field has a default value (an empty string,
 * zero, false or null), so an instance can be built without passing any argument.
 */
package com.synolor.xinghuoxue.control.tab.learn.bean

import com.synolor.framework.network.bean.IGsonBean

/**
 * The resource list is the only nullable field, so readers must handle null as well as an empty
 * list.
 */
data class SupInfoBean(
    val classId: String = "",
    val className: String = "",
    val subjectId: String = "",
    val subjectTeacher: String = "",
    val subjectName: String = "",
    val classStartDate: String = "",
    val startCourseTime: String = "",
    val endCourseTime: String = "",
    val courseNum: Int = 0,
    val totalCount: Int = 0,
    val openCount: Int = 0,
    val studyMaterialId: Int = 0,
    val courseStatus: Int = 0,
    val changeFlag: Boolean = false,
    val teachModelName: String = "",
    val courseTime: String = "",
    val studyMaterialResourceList :ArrayList<StudyMaterialResourceList>?=null
) : IGsonBean
