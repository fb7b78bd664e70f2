/*
 * Holds the network state for the speech-practice screens. Each public method sends one request
 * through the shared KRetrofitGf speech API, and its success or failure callback writes one value
 * into a matching LiveData that the UI observes. Every LiveData carries a Pair: the first element
 * is the response (null on failure) and the second is a message, which in most methods is empty on
 * success and holds server text or a fallback otherwise. Each subscription goes to BaseViewModel's
 * addRetrofitSubscriber right after it is created. The methods share no state besides these
 * LiveData, so a repeated call simply overwrites the earlier value.
 */
package com.synolor.xinghuoxue.control.english.viewModel

import androidx.lifecycle.MutableLiveData

import com.ft.sdk.garble.utils.TrackLog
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
import com.synolor.common.network.retrofit.BaseGfSubscriber
import com.synolor.common.network.retrofit.KRetrofitGf
import com.synolor.common.viewModel.BaseViewModel

class SpeechViewModel : BaseViewModel() {

    /**
     * Emits (true, "") only when the server answers with hasPermission set. A failed request, a
     * null body or a false flag all emit (false, ""), so this message is always empty and
     * observers cannot tell a denial from an error.
     */
    val hasSpeechPermissionLiveData = MutableLiveData<Pair<Boolean, String>>()
    val speechCategoryListLiveData = MutableLiveData<Pair<List<SpeechCategoryResp>?, String>>()
    val speechTopicListLiveData = MutableLiveData<Pair<List<SpeechTopicResp>?, String?>>()
    val speechContentListLiveData = MutableLiveData<Pair<List<SpeechContentResp>?, String>>()
    val speechPracticeStatusLiveData = MutableLiveData<Pair<SpeechPracticeStatus?, String>>()
    val speechContentInfoLiveData = MutableLiveData<Pair<SpeechContentInfoResp?, String>>()
    /**
     * Receives the practice ID from startSpeechPractice. saveAiContentLiveData below also carries
     * a plain String, which its null-body message names as a speechContentId, so observers must
     * not mix the two.
     */
    val speechPracticeIdLiveData = MutableLiveData<Pair<String?, String>>()
    val saveAiContentLiveData = MutableLiveData<Pair<String?, String>>()
    val completeSpeechPracticeLiveData = MutableLiveData<Pair<CompleteSpeechPracticeResp?, String>>()
    /**
     * Fed by getPracticesRecord, while speechPracticeDetailLiveData is fed by getPracticesDetail.
     * Both carry the same response type, so each screen must observe the one that matches the call
     * it made.
     */
    val speechPracticeDetailRecordLiveData = MutableLiveData<Pair<SpeechPracticeDetailResp?, String>>()
    val practicesPageRespLiveData = MutableLiveData<Pair<GetPracticesPageResp?, String>>()
    val generateCountLiveData = MutableLiveData<Pair<GenerateAiSpeechCountResp?, String>>()
    val speechPracticeDetailLiveData = MutableLiveData<Pair<SpeechPracticeDetailResp?, String>>()

    /**
     * 是否有演讲权限
     */
    fun getHasSpeechPermission() {
        // Builds the call from the singleton service and subscribes with an anonymous
        // BaseGfSubscriber, whose onNewFailed and onNewSuccess are the only outputs. The LiveData
        // assignments inside them set value directly, which LiveData allows only on the main
        // thread.
        val subscriber = KRetrofitGf.getInstance().gfXiaoHttpsService.speechApi.getHasSpeechPermissionAPI()
            .subscriberGf(object : BaseGfSubscriber<HasSpeechPermission?>() {
                override fun onNewFailed(
                    errCode: Int,
                    msg: String,
                    data: HasSpeechPermission?,
                    hasShowToast: Boolean
                ) {
                    hasSpeechPermissionLiveData.value = Pair(false, "")
                }

                override fun onNewSuccess(data: HasSpeechPermission?) {
                    if (data != null && data.hasPermission) {
                        hasSpeechPermissionLiveData.value = Pair(true, "")
                    } else {
                        hasSpeechPermissionLiveData.value = Pair(false, "")
                    }
                }
            })
        // Asserts that the subscriber returned by subscriberGf is non-null and registers it with
        // the base view model. Every request method in this class ends with this same step.
        addRetrofitSubscriber(subscriber!!)
    }

