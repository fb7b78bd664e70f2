/*
 * Fetches audio resources from several backend endpoints and turns each response into data that
 * observers read from LiveData. Every loader builds its request, wraps the call through
 * KRetrofitGf.subscriberGf with a BaseGfSubscriber, and registers it with addRetrofitSubscriber.
 * The exception is loadMiniClassFileUrl, which subscribes directly with an ErrorObserver. Five
 * loaders write to the shared audioListLiveData, reshaping their responses into lists of
 * ListeningResourceResp, so observers see whichever request finished last. Each Pair holds the
 * data and a message: an empty string on success, or "msg errCode" on failure with null data.
 */
package com.synolor.xinghuoxue.viewModel

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.synolor.common.network.bean.gf.AudioSegmentResp
import com.synolor.common.network.bean.gf.AudioSegmentResq
import com.synolor.common.network.bean.gf.InformationNumResp
import com.synolor.common.network.bean.request.gf.ClassMaterialReq
import com.synolor.common.network.bean.request.gf.MaterialFileUrlReq
import com.synolor.common.network.bean.response.gf.ClassMaterialResp
import com.synolor.common.network.bean.response.gf.ExtraMaterialListDetailInfoResp
import com.synolor.common.network.bean.response.gf.ListeningResourceResp
import com.synolor.common.network.bean.response.gf.MaterialFileUrlResp
import com.synolor.common.network.retrofit.BaseGfSubscriber
import com.synolor.common.network.retrofit.KRetrofitGf
import com.synolor.common.network.retrofit.gf.ErrorObserver
import com.synolor.common.network.retrofit.gf.RxHttpReponseCompat
import com.synolor.common.sharedPreferences.login.LoginPreferences
import com.synolor.common.viewModel.BaseViewModel
import com.synolor.xinghuoxue.util.SpDurationUtils

class AudioViewModel : BaseViewModel() {

    /**
     * Shared result of getPreviewListData, loadClassMaterialList, loadInformationNumList,
     * loadMiniClassFileUrl and loadTextBookFileUrl2. A null list with an empty message means the
     * call succeeded but nothing usable came back. A null list with text means the request failed.
     */
    val audioListLiveData = MutableLiveData<Pair<List<ListeningResourceResp>?, String>>()
    /**
     * Unlike audioListLiveData, a successful call with no segments posts an empty list rather than
     * null, so null here always comes with an error message.
     */
    val audioSegmentListLiveData = MutableLiveData<Pair<List<AudioSegmentResp>?, String>>()
    /**
     * On success the response is passed through as is, so the first element can be null even when
     * the message is empty.
     */
    val listeningResourceAudioInfo = MutableLiveData<Pair<ListeningResourceResp?, String>>()
    /**
     * The shown code only ever sets this to true, and only from loadMiniClassFileUrl when the file
     * is archived. In that case audioListLiveData is left untouched.
     */
    val archivedAudioLiveData = MutableLiveData<Boolean>()

    /**
     * Loads the segments for one audio and adds millisecond bounds to each, mutating the response
     * objects in place before publishing them.
     */
    fun getAudioSegmentList(parmas: AudioSegmentResq) {
        val subscriberGf = KRetrofitGf.subscriberGf(
            KRetrofitGf.instance.gfXiaoHttpsService.offlineCourseApi.getAudioSegmentListAPI(
                parmas
            ), object : BaseGfSubscriber<List<AudioSegmentResp>?>() {
                override fun onNewFailed(
                    errCode: Int,
                    msg: String,
                    data: List<AudioSegmentResp>?,
                    hasShowToast: Boolean
                ) {
                    audioSegmentListLiveData.value = Pair(null, "$msg $errCode")
                }

                override fun onNewSuccess(data: List<AudioSegmentResp>?) {
                    if (!data.isNullOrEmpty()) {
                        data.forEach {
                            // Converts second-based bounds to milliseconds, e.g. startTime 12 and
                            // endTime 15 give startTimeMs 12000 and endTimeMs 15000.
                            it.startTimeMs = it.startTime * 1000
                            it.endTimeMs = it.endTime * 1000
                        }
                        audioSegmentListLiveData.value = Pair(data, "")
                    } else {
                        audioSegmentListLiveData.value = Pair(emptyList(), "")
                    }
                }

            })
        addRetrofitSubscriber(subscriberGf)
    }

