/*
 * Wraps the exam-app endpoints used by AI speaking practice: looking up an audio file URL,
 * starting and ending a chat session, saving user and AI messages, and loading chat records and
 * the practice report. Each public method builds one call on examAppApi, wraps it with
 * KRetrofitGf.subscriberGf and hands it to addRetrofitSubscriber. The outcome goes to that
 * method's own LiveData as Pair(response, "") on success or Pair(null, message) on failure. Calls
 * are independent: the class keeps no session state and enforces no order between them.
 */
package com.synolor.xinghuoxue.control.english.viewModel

import androidx.lifecycle.MutableLiveData
import com.ft.sdk.garble.utils.TrackLog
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
import com.synolor.common.network.retrofit.BaseGfSubscriber
import com.synolor.common.network.retrofit.KRetrofitGf
import com.synolor.common.viewModel.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class ExamAppViewModel : BaseViewModel() {

    /**
     * A successful start returns its body as a plain String, which is passed through unchanged.
     */
    val startNewChatSessionLiveData = MutableLiveData<Pair<String?, String?>>()
    /**
     * Shared by requestSaveUserMessage and requestSaveUserMessage2, so an observer cannot tell
     * which of the two produced a value.
     */
    val saveUseMessageLiveData = MutableLiveData<Pair<String?, String?>>()
    val saveAIMessageLiveData = MutableLiveData<Pair<SaveAIMessageResp?, String?>>()
    val audioFileUrlLiveData = MutableLiveData<Pair<AudioFileUrlResp?, String?>>()
    val endNewChatSessionLiveData = MutableLiveData<Pair<EndChatSessionResp?, String?>>()
    val chatRecordsLiveData = MutableLiveData<Pair<List<ChatRecordResp>?, String?>>()
    val chatReportLiveData = MutableLiveData<Pair<AiPracticeReportResp?, String?>>()

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)


    /**
     * 获取 上传音频文件uri
     */
    fun getAudioFileUrl(parmas: AudioFileUrlReq) {
        // The failure branch drops any data the server attached and keeps only the message.
        addRetrofitSubscriber(
            KRetrofitGf.subscriberGf(KRetrofitGf.getInstance().gfXiaoHttpsService.examAppApi.getAudioFileUrlAPI(parmas),
                object : BaseGfSubscriber<AudioFileUrlResp>() {
                    override fun onNewSuccess(data: AudioFileUrlResp?) {
                        audioFileUrlLiveData.value = Pair(data, "")
                    }

                    override fun onNewFailed(errCode: Int, msg: String, data: AudioFileUrlResp?, hasShowToast: Boolean) {
                        audioFileUrlLiveData.value = Pair(null, msg)
                    }
                })
        )
    }

    //聊天记录
    fun getChatRecords(parmas: ChatRecordReq) {
        TrackLog.e("aipractice", "getChatRecords:")

        addRetrofitSubscriber(
            KRetrofitGf.subscriberGf(KRetrofitGf.getInstance().gfXiaoHttpsService.examAppApi.getChatRecordsAPI(parmas),
                object : BaseGfSubscriber<List<ChatRecordResp>?>() {
                    // A successful call with a null body also posts null, so success and failure
                    // differ only by the message. For example, Pair(null, "") is an empty success
                    // and Pair(null, "timeout") is a failure.
                    override fun onNewSuccess(data: List<ChatRecordResp>?) {
                        chatRecordsLiveData.value = Pair(data, "")

                    }

                    override fun onNewFailed(errCode: Int, msg: String, data: List<ChatRecordResp>?, hasShowToast: Boolean) {
                        chatRecordsLiveData.value = Pair(null, msg)

                    }
                })
        )
    }

    //报告
    fun getChatReport(parmas: AiPracticeReportReq) {
        addRetrofitSubscriber(
            KRetrofitGf.subscriberGf(KRetrofitGf.getInstance().gfXiaoHttpsService.examAppApi.getChatReportAPI(parmas),
                object : BaseGfSubscriber<AiPracticeReportResp?>() {
                    override fun onNewSuccess(data: AiPracticeReportResp?) {
                        chatReportLiveData.value = Pair(data, "")
                    }

                    override fun onNewFailed(errCode: Int, msg: String, data: AiPracticeReportResp?, hasShowToast: Boolean) {
                        chatReportLiveData.value = Pair(null, msg)
                    }
                })
        )
    }


    //停止会话
    fun requestEndNewChatSession(parmas: EndChatSessionReq) {
        // The result lands in endNewChatSessionLiveData. The name mentions a new session, but this
        // method sends the end-session request.
        addRetrofitSubscriber(
            KRetrofitGf.subscriberGf(
                KRetrofitGf.getInstance().gfXiaoHttpsService.examAppApi.requestEndChatSessionAPI(parmas),
                object : BaseGfSubscriber<EndChatSessionResp?>() {
                    override fun onNewSuccess(data: EndChatSessionResp?) {
                        endNewChatSessionLiveData.value = Pair(data, "")
                    }

                    override fun onNewFailed(
                        errCode: Int,
                        msg: String,
                        data: EndChatSessionResp?,
                        hasShowToast: Boolean
                    ) {
                        endNewChatSessionLiveData.value = Pair(null, msg)
                    }
                })
        )
    }

    //ai说 - 保存会话消息
    fun requestSaveAiMessageAPI(parmas: ChatStreamReq) {
        // The log is written before the request is sent, so it appears even when the call later
        // fails.
        TrackLog.e("aipractice", "requestSaveAiMessageAPI 保存AI消息: " )

        addRetrofitSubscriber(
            KRetrofitGf.subscriberGf(KRetrofitGf.getInstance().gfXiaoHttpsService.examAppApi.requestSaveAiMessageAPI(parmas),
                object : BaseGfSubscriber<SaveAIMessageResp?>() {
                    override fun onNewSuccess(data: SaveAIMessageResp?) {
                        saveAIMessageLiveData.value = Pair(data, "")
                    }

                    override fun onNewFailed(errCode: Int, msg: String, data: SaveAIMessageResp?, hasShowToast: Boolean) {
                        saveAIMessageLiveData.value = Pair(null, msg)
                    }
                })
        )
    }


    //ai说 - 保存用户消息
    fun requestSaveUserMessage(parmas: SaveUseMessageReq) {
        // Both callbacks log under the "aipractice" tag before updating the LiveData, which lets
        // the log order be matched against the observed values.
        addRetrofitSubscriber(
            KRetrofitGf.subscriberGf(KRetrofitGf.getInstance().gfXiaoHttpsService.examAppApi.requestSaveUserMessageAPI(parmas),
                object : BaseGfSubscriber<String?>() {
                    override fun onNewSuccess(data: String?) {
                        TrackLog.e("aipractice", "requestSaveUserMessage onNewSuccess: " + data)

                        saveUseMessageLiveData.value = Pair(data, "")
                    }

                    override fun onNewFailed(errCode: Int, msg: String, data: String?, hasShowToast: Boolean) {
                        TrackLog.e("aipractice", "requestSaveUserMessage onNewFailed: " )

                        saveUseMessageLiveData.value = Pair(null, msg)
                    }
                })
        )
    }



    //ai说 - 插入对话记录
    fun requestSaveUserMessage2(parmas: SaveUseMessageReq) {
        // Sends the same request to the same endpoint and updates the same LiveData as
        // requestSaveUserMessage. The only difference is this extra log line written before
        // sending, and its callbacks log the same text as that method.
        TrackLog.e("aipractice", "requestSaveUserMessage2 保存用户消息: " )

        addRetrofitSubscriber(
            KRetrofitGf.subscriberGf(KRetrofitGf.getInstance().gfXiaoHttpsService.examAppApi.requestSaveUserMessageAPI(parmas),
                object : BaseGfSubscriber<String?>() {
                    override fun onNewSuccess(data: String?) {
                        TrackLog.e("aipractice", "requestSaveUserMessage onNewSuccess: " + data)

                        saveUseMessageLiveData.value = Pair(data, "")
                    }

                    override fun onNewFailed(errCode: Int, msg: String, data: String?, hasShowToast: Boolean) {
                        TrackLog.e("aipractice", "requestSaveUserMessage onNewFailed: " )

                        saveUseMessageLiveData.value = Pair(null, msg)
                    }
                })
        )
    }

    //ai说 - 开始会话
    fun requestStartNewChatSession(parmas: NewChatSessionReq) {
        TrackLog.e("aipractice", "requestStartNewChatSession 开始会话: ")

        // The session value reaches observers only through startNewChatSessionLiveData. This class
        // does not keep it, so later requests get it only through their own request objects.
        addRetrofitSubscriber(
            KRetrofitGf.subscriberGf(KRetrofitGf.getInstance().gfXiaoHttpsService.examAppApi.requestStartNewChatSessionAPI(parmas),
                object : BaseGfSubscriber<String?>() {
                    override fun onNewSuccess(data: String?) {
                        startNewChatSessionLiveData.value = Pair(data, "")
                    }

                    override fun onNewFailed(errCode: Int, msg: String, data: String?, hasShowToast: Boolean) {
                        startNewChatSessionLiveData.value = Pair(null, msg)
                    }
                })
        )
    }

}
