/*
 * Records analytics "dots" for two cases: one app-open record per student per day, and
 * recorded-video (VOD) viewing records. The daily path checks login, compares today's date and
 * boss id with stored values, may refresh the student's enrolled city and grade, then posts a
 * login DotReqParam. It saves the date and id only when the post succeeds. VOD events go into a
 * concurrent queue, which is drained when it reaches ten entries or when processVodDotQueue is
 * called directly. Each drain sends either one closing event or per-video summed watch time. The
 * flags dailyOpenInProgress and vodDotProcessing make a new run return early while one is in
 * flight.
 */
package com.synolor.xinghuoxue.common.log

import android.annotation.SuppressLint
import android.os.Build
import com.ft.sdk.garble.utils.TrackLog
import com.synolor.common.biz.user.AccountManager
import com.synolor.common.network.bean.request.gf.DotReqParam
import com.synolor.common.network.bean.request.gf.ExpandDateJson
import com.synolor.common.network.bean.request.gf.VodExpandDateJson
import com.synolor.common.network.bean.response.user.Student
import com.synolor.common.network.retrofit.BaseGfSubscriber
import com.synolor.common.network.retrofit.BaseSubscriber
import com.synolor.common.network.retrofit.KRetrofit
import com.synolor.common.network.retrofit.KRetrofitGf
import com.synolor.common.sharedPreferences.login.LoginPreferences
import com.synolor.framework.BaseApplication
import com.synolor.framework.util.JsonUtils
import com.synolor.xinghuoxue.common.aliyunlog.AliyunLogHelper
import com.synolor.xinghuoxue.control.english.util.DateUtils
import java.text.SimpleDateFormat
import java.util.concurrent.ConcurrentLinkedQueue
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 日志打点
 */
object SynoLorLogHelper {
    /**
     * Every coroutine here runs on the main thread. The SupervisorJob keeps a failed coroutine
     * from cancelling the scope, so later dotDailyOpen and processVodDotQueue launches still run.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * SimpleDateFormat is not thread-safe. Both param builders that use it are only called from
     * coroutines in the Main-dispatched scope, so it is only used from the main thread.
     */
    @SuppressLint("SimpleDateFormat")
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")//控制输出的时间格式

    /**
     * vod打点队列
     */
    private val vodDotQueue = ConcurrentLinkedQueue<VodExpandDateJson>()

    /**
     * 是否正在执行日常打开操作的标志
     */
    private var dailyOpenInProgress = false

    /**
     * vod打点请求处理中标识
     */
    private var vodDotProcessing = false


