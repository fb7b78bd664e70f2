/*
 * Holds the main screen's view model: it issues network requests for tokens, configuration, course
 * lists, exams and score submission, and reports each outcome through a LiveData that carries a
 * (result, message) pair. Requests work in one of two ways: some hand a subscriber to a Retrofit
 * helper that writes the LiveData directly, and others wrap that subscriber in
 * suspendCancellableCoroutine so coroutines on the shared main-thread scope can chain or run them
 * in parallel. The callback classes below resume those coroutines; a few resume with null on
 * failure, while others resume with an exception that the caller has to catch. The two block
 * classes run the upload-then-submit sequences. Cancelling the scope in onCleared ends any
 * coroutine that is still waiting.
 */
package com.synolor.xinghuoxue.viewModel

import android.Manifest
import android.content.Context
import android.net.Uri
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.synolor.common.biz.user.AccountManager
import com.synolor.common.network.bean.gf.GetCityReq
import com.synolor.common.network.bean.request.auth.NeedConfirmParams
import com.synolor.common.network.bean.request.gf.ExamActivityListV2Param
import com.synolor.common.network.bean.request.gf.ExamScoreAddOrUpdateParam
import com.synolor.common.network.bean.request.gf.ExamScoreSubmitItem
import com.synolor.common.network.bean.request.gf.ExternalParam
import com.synolor.common.network.bean.request.gf.FileUploadDto
import com.synolor.common.network.bean.request.gf.ListExamScoreAddOrUpdateParam
import com.synolor.common.network.bean.request.gf.OnlineCourseReq
import com.synolor.common.network.bean.request.xpet.PetId
import com.synolor.common.network.bean.response.chooseCourse.H5Token
import com.synolor.common.network.bean.response.dynamic.Dynamic
import com.synolor.common.network.bean.response.dynamic.DynamicType
import com.synolor.common.network.bean.response.dynamic.msg.MsgNoticeList
import com.synolor.common.network.bean.response.gf.ApkUpdateInfoResp
import com.synolor.common.network.bean.response.gf.EmptyReq
import com.synolor.common.network.bean.response.gf.ExamActivityListItemV2
import com.synolor.common.network.bean.response.gf.ExamListByActivityItem
import com.synolor.common.network.bean.response.gf.ExamListItem
import com.synolor.common.network.bean.response.gf.ExamScoreListItem
import com.synolor.common.network.bean.response.gf.ExternalStsResp
import com.synolor.common.network.bean.response.gf.GfUserResp
import com.synolor.common.network.bean.response.gf.NewOnlineCourseRespItem
import com.synolor.common.network.bean.response.gf.OfflineCourseResp
import com.synolor.common.network.bean.response.gf.PointResp
import com.synolor.common.network.bean.response.user.GradeConfirmInfo
import com.synolor.common.network.constant.RootUrls
import com.synolor.common.network.retrofit.BaseGfSubscriber
import com.synolor.common.network.retrofit.BaseSubscriber
import com.synolor.common.network.retrofit.KRetrofit
import com.synolor.common.network.retrofit.KRetrofitGf
import com.synolor.common.network.retrofit.KRetrofitXhmall
import com.synolor.common.network.retrofit.api.BaseNewSubscriber
import com.synolor.common.sharedPreferences.login.LoginPreferences
import com.synolor.common.viewModel.BaseViewModel
import com.synolor.framework.BaseApplication
import com.synolor.framework.util.XPermissionUtil
import com.synolor.xinghuoxue.control.chooseCourse.base.ChooseCourseConfigHelper
import com.synolor.xinghuoxue.control.curriculum.mine.WriteCalendarHelper
import com.synolor.xinghuoxue.control.english.util.EnCacheManager
import com.synolor.xinghuoxue.util.AliYunOssManager
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.UUID
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.ResponseBody
import org.json.JSONObject

/**
 * Observers read the LiveData fields; each public method either fires a request whose subscriber
 * sets one of them, or launches a coroutine on coroutineScope that sets it after the suspended
 * calls return.
 */
class MainActivityViewModel : BaseViewModel() {
    /**
     * SupervisorJob keeps a failure in one launched coroutine from cancelling its siblings, and
     * Dispatchers.Main runs each coroutine body on the main thread, which the direct
     * LiveData.value assignments inside those bodies depend on.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * First is true only when both the stored or fetched gf token and the h5 token are non-empty;
     * second is "" on success or a text naming which token failed.
     */
    val tokenLiveData = MutableLiveData<Pair<Boolean, String?>>()
    /**
     * Set from loadMsgNotice: the first toast entry when its type passes DynamicType.isMsgType,
     * otherwise null with a reason text.
     */
    val msgNoticeListLiveData = MutableLiveData<Pair<Dynamic?, String?>>()
    val gradeConfirmLiveData = MutableLiveData<Pair<GradeConfirmInfo?, String?>>()
    val updateApkInfoLiveData = MutableLiveData<Pair<ApkUpdateInfoResp?, String?>>()
    val studentClassListLiveData =
        MutableLiveData<Pair<MutableList<OfflineCourseResp>?, String?>>()
    val onlineCourseListLiveData =
        MutableLiveData<Pair<MutableList<NewOnlineCourseRespItem>?, String?>>()
    val examListLiveData = MutableLiveData<Pair<MutableList<ExamListItem>?, String?>>()
    val examScoreListLiveData =
        MutableLiveData<Pair<List<ExamScoreListItem>?, String?>>()
    val examInfoLiveData = MutableLiveData<Pair<ExamListItem?, String?>>()
    val examActivityListLiveData =
        MutableLiveData<Pair<List<ExamActivityListItemV2>?, String?>>()
    val examListByActivityLiveData =
        MutableLiveData<Pair<List<ExamListByActivityItem>?, String?>>()
    val compressExamImageLiveData = MutableLiveData<Pair<String?, String?>>()
    /**
     * Written only by UploadAndSubmitExamScoreBlock: (true, point text or "") after a submit
     * returns, (false, reason) when the upload token is missing or any step throws.
     */
    val submitExamScoreLiveData = MutableLiveData<Pair<Boolean?, String?>>()


