package com.synolor.common.network.retrofit.api.gf

import com.synolor.common.network.bean.gf.StartFollowReadReq
import com.synolor.common.network.bean.gf.StopWordFollowReadReq
import com.synolor.common.network.bean.gf.SubmitWordFollowReadInfoReq
import com.synolor.common.network.bean.response.gf.AiOralConfigInfoReq
import com.synolor.common.network.bean.response.gf.AiOralConfigInfoResp
import com.synolor.common.network.bean.response.gf.AiOralRecentRecordReq
import com.synolor.common.network.bean.response.gf.AiOralRecentRecordResp
import com.synolor.common.network.bean.response.gf.AiPracticeConfigInfoReq
import com.synolor.common.network.bean.response.gf.AiPracticeConfigInfoResp
import com.synolor.common.network.bean.response.gf.AiPracticeReportReq
import com.synolor.common.network.bean.response.gf.AiPracticeReportResp
import com.synolor.common.network.bean.response.gf.ApiGfGsonBean
import com.synolor.common.network.bean.response.gf.ChatRecordReq
import com.synolor.common.network.bean.response.gf.ChatRecordResp
import com.synolor.common.network.bean.response.gf.NewChatSessionReq
import com.synolor.common.network.bean.response.gf.NewChatSessionResp
import com.synolor.common.network.bean.response.gf.SaveAiRecordReq
import com.synolor.common.network.bean.response.gf.SaveAiRecordResp
import com.synolor.common.network.bean.response.gf.SaveUseRecordReq
import com.synolor.common.network.bean.response.gf.StartAiReadResp
import com.synolor.common.network.bean.response.gf.UpdateAiRecordResp

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.POST

//AI口语练习API
interface AiOralApi {
    /**
     * 获取AI口语配置信息
     */
    @POST("api/english/app/enReadConfig/getInfo")
    @Headers("needAppToken:needAppToken")
    fun getAiOralConfigInfoAPI(@Body parmas: AiOralConfigInfoReq): Observable<ApiGfGsonBean<AiOralConfigInfoResp>>

    /**
     * 查询最近一次记录
     */
    @POST("api/english/app/enReadRecord/getRecentRecord")
    @Headers("needAppToken:needAppToken")
    fun getAiOralRecentRecordAPI(@Body parmas: AiOralRecentRecordReq): Observable<ApiGfGsonBean<AiOralRecentRecordResp>>

    /**
     * 获取AI练习配置信息
     */
    @POST("api/english/app/aiReadRecord/appGetConfig")
    @Headers("needAppToken:needAppToken")
    fun getAiPracticeConfigInfoAPI(@Body parmas: AiPracticeConfigInfoReq): Observable<ApiGfGsonBean<AiPracticeConfigInfoResp>>

    /**
     * 查询AI口语报告
     */
    @POST("api/english/app/aiReadRecord/getReport")
    @Headers("needAppToken:needAppToken")
    fun getAiPracticeReportAPI(@Body parmas: AiPracticeReportReq): Observable<ApiGfGsonBean<AiPracticeReportResp>>

    /**
     * 根据ID查询跟读详情
     */
    @POST("api/english/app/enReadRecord/getDetail")
    @Headers("needAppToken:needAppToken")
    @FormUrlEncoded
    fun getAiReadDetailAPI(
        @Field("recordId") recordId: String,
    ): Observable<ApiGfGsonBean<StartAiReadResp>>

    /**
     * 获取语音记录信息
     */
    @POST("api/english/app/aiReadRecord/recordList")
    @Headers("needAppToken:needAppToken")
    fun getChatRecordListAPI(@Body parmas: ChatRecordReq): Observable<ApiGfGsonBean<List<ChatRecordResp>>>

    /**
     * 生成报告
     */
    @POST("api/english/app/aiReadRecord/buildReport")
    @Headers("needAppToken:needAppToken")
    fun requestBuildReportAPI(@Body parmas: AiPracticeReportReq): Observable<ApiGfGsonBean<AiPracticeReportResp>>

    /**
     * 保存AI语音消息
     */
    @POST("api/english/app/aiReadRecord/saveAiRecord")
    @Headers("needAppToken:needAppToken")
    fun requestSaveAiRecordAPI(@Body parmas: SaveAiRecordReq): Observable<ApiGfGsonBean<SaveAiRecordResp>>

    /**
     * 保存用户语音消息
     */
    @POST("api/english/app/aiReadRecord/saveUserRecord")
    @Headers("needAppToken:needAppToken")
    fun requestSaveUseRecordAPI(@Body parmas: SaveUseRecordReq): Observable<ApiGfGsonBean<Boolean>>

    /**
     * 获取会话状态
     */
    @POST("api/english/app/aiReadRecord/sessionStatus")
    @Headers("needAppToken:needAppToken")
    fun requestSessionStatusAPI(@Body parmas: NewChatSessionReq): Observable<ApiGfGsonBean<NewChatSessionResp>>

    /**
     * 开始跟读
     */
    @POST("api/english/app/enReadRecord/start")
    @Headers("needAppToken:needAppToken")
    fun requestStartAiReadAPI(@Body parmas: StartFollowReadReq): Observable<ApiGfGsonBean<StartAiReadResp>>

    /**
     * 获取新会话ID
     */
    @POST("api/english/app/aiReadRecord/newSession")
    @Headers("needAppToken:needAppToken")
    fun requestStartNewChatSessionAPI(@Body parmas: NewChatSessionReq): Observable<ApiGfGsonBean<NewChatSessionResp>>

    /**
     * 结束跟读
     */
    @POST("api/english/app/enReadRecord/end")
    @Headers("needAppToken:needAppToken")
    fun requestStopAIReadAPI(@Body parmas: StopWordFollowReadReq): Observable<ApiGfGsonBean<Boolean>>

    /**
     * 更新语音详细
     */
    @POST("api/english/app/aiReadRecord/updateAiRecord")
    @Headers("needAppToken:needAppToken")
    fun requestUpdateAiRecordAPI(@Body parmas: UpdateAiRecordResp): Observable<ApiGfGsonBean<Boolean>>

    /**
     * 提交跟读详情
     */
    @POST("api/english/app/enReadRecordDetail/submit")
    @Headers("needAppToken:needAppToken")
    fun submitAiReadAAPI(@Body parmas: SubmitWordFollowReadInfoReq): Observable<ApiGfGsonBean<Boolean>>
}
