/*
 * Declares Retrofit calls for the course selection flow: page config, H5 token, student city,
 * campaign cities, contract checks and share info. Result shapes differ from method to method.
 * Some arrive wrapped in ApiGsonBean, while getChooseCourseH5Info, getCampaignCityList and
 * getShardInfo arrive bare.
 */
package com.synolor.common.network.retrofit.api.newxiao

import com.synolor.common.network.bean.request.chooseCourse.ShareInfoParams
import com.synolor.common.network.bean.response.ApiGsonBean
import com.synolor.common.network.bean.response.chooseCourse.ChooseCourseCity
import com.synolor.common.network.bean.response.chooseCourse.ChooseCourseConfig
import com.synolor.common.network.bean.response.chooseCourse.ChooseCourseProvince
import com.synolor.common.network.bean.response.chooseCourse.ChooseCourseShareInfo
import com.synolor.common.network.bean.response.chooseCourse.H5Token
import com.synolor.common.network.bean.response.common.EmptyEntity

import io.reactivex.Observable

import java.util.ArrayList

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ChooseCourseApi {

    @GET("app-account-service/app/course/getChoseCoursePageV2")
    fun getChooseCourseUrlGrade(): Observable<ApiGsonBean<ChooseCourseConfig>>

    /**
     * Returns ChooseCourseConfig bare, while the V2 call above wraps it. A null phone leaves the
     * query out, because Retrofit skips null query values.
     */
    @GET("app-account-service/app/course/getChoseCoursePage")
    fun getChooseCourseH5Info(@Query("phone") phone: String?): Observable<ChooseCourseConfig>

    @GET("app-account-service/app/course/v2/getH5Token")
    fun getChooseCourseH5Token(@Query("phone") phone: String?): Observable<ApiGsonBean<H5Token>>

    @POST("app-account-service/app/course/campaignStudentCity")
    fun campaignStudentCity(@Body params: ChooseCourseCity?): Observable<ApiGsonBean<EmptyEntity>>

    /**
     * A null h5Token drops the query, so the request goes out with no parameter.
     */
    @GET("app-account-service/app/course/getCourseCityInfo")
    fun getChooseCourseCityInfo(@Query("h5Token") h5Token: String?): Observable<ApiGsonBean<ChooseCourseCity>>

    @GET("app-account-service/app/course/getCampaignCityList")
    fun getCampaignCityList(): Observable<ArrayList<ChooseCourseProvince>>

    @GET("app-teach-service/enroll/contract/getH5Url")
    fun getChooseCourseContractUrl(): Observable<ApiGsonBean<String>>

    @GET("app-teach-service/enroll/contract/hasConfirm")
    fun isChooseCourseContractExit(): Observable<ApiGsonBean<Boolean>>


    /**
     * Sends ShareInfoParams as the request body and returns ChooseCourseShareInfo without an
     * ApiGsonBean wrapper.
     */
    @POST("app-account-service/app/course/getShareInfo")
    fun getShardInfo(@Body params: ShareInfoParams): Observable<ChooseCourseShareInfo>

}