    /**
     * 获取演讲稿分类
     */
    fun getSpeechCategoryList(parmas: SpeechCategoryListReq) {
        val subscriber = KRetrofitGf.getInstance().gfXiaoHttpsService.speechApi.getSpeechCategoryListAPI(parmas)
            .subscriberGf(object : BaseGfSubscriber<List<SpeechCategoryResp>?>() {
                override fun onNewFailed(
                    errCode: Int,
                    msg: String,
                    data: List<SpeechCategoryResp>?,
                    hasShowToast: Boolean
                ) {
                    // Posts the server text, or a fixed fallback when that text is empty, and
                    // appends a closing brace in both cases. For example, msg "timeout" posts
                    // (null, "timeout}").
                    speechCategoryListLiveData.value =
                        Pair(null, (if (msg.isEmpty()) "获取演讲分类标签情失败" else msg) + "}")
                }

                override fun onNewSuccess(data: List<SpeechCategoryResp>?) {
                    // Marks the first category as selected by changing the returned object itself,
                    // so the UI starts with one tab chosen. A null or empty list leaves nothing
                    // selected.
                    data?.firstOrNull()?.let {
                        it.selected = true
                    }
                    // Only a null body gets the empty-list message. A non-null but empty list is
                    // posted with an empty message, so observers must check the list size
                    // themselves.
                    speechCategoryListLiveData.value = Pair(data, if (data != null) "" else "还没有演讲分类标签哦")
                }
            })
        addRetrofitSubscriber(subscriber!!)
    }
    /**
     * 获取演讲稿详情
     */
    fun getSpeechContentInfo(parmas: SpeechContentInfoReq) {
        // Logs a tag and a message before the request is sent; no other method in this class logs.
        TrackLog.e("SpeechViewModel","getSpeechContentInfo: 获取演讲稿详情")
        val subscriber = KRetrofitGf.getInstance().gfXiaoHttpsService.speechApi.getSpeechContentInfoAPI(parmas)
            .subscriberGf(object : BaseGfSubscriber<SpeechContentInfoResp?>() {
                override fun onNewFailed(
                    errCode: Int,
                    msg: String,
                    data: SpeechContentInfoResp?,
                    hasShowToast: Boolean
                ) {
                    speechContentInfoLiveData.value =
                        Pair(null, (if (msg.isEmpty()) "获取演讲稿详情失败" else msg) + "}")
                }

                override fun onNewSuccess(data: SpeechContentInfoResp?) {
                    // Reports a null body on success through the message rather than as a failure,
                    // so observers can tell the two cases apart only by the text.
                    speechContentInfoLiveData.value = Pair(data, if (data != null) "" else "演讲稿详情为空")
                }
            })
        addRetrofitSubscriber(subscriber!!)
    }
    /**
     * 获取演讲稿列表
     */
    fun getSpeechContentList(parmas: SpeechContentReq) {
        val subscriber = KRetrofitGf.getInstance().gfXiaoHttpsService.speechApi.getSpeechContentListAPI(parmas)
            .subscriberGf(object : BaseGfSubscriber<List<SpeechContentResp>?>() {
                override fun onNewFailed(
                    errCode: Int,
                    msg: String,
                    data: List<SpeechContentResp>?,
                    hasShowToast: Boolean
                ) {
                    // Passes the server message through unchanged, so it may be empty. Here,
                    // unlike getSpeechCategoryList, an empty message does not prove success.
                    speechContentListLiveData.value = Pair(null, msg)
                }

                override fun onNewSuccess(data: List<SpeechContentResp>?) {
                    // Posts a null body on success as (null, ""), the same shape
                    // getSpeechTopicList uses for an empty result.
                    speechContentListLiveData.value = Pair(data, "")
                }
            })
        addRetrofitSubscriber(subscriber!!)
    }

    /**
     * 查询自己的某个演讲稿练习情况
     */
    fun getSpeechPracticeStatus(parmas: SpeechContentInfoReq) {
        // Takes the same request type as getSpeechContentInfo, so one SpeechContentInfoReq can
        // drive both the content query and the status query.
        val subscriber = KRetrofitGf.getInstance().gfXiaoHttpsService.speechApi.getSpeechPracticeStatusAPI(parmas)
            .subscriberGf(object : BaseGfSubscriber<SpeechPracticeStatus?>() {
                override fun onNewFailed(
                    errCode: Int,
                    msg: String,
                    data: SpeechPracticeStatus?,
                    hasShowToast: Boolean
                ) {
                    speechPracticeStatusLiveData.value = Pair(null, msg)
                }

                override fun onNewSuccess(data: SpeechPracticeStatus?) {
                    speechPracticeStatusLiveData.value = Pair(data, "")
                }
            })
        addRetrofitSubscriber(subscriber!!)
    }