    /**
     * @see RefreshStudentConfigSubscriber.onNewSuccess
     */
    fun refreshStudentConfig() {
        // The subscriber receives the current login token's student config; no LiveData here is
        // updated by this call.
        KRetrofit.subscriberNew(
            KRetrofit.getInstance().newXiaoHttpsService.configApi.getStudentConfig(AccountManager.getInstance().loginToken),
            RefreshStudentConfigSubscriber()
        ).let { addRetrofitSubscriber(it) }
    }

    /**
     * @see LoadGfConfigSubscriber.onNewSuccess
     */
    fun loadGfConfig(context: Context) {
        // Skips the request entirely when no user is logged in, so the subscriber never runs for a
        // guest session.
        if (!AccountManager.getInstance().hasUserLogined()) return
        KRetrofitGf.subscriber(
            KRetrofitGf.getInstance().gfXiaoHttpsService.useApi.domain,
            LoadGfConfigSubscriber(context)
        )
            .let { addRetrofitSubscriber(it) }
    }

    /**
     * @see LoginXPetRecordSubscriber
     */
    fun loginXPetRecord() {
        if (!AccountManager.getInstance().hasUserLogined()) return
        val xPetId = PetId(0)
        KRetrofit.subscriber(
            KRetrofit.getInstance().newXiaoHttpsService.xPetApi.login(xPetId),
            LoginXPetRecordSubscriber()
        ).let { addRetrofitSubscriber(it) }
    }

    /**
     * @see AppOssLogConfigSubscriber.onSuccess
     */
    fun getAppOssLogConfig(context: Context) {
        // Reads a fixed text path under the upload bucket's root URL; the subscriber gets the
        // context for whatever it does with the config.
        KRetrofit.subscriber(
            KRetrofit.getInstance().customHttpService.createCustomUrlApi(RootUrls.getUploadBucketUrl())
                .getAppOssLogConfig("android/android_log_stu.txt"),
            AppOssLogConfigSubscriber(context)
        ).let { addRetrofitSubscriber(it) }
    }

    /**
     * 已获得日历读写权限时加载日历
     */
    fun loadCalendar(context: Context) {
        // Starts true and flips to false once any of the listed permissions is missing, so the
        // calendar loads only when both read and write are granted.
        var permitted = true
        val permissions: MutableList<String> = ArrayList()
        permissions.add(Manifest.permission.WRITE_CALENDAR)
        permissions.add(Manifest.permission.READ_CALENDAR)
        for (permission in permissions) {
            if (!XPermissionUtil.hasPermission(context, permission)) {
                permitted = false
            }
        }
        if (permitted) {
            // Nothing happens when a permission is missing; this method never asks for permissions
            // itself.
            WriteCalendarHelper.loadCalendar(context)
        }
    }


    /**
     * 新消息提示框
     */
    fun loadMsgNotice() {
        KRetrofit.subscriber(
            KRetrofit.getInstance().newXiaoHttpsService.feedApi.getMsgNotice(),
            object : BaseSubscriber<MsgNoticeList>() {
                override fun onSuccess(msgNoticeList: MsgNoticeList?) {
                    // Only the first entry of messageToastList is looked at; any further toasts in
                    // the same response are dropped.
                    if (msgNoticeList != null && msgNoticeList.messageToastList.isNotEmpty()) {
                        val dynamic = msgNoticeList.messageToastList.get(0)
                        // A first entry whose type id is not a message type yields a null dynamic
                        // with an explanatory text rather than being skipped to the next entry.
                        if (DynamicType.isMsgType(dynamic.type.id)) {
                            msgNoticeListLiveData.value = Pair(dynamic, "")
                        } else {
                            msgNoticeListLiveData.value = Pair(null, "msgNotice is not support")
                        }
                    } else {
                        msgNoticeListLiveData.value = Pair(null, "msgNotice == null")
                    }
                }

                override fun onFailed(
                    errCode: Int,
                    errTipsMsg: String,
                    httpResponse: String?,
                    hasShowToast: Boolean
                ) {
                    // The failure text joins the server tip and the numeric code with a space,
                    // e.g. "timeout 504".
                    msgNoticeListLiveData.value = Pair(null, "$errTipsMsg $errCode")
                }
            }
        ).let { addRetrofitSubscriber(it) }
    }

    fun getUpdateApkInfo() {
        // A null applicationId is sent as an empty string instead of aborting the request.
        KRetrofitGf.subscriberGf(
            KRetrofitGf.getInstance().gfXiaoHttpsService.useApi.getUpdateApkInfo(
                RootUrls.applicationId ?: "", "0"
            ),
            object : BaseGfSubscriber<ApkUpdateInfoResp>() {
                override fun onNewSuccess(data: ApkUpdateInfoResp?) {//请求成功
                    updateApkInfoLiveData.value = Pair(data, "")
                }

                override fun onNewFailed(
                    errCode: Int,
                    msg: String,
                    data: ApkUpdateInfoResp?,
                    hasShowToast: Boolean
                ) {//请求参数有问题或接口服务错误
                    updateApkInfoLiveData.value = Pair(null, msg)
                }
            }
        ).let { addRetrofitSubscriber(it) }
    }