    /**
     * Fire-and-forget: nothing is returned to the caller. Because the stored date and boss id are
     * written only on a successful response, a failed or skipped request lets a later call on the
     * same day try again.
     */
    fun dotDailyOpen() {
        // Skips the call while a daily-open dot is in flight. The flag is cleared on the early
        // returns, when no param is built and in both request callbacks.
        if (dailyOpenInProgress) {
            return
        }
        // The flag is set before launching, so a second call that arrives before the coroutine
        // starts is skipped too.
        dailyOpenInProgress = true
        scope.launch {
            val loginStudent = AccountManager.getInstance().loginStudent
            val sharedPreferences = LoginPreferences.getGfToken(BaseApplication.getApplication())
            val studentBossId = loginStudent?.xhBossID
            // sharedPreferences holds the Gf token string, and an empty token counts as logged
            // out. All three checks must pass before anything is sent.
            if (loginStudent == null || sharedPreferences.isNullOrEmpty() || studentBossId.isNullOrEmpty()) {
                TrackLog.e("SynoLorLogHelper", "没有登录返回")
                dailyOpenInProgress = false
                return@launch
            }
            val format = DateUtils.getToday()
            val lastOpenAppDate =
                LoginPreferences.getLastOpenAppDate(BaseApplication.getApplication())
            val lastOpenAppStudentBossId =
                LoginPreferences.getLastOpenAppStudentBossId(BaseApplication.getApplication())
            //日期和用户都与上次相同，不再打点
            if (format == lastOpenAppDate && loginStudent.xhBossID == lastOpenAppStudentBossId) {
                TrackLog.e("SynoLorLogHelper", "上次日期和用户相同返回")
                dailyOpenInProgress = false
                return@launch
            }
            // When city or grade is missing, the current student is fetched first. getUserInfo
            // throws on failure, which is swallowed here, so the dot is still sent with those
            // fields null.
            if (loginStudent.enrollCity == null
                || loginStudent.grade == null
            ) {
                try {
                    TrackLog.e("SynoLorLogHelper", "补充报读城市和年级")
                    val student = getUserInfo()
                    if (student != null
                        && !student.id.isNullOrEmpty()
                        && AccountManager.getInstance().loginStudentId == student.id
                    ) {
                        // The update only applies when the fetched id equals the currently
                        // logged-in student id, so a response for an account switched away from
                        // meanwhile is dropped.
                        AccountManager.getInstance().updateCurrent(student)
                    }
                } catch (_: Exception) {
                }
            }

            AliyunLogHelper.initLog()
            AliyunLogHelper.addLog("dailyDot", android.os.Build.BRAND)
            // buildLoginDotParam reads loginStudent from AccountManager again, which picks up the
            // city and grade just updated. It returns null if no student is logged in at that
            // point.
            val dotReqParam = buildLoginDotParam()
            if (dotReqParam != null) {
                TrackLog.e("SynoLorLogHelper", "开始打点 " + dotReqParam.studentName)
                KRetrofitGf.subscriberGf(
                    KRetrofitGf.instance.gfXiaoHttpsService.useApi.dotRecord(dotReqParam),
                    object : BaseGfSubscriber<Boolean?>() {
                        override fun onNewSuccess(t: Boolean?) {
                            TrackLog.e("SynoLorLogHelper", "打点成功")
                            // format was captured before the request, so the stored date is the
                            // day the check ran, not the day the response arrived.
                            LoginPreferences.setLastOpenAppDate(
                                BaseApplication.getApplication(),
                                format
                            )

                            LoginPreferences.setLastOpenAppStudentBossId(
                                BaseApplication.getApplication(),
                                loginStudent.xhBossID
                            )
                            dailyOpenInProgress = false
                        }

                        override fun onNewFailed(
                            errCode: Int,
                            msg: String,
                            data: Boolean?,
                            netWorkErr: Boolean
                        ) {
                            // Failure leaves the stored date and id unchanged, so the next
                            // dotDailyOpen call sends again.
                            dailyOpenInProgress = false
                        }
                    })

            } else {
                dailyOpenInProgress = false
            }
        }
    }

    /**
     * 录播打点开始计时结束计时都要打点
     */
    fun dotVod(
        duration: Long,
        miniClassCourseId: String,
        opt: Int,
        recordVideoDetailId: String,
        recordVideoId: String,
        viewTime: Long,
        matchId: Int
    ) {
        // Uses the same login check as the daily path. Events without a logged-in student, token
        // or boss id are dropped, not queued.
        val loginStudent = AccountManager.getInstance().loginStudent
        val sharedPreferences = LoginPreferences.getGfToken(BaseApplication.getApplication())
        val studentBossId = loginStudent?.xhBossID
        if (loginStudent == null || sharedPreferences.isNullOrEmpty() || studentBossId.isNullOrEmpty()) {
            TrackLog.e("SynoLorLogHelper", "没有可用数据")
            return
        }
        // Both video ids are required because processing groups and filters events by
        // recordVideoId.
        if (recordVideoDetailId.isEmpty() || recordVideoId.isEmpty()) {
            TrackLog.e("SynoLorLogHelper", "没有可用数据")
            return
        }

        // Each event is queued with its own opt, viewTime and matchId. Nothing is sent until a
        // drain runs.
        synchronized(vodDotQueue) {
            // 加入队列（线程安全）
            vodDotQueue.offer(
                buildVodExpandDateJson(
                    duration, miniClassCourseId,
                    opt, recordVideoDetailId, recordVideoId, viewTime, matchId,
                )
            )
            TrackLog.d(
                "SynoLorLogHelper",
                "VOD打点请求已加入队列，当前队列大小: ${vodDotQueue.size}, matchId: $matchId, opt: $opt, viewTime: $viewTime"
            )
        }

        synchronized(vodDotQueue) {
            // For example, the tenth queued event starts a drain. If a drain is already running,
            // events pile up and are picked up by the next dotVod call that finds ten or more, or
            // by a direct processVodDotQueue call.
            if (vodDotQueue.size >= 10) {
                if (!vodDotProcessing) {
                    processVodDotQueue(false)
                }
            }
        }
    }

