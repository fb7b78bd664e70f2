/*
 * Declares the Retrofit endpoints for exam scores, exam lists and student point cards, each a POST
 * under "api/teach-app/" that sends the needAppToken header. Each method returns an RxJava
 * Observable that issues its request only when subscribed, so nothing is sent before subscription
 * and every new subscription sends a new call. Request data travels one of three ways: a @Body
 * object written by the configured converter, a query string (examId, examActivityId) on a POST
 * with no body, or nothing at all. Every reply arrives wrapped in ApiGfGsonBean.
 */
package com.synolor.common.network.retrofit.api.gf

import com.synolor.common.network.bean.gf.CardDetailInfo
import com.synolor.common.network.bean.gf.ExpireInfo
import com.synolor.common.network.bean.gf.ExpireInfoReq
import com.synolor.common.network.bean.gf.GetCardPoint
import com.synolor.common.network.bean.gf.StudentFlowListParmas
import com.synolor.common.network.bean.gf.StudentFlowListResp
import com.synolor.common.network.bean.gf.StudentPointCards
import com.synolor.common.network.bean.gf.TotalStudentPointResp
import com.synolor.common.network.bean.request.gf.ExamActivityListV2Param
import com.synolor.common.network.bean.request.gf.ExamScoreAddOrUpdateParam
import com.synolor.common.network.bean.request.gf.ListExamScoreAddOrUpdateParam
import com.synolor.common.network.bean.response.gf.ApiGfGsonBean
import com.synolor.common.network.bean.response.gf.ExamActivityListItemV2
import com.synolor.common.network.bean.response.gf.ExamListByActivityItem
import com.synolor.common.network.bean.response.gf.ExamListItem
import com.synolor.common.network.bean.response.gf.ExamScoreListItem
import com.synolor.common.network.bean.response.gf.PointResp

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Most payload types are nullable (PointResp?, CardDetailInfo?, Boolean?), and getExpirePointAPI
 * allows both a null list and null items, so callers must check before use; the activity,
 * exam-by-activity and score list calls declare their lists without a nullable mark. Score entry
 * has two paths: the v1 method posts a single ExamScoreAddOrUpdateParam, the v2 method a
 * ListExamScoreAddOrUpdateParam, and both answer with PointResp. getCardInfoAPI and
 * getCardPointAPI take the same GetCardPoint body, and getCardPointAPI returns the same
 * TotalStudentPointResp shape as getTotalStudentPointAPI, so a change to either bean affects both
 * calls.
 */
interface GfCommomApi {
    //    添加考试分，v1接口 单科
    @POST("api/teach-app/thExamScore/addOrUpdate")
    @Headers("needAppToken:needAppToken")
    fun addOrUpdateExamScoreAPI(
        @Body parmas: ExamScoreAddOrUpdateParam,
    ): Observable<ApiGfGsonBean<PointResp?>>

    //    添加考试分，v2接口 多科
    @POST("api/teach-app/thExamScore/v2/addOrUpdate")
    @Headers("needAppToken:needAppToken")
    fun addOrUpdateExamScoreAPIV2(
        @Body parmas: ListExamScoreAddOrUpdateParam
    ): Observable<ApiGfGsonBean<PointResp?>>

    //    根据卡ID获取卡信息
    @POST("api/teach-app/realPointCard/getInfo")
    @Headers("needAppToken:needAppToken")
    fun getCardInfoAPI(
        @Body parmas: GetCardPoint,
    ): Observable<ApiGfGsonBean<CardDetailInfo?>>

    //    根据卡ID获取卡积分
    @POST("api/teach-app/realPointCard/getPoint")
    @Headers("needAppToken:needAppToken")
    fun getCardPointAPI(
        @Body parmas: GetCardPoint,
    ): Observable<ApiGfGsonBean<TotalStudentPointResp?>>

    //    获取大考列表，v2接口
    @POST("api/teach-app/thExamActivity/v2/getList")
    @Headers("needAppToken:needAppToken")
    fun getExamActivityListV2API(
        @Body parmas: ExamActivityListV2Param
    ): Observable<ApiGfGsonBean<List<ExamActivityListItemV2>>>

    //    获取指定考试信息
    @POST("api/teach-app/thExam/getInfo")
    @Headers("needAppToken:needAppToken")
    fun getExamInfoAPI(
        @Query("examId") examId: String,
    ): Observable<ApiGfGsonBean<ExamListItem?>>

    //    根据大考ID获取考试列表
    @POST("api/teach-app/thExam/getListByExamId")
    @Headers("needAppToken:needAppToken")
    fun getExamListByActivityIdAPI(
        @Query("examActivityId") examActivityId: String,
    ): Observable<ApiGfGsonBean<List<ExamListByActivityItem>>>

    //    获取考试分列表
    @POST("api/teach-app/thExamScore/getList")
    @Headers("needAppToken:needAppToken")
    fun getExamScoreListAPI(): Observable<ApiGfGsonBean<List<ExamScoreListItem>>>

    //    获取过期积分
    @POST("api/teach-app/pointDetail/studentPointNotify")
    @Headers("needAppToken:needAppToken")
    fun getExpirePointAPI(): Observable<ApiGfGsonBean<List<ExpireInfo?>?>>

    //    英语APP端获取过期积分
    @POST("api/teach-app/app/enPointFlow/getExpirePoint")
    @Headers("needAppToken:needAppToken")
    fun getExpirePointEnAPI(
        @Body parmas: ExpireInfoReq,
    ): Observable<ApiGfGsonBean<ExpireInfo?>>

    //获取卡列表
    @POST("api/teach-app/pointDetail/getStudentCards")
    @Headers("needAppToken:needAppToken")
    fun getStudentCardsAPI(): Observable<ApiGfGsonBean<StudentPointCards?>>

    //获取我的明细列表
    @POST("api/teach-app/pointDetail/studentFlowList")
    @Headers("needAppToken:needAppToken")
    fun getStudentFlowListAPI(
        @Body parmas: StudentFlowListParmas,
    ): Observable<ApiGfGsonBean<StudentFlowListResp?>>

    //获取积分数量
    @POST("api/teach-app/pointDetail/getTotalStudentPoint")
    @Headers("needAppToken:needAppToken")
    fun getTotalStudentPointAPI(): Observable<ApiGfGsonBean<TotalStudentPointResp?>>

    //    忽略考试
    @POST("api/teach-app/thExamScore/ignore")
    @Headers("needAppToken:needAppToken")
    fun ignoreExamScoreAPI(
        @Query("examId") examId: String,
    ): Observable<ApiGfGsonBean<Boolean?>>
}
