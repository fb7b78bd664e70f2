/*
 * Fetches spelling-activity data from a remote spell API and publishes each result to its own
 * MutableLiveData as a Pair of result and message. An empty message marks success; otherwise it
 * holds the server's error text or a fixed fallback. Most public methods build an anonymous
 * BaseGfSubscriber whose failure and success callbacks write that Pair. They wrap the API call
 * with KRetrofitGf.subscriberGf and pass it to addRetrofitSubscriber. requestStart instead runs in
 * a private coroutine scope and uses suspendCancellableCoroutine to turn two such callbacks into
 * suspending calls, so the word list and the saved progress are fetched one after the other;
 * onCleared cancels that scope.
 */
package com.synolor.xinghuoxue.control.english.viewModel

import androidx.lifecycle.MutableLiveData
import com.ft.sdk.garble.utils.TrackLog
import com.google.gson.Gson
import com.synolor.common.network.bean.gf.EndGkPracticeInfo
import com.synolor.common.network.bean.gf.EndGkPracticeReq
import com.synolor.common.network.bean.gf.LatestWordRecordInfo
import com.synolor.common.network.bean.gf.LatestWordRecordReq
import com.synolor.common.network.bean.gf.LettersEnlightenmentInfo
import com.synolor.common.network.bean.gf.LettersEnlightenmentReq
import com.synolor.common.network.bean.gf.SpellActivityDetailListInfo
import com.synolor.common.network.bean.gf.SpellActivityDetailListReq
import com.synolor.common.network.bean.gf.SpellActivityInfo
import com.synolor.common.network.bean.gf.SpellActivityReq
import com.synolor.common.network.bean.gf.SpellCurrentProgressInfo
import com.synolor.common.network.bean.gf.SpellCurrentProgressReq
import com.synolor.common.network.bean.gf.SpellRankingReq
import com.synolor.common.network.bean.gf.SpellRankingResp
import com.synolor.common.network.bean.gf.SpellShareResp
import com.synolor.common.network.bean.gf.StartGkPracticeInfo
import com.synolor.common.network.bean.gf.StartGkPracticeReq
import com.synolor.common.network.bean.gf.SubmitGkPracticeInfo
import com.synolor.common.network.bean.gf.SubmitGkPracticeReq
import com.synolor.common.network.retrofit.BaseGfSubscriber
import com.synolor.common.network.retrofit.KRetrofitGf
import com.synolor.common.viewModel.BaseViewModel
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class SpellViewModel : BaseViewModel() {
    /**
     * SupervisorJob keeps a failure in one launched coroutine from cancelling the others. The Main
     * dispatcher lets requestStart assign LiveData.value directly, and LiveData only accepts
     * setValue on the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * Cancelling first stops any requestStart coroutine still waiting on a network reply, so it
     * cannot write to LiveData after the ViewModel is cleared.
     */
    override fun onCleared() {
        scope.cancel()
        super.onCleared()
    }
    /**
     * Written by getLettersEnlightenmentInfo only when the key is the default config key; the
     * value is that key's JSON parsed into LettersEnlightenmentInfo.
     */
    val mLettersEnlightenmentInfoLiveData =
        MutableLiveData<Pair<LettersEnlightenmentInfo?, String>>()
    /**
     * Written by getLettersEnlightenmentInfo for any key other than the default; it receives the
     * raw string returned by the server without parsing.
     */
    val mZrpdShareQrcodeUrlLiveData = MutableLiveData<Pair<String?, String>>()

    val mActivityListLiveData =
        MutableLiveData<Pair<List<SpellActivityInfo>?, String>>()
    val mActivityDetailListLiveData =
        MutableLiveData<Pair<List<SpellActivityDetailListInfo>?, String>>()
    val mStartGkPracticeLiveData =
        MutableLiveData<Pair<StartGkPracticeInfo?, String>>()
    val mSubmitGkPracticeLiveData =
        MutableLiveData<Pair<SubmitGkPracticeInfo?, String>>()
    val mEndGkPracticeLiveData =
        MutableLiveData<Pair<EndGkPracticeInfo?, String>>()
    val mCurrentWordRecordLiveData =
        MutableLiveData<Pair<LatestWordRecordInfo?, String>>()
    /**
     * Uses the same result type as mStartGkPracticeLiveData but is filled only by getFinalGkWords,
     * so the two streams never overwrite each other.
     */
    val mFinalGkWordsLiveData =
        MutableLiveData<Pair<StartGkPracticeInfo?, String>>()

    val mSpellRankingLiveData =
        MutableLiveData<Pair<SpellRankingResp?, String>>()

    val mSpellShareInfoLiveData =
        MutableLiveData<Pair<SpellShareResp?, String>>()

    /**
     * Returns null on failure instead of throwing, so missing progress does not abort
     * requestStart; the word list is still published and the start index simply stays as the
     * server sent it.
     */
    private suspend fun getLastStart(parmas: SpellCurrentProgressReq): SpellCurrentProgressInfo? {
        return suspendCancellableCoroutine { c ->
            val subscriber = object : BaseGfSubscriber<SpellCurrentProgressInfo?>() {
                override fun onNewFailed(
                    errCode: Int,
                    msg: String,
                    data: SpellCurrentProgressInfo?,
                    hasShowToast: Boolean
                ) {
                    c.resume(null)
                }

                override fun onNewSuccess(data: SpellCurrentProgressInfo?) {
                    c.resume(data)
                }
            }
            addRetrofitSubscriber(
                KRetrofitGf.subscriberGf(
                    KRetrofitGf.getInstance().gfXiaoHttpsService.spellApi.getCurrentProgressAPI(
                        parmas
                    ), subscriber
                )
            )
        }
    }

    /**
     * Turns a server failure into an exception carrying the server message, which the catch block
     * in requestStart publishes as the error text.
     */
    private suspend fun getWordsInfo(parmas: StartGkPracticeReq): StartGkPracticeInfo? {
        return suspendCancellableCoroutine<StartGkPracticeInfo?> { c ->
            val subscriber = object : BaseGfSubscriber<StartGkPracticeInfo?>() {
                override fun onNewFailed(
                    errCode: Int,
                    msg: String,
                    data: StartGkPracticeInfo?,
                    hasShowToast: Boolean
                ) {
                    c.resumeWithException(Exception(msg))
                }

                override fun onNewSuccess(data: StartGkPracticeInfo?) {
                    c.resume(data)
                }
            }
            addRetrofitSubscriber(
                KRetrofitGf.subscriberGf(
                    KRetrofitGf.getInstance().gfXiaoHttpsService.spellApi.startGkPracticeAPI(parmas),
                    subscriber
                )
            )
        }
    }

    /**
     * A null list and an empty list both produce a null result with the same fixed message, so
     * observers only need to check the first element for null to detect "nothing to show".
     */
    fun getActivityDetailList(activityId: String) {
        val subscriber = object :
            BaseGfSubscriber<List<SpellActivityDetailListInfo>?>() {
            override fun onNewFailed(
                errCode: Int,
                msg: String,
                data: List<SpellActivityDetailListInfo>?,
                hasShowToast: Boolean
            ) {
                mActivityDetailListLiveData.value = Pair(null, msg)
            }

            // On success, the error text is empty only when the list has at least one entry.
            override fun onNewSuccess(data: List<SpellActivityDetailListInfo>?) {
                data?.let {
                    if (it.isEmpty()) {
                        mActivityDetailListLiveData.value = Pair(null, "暂是还没有内容哦~")
                    } else {
                        mActivityDetailListLiveData.value = Pair(it, "")
                    }
                } ?: run {
                    mActivityDetailListLiveData.value = Pair(null, "暂是还没有内容哦~")
                }
            }

        }
        addRetrofitSubscriber(
            KRetrofitGf.subscriberGf(
                KRetrofitGf.getInstance().gfXiaoHttpsService.spellApi.getActivityDetailListAPI(
                    SpellActivityDetailListReq(activityId)
                ), subscriber
            )
        )
    }

    /**
     * Only type is sent, wrapped in SpellActivityReq. Empty and null responses are folded into the
     * same fixed message, as in getActivityDetailList.
     */
    fun getActivityList(type: String, isBack: Boolean) {
        val subscriber = object :
            BaseGfSubscriber<List<SpellActivityInfo>?>() {
            override fun onNewFailed(
                errCode: Int,
                msg: String,
                data: List<SpellActivityInfo>?,
                hasShowToast: Boolean
            ) {
                mActivityListLiveData.value = Pair(null, msg)
            }

            override fun onNewSuccess(data: List<SpellActivityInfo>?) {
                data?.let {
                    if (it.isEmpty()) {
                        mActivityListLiveData.value = Pair(null, "暂是还没有内容哦~")
                    } else {
                        mActivityListLiveData.value = Pair(it, "")
                    }
                } ?: run {
                    mActivityListLiveData.value = Pair(null, "暂是还没有内容哦~")
                }
            }

        }
        addRetrofitSubscriber(
            KRetrofitGf.subscriberGf(
                KRetrofitGf.getInstance().gfXiaoHttpsService.spellApi.getActivityListAPI(
                    SpellActivityReq(type)
                ), subscriber
            )
        )
    }

    /**
     * Runs two requests in sequence: first the level's words, then the saved progress for the same
     * activity and detail ids. It publishes a single result after both have finished.
     */
    fun requestStart(activityId: String, activityDetailId: String) {
        scope.launch {
            try {
                val wordsInfo = getWordsInfo(
                    StartGkPracticeReq(
                        activityId,
                        activityDetailId
                    )
                )
                // The progress request is skipped when there are no words, because there would be
                // no index to restore.
                if (wordsInfo == null || wordsInfo.wordList.isNullOrEmpty()) {
                    mStartGkPracticeLiveData.value = Pair(null, "该关卡还没有内容哦~")
                } else {
                    val lastStart = getLastStart(
                        SpellCurrentProgressReq(
                            activityId,
                            activityDetailId
                        )
                    )
                    // A start position is restored only when the progress has a non-empty eventId,
                    // which is matched against each word's wordId. Example: for words with ids a,
                    // b, c and eventId "b", indexOfFirst is 1, so study resumes at the second
                    // word.
                    if (!lastStart?.eventId.isNullOrEmpty()) {
                        val indexOfFirst = wordsInfo.wordList?.indexOfFirst {
                            it.wordId == lastStart?.eventId
                        } ?: -1
                        // An eventId that matches no word gives -1 (for example eventId "z"
                        // against a, b, c), which resets the index to 0 instead of leaving an
                        // invalid position.
                        wordsInfo.currentStudyIndex = if (indexOfFirst == -1) 0 else indexOfFirst
                    }
                    mStartGkPracticeLiveData.value = Pair(wordsInfo, "")
                }
            } catch (e: Exception) {
                // Catches the exception thrown by getWordsInfo on failure. The fixed fallback text
                // is used only when the exception has no message.
                mStartGkPracticeLiveData.value = Pair(null, e.message ?: "获取关卡内容失败")
            }
        }
    }

    /**
     * Posts the answer payload unchanged. A success with null data is reported as failed, so a
     * non-null result always comes with an empty message.
     */
    fun submitGkPractice(parmas: SubmitGkPracticeReq) {
        TrackLog.e("pround", "submitGkPractice: ")
        val subscriber = object :
            BaseGfSubscriber<SubmitGkPracticeInfo?>() {
            override fun onNewFailed(
                errCode: Int,
                msg: String,
                data: SubmitGkPracticeInfo?,
                hasShowToast: Boolean
            ) {
                mSubmitGkPracticeLiveData.value = Pair(null, msg)
            }

            override fun onNewSuccess(data: SubmitGkPracticeInfo?) {
                data?.let {
                    mSubmitGkPracticeLiveData.value = Pair(data, "")
                } ?: run {
                    mSubmitGkPracticeLiveData.value = Pair(null, "提交失败")
                }
            }
        }
        addRetrofitSubscriber(
            KRetrofitGf.subscriberGf(
                KRetrofitGf.getInstance().gfXiaoHttpsService.spellApi.submitGkPracticeAPI(
                    parmas
                ), subscriber
            )
        )
    }

    /**
     * The request carries only the record id, passed by name into EndGkPracticeReq. A null success
     * payload is reported with a fixed failure message.
     */
    fun endGkPractice(activityDetailRecordId: String) {
        TrackLog.e("pround", "endGkPractice: ")
        val subscriber = object :
            BaseGfSubscriber<EndGkPracticeInfo?>() {
            override fun onNewFailed(
                errCode: Int,
                msg: String,
                data: EndGkPracticeInfo?,
                hasShowToast: Boolean
            ) {
                mEndGkPracticeLiveData.value = Pair(null, msg)
            }

            override fun onNewSuccess(data: EndGkPracticeInfo?) {
                data?.let {
                    mEndGkPracticeLiveData.value = Pair(data, "")
                } ?: run {
                    mEndGkPracticeLiveData.value = Pair(null, "结束失败")
                }
            }
        }
        addRetrofitSubscriber(
            KRetrofitGf.subscriberGf(
                KRetrofitGf.getInstance().gfXiaoHttpsService.spellApi.endGkPracticeAPI(
                    EndGkPracticeReq(
                        activityDetailRecordId = activityDetailRecordId
                    )
                ), subscriber
            )
        )
    }

    /**
     * recordType is always sent as "1". Unlike most methods here, a successful null payload is
     * published with an empty message, so observers must null-check the result even when the
     * message is empty.
     */
    fun getLatestWordRecord(activityId: String, activityDetailId: String, wordId: String) {
        val subscriber = object :
            BaseGfSubscriber<LatestWordRecordInfo?>() {
            override fun onNewFailed(
                errCode: Int,
                msg: String,
                data: LatestWordRecordInfo?,
                hasShowToast: Boolean
            ) {
                mCurrentWordRecordLiveData.value = Pair(null, msg)
            }

            override fun onNewSuccess(data: LatestWordRecordInfo?) {
                mCurrentWordRecordLiveData.value = Pair(data, "")
            }
        }
        addRetrofitSubscriber(
            KRetrofitGf.subscriberGf(
                KRetrofitGf.getInstance().gfXiaoHttpsService.spellApi.getLatestWordRecordAPI(
                    LatestWordRecordReq(
                        activityId,
                        activityDetailId,
                        wordId,
                        recordType = "1"
                    )
                ), subscriber
            )
        )
    }

    /**
     * Sends only the activity id, reusing SpellActivityDetailListReq. The result is published to
     * mFinalGkWordsLiveData, not mStartGkPracticeLiveData. A null payload gets a fixed fallback
     * message.
     */
    fun getFinalGkWords(activityId: String) {
        val subscriber = object :
            BaseGfSubscriber<StartGkPracticeInfo?>() {
            override fun onNewFailed(
                errCode: Int,
                msg: String,
                data: StartGkPracticeInfo?,
                hasShowToast: Boolean
            ) {
                mFinalGkWordsLiveData.value = Pair(null, msg)
            }

            override fun onNewSuccess(data: StartGkPracticeInfo?) {
                mFinalGkWordsLiveData.value = Pair(data, if (data != null) "" else "暂无内容")
            }

        }
        addRetrofitSubscriber(
            KRetrofitGf.subscriberGf(
                KRetrofitGf.getInstance().gfXiaoHttpsService.spellApi.getFinalGkWordsAPI(
                    SpellActivityDetailListReq(activityId)
                ), subscriber
            )
        )
    }

    /**
     * The key decides both what is requested and which LiveData receives the reply. With the
     * default key, the returned string is parsed into LettersEnlightenmentInfo. With any other
     * key, the raw string goes to mZrpdShareQrcodeUrlLiveData.
     */
    fun getLettersEnlightenmentInfo(key: String = "word_letter_learn_config") {
        val subscriber = object :
            BaseGfSubscriber<String?>() {
            override fun onNewFailed(
                errCode: Int,
                msg: String,
                data: String?,
                hasShowToast: Boolean
            ) {
                // Failures follow the same key split, so each observer only sees errors for its
                // own key.
                if (key == "word_letter_learn_config") {
                    mLettersEnlightenmentInfoLiveData.value = Pair(null, msg)
                } else {
                    mZrpdShareQrcodeUrlLiveData.value = Pair(null, msg)
                }
            }

            override fun onNewSuccess(data: String?) {
                data?.let {
                    // An empty string is handled differently per key. The default key gets a fixed
                    // message with a null result, while any other key receives the empty string
                    // with an empty message.
                    if (it.isEmpty()) {
                        if (key == "word_letter_learn_config") {
                            mLettersEnlightenmentInfoLiveData.value = Pair(null, "暂是还没有内容哦~")
                        } else {
                            mZrpdShareQrcodeUrlLiveData.value = Pair(data, "")
                        }
                    } else {
                        if (key == "word_letter_learn_config") {
                            // The server returns the config as a JSON string inside the response,
                            // so it is parsed here rather than by the network layer.
                            val gson = Gson()
                            val fromJson = gson.fromJson(it, LettersEnlightenmentInfo::class.java)
                            mLettersEnlightenmentInfoLiveData.value = Pair(fromJson, "")
                        } else {
                            mZrpdShareQrcodeUrlLiveData.value = Pair(data, "")

                        }
                    }
                } ?: run {
                    // A null payload gives the default key a fixed message. Other keys get
                    // Pair(null, ""), which is a null result with no error text.
                    if (key == "word_letter_learn_config") {
                        mLettersEnlightenmentInfoLiveData.value = Pair(null, "暂是还没有内容哦~")
                    } else {
                        mZrpdShareQrcodeUrlLiveData.value = Pair(data, "")
                    }
                }
            }
        }
        addRetrofitSubscriber(
            KRetrofitGf.subscriberGf(
                KRetrofitGf.getInstance().gfXiaoHttpsService.spellApi.getLettersEnlightenmentInfoAPI(
                    LettersEnlightenmentReq(key)
                ), subscriber
            )
        )
    }

    /**
     * 获取拼词排行榜数据
     * @param activityType 活动类型
     */
    fun getSpellRanking(activityType: String) {
        // Null data is published with a fixed message, so an empty message here always comes with
        // a non-null SpellRankingResp.
        val subscriber = object :
            BaseGfSubscriber<SpellRankingResp?>() {
            override fun onNewFailed(
                errCode: Int,
                msg: String,
                data: SpellRankingResp?,
                hasShowToast: Boolean
            ) {
                mSpellRankingLiveData.value = Pair(null, msg)
            }

            override fun onNewSuccess(data: SpellRankingResp?) {
                mSpellRankingLiveData.value =
                    Pair(data, if (data != null) "" else "暂无排行榜")
            }

        }
        addRetrofitSubscriber(
            KRetrofitGf.subscriberGf(
                KRetrofitGf.getInstance().gfXiaoHttpsService.spellApi.getSpellRankingAPI(
                    SpellRankingReq(activityType)
                ), subscriber
            )
        )
    }
    /**
     * Reuses SpellRankingReq as the request body, carrying only activityType. As with ranking, a
     * null payload gets a fixed message, so an empty message means the share data is present.
     */
    fun getSpellShareInfo(activityType: String) {
        val subscriber = object :
            BaseGfSubscriber<SpellShareResp?>() {
            override fun onNewFailed(
                errCode: Int,
                msg: String,
                data: SpellShareResp?,
                hasShowToast: Boolean
            ) {
                mSpellShareInfoLiveData.value = Pair(null, msg)
            }

            override fun onNewSuccess(data: SpellShareResp?) {
                mSpellShareInfoLiveData.value =
                    Pair(data, if (data != null) "" else "暂无可分享数据")
            }

        }
        addRetrofitSubscriber(
            KRetrofitGf.subscriberGf(
                KRetrofitGf.getInstance().gfXiaoHttpsService.spellApi.getSpellShareInfoAPI(
                    SpellRankingReq(activityType)
                ), subscriber
            )
        )
    }
}
