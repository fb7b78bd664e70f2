/*
 * Declares Retrofit endpoints for word follow-reading, sentence (text) follow-reading, free
 * reading, preview activities and the preview word test. Each returns an RxJava Observable, so a
 * request is made only when subscribed. Every method POSTs to a path relative to the Retrofit base
 * URL and carries the needAppToken header. Most send a @Body through the registered converter,
 * while three detail lookups send a single form field and the two STS calls send no body. Results
 * are wrapped in ApiGfGsonBean<T>, except getOOSStsAPI, which returns OssStsResp directly. Nothing
 * in the interface itself ties the start, submit, end and detail calls together.
 */
package com.synolor.common.network.retrofit.api.gf

import com.synolor.common.network.bean.gf.EndSentenceReadResp
import com.synolor.common.network.bean.gf.FreeReadRecordReq
import com.synolor.common.network.bean.gf.FreeReadRecordResp
import com.synolor.common.network.bean.gf.OralEvaluationFollowReadSts
import com.synolor.common.network.bean.gf.PreviewActivityDetailReq
import com.synolor.common.network.bean.gf.PreviewActivityDetailResp
import com.synolor.common.network.bean.gf.PreviewActivityResp
import com.synolor.common.network.bean.gf.PreviewActivityRqnkResp
import com.synolor.common.network.bean.gf.PreviewAcyivityRankReq
import com.synolor.common.network.bean.gf.StartFollowReadReq
import com.synolor.common.network.bean.gf.StartTextFollowReadResp
import com.synolor.common.network.bean.gf.StartWordFollowReadReq
import com.synolor.common.network.bean.gf.StartWordFollowReadResp
import com.synolor.common.network.bean.gf.StopFollowReadResp
import com.synolor.common.network.bean.gf.StopTextFollowReadReq
import com.synolor.common.network.bean.gf.StopWordFollowReadReq
import com.synolor.common.network.bean.gf.SubmitFreeReadReq
import com.synolor.common.network.bean.gf.SubmitTextFollowReadInfoReq
import com.synolor.common.network.bean.gf.SubmitWordFollowReadInfoReq
import com.synolor.common.network.bean.gf.TextFollowReadRecentRecordReq
import com.synolor.common.network.bean.gf.TextFollowReadRecentRecordResp
import com.synolor.common.network.bean.gf.TextFollowReadTaskListReq
import com.synolor.common.network.bean.gf.TextFollowReadTaskListResp
import com.synolor.common.network.bean.gf.UpdateWordReadGameInfoReq
import com.synolor.common.network.bean.gf.WordFollowReadRecentRecordResp
import com.synolor.common.network.bean.gf.WordListInfoResp
import com.synolor.common.network.bean.request.gf.MaterialExercisesParam
import com.synolor.common.network.bean.response.common.EmptyEntity
import com.synolor.common.network.bean.response.gf.ApiGfGsonBean
import com.synolor.common.network.bean.response.gf.OssStsResp
import com.synolor.common.network.bean.response.gf.PreviewGameCompletionReq
import com.synolor.common.network.bean.response.gf.PreviewGameCompletionResp
import com.synolor.common.network.bean.response.gf.PreviewGameRankReq
import com.synolor.common.network.bean.response.gf.PreviewGameRankResp
import com.synolor.common.network.bean.response.gf.PreviewWordTestResp
import com.synolor.common.network.bean.response.gf.RecentPreviewWordTestInfoReq
import com.synolor.common.network.bean.response.gf.TextbookWordExercisesIdResp

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * 单词练习的[Retrofit]接口
 */
interface WordExerciseApi {

    /**
     * 获取单词练习游戏信息
     */
    @POST("api/teach-app/textbookExerciseWordGame/getInfo")
    @Headers("needAppToken:needAppToken")
    fun getExerciseWordGameInfoAPI(@Body parmas: MaterialExercisesParam) : Observable<ApiGfGsonBean<TextbookWordExercisesIdResp>>


    /**
     * 预习活动 - 列表
     */
    @POST("api/teach-app/app/previewActivity/list")
    @Headers("needAppToken:needAppToken")
    fun getPreviewActivityListAPI(@Body parmas: EmptyEntity) : Observable<ApiGfGsonBean<List<PreviewActivityResp>>>


    /**
     * 预习活动 - 详情
     */
    @POST("api/teach-app/app/previewActivity/detail")
    @Headers("needAppToken:needAppToken")
    fun getPreviewActivityDetailAPI(@Body req: PreviewActivityDetailReq) : Observable<ApiGfGsonBean<PreviewActivityDetailResp>>

    /**
     *  预习活动 - 完成预习
     */
    @POST("api/teach-app/app/previewActivity/complete")
    @Headers("needAppToken:needAppToken")
    fun getPreviewActivityCompleteAPI(@Body req: PreviewActivityDetailReq) : Observable<ApiGfGsonBean<Boolean>>


