/*
 * Keeps one course response, and run passes its miniClassCourseId to loadCompletionInfo, sending
 * an empty string when that id is null.
 */
package com.synolor.xinghuoxue.viewModel

import com.synolor.common.network.bean.response.gf.OfflineCourseResp

class FetchCourseByResp(private val model: MainHomeViewModel, private val resp: OfflineCourseResp) {
    suspend fun run() = model.loadCompletionInfo(resp.miniClassCourseId.orEmpty())
}
