/*
 * Declares the study-assistant endpoints for browsing and reacting to videos and for curriculum
 * collections. Retrofit generates the implementation, and every call returns an RxJava Observable
 * that runs on subscription. Reads are GETs filtered by grade ids and the xh and ss organization
 * numbers, while likes, favorites, feedback and shares are POSTs that send a parameter object as
 * the request body. Most paths go to the cms service; the last two go to the teach service, and
 * their responses are wrapped in ApiGsonBean.
 */
package com.synolor.common.network.retrofit.api.newxiao

import com.synolor.common.network.bean.request.studious.StudiousCurriculumUnFavoriteParam
import com.synolor.common.network.bean.request.studious.StudiousFavoriteParam
import com.synolor.common.network.bean.request.studious.StudiousFeedbakParam
import com.synolor.common.network.bean.request.studious.StudiousLikeParam
import com.synolor.common.network.bean.request.studious.StudiousShareParam
import com.synolor.common.network.bean.request.studious.StudiousUnFavoriteParam
import com.synolor.common.network.bean.response.ApiGsonBean
import com.synolor.common.network.bean.response.studious.IpDetailBO
import com.synolor.common.network.bean.response.studious.OrganizationBO
import com.synolor.common.network.bean.response.studious.StudiousCurriculumCollectionBO
import com.synolor.common.network.bean.response.studious.StudiousDetailBO
import com.synolor.common.network.bean.response.studious.StudiousListBO
import com.synolor.common.network.bean.response.studious.StudiousTabBO
import com.synolor.common.network.bean.response.studious.StudiousVideoCollectionBO
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * For array parameters Retrofit repeats the query key once per element, so gradeIds ["1","2"]
 * becomes gradeIds=1&gradeIds=2, and a null array, like any null query value, is left out.
 * columnNo defaults to "STUDENT_SCHOOL" only for Kotlin callers that omit it, and Retrofit still
 * sends whatever value arrives. The two collection lists take a nullable id plus a required limit,
 * so a null id sends only the limit. incrVideoVisit is a POST that carries videoId in the query
 * and has no body. getIpDetail's paging values are nullable and are dropped when null.
 */
interface StudiousApi {

    /**
     * Sends no parameters, so the OrganizationBO it returns depends only on the server and the
     * request headers.
     */
    @GET("app-cms-service/app/video/organizationNo")
    fun fetchOranizationNo(): Observable<ApiGsonBean<OrganizationBO>>

    /**
     * 家长帮-学习助手目录列表
     */
    @GET("app-cms-service/app/video/column/group/list")
    fun fetchStudiousTab(
        @Query("gradeIds") gradeIds: Array<String>?,
        @Query("xhOrganizationNo") xhOrganizationNo: String?,
        @Query("ssOrganizationNo") ssOrganizationNo: String?,
        @Query("columnNo") columnNo: String = "STUDENT_SCHOOL",
    ): Observable<ApiGsonBean<ArrayList<StudiousTabBO>>>

    /**
     * 学生帮-学习助手列表
     */
    @GET("app-cms-service/app/video/student/list")
    fun fetchStudiousVideoList(
        @Query("groupId") groupId: Long,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("gradeIds") gradeIds: Array<String>?,
        @Query("xhOrganizationNo") xhOrganizationNo: String?,
        @Query("ssOrganizationNo") ssOrganizationNo: String?,
    ): Observable<ApiGsonBean<StudiousListBO>>

    /**
     * 家长帮-学习助手列表
     */
    @GET("app-cms-service/app/video/parent/list")
    fun fetchParentStudiousVideoList(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("gradeIds") gradeIds: Array<String>?,
        @Query("xhOrganizationNo") xhOrganizationNo: String?,
        @Query("ssOrganizationNo") ssOrganizationNo: String?,
    ): Observable<ApiGsonBean<StudiousListBO>>

    /**
     * 学习助手 视频详情
     */
    @GET("app-cms-service/app/video/detail")
    fun fetchVideoDetail(
        @Query("videoId") videoId: Long,
        @Query("seriesVideoId") seriesVideoId: Long?,
        @Query("xhOrganizationNo") xhOrganizationNo: String?,
        @Query("ssOrganizationNo") ssOrganizationNo: String?,
    ): Observable<ApiGsonBean<StudiousDetailBO>>

    /**
     * 学习助手 课程合辑
     */
    @GET("app-cms-service/app/video/collectionList")
    fun getVideoCollectionList(
        @Query("collectionId") collectionId: Long?,
        @Query("limit") limit: Int
    ): Observable<ApiGsonBean<ArrayList<StudiousVideoCollectionBO>>>


    /**
     * 点赞
     */
    @POST("app-cms-service/app/video/like")
    fun videoLike(@Body likeParam: StudiousLikeParam?): Observable<ApiGsonBean<Boolean>>

    /**
     * 收藏
     */
    @POST("app-cms-service/app/video/collectionAdd")
    fun videoCollect(@Body favorite: StudiousFavoriteParam): Observable<ApiGsonBean<Boolean>>

    /**
     * 取消收藏
     */
    @POST("app-cms-service/app/video/collectionCancel")
    fun videoUnCollect(@Body unFavorite: StudiousUnFavoriteParam): Observable<ApiGsonBean<Boolean>>

    /**
     * 学习助手 反馈
     */
    @POST("app-cms-service/app/video/feedback")
    fun videoFeedback(@Body feedbackParam: StudiousFeedbakParam): Observable<ApiGsonBean<Boolean>>

    /**
     * 分享回调
     */
    @POST("app-cms-service/app/video/share")
    fun share(
        @Body shareParam: StudiousShareParam
    ): Observable<ApiGsonBean<Boolean>>

    /**
     * ip详情
     */
    @GET("app-cms-service/app/video/ip/list")
    fun getIpDetail(
        @Query("ipId") ipId: Int,
        @Query("pageNum") pageNum: Int?,
        @Query("pageSize") pageSize: Int?,
        @Query("xhOrganizationNo") xhOrganizationNo: String?,
        @Query("ssOrganizationNo") ssOrganizationNo: String?
    ): Observable<ApiGsonBean<IpDetailBO>>

    /**
     * 浏览量
     */
    @POST("app-cms-service/app/video/incrVisit")
    fun incrVideoVisit(
        @Query("videoId") videoId: Long,
    ): Observable<ApiGsonBean<Boolean>>

    /**
     * 大纲收藏列表
     */
    @GET("app-teach-service/app/studious/studiousCollectionList")
    fun getStudiousCollectionList(
        @Query("id") id: Long?,
        @Query("limit") limit: Int
    ): Observable<ApiGsonBean<ArrayList<StudiousCurriculumCollectionBO>>>

    /**
     * 取消大纲收藏
     */
    @POST("app-teach-service/app/studious/studiousCollectionCancle")
    fun curriculumUnCollect(@Body unFavorite: StudiousCurriculumUnFavoriteParam): Observable<ApiGsonBean<Boolean>>


}