    /**
     * Resumes straight away with the stored gf token when it is non-empty and not marked expired;
     * otherwise it requests a new one with the login token, and GetGfTokenCallback both saves it
     * and resumes. This call never resumes with an exception, so a failure shows up as a null
     * result.
     */
    private suspend fun getGfTokenFromHttps(): String? = suspendCancellableCoroutine { continuation ->
        val gfToken = LoginPreferences.getGfToken(BaseApplication.getApplication())
        // An empty stored token and an expired stored token take the same path: a fresh request.
        if (TextUtils.isEmpty(gfToken) || LoginPreferences.getGfTokenIsExpired(
                BaseApplication.getApplication()
            )
        ) {
            val loginToken = LoginPreferences.getLoginToken(BaseApplication.getApplication())
            // The second argument is the login token prefixed by a fixed tag; the callback writes
            // the new token, refresh token and user id to LoginPreferences, so the next call finds
            // a cached value.
            KRetrofit.subscriber(
                KRetrofit.getInstance().gfXiaoHttpsService.useApi.getGfToken(
                    "mobile",
                    "XSpark@$loginToken",
                    "server"
                ),
                GetGfTokenCallback(continuation)
            )
        } else {
            // Cache hit: no network request is made.
            continuation.resume(gfToken)
        }
    }

    /**
     * 获取广分 token 和 h5Token, 结果写入 tokenLiveData
     * @see GetGfTokenCallback
     *
     */
    fun getToken() {
        // The two tokens are fetched one after the other, not in parallel, so the h5 request
        // starts only after the gf token is settled.
        coroutineScope.launch {
            val gfToken = getGfTokenFromHttps()
            val h5Token = getH5TokenFromHttps()
            // Both tokens must be non-empty; a null H5Token object and an H5Token with an empty
            // token string both count as failure.
            if (!gfToken.isNullOrEmpty() && h5Token?.token != null && !h5Token.token.isNullOrEmpty()) {
                tokenLiveData.value = Pair(true, "")
            } else {
                // When both tokens fail, the message names only the gf token, because that check
                // comes first.
                val errorMsg = if (gfToken.isNullOrEmpty()) {
                    "获取广分token失败"
                } else {
                    "获取h5Token失败"
                }
                tokenLiveData.value = Pair(false, errorMsg)
            }
        }
    }


    /**
     * 取得课程配置 h5Token
     * @see ChooseCourseConfigHelper.getH5TokenFromHttps
     */
    private suspend fun getH5TokenFromHttps(): H5Token? = suspendCancellableCoroutine { continuation ->
        ChooseCourseConfigHelper.getInstance().getH5TokenFromHttps(GetH5TokenCallback(continuation))
    }

    /**
     * 取得行政区域列表
     *
     * @see GetListCityCallback
     */
    private suspend fun getListCity(): String? = suspendCancellableCoroutine { continuation ->
        val req = GetCityReq()
        // The request sends a fixed app type; GetListCityCallback resumes with the raw data string
        // or with an exception.
        req.appType = "SYNOLOR_APP"
        KRetrofitXhmall.subscriber(
            KRetrofitXhmall.getInstance().xhmallHttpsService.xhmallApi.getListCityAPI(req),
            GetListCityCallback(continuation)
        )
            .let { addRetrofitSubscriber(it) }
    }

    fun refreshOnlineCourseList() {
        // The coroutine runs on the main scope, so the LiveData assignment happens on the main
        // thread after the suspended call returns.
        coroutineScope.launch {
            val onlineCourseList = getOnlineCourseList()
            // A failed request also arrives here as null (GetOnlineCourseListCallback resumes
            // null), so the message is "" in both cases and observers must test the list itself.
            onlineCourseListLiveData.value = Pair(onlineCourseList, "")
        }
    }

    /**
     * Suspends until GetOnlineCourseListCallback resumes; failure resumes with null instead of
     * throwing, so callers need no try/catch.
     */
    suspend fun getOnlineCourseList(): MutableList<NewOnlineCourseRespItem>? =
        suspendCancellableCoroutine { continuation ->
            val req = OnlineCourseReq()
            KRetrofitGf.subscriberGf(
                KRetrofitGf.getInstance().gfXiaoHttpsService.courseApi.getOnlineCourseListV2(req),
                GetOnlineCourseListCallback(continuation)
            ).let { addRetrofitSubscriber(it) }
        }

    /**
     * The callback receives this view model so it can call sortOfflineCourses on the result; an
     * empty list, a null list and a failed request all resume with null.
     */
    suspend fun getStudentClassList(): MutableList<OfflineCourseResp>? =
        suspendCancellableCoroutine<MutableList<OfflineCourseResp>?> { continuation ->
            KRetrofitGf.subscriberGf(
                KRetrofitGf.getInstance().gfXiaoHttpsService.offlineCourseApi.getListStudentClass2(
                    EmptyReq()
                ),
                GetStudentClassListCallback(continuation, this@MainActivityViewModel)
            ).let { addRetrofitSubscriber(it) }
        }

    /**
     * Both lists are fetched in parallel on the main scope; neither callback throws, so each await
     * yields a list or null and both LiveData fields are always set, online courses first.
     */
    fun getMainTabData() {
        coroutineScope.launch {
            // async starts both requests before either await, so the total wait is about the
            // slower request rather than the sum.
            val studentClassDeferred = async { getStudentClassList() }
            val onlineCourseDeferred = async { getOnlineCourseList() }
            val studentClassList = studentClassDeferred.await()
            val onlineCourseList = onlineCourseDeferred.await()

            // 直接更新原始数据到LiveData，不做分类处理
            onlineCourseListLiveData.setValue(Pair<MutableList<NewOnlineCourseRespItem>?, String?>(onlineCourseList, ""))

            // 直接更新studentClassListLiveData的值，不做分类处理
            studentClassListLiveData.setValue(
                Pair<MutableList<OfflineCourseResp>?, String?>(
                    studentClassList,
                    ""
                )
            )
        }
    }