    /**
     * The check-and-set of vodDotProcessing happens under the queue lock, so only one drain
     * coroutine is launched at a time. isClearQueue true sends a single closing event; false sums
     * watch time per video.
     */
    fun processVodDotQueue(isClearQueue:Boolean) {
        synchronized(vodDotQueue) {
            if (vodDotProcessing) {
                TrackLog.d("SynoLorLogHelper", "VOD打点正在处理中，跳过")
                return
            }
            if (vodDotQueue.isEmpty()) {
                TrackLog.d("SynoLorLogHelper", "VOD打点队列为空")
                return
            }
            vodDotProcessing = true
        }
        scope.launch {
            try {
                // 收集队列中的所有数据
                val vodExpandDateJsonList = mutableListOf<VodExpandDateJson>()
                synchronized(vodDotQueue) {
                    // Everything queued at this moment is moved into a local list. Events offered
                    // after the lock is released stay for the next drain.
                    while (!vodDotQueue.isEmpty()) {
                        vodDotQueue.poll()?.let { vodExpandDateJsonList.add(it) }
                    }
                }

                // Ascending viewTime means lastOrNull below is the event with the largest
                // viewTime, and first()/find pick the earliest event of a video.
                vodExpandDateJsonList.sortBy { it.viewTime }

                TrackLog.d(
                    "SynoLorLogHelper",
                    "开始处理VOD打点队列，共 ${vodExpandDateJsonList.size} 条数据"
                )

                if (isClearQueue) {
                    vodExpandDateJsonList.lastOrNull()?.let {
                        // Only the latest event is used. Its duration, course and ids are copied,
                        // with opt 2, viewTime 0 and matchId 2 as fixed values, and all other
                        // drained events are discarded unsent.
                        val dotReqParam = buildVodDotParam(
                            buildVodExpandDateJson(
                                it.duration,
                                it.miniClassCourseId,
                                2,
                                it.recordVideoDetailId,
                                it.recordVideoId,
                                0, 2
                            )
                        )
                        if (dotReqParam != null) {
                            sendVodDotRequest(dotReqParam)
                        }
                    }
                } else {
                    // 在当前协程内同步计算有效观看时长
                    val recordVideoIds = vodExpandDateJsonList.map { it.recordVideoId }.toSet()
                    // toSet keeps insertion order, so videos are handled in order of their
                    // earliest event after sorting.
                    for (recordVideoId in recordVideoIds) {
                        val json = vodExpandDateJsonList.find { it.recordVideoId == recordVideoId }
                        // find returns the earliest event of this video. If its viewTime is 0, the
                        // whole video is skipped along with its later events, which are already
                        // removed from the queue.
                        if (json?.viewTime == 0L) {
                            continue
                        }
                        // 同步计算并发送打点
                        computeVodViewDuration(
                            recordVideoId,
                            vodExpandDateJsonList.filter { it.recordVideoId == recordVideoId }
                        )?.let {
                            // sendVodDotRequest suspends until its callback, so videos are sent
                            // one after another. The Boolean result is ignored, and failed dots
                            // are not requeued.
                            sendVodDotRequest(it)
                        }
                    }
                }
            } finally {
                // Resetting in finally means an exception during the drain cannot leave processing
                // stuck, which would otherwise block every later drain.
                vodDotProcessing = false
            }
        }
    }

