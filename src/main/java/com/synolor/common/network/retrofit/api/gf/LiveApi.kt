/*
 * Declares the Retrofit endpoints for live classes, each a POST under "api/live/app/room/" with
 * the needAppToken header. Each returns an RxJava Observable that sends the request on
 * subscription and yields an ApiGfGsonBean-wrapped result.
 */
package com.synolor.common.network.retrofit.api.gf

import com.synolor.common.network.bean.gf.EnterRoomParmas
import com.synolor.common.network.bean.gf.EnterRoomResp
import com.synolor.common.network.bean.gf.LiveCommonVoParam
import com.synolor.common.network.bean.gf.LiveCommonVoResp
import com.synolor.common.network.bean.gf.RoomPermissionResp
import com.synolor.common.network.bean.gf.StudentLiveCourseResp
import com.synolor.common.network.bean.response.gf.ApiGfGsonBean

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * getRoomAPI and getImInfo post the same EnterRoomParmas body and parse the same EnterRoomResp,
 * differing only in path. getRoomPermissionAPI instead sends courseRoomId and miniClassCourseId as
 * form fields, and getStudentLiveCourse sends no body.
 */
interface LiveApi {

    /**
     * 获取学员直播课程列表
     */
    @POST("api/live/app/room/selectStudentLiveCourse")
    @Headers("needAppToken:needAppToken")
    fun getStudentLiveCourse(): Observable<ApiGfGsonBean<List<StudentLiveCourseResp>>>


    /**
     * 根据ID获取课程信息
     */
    @POST("api/live/app/room/getRoom")
    @Headers("needAppToken:needAppToken")
    fun getRoomAPI(
        @Body parmas: EnterRoomParmas
    ): Observable<ApiGfGsonBean<EnterRoomResp>>

    /**
     * 获取im 信息
     */
    @POST("api/live/app/room/imInfo")
    @Headers("needAppToken:needAppToken")
    fun getImInfo(
        @Body parmas: EnterRoomParmas
    ): Observable<ApiGfGsonBean<EnterRoomResp>>

    /**
     * 获取课程权限
     */
    @POST("api/live/app/room/getRoomPermission")
    @Headers("needAppToken:needAppToken")
    @FormUrlEncoded
    fun getRoomPermissionAPI(
        @Field("courseRoomId") courseRoomId: String,
        @Field("miniClassCourseId") miniClassCourseId: String,
    ): Observable<ApiGfGsonBean<RoomPermissionResp>>

    /**
     * 获取token等信息
     */
    @POST("api/live/app/room/getCommonToken")
    @Headers("needAppToken:needAppToken")
    fun getCommonToken(
        @Body parma: LiveCommonVoParam
    ): Observable<ApiGfGsonBean<LiveCommonVoResp>>

}