    /**
     * Fetches the detail of a single listening resource for a mini-class course, and publishes it
     * to listeningResourceAudioInfo instead of the shared list.
     */
    fun getListeningResourceAudioUrlInfo(
        textbookListeningResourceId: String, miniClassCourseId: String
    ) {
        val subscriberGf = KRetrofitGf.subscriberGf(
            KRetrofitGf.instance.gfXiaoHttpsService.wordBankApi.getListeningResourceDetailAPI(
                textbookListeningResourceId, miniClassCourseId
            ), object : BaseGfSubscriber<ListeningResourceResp>() {
                override fun onNewFailed(
                    errCode: Int,
                    msg: String,
                    data: ListeningResourceResp?,
                    hasShowToast: Boolean
                ) {
                    listeningResourceAudioInfo.value = Pair(null, "$msg $errCode")
                }

                override fun onNewSuccess(data: ListeningResourceResp?) {
                    listeningResourceAudioInfo.value = Pair(data, "")
                }
            })
        addRetrofitSubscriber(subscriberGf)
    }

    /**
     * 轻课，获取官方音频资料列表（按 openFlag 降序）
     * */
    fun getPreviewListData(
        textbookContentResourceId: String,
        miniClassCourseId: String
    ) {
        // Only the two ids are set here, and appToken is left unset, unlike the request built in
        // loadMiniClassFileUrl.
        val req = MaterialFileUrlReq()
        req.textbookContentResourceId = textbookContentResourceId
        req.miniClassCourseId = miniClassCourseId
        val subscriberGf = KRetrofitGf.subscriberGf(
            KRetrofitGf.instance.gfXiaoHttpsService.wordBankApi.getListeningResourceAPI(
                req
            ), object : BaseGfSubscriber<List<ListeningResourceResp>>() {
                override fun onNewFailed(
                    errCode: Int,
                    msg: String,
                    data: List<ListeningResourceResp>?,
                    hasShowToast: Boolean
                ) {
                    audioListLiveData.value = Pair(null, "$msg $errCode")
                }

                override fun onNewSuccess(dataList: List<ListeningResourceResp>?) {
                    if (!dataList.isNullOrEmpty()) {
                        // sortedByDescending returns a new list and is a stable sort, so items
                        // with equal openFlag keep the order the server sent.
                        val sortedByDescending =
                            dataList.sortedByDescending {
                                it.openFlag
                            }
                        audioListLiveData.value = Pair(sortedByDescending, "")
                    } else {
                        // An empty or null list is reported as null with an empty message, which
                        // observers tell apart from a failure only by the message.
                        audioListLiveData.value = Pair(null, "")
                    }
                }
            })
        addRetrofitSubscriber(subscriberGf)
    }

