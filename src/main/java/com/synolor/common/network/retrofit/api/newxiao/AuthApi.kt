/*
 * Declares Retrofit calls for account and student data: phone lookups, campus and grade lists,
 * student queries and updates, token refresh, HRMS info and video play credentials. The relative
 * paths span the account, teach and cms services. Most results are wrapped in ApiGsonBean, but
 * loginRecord returns EmptyEntity directly. Two overload pairs share a path and differ only by an
 * explicit x-token header, so a caller can attach a token to a single request.
 */
package com.synolor.common.network.retrofit.api.newxiao

import com.xiao.peiyou.common.network.bo.response.oss.VideoPlaySts
import com.synolor.common.network.bean.request.auth.ModifyStudentParams
import com.synolor.common.network.bean.request.auth.search.SearchPhoneParams
import com.synolor.common.network.bean.response.ApiGsonBean
import com.synolor.common.network.bean.response.chooseCourse.ChooseCourseProvince
import com.synolor.common.network.bean.response.common.EmptyEntity
import com.synolor.common.network.bean.response.user.EnrollCampus
import com.synolor.common.network.bean.response.user.GradeInfoList
import com.synolor.common.network.bean.response.user.HrmsBO
import com.synolor.common.network.bean.response.user.PhoneStatus
import com.synolor.common.network.bean.response.user.StudentList
import com.synolor.common.network.bean.response.user.search.SearchResultBean

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface AuthApi {

    /**
     * The return type itself is nullable, so Kotlin callers must use a safe call before
     * subscribing.
     */
    @GET("app-teach-service/app/curriculum/getCurriculumTagList")
    fun getCurriculumTagList(): Observable<ApiGsonBean<Array<String>>>?

    @GET("app-account-service/app/auth/refresh/token")
    fun refreshToken(): Observable<ApiGsonBean<String>>

    @GET("app-account-service/app/user/getStatus")
    fun getPhoneStatus(@Query("phone") phone: String): Observable<ApiGsonBean<PhoneStatus>>

    /**
     * Unlike the other calls here, the result is not wrapped in ApiGsonBean, so there is no
     * envelope to unpack.
     */
    @GET("app-account-service/login/loginRecord")
    fun loginRecord(@Query("phone") phone: String): Observable<EmptyEntity>

    @POST("app-account-service/app/enroll/phone")
    fun searchPhone(@Body params: SearchPhoneParams): Observable<ApiGsonBean<SearchResultBean>>

    @GET("app-account-service/app/enroll/campus/list")
    fun getEnrollCampusList(@Query("cityId") cityId: Int): Observable<ApiGsonBean<List<EnrollCampus>>>

    @GET("app-account-service/app/student/queryStudentList")
    fun getStudentList(): Observable<ApiGsonBean<StudentList>>

    /**
     * Returns the same StudentList type as getStudentList, even though the path is under the teach
     * service.
     */
    @GET("app-teach-service/app/curriculum/unfinished/student/list")
    fun getUnFinishedStudentList(): Observable<ApiGsonBean<StudentList>>

    /**
     * Same request, sent with an explicitly given token header.
     */
    @GET("app-account-service/app/student/queryStudentList")
    fun getStudentList(@Header("x-token") token: String): Observable<ApiGsonBean<StudentList>>

    /**
     * The overload below takes a nullable token, and Retrofit leaves out a header whose value is
     * null, so passing null sends the same request as this method.
     */
    @PUT("app-account-service/app/student/updateStudent")
    fun updateStudentInfo(@Body params: ModifyStudentParams): Observable<ApiGsonBean<Boolean>>

    /**
     * Same request, sent with an explicitly given token header.
     */
    @PUT("app-account-service/app/student/updateStudent")
    fun updateStudentInfo(@Header("x-token") token: String?,
                          @Body params: ModifyStudentParams): Observable<ApiGsonBean<Boolean>>


    @GET("app-cms-service/app/video/sts")
    fun getPlaySts(): Observable<ApiGsonBean<VideoPlaySts>>

    @GET("app-account-service/app/grade/list")
    fun getNewGradeInfoList(): Observable<ApiGsonBean<GradeInfoList>>

    /**
     * Uses the same path as ChooseCourseApi.getCampaignCityList, but here the list is wrapped in
     * ApiGsonBean, so the two declare different result shapes for one endpoint.
     */
    @GET("app-account-service/app/course/getCampaignCityList")
    fun getNewCampaignCityList(): Observable<ApiGsonBean<List<ChooseCourseProvince>>>

    @GET("app-account-service/app/student/hrmsInfo")
    fun getHrmsInfo(): Observable<ApiGsonBean<HrmsBO>>
}
