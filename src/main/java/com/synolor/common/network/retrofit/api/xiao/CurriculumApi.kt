/*
 * Declares Retrofit POST calls that send a JSON body and return an RxJava Observable of the parsed
 * reply. The two image-list calls share the same page-parameter request type and image-list
 * response type, while the third takes PDF-URL parameters.
 */
package com.synolor.common.network.retrofit.api.xiao

import com.synolor.common.network.bean.request.curriculum.oo.OOImagePageParams
import com.synolor.common.network.bean.request.curriculum.oo.OOPdfUrlParams
import com.synolor.common.network.bean.response.curriculum.oodetail.OOImageList
import com.synolor.common.network.bean.response.curriculum.oodetail.OOPdfEntity
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface CurriculumApi {
    /**
     * 查询上课计划图片列表
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("tea_api/xfw/t/v1/tutorplan/info")
    fun getOOGFFAImageList(@Body params: OOImagePageParams?): Observable<OOImageList>
    /**
     * 查询学情分析图片列表
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("tea_api/xfw/t/v1/evaluateanalysis/info")
    fun getOOJCFXImageList(@Body params: OOImagePageParams?): Observable<OOImageList>
    /**
     * Unlike the two calls above, this one posts the PDF-URL parameter type and yields a PDF
     * entity instead of an image list.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("tea_api/xfw/t/v1/teachplan/queryTeachPlanPdfUrl")
    fun getOOPdfInfo(@Body params: OOPdfUrlParams?): Observable<OOPdfEntity>
}
