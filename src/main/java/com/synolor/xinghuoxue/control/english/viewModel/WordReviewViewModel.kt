/*
 * Wraps the word-review server calls as LiveData for observers. Each method builds or takes a
 * request, passes the API observable to KRetrofitGf.subscriberGf with a BaseGfSubscriber,
 * registers it through addRetrofitSubscriber, and writes the outcome to its own MutableLiveData.
 * On success the Pair carries the response and an empty string; on failure it carries null and the
 * failure message. The start and record-detail calls first reshape each question for display. The
 * config call also caches the config in EnCacheManager, and the course-material call flags the
 * next and the selected lesson before posting.
 */
package com.synolor.xinghuoxue.control.english.viewModel

import androidx.lifecycle.MutableLiveData
import com.synolor.common.network.bean.request.gf.OfflineCourseMaterialsReq
import com.synolor.common.network.bean.response.gf.EndMeaningPracticeReq
import com.synolor.common.network.bean.response.gf.EndMeaningPracticeResq
import com.synolor.common.network.bean.response.gf.OfflineCourseMaterialsResp
import com.synolor.common.network.bean.response.gf.QuestionTypeEnum
import com.synolor.common.network.bean.response.gf.SatrtWordReviewReq
import com.synolor.common.network.bean.response.gf.SubmitMeaningPracticeReq
import com.synolor.common.network.bean.response.gf.WordReviewCommonReq
import com.synolor.common.network.bean.response.gf.WordReviewConfigResp
import com.synolor.common.network.bean.response.gf.WordReviewLearnStatusReq
import com.synolor.common.network.bean.response.gf.WordReviewLearnStatusResp
import com.synolor.common.network.bean.response.gf.WordReviewListResp
import com.synolor.common.network.bean.response.gf.WordReviewRecentRecordResp
import com.synolor.common.network.bean.response.gf.WordReviewStarResp
import com.synolor.common.network.retrofit.BaseGfSubscriber
import com.synolor.common.network.retrofit.KRetrofitGf
import com.synolor.common.sharedPreferences.commonh5.CommonH5Preferences
import com.synolor.common.viewModel.BaseViewModel
import com.synolor.xinghuoxue.control.english.util.EnCacheManager

class WordReviewViewModel : BaseViewModel() {

    /**
     * 复习测试配置信息
     */
    val wordReviewConfigInfoLiveData = MutableLiveData<Pair<WordReviewConfigResp?, String>>()

    /**
     * 复习测试学习状态
     */
    val wordReviewLearnStatusLiveData = MutableLiveData<Pair<WordReviewLearnStatusResp?, String>>()

    /**
     * 复习单词
     */
    val mWordReviewListLiveData = MutableLiveData<Pair<List<WordReviewListResp>?, String>>()

    /**
     * 收藏
     */
    val mAddCollectLiveData = MutableLiveData<Pair<Boolean?, String>>()

    /**
     * 取消收藏
     */
    val mCancelCollectLiveData = MutableLiveData<Pair<Boolean?, String>>()

    /*
     * 课程列表
     */
    val lectureListLiveData = MutableLiveData<Pair<List<OfflineCourseMaterialsResp>?, String>>()

    /**
     * 开始练习
     */
    val requestStartLiveData = MutableLiveData<Pair<WordReviewStarResp?, String>>()

    /**
     * 中途交卷
     */
    val requestSubmitLiveData = MutableLiveData<Pair<Boolean?, String>>()

    /**
     * 交卷
     */
    val requestEndLiveData = MutableLiveData<Pair<EndMeaningPracticeResq?, String>>()

    /**
     * 练习结果
     */
    val practiceResultLiveData = MutableLiveData<Pair<WordReviewStarResp?, String>>()

    /**
     * 最近的学习记录id
     */
    val wordReviewRecentRecordLiveData = MutableLiveData<Pair<WordReviewRecentRecordResp?, String>>()

    /**
     * 最近录音记录id
     */
    val wordReadRecentRecordLiveData = MutableLiveData<Pair<WordReviewRecentRecordResp?, String>>()