    /**
     * The VodExpandDateJson constructor takes five values. matchId and opt are set afterwards as
     * properties, so every queued event carries them.
     */
    private fun buildVodExpandDateJson(
        duration: Long,
        miniClassCourseId: String,
        opt: Int,
        recordVideoDetailId: String,
        recordVideoId: String,
        viewTime: Long,
        matchId: Int,
    ) = VodExpandDateJson(
        duration,
        miniClassCourseId,
        recordVideoDetailId,
        recordVideoId,
        viewTime
    ).apply {
        this.matchId = matchId
        this.opt = opt
    }

    private suspend fun getUserInfo(): Student? {
        // Bridges the callback API to a suspend call: success resumes with the student, which may
        // be null, and failure resumes with an Exception built from the message and error code.
        return suspendCancellableCoroutine { cont ->
            KRetrofit.subscriber(
                KRetrofit.getInstance().newXiaoHttpsService.studentApi.getCurrentStudentInfo(),
                object : BaseSubscriber<Student?>() {
                    override fun onSuccess(t: Student?) {
                        cont.resume(t)
                    }

                    override fun onFailed(
                        errCode: Int,
                        errTipsMsg: String,
                        httpResponse: String?,
                        hasShowToast: Boolean
                    ) {
                        cont.resumeWithException(Exception("$errTipsMsg: $errCode"))
                    }
                })
        }
    }

    /**
     * 构建用户登录打点请求参数
     */
    private fun buildLoginDotParam(): DotReqParam? {
        // The token comes from AccountManager.loginToken, not from the LoginPreferences Gf token
        // checked in dotDailyOpen.
        val gfToken = AccountManager.getInstance().loginToken
        val loginStudent = AccountManager.getInstance().loginStudent
        if (loginStudent != null) {
            // City and grade may still be null here and are serialized as they are.
            val expandDateJson = ExpandDateJson(
                loginStudent.enrollCity?.cityId,
                loginStudent.enrollCity?.cityName,
                loginStudent.grade?.id,
                loginStudent.grade?.name
            )
            val dotReqParam = DotReqParam(
                gfToken,
                "app",
                JsonUtils.beanToJson(expandDateJson),
                0,
                "0",
                "com.synolor.xinghuoxue",
                dateFormat.format(System.currentTimeMillis()),
                "1",
                "1.4.3",
                loginStudent.xhBossID,
                loginStudent.name
            )
            dotReqParam.userType = "1"
            dotReqParam.deviceModel = Build.MODEL
            dotReqParam.businessType = "login"
            dotReqParam.businessName = "登录"
            return dotReqParam
        }
        return null
    }

    /**
     * 构建录播打点请求参数
     */
    private fun buildVodDotParam(vodExpandDateJson: VodExpandDateJson): DotReqParam? {
        // Takes the same constructor values as the login param. Only the serialized expand JSON
        // and the business type and name differ.
        val gfToken = AccountManager.getInstance().loginToken
        val loginStudent = AccountManager.getInstance().loginStudent
        if (loginStudent != null) {
            val dotReqParam = DotReqParam(
                gfToken,
                "app",
                JsonUtils.beanToJson(vodExpandDateJson),
                0,
                "0",
                "com.synolor.xinghuoxue",
                dateFormat.format(System.currentTimeMillis()),
                "1",
                "1.4.3",
                loginStudent.xhBossID,
                loginStudent.name
            )
            dotReqParam.userType = "1"
            dotReqParam.deviceModel = Build.MODEL
            dotReqParam.businessType = "student_vod"
            dotReqParam.businessName = "学生vod日志记录"
            return dotReqParam

        }
        return null
    }

