/*
 * Plays a course section's videos and records learning progress for each of its items. initParmas
 * fills contentList from the "data" extra, and initData builds the list adapter, shows progress
 * and duration totals, and loads item 0 when it is a video. A list click saves the previous
 * video's position, then plays a video, opens an H5 question page, or marks a PDF complete and
 * opens its viewer. Player events update playbackTime and mark completion, and syncProgress sends
 * this to the server, creating a progress record when an item has no progressId. currentPosition
 * is the shared index that ties clicks, player events and syncs to one item.
 */
package com.synolor.xinghuoxue.control.tab.learn.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.ft.sdk.FTAutoTrack
import com.ft.sdk.garble.utils.TrackLog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.liteav.demo.superplayer.SuperPlayerDef
import com.tencent.liteav.demo.superplayer.SuperPlayerModel
import com.tencent.liteav.demo.superplayer.model.ISuperPlayerListener
import com.tencent.liteav.demo.superplayer.model.entity.DynamicWaterConfig
import com.tencent.liteav.demo.superplayer.xh.XhSuperPlayerView
import com.tencent.rtmp.TXLiveConstants
import com.tencent.rtmp.TXVodPlayer
import com.synolor.common.basenew.activity.BaseDataBindingActivity
import com.synolor.common.biz.user.AccountManager
import com.synolor.common.network.bean.request.gf.OnlineCourseDetailReq
import com.synolor.common.network.bean.request.gf.UpdateProgressReq
import com.synolor.common.network.bean.response.gf.AddProgressResp
import com.synolor.common.network.bean.response.gf.CourseContentSecondChildResp
import com.synolor.common.network.bean.response.gf.FileUrlResp
import com.synolor.common.network.bean.response.gf.OnlineCourseDetailResp
import com.synolor.common.network.constant.RootUrls
import com.synolor.common.network.retrofit.BaseGfSubscriber
import com.synolor.common.network.retrofit.BaseSubscriber
import com.synolor.common.network.retrofit.KRetrofitGf
import com.synolor.common.sharedPreferences.commonh5.CommonH5Preferences
import com.synolor.common.sharedPreferences.login.LoginPreferences
import com.synolor.common.util.CommonUtils
import com.synolor.common.util.XToast
import com.synolor.framework.util.ViewUtil
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.common.aliyunlog.AliyunLogHelper
import com.synolor.xinghuoxue.control.chooseCourse.common.ChooseCourseCommonWebActivity
import com.synolor.xinghuoxue.control.tab.learn.adapter.OnlineCourseStudyAdapter
import com.synolor.xinghuoxue.control.tab.learn.viewModel.PdfViewModel
import com.synolor.xinghuoxue.databinding.ActivityOnlineCourseStudy2Binding
import org.json.JSONObject
import java.lang.reflect.Type

/**
 * 在线课程播放
 */
