/*
 * Fetches learning-material data from learnMaterialApi (subjects, material kinds, exam levels,
 * material lists, search results, collections, recent records, series contents and per-item audio
 * lists) and publishes each result on its own MutableLiveData. It also downloads PDF documents to
 * local storage. Every network method follows one pattern: build the call, wrap it with
 * KRetrofitGf.subscriberGf and a BaseGfSubscriber, and hand it to addRetrofitSubscriber from
 * BaseViewModel; the callbacks then set the matching LiveData to Pair(data, message). Failures set
 * the first value to null and carry the server message, while successes usually carry an empty
 * message, though some methods use fixed text or reshape the data. PDF downloads run instead in a
 * coroutine scope owned by this class, which onCleared cancels.
 */
package com.synolor.xinghuoxue.control.english.viewModel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.synolor.common.network.bean.gf.AddCollectionReq
import com.synolor.common.network.bean.gf.AddOrUpdateParmas
import com.synolor.common.network.bean.gf.CollectionListReq
import com.synolor.common.network.bean.gf.InformationDetailReq
import com.synolor.common.network.bean.gf.InformationKindResp
import com.synolor.common.network.bean.gf.InformationNumResp
import com.synolor.common.network.bean.gf.InformationRecordResp
import com.synolor.common.network.bean.gf.InformationReq
import com.synolor.common.network.bean.gf.InformationResp
import com.synolor.common.network.bean.gf.InformationSearchReq
import com.synolor.common.network.bean.gf.KindExamLevel
import com.synolor.common.network.bean.gf.KindExamLevelResp
import com.synolor.common.network.bean.gf.ListeningResourceResp
import com.synolor.common.network.bean.gf.SeriesDetailReq
import com.synolor.common.network.bean.gf.SeriesDetailResp
import com.synolor.common.network.bean.gf.SubjectInfoResp
import com.synolor.common.network.retrofit.BaseGfSubscriber
import com.synolor.common.network.retrofit.KRetrofitGf
import com.synolor.common.viewModel.BaseViewModel
import com.synolor.framework.BaseApplication
import com.synolor.framework.util.StoragePathUtil
import com.synolor.xinghuoxue.common.appupdate.DownloadFileCallback
import com.synolor.xinghuoxue.common.appupdate.DownloadUtils
import com.synolor.xinghuoxue.util.SpDurationUtils
import java.io.File
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class LmViewModel : BaseViewModel() {
    /**
     * The scope runs on the main thread, so the PDF result can be set through value directly.
     * SupervisorJob keeps a failure in one getPdf coroutine from cancelling the scope for later
     * ones.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    override fun onCleared() {
        super.onCleared()
        // Cancelling here stops any getPdf coroutine still waiting on its download once the
        // ViewModel is cleared. Coroutines launched on the cancelled scope afterwards do not run
        // their body, so getPdf on a cleared ViewModel posts nothing.
        scope.cancel()
    }

    //科目列表
    val mSubjectListLiveData = MutableLiveData<Pair<List<SubjectInfoResp>?, String>>()

    //学习资料类型
    val mInformationKindListLiveData = MutableLiveData<Pair<List<InformationKindResp>?, String>>()

    //按照数据类型获取考试级别
    val mKindLevelListLiveData = MutableLiveData<Pair<List<KindExamLevelResp>?, String>>()

    //信息列表
    val mInformationInfoLiveData = MutableLiveData<Pair<InformationResp?, String>>()

    /**
     * Only the InformationSearchReq overload of getInformationList fills this; the InformationReq
     * overload fills mInformationInfoLiveData. Screens must observe the one that matches the
     * request type they send.
     */
    val mSearchListLiveData = MutableLiveData<Pair<InformationResp?, String>>()//模糊查询

    val mCollectionListLiveData = MutableLiveData<Pair<InformationResp?, String>>()//查询收藏列表
    val mAddCollectionLiveData = MutableLiveData<Pair<Boolean?, String>>()//添加收藏
    val mDeleteCollectionLiveData = MutableLiveData<Pair<Boolean?, String>>()//取消收藏
    val mRecordListLiveData = MutableLiveData<Pair<InformationRecordResp?, String>>()//近期学习

    val mSeriesDetailLiveData = MutableLiveData<Pair<SeriesDetailResp?, String>>() //系列下面的列表
    /**
     * getInformationDetail fills this, while mSeriesDetailLiveData is filled by getSeriesDetail;
     * both carry SeriesDetailResp, but they have different message rules on success.
     */
    val minformationDetailLiveData = MutableLiveData<Pair<SeriesDetailResp?, String>>() //资料下面的列表

    /**
     * getInformationNumList fills this with the raw server list. loadInformationNumList calls the
     * same endpoint but converts the items and posts them to audioListLiveData instead.
     */
    val mInformationNumListLiveData = MutableLiveData<Pair<List<InformationNumResp>?, String>>()//获取最新进度
    val mUpdateCurrentLearnNumLiveData = MutableLiveData<Pair<Boolean?, String>>()//上传最新学习进度
    val mPdfFileLiveData = MutableLiveData<Pair<File?, String>>()//获取PDF
    /**
     * When non-empty, the list holds items already converted from InformationNumResp, and at least
     * one of them is flagged isCurrent by loadInformationNumList.
     */
    val audioListLiveData = MutableLiveData<Pair<List<ListeningResourceResp>?, String>>() //音频集合


    /**
     * 学习资料列表获取
     */
    fun getInformationList(parmas: InformationReq) {
        // Each network method returns at once and the result arrives later through the subscriber
        // callbacks, so callers must observe the LiveData rather than read it right after calling.
        addRetrofitSubscriber(
            KRetrofitGf.subscriberGf(
                KRetrofitGf.instance.gfXiaoHttpsService.learnMaterialApi.getInformationListAPI(
                    parmas
                ),
                object : BaseGfSubscriber<InformationResp>() {

                    override fun onNewFailed(
                        errCode: Int,
                        msg: String,
                        data: InformationResp?,
                        hasShowToast: Boolean
                    ) {
                        // On failure the data is null and the server's msg is passed on; errCode
                        // and hasShowToast are not used here or in most other failure paths.
                        mInformationInfoLiveData.value = Pair(null, msg)
                    }

                    override fun onNewSuccess(data: InformationResp?) {
                        mInformationInfoLiveData.value = Pair(data, "")
                    }
                })
        )
    }

    /**
     * 学习资料列表获取  根据模糊查询
     */
    fun getInformationList(parmas: InformationSearchReq) {


        // This uses the same response type as the other overload but posts to a separate LiveData,
        // so search results never overwrite the regular material list.
        addRetrofitSubscriber(
            KRetrofitGf.subscriberGf(
                KRetrofitGf.instance.gfXiaoHttpsService.learnMaterialApi.getSearchLearnMaterialListAPI(
                    parmas
                ),
                object : BaseGfSubscriber<InformationResp>() {

                    override fun onNewFailed(
                        errCode: Int,
                        msg: String,
                        data: InformationResp?,
                        hasShowToast: Boolean
                    ) {
                        mSearchListLiveData.value = Pair(null, msg)
                    }

                    override fun onNewSuccess(data: InformationResp?) {
                        mSearchListLiveData.value = Pair(data, "")
                    }
                })
        )
    }

    /**
     * Turns the callback-based DownloadUtils.downloadFile into a suspend call. The caller stays
     * suspended until onSuccess resumes it with the saved file or onError resumes it by throwing
     * that exception. The directory and file name used here are the same pair getPdf rebuilds to
     * delete the file on failure.
     */
    private suspend fun downloadFile(documentUrl: String, uniqueName: String): File {
        val downloadPath = StoragePathUtil.getDownloadDocumentPath4(BaseApplication.getApplication())
        return suspendCancellableCoroutine { continuation ->
            DownloadUtils.downloadFile(
                documentUrl,
                downloadPath,
                uniqueName,
                object : DownloadFileCallback {
                    // Progress is ignored; only onSuccess or onError ends the suspension.
                    override fun onProgress(progress: Int, currentSize: Long, totalSize: Long) {
                        // 进度回调
                    }

                    override fun onSuccess(file: File) {
                        // 成功
                        continuation.resume(file)
                    }

                    override fun onError(e: Exception) {
                        // 错误
                        continuation.resumeWithException(e)
                    }
                }
            )
        }
    }

    /**
     *添加资料到收藏列表
     */
    fun addCollection(parmas: AddCollectionReq) {
        addRetrofitSubscriber(
            KRetrofitGf.subscriberGf(
                KRetrofitGf.instance.gfXiaoHttpsService.learnMaterialApi.addCollectionAPI(
                    parmas
                ),
                object : BaseGfSubscriber<Boolean>() {

                    override fun onNewFailed(
                        errCode: Int,
                        msg: String,
                        data: Boolean?,
                        hasShowToast: Boolean
                    ) {
                        mAddCollectionLiveData.value = Pair(null, msg)
                    }

                    override fun onNewSuccess(data: Boolean?) {
                        // With a Boolean? result, a null first value can come from a failure or
                        // from a success whose data is null. The message is always empty on
                        // success, while on failure it is whatever msg the server sent.
                        mAddCollectionLiveData.value = Pair(data, "")
                    }
                })
        )
    }

    /**
     *添加资料最近学习进度
     */
    fun addOrUpdateCurrentLearnNum(parmas: AddOrUpdateParmas) {
        addRetrofitSubscriber(
            KRetrofitGf.subscriberGf(
                KRetrofitGf.instance.gfXiaoHttpsService.learnMaterialApi.addOrUpdateCurrentLearnNumAPI(
                    parmas
                ),
                object : BaseGfSubscriber<Boolean>() {

                    override fun onNewFailed(
                        errCode: Int,
                        msg: String,
                        data: Boolean?,
                        hasShowToast: Boolean
                    ) {
                        mUpdateCurrentLearnNumLiveData.value = Pair(null, msg)
                    }

                    override fun onNewSuccess(data: Boolean?) {
                        // This posts the server's Boolean unchanged; the same null rule as for
                        // collections applies.
                        mUpdateCurrentLearnNumLiveData.value = Pair(data, "")
                    }
                })
        )
    }

    /**
     *取消收藏
     */
    fun deleteCollection(parmas: AddCollectionReq) {
        // This uses the same AddCollectionReq as addCollection but posts to
        // mDeleteCollectionLiveData, so a screen can react to adding and removing separately.
        addRetrofitSubscriber(
            KRetrofitGf.subscriberGf(
                KRetrofitGf.instance.gfXiaoHttpsService.learnMaterialApi.deleteCollectionAPI(
                    parmas
                ),
                object : BaseGfSubscriber<Boolean>() {

                    override fun onNewFailed(
                        errCode: Int,
                        msg: String,
                        data: Boolean?,
                        hasShowToast: Boolean
                    ) {
                        mDeleteCollectionLiveData.value = Pair(null, msg)
                    }

                    override fun onNewSuccess(data: Boolean?) {
                        mDeleteCollectionLiveData.value = Pair(data, "")
                    }
                })
        )
    }

    /**
     *收藏列表
     */
    fun getCollectionList(parmas: CollectionListReq) {
        addRetrofitSubscriber(
            KRetrofitGf.subscriberGf(
                KRetrofitGf.instance.gfXiaoHttpsService.learnMaterialApi.getCollectionListAPI(
                    parmas
                ),
                object : BaseGfSubscriber<InformationResp>() {

                    override fun onNewFailed(
                        errCode: Int,
                        msg: String,
                        data: InformationResp?,
                        hasShowToast: Boolean
                    ) {
                        mCollectionListLiveData.value = Pair(null, msg)
                    }

                    override fun onNewSuccess(data: InformationResp?) {
                        mCollectionListLiveData.value = Pair(data, "")
                    }
                })
        )
    }

    /**
     *根据资料id查询 下面的系列
     */
    fun getInformationDetail(parmas: InformationDetailReq) {
        addRetrofitSubscriber(
            KRetrofitGf.subscriberGf(
                KRetrofitGf.instance.gfXiaoHttpsService.learnMaterialApi.getInformationDetailAPI(
                    parmas
                ),
                object : BaseGfSubscriber<SeriesDetailResp>() {

                    override fun onNewFailed(
                        errCode: Int,
                        msg: String,
                        data: SeriesDetailResp?,
                        hasShowToast: Boolean
                    ) {
                        minformationDetailLiveData.value = Pair(null, msg)
                    }

                    override fun onNewSuccess(data: SeriesDetailResp?) {
                        minformationDetailLiveData.value = Pair(data, "")
                    }
                })
        )
    }


    /**
     * 学习资料类型
     */
    fun getInformationKindList(informationSubjectId: String) {
        // This takes only the subject id as a String and passes it straight to the API, with no
        // request object.
        addRetrofitSubscriber(
            KRetrofitGf.subscriberGf(
                KRetrofitGf.instance.gfXiaoHttpsService.learnMaterialApi.getInformationKindListAPI(
                    informationSubjectId
                ),
                object : BaseGfSubscriber<List<InformationKindResp>>() {

                    override fun onNewFailed(
                        errCode: Int,
                        msg: String,
                        data: List<InformationKindResp>?,
                        hasShowToast: Boolean
                    ) {
                        mInformationKindListLiveData.value = Pair(null, msg)
                    }

                    override fun onNewSuccess(data: List<InformationKindResp>?) {
                        // An empty or null list is treated like a failure: the first value is null
                        // and the second is a fixed message saying there are no categories yet, so
                        // the screen can show it directly.
                        if (!data.isNullOrEmpty()) {
                            mInformationKindListLiveData.value = Pair(data, "")
                        } else {
                            mInformationKindListLiveData.value = Pair(null, "暂无科目分类")
                        }
                    }
                })
        )
    }

    /**
     * 学习资料  下面的音频列表
     */
    fun getInformationNumList(informationId: String) {
        addRetrofitSubscriber(
            KRetrofitGf.subscriberGf(
                KRetrofitGf.instance.gfXiaoHttpsService.learnMaterialApi.getInformationNumListAPI(
                    informationId
                ),
                object : BaseGfSubscriber<List<InformationNumResp>>() {

                    override fun onNewFailed(
                        errCode: Int,
                        msg: String,
                        data: List<InformationNumResp>?,
                        hasShowToast: Boolean
                    ) {
                        mInformationNumListLiveData.value = Pair(null, msg)
                    }

                    override fun onNewSuccess(data: List<InformationNumResp>?) {
                        // The list is passed through as received, so observers must handle both
                        // null and empty data on success.
                        mInformationNumListLiveData.value = Pair(data, "")
                    }
                })
        )
    }

    /**
     * 按照数据类型获取考试级别
     */
    fun getLevelListByKind(parmas: KindExamLevel) {
        addRetrofitSubscriber(
            KRetrofitGf.subscriberGf(
                KRetrofitGf.instance.gfXiaoHttpsService.learnMaterialApi.getLevelListByKindAPI(
                    parmas
                ),
                object : BaseGfSubscriber<List<KindExamLevelResp>>() {

                    override fun onNewFailed(
                        errCode: Int,
                        msg: String,
                        data: List<KindExamLevelResp>?,
                        hasShowToast: Boolean
                    ) {
                        mKindLevelListLiveData.value = Pair(null, msg)
                    }

                    override fun onNewSuccess(data: List<KindExamLevelResp>?) {
                        if (!data.isNullOrEmpty()) {
                            // A synthetic entry built as KindExamLevelResp("0","全部",0,true) is
                            // placed before the server's levels; "全部" means "all". For example,
                            // three server levels become a four-item list with that entry first.
                            mKindLevelListLiveData.value = Pair(listOf((KindExamLevelResp("0","全部",0,true))) + data, "")
                        } else {
                            // When there are no levels, observers get an empty list and an empty
                            // message rather than null, so an empty result does not look like a
                            // failure here. This differs from getInformationKindList.
                            mKindLevelListLiveData.value = Pair(emptyList(), "")
                        }
                    }
                })
        )
    }

    /**
     * 获取pdf文件
     */
    fun getPdf(documentUrl: String, uniqueName: String) {
        // getPdf runs on its own scope rather than through addRetrofitSubscriber because the
        // download is callback-based and is bridged by the suspending downloadFile.
        scope.launch {
            try {
                // The transfer itself happens inside DownloadUtils; this line only suspends on the
                // main thread until its callback resumes downloadFile.
                val data = withContext(Dispatchers.Main) {
                    downloadFile(documentUrl, uniqueName)
                }
                withContext(Dispatchers.Main) {
                    mPdfFileLiveData.value = Pair(data, "")
                }
            } catch (e: Exception) {
                // Any exception thrown by downloadFile, including the one forwarded from onError,
                // lands here.
                withContext(Dispatchers.Main) {
                    // The path is rebuilt from the same directory helper and uniqueName given to
                    // DownloadUtils, so any file left at that name is removed before the error is
                    // posted. If downloadFile's target path changes, this path must change with
                    // it.
                    val file = File(StoragePathUtil.getDownloadDocumentPath4(BaseApplication.getApplication()), uniqueName)
                    if (file.exists()) {
                        file.delete()
                    }
                    // The message is the fixed prefix followed by the exception's toString, which
                    // normally contains the exception class name and its message.
                    mPdfFileLiveData.value = Pair(null, "加载错误 " + e.toString())
                }
            }

        }

    }

    /**
     * 近期学习列表
     */
    fun getRecordList(parmas: CollectionListReq) {
        // This uses the same CollectionListReq type as getCollectionList but a different endpoint,
        // and it posts to mRecordListLiveData.
        addRetrofitSubscriber(
            KRetrofitGf.subscriberGf(
                KRetrofitGf.instance.gfXiaoHttpsService.learnMaterialApi.getRecentRecordListAPI(
                    parmas
                ), object : BaseGfSubscriber<InformationRecordResp>() {

                    override fun onNewFailed(
                        errCode: Int,
                        msg: String,
                        data: InformationRecordResp?,
                        hasShowToast: Boolean
                    ) {
                        mRecordListLiveData.value = Pair(null, msg)
                    }

                    override fun onNewSuccess(data: InformationRecordResp?) {
                        mRecordListLiveData.value = Pair(data, "")
                    }
                })
        )
    }

    /**
     * 根据系列id 查询 系列下面的列表
     */
    fun getSeriesDetail(parmas: SeriesDetailReq) {
        addRetrofitSubscriber(
            KRetrofitGf.subscriberGf(
                KRetrofitGf.instance.gfXiaoHttpsService.learnMaterialApi.getSeriesDetailAPI(
                    parmas
                ), object : BaseGfSubscriber<SeriesDetailResp>() {

                    override fun onNewFailed(
                        errCode: Int,
                        msg: String,
                        data: SeriesDetailResp?,
                        hasShowToast: Boolean
                    ) {
                        mSeriesDetailLiveData.value = Pair(null, msg)
                    }

                    override fun onNewSuccess(data: SeriesDetailResp?) {
                        // Success here also carries a fixed, non-empty message saying the series
                        // has no content yet. On this LiveData, observers must use the first
                        // value, not the message, to tell success from failure.
                        mSeriesDetailLiveData.value = Pair(data, "该系列还没有内容哦~")
                    }
                })
        )
    }

    /**
     * 获取科目bean
     */
    fun getSubjectList() {

        addRetrofitSubscriber(
            KRetrofitGf.subscriberGf(
                KRetrofitGf.instance.gfXiaoHttpsService.learnMaterialApi.getSubjectListAPI(),
                object : BaseGfSubscriber<List<SubjectInfoResp>>() {

                    override fun onNewFailed(
                        errCode: Int,
                        msg: String,
                        data: List<SubjectInfoResp>?,
                        hasShowToast: Boolean
                    ) {
                        mSubjectListLiveData.value = Pair(null, msg)
                    }

                    override fun onNewSuccess(data: List<SubjectInfoResp>?) {
                        if (!data.isNullOrEmpty()) {

                            var list = data.find { it.subjectName == "英语" }
                            if (list == null) {// 没有完全匹配时，取名称包含英语的科目，再没有则取第一个
                                list = data.find { it.subjectName.contains("英语") } ?: data.firstOrNull()
                            }

                            // The full server list is posted as received.
                            mSubjectListLiveData.value = Pair(data, "")
                        } else {
                            // A null or empty list becomes a null first value with a fixed message
                            // saying there is no learning material yet.
                            mSubjectListLiveData.value = Pair(null, "暂是还没有学习资料哦~")
                        }
                    }
                })

        )
    }

    /**
     * 加载音频列表
     */
    fun loadInformationNumList(context: Context, informationId: String) {
        // The context parameter is used only to read locally stored completion flags through
        // SpDurationUtils.
        addRetrofitSubscriber(
            KRetrofitGf.subscriberGf(
                KRetrofitGf.instance.gfXiaoHttpsService.learnMaterialApi.getInformationNumListAPI(
                    informationId
                ),
                object : BaseGfSubscriber<List<InformationNumResp>>() {

                    override fun onNewFailed(
                        errCode: Int,
                        msg: String,
                        data: List<InformationNumResp>?,
                        hasShowToast: Boolean
                    ) {
                        // Unlike the other failure paths, this appends errCode after the message;
                        // for example, msg "timeout" with errCode 500 gives "timeout 500".
                        audioListLiveData.value = Pair(null, "$msg $errCode")
                    }

                    override fun onNewSuccess(data: List<InformationNumResp>?) {
                        if (!data.isNullOrEmpty()) {
                            val list = mutableListOf<ListeningResourceResp>()
                            // Each server item becomes at most one ListeningResourceResp. The
                            // item's own informationNumId goes to textbookContentResourceId and
                            // its name to name, while informationNumId, url and duration come only
                            // from its first detail entry.
                            data.forEach { bean ->
                                val addBean = ListeningResourceResp()
                                addBean.textbookContentResourceId = bean.informationNumId
                                addBean.name = bean.informationNumName
                                val detailList = bean.informationNumDetails
                                // Items whose detail list is empty are dropped entirely, so the
                                // output can be shorter than the server list.
                                if (detailList.isNotEmpty()) {
                                    addBean.informationNumId = detailList[0].informationNumId
                                    addBean.url = detailList[0].fileUrl
                                    addBean.duration = detailList[0].duration
                                    // Completion comes from local storage, not the server. It is
                                    // keyed by the outer informationId passed to this method plus
                                    // the first detail's informationNumId.
                                    addBean.isTaskComplete = SpDurationUtils.getStudyMaterialNumComplete(context, informationId, detailList[0].informationNumId)
                                    // isCurrent copies the server's last-learned flag, so more
                                    // than one item can end up current if the server marks
                                    // several.
                                    addBean.isCurrent = bean.isLastTimeLearned
                                    list.add(addBean)
                                }
                            }
                            // If no kept item is marked as last learned, the first kept item
                            // becomes current. Example: A (no details), B and C with none last
                            // learned give [B, C] with B current. If every item was dropped,
                            // firstOrNull returns null, nothing is marked and an empty list is
                            // posted.
                            var usedBean = list.find { it.isCurrent }
                            if (usedBean == null) {
                                list.firstOrNull()?.isCurrent = true
                            }
                            audioListLiveData.value = Pair(list, "")
                        } else {
                            // Null or empty server data posts null with an empty message, so the
                            // observer sees no error text for an empty audio list.
                            audioListLiveData.value = Pair(null, "")
                        }
                    }
                })
        )
    }

}