    /**
     * 预习活动 - 排行榜
     */
    @POST("api/teach-app/app/previewActivity/rank")
    @Headers("needAppToken:needAppToken")
    fun getPreviewActivityRankAPI(@Body req: PreviewAcyivityRankReq) : Observable<ApiGfGsonBean<PreviewActivityRqnkResp>>


    /**
     * 获取预习闯关完成情况
     */
    @POST("api/teach-app/thStudentPreviewCompletion/getInfo")
    @Headers("needAppToken:needAppToken")
    fun getPreviewGameCompletionAPI(@Body parmas: PreviewGameCompletionReq) : Observable<ApiGfGsonBean<PreviewGameCompletionResp>>


    /**
     * 获取预习的积分排行榜
     */
    @POST("api/teach-app/thStudentPreviewCompletion/getStudentPointRank")
    @Headers("needAppToken:needAppToken")
    fun getPreviewGameRankAPI(@Body parmas: PreviewGameRankReq) : Observable<ApiGfGsonBean<List<PreviewGameRankResp>>>


    /**
     * 获取上一次单词跟读信息
     */
    @POST("api/teach-app/studentWordReadRecord/getRecentRecord")
    @Headers("needAppToken:needAppToken")
    fun getRecentWordFollowReadRecordInfoAPI(@Body parmas: StartWordFollowReadReq) : Observable<ApiGfGsonBean<WordFollowReadRecentRecordResp>>


    /**
     * Posts one word's follow-read result. SubmitWordFollowReadInfoReq is also the body of
     * submitPreviewWordTestAPI, which targets the preview-test detail path instead, so a change to
     * that request class affects both endpoints. The ApiGfGsonBean<Boolean> carries the server's
     * flag; a transport or non-2xx HTTP failure reaches the subscriber as onError rather than as
     * false.
     */
    @POST("api/teach-app/studentWordReadRecordDetail/submit")
    @Headers("needAppToken:needAppToken")
    fun submitWordFollowReadInfoAPI(@Body parmas: SubmitWordFollowReadInfoReq) : Observable<ApiGfGsonBean<Boolean>>


    /**
     * Uses the same studentWordReadRecordDetail resource as submitWordFollowReadInfoAPI but on the
     * update path, taking UpdateWordReadGameInfoReq; the two calls share only the path prefix and
     * the Boolean result, not their request type.
     */
    @POST("api/teach-app/studentWordReadRecordDetail/update")
    @Headers("needAppToken:needAppToken")
    fun updateWordFollowReadInfoAPI(@Body parmas: UpdateWordReadGameInfoReq) : Observable<ApiGfGsonBean<Boolean>>

    /**
     * 请求word follow read list
     */
    @POST("api/teach-app/textbookWordExerciseWord/getWordExerciseWordListApp")
    @Headers("needAppToken:needAppToken")
    fun getWordFollowReadListAPI(@Body parmas: StartWordFollowReadReq) : Observable<ApiGfGsonBean<List<WordListInfoResp>>>


    /**
     * Reads the latest record from the thStudentSentenceFreeRead resource that submitFreeReadAPI
     * posts to, with FreeReadRecordReq as the query body and FreeReadRecordResp returned inside
     * ApiGfGsonBean.
     */
    @POST("api/teach-app/thStudentSentenceFreeRead/getRecentRecord")
    @Headers("needAppToken:needAppToken")
    fun getFreeReadRecentRecordAPI(@Body parmas: FreeReadRecordReq) : Observable<ApiGfGsonBean<FreeReadRecordResp>>



    /**
     * 提交自由朗读
     */
    @POST("api/teach-app/thStudentSentenceFreeRead/read")
    @Headers("needAppToken:needAppToken")
    fun submitFreeReadAPI(@Body parmas: SubmitFreeReadReq) : Observable<ApiGfGsonBean<Boolean>>



    /**
     * Returns the sentence-read topics for the given TextFollowReadTaskListReq as a List inside
     * ApiGfGsonBean. The same studentSentenceReadTopic resource also serves the getRecentRecord,
     * start, getDetail and end calls in this interface.
     */
    @POST("api/teach-app/studentSentenceReadTopic/getList")
    @Headers("needAppToken:needAppToken")
    fun getTextFollowReadTaskListAPI(@Body parmas: TextFollowReadTaskListReq) : Observable<ApiGfGsonBean<List<TextFollowReadTaskListResp>>>


    /**
     * 获取上一次课文跟读信息
     */
    @POST("api/teach-app/studentSentenceReadTopic/getRecentRecord")
    @Headers("needAppToken:needAppToken")
    fun getRecentTextFollowReadRecordInfoAPI(@Body parmas: TextFollowReadRecentRecordReq) : Observable<ApiGfGsonBean<TextFollowReadRecentRecordResp>>

    /**
     * 获取文件上传的STS凭证
     */
    @POST("api/teach-app/common/file/getSts")
    @Headers("needAppToken:needAppToken")
    fun getOOSStsAPI() : Observable<OssStsResp>