    /**
     * 单词复习开始练习
     */
     fun requestStart(parmas: SatrtWordReviewReq) {
        addRetrofitSubscriber(KRetrofitGf.subscriberGf(KRetrofitGf.getInstance().gfXiaoHttpsService.wordReviewApi.requestStartReviewAPI(parmas),
                object : BaseGfSubscriber<WordReviewStarResp>() {
                    // errCode and hasShowToast are dropped here, so observers of
                    // requestStartLiveData see only msg.
                    override fun onNewFailed(errCode: Int, msg: String, data: WordReviewStarResp?, hasShowToast: Boolean) {
                        requestStartLiveData.value = Pair(null, msg)
                    }

                    override fun onNewSuccess(data: WordReviewStarResp?) {
                        // A null response or a null or empty detailList skips the reshaping, and
                        // the response is still posted unchanged below.
                        if (data != null && !data.detailList.isNullOrEmpty()) {
                            // Items are changed in place, so the derived fields travel inside the
                            // same object that is posted. Any type other than SELECT is handled as
                            // a true/false question, whose judgeMeaningWord is
                            // questionContentInfo, or word when that is null.
                            data.detailList.forEachIndexed { index, any ->
                                if (any.type == QuestionTypeEnum.SELECT.type) {
                                    //选择题
                                    val tempList = ArrayList<WordReviewListResp>()
                                    // listOfNotNull drops the empty option slots and keeps slot
                                    // order. If options 1, 2 and 4 are set, the list holds those
                                    // three in that order; if none are set, the list is empty
                                    // rather than null.
                                    tempList.addAll(listOfNotNull(any.optionContentDetail1, any.optionContentDetail2, any.optionContentDetail3, any.optionContentDetail4))
                                    // The list is rebuilt on every response and replaces any list
                                    // the item already held.
                                    any.optionsWordInfoList = tempList
                                } else {
                                    //判断题
                                    any.judgeMeaningWord = any.questionContentInfo ?: any.word
                                }
                            }
                        }
                        // A successful call with a null body posts Pair(null, ""), so a null first
                        // element alone does not mean the call failed.
                        requestStartLiveData.value = Pair(data, "")
                    }
                }))
    }

    /**
     * 单词复习提交
     */
     fun requestSubmit(parmas: SubmitMeaningPracticeReq) {
        // The server's Boolean is posted unchanged, and null on failure; this call does not change
        // the practice data held by other LiveData.
        addRetrofitSubscriber(KRetrofitGf.subscriberGf(KRetrofitGf.getInstance().gfXiaoHttpsService.wordReviewApi.submitMeaningPracticeAPI(parmas),
                object : BaseGfSubscriber<Boolean>() {
                    override fun onNewFailed(errCode: Int, msg: String, data: Boolean?, hasShowToast: Boolean) {
                        requestSubmitLiveData.value = Pair(null, msg)
                    }

                    override fun onNewSuccess(data: Boolean?) {
                        requestSubmitLiveData.value = Pair(data, "")
                    }
                }))
    }

    /**
     * 单词复习交卷
     */
     fun endMeaningPractice(recordId: String) {
         // The end request is built from the record id alone.
         val parmas = EndMeaningPracticeReq(recordId)
        addRetrofitSubscriber(KRetrofitGf.subscriberGf(KRetrofitGf.getInstance().gfXiaoHttpsService.wordReviewApi.endMeaningPracticeAPI(parmas),
                object : BaseGfSubscriber<EndMeaningPracticeResq>() {
                    override fun onNewFailed(errCode: Int, msg: String, data: EndMeaningPracticeResq?, hasShowToast: Boolean) {
                        requestEndLiveData.value = Pair(null, msg)
                    }

                    override fun onNewSuccess(data: EndMeaningPracticeResq?) {
                        requestEndLiveData.value = Pair(data, "")
                    }
                }))
    }

    /**
     * 列表查询单词学习详情
     */
     fun getRecordDetail(recordId: String) {
        // The record id is passed straight to the API. The result goes to practiceResultLiveData,
        // kept apart from requestStartLiveData, so result observers and practice observers are not
        // notified by each other's calls.
        addRetrofitSubscriber(KRetrofitGf.subscriberGf(KRetrofitGf.getInstance().gfXiaoHttpsService.wordReviewApi.getRecordDetailAPI(recordId),
                object : BaseGfSubscriber<WordReviewStarResp>() {
                    override fun onNewFailed(errCode: Int, msg: String, data: WordReviewStarResp?, hasShowToast: Boolean) {
                        practiceResultLiveData.value = Pair(null, msg)
                    }

                    override fun onNewSuccess(data: WordReviewStarResp?) {
                        // This reshaping repeats the one in requestStart, so any change to how
                        // options or the true/false word are built must be made in both places.
                        if (data != null && !data.detailList.isNullOrEmpty()) {
                            data.detailList.forEachIndexed { index, any ->
                                if (any.type == QuestionTypeEnum.SELECT.type) {
                                    //选择题
                                    val tempList = ArrayList<WordReviewListResp>()
                                    tempList.addAll(listOfNotNull(any.optionContentDetail1, any.optionContentDetail2, any.optionContentDetail3, any.optionContentDetail4))
                                    any.optionsWordInfoList = tempList
                                } else {
                                    //判断题
                                    any.judgeMeaningWord = any.questionContentInfo ?: any.word
                                }
                            }
                        }
                        practiceResultLiveData.value = Pair(data, "")
                    }
                }))
    }

