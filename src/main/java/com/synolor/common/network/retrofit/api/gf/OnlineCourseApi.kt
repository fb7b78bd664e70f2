/*
 * Declares the Retrofit endpoints for online courses: listing courses by product or by exchange
 * code, checking and redeeming exchange codes for a student, reading course content and file info,
 * recording study progress and the last-learned content, pinning courses, fetching playable
 * resource links, and loading dictionary, subject-alias and completion data. Every call is an HTTP
 * POST that returns an RxJava type, so no request is sent until it is subscribed. Most responses
 * arrive wrapped in ApiGfGsonBean, but the two resource-link calls decode straight into
 * FileUrlResp. Some calls pass their values as URL query parameters, while others send a request
 * object as the serialized body.
 */
package com.synolor.common.network.retrofit.api.gf

import com.synolor.common.network.bean.request.gf.BossCourseInfoReq
import com.synolor.common.network.bean.request.gf.BossDictListParam
import com.synolor.common.network.bean.request.gf.ExchangeCodeReq
import com.synolor.common.network.bean.request.gf.ExchangeCodeStudentReq
import com.synolor.common.network.bean.request.gf.GradeIdParam
import com.synolor.common.network.bean.request.gf.OnlineCourseCompletionParam
import com.synolor.common.network.bean.request.gf.OnlineCourseDetailReq
import com.synolor.common.network.bean.request.gf.OnlineCourseFileReq
import com.synolor.common.network.bean.request.gf.OnlineCourseReq
import com.synolor.common.network.bean.request.gf.OnlineProgressReq
import com.synolor.common.network.bean.request.gf.UpdateProgressReq
import com.synolor.common.network.bean.response.gf.AddProgressResp
import com.synolor.common.network.bean.response.gf.ApiGfGsonBean
import com.synolor.common.network.bean.response.gf.BossDataDictListVo
import com.synolor.common.network.bean.response.gf.CourseExchangeCodeInfoVoResp
import com.synolor.common.network.bean.response.gf.CourseIdResp
import com.synolor.common.network.bean.response.gf.ExchangeCodeCourseVoResp
import com.synolor.common.network.bean.response.gf.ExchangeCodeStatusResp
import com.synolor.common.network.bean.response.gf.ExchangeCodeStudentResp
import com.synolor.common.network.bean.response.gf.FileUrlResp
import com.synolor.common.network.bean.response.gf.NewOnlineCourseAddProgressResp
import com.synolor.common.network.bean.response.gf.NewOnlineCourseFileInfoResp
import com.synolor.common.network.bean.response.gf.NewOnlineCourseInfoItemItem
import com.synolor.common.network.bean.response.gf.NewOnlineCourseRespItem
import com.synolor.common.network.bean.response.gf.OfflineCourseResp
import com.synolor.common.network.bean.response.gf.OnlineCourseCompletionRespItem
import com.synolor.common.network.bean.response.gf.OnlineCourseDetailResp
import com.synolor.common.network.bean.response.gf.OnlineCourseRecordsResp

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface OnlineCourseApi {
    /**
     * 获取课程数据
     */
    @POST("api/teach/app/productCourse/getCourseListWithProduct")
    fun getCourseListWithProduct(@Query("productId") productId: String): Observable<ApiGfGsonBean<List<CourseIdResp>>>

    /**
     * 判断兑换码是否可用
     */
    @POST("api/eduNew-app/app/courseExchangeCode/isValid")
    fun isValidExchangeCode(@Query("exchangeCode")exchangeCode: String): Observable<ApiGfGsonBean<ExchangeCodeStatusResp>>

    /**
     * 根据兑换码获取课程列表信息
     */
    @POST("api/eduNew-app/app/courseExchangeCode/getCourseListByExchangeCode")
    fun getCourseListByExchangeCode(@Query("exchangeCode")exchangeCode: String): Observable<ApiGfGsonBean<MutableList<ExchangeCodeCourseVoResp>>>

    /**
     * 获取可兑换的学生列表
     */
    @Headers("needAppToken:needAppToken")
    @POST("api/eduNew-app/app/courseExchangeCode/getEnanbleExchangeStudentList")
    fun getEnableExchangeStudentList(@Body parmas: ExchangeCodeStudentReq): Observable<ApiGfGsonBean<MutableList<ExchangeCodeStudentResp>>>

    /**
     * 获取学生未兑换的课程列表
     */
    @Headers("needAppToken:needAppToken")
    @POST("api/eduNew-app/app/courseExchangeCode/getUnexchangedList")
    fun getUnExchangeCodeList(): Observable<ApiGfGsonBean<MutableList<CourseExchangeCodeInfoVoResp>>>

    /**
     * 修改课程兑换码状态
     */
    @Headers("needAppToken:needAppToken")
    @POST("api/eduNew-app/app/courseExchangeCode/exchange")
    fun exchangeOnlineCourse(@Body parmas: ExchangeCodeReq): Observable<ApiGfGsonBean<Boolean>>

    /**
     * 获取学生兑换了兑换码的数据
     */
    @Headers("needAppToken:needAppToken")
    @POST("api/eduNew-app/app/courseUser/getList")
    fun getOnlineCourseListV2(@Body parmas: OnlineCourseReq): Observable<ApiGfGsonBean<List<NewOnlineCourseRespItem>>>

    /**
     * (新)获取课程详情
     */
    @POST("api/teach/app/courseContentProgress/getProgressList")
    fun getOnlineCourseDetail(@Body parmas: OnlineCourseDetailReq): Observable<ApiGfGsonBean<List<OnlineCourseDetailResp>>>

    /**
     * (新)根据ID获取课程列表详情
     */
    @Headers("needAppToken:needAppToken")
    @POST("api/eduNew-app/app/courseContentProgress/getProgressList")
    fun getOnlineCourseInfoById(@Body parmas: OnlineCourseReq): Observable<ApiGfGsonBean<MutableList<NewOnlineCourseInfoItemItem>>>

    /**
     * 获取课程文件信息
     */
    @Headers("needAppToken:needAppToken")
    @POST("api/eduNew-app/app/courseFile/getInfo")
    fun getOnlineCourseFileInfo(@Body parmas: OnlineCourseFileReq): Observable<ApiGfGsonBean<NewOnlineCourseFileInfoResp>>

    /**
     * 修改课程状态
     */
    @Headers("needAppToken:needAppToken")
    @POST("api/eduNew-app/app/courseContentProgress/update")
    fun updateProgress(@Body parmas: OnlineProgressReq): Observable<ApiGfGsonBean<String>>

    /**
     * 新增进度记录
     */
    @Headers("needAppToken:needAppToken")
    @POST("api/eduNew-app/app/courseContentProgress/add")
    fun addProgress(@Body parmas: OnlineProgressReq): Observable<ApiGfGsonBean<NewOnlineCourseAddProgressResp>>

    /**
     * 置顶学生课程
     */
    @Headers("needAppToken:needAppToken")
    @POST("api/eduNew-app/app/courseUser/pin")
    fun updateTopFlag(@Query("courseUserId")courseUserId: String): Observable<ApiGfGsonBean<Boolean>>

    /**
     * 取消置顶学生课程
     */
    @Headers("needAppToken:needAppToken")
    @POST("api/eduNew-app/app/courseUser/unpin")
    fun cancelTopFlag(@Query("courseUserId")courseUserId: String) : Observable<ApiGfGsonBean<Boolean>>

    /**
     * 获取课程数据
     */
    @POST("api/teach/app/courseUser/getCourseInfo")
    fun getOnlineCourseInfo(@Query("courseId") courseId: String): Observable<ApiGfGsonBean<OnlineCourseRecordsResp>>

    /**
     * 添加上次学习的课程
     */
    @POST("api/teach/app/courseContentProgress/addLastLearn")
    fun requestAddLastLearn(@Query("courseId") courseId: String, @Query("courseContentId") courseContentId: String): Observable<ApiGfGsonBean<Boolean>>

    /**
     * 修改在线课学习进度
     */
    @POST("api/teach/app/courseContentProgress/update")
    fun requestUpdateProgress(@Body parmas: UpdateProgressReq): Observable<ApiGfGsonBean<Boolean>>

    /**
     * 添加在线课学习进度
     */
    @POST("api/teach/app/courseContentProgress/add")
    fun requestAddProgress(@Body parmas: UpdateProgressReq): Observable<ApiGfGsonBean<AddProgressResp>>

    /**
     * 获取在线课播放的资源文件的链接
     */
    @POST("api/teach/app/teachingResources/getUrl")
    fun getResourcesFileUrl(@Query("courseId") courseId: String, @Query("resourceId") resourceId: String): Observable<FileUrlResp>

    /**
     * 获取在线课播放的资源文件的链接
     */
    @Headers("needH5Token:needH5Token")
    @POST("api/teach/app/teachingResources/getUrl")
    fun getResourcesFileUrlOffline(@Query("courseId") courseId: String, @Query("resourceId") resourceId: String, @Query("contractProductId") contractProductId: String): Observable<FileUrlResp>

    /**
     * 获取课程信息
     */
    @POST("api/teach/app/courseContentProgress/getBossCourseInfo")
    fun getBossCourseInfo(@Body parmas: BossCourseInfoReq): Observable<ApiGfGsonBean<List<OfflineCourseResp>>>

    /**
     * 通过数据字典templateCode获取数据字典值
     */
    @Headers("needAppToken:needAppToken")
    @POST("api/teach-app/bossDataDict/getDictList")
    fun getBossDataDictList(@Body parmas: BossDictListParam): Observable<ApiGfGsonBean<MutableList<BossDataDictListVo>>>

    /**
     * 获取学科别名列表
     */
    @Headers("needAppToken:needAppToken")
    @POST("api/teach-app/bossSubjectAliasName/getList")
    fun getBossSubjectAliasName(@Body parmas: GradeIdParam): Observable<ApiGfGsonBean<MutableList<BossDataDictListVo>>>

    /**
     * 获取课程完成情况
     */
    @Headers("needAppToken:needAppToken")
    @POST("api/eduNew-app/app/courseContentProgress/getCourseCompletion")
    fun getCourseCompletion(@Body parmas: OnlineCourseCompletionParam): Observable<ApiGfGsonBean<MutableList<OnlineCourseCompletionRespItem>>>
}