    /**
     * 对线下课程数据进行分类
     * @param dataList 需要分类的数据列表
     * @return 分类后的Map
     */
    fun classifyOfflineCourses(dataList: List<OfflineCourseResp>): MutableMap<String, MutableList<OfflineCourseResp>> {
        // LinkedHashMap keeps subjects in the order they first appear, e.g. subjectIds m, e, m
        // give {m: [1st, 3rd], e: [2nd]}.
        val categoryMap: MutableMap<String, MutableList<OfflineCourseResp>> =
            LinkedHashMap()
        for (item in dataList) {
            // Items with a null subjectId are left out of the map entirely.
            val category = item.subjectId ?: continue
            if (!categoryMap.containsKey(category)) {
                categoryMap[category] = mutableListOf<OfflineCourseResp>()
            }
            categoryMap[category]?.add(item)
        }
        return categoryMap
    }

    // 排序函数
    fun sortOfflineCourses(dataList: List<OfflineCourseResp>): MutableList<OfflineCourseResp> {
        // One formatter is shared by all comparators; it reads only the date prefix, and a parse
        // failure makes a comparison return 0.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        // Each status string maps to its own bucket; items whose status matches none of the three
        // literals are not copied into the result, so the output can be shorter than the input.
        val startedItems = mutableListOf<OfflineCourseResp>()
        val pendingStartItems = mutableListOf<OfflineCourseResp>()
        val completedItems = mutableListOf<OfflineCourseResp>()

        // 分类
        dataList.forEach { item ->
            when (item.status) {
                "STARTED" -> startedItems.add(item)
                "PENDDING_START" -> pendingStartItems.add(item)
                "CONPELETE" -> completedItems.add(item)
            }
        }


        // Ascending by startDate; sortedWith is stable, so items whose dates fail to parse keep
        // their relative input order.
        val compareWithFunction : (OfflineCourseResp, OfflineCourseResp) -> Int = { o1, o2 ->
            try {
                // 解析日期字符串为Date对象进行比较
                val date1 = dateFormat.parse(o1.startDate)
                val date2 = dateFormat.parse(o2.startDate)
                // Date.compareTo returns negative for the earlier date, so the earliest start
                // comes first.
                date1.compareTo(date2) // 升序排列
            } catch (e: Exception) {
                // 如果日期解析失败，返回0表示相等（不改变顺序）
                0
            }
        }
        // 排序每个分类
        val sortedStarted = startedItems.sortedWith(compareWithFunction)

        // Pending items use the same ascending startDate order as started items.
        val compareWithFunctionPending : (OfflineCourseResp, OfflineCourseResp) -> Int = { o1, o2 ->
            try {
                // 解析日期字符串为Date对象进行比较
                val date1 = dateFormat.parse(o1.startDate)
                val date2 = dateFormat.parse(o2.startDate)
                date1.compareTo(date2) // 升序排列
            } catch (e: Exception) {
                // 如果日期解析失败，返回0表示相等（不改变顺序）
                0
            }
        }
        val sortedPendingStartItems = pendingStartItems.sortedWith(compareWithFunctionPending)

        // Completed items sort by productVersion descending as plain strings, then quarter
        // descending, then endDate descending.
        val compareWithFunctionCompleted : (OfflineCourseResp, OfflineCourseResp) -> Int = { o1, o2 ->
            // 季度顺序映射
            val versionQuarterOrder = mapOf("A" to 1, "B" to 2, "C" to 3, "D" to 4)

            // 1. 先对 productVersion 降序排列
            val versionComparison = (o2.productVersion ?: "").compareTo(o1.productVersion ?: "")
            if (versionComparison != 0) {
                // String comparison is lexicographic, so "9" sorts ahead of "10" in descending
                // order; a null version counts as "", which puts it last.
                versionComparison
            } else {
                // 2. productVersion相同时，对 productQuarter 按季度顺序降序排列
                // 不存在的季度赋予最大顺序值
                val order1 = versionQuarterOrder[o1.productQuarter ?: ""] ?: Int.MAX_VALUE
                // An unknown or null quarter maps to Int.MAX_VALUE, which in this descending order
                // places it ahead of D.
                val order2 = versionQuarterOrder[o2.productQuarter ?: ""] ?: Int.MAX_VALUE
                // Reversed operands give descending order: o1 quarter A (1) vs o2 quarter D (4)
                // yields 4.compareTo(1) = 1, so D comes before A.
                val orderComparison = order2.compareTo(order1)
                if (orderComparison != 0) {
                    orderComparison
                } else {
                    // 3. 季度也相同时，按 endDate 降序比较
                    try {
                        // Last tie-break: the later endDate first; an unparsable date leaves the
                        // pair tied.
                        val date1 = dateFormat.parse(o1.endDate)
                        val date2 = dateFormat.parse(o2.endDate)
                        date2.compareTo(date1)
                    } catch (e: Exception) {
                        0
                    }
                }
            }
        }
        // Like the other two sorts, this returns a new list, so completedItems itself is not
        // reordered.
        val sortedCompletedItems = completedItems.sortedWith(compareWithFunctionCompleted)

        // 合并结果
        val result = mutableListOf<OfflineCourseResp>()
        // The final order is the started group, then pending, then completed, each sorted by its
        // own rule.
        result.addAll(sortedStarted)           // 正在开课的在最前
        result.addAll(sortedPendingStartItems) // 待开课的第二
        result.addAll(sortedCompletedItems)    // 已结课的最后
        return result
    }

    /**
     * 取得外部 STS 凭证
     * @see GetExternalStsCallback.onNewSuccess
     */
    suspend fun getExternalSts2(key: String): ExternalStsResp? =
        suspendCancellableCoroutine { continuation ->
            val externalParam =
                ExternalParam(key)
            // Unlike the list callbacks, GetExternalStsCallback resumes with an exception on
            // failure, so the caller must catch it; UploadAndSubmitExamScoreBlock does.
            KRetrofitGf.subscriber(
                KRetrofitGf.getInstance().gfXiaoHttpsService.offlineCourseApi.getExternalSts(
                    externalParam
                ),
                GetExternalStsCallback(continuation)
            ).let { addRetrofitSubscriber(it) }
        }

