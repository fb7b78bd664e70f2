/*
 * Loads and exposes word-bank screen data: tag lists, word-bank lists, rankings, word details,
 * follow-read audio, point totals and the submission and ending of study sessions. The public
 * methods are fire-and-forget; the UI observes the matching LiveData, which receives a Pair of a
 * result (or null) and an error message. The tag and list chain is a sequence of suspend calls run
 * in one coroutine on the main dispatcher. Each of the other requests wraps a single callback
 * subscriber that writes straight into its LiveData. The only shared state is the coroutine scope
 * and the job handle of the current tag and list load.
 */
package com.synolor.xinghuoxue.control.wordbank

import androidx.lifecycle.MutableLiveData
import com.synolor.common.biz.user.AccountManager
import com.synolor.common.network.bean.gf.EndWordBankLearnReq
import com.synolor.common.network.bean.gf.EndWordBankLearnResp
import com.synolor.common.network.bean.gf.FollowReadAudioUrlParmas
import com.synolor.common.network.bean.gf.GetAllWordListReq
import com.synolor.common.network.bean.gf.GetWordListBean
import com.synolor.common.network.bean.gf.SubmitWordBankLearnReq
import com.synolor.common.network.bean.gf.TotalStudentPointResp
import com.synolor.common.network.bean.gf.WbRankingInfo
import com.synolor.common.network.bean.gf.WordBankHomeRequestType
import com.synolor.common.network.bean.gf.WordBankInfo
import com.synolor.common.network.bean.gf.WordBankListReq
import com.synolor.common.network.bean.gf.WordBankTagReq
import com.synolor.common.network.bean.gf.WordBankTagResp
import com.synolor.common.network.bean.gf.WordBean
import com.synolor.common.network.bean.gf.WordListPageResult
import com.synolor.common.network.retrofit.BaseGfSubscriber
import com.synolor.common.network.retrofit.KRetrofitGf
import com.synolor.common.viewModel.BaseViewModel
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class WordBankViewModel : BaseViewModel() {
    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the scope's other children.
     * Dispatchers.Main lets the coroutines call LiveData.setValue, which must run on the main
     * thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    
    /**
     * Holds the load started by getWordBankData so the next call can cancel it before starting its
     * own.
     */
    private var wordBankJob: Job? = null
    
    /**
     * Cancels the scope before the base class clears, so a pending tag or list coroutine stops and
     * posts nothing after the ViewModel is gone.
     */
    override fun onCleared() {
        scope.cancel()
        super.onCleared()
    }
    
    /**
     * Each value pairs a tag list with a message; loadHomeData and loadSecondaryData post null
     * with an empty message when there are no tags, so null here does not by itself mean failure.
     */
    val mPrimaryTagListLiveData = MutableLiveData<Pair<List<WordBankTagResp>?, String>>()
    val mSecondaryTagListLiveData = MutableLiveData<Pair<List<WordBankTagResp>?, String>>()
    val mWordBankListLiveData = MutableLiveData<Pair<List<WordBankInfo>?, String>>()
    
    //设置当前单词库
    val mUpdateCurrentWordLibraryLiveData = MutableLiveData<Pair<Boolean?, String>>()
    
    //学习单词的排行榜数据
    val mWbRankingInfoLiveData = MutableLiveData<Pair<WbRankingInfo?, String>>()
    
    //上传用户的学习记录
    val mSubmitLiveData = MutableLiveData<Pair<Boolean?, String>>()
    
    //结束本次单词学习
    val mEndLiveData = MutableLiveData<Pair<EndWordBankLearnResp?, String>>()
    
    //单词列表
    val mWordListLiveData = MutableLiveData<WordListPageResult>()
    
    //获取一个单词信息
    val mWordInfoLiveData = MutableLiveData<Pair<WordBean?, String>>()
    
    //个人跟读录音地址
    val mMyWordRecordAudioUrlLiveData = MutableLiveData<Pair<String?, String>>()
    
    /** 获取用户的积分数 */
    val totalStudentPointRespLiveData = MutableLiveData<Pair<Int?, String?>>()
    
    //用户当前学习的单词库
    val hasLearnWordBankLiveData = MutableLiveData<Pair<WordBankInfo?, String>>()
    
    /**
     * Bridges the callback API into a suspend call. A failure resumes with null instead of
     * throwing, so the caller treats an error the same as an empty tag list.
     */
    private suspend fun getPrimaryTagList(): List<WordBankTagResp>? {
        return suspendCancellableCoroutine { continuation ->
            val request = KRetrofitGf.getInstance().getGfXiaoHttpsService().getWordBankApi().getPrimaryTagListAPI(
                WordBankTagReq()
            )
            
            val subscriber = object : BaseGfSubscriber<List<WordBankTagResp>>() {
                override fun onNewSuccess(data: List<WordBankTagResp>?) {
                    continuation.resume(data)
                }
                
                override fun onNewFailed(errCode: Int, msg: String, data: List<WordBankTagResp>?, hasShowToast: Boolean) {
                    continuation.resume(null)
                }
            }
            
            addRetrofitSubscriber(KRetrofitGf.subscriberGf(request, subscriber))
        }
    }
    
    /**
     * Like getPrimaryTagList, but on a non-empty result it puts a synthetic "全部" (all) entry,
     * built from parentId, at the head of the list.
     */
    private suspend fun getSecondaryTagList(parentId: String): List<WordBankTagResp>? {
        return suspendCancellableCoroutine { continuation ->
            val request = KRetrofitGf.getInstance().getGfXiaoHttpsService().getWordBankApi().getSecondaryTagListAPI(
                WordBankTagReq(parentId)
            )
            
            val subscriber = object : BaseGfSubscriber<List<WordBankTagResp>>() {
                override fun onNewSuccess(data: List<WordBankTagResp>?) {
                    // Only a non-empty list gets the "全部" entry, so an empty or null reply stays
                    // empty and loadSecondaryData falls back to the parent's word banks.
                    if (data != null && data.isNotEmpty()) {
                        val allObj = WordBankTagResp(
                            parentId,
                            "全部",
                            parentId,
                            -1,
                            true
                        )
                        // Copies into a mutable list so the entry can be inserted without touching
                        // the server's list. For example, the server list [A, B] becomes [全部, A,
                        // B].
                        val newList = data.toMutableList()
                        newList.add(0, allObj)
                        continuation.resume(newList)
                    } else {
                        continuation.resume(data)
                    }
                }
                
                // As with the primary tags, a failure is reported as null and reads as "no
                // secondary tags", not as an error.
                override fun onNewFailed(errCode: Int, msg: String, data: List<WordBankTagResp>?, hasShowToast: Boolean) {
                    continuation.resume(null)
                }
            }
            
            addRetrofitSubscriber(KRetrofitGf.subscriberGf(request, subscriber))
        }
    }
    
    /**
     * Unlike the two tag fetches, this one fails by throwing. The exception carries the server
     * message up to the catch block in getWordBankData.
     */
    private suspend fun getWordBankListByTag(wordLibraryTagId: String): List<WordBankInfo>? {
        return suspendCancellableCoroutine { continuation ->
            val request = KRetrofitGf.getInstance().getGfXiaoHttpsService().getWordBankApi().getWordBankListAPI(
                WordBankListReq(wordLibraryTagId)
            )
            
            val subscriber = object : BaseGfSubscriber<List<WordBankInfo>>() {
                override fun onNewSuccess(data: List<WordBankInfo>?) {
                    continuation.resume(data)
                }
                
                override fun onNewFailed(errCode: Int, msg: String, data: List<WordBankInfo>?, hasShowToast: Boolean) {
                    // Exception(msg) always has a non-null message, so an empty msg reaches the UI
                    // as "" and not as the fallback text in getWordBankData.
                    continuation.resumeWithException(Exception(msg))
                }
            }
            
            addRetrofitSubscriber(KRetrofitGf.subscriberGf(request, subscriber))
        }
    }
    
    /**
     * The type picks how far down the chain to start. ALL starts at the primary tags and ignores
     * parentId. SECONDARY and WORD_BANK start from parentId, which defaults to "0".
     */
    fun getWordBankData(
        type: WordBankHomeRequestType,
        parentId: String = "0",
    ) {
        // Each call cancels the previous load, so only the latest call posts its results.
        wordBankJob?.cancel()
        wordBankJob = scope.launch {
            try {
                when (type) {
                    WordBankHomeRequestType.ALL -> {
                        loadHomeData()
                    }
                    
                    WordBankHomeRequestType.SECONDARY -> {
                        loadSecondaryData(parentId)
                    }
                    
                    WordBankHomeRequestType.WORD_BANK -> {
                        loadWordBankData(parentId)
                    }
                }
            } catch (e: Exception) {
                // Rethrows cancellation so that a load cancelled by a newer call ends quietly
                // instead of posting an error.
                if (e is CancellationException) throw e
                // Any other failure, in practice the word-bank list fetch, is reported only on the
                // word-bank list LiveData. Tag LiveData already posted stay as they were.
                mWordBankListLiveData.setValue(Pair(null, e.message ?: "获取单词库失败"))
            }
        }
    }
    
    /**
     * Walks the whole chain: primary tags, then the first primary tag's secondary tags, then the
     * word banks of the chosen tag. Each level's LiveData is posted before the next request
     * starts.
     */
    private suspend fun loadHomeData() {
        // Step 1: Load Primary Tag List
        val tagList = getPrimaryTagList() ?: emptyList()
        // With no primary tags, both tag rows are cleared and the word banks are fetched with an
        // empty tag id.
        if (tagList.isEmpty()){
            mPrimaryTagListLiveData.setValue(Pair(null, ""))
            mSecondaryTagListLiveData.setValue(Pair(null, ""))
            loadWordBankData("")
            return
        }
        
        // Marks the first tag as selected on the object itself before posting, so observers see it
        // highlighted; the same item supplies the id for the next step.
        tagList.first().selected = true
        mPrimaryTagListLiveData.setValue(Pair(tagList, ""))
        
        // Step 2: Load Secondary Tag List
        val primaryTagId = tagList.first().wordLibraryTagId
        loadSecondaryData(primaryTagId)
    }
    
    private suspend fun loadSecondaryData(parentId: String) {
        // A failed request and an empty reply both become an empty list here, because
        // getSecondaryTagList turns failure into null.
        val secondaryList = getSecondaryTagList(parentId) ?: emptyList()
        if (secondaryList.isEmpty()) {
            mSecondaryTagListLiveData.setValue(Pair(null, ""))
            loadWordBankData(parentId) // 如果没有二级标签，直接加载父级的列表
            return
        }
        
        mSecondaryTagListLiveData.setValue(Pair(secondaryList, ""))
        
        // Step 3: Load Word Bank List
        // 取第一个的ID，为空白时用父级ID
        val firstId = secondaryList.first().wordLibraryTagId
        // When the server returned items, the head of the list is the synthetic "全部" entry, so its
        // id is the one used. A blank id, for example "  ", falls back to parentId.
        val targetId = if (firstId.isNotBlank()) firstId else parentId
        
        loadWordBankData(targetId)
    }
    
    /**
     * Posts the list with an empty message. A failure does not reach the setValue call, because
     * getWordBankListByTag throws and the caller's catch block handles it.
     */
    private suspend fun loadWordBankData(wordLibraryTagId: String) {
        val list = getWordBankListByTag(wordLibraryTagId)
        mWordBankListLiveData.setValue(Pair(list, ""))
    }
    
    
    /**
     * Returns without posting anything when no user is logged in, so observers keep their previous
     * value.
     */
    fun getTotalStudentPoint(){
        if (!AccountManager.getInstance().hasUserLogined()) {
            return
        }
        val query =
            KRetrofitGf.getInstance().getGfXiaoHttpsService().getGfCommomApi().getTotalStudentPointAPI()
        val subscriber = object : BaseGfSubscriber<TotalStudentPointResp>() {
            override fun onNewSuccess(data: TotalStudentPointResp?) {
                // The point value arrives as a string; a missing response or point counts as "0".
                // For example, "12" posts Pair(12, null).
                val point = data?.getPoint() ?: "0"
                totalStudentPointRespLiveData.setValue(Pair(point.toInt(), null))
            }
            
            override fun onNewFailed(
                errCode: Int,
                msg: String,
                data: TotalStudentPointResp?,
                hasShowToast: Boolean
            ) {
                // On failure the total is reported as 0, with the message and code joined by a
                // space, for example "msg 500".
                totalStudentPointRespLiveData.setValue(Pair(0, msg + " " + errCode))
            }
        }
        addRetrofitSubscriber(KRetrofitGf.subscriberGf(query,subscriber))
    }
    
    /**
     * Requests the word banks with an empty tag id and picks out the user's current one, which
     * observers read from hasLearnWordBankLiveData.
     */
    fun getWordBankList() {
        val request = KRetrofitGf.getInstance().getGfXiaoHttpsService().getWordBankApi().getWordBankListAPI(WordBankListReq(""))
        val subscriber = object : BaseGfSubscriber<List<WordBankInfo>>() {
            override fun onNewSuccess(data: List<WordBankInfo>?) {
                var find: WordBankInfo? = null
                if (data != null) {
                    for (it in data) {
                        // Only the value 1 marks the current library; the first match wins, and
                        // later matches are ignored.
                        if (it.isCurrentWordLibraryId == 1) {
                            find = it
                            break
                        }
                    }
                }
                // When no library matches, null is posted with an empty message. A failed request
                // posts null with the server's message instead.
                hasLearnWordBankLiveData.setValue(Pair(find, ""))
            }
            
            override fun onNewFailed(errCode: Int, msg: String, data: List<WordBankInfo>?, hasShowToast: Boolean) {
                hasLearnWordBankLiveData.setValue(Pair(null, msg))
            }
        }
        addRetrofitSubscriber(KRetrofitGf.subscriberGf(request, subscriber))
    }
    
    /**
     * Posts the server's ranking data, or null with the server message on failure.
     */
    fun getWordBankRanking() {
        val request = KRetrofitGf.getInstance().getGfXiaoHttpsService().getWordBankApi().getWordBankRankingAPI()
        val subscriber = object : BaseGfSubscriber<WbRankingInfo>() {
            override fun onNewSuccess(data: WbRankingInfo?) {
                mWbRankingInfoLiveData.setValue(Pair(data, ""))
            }
            
            override fun onNewFailed(errCode: Int, msg: String, data: WbRankingInfo?, hasShowToast: Boolean) {
                mWbRankingInfoLiveData.setValue(Pair(null, msg))
            }
        }
        addRetrofitSubscriber(KRetrofitGf.subscriberGf(request, subscriber))
    }
    
    /**
     * Posts a single word's details, or null with the server message on failure.
     */
    fun getWordInfo(wordId: String) {
        val request = KRetrofitGf.getInstance().getGfXiaoHttpsService().getWordBankApi().getWordInfoAPI(wordId)
        val subscriber = object : BaseGfSubscriber<WordBean>() {
            override fun onNewSuccess(data: WordBean?) {
                mWordInfoLiveData.setValue(Pair(data, ""))
            }
            
            override fun onNewFailed(errCode: Int, msg: String, data: WordBean?, hasShowToast: Boolean) {
                mWordInfoLiveData.setValue(Pair(null, msg))
            }
        }
        addRetrofitSubscriber(KRetrofitGf.subscriberGf(request, subscriber))
    }
    
    /**
     * Each result is wrapped together with the request that produced it, so observers can match a
     * page of words to the parameters that asked for it.
     */
    fun getWordList(parmas: GetAllWordListReq) {
        val request = KRetrofitGf.getInstance().getGfXiaoHttpsService().getWordBankApi().getWordListAPI(parmas)
        val subscriber = object : BaseGfSubscriber<GetWordListBean>() {
            override fun onNewSuccess(data: GetWordListBean?) {
                // A successful reply goes out with an empty message, even when data is null.
                mWordListLiveData.setValue(WordListPageResult(data, "", parmas))
            }
            
            override fun onNewFailed(errCode: Int, msg: String, data: GetWordListBean?, hasShowToast: Boolean) {
                mWordListLiveData.setValue(WordListPageResult(null, msg, parmas))
            }
        }
        addRetrofitSubscriber(KRetrofitGf.subscriberGf(request, subscriber))
    }
    
    /**
     * Fetches the user's follow-read recording for the word and keeps only its audio URL.
     */
    fun getWordRecordAudioUrl(wordId: String) {
        val request = KRetrofitGf.getInstance().getGfXiaoHttpsService().getWordBankApi().getFollowReadInfoAPI(wordId)
        val subscriber = object : BaseGfSubscriber<FollowReadAudioUrlParmas>() {
            override fun onNewSuccess(data: FollowReadAudioUrlParmas?) {
                // A missing response posts a null URL with an empty message. Observers can tell
                // this apart from a failure only by the message.
                mMyWordRecordAudioUrlLiveData.setValue(Pair(data?.audioUrl, ""))
            }
            
            override fun onNewFailed(errCode: Int, msg: String, data: FollowReadAudioUrlParmas?, hasShowToast: Boolean) {
                mMyWordRecordAudioUrlLiveData.setValue(Pair(null, msg))
            }
        }
        addRetrofitSubscriber(KRetrofitGf.subscriberGf(request, subscriber))
    }
    
    /**
     * Posts the server's end-of-session result, or null with the server message on failure.
     */
    fun requestEndStudyWord(parmas: EndWordBankLearnReq) {
        val request = KRetrofitGf.getInstance().getGfXiaoHttpsService().getWordBankApi().requestEndStudyWordAPI(parmas)
        val subscriber = object : BaseGfSubscriber<EndWordBankLearnResp>() {
            override fun onNewSuccess(data: EndWordBankLearnResp?) {
                mEndLiveData.setValue(Pair(data, ""))
            }
            
            override fun onNewFailed(errCode: Int, msg: String, data: EndWordBankLearnResp?, hasShowToast: Boolean) {
                mEndLiveData.setValue(Pair(null, msg))
            }
        }
        addRetrofitSubscriber(KRetrofitGf.subscriberGf(request, subscriber))
    }
    
    /**
     * Sends the study record and posts the server's Boolean reply, or null with the message on
     * failure.
     */
    fun submitWordStudyDetail(parmas: SubmitWordBankLearnReq) {
        val request = KRetrofitGf.getInstance().getGfXiaoHttpsService().getWordBankApi().submitWordStudyDetailAPI(parmas)
        val subscriber = object : BaseGfSubscriber<Boolean>() {
            override fun onNewSuccess(data: Boolean?) {
                mSubmitLiveData.setValue(Pair(data, ""))
            }
            
            override fun onNewFailed(errCode: Int, msg: String, data: Boolean?, hasShowToast: Boolean) {
                mSubmitLiveData.setValue(Pair(null, msg))
            }
        }
        addRetrofitSubscriber(KRetrofitGf.subscriberGf(request, subscriber))
    }
    
    /**
     * Sets the user's current word library by id. Observers receive the server's Boolean result.
     */
    fun updateCurrentWordLibrary(wordLibraryId: String) {
        val request = KRetrofitGf.getInstance().getGfXiaoHttpsService().getWordBankApi().updateCurrentWordLibraryAPI(wordLibraryId)
        val subscriber = object : BaseGfSubscriber<Boolean>() {
            override fun onNewSuccess(data: Boolean?) {
                mUpdateCurrentWordLibraryLiveData.setValue(Pair(data, ""))
            }
            
            override fun onNewFailed(errCode: Int, msg: String, data: Boolean?, hasShowToast: Boolean) {
                // Failure is posted as false with an empty message, so the server's error text
                // does not reach the observer.
                mUpdateCurrentWordLibraryLiveData.setValue(Pair(false, ""))
            }
        }
        addRetrofitSubscriber(KRetrofitGf.subscriberGf(request, subscriber))
    }
}
