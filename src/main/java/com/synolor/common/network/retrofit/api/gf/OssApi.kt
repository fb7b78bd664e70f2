/*
 * Declares one Retrofit POST, sent with the needAppToken header and an empty body, whose
 * Observable emits the decoded OssStsResp.
 */
package com.synolor.common.network.retrofit.api.gf

import com.synolor.common.network.bean.response.gf.OssStsResp

import io.reactivex.Observable

import retrofit2.http.Headers
import retrofit2.http.POST

interface OssApi {
    /**
     * 获取上传文件信息
     */
    @Headers("needAppToken:needAppToken")
    @POST("api/teach-app/common/file/getSts")
    fun getStsToken(): Observable<OssStsResp>
}
