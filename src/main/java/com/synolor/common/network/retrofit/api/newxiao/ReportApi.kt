/*
 * Declares message-center endpoints: one paged GET lists reports filtered by curriculum and feed
 * type, and three PUTs to the feed service mark items as read, each answering with
 * ApiGsonBean<Boolean>.
 */
package com.synolor.common.network.retrofit.api.newxiao

import com.synolor.common.network.bean.response.ApiGsonBean
import com.synolor.common.network.bean.response.report.ReportListBO
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Query

/**
 * setHasRead and setHasReadV2 take the same feedId but hit different paths, so the caller's choice
 * decides which server route records the read. In setMsgReaded any null argument is left out of
 * the query.
 */
interface ReportApi {

    /**
     * 消息中心列表
     */
    @GET("app-teach-service/app/report/list")
    fun getReportList(
        @Query("curriculumType") curriculumType: String,
        @Query("feedType") feedType: String,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): Observable<ApiGsonBean<ReportListBO>>

    /**
     * 更新消息状态为已读
     */
    @PUT("app-feed-service/feed/setHasRead")
    fun setHasRead(@Query("feedId") feedId: String): Observable<ApiGsonBean<Boolean>>

    /**
     * 更新消息状态为已读
     */
    @PUT("app-feed-service/feed/setHasRead/v2")
    fun setHasReadV2(@Query("feedId") feedId: String): Observable<ApiGsonBean<Boolean>>

    /**
     * 流式系统通知已读
     */
    @PUT("app-feed-service/feed/updateReportRead")
    fun setMsgReaded(
        @Query("curriculumType") curriculumType: String?,
        @Query("feedType") feedType: String?,
        @Query("reportId") reportId: String?,
        @Query("assignmentId") assignmentId: String?,
    ): Observable<ApiGsonBean<Boolean>>
}
