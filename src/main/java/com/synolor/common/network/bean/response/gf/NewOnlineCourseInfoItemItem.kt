/*
 * Describes one node of a course content tree, mapped by Gson; extractTypeOneItems reads its type
 * and childrenList to separate folders from leaves.
 */
package com.synolor.common.network.bean.response.gf

import com.synolor.framework.network.bean.IGsonBean

data class NewOnlineCourseInfoItemItem(
    val childrenList: List<NewOnlineCourseInfoItemItem>?,
    val completeStatus: String?,
    val courseContentId: String?,
    val description: String?,
    val name: String?,
    val parentId: String?,
    val resourceList: List<Resource>?,
    val sort: Int,
    val type: String
) : IGsonBean {
    /**
     * Body properties like this one are left out of equals, hashCode and copy, and are set outside
     * parsing.
     */
    var isOpenShow = true
    var courseId = ""
    var courseUserId = ""
    var courseName = ""
}
