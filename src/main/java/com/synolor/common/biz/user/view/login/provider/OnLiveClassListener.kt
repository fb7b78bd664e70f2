/*
 * Callback that receives a list of OfflineCourseResp items paired with a string.
 */
package com.synolor.common.biz.user.view.login.provider

import com.synolor.common.network.bean.response.gf.OfflineCourseResp

interface OnLiveClassListener{

    fun onLoadFinish(result: @JvmSuppressWildcards Pair<List<OfflineCourseResp>, String>)

}
