package com.synolor.common.network.retrofit.api.gf

import com.synolor.common.bean.AiPracticeReportReq
import com.synolor.common.bean.AiPracticeReportResp
import com.synolor.common.bean.AudioFileUrlReq
import com.synolor.common.bean.AudioFileUrlResp
import com.synolor.common.bean.ChatRecordReq
import com.synolor.common.bean.ChatRecordResp
import com.synolor.common.bean.ChatStreamReq
import com.synolor.common.bean.EndChatSessionReq
import com.synolor.common.bean.EndChatSessionResp
import com.synolor.common.bean.NewChatSessionReq
import com.synolor.common.bean.SaveAIMessageResp
import com.synolor.common.bean.SaveUseMessageReq
import com.synolor.common.network.bean.response.gf.ApiGfGsonBean

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * Every call here sends the needAppToken header and posts under the "api/english-app/" prefix, not
 * the "api/english/" prefix used by AiOralApi. The request and response beans come from
 * com.synolor.common.bean. Several share simple names with the response.gf beans used by AiOralApi
 * (ChatRecordReq, NewChatSessionReq, AiPracticeReportReq), so switching an import changes the JSON
 * body sent. Saving a user message and starting a session both return their payload as a plain
 * String.
 */
interface ExamAppApi {
    /**
     * 获取音频文件
     */
    @POST("api/english-app/app/enExamChatRecord/getAudioFileUrl")
    @Headers("needAppToken:needAppToken")
    fun getAudioFileUrlAPI(@Body parmas: AudioFileUrlReq): Observable<ApiGfGsonBean<AudioFileUrlResp>>

    /**
     * 获取聊天记录
     */
    @POST("api/english-app/app/enExamChatSession/getChatRecords")
    @Headers("needAppToken:needAppToken")
    fun getChatRecordsAPI(@Body parmas: ChatRecordReq): Observable<ApiGfGsonBean<List<ChatRecordResp>?>>

    /**
     * 获取会话报告
     */
    @POST("api/english-app/app/enExamChatSession/getReport")
    @Headers("needAppToken:needAppToken")
    fun getChatReportAPI(@Body parmas: AiPracticeReportReq): Observable<ApiGfGsonBean<AiPracticeReportResp>>

    /**
     * 结束会话
     */
    @POST("api/english-app/app/enExamChatSession/end")
    @Headers("needAppToken:needAppToken")
    fun requestEndChatSessionAPI(@Body parmas: EndChatSessionReq): Observable<ApiGfGsonBean<EndChatSessionResp>>

    /**
     * 保存AI文本内容
     */
    @POST("api/english-app/app/enExamChatRecord/saveAiMessage")
    @Headers("needAppToken:needAppToken")
    fun requestSaveAiMessageAPI(@Body parmas: ChatStreamReq): Observable<ApiGfGsonBean<SaveAIMessageResp>>

    /**
     * 保存用户录音文本内容
     */
    @POST("api/english-app/app/enExamChatRecord/saveUserMessage")
    @Headers("needAppToken:needAppToken")
    fun requestSaveUserMessageAPI(@Body parmas: SaveUseMessageReq): Observable<ApiGfGsonBean<String>>

    /**
     * 开始新会话
     */
    @POST("api/english-app/app/enExamChatSession/start")
    @Headers("needAppToken:needAppToken")
    fun requestStartNewChatSessionAPI(@Body parmas: NewChatSessionReq): Observable<ApiGfGsonBean<String>>
}
