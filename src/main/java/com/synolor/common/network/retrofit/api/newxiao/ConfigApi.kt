/*
 * Declares Retrofit calls for per-student configuration: dynamic display flags, profile corner
 * marks and menu, point totals, learning card data, satisfaction entry and local H5 module config.
 * Every result is wrapped in ApiGsonBean. Two calls take the token as an explicit x-token header.
 */
package com.synolor.common.network.retrofit.api.newxiao

import com.synolor.common.network.bean.response.ApiGsonBean
import com.synolor.common.network.bean.response.localh5.LocalH5AllConfig
import com.synolor.common.network.bean.response.other.LearningTime
import com.synolor.common.network.bean.response.personal.CornerMark
import com.synolor.common.network.bean.response.personal.LearningCard
import com.synolor.common.network.bean.response.personal.PersonalMenuBean
import com.synolor.common.network.bean.response.personal.SatisfiedEnterBO
import com.synolor.common.network.bean.response.personal.ShopEnterBO
import com.synolor.common.network.bean.response.user.StudentConfig

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface ConfigApi {

    /**
     * A null token leaves out the x-token header entirely, because Retrofit skips null header
     * values.
     */
    @GET("app-account-service/login/dynamicShow")
    fun getStudentConfig(@Header("x-token") token: String?): Observable<ApiGsonBean<StudentConfig>>

    @GET("app-account-service/app/student/selfCenterCornerMark")
    fun getCornerMark(@Query("h5Token") h5Token: String): Observable<ApiGsonBean<CornerMark>>

    /**
     * Takes the same source query and returns the same result type as getXHPointTotal below. Only
     * the path differs.
     */
    @GET("app-point-service/mall/point/total")
    fun getTTPointTotal(@Query("source") source: String): Observable<ApiGsonBean<ShopEnterBO>>

    @GET("app-point-service/xh/mall/point/total")
    fun getXHPointTotal(@Query("source") source: String): Observable<ApiGsonBean<ShopEnterBO>>

    /**
     * Both parameters are nullable, and a null token drops the header.
     */
    @POST("app-teach-service/learningCard/time")
    fun uploadLearningTime(@Header("x-token") token: String?, @Body params: LearningTime?): Observable<ApiGsonBean<Any>>

    @GET("app-teach-service/learningCard")
    fun getLearningCard(): Observable<ApiGsonBean<LearningCard>>

    @GET("app-teach-service/satisfied/evaluate/showEnter")
    fun getSatisfiedConfig(): Observable<ApiGsonBean<SatisfiedEnterBO>>

    @GET("app-account-service/app/student/v4/selfCenterDynamicShow")
    fun getPersonalMenu(@Query("h5Token") h5Token: String?): Observable<ApiGsonBean<PersonalMenuBean>>

    /**
     * moduleList is a single string, so a caller with several modules must join them into one
     * value before calling.
     */
    @GET("app-account-service/app/module/getModuleInfo")
    fun getLocalH5AllConfig(
        @Query("appVersion") appVersion: String,
        @Query("moduleList") moduleList: String
    ): Observable<ApiGsonBean<LocalH5AllConfig>>
}
