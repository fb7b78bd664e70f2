/*
 * Declares endpoints that load the current student and the lesson timetable for a time range,
 * returning bodies not wrapped in ApiGsonBean.
 */
package com.synolor.common.network.retrofit.api.newxiao

import com.synolor.common.network.bean.response.user.LessonByTime
import com.synolor.common.network.bean.response.user.Student
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface StudentApi {

    /**
     * Sets no token header itself.
     */
    @GET("app-account-service/app/student/queryCurrentStudent")
    fun getCurrentStudentInfo(): Observable<Student>

    /**
     * Same path, but sends the given token as the x-token header, which Retrofit omits when token
     * is null.
     */
    @GET("app-account-service/app/student/queryCurrentStudent")
    fun getCurrentStudentInfo(@Header("x-token") token:String?): Observable<Student>

    /**
     * 用户课表
     */
    @GET("app-teach-service/app/curriculum/queryLessonByTime")
    fun queryLessonByTime(
        @Query("end") end:Int,
        @Query("start") start: Int
    ): Observable<LessonByTime>

}