    /**
     * 获取演讲稿话题
     */
    fun getSpeechTopicList(parmas: SpeechTopicReq) {
        val subscriber = KRetrofitGf.getInstance().gfXiaoHttpsService.speechApi.getSpeechTopicListAPI(parmas)
            .subscriberGf(object : BaseGfSubscriber<List<SpeechTopicResp>?>() {
                override fun onNewFailed(
                    errCode: Int,
                    msg: String,
                    data: List<SpeechTopicResp>?,
                    hasShowToast: Boolean
                ) {
                    speechTopicListLiveData.value = Pair(null, msg)
                }

                override fun onNewSuccess(data: List<SpeechTopicResp>?) {
                    // Decorates only a non-empty list. takeIf turns an empty list into null, so
                    // that case falls through to the (null, "") post below.
                    data?.takeIf { it.isNotEmpty() }?.let {
                        // 在列表最前面加上“全部”选项
                        val newList = listOf(SpeechTopicResp("", "全部", 0)) + it
                        // Flags the prepended entry, so the filter starts on the all-topics
                        // choice. For a server list [A, B] the posted list is [All, A, B] with All
                        // selected and A and B left as received.
                        newList[0].selected = true
                        speechTopicListLiveData.value = Pair(newList, "")
                        // Because let is inline, this return leaves onNewSuccess itself, which
                        // keeps the fallback post below from overwriting the list.
                        return
                    }
                    // Reached for a null or empty body. The message is empty, so observers see an
                    // empty topic list the same way they see a success, while a failed request
                    // carries msg instead.
                    speechTopicListLiveData.value = Pair(null, "")
                }
            })
        addRetrofitSubscriber(subscriber!!)
    }

    /**
     * 获取练习ID
     */
    fun startSpeechPractice(parmas: StartSpeechPracticeReq) {
        val subscriber = KRetrofitGf.getInstance().gfXiaoHttpsService.speechApi.startSpeechPracticeAPI(parmas)
            .subscriberGf(object : BaseGfSubscriber<String?>() {
                override fun onNewFailed(
                    errCode: Int,
                    msg: String,
                    data: String?,
                    hasShowToast: Boolean
                ) {
                    speechPracticeIdLiveData.value =
                        Pair(null, (if (msg.isEmpty()) "获取练习ID失败" else msg) + "}")
                }

                override fun onNewSuccess(data: String?) {
                    // Treats only null as missing; any non-null ID is posted with an empty
                    // message.
                    speechPracticeIdLiveData.value = Pair(data, if (data != null) "" else "练习ID为空")
                }
            })
        addRetrofitSubscriber(subscriber!!)
    }
    /**
     * 保存 AI 演讲稿
     */
    fun saveAiContent(parmas: GenerateAiSpeechReq) {
        // Receives a String from the server. The null-body message in the success branch names it
        // as a speechContentId.
        val subscriber = KRetrofitGf.getInstance().gfXiaoHttpsService.speechApi.saveAiContentAPI(parmas)
            .subscriberGf(object : BaseGfSubscriber<String?>() {
                override fun onNewFailed(
                    errCode: Int,
                    msg: String,
                    data: String?,
                    hasShowToast: Boolean
                ) {
                    saveAiContentLiveData.value =
                        Pair(null, (if (msg.isEmpty()) "保存AI演讲稿" else msg) + "}")
                }

                override fun onNewSuccess(data: String?) {
                    saveAiContentLiveData.value =
                        Pair(data, if (data != null) "" else "保存AI演讲稿返回speechContentId为空")
                }
            })
        addRetrofitSubscriber(subscriber!!)
    }
    /**
     * 提交练习完成
     */
    fun requestcompleteSpeechPractice(parmas: CompleteSpeechPracticeReq) {
        val subscriber = KRetrofitGf.getInstance().gfXiaoHttpsService.speechApi.completeSpeechPracticeAPI(parmas)
            .subscriberGf(object : BaseGfSubscriber<CompleteSpeechPracticeResp?>() {
                override fun onNewFailed(
                    errCode: Int,
                    msg: String,
                    data: CompleteSpeechPracticeResp?,
                    hasShowToast: Boolean
                ) {
                    completeSpeechPracticeLiveData.value =
                        Pair(null, (if (msg.isEmpty()) "提交失败" else msg) + "}")
                }

                override fun onNewSuccess(data: CompleteSpeechPracticeResp?) {
                    // Reuses the failure fallback text for a null body, without the appended
                    // brace, so both cases post a null first element with a non-empty message.
                    completeSpeechPracticeLiveData.value = Pair(data, if (data != null) "" else "提交失败")
                }
            })
        addRetrofitSubscriber(subscriber!!)
    }