    /**
     * 单词速学，单词学习黑板的配置信息
     */
     fun getWordReviewConfigInfo(textbookWordExerciseId: String) {
        // textbookWordExerciseId is sent as the only argument; the response feeds both the
        // LiveData and the shared cache.
        addRetrofitSubscriber(KRetrofitGf.subscriberGf(KRetrofitGf.getInstance().gfXiaoHttpsService.wordReviewApi.getWordReviewConfigInfoAPI(textbookWordExerciseId),
                object : BaseGfSubscriber<WordReviewConfigResp>() {
                    override fun onNewFailed(errCode: Int, msg: String, data: WordReviewConfigResp?, hasShowToast: Boolean) {
                        wordReviewConfigInfoLiveData.value = Pair(null, msg)
                    }

                    override fun onNewSuccess(data: WordReviewConfigResp?) {
                        // setValue notifies active observers at once. An observer that reads
                        // EnCacheManager inside its callback therefore still sees the previously
                        // cached config, because the cache is written on the next line.
                        wordReviewConfigInfoLiveData.value = Pair(data, "")
                        // A null result leaves the earlier cached config in place while observers
                        // receive null.
                        if (data != null) {
                            EnCacheManager.getInstance().setWordReviewConfigInfo(data)
                        }
                    }
                }))
    }

    /**
     * 复习测试学习状态查询
     */
     fun getWordReviewLearningStatus(parmas: WordReviewLearnStatusReq) {
        // A pass-through: the caller's request goes out as given, and the response or failure
        // message is posted unchanged.
        addRetrofitSubscriber(KRetrofitGf.subscriberGf(KRetrofitGf.getInstance().gfXiaoHttpsService.wordReviewApi.getWordReviewLearningStatusAPI(parmas),
                object : BaseGfSubscriber<WordReviewLearnStatusResp>() {
                    override fun onNewFailed(errCode: Int, msg: String, data: WordReviewLearnStatusResp?, hasShowToast: Boolean) {
                        wordReviewLearnStatusLiveData.value = Pair(null, msg)
                    }

                    override fun onNewSuccess(data: WordReviewLearnStatusResp?) {
                        wordReviewLearnStatusLiveData.value = Pair(data, "")
                    }
                }))
    }

    /**
     * 复习测试列表查询
     */
     fun getWordReviewList(textbookWordExerciseId: String) {
        // The list request wraps only the exercise id; the same request type is used for collect
        // and uncollect.
        val parmas = WordReviewCommonReq(textbookWordExerciseId)
        addRetrofitSubscriber(KRetrofitGf.subscriberGf(KRetrofitGf.getInstance().gfXiaoHttpsService.wordReviewApi.getWordReviewListAPI(parmas),
                object : BaseGfSubscriber<List<WordReviewListResp>>() {
                    override fun onNewFailed(errCode: Int, msg: String, data: List<WordReviewListResp>?, hasShowToast: Boolean) {
                        mWordReviewListLiveData.value = Pair(null, msg)
                    }

                    override fun onNewSuccess(data: List<WordReviewListResp>?) {
                        mWordReviewListLiveData.value = Pair(data, "")
                    }
                }))
    }

    /**
     * 单词想学最近一次测试记录
     */
     fun getWordReviewRecentRecord(parmas: SatrtWordReviewReq) {
        addRetrofitSubscriber(KRetrofitGf.subscriberGf(KRetrofitGf.getInstance().gfXiaoHttpsService.wordReviewApi.getStudyReviewRecentRecordAPI(parmas),
                object : BaseGfSubscriber<WordReviewRecentRecordResp>() {
                    override fun onNewFailed(errCode: Int, msg: String, data: WordReviewRecentRecordResp?, hasShowToast: Boolean) {
                        wordReviewRecentRecordLiveData.value = Pair(null, msg)
                    }

                    // A successful call with a null body posts nothing, so observers keep the
                    // previous value and get no callback. getRecentWordReadRecord, by contrast,
                    // posts Pair(null, "") in that case.
                    override fun onNewSuccess(data: WordReviewRecentRecordResp?) {
                        if (data != null) {
                            wordReviewRecentRecordLiveData.value = Pair(data, "")
                        }
                    }
                }))
    }