class OnlineCourseStudyActivity2 : BaseDataBindingActivity<ActivityOnlineCourseStudy2Binding>(), ISuperPlayerListener,
    XhSuperPlayerView.OnSuperPlayerViewCallback {
    /**
     * Picks the offline endpoints and URL parameters in loadFileUrl, addProgressRecord and
     * openH5Question, and is passed to the adapter.
     */
    private var isOffline: Boolean = false
    /**
     * Index into contentList of the item whose progress is saved and synced. Each list click
     * changes it, and it starts at 0, which matches the item initData auto-loads.
     */
    private var currentPosition = 0
    /**
     * These two values only go into the offline question-page URL, with the clicked index as the
     * third position.
     */
    private var firstPosition = 0
    private var secondPosition = 0
    private var adapter: OnlineCourseStudyAdapter? = null
    private var isFullScreen = false
    /**
     * Whole seconds played in the current video, truncated from the player's float. It becomes
     * learnedDuration in savePrevProgress and buildProgressRequest.
     */
    private var playbackTime = 0
    /**
     * Set when a video is prepared; in this class it is only written to the log.
     */
    private var totalDuration = 0f

    /**
     * Type codes compared as strings against each item's type; items of any other type do nothing
     * on click.
     */
    private val videoType = "3"
    private val questionType = "4"
    private val pdfType = "6" //pdf
    /**
     * "1" marks a completed item. Any other value, including null, counts as not completed.
     */
    private val completedStatus = "1"//完成
    private var dataJson = ""

    /**
     * Shared mutable list. Every change is followed by adapter?.setData(contentList) so the rows
     * show the new statuses and durations.
     */
    private var contentList: MutableList<CourseContentSecondChildResp> = arrayListOf()
    private var courseId = ""
    /**
     * Sent with courseId in addLastLearnRecord.
     */
    private var courseContentId = "" //添加最近一次学习需要
    private var courseTitle = ""
    private var contractProductId = ""
    private var courseEndTime = ""

    //离线的时候增加
    private var miniClassId = ""
    private var originMiniClassId = ""
    /**
     * Set when a question page opens and used as parentId by loadCourseContent after that page
     * returns.
     */
    private var selectedContentId = ""

    override fun getDataBindingLayoutId(): Int = R.layout.activity_online_course_study2

    override fun getStatisticTag(): String = "OnlineCourseStudyActivity2"

    /**
     * Sets up the view from values read in initParmas: title, status bar height, progress and
     * duration text, and the adapter. It then reports this content as the last one learned.
     */
    override fun initData() {
        AliyunLogHelper.initLog()

        val statusBarHeight = ViewUtil.getStatusBarHeight(this)
        mDataBinding.mStatusBarView.layoutParams.height = statusBarHeight
        mDataBinding.tvTltle.text = courseTitle
        updateProgressText()
        showCourseDuration()
        mDataBinding.mSuperPlayerView.hideXuanji() //不显示选集ui
        adapter = OnlineCourseStudyAdapter(this, isOffline, courseEndTime)
        mDataBinding.recyclerView.adapter = adapter
        adapter?.setData(contentList)
        addLastLearnRecord()

        // Only a video starts on its own. Questions and PDFs wait for a click, because they leave
        // this screen.
        if (contentList.size > 0) {
            val position = 0
            if (contentList[position].type == videoType) {
                loadFileUrl(position)
            }
        }
    }

    override fun initListener() {
        mDataBinding.mSuperPlayerView.setSuperPlayerListener(this)
        mDataBinding.mSuperPlayerView.setPlayerViewCallback(this)

        mDataBinding.mTitleView.getLeftImageView().setOnClickListener {
            FTAutoTrack.trackViewOnClick(it)
            finish()
        }

        adapter?.setOnItemClickListener(object : OnlineCourseStudyAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                val itemType = contentList[position].type
                //先保存上一次播放进度
                savePrevProgress()
                currentPosition = position
                if (itemType == videoType) {
                    loadFileUrl(position)
                } else if (itemType == questionType) {
                    openH5Question(position)
                } else if (itemType == pdfType) {
                    val itemData = contentList[position]
                    // The PDF counts as completed as soon as it opens. markContentCompleted does
                    // nothing for an item that is already complete.
                    markContentCompleted(position)

                    PdfPreviewHasAudioActivity.start(
                        this@OnlineCourseStudyActivity2,
                        itemData.name,
                        itemData.eventId,
                        itemData.courseId,
                        PdfViewModel.ONLINE_FILE_TYPE,
                        false
                    )
                }
            }
        })
    }

    /**
     * Reads the launch extras, with "" or 0 for any that are missing. A non-empty "data" extra is
     * parsed with Gson into the items added to contentList, and malformed JSON makes fromJson
     * throw.
     */
    override fun initParmas(savedInstanceState: Bundle?) {
        courseId = intent.getStringExtra("courseId") ?: ""
        courseContentId = intent.getStringExtra("courseContentId") ?: ""
        courseTitle = intent.getStringExtra("title") ?: ""
        dataJson = intent.getStringExtra("data") ?: ""
        contractProductId = intent.getStringExtra("contractProductId") ?: ""
        courseEndTime = intent.getStringExtra("courseEndTime") ?: ""

        miniClassId = intent.getStringExtra("miniClassId") ?: ""
        originMiniClassId = intent.getStringExtra("originMiniClassId") ?: ""
        firstPosition = intent.getIntExtra("firstPosition", 0)
        // The extra key is read with this exact spelling, so the launching code must use the same
        // key.
        secondPosition = intent.getIntExtra("secondPostion", 0)
        isOffline = intent.getBooleanExtra("isOffline", false)
        if (dataJson.length > 0) {

            val type: Type = object : TypeToken<List<CourseContentSecondChildResp>>() {}.type
            val modelList: List<CourseContentSecondChildResp> = Gson().fromJson(dataJson, type)
            contentList.addAll(modelList)
        }
    }

    /**
     * Fetches the play URL for the item at position and hands it to startPlayVideo. It returns at
     * once when the item has no eventId. The offline request also sends contractProductId. A null
     * response or a failure only shows a toast. Because position is captured, a late response
     * still plays the item it was requested for.
     */
    fun loadFileUrl(position: Int) {
        val itemData = contentList[position]
        if (itemData.eventId == null) {
            return
        }
        if (isOffline) {
            KRetrofitGf.subscriber(
                KRetrofitGf.getInstance().getGfXiaoHttpsService().getCourseApi()
                    .getResourcesFileUrlOffline(itemData.courseId, itemData.eventId, contractProductId),
                object : BaseSubscriber<FileUrlResp?>() {
                    override fun onSuccess(response: FileUrlResp?) {
                        if (response == null) {
                            XToast.show(this@OnlineCourseStudyActivity2, "视频播放url为空", null)
                            return
                        }
                        startPlayVideo(response, position)
                    }

                    override fun onFailed(errCode: Int, errTipsMsg: String, httpResponse: String?, hasShowToast: Boolean) {
                        XToast.show(this@OnlineCourseStudyActivity2, errTipsMsg, null)
                    }
                })
        } else {
            KRetrofitGf.subscriber(
                KRetrofitGf.getInstance().getGfXiaoHttpsService().getCourseApi()
                    .getResourcesFileUrl(itemData.courseId, itemData.eventId),
                object : BaseSubscriber<FileUrlResp?>() {
                    override fun onSuccess(response: FileUrlResp?) {
                        if (response == null) {
                            XToast.show(this@OnlineCourseStudyActivity2, "视频播放url为空", null)
                            return
                        }
                        startPlayVideo(response, position)
                    }

                    override fun onFailed(errCode: Int, errTipsMsg: String, httpResponse: String?, hasShowToast: Boolean) {
                        XToast.show(this@OnlineCourseStudyActivity2, errTipsMsg, null)
                    }
                })
        }
    }

    /**
     * Any result, whatever its codes, reloads the status of the item at currentPosition. This is
     * how a finished question page updates its row.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        loadCourseContent()
    }

    override fun onClickFloatCloseBtn() {
    }

    override fun onClickSmallReturnBtn() {
    }

    override fun onStartFloatWindowPlay() {
    }

    override fun onClickList() {
    }

    override fun onShowCacheListClick() {
    }

    /**
     * In full screen, back returns the player to window mode and portrait instead of closing the
     * screen.
     */
    override fun onBackPressed() {
        TrackLog.e("superVideo", "onBackPressed: $isFullScreen")
        if (isFullScreen) {
            //点击了播放器的全屏模式从全屏返会
            mDataBinding.mSuperPlayerView.switchPlayMode(SuperPlayerDef.PlayerMode.WINDOW)
            exitFullScreen()
        } else finish()
    }

    override fun onStartFullScreenPlay() {
        enterFullScreen()
    }

    override fun onStopFullScreenPlay() {
        exitFullScreen()
    }

    override fun onError(code: Int) {
    }

    override fun onLivePlayEvent(event: Int, param: Bundle?) {
    }

    /**
     * Handles on-demand player events. A decode failure is logged. Prepare seeks to the saved
     * position, progress updates playbackTime, and end marks the current item complete and syncs
     * it.
     */
    override fun onVodPlayEvent(player: TXVodPlayer?, event: Int, param: Bundle?) {
        if (event == TXLiveConstants.PLAY_ERR_HEVC_DECODE_FAIL) {
            // 处理HEVC解码失败
            TrackLog.e("PlayerError", "HEVC解码失败: ${param?.getString("EVT_MSG")}")
            AliyunLogHelper.addPlayLog("HEVC解码失败: ${param?.getString("EVT_MSG")}")
        } else if (event == TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED) {
            //视频时长
            totalDuration = player?.duration ?: 0f
            // Resumes where the learner stopped. For example, a learnedDuration of "125" seeks to
            // 125, and null or "" starts at 0. A non-numeric value makes toInt throw.
            val seekTime = if (contentList[currentPosition].learnedDuration.isNullOrEmpty()) {
                0
            } else {
                contentList[currentPosition].learnedDuration.toInt()
            }
            player?.seek(seekTime)
        } else if (event == TXLiveConstants.PLAY_EVT_PLAY_PROGRESS) {
            //视频已播放时长
            playbackTime = (player?.currentPlaybackTime ?: 0f).toInt()
        } else if (event == TXLiveConstants.PLAY_EVT_PLAY_END) {
            //视频播放结束
            TrackLog.e("superVideo", "onVodPlayEvent 视频播放结束: ")

            // Reset so that the next save does not carry the finished video's end position.
            playbackTime = 0
            mDataBinding.mSuperPlayerView.onPause()
            // Only the item at currentPosition changes. Its status is set to "1" locally before
            // the sync below.
            contentList.forEachIndexed { index, item ->
                if (index == currentPosition) {
                    item.completeStatus = completedStatus
                    updateProgressText()
                    adapter?.setData(contentList)
                }
            }

            // isTag = true sends the item as completed with learnedDuration "0".
            syncProgress(true)
        }
    }

    //保存之前进度
    fun savePrevProgress() {
        val type = contentList[currentPosition].type
        if (type == videoType) {
            contentList.forEachIndexed { index, item ->
                if (index == currentPosition) {
                    item.learnedDuration = playbackTime.toString()
                }
            }
            adapter?.setData(contentList)
            syncProgress(false)
        }
    }

    /**
     * Keeps the screen on and sets FLAG_SECURE, which makes the platform block screenshots and
     * screen recording of this window while it is in front.
     */
    override fun onResume() {
        super.onResume()
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
    }

    /**
     * Clears both window flags, pauses playback and syncs the current item's position whenever the
     * screen leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        mDataBinding.mSuperPlayerView.onPause()
        TrackLog.e("pdf", "onPause: ")
        syncProgress(false)
    }

    /**
     * Releases the player. It resets the player only when it is not in floating mode.
     */
    override fun onDestroy() {
        super.onDestroy()
        mDataBinding.mSuperPlayerView.release()
        if (mDataBinding.mSuperPlayerView.playerMode != SuperPlayerDef.PlayerMode.FLOAT) {
            mDataBinding.mSuperPlayerView.resetPlayer()
        }
    }

    override fun onLiveNetStatus(status: Bundle?) {
    }

    override fun onVodNetStatus(player: TXVodPlayer?, status: Bundle?) {
    }

    override fun onPlaying() {
    }

    override fun onPlayPause() {
    }

    override fun onPlayEnd() {
    }

    override fun onSeekTo(position: Long) {
    }

    /**
     * Goes through onBackPressed, so a finish request while in full screen first leaves full
     * screen.
     */
    override fun onFinishPage() {
        onBackPressed()
    }

    /**
     * Asks for the detail list whose parentId is selectedContentId and copies the status of the
     * first returned entry onto the item at currentPosition. A null or empty list, or a null
     * status, leaves everything as it was. Failures are ignored.
     */
    private fun loadCourseContent() {
        TrackLog.e("pdf", "loadCourseContent: ")
        val para = OnlineCourseDetailReq()
        para.courseId = courseId
        para.parentId = selectedContentId
        KRetrofitGf.subscriberGf(
            KRetrofitGf.getInstance().gfXiaoHttpsService.courseApi.getOnlineCourseDetail(para),
            object : BaseGfSubscriber<List<OnlineCourseDetailResp>>() {
                override fun onNewSuccess(data: List<OnlineCourseDetailResp>?) {
                    TrackLog.e("pdf", "loadCourseContent onNewSuccess: ${Gson().toJson(data)}")

                    if (data != null && data.isNotEmpty() && data[0].completeStatus != null) {
                        contentList.forEachIndexed { index, item ->
                            if (index == currentPosition) {
                                item.completeStatus = data[0].completeStatus
                            }
                        }
                        adapter?.setData(contentList)
                        updateProgressText()
                    }
                }

                override fun onNewFailed(
                    errCode: Int,
                    msg: String,
                    data: List<OnlineCourseDetailResp>?,
                    hasShowToast: Boolean
                ) {
                }
            }
        )
    }

    //同步进度api
    private fun syncProgress(isTag: Boolean) {
        // Nothing is synced when contentList has no item at currentPosition.
        val itemData = contentList.getOrNull(currentPosition) ?: return
        // Question and PDF items are never synced here. markContentCompleted handles PDFs.
        if (itemData.type == videoType) {
            // With no server record yet, a record is created; otherwise the existing record is
            // updated.
            if (itemData.progressId == null) {
                addProgressRecord(itemData, isTag)
            } else {
                updateVideoProgress(itemData, isTag)
            }
        }
    }

    //pdf打开即标记为完成
    private fun markContentCompleted(position: Int) {
        val itemData = contentList[position]

        // The literal "1" is the same value as completedStatus.
        if (itemData.completeStatus == "1") {
            return
        }
        val para = UpdateProgressReq()
        para.courseContentId = itemData.courseContentId
        para.completeStatus = completedStatus
        if (itemData.progressId == null) {
            KRetrofitGf.subscriberGf(
                KRetrofitGf.getInstance().gfXiaoHttpsService.courseApi.requestAddProgress(para),
                object : BaseGfSubscriber<AddProgressResp>() {
                    override fun onNewSuccess(data: AddProgressResp?) {
                        contentList.forEachIndexed { index, item ->
                            if (index == position) {
                                item.completeStatus = completedStatus
                                updateProgressText()
                                adapter?.setData(contentList)
                            }
                        }
                    }

                    override fun onNewFailed(errCode: Int, msg: String, data: AddProgressResp?, hasShowToast: Boolean) {
                    }
                }
            )
        } else {
            para.progressId = itemData.progressId
            KRetrofitGf.subscriberGf(
                KRetrofitGf.getInstance().gfXiaoHttpsService.courseApi.requestUpdateProgress(para),
                object : BaseGfSubscriber<Boolean>() {
                    override fun onNewSuccess(data: Boolean?) {
                        contentList.forEachIndexed { index, item ->
                            if (index == position) {
                                item.completeStatus = completedStatus
                                updateProgressText()
                                adapter?.setData(contentList)
                            }
                        }
                    }

                    override fun onNewFailed(errCode: Int, msg: String, data: Boolean?, hasShowToast: Boolean) {
                    }
                }
            )
        }
    }

    /**
     * Sends the item's position and status to the existing record given by progressId. Both
     * success and failure are ignored, so a failed update is not retried until the next sync.
     */
    private fun updateVideoProgress(itemData: CourseContentSecondChildResp, isTag: Boolean) {
        val para = buildProgressRequest(itemData, isTag)
        para.progressId = itemData.progressId
        TrackLog.e("pdf", "updateVideoProgress paras: ${Gson().toJson(para)}")
        TrackLog.e("pdf", "updateVideoProgress mAllDuration: $totalDuration")

        KRetrofitGf.subscriberGf(
            KRetrofitGf.getInstance().gfXiaoHttpsService.courseApi.requestUpdateProgress(para),
            object : BaseGfSubscriber<Boolean>() {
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
        )
    }

    /**
     * Creates the item's first progress record. Offline mode also sends miniClassId and the
     * logged-in studentId.
     */
    private fun addProgressRecord(itemData: CourseContentSecondChildResp, isTag: Boolean) {
        val para = buildProgressRequest(itemData, isTag)
        if (isOffline) {
            para.miniClassId = miniClassId
            para.studentId = AccountManager.getInstance().loginStudentId
        }
        KRetrofitGf.subscriberGf(
            KRetrofitGf.getInstance().gfXiaoHttpsService.courseApi.requestAddProgress(para),
            object : BaseGfSubscriber<AddProgressResp>() {
                override fun onNewSuccess(data: AddProgressResp?) {
                    // A returned progressId is stored so that later syncs take the update path. A
                    // null response or a null id leaves the items unchanged.
                    if (data != null && data.progressId != null) {
                        contentList.forEach {
                            it.progressId = data.progressId
                        }
                    }
                }

                override fun onNewFailed(
                    errCode: Int,
                    msg: String,
                    data: AddProgressResp?,
                    hasShowToast: Boolean
                ) {
                }
            }
        )
    }


    /**
     * Builds the progress request. With isTag, it always sends completion with learnedDuration
     * "0". Otherwise it sends playbackTime and keeps the item's current status. For example,
     * playbackTime 90 on an item with a null status gives learnedDuration "90" and status "0". The
     * caller adds progressId or the offline fields.
     */
    private fun buildProgressRequest(itemData: CourseContentSecondChildResp, isTag: Boolean): UpdateProgressReq {
        var status = "0"
        if (itemData.completeStatus != null && itemData.completeStatus == completedStatus) {
            status = completedStatus
        }
        val para = UpdateProgressReq()
        if (isTag) {
            //看完之后就是完成的
            para.courseContentId = itemData.courseContentId
            para.learnedDuration = "0"
            para.completeStatus = completedStatus
        } else {
            para.courseContentId = itemData.courseContentId
            para.learnedDuration = playbackTime.toString()
            para.completeStatus = status
        }
        return para
    }

    /**
     * Shows the truncated percentage of completed items. For example, 3 of 8 gives 3/8*100 = 37.5,
     * shown as 37%. An empty list gives 0.0/0.0 = NaN, which toInt() turns into 0.
     */
    private fun updateProgressText() {
        var completeCount = 0
        contentList.forEach { item ->
            if (item.completeStatus != null && item.completeStatus == completedStatus) {
                completeCount++
            }
        }
        val progress: Int = (completeCount.toDouble() / contentList.size.toDouble() * 100).toInt()
        mDataBinding.tvProgress.text = "学习进度：$progress%"
    }

    /**
     * Adds up each item's videoDuration, treated as seconds, and formats it. For example, 3725
     * gives m = 62, hour 1, minutes 2, seconds 5, which reads "1小时2分钟5秒". Hours wrap at 24 through
     * % 24, and a zero hour is left out. A non-numeric duration makes toInt throw.
     */
    private fun showCourseDuration() {
        mDataBinding.tvDesc.text = "0个内容 | 时长:0"
        var total = 0
        contentList.forEach { item ->
            if (item.videoDuration != null) {
                total += item.videoDuration.toInt()
            }
        }
        val m = total / 60
        val hour = m / 60 % 24
        val minutes = m % 60
        val seconds = total % 60
        var time = "${hour}小时${minutes}分钟${seconds}秒"
        if (hour == 0) {
            time = "${minutes}分钟${seconds}秒"
        }
        mDataBinding.tvDesc.text = "课节信息：${contentList.size}个内容 | 时长: $time"
    }

    /**
     * Reports courseId and courseContentId as the latest learning point, through
     * addRetrofitSubscriber. The result is ignored.
     */
    private fun addLastLearnRecord() {
        addRetrofitSubscriber(
            KRetrofitGf.subscriberGf(
                KRetrofitGf.getInstance().gfXiaoHttpsService.courseApi.requestAddLastLearn(
                    courseId,
                    courseContentId
                ), object : BaseGfSubscriber<Boolean>() {
                    override fun onNewSuccess(data: Boolean?) {
                    }

                    override fun onNewFailed(errCode: Int, msg: String, data: Boolean?, hasShowToast: Boolean) {
                    }
                })
        )
    }

    /**
     * Rotates to landscape and hides the bars. isFullScreen is what onBackPressed checks to decide
     * between leaving full screen and finishing.
     */
    private fun enterFullScreen() {
        mDataBinding.mSuperPlayerView.rotateScreenOrientation(SuperPlayerDef.Orientation.LANDSCAPE)
        mDataBinding.mStatusBarView.visibility = View.GONE
        mDataBinding.mTitleView.visibility = View.GONE
        isFullScreen = true
    }

    private fun exitFullScreen() {
        mDataBinding.mSuperPlayerView.rotateScreenOrientation(SuperPlayerDef.Orientation.PORTRAIT)
        mDataBinding.mStatusBarView.visibility = View.VISIBLE
        mDataBinding.mTitleView.visibility = View.VISIBLE
        isFullScreen = false
    }

    /**
     * Opens the H5 question page only for an item with child content; otherwise it shows a toast.
     * It sets selectedContentId so that the reload in onActivityResult queries this item. The
     * offline URL carries class, student, contract and the three position values, and the online
     * URL carries courseId and the item as parentId.
     */
    private fun openH5Question(position: Int) {
        val itemData = contentList[position]
        if (itemData.childrenList != null && itemData.childrenList.size > 0) {
            val token = AccountManager.getInstance().loginToken
            val accessToken = LoginPreferences.getGfToken(this)
            val paramToken = "xfw:$token"
            selectedContentId = itemData.courseContentId
            val h5Url = if (isOffline) {
                RootUrls.getXiaoKetangH5RootUrl() + "pages/Question/index?teachingssotoken=" + paramToken + "&accessToken=" + accessToken + "&h5Token=" + CommonH5Preferences.getH5Token() + "&isOffline=10&originMiniClassId=" + originMiniClassId + "&miniClassId=" + miniClassId + "&studentId=" + AccountManager.getInstance().loginStudentId + "&contractProductId=" + contractProductId + "&firsrtPosition=" + firstPosition + "&secondPosition=" + secondPosition + "&thirdPosition=" + position
            } else {
                RootUrls.getXiaoKetangH5RootUrl() + "pages/Question/index?teachingssotoken=" + paramToken + "&accessToken=" + accessToken + "&isOffline=20&courseId=" + itemData.courseId + "&parentId=" + itemData.courseContentId
            }
            ChooseCourseCommonWebActivity.startWithUrlNew(this, h5Url, false, 3525)
        } else {
            XToast.show(this, "暂无相关资源", null)
        }
    }


    /**
     * Builds the moving watermark from the login phone. It keeps the characters before index 3 and
     * from index 7 on, with "****" between them. For example, "abcdefghijk" becomes "abc****hijk".
     */
    private fun buildWaterConfig(): DynamicWaterConfig {
        val phone: String = AccountManager.getInstance().loginPhone
        val starPre = phone.substring(0, 3)
        val endPre = phone.substring(7)
        val markText = "$starPre****$endPre"
        return DynamicWaterConfig(
            markText,
            16 * 2,
            Color.parseColor("#33000000")
        )
    }

    /**
     * Decrypts response.encryption with CommonUtils.decrypt, parses the result as JSON and reads
     * data.url. A missing "data" or "url" key makes JSONObject throw. It then plays that URL with
     * the item's name as the title and the phone watermark.
     */
    fun startPlayVideo(response: FileUrlResp, position: Int) {
        val paramsDecode = CommonUtils.decrypt(response.encryption)
        val decodeJsonObject = JSONObject(paramsDecode)
        val dataObject = decodeJsonObject.getJSONObject("data")
        val fileUrl = dataObject.getString("url")
        val itemData = contentList[position]

        val model = SuperPlayerModel()
        model.url = fileUrl
        model.title = itemData.name
        model.dynamicWaterConfig = buildWaterConfig()
        mDataBinding.mSuperPlayerView.playWithModelNeedLicence(model)
    }

}
