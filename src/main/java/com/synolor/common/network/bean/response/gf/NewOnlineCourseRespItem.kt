/*
 * Holds one online course entry parsed from a response. Every constructor field is nullable, and
 * the class is Serializable.
 */
package com.synolor.common.network.bean.response.gf

import com.synolor.framework.network.bean.IGsonBean
import java.io.Serializable

data class NewOnlineCourseRespItem(
    val appStudentId: String?,
    val courseId: String?,
    val courseUserId: String?,
    val name: String?,
    val picUrl: String?,
    val year: String?,
    var topFlag: Long?,
    var subject: String?,
    var grade: String?,
    val gradeId: String?,
    val description: String?,
    val difficulty: String?
) : IGsonBean,  Serializable{
    /**
     * Declared in the body, so the data-class equals, hashCode, copy and toString ignore this flag
     * and isCompletion; both start false.
     */
    var isCheck : Boolean = false
    var isCompletion : Boolean = false


}