    /**
     * The result goes straight to examScoreListLiveData; the failure text is "msg code".
     */
    fun getExamScoreList() {
        KRetrofitGf.subscriber(
            KRetrofitGf.getInstance().gfXiaoHttpsService.gfCommomApi.getExamScoreListAPI(),
            object : BaseGfSubscriber<List<ExamScoreListItem>>() {
                override fun onNewSuccess(data: List<ExamScoreListItem>?) {//请求成功
                    examScoreListLiveData.value = Pair(data, "")
                }

                override fun onNewFailed(
                    errCode: Int,
                    msg: String,
                    data: List<ExamScoreListItem>?,
                    hasShowToast: Boolean
                ) {//请求参数有问题或接口服务错误
                    examScoreListLiveData.value = Pair(null, "$msg $errCode")
                }
            }
        ).let { addRetrofitSubscriber(it) }
    }

    /**
     * examId is passed unchanged; success posts the item with "", failure posts null with "msg
     * code".
     */
    fun getExamInfo(examId: String) {
        KRetrofitGf.subscriber(
            KRetrofitGf.getInstance().gfXiaoHttpsService.gfCommomApi.getExamInfoAPI(examId),
            object : BaseGfSubscriber<ExamListItem>() {
                override fun onNewSuccess(data: ExamListItem?) {//请求成功
                    examInfoLiveData.value = Pair(data, "")
                }

                override fun onNewFailed(
                    errCode: Int,
                    msg: String,
                    data: ExamListItem?,
                    hasShowToast: Boolean
                ) {//请求参数有问题或接口服务错误
                    examInfoLiveData.value = Pair(null, "$msg $errCode")
                }
            }
        ).let { addRetrofitSubscriber(it) }

    }

    fun getExamActivityListV2API(
        popAdFlag: String? = "",
        recordFlag: String? = "",
        onlyFillable: Boolean? = null
    ) {
        // Every field is optional: the defaults send empty flags and a null onlyFillable.
        val req = ExamActivityListV2Param(
            popAdFlag,
            recordFlag,
            onlyFillable
        )
        KRetrofitGf.subscriber(
            KRetrofitGf.getInstance().gfXiaoHttpsService.gfCommomApi.getExamActivityListV2API(req),
            object : BaseGfSubscriber<List<ExamActivityListItemV2>>() {
                override fun onNewSuccess(data: List<ExamActivityListItemV2>?) {//请求成功
                    examActivityListLiveData.value = Pair(data, "")
                }

                override fun onNewFailed(
                    errCode: Int,
                    msg: String,
                    data: List<ExamActivityListItemV2>?,
                    hasShowToast: Boolean
                ) {//请求参数有问题或接口服务错误
                    examActivityListLiveData.value = Pair(null, "$msg $errCode")
                }
            }
        ).let { addRetrofitSubscriber(it) }
    }

    fun getExamListByActivityId(examActivityId: String?) {
        KRetrofitGf.subscriber(
            KRetrofitGf.getInstance().gfXiaoHttpsService.gfCommomApi.getExamListByActivityIdAPI(
                examActivityId ?: ""
            ),
            object : BaseGfSubscriber<List<ExamListByActivityItem>>() {
                override fun onNewSuccess(data: List<ExamListByActivityItem>?) {//请求成功
                    // A null or empty list is reported as a failure with a no-data text, so
                    // observers never receive an empty list from this call.
                    if (data?.isNotEmpty() == true) {
                        examListByActivityLiveData.value = Pair(data, "")
                    } else {
                        examListByActivityLiveData.value = Pair(null, "暂无数据")
                    }
                }

                override fun onNewFailed(
                    errCode: Int,
                    msg: String,
                    data: List<ExamListByActivityItem>?,
                    hasShowToast: Boolean
                ) {//请求参数有问题或接口服务错误
                    examListByActivityLiveData.value = Pair(null, "$msg $errCode")
                }
            }
        ).let { addRetrofitSubscriber(it) }
    }

    /**
     * Starts the copy/compress step on the main scope; what CopyImageFileCoroutine does with the
     * path is decided by that type.
     */
    fun compressExamImageFromFile(photoPath: String) {
        coroutineScope.launch {
            CopyImageFileCoroutine(photoPath)
        }
    }

    /**
     * Same pattern as compressExamImageFromFile, with a content Uri as the input.
     */
    fun compressExamImageFromUri(uri: Uri) {
        coroutineScope.launch {
            CopyUriToCacheCoroutine(uri)
        }
    }

    fun submitExamScore(
        examId: String?,
        examForm: String?,
        examScore: String?,
        awardLevel: String?,
        winAwardFlag: String?,
        grade: String?,
        certificatePath: String?
    ) {
        // The block uploads the certificate (if the path points to an existing file) and then
        // submits; its result reaches submitExamScoreLiveData.
        coroutineScope.launch {
            UploadAndSubmitExamScoreBlock(
                certificatePath,
                this@MainActivityViewModel,
                examId,
                examForm,
                examScore,
                awardLevel,
                winAwardFlag,
                grade
            ).invoke()
        }
    }

    /**
     * Bridges the asynchronous OSS put into a suspend call; the fixed key is the same one used to
     * look up and initialise STS credentials in the upload block, and UploadFileCallback decides
     * the resumed value.
     */
    suspend fun uploadFileToOss(
        file: File,
        bucketName: String,
        pathName: String
    ): String? = suspendCancellableCoroutine { continuation ->
        AliYunOssManager.asyncPutObject(
            file,
            bucketName,
            pathName,
            "thExamApp",
            UploadFileCallback(continuation)
        )
    }