    /**
     * 获取 AI 演讲稿生成次数
     */
    fun getAiGenerateCount() {
        val subscriber = KRetrofitGf.getInstance().gfXiaoHttpsService.speechApi.getAiGenerateCountAPI()
            .subscriberGf(object : BaseGfSubscriber<GenerateAiSpeechCountResp?>() {
                override fun onNewFailed(
                    errCode: Int,
                    msg: String,
                    data: GenerateAiSpeechCountResp?,
                    hasShowToast: Boolean
                ) {
                    // Passes msg through unchanged on failure, and posts an empty message on
                    // success even when the body is null, so observers must null-check the first
                    // element.
                    generateCountLiveData.value = Pair(null, msg)
                }

                override fun onNewSuccess(data: GenerateAiSpeechCountResp?) {
                    generateCountLiveData.value = Pair(data, "")
                }
            })
        addRetrofitSubscriber(subscriber!!)
    }

    /**
     * 获取练习详情
     */
    fun getPracticesDetail(parmas: CompleteSpeechPracticeResp) {
        // Takes the response type of requestcompleteSpeechPractice as its request, so a caller can
        // pass that method's result straight in to fetch the report.
        val subscriber = KRetrofitGf.getInstance().gfXiaoHttpsService.speechApi.getPracticesDetailAPI(parmas)
            .subscriberGf(object : BaseGfSubscriber<SpeechPracticeDetailResp?>() {
                override fun onNewFailed(
                    errCode: Int,
                    msg: String,
                    data: SpeechPracticeDetailResp?,
                    hasShowToast: Boolean
                ) {
                    speechPracticeDetailLiveData.value =
                        Pair(null, (if (msg.isEmpty()) "获取演讲报告失败" else msg) + "}")
                }

                override fun onNewSuccess(data: SpeechPracticeDetailResp?) {
                    speechPracticeDetailLiveData.value =
                        Pair(data, if (data != null) "" else "暂无演讲报告")
                }
            })
        addRetrofitSubscriber(subscriber!!)
    }

    /**
     * 获取练习记录
     */
    fun getPracticesPage(parmas: GetPracticesPageReq) {
        // Sends the paging values inside GetPracticesPageReq. Each call replaces the previous page
        // in practicesPageRespLiveData rather than appending to it.
        val subscriber = KRetrofitGf.getInstance().gfXiaoHttpsService.speechApi.getPracticesPageAPI(parmas)
            .subscriberGf(object : BaseGfSubscriber<GetPracticesPageResp?>() {
                override fun onNewFailed(
                    errCode: Int,
                    msg: String,
                    data: GetPracticesPageResp?,
                    hasShowToast: Boolean
                ) {
                    practicesPageRespLiveData.value =
                        Pair(null, (if (msg.isEmpty()) "获取练习记录失败" else msg) + "}")
                }

                override fun onNewSuccess(data: GetPracticesPageResp?) {
                    practicesPageRespLiveData.value = Pair(data, if (data != null) "" else "暂无练习记录")
                }
            })
        addRetrofitSubscriber(subscriber!!)
    }
    /**
     * 查询录音记录
     */
    fun getPracticesRecord(parmas: CompleteSpeechPracticeReq) {
        // Uses the same request type as requestcompleteSpeechPractice and the same response type
        // as getPracticesDetail, but posts into speechPracticeDetailRecordLiveData, so the two
        // detail queries never overwrite each other.
        val subscriber = KRetrofitGf.getInstance().gfXiaoHttpsService.speechApi.getPracticesRecordAPI(parmas)
            .subscriberGf(object : BaseGfSubscriber<SpeechPracticeDetailResp?>() {
                override fun onNewFailed(
                    errCode: Int,
                    msg: String,
                    data: SpeechPracticeDetailResp?,
                    hasShowToast: Boolean
                ) {
                    speechPracticeDetailRecordLiveData.value =
                        Pair(null, (if (msg.isEmpty()) "获取录音记录失败" else msg) + "}")
                }

                override fun onNewSuccess(data: SpeechPracticeDetailResp?) {
                    speechPracticeDetailRecordLiveData.value =
                        Pair(data, if (data != null) "" else "录音记录为空")
                }
            })
        addRetrofitSubscriber(subscriber!!)
    }
}
