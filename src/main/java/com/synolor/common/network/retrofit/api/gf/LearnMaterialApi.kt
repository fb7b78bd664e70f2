/*
 * Declares the Retrofit endpoints for study materials: subjects, categories, material pages and
 * search, details, segments, favorites and study records, all POSTs under "api/english/". Each
 * returns an RxJava Observable that sends its request only when subscribed, with the payload
 * inside ApiGfGsonBean. Two methods send form fields (informationSubjectId, informationId), which
 * Retrofit accepts only together with @FormUrlEncoded. Of the rest, getSubjectListAPI posts
 * nothing and the others post a @Body object. The subject list, category list and material page
 * calls carry no needAppToken header, while every other call here does.
 */
package com.synolor.common.network.retrofit.api.gf

import com.synolor.common.network.bean.gf.AddCollectionReq
import com.synolor.common.network.bean.gf.AddOrUpdateParmas
import com.synolor.common.network.bean.gf.BatchCheckCollectionReq
import com.synolor.common.network.bean.gf.CollectionInfoReq
import com.synolor.common.network.bean.gf.CollectionListReq
import com.synolor.common.network.bean.gf.InformationDetailReq
import com.synolor.common.network.bean.gf.InformationKindResp
import com.synolor.common.network.bean.gf.InformationNumResp
import com.synolor.common.network.bean.gf.InformationRecordResp
import com.synolor.common.network.bean.gf.InformationReq
import com.synolor.common.network.bean.gf.InformationResp
import com.synolor.common.network.bean.gf.InformationSearchReq
import com.synolor.common.network.bean.gf.KindExamLevel
import com.synolor.common.network.bean.gf.KindExamLevelResp
import com.synolor.common.network.bean.gf.SeriesDetailReq
import com.synolor.common.network.bean.gf.SeriesDetailResp
import com.synolor.common.network.bean.gf.SubjectInfoResp
import com.synolor.common.network.bean.response.gf.ApiGfGsonBean

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * Beans are reused across calls, so changing one changes several requests. AddCollectionReq is the
 * body for adding, checking and deleting a favorite, and CollectionListReq pages both favorites
 * and recent study records. InformationResp comes back from favorites paging, material paging and
 * search. SeriesDetailResp answers both the material-detail and series-detail calls. Favorite
 * checks return CollectionInfoReq items: one for a single check, and a mutable list for the batch
 * check, where both the list and its entries may be null. The write calls (add, delete,
 * study-count update) report only a nullable Boolean.
 */
interface LearnMaterialApi {
    //添加收藏
    @POST("api/english/app/informationCollection/add")
    @Headers("needAppToken:needAppToken")
    fun addCollectionAPI(
        @Body parmas: AddCollectionReq,
    ): Observable<ApiGfGsonBean<Boolean?>>

    //观看后修改学习次数
    @POST("api/english/app/informationStudyRecord/addOrUpdate")
    @Headers("needAppToken:needAppToken")
    fun addOrUpdateCurrentLearnNumAPI(
        @Body parmas: AddOrUpdateParmas,
    ): Observable<ApiGfGsonBean<Boolean?>>

    //批量查询用户是否收藏内容
    @POST("api/english/app/informationCollection/batchCheck")
    @Headers("needAppToken:needAppToken")
    fun batchCheckIsCollectionAPI(
        @Body parmas: BatchCheckCollectionReq,
    ): Observable<ApiGfGsonBean<MutableList<CollectionInfoReq?>?>>

    //查询用户是否收藏内容
    @POST("api/english/app/informationCollection/check")
    @Headers("needAppToken:needAppToken")
    fun checkIsCollectionAPI(
        @Body parmas: AddCollectionReq,
    ): Observable<ApiGfGsonBean<CollectionInfoReq?>>

    //    取消收藏
    @POST("api/english/app/informationCollection/delete")
    @Headers("needAppToken:needAppToken")
    fun deleteCollectionAPI(
        @Body parmas: AddCollectionReq,
    ): Observable<ApiGfGsonBean<Boolean?>>

    //    分页查询用户收藏内容
    @POST("api/english/app/informationCollection/page")
    @Headers("needAppToken:needAppToken")
    fun getCollectionListAPI(
        @Body parmas: CollectionListReq,
    ): Observable<ApiGfGsonBean<InformationResp?>>

    //根据资料详情id获取详情
    @POST("api/english/app/information/detail")
    @Headers("needAppToken:needAppToken")
    fun getInformationDetailAPI(
        @Body parmas: InformationDetailReq,
    ): Observable<ApiGfGsonBean<SeriesDetailResp?>>

    /**
     * 获取学习资料一级分类列表
     */
    @POST("api/english/app/informationKind/getList")
    @FormUrlEncoded
    fun getInformationKindListAPI(
        @Field("informationSubjectId") informationSubjectId: String,
    ): Observable<ApiGfGsonBean<List<InformationKindResp>>>

    //    资料列表，包括课本/图文/文档等等
    @POST("api/english/app/information/page")
    fun getInformationListAPI(
        @Body parmas: InformationReq,
    ): Observable<ApiGfGsonBean<InformationResp?>>

    //根据资料详情id获取分段数据
    @POST("api/english/app/informationNum/list")
    @FormUrlEncoded
    @Headers("needAppToken:needAppToken")
    fun getInformationNumListAPI(
        @Field("informationId") informationId: String,
    ): Observable<ApiGfGsonBean<List<InformationNumResp>>>

    //根据资料类别，获取年级段
    @POST("api/english/appInformationKindExamLevel/listByKind")
    @Headers("needAppToken:needAppToken")
    fun getLevelListByKindAPI(
        @Body parmas: KindExamLevel,
    ): Observable<ApiGfGsonBean<List<KindExamLevelResp>>>

    //分页查询最近学习记录
    @POST("api/english/app/informationStudyRecord/page")
    @Headers("needAppToken:needAppToken")
    fun getRecentRecordListAPI(
        @Body parmas: CollectionListReq,
    ): Observable<ApiGfGsonBean<InformationRecordResp?>>

    //    搜索资料，根据名字搜索
    @POST("api/english/app/information/search")
    @Headers("needAppToken:needAppToken")
    fun getSearchLearnMaterialListAPI(
        @Body parmas: InformationSearchReq,
    ): Observable<ApiGfGsonBean<InformationResp?>>

    //根据系列详情id获取详情
    @POST("api/english/app/informationSeries/detail")
    @Headers("needAppToken:needAppToken")
    fun getSeriesDetailAPI(
        @Body parmas: SeriesDetailReq,
    ): Observable<ApiGfGsonBean<SeriesDetailResp?>>

    //    获取资料首页科目列表
    @POST("api/english/app/informationSubject/getList")
    fun getSubjectListAPI(): Observable<ApiGfGsonBean<List<SubjectInfoResp>>>
}
