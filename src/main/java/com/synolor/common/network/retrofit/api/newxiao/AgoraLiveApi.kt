/*
 * Declares Retrofit calls for an Agora live session: validating entry, loading live info, posting
 * heartbeats and fetching a replay URL. The validate call yields a wrapped Int, the same type that
 * getLiveInfo takes as its liveId query. A request goes out only when its returned Observable is
 * subscribed.
 */
package com.synolor.common.network.retrofit.api.newxiao

import com.synolor.common.network.bean.request.agoralive.AgoraLiveHeartBeat
import com.synolor.common.network.bean.request.agoralive.AgoraLiveJudgeParams
import com.synolor.common.network.bean.request.agoralive.AgoraReplayParams
import com.synolor.common.network.bean.response.ApiGsonBean
import com.synolor.common.network.bean.response.agoralive.AgoraLiveInfo

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface AgoraLiveApi {

    @POST("app-teach-service/app/live/validate")
    fun judgeAndGetLiveId(@Body params: AgoraLiveJudgeParams): Observable<ApiGsonBean<Int>>

    @GET("app-teach-service/app/live/getFlexibleCourseLiveInfo")
    fun getLiveInfo(@Query("liveId") liveId: Int): Observable<ApiGsonBean<AgoraLiveInfo>>

    /**
     * The response is typed Observable<Any>, so callers get no model back, only completion or an
     * error.
     */
    @POST("app-teach-service/app/live/heartBeat")
    fun sendHeartBeat(@Body heartBeat: AgoraLiveHeartBeat): Observable<Any>

    @POST("app-teach-service/app/live/recordUrl")
    fun getReplayUrl(@Body params: AgoraReplayParams): Observable<ApiGsonBean<String>>
}
