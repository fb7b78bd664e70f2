/*
 * Fetches English preview data from the Gf HTTPS service (word tests, preview games, preview
 * activities and their rankings) and publishes each outcome to a LiveData that the UI observes.
 * Most public methods build a BaseGfSubscriber whose callbacks assign the LiveData value directly.
 * loadPreviewGameInfo and loadStartPreviewWordTestInfo instead wrap the callback in a suspending
 * fetch, run it in vmScope and post into a SingleLiveEvent. Each request's subscriber goes to
 * addRetrofitSubscriber, and vmScope is cancelled in onCleared. The date helpers parse "yyyy-MM-dd
 * HH:mm:ss" strings in the device's default locale and time zone.
 */
package com.synolor.xinghuoxue.control.english.viewModel

import androidx.lifecycle.MutableLiveData
import com.ft.sdk.garble.utils.TrackLog
import com.synolor.common.biz.user.AccountManager
import com.synolor.common.network.bean.gf.PreviewActivityDetailReq
import com.synolor.common.network.bean.gf.PreviewActivityDetailResp
import com.synolor.common.network.bean.gf.PreviewActivityRankListInfo
import com.synolor.common.network.bean.gf.PreviewActivityResp
import com.synolor.common.network.bean.gf.PreviewActivityRqnkResp
import com.synolor.common.network.bean.gf.PreviewAcyivityRankReq
import com.synolor.common.network.bean.gf.StartFollowReadReq
import com.synolor.common.network.bean.gf.StartWordFollowReadResp
import com.synolor.common.network.bean.gf.WordFollowReadRecentRecordResp
import com.synolor.common.network.bean.request.gf.MaterialExercisesParam
import com.synolor.common.network.bean.response.common.EmptyEntity
import com.synolor.common.network.bean.response.gf.PreviewGameCompletionReq
import com.synolor.common.network.bean.response.gf.PreviewGameCompletionResp
import com.synolor.common.network.bean.response.gf.PreviewGameRankReq
import com.synolor.common.network.bean.response.gf.PreviewGameRankResp
import com.synolor.common.network.bean.response.gf.PreviewWordTestResp
import com.synolor.common.network.bean.response.gf.RecentPreviewWordTestInfoReq
import com.synolor.common.network.bean.response.gf.SatrtWordReviewReq
import com.synolor.common.network.bean.response.gf.TextbookWordExercisesIdResp
import com.synolor.common.network.bean.response.gf.WordReviewRecentRecordResp
import com.synolor.common.network.retrofit.BaseGfSubscriber
import com.synolor.common.network.retrofit.KRetrofitGf
import com.synolor.common.viewModel.BaseViewModel
import com.synolor.common.viewModel.SingleLiveEvent
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class PreviewViewModel : BaseViewModel() {
    /**
     * The SupervisorJob keeps one failed launch from cancelling the scope or its sibling
     * coroutines. The scope lives until onCleared cancels it, so any fetch still suspended at that
     * point is cancelled.
     */
    private val vmScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * Every LiveData here carries a Pair of payload and message. On success the message is an
     * empty string. On failure or an empty response the payload is null and the message holds the
     * server error or a fixed hint.
     */
    val startPreviewWordTestLiveData = MutableLiveData<Pair<PreviewWordTestResp?,String>>()
    val previewWordTestReportLiveData = MutableLiveData<Pair<PreviewWordTestResp?,String>>()

    //预习测试
    val recentPreviewWordTestInfoLiveData = SingleLiveEvent<Pair<WordFollowReadRecentRecordResp?,String>>()

    //预习游戏
    val recentPreviewGameMaterialLiveData = SingleLiveEvent<Pair<WordReviewRecentRecordResp?,String>>()

    /**
     * getRecentPreviewGameInfo fills this plain MutableLiveData. loadPreviewGameInfo fills
     * recentPreviewGameMaterialLiveData, which carries the same response type as a one-shot
     * SingleLiveEvent.
     */
    val recentPreviewGameInfoLiveData = MutableLiveData<Pair<WordReviewRecentRecordResp?,String>>()
    val previewGameReportLiveData = MutableLiveData<Pair<StartWordFollowReadResp?,String>>()
    val previewGameCompletionLiveData = MutableLiveData<Pair<PreviewGameCompletionResp?,String>>()
    val previewGameRankLiveData = MutableLiveData<Pair<List<PreviewGameRankResp>?,String>>()

    //预习活动
    val mPreviewActivityListLiveData = MutableLiveData<Pair<List<PreviewActivityResp>?,String>>()
    val mPreviewActivityDetailLiveData = MutableLiveData<Pair<PreviewActivityDetailResp?,String>>()
    val mPreviewActivityRankLiveData = MutableLiveData<Pair<PreviewActivityRqnkResp?,String>>()


    /**
     * Suspends until the subscriber calls back. Success resumes with the data, which may be null.
     * Failure resumes with an exception, so the caller must catch it. Unlike the other fetches, it
     * registers through KRetrofitGf.subscriber rather than subscriberGf.
     */
    private suspend fun fetchExerciseWordGameInfo(
        miniClassId: String,
        textbookExerciseResourceId: String
    ): TextbookWordExercisesIdResp? = suspendCancellableCoroutine { continuation ->
        val subscriber = object : BaseGfSubscriber<TextbookWordExercisesIdResp>() {
            override fun onNewSuccess(data: TextbookWordExercisesIdResp?) {
                continuation.resume(data)
            }

            override fun onNewFailed(errCode: Int, msg: String, data: TextbookWordExercisesIdResp?, hasShowToast: Boolean) {
                // The exception message joins text and code with a space: msg "timeout" with
                // errCode 500 becomes "timeout 500".
                continuation.resumeWithException(Exception("$msg $errCode"))
            }
        }

        KRetrofitGf.subscriber(
            KRetrofitGf.getInstance().getGfXiaoHttpsService().getWordExerciseApi()
                .getExerciseWordGameInfoAPI(
                    MaterialExercisesParam(miniClassId, textbookExerciseResourceId)
                ),
            subscriber
        ).also(::addRetrofitSubscriber)
    }

    /**
     * A failed request resumes with null instead of throwing. loadPreviewGameInfo therefore
     * publishes a failure as Pair(null, ""), exactly as it would an empty success.
     */
    private suspend fun fetchRecentPreviewGameInfo(
        miniClassCourseId: String,
        textbookWordExerciseId: String,
        source: String
    ): WordReviewRecentRecordResp? = suspendCancellableCoroutine { continuation ->
        val subscriber = object : BaseGfSubscriber<WordReviewRecentRecordResp>() {
            override fun onNewSuccess(data: WordReviewRecentRecordResp?) {
                continuation.resume(data)
            }

            override fun onNewFailed(errCode: Int, msg: String,data: WordReviewRecentRecordResp?,hasShowToast: Boolean) {
                continuation.resume(null)
            }
        }

        // The completion status is always sent as "1". Only the course id, the exercise id and the
        // source come from the caller.
        val req = SatrtWordReviewReq().apply {
            setMiniClassCourseId(miniClassCourseId)
            setTextbookWordExerciseId(textbookWordExerciseId)
            setCompletionStatus("1")
            setSource(source)
        }

        KRetrofitGf.subscriberGf(
            KRetrofitGf.getInstance().getGfXiaoHttpsService().getWordReviewApi()
                .getRecentWordReadRecordAPI(req),
            subscriber
        ).also(::addRetrofitSubscriber)
    }

    /**
     * Follows the same pattern as fetchRecentPreviewGameInfo: success yields the data, and failure
     * yields null rather than an exception.
     */
    private suspend fun fetchRecentPreviewWordTestInfo(
        miniClassCourseId: String,
        textbookWordExerciseId: String
    ): WordFollowReadRecentRecordResp? = suspendCancellableCoroutine { continuation ->
        val subscriber = object : BaseGfSubscriber<WordFollowReadRecentRecordResp>() {
            override fun onNewSuccess(data: WordFollowReadRecentRecordResp?) {
                continuation.resume(data)
            }

            override fun onNewFailed(errCode: Int, msg: String,data: WordFollowReadRecentRecordResp?,hasShowToast: Boolean) {
                continuation.resume(null)
            }
        }

        // The constructor takes its arguments by position: course id, exercise id, then a fixed
        // "1".
        val req = RecentPreviewWordTestInfoReq(
            miniClassCourseId, textbookWordExerciseId, "1"
        )

        KRetrofitGf.subscriberGf(
            KRetrofitGf.getInstance().getGfXiaoHttpsService().getWordExerciseApi()
                .getRecentPreviewWordTestInfoAPI(req),
            subscriber
        ).also(::addRetrofitSubscriber)
    }

    // 计算预习活动剩余天数（向上取整）
    fun calculateRemainingDays(endTimeStr: String?): Int {
        // A null or empty end time counts as zero remaining days.
        if (endTimeStr.isNullOrEmpty()) return 0
        return try {
            val endTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            // A null parse result returns 0 straight away. A malformed string throws and is caught
            // below, which also gives 0.
            val endDate = endTimeFormat.parse(endTimeStr) ?: return 0
            val endTimeMillis = endDate.time
            val currentTimeMillis = System.currentTimeMillis()
            val diffMillis = endTimeMillis - currentTimeMillis
            // An end time that is now or already past yields 0. Otherwise the millisecond
            // difference is divided by 86,400,000 and rounded up. A difference of 129,600,000 ms
            // (1.5 days) gives 2, and a 1 ms difference still gives 1.
            if (diffMillis <= 0) return 0
            // 向上取整
            Math.ceil(diffMillis.toDouble() / (1000 * 60 * 60 * 24)).toInt()
        } catch (e: Exception) {
            0
        }
    }

    // 格式化为 M月D日
    fun formatMonthDay(dateStr: String?): String {
        // A null or empty input becomes an empty string, not the input.
        if (dateStr.isNullOrEmpty()) return ""

        return try {
            val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            val cal = Calendar.getInstance()
            // Calendar.MONTH is zero-based, hence the +1 below: a MONTH of 2 renders as "3月". The
            // day of month is used unpadded.
            cal.time = format.parse(dateStr) ?: return ""
            "${cal.get(Calendar.MONTH) + 1}月${cal.get(Calendar.DAY_OF_MONTH)}日"
        } catch (e: Exception) {
            // A parse failure returns the original string unchanged, whereas a null parse result
            // returned "" above.
            dateStr
        }
    }

    // 活动完成
    fun getPreviewActivityComplete(miniClassId:String) {
        // Both callbacks are empty. The call only reports completion to the server, and no
        // LiveData learns the outcome.
        val dataNewBack = object : BaseGfSubscriber<Boolean?>() {
            override fun onNewSuccess(data: Boolean?) {

            }
            override fun onNewFailed(
                errCode: Int,
                msg: String,
                data: Boolean?,
                hasShowToast: Boolean
            ) {

            }
        }
        // The request wraps the mini class id in the same PreviewActivityDetailReq type that the
        // detail call uses.
        val subscriber = KRetrofitGf.subscriberGf(
            KRetrofitGf.getInstance().getGfXiaoHttpsService().getWordExerciseApi()
                .getPreviewActivityCompleteAPI(PreviewActivityDetailReq(miniClassId)),
            dataNewBack
        )
        addRetrofitSubscriber(subscriber)
    }

    // 预习活动详情
    fun getPreviewActivityDetail(miniClassId:String) {
        val dataNewBack = object : BaseGfSubscriber<PreviewActivityDetailResp?>() {
            override fun onNewSuccess(data: PreviewActivityDetailResp?) {

                // A successful call with no body is published as a failure with a fixed message,
                // so observers only need to check the payload for null.
                if (data != null){
                    mPreviewActivityDetailLiveData.value=Pair(data,"")
                }else{
                    mPreviewActivityDetailLiveData.value=Pair(null,"预习活动详情为空")
                }

            }
            override fun onNewFailed(
                errCode: Int,
                msg: String,
                data: PreviewActivityDetailResp?,
                hasShowToast: Boolean
            ) {
                mPreviewActivityDetailLiveData.value=Pair(null,msg)
            }
        }
        val subscriber = KRetrofitGf.subscriberGf(
            KRetrofitGf.getInstance().getGfXiaoHttpsService().getWordExerciseApi()
                .getPreviewActivityDetailAPI(PreviewActivityDetailReq(miniClassId)),
            dataNewBack
        )
        addRetrofitSubscriber(subscriber)
    }

    // 预习活动列表
    fun getPreviewActivityList(miniClassId:String){
        val dataNewBack = object : BaseGfSubscriber<List<PreviewActivityResp>?>() {
            override fun onNewSuccess(data: List<PreviewActivityResp>?) {
                // Only the list endpoint's request carries no id (it sends EmptyEntity).
                // miniClassId is used solely here, to mark the default selection in place on the
                // returned objects before publishing.
                if (data?.isNotEmpty() == true){
                    // 设置默认选中状态
                    data.find { it.miniClassId == miniClassId }?.let {
                        it.selected = true
                    } ?: run {
                        data.getOrNull(0)?.selected = true
                    }
                    mPreviewActivityListLiveData.value=Pair(data,"")
                }else{
                    // A null or empty list is published as an empty list plus a hint, while a
                    // request failure publishes null. Observers can use this to tell "no
                    // activities" apart from "request failed".
                    mPreviewActivityListLiveData.value=Pair(emptyList(),"您还没有关联的预习活动哦~")
                }

            }
            override fun onNewFailed(
                errCode: Int,
                msg: String,
                data: List<PreviewActivityResp>?,
                hasShowToast: Boolean
            ) {
                mPreviewActivityListLiveData.value=Pair(null,msg)
            }
        }
        val subscriber = KRetrofitGf.subscriberGf(
            KRetrofitGf.getInstance().getGfXiaoHttpsService().getWordExerciseApi()
                .getPreviewActivityListAPI(EmptyEntity()),
            dataNewBack
        )
        addRetrofitSubscriber(subscriber)
    }

    // 预习活动排行榜
    fun getPreviewActivityRank(previewActivityId:String) {
        val dataNewBack = object : BaseGfSubscriber<PreviewActivityRqnkResp?>() {
            override fun onNewSuccess(data: PreviewActivityRqnkResp?) {
                // A null body becomes a failure with the "no ranking" message. A failed request
                // forwards the server's msg instead.
                if (data!=null){
                    mPreviewActivityRankLiveData.value=Pair(data,"")
                }else{
                    mPreviewActivityRankLiveData.value=Pair(null,"暂无排行榜")
                }

            }
            override fun onNewFailed(
                errCode: Int,
                msg: String,
                data: PreviewActivityRqnkResp?,
                hasShowToast: Boolean
            ) {
                // Logs a fixed tag and text without the error code or message, then publishes the
                // failure.
                TrackLog.e("preview", "getPreviewActivityRank: 3")
                mPreviewActivityRankLiveData.value=Pair(null,msg)
            }
        }
        val reqData = PreviewAcyivityRankReq(previewActivityId)
        val subscriber = KRetrofitGf.subscriberGf(
            KRetrofitGf.getInstance().getGfXiaoHttpsService().getWordExerciseApi()
                .getPreviewActivityRankAPI(reqData),
            dataNewBack
        )
        addRetrofitSubscriber(subscriber)
    }

    // 预习游戏完成情况
    fun getPreviewGameCompletion(textbookPreviewId: String) {
        val dataNewBack = object : BaseGfSubscriber<PreviewGameCompletionResp?>() {
            override fun onNewSuccess(data: PreviewGameCompletionResp?) {
                // A null body is reported with a generic empty-data message. A non-null body is
                // passed through as is.
                if (data!=null){
                    previewGameCompletionLiveData.value=Pair(data,"")
                }else{
                    previewGameCompletionLiveData.value=Pair(null,"返回数据为空")
                }
            }
            override fun onNewFailed(
                errCode: Int,
                msg: String,
                data: PreviewGameCompletionResp?,
                hasShowToast: Boolean
            ) {
                previewGameCompletionLiveData.value=Pair(null,msg)
            }
        }
        val reqData = PreviewGameCompletionReq(textbookPreviewId)
        val subscriber = KRetrofitGf.subscriberGf(
            KRetrofitGf.getInstance().getGfXiaoHttpsService().getWordExerciseApi()
                .getPreviewGameCompletionAPI(reqData),
            dataNewBack
        )
        addRetrofitSubscriber(subscriber)
    }

    // 预习游戏排行榜
    fun getPreviewGameRank(
        miniClassCourseId: String
    ) {
        val dataNewBack = object : BaseGfSubscriber<List<PreviewGameRankResp>?>() {
            override fun onNewSuccess(data: List<PreviewGameRankResp>?) {
                // Only a null list counts as empty data. An empty list is published as a success
                // with an empty message.
                if (data!=null){
                    previewGameRankLiveData.value=Pair(data,"")
                }else{
                    previewGameRankLiveData.value=Pair(null,"返回数据为空")
                }
            }
            override fun onNewFailed(
                errCode: Int,
                msg: String,
                data: List<PreviewGameRankResp>?,
                hasShowToast: Boolean
            ) {
                previewGameRankLiveData.value=Pair(null,msg)
            }
        }
        val reqData = PreviewGameRankReq(miniClassCourseId)
        val subscriber = KRetrofitGf.subscriberGf(
            KRetrofitGf.getInstance().getGfXiaoHttpsService().getWordExerciseApi()
                .getPreviewGameRankAPI(reqData),
            dataNewBack
        )
        addRetrofitSubscriber(subscriber)
    }

    // 获取预习游戏报告详情
    fun getPreviewGameReportDetail(
        recordId: String
    ) {
        val dataNewBack = object : BaseGfSubscriber<StartWordFollowReadResp?>() {
            override fun onNewSuccess(data: StartWordFollowReadResp?) {
                // A null body is reported with the same generic empty-data message used by the
                // completion and rank calls.
                if (data!=null){
                    previewGameReportLiveData.value=Pair(data,"")
                }else{
                    previewGameReportLiveData.value=Pair(null,"返回数据为空")
                }
            }
            override fun onNewFailed(
                errCode: Int,
                msg: String,
                data: StartWordFollowReadResp?,
                hasShowToast: Boolean
            ) {
                previewGameReportLiveData.value=Pair(null,msg)
            }
        }
        // The request goes to the word review API using the raw record id, and it returns a
        // StartWordFollowReadResp.
        val subscriber = KRetrofitGf.subscriberGf(
            KRetrofitGf.getInstance().getGfXiaoHttpsService().getWordReviewApi()
                .getWordReadDetailAPI(recordId),
            dataNewBack
        )
        addRetrofitSubscriber(subscriber)
    }

    // 获取预习测试报告详情
    fun getPreviewWordTestReportDetail(
        recordId: String
    ) {
        val dataNewBack = object : BaseGfSubscriber<PreviewWordTestResp?>() {
            override fun onNewSuccess(data: PreviewWordTestResp?) {
                // A null report becomes a failure with the "no preview test report" message.
                if (data!=null){
                    previewWordTestReportLiveData.value=Pair(data,"")
                }else{
                    previewWordTestReportLiveData.value=Pair(null,"暂无预习测试报告")

                }
            }
            override fun onNewFailed(
                errCode: Int,
                msg: String,
                data: PreviewWordTestResp?,
                hasShowToast: Boolean
            ) {
                previewWordTestReportLiveData.value=Pair(null,msg)
            }
        }
        // Unlike the game report above, this request goes through the word exercise API.
        val subscriber = KRetrofitGf.subscriberGf(
            KRetrofitGf.getInstance().getGfXiaoHttpsService().getWordExerciseApi()
                .getPreviewWordTestDetailAPI(recordId),
            dataNewBack
        )
        addRetrofitSubscriber(subscriber)
    }

    // 获取最近的词语预习信息
    fun getRecentPreviewGameInfo(
        parmas: SatrtWordReviewReq
    ) {
        val dataNewBack = object : BaseGfSubscriber<WordReviewRecentRecordResp?>() {
            // Unlike the other calls, a null success is published as Pair(null, "") with no
            // message, so observers must handle a null payload with an empty message.
            override fun onNewSuccess(data: WordReviewRecentRecordResp?) {
                recentPreviewGameInfoLiveData.value=Pair(data,"")
            }
            override fun onNewFailed(
                errCode: Int,
                msg: String,
                data: WordReviewRecentRecordResp?,
                hasShowToast: Boolean
            ) {
                recentPreviewGameInfoLiveData.value=Pair(null,msg)
            }
        }
        val subscriber = KRetrofitGf.subscriberGf(
            KRetrofitGf.getInstance().getGfXiaoHttpsService().getWordReviewApi()
                .getRecentWordReadRecordAPI(parmas),
            dataNewBack
        )
        addRetrofitSubscriber(subscriber)
    }

    // 判断活动是否已结束
    fun isPreviewActivityEnded(info: PreviewActivityResp): Boolean {
        // A new SimpleDateFormat is created on each call instead of sharing one instance between
        // calls.
        val endTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        return try {
            // If parsing yields null, the end time becomes Long.MAX_VALUE and the activity never
            // counts as ended. A parse exception also returns false. The strict comparison means
            // the exact end instant still counts as not ended.
            val endTimeMillis = endTimeFormat.parse(info.endTime)?.time ?: Long.MAX_VALUE
            val currentTimeMillis = System.currentTimeMillis()
            currentTimeMillis > endTimeMillis
        } catch (e: Exception) {
            false
        }
    }

    // 判断活动是否已结束超过7天
    fun isPreviewActivityEndedOver7Days(info: PreviewActivityResp): Boolean {
        val endTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        return try {
            // If parsing yields null this returns false directly, which is the same answer a parse
            // exception gives.
            val endTimeMillis = endTimeFormat.parse(info.endTime)?.time ?: return false
            val currentTimeMillis = System.currentTimeMillis()
            // The threshold is 7 × 86,400,000 = 604,800,000 ms, computed in Long. An activity that
            // ended 8 days ago gives true, and one that ended 6 days ago gives false.
            val sevenDaysMills = 7L * 24 * 60 * 60 * 1000 // 7天毫秒数
            currentTimeMillis > endTimeMillis + sevenDaysMills
        } catch (e: Exception) {
            false
        }
    }

    // 判断活动是否已开始
    fun isPreviewActivityStarted(info: PreviewActivityResp): Boolean {
        val startTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        return try {
            // If parsing yields null, the start time becomes Long.MAX_VALUE, so the activity
            // counts as not started. Together with isPreviewActivityEnded, an activity is running
            // when this returns true and that returns false.
            val startTimeMillis = startTimeFormat.parse(info.startTime)?.time ?: Long.MAX_VALUE
            val currentTimeMillis = System.currentTimeMillis()
            // 当前时间大于等于开始时间，则已开始
            currentTimeMillis >= startTimeMillis
        } catch (e: Exception) {
            false
        }
    }

    fun loadPreviewGameInfo(
        miniClassCourseId: String,
        textbookWordExerciseId: String,
        source: String
    ) {
        // The coroutine runs on the main dispatcher and suspends until the subscriber resumes it.
        // The result is then posted to the one-shot event.
        vmScope.launch {
            try {
                val resp = fetchRecentPreviewGameInfo(
                    miniClassCourseId, textbookWordExerciseId, source
                )
                recentPreviewGameMaterialLiveData.postValue(Pair(resp, ""))
            } catch (e: Exception) {
                // The fetch turns request failures into null rather than throwing, so those
                // failures arrive in the try branch as Pair(null, ""). This catch only sees
                // exceptions raised while setting up or running the fetch.
                recentPreviewGameMaterialLiveData.postValue(Pair(null, e.message ?: ""))
            }
        }
    }

    fun loadStartPreviewWordTestInfo(
        miniClassCourseId: String,
        textbookWordExerciseId: String
    ) {
        // Mirrors loadPreviewGameInfo for the word test record. Failures likewise arrive as a null
        // payload with an empty message.
        vmScope.launch {
            try {
                val resp = fetchRecentPreviewWordTestInfo(
                    miniClassCourseId, textbookWordExerciseId
                )
                recentPreviewWordTestInfoLiveData.postValue(Pair(resp, ""))
            } catch (e: Exception) {
                recentPreviewWordTestInfoLiveData.postValue(Pair(null, e.message ?: ""))
            }
        }
    }



    override fun onCleared() {
        super.onCleared()
        // Cancelling after super.onCleared() stops any fetch that is still suspended, so it does
        // not post into a cleared ViewModel.
        vmScope.cancel()
    }


    // 开始预习测试
    fun requestStartPreviewWordTest(
        parmas: StartFollowReadReq
    ) {
        // Starts a preview test from a caller-built request. The resulting test data, or a failure
        // message, goes to startPreviewWordTestLiveData.
        val dataNewBack = object : BaseGfSubscriber<PreviewWordTestResp?>() {
            override fun onNewSuccess(data: PreviewWordTestResp?) {

                // A null body is published as a failure with the generic empty-data message, which
                // matches the other start and report calls.
                if (data!=null){
                    startPreviewWordTestLiveData.value=Pair(data,"")
                }else{
                    startPreviewWordTestLiveData.value=Pair(null,"返回数据为空")

                }

            }
            override fun onNewFailed(
                errCode: Int,
                msg: String,
                data: PreviewWordTestResp?,
                hasShowToast: Boolean
            ) {
                startPreviewWordTestLiveData.value=Pair(null,msg)
            }
        }
        val subscriber = KRetrofitGf.subscriberGf(
            KRetrofitGf.getInstance().getGfXiaoHttpsService().getWordExerciseApi()
                .requestStartPreviewWordTestAPI(parmas),
            dataNewBack
        )
        addRetrofitSubscriber(subscriber)
    }



}
