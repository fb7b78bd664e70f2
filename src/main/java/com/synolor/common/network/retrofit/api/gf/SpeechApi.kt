package com.synolor.common.network.retrofit.api.gf

import com.synolor.common.network.bean.gf.CompleteSpeechPracticeReq
import com.synolor.common.network.bean.gf.CompleteSpeechPracticeResp
import com.synolor.common.network.bean.gf.GenerateAiSpeechCountResp
import com.synolor.common.network.bean.gf.GenerateAiSpeechReq
import com.synolor.common.network.bean.gf.GetPracticesPageReq
import com.synolor.common.network.bean.gf.GetPracticesPageResp
import com.synolor.common.network.bean.gf.HasSpeechPermission
import com.synolor.common.network.bean.gf.SpeechCategoryListReq
import com.synolor.common.network.bean.gf.SpeechCategoryResp
import com.synolor.common.network.bean.gf.SpeechContentInfoReq
import com.synolor.common.network.bean.gf.SpeechContentInfoResp
import com.synolor.common.network.bean.gf.SpeechContentReq
import com.synolor.common.network.bean.gf.SpeechContentResp
import com.synolor.common.network.bean.gf.SpeechPracticeDetailResp
import com.synolor.common.network.bean.gf.SpeechPracticeStatus
import com.synolor.common.network.bean.gf.SpeechTopicReq
import com.synolor.common.network.bean.gf.SpeechTopicResp
import com.synolor.common.network.bean.gf.StartSpeechPracticeReq
import com.synolor.common.network.bean.gf.SubmitSpeechRecordReq
import com.synolor.common.network.bean.response.gf.ApiGfGsonBean

import io.reactivex.Observable
import io.reactivex.Single

import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Streaming

/**
 * AI说接口
 */
interface SpeechApi {

    /**
     * AI说获取分类
     */
    @Headers("needAppToken:needAppToken")
    @POST("api/english-app/speech/category/getList")
    fun getSpeechCategoryListAPI(@Body parmas: SpeechCategoryListReq): Observable<ApiGfGsonBean<List<SpeechCategoryResp>>>

    /**
     * AI说获取主题
     */
    @Headers("needAppToken:needAppToken")
    @POST("api/english-app/speech/topic/getList")
    fun getSpeechTopicListAPI(@Body parmas: SpeechTopicReq): Observable<ApiGfGsonBean<List<SpeechTopicResp>>>

    /**
     * AI说获取内容
     */
    @Headers("needAppToken:needAppToken")
    @POST("api/english-app/speech/content/getList")
    fun getSpeechContentListAPI(@Body parmas: SpeechContentReq): Observable<ApiGfGsonBean<List<SpeechContentResp>>>

    /**
     * AI说获取内容练习状态
     */
    @Headers("needAppToken:needAppToken")
    @POST("api/english-app/speech/content/getPracticeStatus")
    fun getSpeechPracticeStatusAPI(@Body parmas: SpeechContentInfoReq): Observable<ApiGfGsonBean<SpeechPracticeStatus>>

    /**
     * AI说获取是否有权限
     */
    @Headers("needAppToken:needAppToken")
    @POST("api/english-app/speech/userPermission/checkPermission")
    fun getHasSpeechPermissionAPI(): Observable<ApiGfGsonBean<HasSpeechPermission>>

    /**
     * AI说开始练习
     */
    @Headers("needAppToken:needAppToken")
    @POST("api/english-app/speech/practice/start")
    fun startSpeechPracticeAPI(@Body parmas: StartSpeechPracticeReq): Observable<ApiGfGsonBean<String>>

    /**
     * AI说完成练习
     */
    @Headers("needAppToken:needAppToken")
    @POST("api/english-app/speech/practice/complete")
    fun completeSpeechPracticeAPI(@Body parmas: CompleteSpeechPracticeReq): Observable<ApiGfGsonBean<CompleteSpeechPracticeResp>>

    /**
     * 提交AI说录音
     */
    @Headers("needAppToken:needAppToken")
    @POST("api/english-app/speech/record/submit")
    fun submitSpeechRecordAPI(@Body parmas: SubmitSpeechRecordReq): Observable<ApiGfGsonBean<Boolean>>

    /**
     * 进入内容详情
     */
    @Headers("needAppToken:needAppToken")
    @POST("api/english-app/speech/content/info")
    fun getSpeechContentInfoAPI(@Body parmas: SpeechContentInfoReq): Observable<ApiGfGsonBean<SpeechContentInfoResp>>

    /**
     * 获取最近练习详情
     */
    @Headers("needAppToken:needAppToken")
    @POST("api/english-app/speech/practice/latestPractices")
    fun getPracticesDetailAPI(@Body parmas: CompleteSpeechPracticeResp): Observable<ApiGfGsonBean<SpeechPracticeDetailResp>>

    /**
     * 获取练习记录
     */
    @Headers("needAppToken:needAppToken")
    @POST("api/english-app/speech/practice/getPracticeRecords")
    fun getPracticesRecordAPI(@Body parmas: CompleteSpeechPracticeReq): Observable<ApiGfGsonBean<SpeechPracticeDetailResp>>

    /**
     * 获取AI生成次数
     */
    @Headers("needAppToken:needAppToken")
    @POST("api/english-app/speech/aiContent/getAiGenerateCount")
    fun getAiGenerateCountAPI(): Observable<ApiGfGsonBean<GenerateAiSpeechCountResp>>

    /**
     * 保存AI生成内容
     */
    @Headers("needAppToken:needAppToken")
    @POST("api/english-app/speech/aiContent/save")
    fun saveAiContentAPI(@Body parmas: GenerateAiSpeechReq): Observable<ApiGfGsonBean<String>>

    /**
     * 流式生成AI内容
     */
    @Headers("needAppToken:needAppToken")
    @Streaming
    @POST("api/english-app/speech/aiContent/generateStream")
    fun generateAISpeechStream(@Body parmas: GenerateAiSpeechReq): Single<ResponseBody>

    /**
     * 获取练习记录分页
     */
    @Headers("needAppToken:needAppToken")
    @POST("api/english-app/speech/practice/page")
    fun getPracticesPageAPI(@Body parmas: GetPracticesPageReq): Observable<ApiGfGsonBean<GetPracticesPageResp>>
}
