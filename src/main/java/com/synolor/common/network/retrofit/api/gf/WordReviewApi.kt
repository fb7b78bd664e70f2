/*
 * Declares Retrofit endpoints for word review: the word list, favorites, learning completion, the
 * exercise record start, submit, end and detail calls, word follow-read, and exam score lookups.
 * Every method POSTs with the needAppToken header and returns an RxJava Observable of
 * ApiGfGsonBean<T>. The two score endpoints use the api/english-app prefix, while all others use
 * api/teach-app. Several paths also appear in WordExerciseApi with other Kotlin models; for
 * example, studentWordReadRecord/end returns EndSentenceReadResp here but StopFollowReadResp
 * there.
 */
package com.synolor.common.network.retrofit.api.gf

import com.synolor.common.network.bean.gf.EndSentenceReadResp
import com.synolor.common.network.bean.gf.StartFollowReadReq
import com.synolor.common.network.bean.gf.StartWordFollowReadResp
import com.synolor.common.network.bean.gf.StopWordFollowReadReq
import com.synolor.common.network.bean.response.gf.ApiGfGsonBean
import com.synolor.common.network.bean.response.gf.EndMeaningPracticeReq
import com.synolor.common.network.bean.response.gf.EndMeaningPracticeResq
import com.synolor.common.network.bean.response.gf.QueryScorFileReq
import com.synolor.common.network.bean.response.gf.QueryScorFileResp
import com.synolor.common.network.bean.response.gf.QueryScorReq
import com.synolor.common.network.bean.response.gf.QueryScorResp
import com.synolor.common.network.bean.response.gf.SatrtWordReviewReq
import com.synolor.common.network.bean.response.gf.SubmitMeaningPracticeReq
import com.synolor.common.network.bean.response.gf.WordReviewCommonReq
import com.synolor.common.network.bean.response.gf.WordReviewConfigResp
import com.synolor.common.network.bean.response.gf.WordReviewLearnStatusReq
import com.synolor.common.network.bean.response.gf.WordReviewLearnStatusResp
import com.synolor.common.network.bean.response.gf.WordReviewListResp
import com.synolor.common.network.bean.response.gf.WordReviewRecentRecordResp
import com.synolor.common.network.bean.response.gf.WordReviewStarResp

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * 单词复习的接口
 */
interface WordReviewApi {


    /**
     * Same path as WordExerciseApi.getWordFollowReadListAPI, but it sends WordReviewCommonReq and
     * parses each entry as WordReviewListResp, so the one server response feeds two different list
     * models.
     */
    @POST("api/teach-app/textbookWordExerciseWord/getWordExerciseWordListApp")
    @Headers("needAppToken:needAppToken")
    fun getWordReviewListAPI(@Body parmas: WordReviewCommonReq) : Observable<ApiGfGsonBean<List<WordReviewListResp>>>

    /**
     * Adds a word to the studentWordExerciseFavorite resource. requestCancelCollectWordAPI takes
     * the same WordReviewCommonReq type on the cancel path, so one request object can drive both
     * add and cancel.
     */
    @POST("api/teach-app/studentWordExerciseFavorite/add")
    @Headers("needAppToken:needAppToken")
    fun requestAddCollectWordAPI(@Body parmas: WordReviewCommonReq) : Observable<ApiGfGsonBean<Boolean>>


    /**
     * The Boolean inside ApiGfGsonBean is the server's result flag, mirroring
     * requestAddCollectWordAPI; network or HTTP failures arrive as onError instead.
     */
    @POST("api/teach-app/studentWordExerciseFavorite/cancel")
    @Headers("needAppToken:needAppToken")
    fun requestCancelCollectWordAPI(@Body parmas: WordReviewCommonReq) : Observable<ApiGfGsonBean<Boolean>>


    /**
     * Fetches the student's word-learning completion for a WordReviewLearnStatusReq from the
     * studentWordExerciseRecord resource, which also serves the recent-record, start, end and
     * detail calls below.
     */
    @POST("api/teach-app/studentWordExerciseRecord/getStudentWordLearningCompletion")
    @Headers("needAppToken:needAppToken")
    fun getWordReviewLearningStatusAPI(@Body parmas: WordReviewLearnStatusReq) : Observable<ApiGfGsonBean<WordReviewLearnStatusResp>>

