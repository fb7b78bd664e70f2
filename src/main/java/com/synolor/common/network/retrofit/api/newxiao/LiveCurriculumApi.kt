/*
 * Declares Retrofit calls for a live class: server time, playback status, room info, tokens,
 * notices, questions and answers, chat history and sending, heartbeats and student leave state.
 * Identifiers are typed unevenly. classId and courseId are String, while liveId, courseNum,
 * mainClassId and onlineCourseId are Int, so callers must pass each one in its declared type.
 * Every result is wrapped in ApiGsonBean except heartBeat, which gives Observable<Any>.
 */
package com.synolor.common.network.retrofit.api.newxiao

import com.synolor.common.network.bean.request.live.ChatRecordParams
import com.synolor.common.network.bean.request.live.HeartBeat
import com.synolor.common.network.bean.request.live.LiveQuestionCommitParams
import com.synolor.common.network.bean.request.live.RTMUpdateStudentStateParams
import com.synolor.common.network.bean.response.ApiGsonBean
import com.synolor.common.network.bean.response.curriculum.live.detail.LiveCurriculumDetailBO
import com.synolor.common.network.bean.response.curriculum.live.room.ChatNoticeBO
import com.synolor.common.network.bean.response.curriculum.live.room.ChatRecordBO
import com.synolor.common.network.bean.response.curriculum.live.room.LiveQuestionBO
import com.synolor.common.network.bean.response.curriculum.live.room.LiveRoomInfo
import com.synolor.common.network.bean.response.curriculum.live.room.LiveRoomToken
import com.synolor.common.network.bean.response.curriculum.live.room.SendChatBO

import io.reactivex.Observable

import java.util.ArrayList

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface LiveCurriculumApi {

    /**
     * The wrapped Long comes from the server, so callers can read time from the server rather than
     * from the device clock.
     */
    @GET("app-teach-service/app/curriculum/live/getTime")
    fun getCurrentTime(): Observable<ApiGsonBean<Long>>

    /**
     * All four queries are non-null and always sent. contractProductId is the one query added over
     * getLiveRoomInfo.
     */
    @GET("app-teach-service/app/curriculum/live/playBack/status")
    fun getPlayBack(
        @Query("classId") classId: String, @Query("contractProductId") contractProductId: String,
        @Query("courseNum") courseNum: Int, @Query("mainClassId") mainClassId: Int
    ): Observable<ApiGsonBean<Boolean>>

    @GET("app-teach-service/app/curriculum/live/liveRoom/info")
    fun getLiveRoomInfo(
        @Query("classId") classId: String,
        @Query("courseNum") courseNum: Int,
        @Query("mainClassId") mainClassId: Int
    ): Observable<ApiGsonBean<LiveRoomInfo>>

    @GET("app-teach-service/app/curriculum/live/token")
    fun getLiveToken(@Query("liveId") liveId: Int): Observable<ApiGsonBean<LiveRoomToken>>

    /**
     * channelName and liveId are both required queries, and the same pair also appears in
     * getChatRecord.
     */
    @GET("app-teach-service/app/curriculum/live/getClassNotice")
    fun getChannelNotice(@Query("channelName") channelName: String, @Query("liveId") liveId: Int):
            Observable<ApiGsonBean<ChatNoticeBO>>

    @GET("app-teach-service/app/curriculum/live/currentQuestionAndAnswerResult")
    fun getLiveNewestQuestion(@Query("courseId") courseId: String,
                              @Query("onlineCourseId") onlineCourseId: Int):
            Observable<ApiGsonBean<LiveQuestionBO>>

    /**
     * All five queries are non-null. lastDateline and pageSize are passed through as given, since
     * the interface sets no bounds on them.
     */
    @GET("app-teach-service/app/curriculum/live/chatRecord/list")
    fun getChatRecord(
        @Query("channelName") channelName: String,
        @Query("lastDateline") lastDateline: Long,
        @Query("liveId") liveId: Int,
        @Query("queryRange") queryRange: String,
        @Query("pageSize") pageSize: Int
    ): Observable<ApiGsonBean<ArrayList<ChatRecordBO>>>

    @POST("app-teach-service/app/curriculum/live/commitSolution")
    fun commitLiveQuestionAnswers(@Body commitParams: LiveQuestionCommitParams): Observable<ApiGsonBean<String>>

    /**
     * A null contractProductId leaves the query out of the request.
     */
    @GET("app-teach-service/app/curriculum/live/course/list")
    fun getCurriculumDetail(@Query("contractProductId") contractProductId: String?):
            Observable<ApiGsonBean<LiveCurriculumDetailBO>>


    /**
     * The response is typed Any, so only completion or an error reaches the caller.
     */
    @POST("app-teach-service/app/curriculum/live/heartBeat")
    fun heartBeat(@Body heartBeat: HeartBeat): Observable<Any>

    @POST("app-teach-service/app/curriculum/live/chatRecord")
    fun sendChat(@Body chatRecord: ChatRecordParams): Observable<ApiGsonBean<SendChatBO>>


    /**
     * Posts RTMUpdateStudentStateParams as the body and gets a wrapped Boolean back.
     */
    @POST("app-teach-service/app/curriculum/live/updateStudentLeaveStatus")
    fun updateLiveStudentState(@Body updateStudentStateParams: RTMUpdateStudentStateParams):
            Observable<ApiGsonBean<Boolean>>

}