    /**
     * Resumes with an exception on failure, unlike getExamListByActivityId, which reports failure
     * through LiveData.
     */
    private suspend fun getExamListByActivityIdSuspend(examActivityId: String): List<ExamListByActivityItem>? =
        suspendCancellableCoroutine { continuation ->
            KRetrofitGf.subscriber(
                KRetrofitGf.getInstance().gfXiaoHttpsService.gfCommomApi.getExamListByActivityIdAPI(
                    examActivityId
                ),
                GetExamListByActivityIdSuspendCallback(continuation)
            ).let { addRetrofitSubscriber(it) }
        }

    /**
     * The outcome comes from IgnoreExamScoreSubscriber; ignoreExamScore does not inspect it.
     */
    private suspend fun ignoreExamScoreSuspend(examId: String): Boolean? = suspendCancellableCoroutine { continuation ->
        KRetrofitGf.subscriber(
            KRetrofitGf.getInstance().gfXiaoHttpsService.gfCommomApi.ignoreExamScoreAPI(examId),
            IgnoreExamScoreSubscriber(continuation)
        ).let { addRetrofitSubscriber(it) }
    }

    fun ignoreExamScore(examActivityId: String?) {
        coroutineScope.launch {
            try {
                // 获取考试ID
                val examIdResult = getExamListByActivityIdSuspend(examActivityId ?: "")
                // Only the first exam of the activity is ignored; a null or empty list leaves
                // examId null and ends the coroutine.
                val examId = examIdResult?.firstOrNull()?.examId
                // A null or empty examId ends the coroutine early without making a second request.
                if (examId.isNullOrEmpty()) {
                    return@launch
                }

                // Any exception from either suspended call is caught below, so this method gives
                // the caller no signal of success or failure.
                ignoreExamScoreSuspend(examId)
            } catch (e: Exception) {
                // 忽略失败
            }
        }
    }

    /**
     * 批量提交成绩
     */
    fun submitBatchExamScore(itemList: List<ExamScoreSubmitItem>) {
        // The whole batch is handed to SubmitExamScoreCoroutine; submitExamScoreBatchRequest is
        // the suspend request it can use.
        coroutineScope.launch {
            SubmitExamScoreCoroutine(itemList)
        }
    }

    fun submitExamNoRemind(examId: String?, grade: String) {
        coroutineScope.launch {
            // grade is passed as the block's point argument; the block swallows all exceptions and
            // does not touch any LiveData.
            SubmitExamScoreBlock(examId, grade, this@MainActivityViewModel).invoke()
        }
    }

    /**
     * 以挂起方式提交批量成绩请求
     */
    suspend fun submitExamScoreBatchRequest(param: ListExamScoreAddOrUpdateParam): PointResp? = suspendCancellableCoroutine { continuation ->
        KRetrofitGf.subscriber(
            KRetrofitGf.getInstance().gfXiaoHttpsService.gfCommomApi.addOrUpdateExamScoreAPIV2(
                param
            ),
            SubmitExamScoreBatchSubscriber(continuation)
        ).let { addRetrofitSubscriber(it) }
    }

    /**
     * 以挂起方式提交成绩请求
     */
    suspend fun submitExamScoreRequest(param: ExamScoreAddOrUpdateParam): PointResp? = suspendCancellableCoroutine { continuation ->
        KRetrofitGf.subscriber(
            KRetrofitGf.getInstance().gfXiaoHttpsService.gfCommomApi.addOrUpdateExamScoreAPI(param),
            SubmitExamScoreSubscriber(continuation)
        ).let { addRetrofitSubscriber(it) }
    }

    /**
     * 查看年级确认信息
     */
    fun getGradeConfirmInfo() {
        KRetrofit.subscriber(
            KRetrofit.getInstance().xiaoHttpService.authApi.gradeConfirmInfo,
            object : BaseSubscriber<GradeConfirmInfo>() {
                override fun onSuccess(gradeConfirmInfo: GradeConfirmInfo?) {
                    // A positive need-confirm flag triggers gradeConfirm2(false) before the info
                    // is posted, so observers receive the info after the request is issued.
                    if (gradeConfirmInfo != null && gradeConfirmInfo.isNeedConfirm) {
                        gradeConfirm2(false)
                    }
                    // Posted whether or not confirmation was needed; a null body is also posted,
                    // with "".
                    gradeConfirmLiveData.value = Pair(gradeConfirmInfo, "")
                }

                override fun onFailed(
                    errCode: Int,
                    errTipsMsg: String,
                    httpResponse: String?,
                    hasShowToast: Boolean
                ) {
                    gradeConfirmLiveData.value = Pair(null, "$errTipsMsg $errCode")
                }
            }
        ).let { addRetrofitSubscriber(it) }
    }

    private fun gradeConfirm2(confirm: Boolean) {
        // No subscriber object is passed, so the response to this request is not observed here.
        KRetrofit.subscriber(
            KRetrofit.getInstance().xiaoHttpService.authApi.gradeConfirm(NeedConfirmParams(confirm))
        ).let { addRetrofitSubscriber(it) }
    }

    companion object {
        /**
         * Lives in the companion object, so it is shared by every instance and survives view model
         * re-creation for the life of the process.
         */
        var isGuangZhou: Boolean = true
    }

    override fun onCleared() {
        super.onCleared()
        // Cancelling the scope cancels every coroutine still suspended in one of the
        // suspendCancellableCoroutine calls above, so no LiveData is written after clearing.
        coroutineScope.cancel()
    }
}


/**
 * 回调：每日练习列表
 */