    /**
     * 整本教材配套音频
     * */
    fun loadClassMaterialList(
        context: Context,
        textbookGlobalResourceId: String
    ) {
        // Whole-textbook material comes back as one object, which is wrapped below into a
        // single-element list so observers can treat it like the other list loaders.
        val req = ClassMaterialReq()
        req.textbookGlobalResourceId = textbookGlobalResourceId
        val subscriberGf = KRetrofitGf.subscriberGf(
            KRetrofitGf.instance.gfXiaoHttpsService.offlineCourseApi.getClassMaterialsDetail(
                req
            ), object : BaseGfSubscriber<ClassMaterialResp>() {
                override fun onNewFailed(
                    errCode: Int,
                    msg: String,
                    data: ClassMaterialResp?,
                    hasShowToast: Boolean
                ) {
                    audioListLiveData.value = Pair(null, "$msg $errCode")
                }

                override fun onNewSuccess(data: ClassMaterialResp?) {
                    if (data != null) {
                        val listeningList = mutableListOf<ListeningResourceResp>()
                        val listeningResourceResp = ListeningResourceResp()
                        // The global resource id fills both id fields, so code reading either
                        // textbookContentResourceId or informationNumId finds a value.
                        listeningResourceResp.textbookContentResourceId = data.textbookGlobalResourceId
                        listeningResourceResp.informationNumId = data.textbookGlobalResourceId
                        listeningResourceResp.url = data.url
                        listeningResourceResp.name = data.name
                        // Duration and completion are fixed to 0 and false here rather than taken
                        // from the response.
                        listeningResourceResp.duration = 0
                        listeningResourceResp.isTaskComplete = false
                        listeningResourceResp.fileId = data.fileId
                        listeningList.add(listeningResourceResp)
                        audioListLiveData.value = Pair(listeningList, "")
                    } else {
                        audioListLiveData.value = Pair(null, "")
                    }
                }
            })
        addRetrofitSubscriber(subscriberGf)
    }


    /**
     * 信息点配套音频（附件）
     * */
    fun loadInformationNumList(
        context: Context,
        informationId: String
    ) {
        // Builds one playable entry per information item and marks which one should start as
        // current. Completion state comes from local storage rather than from the response.
        val subscriberGf = KRetrofitGf.subscriberGf(
            KRetrofitGf.instance.gfXiaoHttpsService.learnMaterialApi.getInformationNumListAPI(
                informationId
            ), object : BaseGfSubscriber<List<InformationNumResp>>() {
                override fun onNewFailed(
                    errCode: Int,
                    msg: String,
                    data: List<InformationNumResp>?,
                    hasShowToast: Boolean
                ) {
                    audioListLiveData.value = Pair(null, "$msg $errCode")
                }

                override fun onNewSuccess(data: List<InformationNumResp>?) {
                    if (!data.isNullOrEmpty()) {
                        val listeningList = mutableListOf<ListeningResourceResp>()
                        data.forEach {
                            val listeningResourceResp = ListeningResourceResp()
                            listeningResourceResp.textbookContentResourceId = it.informationNumId
                            val informationNumDetails = it.informationNumDetails
                            // Items without details are skipped entirely, so the list can be
                            // shorter than the response or end up empty.
                            if (informationNumDetails.isNotEmpty()) {
                                // Only the first detail of each item is used; its id, file URL and
                                // duration describe the entry.
                                listeningResourceResp.informationNumId = informationNumDetails[0].informationNumId
                                listeningResourceResp.url = informationNumDetails[0].fileUrl
                                listeningResourceResp.name = it.informationNumName
                                listeningResourceResp.duration = informationNumDetails[0].duration
                                // Completion is looked up locally, keyed by the outer
                                // informationId together with the detail's informationNumId.
                                listeningResourceResp.isTaskComplete = SpDurationUtils.getStudyMaterialNumComplete(
                                    context, informationId, informationNumDetails[0].informationNumId
                                )
                                listeningResourceResp.isCurrent = it.isLastTimeLearned
                                listeningList.add(listeningResourceResp)
                            }
                        }
                        // Finds the first entry the server flagged as last learned. Only a null
                        // result matters, for the fallback below.
                        var tmp: ListeningResourceResp? = null
                        for (item in listeningList) {
                            if (item.isCurrent) {
                                tmp = item
                                break
                            }
                        }
                        // Without a last-learned item, the first one becomes current
                        if (tmp == null && listeningList.isNotEmpty()) {
                            listeningList[0].isCurrent = true
                        }
                        audioListLiveData.value = Pair(listeningList, "")
                    } else {
                        // A null or empty response, like a response whose items all lack details,
                        // leaves no list to show. In the first case null is posted. In the second,
                        // an empty list is posted, because the item loop produced nothing.
                        audioListLiveData.value = Pair(null, "")
                    }
                }
            })

        addRetrofitSubscriber(subscriberGf)
    }