    /**
     * 发送vod打点请求
     */
    private suspend fun sendVodDotRequest(request: DotReqParam): Boolean {
        // Request failure never throws: the coroutine resumes with false, so one failed video does
        // not stop the loop over other videos.
        return suspendCancellableCoroutine { cont ->
            TrackLog.e("SynoLorLogHelper", "开始打点 " + request.studentName)
            KRetrofitGf.subscriberGf(
                KRetrofitGf.instance.gfXiaoHttpsService.useApi.dotRecord(request),
                object : BaseGfSubscriber<Boolean>() {
                    override fun onNewSuccess(t: Boolean?) {
                        TrackLog.e(
                            "SynoLorLogHelper",
                            "打点成功,  expandDateJson: " + request.expandDateJson
                        )
                        cont.resume(true)
                    }

                    override fun onNewFailed(
                        errCode: Int,
                        msg: String,
                        data: Boolean?,
                        netWorkErr: Boolean
                    ) {
                        TrackLog.e(
                            "SynoLorLogHelper",
                            "打点失败, expandDateJson: " + request.expandDateJson + ", error: " + msg
                        )
                        cont.resume(false)
                    }
                }
            )
        }
    }

    /**
     * 计算视频有效观看时长并构建打点参数
     */
    private suspend fun computeVodViewDuration(
        recordVideoId: String,
        vodExpandDateJsonList: List<VodExpandDateJson>
    ): DotReqParam? {
        // Each group of events sharing a matchId is treated as one play/pause pair.
        if (vodExpandDateJsonList.isEmpty()) {
            return null
        }
        val vodExpandDateJson = vodExpandDateJsonList.first()
        val eventGroups = vodExpandDateJsonList.groupBy { it.matchId }

        TrackLog.d(
            "SynoLorLogHelper",
            "计算视频 $recordVideoId 的总观看时长，共 ${eventGroups.size} 个配对"
        )

        var totalViewTime = 0L
        var validPairCount = 0

        for ((pairId, events) in eventGroups) {
            val playEvents = events.filter { it.opt == 1 }
            val pauseEvents = events.filter { it.opt == 2 }

            // A group needs at least one play (opt 1) and one pause (opt 2). For example, play at
            // 1000 and 3000 with a pause at 5000 gives 5000 - 1000 = 4000, measured from the
            // earliest play to the latest pause.
            if (playEvents.isNotEmpty() && pauseEvents.isNotEmpty()) {
                val minViewTime = playEvents.minOf { it.viewTime }
                val maxViewTime = pauseEvents.maxOf { it.viewTime }

                val viewDiff = maxViewTime - minViewTime
                TrackLog.d(
                    "SynoLorLogHelper",
                    "配对 $pairId: minPlay=$minViewTime, maxPause=$maxViewTime, diff=$viewDiff"
                )
                // A group with play 8000 and pause 8000 gives 0 and adds nothing. In that case, a
                // total of 4000 from the example above is what gets sent.
                if (viewDiff > 0) {
                    totalViewTime += viewDiff
                    validPairCount++
                } else {
                    TrackLog.w("SynoLorLogHelper", "配对 $pairId 差值为负数或零，跳过: $viewDiff")
                }
            } else {
                TrackLog.w("SynoLorLogHelper", "配对 $pairId 缺少播放或暂停事件，跳过")
            }
        }

        TrackLog.d(
            "SynoLorLogHelper",
            "视频 $recordVideoId 总计: $validPairCount 个有效配对, 总观看时长: $totalViewTime ms"
        )

        // The summed dot uses the first, earliest event's duration, course and detail id with the
        // total as viewTime. matchId and opt are not set here.
        return if (validPairCount > 0 && totalViewTime > 0) {
            val totalJson = VodExpandDateJson(
                vodExpandDateJson.duration, vodExpandDateJson.miniClassCourseId,
                vodExpandDateJson.recordVideoDetailId, recordVideoId, totalViewTime
            )
            // Returns null if no student is logged in, and then nothing is sent for this video.
            buildVodDotParam(totalJson)
        } else {
            TrackLog.w("SynoLorLogHelper", "视频 $recordVideoId 没有有效配对或总时长为零")
            null
        }
    }

    /**
     * 清理vod打点队列
     */
    fun clearVodDotQueue() {
        // Pending events are dropped without sending. vodDotProcessing is not touched, so a drain
        // already running still sends the list it has polled.
        synchronized(vodDotQueue) {
            vodDotQueue.clear()
        }
    }
}