    /**
     * SatrtWordReviewReq is the body here, of requestStartReviewAPI and of
     * getRecentWordReadRecordAPI. That last call also returns WordReviewRecentRecordResp, so one
     * request model and one response model serve both the exercise-record and the word-read-record
     * recent lookups.
     */
    @POST("api/teach-app/studentWordExerciseRecord/getRecentRecord")
    @Headers("needAppToken:needAppToken")
    fun getStudyReviewRecentRecordAPI(@Body parmas: SatrtWordReviewReq) : Observable<ApiGfGsonBean<WordReviewRecentRecordResp>>

    /**
     * Form-encoded: textbookWordExerciseId is sent as a single URL-encoded form field instead of a
     * serialized body, and the configuration comes back as WordReviewConfigResp.
     */
    @FormUrlEncoded
    @POST("api/teach-app/textbookWordExercise/getInfo")
    @Headers("needAppToken:needAppToken")
    fun getWordReviewConfigInfoAPI(@Field("textbookWordExerciseId") textbookWordExerciseId: String ) : Observable<ApiGfGsonBean<WordReviewConfigResp>>

    /**
     * 开始复习
     */
    @POST("api/teach-app/studentWordExerciseRecord/start")
    @Headers("needAppToken:needAppToken")
    fun requestStartReviewAPI(@Body parmas: SatrtWordReviewReq) : Observable<ApiGfGsonBean<WordReviewStarResp>>


    /**
     *  end意思练习
     */
    @POST("api/teach-app/studentWordExerciseRecord/end")
    @Headers("needAppToken:needAppToken")
    fun endMeaningPracticeAPI(@Body parmas: EndMeaningPracticeReq) : Observable<ApiGfGsonBean<EndMeaningPracticeResq>>


    /**
     *  获取复习记录详情
     */
    @FormUrlEncoded
    @POST("api/teach-app/studentWordExerciseRecord/getRecordDetail")
    @Headers("needAppToken:needAppToken")
    fun getRecordDetailAPI(@Field("recordId") recordId: String) : Observable<ApiGfGsonBean<WordReviewStarResp>>

    /**
     *  提交意思练习
     */
    @POST("api/teach-app/studentWordExerciseRecordDetail/submit")
    @Headers("needAppToken:needAppToken")
    fun submitMeaningPracticeAPI(@Body parmas: SubmitMeaningPracticeReq) : Observable<ApiGfGsonBean<Boolean>>


    /**
     * 获取上一次单词跟读记录
     */
    @POST("api/teach-app/studentWordReadRecord/getRecentRecord")
    @Headers("needAppToken:needAppToken")
    fun getRecentWordReadRecordAPI(@Body parmas: SatrtWordReviewReq) : Observable<ApiGfGsonBean<WordReviewRecentRecordResp>>

    /**
     * 开始单词跟读
     */
    @POST("api/teach-app/studentWordReadRecord/start")
    @Headers("needAppToken:needAppToken")
    fun requestStartWordFollowReadAPI(@Body parmas: StartFollowReadReq) : Observable<ApiGfGsonBean<StartWordFollowReadResp>>

    /**
     * 结束单词跟读
     */
    @POST("api/teach-app/studentWordReadRecord/end")
    @Headers("needAppToken:needAppToken")
    fun requestStopWordReadAPI(@Body parmas: StopWordFollowReadReq) : Observable<ApiGfGsonBean<EndSentenceReadResp>>

    /**
     * Same path, form field and result type as WordExerciseApi.getWordFollowReadDetailAPI. Its
     * StartWordFollowReadResp also matches requestStartWordFollowReadAPI in this file, so a
     * started record and its detail share one model.
     */
    @FormUrlEncoded
    @POST("api/teach-app/studentWordReadRecord/getDetail")
    @Headers("needAppToken:needAppToken")
    fun getWordReadDetailAPI(@Field("recordId") recordId: String) : Observable<ApiGfGsonBean<StartWordFollowReadResp>>


    /**
     * 成绩查询列表
     */
    @POST("api/english-app/appEnExamScore/getList")
    @Headers("needAppToken:needAppToken")
    fun getScoreQueryResultAPI(@Body parmas: QueryScorReq) : Observable<ApiGfGsonBean<List<QueryScorResp>>>


    /**
     * 获取成绩文件
     */
    @POST("api/english-app/appEnExamScore/infoFile")
    @Headers("needAppToken:needAppToken")
    fun getScoreQueryFileAPI(@Body parmas: QueryScorFileReq) : Observable<ApiGfGsonBean<QueryScorFileResp>>
}