    /**
     * 获取轻课资源文件地址；storeType 为 "1" 时表示已归档
     * */
    fun loadMiniClassFileUrl(
        context: Context, miniClassCourseId: String, resourceId: String, videoName: String
    ) {
        // The request carries the login token from LoginPreferences in addition to the course and
        // resource ids.
        val req = MaterialFileUrlReq()
        req.appToken = LoginPreferences.getLoginToken(context)
        req.miniClassCourseId = miniClassCourseId
        req.miniClassCourseResourceId = resourceId
        // The subscription is made directly and is not passed to addRetrofitSubscriber, unlike
        // every other loader here.
        KRetrofitGf.instance.gfXiaoHttpsService.offlineCourseApi.getMiniClassFileUrl(req)
            .compose(RxHttpReponseCompat.applySchedulersT<MaterialFileUrlResp?>())
            .subscribe(object : ErrorObserver<MaterialFileUrlResp?>(false) {
                override fun onSuccess(response: MaterialFileUrlResp?) {
                    response?.run {

                        // The archive check runs before the URL check. The return inside the
                        // inline run lambda leaves onSuccess, so an archived file only updates
                        // archivedAudioLiveData.
                        if ("1" == response.storeType) {
                            archivedAudioLiveData.value = true
                            return
                        }

                        // A usable URL becomes a single entry already marked current, named by the
                        // caller's videoName rather than by anything in the response.
                        if (!TextUtils.isEmpty(response.url)) {
                            val listeningResourceResp = ListeningResourceResp()
                            listeningResourceResp.url = response.url
                            listeningResourceResp.name = videoName
                            listeningResourceResp.isCurrent = true
                            listeningResourceResp.fileId = response.fileId
                            audioListLiveData.value =
                                Pair(listOf(listeningResourceResp), "")
                        } else {
                            audioListLiveData.value = Pair(null, "")
                        }

                    } ?: run {
                        // Reached only when the response itself is null, because the run block
                        // above always yields Unit.
                        audioListLiveData.value = Pair(null, "")
                    }
                }

                override fun onFailed(errCode: Int, errTipsMsg: String?) {
                    // errTipsMsg is nullable, so a missing message produces text such as "null
                    // 500" for errCode 500.
                    audioListLiveData.value = Pair(null, "$errTipsMsg $errCode")
                }

            })
    }

    /**
     * 课外拓展材料 视频／ 课外拓展材料 音频
     * */
    fun loadTextBookFileUrl2(
        textbookExtraResourceId: String, miniClassCourseId: String, videoName: String
    ) {
        // Follows the same steps as loadMiniClassFileUrl, but has no archive check and goes
        // through BaseGfSubscriber and addRetrofitSubscriber.
        val subscriberGf = KRetrofitGf.subscriberGf(KRetrofitGf.instance.gfXiaoHttpsService.offlineCourseApi.getTextbookExtraResourceInfoAPI(
            textbookExtraResourceId, miniClassCourseId
        ), object : BaseGfSubscriber<ExtraMaterialListDetailInfoResp>() {
            override fun onNewFailed(
                errCode: Int,
                msg: String,
                data: ExtraMaterialListDetailInfoResp?,
                hasShowToast: Boolean
            ) {
                audioListLiveData.value = Pair(null, "$msg $errCode")
            }

            override fun onNewSuccess(data: ExtraMaterialListDetailInfoResp?) {
                // A null response and a response with an empty URL are both reported as null data
                // with an empty message.
                if (data != null && !TextUtils.isEmpty(data.url)) {
                    val listeningResourceResp = ListeningResourceResp()
                    listeningResourceResp.url = data.url
                    listeningResourceResp.name = videoName
                    listeningResourceResp.isCurrent = true
                    listeningResourceResp.fileId = data.fileId
                    audioListLiveData.value =
                        Pair(listOf(listeningResourceResp), "")
                } else {
                    audioListLiveData.value = Pair(null, "")
                }
            }
        })
        addRetrofitSubscriber(subscriberGf)
    }
}