    /**
     * 学习记录查词，录音
     */
    fun getRecentWordReadRecord(parmas: SatrtWordReviewReq) {
        // This takes the same request type as getWordReviewRecentRecord but calls a different
        // endpoint and writes to its own LiveData.
        addRetrofitSubscriber(KRetrofitGf.subscriberGf(KRetrofitGf.getInstance().gfXiaoHttpsService.wordReviewApi.getRecentWordReadRecordAPI(parmas),
            object : BaseGfSubscriber<WordReviewRecentRecordResp>() {
                override fun onNewFailed(errCode: Int, msg: String, data: WordReviewRecentRecordResp?, hasShowToast: Boolean) {
                    wordReadRecentRecordLiveData.value = Pair(null, msg)
                }

                override fun onNewSuccess(data: WordReviewRecentRecordResp?) {
                    wordReadRecentRecordLiveData.value = Pair(data, "")
                }
            }))
    }

    /**
     * 收藏
     */
     fun requestAddCollectWord(parmas: WordReviewCommonReq) {
        // The server's Boolean is posted as is; a false value still arrives with an empty message,
        // as a success.
        addRetrofitSubscriber(KRetrofitGf.subscriberGf(KRetrofitGf.getInstance().gfXiaoHttpsService.wordReviewApi.requestAddCollectWordAPI(parmas),
                object : BaseGfSubscriber<Boolean>() {
                    override fun onNewFailed(errCode: Int, msg: String, data: Boolean?, hasShowToast: Boolean) {
                        mAddCollectLiveData.value = Pair(null, msg)
                    }

                    override fun onNewSuccess(data: Boolean?) {
                        mAddCollectLiveData.value = Pair(data, "")
                    }
                }))
    }

    /**
     * 取消收藏
     */
     fun requestCancelCollectWord(parmas: WordReviewCommonReq) {
        // This mirrors requestAddCollectWord but writes to mCancelCollectLiveData, so add and
        // cancel results can be observed separately.
        addRetrofitSubscriber(KRetrofitGf.subscriberGf(KRetrofitGf.getInstance().gfXiaoHttpsService.wordReviewApi.requestCancelCollectWordAPI(parmas),
                object : BaseGfSubscriber<Boolean>() {
                    override fun onNewFailed(errCode: Int, msg: String, data: Boolean?, hasShowToast: Boolean) {
                        mCancelCollectLiveData.value = Pair(null, msg)
                    }

                    override fun onNewSuccess(data: Boolean?) {
                        mCancelCollectLiveData.value = Pair(data, "")
                    }
                }))
    }

    /**
     * 以后课程列表向数据
     */
     fun getOfflineCourseMaterialsList(contractProductId: String?, miniClassCourseId: String?) {
        // Only the token, the contractProductId and a fixed event-type list are sent.
        // miniClassCourseId never reaches the server and is used only to pick the selected item
        // from the response.
        val parmas = OfflineCourseMaterialsReq()
        // The app token is read from CommonH5Preferences at request time, not passed in by the
        // caller.
        parmas.appToken = CommonH5Preferences.getH5Token()
        parmas.contractProductId = contractProductId
        val eventTypeList = mutableListOf("WORDS")
        parmas.textbookContentResourceEventTypeList = eventTypeList
        addRetrofitSubscriber(KRetrofitGf.subscriberGf(KRetrofitGf.getInstance().gfXiaoHttpsService.offlineCourseApi.getOfflineCourseMaterialsList(parmas), object : BaseGfSubscriber<List<OfflineCourseMaterialsResp>>() {
            override fun onNewFailed(errCode: Int, msg: String, data: List<OfflineCourseMaterialsResp>?, hasShowToast: Boolean) {
                // Unlike the other calls, the failure text appends errCode to the message,
                // separated by a space.
                lectureListLiveData.value = Pair(null, "$msg $errCode")
            }

            override fun onNewSuccess(data: List<OfflineCourseMaterialsResp>?) {
                // A null or empty list is posted as is with no flags set.
                if (data.isNullOrEmpty()) {
                    lectureListLiveData.value = Pair(data, "")
                    return
                }
                // find returns the first match, so at most one item, the first that is IN_CLASS or
                // WAIT_FOR_CLASS, gets isNextIng. If none match, no item is flagged.
                val nextIng = data.find { it.courseStudentStatus == "IN_CLASS" || it.courseStudentStatus == "WAIT_FOR_CLASS" }
                nextIng?.isNextIng = true
                // The comparison uses ==, so a null miniClassCourseId argument matches the first
                // item whose miniClassCourseId is also null.
                val selected = data.find { it.miniClassCourseId == miniClassCourseId }
                // If no item matches, the last item is selected. For example, with five items and
                // no match, data[4].isSelected becomes true. The list is non-empty at this point,
                // so the index is at least 0.
                if (selected == null) {
                    data[data.size - 1].isSelected = true
                } else {
                    selected.isSelected = true
                }
                // Flags are only set to true here, never cleared; each response brings fresh
                // items, so exactly one item ends up selected.
                lectureListLiveData.value = Pair(data, "")
            }

        }))
    }

}
