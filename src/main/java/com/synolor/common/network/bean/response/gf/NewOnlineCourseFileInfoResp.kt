/*
 * Holds one course file's details as a Gson-mapped bean, with every server field nullable and a
 * separately set progress id.
 */
package com.synolor.common.network.bean.response.gf

import com.synolor.framework.network.bean.IGsonBean

data class NewOnlineCourseFileInfoResp(
    val aliVodId: String?,
    val aliVodAuth: String?,
    val bizType: String?,
    val canDownload: String?,
    val courseContentId: String?,
    val courseId: String?,
    val courseResourceId: String?,
    val coverUrl: String?,
    val eventType: String?,
    val name: String?,
    val office: Office?,
    val url: String?
) : IGsonBean {
    /**
     * Declared in the body, so the data class's equals, hashCode, copy and toString ignore it; it
     * starts empty.
     */
    var progressId: String = ""
}
