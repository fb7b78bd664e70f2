/*
 * run sends the response's miniClassCourseId to loadVideoRecordLog as a one-item list,
 * substituting an empty string when that id is null.
 */
package com.synolor.xinghuoxue.viewModel

import com.synolor.common.network.bean.response.gf.OfflineCourseResp

import kotlin.collections.listOf

class SubmitRespCourseId(private val model: MainHomeViewModel, private val resp: OfflineCourseResp) {
    suspend fun run() = model.loadVideoRecordLog(listOf(resp.miniClassCourseId.orEmpty()))
}
