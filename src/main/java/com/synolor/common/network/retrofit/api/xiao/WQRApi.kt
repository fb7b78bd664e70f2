/*
 * Declares Retrofit calls for revised wrong-question data: a GET that sends every filter as a
 * query parameter and returns a list of question info, and a PUT whose address the caller gives at
 * call time.
 */
package com.synolor.common.network.retrofit.api.xiao

import com.synolor.common.network.bean.request.wqr.SetRevisedParams
import com.synolor.common.network.bean.response.ApiGsonBean
import com.synolor.common.network.bean.response.wrongtitle.timu.WtTimuInfo
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.Url

interface WQRApi {

    /**
     * Retrofit omits a query parameter whose value is null, so any nullable filter can be left
     * out, while hasRevised is always sent; chapterId goes out as knowledgeID and curriculumType
     * as type.
     */
    @GET("vodka/wrongQuestion/revisedAllQuestion/config")
    fun getWRQTimuInfo(
        @Query("subjectID") subjectID: String?,
        @Query("bossSubjectId") bossSubjectId: String?,
        @Query("hasRevised") hasRevised: Boolean,
        @Query("knowledgeID") chapterId: Int?,
        @Query("lessonId") lessonId: String?,
        @Query("lessonPlanId") lessonPlanId: String?,
        @Query("type") curriculumType: String?,
        @Query("questionID") questionID: Int?
    ): Observable<ArrayList<WtTimuInfo>>

    @Headers("Content-Type: application/json;charset=UTF-8")
    @PUT("")
    fun setRevised(@Url url: String?,@Body param: SetRevisedParams?): Observable<ApiGsonBean<Any>>



}