class GetExamListByActivityIdSuspendCallback(
    private val continuation: CancellableContinuation<List<ExamListByActivityItem>?>
) : BaseGfSubscriber<List<ExamListByActivityItem>>() {
    
    /**
     * Hands the list back as-is, null and empty included; the caller checks firstOrNull.
     */
    override fun onNewSuccess(data: List<ExamListByActivityItem>?) {
        continuation.resume(data)
    }
    
    /**
     * The exception message is "msg code"; ignoreExamScore catches it.
     */
    override fun onNewFailed(errCode: Int, msg: String, data: List<ExamListByActivityItem>?, hasShowToast: Boolean) {
        continuation.resumeWithException(Exception("$msg $errCode"))
    }
}

/**
 * 回调：在线课程列表
 */
class GetOnlineCourseListCallback(
    private val continuation: CancellableContinuation<MutableList<NewOnlineCourseRespItem>?>
) : BaseGfSubscriber<List<NewOnlineCourseRespItem>>() {
    
    /**
     * The list is copied into a mutable list to fit the continuation's type; a null body stays
     * null.
     */
    override fun onNewSuccess(data: List<NewOnlineCourseRespItem>?) {
        continuation.resume(data?.toMutableList())
    }
    
    /**
     * Failure becomes a null result, so getMainTabData's await never throws because of this
     * request.
     */
    override fun onNewFailed(errCode: Int, msg: String, data: List<NewOnlineCourseRespItem>?, hasShowToast: Boolean) {
        continuation.resume(null)
    }
}

/**
 * 回调：用户 accessToken
 */
class GetGfTokenCallback(private val continuation: CancellableContinuation<String?>) : BaseSubscriber<GfUserResp>() {
    /**
     * A null body or a missing accessToken both resume with null, and nothing is stored in that
     * case.
     */
    override fun onSuccess(bean: GfUserResp?) {
        // The user id is saved as "" when absent, so a later read gets an empty string rather than
        // an older id.
        if (bean?.accessToken != null) {
            // 保存 gfUserId
            LoginPreferences.setGfUserId(BaseApplication.getApplication(), bean.userId ?: "")
            // 保存 gfToken 和 gfRefreshToken
            LoginPreferences.setGfToken(BaseApplication.getApplication(), bean.accessToken, bean.refreshToken)
            // The refresh token is stored together with the access token, before the waiting
            // coroutine resumes.
            continuation.resume(bean.accessToken)
        } else {
            // 即使没有 token，也返回成功，但 token 为 null
            continuation.resume(null)
        }
    }

    /**
     * Failure resumes with null instead of an exception, which is what lets getToken check the
     * token value without try/catch.
     */
    override fun onFailed(errCode: Int, errTipsMsg: String, httpResponse: String?, hasShowToast: Boolean) {
        // 即使失败，也返回成功，但 token 为 null
        continuation.resume(null)
    }
}

/**
 * Holds the view model only so it can call its sortOfflineCourses.
 */
class GetStudentClassListCallback(
    private val continuation: CancellableContinuation<MutableList<OfflineCourseResp>?>,
        private val model: MainActivityViewModel
) : BaseGfSubscriber<List<OfflineCourseResp>>() {
    /**
     * The raw list is cached before any check, so a null or empty response also overwrites the
     * cached student list; a failed request leaves the cache unchanged.
     */
    override fun onNewSuccess(dataList: List<OfflineCourseResp>?) {
        // 缓存学生列表
        EnCacheManager.getInstance().setStudentList(dataList)
        // Empty results are turned into null, so callers see either a non-empty sorted list or
        // null.
        if (dataList != null && dataList.isNotEmpty()) {
            // 排序后返回
            val processedData = model.sortOfflineCourses(dataList)
            // The sorted list keeps only items whose status is one of the three recognised values.
            continuation.resume(processedData)
        } else {
            continuation.resume(null)
        }
    }

    /**
     * Failure becomes null, so this callback never makes the awaiting coroutine throw.
     */
    override fun onNewFailed(errCode: Int, msg: String, data: List<OfflineCourseResp>?, hasShowToast: Boolean) {
        // 即使失败，也返回成功（null）
        continuation.resume(null)
    }
}

/**
 * 回调：获取报读城市列表
 */
class GetListCityCallback(private val continuation: CancellableContinuation<String?>) : BaseSubscriber<ResponseBody>() {
    /**
     * The raw body is parsed as JSON by hand; only a code of 200 together with a non-empty data
     * string counts as success.
     */
    override fun onSuccess(responseBody: ResponseBody?) {
        if (responseBody != null) {
            try {
                // string() reads the body stream, and a read or JSON error is caught below and
                // turned into the same failure exception.
                val str = responseBody.string()
                val jsonObj = JSONObject(str)
                // optInt and optString return 0 and "" for missing keys, so a body without these
                // keys takes the failure branch.
                val code = jsonObj.optInt("code")
                val data = jsonObj.optString("data")
                if (code == 200 && !TextUtils.isEmpty(data)) {
                    continuation.resume(data)
                } else {
                    // Every failure path resumes with the same fixed message, so callers cannot
                    // tell a server code from a parse error.
                    continuation.resumeWith(Result.failure(Exception("获取报读城市列表失败")))
                }
            } catch (e: Exception) {
                continuation.resumeWith(Result.failure(Exception("获取报读城市列表失败")))
            }
        }
    }

    override fun onFailed(errCode: Int, errTipsMsg: String, httpResponse: String?, hasShowToast: Boolean) {
        // Network failure is reported the same way as a bad body.
        continuation.resumeWith(Result.failure(Exception("获取报读城市列表失败")))
    }
}
/**
 * 回调：获取H5 Token
 */