    /**
     * 开始课文跟读
     */
    @POST("api/teach-app/studentSentenceReadTopic/start")
    @Headers("needAppToken:needAppToken")
    fun requestStartTextFollowReadAPI(@Body parmas: StartFollowReadReq) : Observable<ApiGfGsonBean<StartTextFollowReadResp>>

    @FormUrlEncoded
    @POST("api/teach-app/studentSentenceReadTopic/getDetail")
    @Headers("needAppToken:needAppToken")
    fun getTextFollowReadDetailAPI(@Field("studentSentenceReadTopicId") studentSentenceReadTopicId: String) : Observable<ApiGfGsonBean<StartTextFollowReadResp>>




    /**
     * Reads the latest preview word-test record but parses it as WordFollowReadRecentRecordResp,
     * the model also used by getRecentWordFollowReadRecordInfoAPI, so a field change in that class
     * affects both the test lookup and the follow-read recent-record lookup.
     */
    @POST("api/teach-app/thStudentPreviewTestRecord/getRecentRecord")
    @Headers("needAppToken:needAppToken")
    fun getRecentPreviewWordTestInfoAPI(@Body parmas: RecentPreviewWordTestInfoReq) : Observable<ApiGfGsonBean<WordFollowReadRecentRecordResp>>


    /**
     * 结束预习单词测试
     */
    @POST("api/teach-app/thStudentPreviewTestRecord/end")
    @Headers("needAppToken:needAppToken")
    fun requestStopPreviewWordTestAPI(@Body parmas: StopWordFollowReadReq) : Observable<ApiGfGsonBean<Boolean>>

    /**
     * 获取预习单词测试详情
     */
    @FormUrlEncoded
    @POST("api/teach-app/thStudentPreviewTestRecord/getDetail")
    @Headers("needAppToken:needAppToken")
    fun getPreviewWordTestDetailAPI(@Field("recordId") recordId: String) : Observable<ApiGfGsonBean<PreviewWordTestResp>>



    /**
     * 提交预习单词测试
     */
    @POST("api/teach-app/thStudentPreviewTestRecordDetail/submit")
    @Headers("needAppToken:needAppToken")
    fun submitPreviewWordTestAPI(@Body parmas: SubmitWordFollowReadInfoReq) : Observable<ApiGfGsonBean<Boolean>>


    /**
     * 开始预习单词测试
     */
    @POST("api/teach-app/thStudentPreviewTestRecord/start")
    @Headers("needAppToken:needAppToken")
    fun requestStartPreviewWordTestAPI(@Body parmas: StartFollowReadReq) : Observable<ApiGfGsonBean<PreviewWordTestResp>>

    /**
     * 结束单词跟读
     */
    @POST("api/teach-app/studentWordReadRecord/end")
    @Headers("needAppToken:needAppToken")
    fun requestStopWordFollowReadAPI(@Body parmas: StopWordFollowReadReq) : Observable<ApiGfGsonBean<StopFollowReadResp>>



    /**
     * 开始单词跟读
     */
    @POST("api/teach-app/studentWordReadRecord/start")
    @Headers("needAppToken:needAppToken")
    fun requestStartWordFollowReadAPI(@Body parmas: StartFollowReadReq) : Observable<ApiGfGsonBean<StartWordFollowReadResp>>

    /**
     * 结束课文跟读
     */
    @POST("api/teach-app/studentSentenceReadTopic/end")
    @Headers("needAppToken:needAppToken")
    fun requestStopTextFollowReadAPI(@Body parmas: StopTextFollowReadReq) : Observable<ApiGfGsonBean<EndSentenceReadResp>>

    /**
     * 提交课文跟读单句结果
     */
    @POST("api/teach-app/studentSentenceReadTopicDetail/submit")
    @Headers("needAppToken:needAppToken")
    fun submitTextFollowReadInfoAPI(@Body parmas: SubmitTextFollowReadInfoReq) : Observable<ApiGfGsonBean<Boolean>>

    /**
     * Form-encoded lookup by recordId on studentWordReadRecord/getDetail, returning
     * StartWordFollowReadResp like requestStartWordFollowReadAPI.
     * WordReviewApi.getWordReadDetailAPI declares the same path, field and result type, so the two
     * declarations have to change together if that contract changes.
     */
    @FormUrlEncoded
    @POST("api/teach-app/studentWordReadRecord/getDetail")
    @Headers("needAppToken:needAppToken")
    fun getWordFollowReadDetailAPI(@Field("recordId") recordId: String) : Observable<ApiGfGsonBean<StartWordFollowReadResp>>

    /**
     * 获取口语评测的STS凭证
     */
    @POST("api/teach-app/studentWordReadRecord/getSts")
    @Headers("needAppToken:needAppToken")
    fun getOralEvaluationFollowReadStsAPI() : Observable<ApiGfGsonBean<OralEvaluationFollowReadSts>>
}
