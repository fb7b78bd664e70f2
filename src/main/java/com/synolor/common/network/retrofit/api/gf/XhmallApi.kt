/*
 * Declares four endpoints under new/api/ that each return a raw okhttp3 ResponseBody, so callers
 * parse the payload themselves and must close the body. Unlike WordExerciseApi and WordReviewApi,
 * none of these methods sends the needAppToken header.
 */
package com.synolor.common.network.retrofit.api.gf

import com.synolor.common.network.bean.gf.GetCityReq
import com.synolor.common.network.bean.gf.RequestChangeCityReq
import com.synolor.common.network.bean.response.gf.SerialCardCountDownResp

import io.reactivex.Observable

import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * 商城接口
 */
interface XhmallApi {

    /**
     * A GET with no parameters whose response is left unparsed.
     */
    @GET("new/api/classCourseChange/getStudentPreChangeStatistic")
    fun getPrev(): Observable<ResponseBody>

    /**
     * Both header values are fixed in the annotation and sent unchanged on every call; the request
     * body is of type SerialCardCountDownResp.
     */
    @Headers("branchId:5c79c47262f440ff8c21c8d8891d6ff9","gradeId:402881e647ce90330147ce94ef900007")
    @POST("new/api/class/base/getSerialCardCountDown")
    fun getSerialCardCountDown(@Body parmas: SerialCardCountDownResp) : Observable<ResponseBody>

    /**
     * Posts RequestChangeCityReq to the saveLoginMark path and returns the raw body.
     */
    @POST("new/api/loginmark/saveLoginMark")
    fun requestChangeCity(@Body parmas: RequestChangeCityReq) : Observable<ResponseBody>

    /**
     *  获取城市列表
     */
    @POST("new/api/cservice/open/region/listCity")
    fun getListCityAPI(@Body parmas: GetCityReq): Observable<ResponseBody>

}