class GetH5TokenCallback(
    private val continuation: CancellableContinuation<com.synolor.common.network.bean.response.chooseCourse.H5Token?>
) : BaseNewSubscriber<com.synolor.common.network.bean.response.chooseCourse.H5Token>() {
    /**
     * A null body resumes with null, the same value failure gives, so getToken treats both alike.
     */
    override fun onNewSuccess(data: com.synolor.common.network.bean.response.chooseCourse.H5Token?) {
        continuation.resume(data)
    }

    override fun onNewFailed(errCode: Int, msg: String, data: com.synolor.common.network.bean.response.chooseCourse.H5Token?, hasShowToast: Boolean) {
        // Failure resumes with null rather than throwing.
        continuation.resume(null)
    }
}

/**
 * 回调：获取外网 STS 信息（阿里云 OSS）
 */
class GetExternalStsCallback(
    private val continuation: CancellableContinuation<ExternalStsResp?>
) : BaseGfSubscriber<ExternalStsResp>() {
    /**
     * The STS data returned here is what UploadAndSubmitExamScoreBlock passes to
     * AliYunOssManager.initOss.
     */
    override fun onNewSuccess(data: ExternalStsResp?) {
        continuation.resume(data)
    }
    
    override fun onNewFailed(errCode: Int, msg: String, data: ExternalStsResp?, hasShowToast: Boolean) {
        // Throws into the waiting coroutine with "msg code"; the upload block's catch turns that
        // into a failed submit message.
        continuation.resumeWithException(Exception("$msg $errCode"))
    }
}



/**
 * 上传文件和提交成绩梭哈
 */
 class UploadAndSubmitExamScoreBlock(
    val path: String?,
    val model: MainActivityViewModel,
    val examId: String?,
    val userTakeExamId: String?,
    val questionId: String?,
    val teacherStar: String?,
    val teacherComment: String?,
    val catalogId: String?
) {
    /**
     * Runs in three steps: get credentials, upload the file, submit the score. A file that is
     * missing or has an empty path skips the first two, and the submit goes out with a null
     * fileUploadDto.
     */
    suspend fun invoke() {
        try {
            // An empty or null path means no attachment, not an error.
            val file = if (path.isNullOrEmpty()) null else File(path)
            
            var fileDto: FileUploadDto? = null
            // A path to a file that does not exist also falls back to submitting without an
            // attachment.
            if (file != null && file.exists()) {
                // 获取 STS 信息
                val sts = if (AliYunOssManager.isOssExpired("thExamApp")) {
                    // New credentials are fetched and the OSS client is initialised only when the
                    // cached ones are expired; a failed fetch throws into the catch below.
                    model.getExternalSts2("thExamApp")?.also {
                        AliYunOssManager.initOss(it, "thExamApp")
                    }
                } else {
                    // Cached credentials are reused without a network call.
                    AliYunOssManager.getSts("thExamApp")
                }
                
                // A null STS stops the whole submit, so the score is not sent without its
                // attachment.
                if (sts == null) {
                    model.submitExamScoreLiveData.value = Pair(false, "获取上传token失败")
                    return
                }

                val fileName = file.name
                // lastIndexOf keeps only the final extension, e.g. "scan.v2.png" gives ".png" and
                // "README" gives "".
                val ext = if (fileName.contains("."))
                    fileName.substring(fileName.lastIndexOf(".")) else ""
                
                // A random UUID names the object so repeated uploads of the same file name do not
                // overwrite each other.
                val uuid = UUID.randomUUID().toString()
                val key = "$uuid$ext"
                // The STS path is used as a prefix as-is, e.g. path "exam/" and key "<uuid>.png"
                // give "exam/<uuid>.png".
                val filePath = "${sts.path}$key"

                // The upload finishes before the submit starts, because this call suspends until
                // UploadFileCallback resumes.
                model.uploadFileToOss(file, sts.bucketName ?: "", filePath)

                // 构建 fileDto
                fileDto = FileUploadDto(
                    channel = "0",
                    type = "10",
                    fileName = filePath,
                    original = file.name,
                    fileSize = file.length().toInt(),
                    control = "1",
                    duration = 0,
                    decode = null,
                    coverImage = "",
                    mqTag = "",
                    encryptFlag = false
                )
            }

            // The submitted record points at the uploaded object through fileName = filePath, with
            // the original local name kept alongside it.
            val param = ExamScoreAddOrUpdateParam(
                examId = examId ?: "",
                examForm = userTakeExamId,
                examScore = questionId,
                awardLevel = teacherStar,
                winAwardFlag = teacherComment,
                grade = catalogId,
                fileUploadDto = fileDto
            )

            // Any exception from the request lands in the catch below and is reported as a failed
            // submit.
            val data = model.submitExamScoreRequest(param)
            // Success posts true with the returned point text, or "" when the response has no
            // point.
            model.submitExamScoreLiveData.value = Pair(true, data?.point ?: "")
        } catch (e: Exception) {
            // The message appends the exception's message, which can be the "msg code" text from
            // an STS failure.
            model.submitExamScoreLiveData.value = Pair(false, "提交失败：${e.message}")
        }
    }
}


/**
 * Sends a score without an attachment, with no credential or upload step.
 */
class SubmitExamScoreBlock(
    val examId: String?,
    val point: String,
    val model: MainActivityViewModel,
) {
    /**
     * Errors are swallowed and no LiveData is written, so the caller gets no result either way.
     */
    suspend fun invoke() {
        // Arguments are positional here, so their meaning follows the constructor's parameter
        // order rather than named fields.
        try {
            // 纯文本提交：不传图片，只传 examId、"30" 和 point
            val param = ExamScoreAddOrUpdateParam(
                examId ?: "",
                null,
                null,
                null,
                "30",
                point,
                null
            )
            // 调用提交方法（不包含图片上传）
            model.submitExamScoreRequest(param)
        } catch (e: Exception) {
            // 忽略异常
        }
    }
}
