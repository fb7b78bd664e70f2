/*
 * Plays a list of video episodes whose source is chosen by the "videoType" extra: study material,
 * class material, or course materials fetched per lecture (replay, after-class explanation,
 * preview, extra text, extra class). The launch helpers pack extras into an Intent, and initData
 * reads them. initializeViews then starts a load that ends in
 * VideoPlayViewModel.superPlayerModelLiveData, whose observer fills playerModelList, picks
 * currentIndex, starts mSuperPlayerView and builds the right-hand episode list. Player callbacks
 * update progress, completion, selection and play-log dots on those shared models, and onStop
 * saves progress under recordKey. Fullscreen swaps precomputed ConstraintSets on the root and on
 * the player container.
 */
package com.synolor.xinghuoxue.video

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.esotericsoftware.spine.android.SpineController
import com.esotericsoftware.spine.android.callbacks.SpineControllerCallback
import com.ft.sdk.garble.utils.TrackLog
import com.tencent.liteav.demo.superplayer.SuperPlayerDef
import com.tencent.liteav.demo.superplayer.SuperPlayerModel
import com.tencent.liteav.demo.superplayer.model.ISuperPlayerListener
import com.tencent.liteav.demo.superplayer.xh.XhSuperPlayerView
import com.tencent.rtmp.TXLiveConstants
import com.tencent.rtmp.TXVodPlayer
import com.synolor.common.base.view.fragment.BaseDialogFragment
import com.synolor.common.basenew.activity.CommonDataBindingActivity
import com.synolor.common.basenew.adapter.CommomRvBindingAdapter
import com.synolor.common.network.bean.gf.AddCollectionReq
import com.synolor.common.network.bean.gf.AddOrUpdateParmas
import com.synolor.common.network.bean.gf.InformationDetailReq
import com.synolor.common.network.bean.gf.ResultType
import com.synolor.common.network.bean.response.gf.OfflineCourseMaterialsResp
import com.synolor.common.sharedPreferences.login.LoginPreferences
import com.synolor.common.util.Md5Util
import com.synolor.framework.BaseApplication
import com.synolor.framework.util.ViewUtil
import com.synolor.framework.widget.OnSingleClickListener
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.common.aliyunlog.AliyunLogHelper
import com.synolor.xinghuoxue.common.log.SynoLorLogHelper
import com.synolor.xinghuoxue.control.english.viewModel.LmViewModel
import com.synolor.xinghuoxue.control.tab.learn.adapter.BottomCourseMaterialAdapter
import com.synolor.xinghuoxue.control.tab.learn.constants.VideoPlayEnum
import com.synolor.xinghuoxue.databinding.ActivityXhSuperPlayerBinding
import com.synolor.xinghuoxue.databinding.ItemXhVideoPlayListBinding
import com.synolor.xinghuoxue.dialog.NormalMsgDialog
import com.synolor.xinghuoxue.viewModel.MaterialViewModel
import com.synolor.xinghuoxue.viewModel.VideoPlayViewModel

/**
 * Receives playback events through ISuperPlayerListener and view actions (fullscreen, episode
 * list) through OnSuperPlayerViewCallback; both are attached to mSuperPlayerView in
 * setViewListeners.
 */
class SuperPlayerXhActivity : CommonDataBindingActivity<ActivityXhSuperPlayerBinding>(),
    ISuperPlayerListener, XhSuperPlayerView.OnSuperPlayerViewCallback {

    companion object {

        /**
         * Request code used by all three launch helpers when the caller is an Activity; the result
         * carries the "position" extra written in finish().
         */
        const val START_VIDEO_PLAY_PAGE = 100

        /**
         * Launches the screen for the course-material types. An empty currentSelectResourceId
         * makes the list observer fall back to the model flagged isSelected. From an Activity it
         * starts for a result with START_VIDEO_PLAY_PAGE; from any other Context it uses a plain
         * start, so no result comes back.
         */
        @JvmStatic
        fun startCourseMaterialVideo(
            context: Context,
            miniClassCourseId: String,
            contractProductId: String,
            videoType: String,
            currentSelectResourceId: String = ""
        ) {
            val intent = Intent(context, SuperPlayerXhActivity::class.java)
            // These keys must match the strings read in initData and initializeViews; every read
            // there falls back to "", so a mismatched key silently gives an empty id instead of
            // failing.
            intent.putExtra("miniClassCourseId", miniClassCourseId)
            intent.putExtra("contractProductId", contractProductId)
            intent.putExtra("videoType", videoType)
            intent.putExtra("currentSelectResourceId", currentSelectResourceId)
            if (context is Activity) {
                context.startActivityForResult(intent, START_VIDEO_PLAY_PAGE)
            } else {
                context.startActivity(intent)
            }
        }

        /**
         * Launches the study-material mode. informationId feeds recordKey, the detail and
         * collection requests and learn-number reporting; informationName is read only in
         * initializeViews, as the title.
         */
        @JvmStatic
        fun startStudyMaterialVideo(
            context: Context,
            videoType: String,
            informationId: String,
            informationName: String
        ) {
            val intent = Intent(context, SuperPlayerXhActivity::class.java)
            intent.putExtra("videoType", videoType)
            intent.putExtra("informationId", informationId)
            intent.putExtra("informationName", informationName)
            if (context is Activity) {
                context.startActivityForResult(intent, START_VIDEO_PLAY_PAGE)
            } else {
                context.startActivity(intent)
            }
        }

        /**
         * Launches the class-material mode. miniClassId and textbookGlobalResourceId are read only
         * in the CLASS_MATERIAL branch of initializeViews, not in initData.
         */
        @JvmStatic
        fun startClassMaterialVideo(
            context: Context,
            videoType: String,
            textbookGlobalResourceId: String,
            miniClassId: String
        ) {
            val intent = Intent(context, SuperPlayerXhActivity::class.java)
            intent.putExtra("videoType", videoType)
            intent.putExtra("textbookGlobalResourceId", textbookGlobalResourceId)
            intent.putExtra("miniClassId", miniClassId)
            if (context is Activity) {
                context.startActivityForResult(intent, START_VIDEO_PLAY_PAGE)
            } else {
                context.startActivity(intent)
            }
        }
    }

    /**
     * Created once in onClickList and holding the same playerModelList instance; kept so
     * onVodPlayEvent and onError can move its play number, and dismissed when fullscreen ends.
     */
    private var episodePopup: VideoEpisodePopup? = null


    /**
     * Root-layout sets captured by initConstraintSets from the inflated layout; the fullscreen
     * callbacks apply them, so they must be initialised before either callback fires or lateinit
     * access throws.
     */
    private lateinit var normalConstraintSet: ConstraintSet
    private lateinit var fullscreenConstraintSet: ConstraintSet

    // mSuperPlayerViewLayout 内部的约束集
    private lateinit var playerViewNormalConstraintSet: ConstraintSet
    private lateinit var playerViewFullscreenConstraintSet: ConstraintSet

    // 全屏标志
    private var fullScreenFlag = false

    // region 播放日志
    private var playCount = 0
    private var playStartTime: Long = 0
    /**
     * Marks an open play stretch for the log dots: onPlaying sends a start dot (type 1) only when
     * this is false, onPlayPause and onSeekTo send a stop dot (type 2) only when it is true, and
     * onPlayEnd sends a stop dot whatever its value.
     */
    private var playing = false
    // endregion 播放日志

    // 当前播放的分集下标
    private var currentIndex = 0

    // 负责回调
    private var resultPosition = 0

    /**
     * Fraction of the duration at which an episode becomes complete during progress events; e.g.
     * 480 s played of 600 s gives 0.8, which is >= 0.8, so isComplete turns true.
     */
    private var completeRatio = 0.8

    /**
     * 10dp converted to pixels once, through the application context, at construction; used as the
     * bottom gap under each episode row.
     */
    private val marginPx =
        ViewUtil.dp2px(BaseApplication.getApplication(), 10f)

    // 收藏id
    private var collectionId = ""

    // 资料ID
    private var informationId = ""

    /**
     * The three view models are built directly on first use, not obtained from a
     * ViewModelProvider, so each Activity instance owns its own copies.
     */
    private val videoPlayViewModel by lazy { VideoPlayViewModel() }

    private val materialViewModel by lazy { MaterialViewModel() }

    private val lmViewModel by lazy { LmViewModel() }

    // 分集到期的资源id列表
    private var archivedVideoIds: Set<String> = emptySet()

    /**
     * Main-looper handler used only for the delayed auto-next after error 20001; every new
     * playback start and onDestroy clear it, so a pending jump cannot fire over a fresh episode.
     */
    private val handler = Handler(Looper.getMainLooper())

    // 当前播放的视频类型
    private var videoType = ""
    /**
     * Ids sent with course-material requests and mixed into recordKey; miniClassId and
     * textbookGlobalResourceId are set only in the CLASS_MATERIAL branch.
     */
    private var contractProductId = ""
    private var miniClassId = ""
    private var textbookGlobalResourceId = ""

    // 当前传进来的教材id
    private var miniClassCourseId = ""

    /**
     * One list shared by the player, the right-hand adapter and episodePopup. The observer clears
     * and refills it in place instead of reassigning it, because the popup is built once and keeps
     * this same instance.
     */
    private var playerModelList: MutableList<SuperPlayerModel> = mutableListOf()
    /**
     * When non-empty, this resource id decides the starting episode instead of the models'
     * isSelected flags.
     */
    private var currentSelectResourceId = ""

    /**
     * MD5 of the student id, the source ids and a type suffix; it names the saved progress passed
     * to the load calls and to saveVideoProgress in onStop. It stays "" until a loading branch
     * assigns it.
     */
    private var recordKey = ""


    // 执行学习数
    private fun reportLearnNum(informationNumId: String) {
        // Only STUDY_MATERIAL reports the learn number; for every other type this call does
        // nothing. Both the list observer and playEpisode call it after starting playback.
        if (videoType == VideoPlayEnum.STUDY_MATERIAL.type) {
            lmViewModel.addOrUpdateCurrentLearnNum(AddOrUpdateParmas(informationId, informationNumId))
        }
    }

    /**
     * Study material shows the collect button and keeps the Spine view INVISIBLE, so it still
     * takes space; other types hide the collect button with GONE and show the animation. It runs
     * at start-up and again after fullscreen ends, once the normal ConstraintSet has been
     * reapplied.
     */
    private fun updateCollectAndSpineVisibility() {
        val isStudyMaterial = videoType == VideoPlayEnum.STUDY_MATERIAL.type
        if (isStudyMaterial) {
            mDataBinding.collectLayout.root.visibility = View.VISIBLE
            mDataBinding.spineView.visibility = View.INVISIBLE
        } else {
            mDataBinding.collectLayout.root.visibility = View.GONE
            mDataBinding.spineView.visibility = View.VISIBLE
        }
    }

    /**
     * The reply arrives in minformationDetailLiveData, which sets collectionId;
     * observeDetailLiveData is registered before this call in initializeViews, so the first reply
     * is not missed.
     */
    private fun loadInformationDetail() {
        lmViewModel.getInformationDetail(
            InformationDetailReq(
                informationId = informationId
            )
        )
    }

    /**
     * In fullscreen, back only asks the player to switch to WINDOW; restoring the layout is left
     * to onStopFullScreenPlay. Outside fullscreen, back goes through finish(), so the result extra
     * is still set.
     */
    override fun onBackPressed() {
        TrackLog.e("superVideo", "onBackPressed: $fullScreenFlag")
        if (fullScreenFlag) {
            // 如果当前是全屏，则切换为窗口模式
            mDataBinding.mSuperPlayerView.switchPlayMode(SuperPlayerDef.PlayerMode.WINDOW)
        } else {
            // 如果是非全屏，则退出当前页面
            finish()
        }
    }

    override fun getStatisticTag(): String {
        return "SuperPlayerXhActivity"
    }

    override fun getDataBindingLayoutId(): Int {
        return R.layout.activity_xh_super_player
    }

    /**
     * Window-style switches read by CommonDataBindingActivity: system UI handling, content under
     * the status bar, cutout use and full-screen window, all enabled.
     */
    override fun isUseSystemUI(): Boolean {
        return true
    }

    override fun isContentFillStatusbar(): Boolean {
        return true
    }

    override fun isCutoutEnable(): Boolean {
        return true
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun hasFragment(): Boolean {
        return false
    }

    /**
     * Fills the launch fields with "" fallbacks. initializeViews branches on videoType, so this
     * must run before it.
     */
    override fun initData(savedInstanceState: Bundle?) {
        // 初始化日志
        AliyunLogHelper.initLog()

        miniClassCourseId = intent.getStringExtra("miniClassCourseId") ?: ""
        contractProductId = intent.getStringExtra("contractProductId") ?: ""
        videoType = intent.getStringExtra("videoType") ?: ""
        currentSelectResourceId = intent.getStringExtra("currentSelectResourceId") ?: ""
        informationId = intent.getStringExtra("informationId") ?: ""
    }

    /**
     * Clears queued log dots, starts the Spine idle animation, snapshots the ConstraintSets and
     * registers the list observers. It then shows the loading state and starts the load that
     * matches videoType. Every path that finds data ends in superPlayerModelLiveData.
     */
    override fun initializeViews() {
        // Empties the VOD dot queue before this screen adds any dots of its own.
        SynoLorLogHelper.clearVodDotQueue()
        mDataBinding.spineView.setController(
            SpineController(object : SpineControllerCallback {
                // When the controller reports skeleton data, the animation names are logged, all
                // old tracks and listeners are cleared, and "idle" is set looping on track 0; with
                // null data nothing is started.
                override fun execute(controller: SpineController?) {
                    val skeletonDate = controller?.skeletonDate
                    if (skeletonDate != null) {
                        // ✅ 获取所有可用动画名称
                        for (animation in skeletonDate.animations) {
                            TrackLog.e("Available animation", "Available animation: ${animation.name}")
                        }

                        // ✅ 清除所有旧动画轨道 + 监听器
                        mDataBinding.spineView.controller?.animationState?.clearTracks()
                        mDataBinding.spineView.controller?.animationState?.clearListeners()


                        // ✅ 设置循环动画 idle
                        mDataBinding.spineView.controller?.animationState?.setAnimation(0, "idle", true)
                    }
                }
            })
        )
        // ✅ Android 8.0 上禁用硬件加速
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            // Applies only on API 26 exactly (== O, not O_MR1); the Spine view is drawn with a
            // software layer there.
            mDataBinding.spineView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        }

        // ✅ 加载纹理贴图（atlas）和 Spine 动画数据（json）
        mDataBinding.spineView.loadFromAsset("spine/jiaopianji.atlas", "spine/jiaopianji.json")
        // Visibility is set before initConstraintSets because cloning snapshots the current state
        // of the views.
        updateCollectAndSpineVisibility()
        initConstraintSets()

        // Each emission first shows the player layout. A non-empty list is copied in, a start
        // index is chosen, playback starts and the side list is rebuilt; a null or empty list
        // shows the empty view instead.
        videoPlayViewModel.superPlayerModelLiveData.observe(this, Observer {
            showPlayerView()
            if (!it.first.isNullOrEmpty()) {
                playerModelList.clear()
                playerModelList.addAll(it.first!!)
                //初始化video播放列表
                currentIndex = if (currentSelectResourceId.isEmpty()) {
                    // With no requested id the start is the first model with isSelected; otherwise
                    // it is the first whose resourceId matches. E.g. requested "b" in [a, b, c]
                    // gives 1.
                    playerModelList.indexOfFirst { model -> model.isSelected }
                } else {
                    playerModelList.indexOfFirst { model -> model.resourceId == currentSelectResourceId }
                }
                // No match (-1) falls back to the first episode, so a stale requested id still
                // plays something.
                if (currentIndex == -1) {
                    currentIndex = 0
                }
                // An archived starting episode shows the notice and returns before the player,
                // adapter and learn report are set up, leaving the player layout visible but not
                // started.
                if (archivedVideoIds.contains(playerModelList[currentIndex].resourceId)) {
                    val dialogFragment: BaseDialogFragment = NormalMsgDialog.Builder()
                        .setTitle("提示")
                        .setContent("当前视频已超过一年，无法观看")
                        .setSingle(true)
                        .setSingleBackground(R.mipmap.icon_purple_mid_btn_bg)
                        .setSingleBtnText("我知道了")
                        .setSingleTextColor(R.color.white)
                        .setSingleBtnClickListener {
                        }
                        .build()
                    dialogFragment.show(supportFragmentManager, "normalMsgDialog")
                    return@Observer
                }


                // Cancels a pending auto-next from onError so it cannot skip the list that is
                // starting now.
                handler.removeCallbacksAndMessages(null)
                // The flag is true for every type except REPLAY; currentIndex picks the model that
                // plays first.
                mDataBinding.mSuperPlayerView.playWithModelListNeedLicence(
                    playerModelList,
                    videoType != VideoPlayEnum.REPLAY.type,
                    currentIndex
                )
                // 执行学习 上报题资料 当前学习的num_id
                val informationNumId = playerModelList[currentIndex].resourceId
                reportLearnNum(informationNumId)
                //初始化右边列表
                if (mDataBinding.rightRecyclerView.layoutManager == null) {
                    mDataBinding.rightRecyclerView.layoutManager =
                        androidx.recyclerview.widget.LinearLayoutManager(this@SuperPlayerXhActivity)
                }
                // Added only once; adding it on every emission would stack the bottom gaps.
                if (mDataBinding.rightRecyclerView.itemDecorationCount == 0) {
                    // 分集之间留出间距
                    mDataBinding.rightRecyclerView.addItemDecoration(
                        object : RecyclerView.ItemDecoration() {
                            override fun getItemOffsets(
                                outRect: Rect,
                                view: View,
                                parent: RecyclerView,
                                state: RecyclerView.State
                            ) {
                                // Every row, including the last, gets marginPx below it.
                                outRect.bottom = marginPx
                            }
                        }
                    )
                }
                // A new adapter is built on each emission over the shared list; a row click goes
                // to playEpisode with that row's position.
                val adapter: CommomRvBindingAdapter<SuperPlayerModel, ItemXhVideoPlayListBinding> =
                    XhVideoPlayListAdapter(this@SuperPlayerXhActivity, playerModelList)
                adapter.setOnItemClickListener(object : CommomRvBindingAdapter.OnItemClickListener {
                    override fun onItemClick(view: View, position: Int) = playEpisode(position)
                })
                mDataBinding.rightRecyclerView.adapter = adapter

            } else {
                showEmptyView()
            }

        })
        // Replaced as a whole set. The starting episode is checked against whatever set has
        // arrived when the list observer runs, so an archived start is blocked only if this
        // emission came first.
        videoPlayViewModel.archivedVideoIdsLiveData.observe(this, Observer {
            archivedVideoIds = it
        })


        // Loading state: both the player layout and the empty layout are hidden until a LiveData
        // result picks one.
        showLoadingView()

        if (videoType == VideoPlayEnum.STUDY_MATERIAL.type) {
            mDataBinding.textTitle.text = intent.getStringExtra("informationName") ?: ""
            mDataBinding.mSuperPlayerView.fullScreenPlayerXh.isShowSwitchTeacher(false)
            mDataBinding.mSuperPlayerView.windowPlayerXh.isShowSwitchTeacher(false)
            mDataBinding.textClassType.visibility = View.GONE
            // Registered before loadInformationDetail below, so the detail reply reaches the
            // collection state.
            observeDetailLiveData()
            // Key format is "studentId-informationId-studymaterial" before hashing, so progress is
            // kept per student and per information item.
            recordKey = Md5Util.toMD5String(
                LoginPreferences.getLoginStudent(this).id + "-" + informationId + "-studymaterial"
            )
            showLoadingView()
            // Loads the episode list for this information item; the result comes back through
            // superPlayerModelLiveData.
            videoPlayViewModel.loadInformationNumList(recordKey, informationId)
            loadInformationDetail()

        } else if (videoType == VideoPlayEnum.CLASS_MATERIAL.type) {
            // Class-material ids are read here and not in initData.
            miniClassId = intent.getStringExtra("miniClassId") ?: ""
            textbookGlobalResourceId = intent.getStringExtra("textbookGlobalResourceId") ?: ""
            mDataBinding.mSuperPlayerView.fullScreenPlayerXh.isShowSwitchTeacher(false)
            mDataBinding.mSuperPlayerView.windowPlayerXh.isShowSwitchTeacher(false)
            mDataBinding.textClassType.visibility = View.GONE
            // Hashes "studentId-miniClassId-textbookGlobalResourceId-studymaterial"; the suffix is
            // shared with the study-material key, and the extra ids keep the two apart.
            recordKey = Md5Util.toMD5String(
                LoginPreferences.getLoginStudent(this).id + "-" + miniClassId + "-" + textbookGlobalResourceId + "-studymaterial"
            )
            showLoadingView()
            // Result arrives through superPlayerModelLiveData, like the other modes.
            videoPlayViewModel.loadClassVideoUrl(recordKey, textbookGlobalResourceId)
        } else {
            // 监听教材数据
            materialViewModel.offlineCourseMaterialsListLiveData.observe(
                this,
                Observer { pair ->
                    if (pair.first != null) {
                        // An empty list shows the empty view. A null list with a message shows a
                        // toast; a null list with an empty message changes nothing, leaving the
                        // loading state on screen.
                        if (pair.first?.isEmpty() == true) {
                            showEmptyView()
                            return@Observer
                        }

                        // Bottom horizontal strip of lectures; a click plays the lecture at
                        // indexOf of the clicked item, which is the first equal element.
                        mDataBinding.bottomRecyclerView.layoutManager =
                            LinearLayoutManager(this@SuperPlayerXhActivity, LinearLayoutManager.HORIZONTAL, false)
                        val adapter = BottomCourseMaterialAdapter(this@SuperPlayerXhActivity, pair.first!!)
                        adapter.setOnItemClickListener(object : BottomCourseMaterialAdapter.OnItemClickListener {
                            override fun onItemClick(courseMaterialsResp: OfflineCourseMaterialsResp) =
                                playCourseMaterial(pair.first!!.indexOf(courseMaterialsResp), courseMaterialsResp)
                        })
                        mDataBinding.bottomRecyclerView.adapter = adapter
                        // 设置选择默认选择当前学习那一节
                        val defaultSelectCourseMaterialsResp =
                            pair.first?.firstOrNull { it.isSelected == true } ?: pair.first?.get(0)
                        // Default is the first item with isSelected == true, else item 0; e.g. [A,
                        // B(selected), C] plays position 1, and with none selected it plays A at
                        // 0.
                        playCourseMaterial(
                            pair.first?.indexOf(defaultSelectCourseMaterialsResp) ?: 0,
                            defaultSelectCourseMaterialsResp!!
                        )

                    } else if (pair.second.isNotEmpty()) {
                        Toast.makeText(this@SuperPlayerXhActivity, pair.second, Toast.LENGTH_SHORT).show()
                    }
                })

            // 教材类型
            var textbookTypes: MutableList<String>? = null
            // 内容类型
            var contentTypes: MutableList<String>? = null
            // 回放
            if (videoType == VideoPlayEnum.REPLAY.type) {
                // Maps videoType to request filters: REPLAY sets only textbookTypes,
                // AFTER_CLASS_EXPLAIN and PREVIEW set only contentTypes, and both extra types set
                // both. Any other type leaves both lists null.
                textbookTypes = mutableListOf("REPLAYS")
            }
            // 课后题
            else if (videoType == VideoPlayEnum.AFTER_CLASS_EXPLAIN.type) {
                contentTypes = mutableListOf("TEST_AFTER_CLASS_EXPLAIN")
            }
            // 课前预习
            else if (videoType == VideoPlayEnum.PREVIEW.type) {
                contentTypes = mutableListOf("PREVIEW")
            }
            // 补充资料
            else if (videoType == VideoPlayEnum.EXTRA_TEXT.type) {
                contentTypes = mutableListOf("EXTRA_V2")
                textbookTypes = mutableListOf("EXTRA_V2", "EXTRA")

            }
            // 补充资料
            else if (videoType == VideoPlayEnum.EXTRA_CLASS.type) {
                contentTypes = mutableListOf("EXTRA_V2")
                textbookTypes = mutableListOf("EXTRA_V2")

            }


            // The reply lands in offlineCourseMaterialsListLiveData, observed just above.
            materialViewModel.getOfflineCourseMaterialsList(
                contractProductId, miniClassCourseId, contentTypes, textbookTypes
            )
        }
    }

    // region 播放课程资料 教材资料
    private fun playCourseMaterial(
        position: Int,
        courseMaterialsResp: OfflineCourseMaterialsResp
    ) {
        // Before switching lectures, queued dots are processed with false, any auto-next is
        // cancelled and the position is stored for the activity result. Each branch then sets
        // titles and recordKey and asks the view model for that lecture's videos.
        SynoLorLogHelper.processVodDotQueue(false)
        handler.removeCallbacksAndMessages(null)
        // Returned to the caller as "position" in finish().
        this@SuperPlayerXhActivity.resultPosition = position
        val userId = LoginPreferences.getLoginStudent(this@SuperPlayerXhActivity).id
        // Replay titles use position + 1, so position 0 reads as lecture 1. The key
        // "userId-contractProductId-miniClassCourseId-replay" holds no lecture id, so every
        // lecture of the course shares one progress record.
        if (videoType == VideoPlayEnum.REPLAY.type) {
            mDataBinding.textClassType.visibility = View.VISIBLE
            mDataBinding.textClassType.text = courseMaterialsResp.subjectName ?: ""
            mDataBinding.textTitle.text = "第${position + 1}讲次—课堂回放"
            mDataBinding.mSuperPlayerView.fullScreenPlayerXh.isShowSwitchTeacher(true)
            mDataBinding.mSuperPlayerView.windowPlayerXh.isShowSwitchTeacher(true)
            recordKey = Md5Util.toMD5String(
                "$userId-$contractProductId-$miniClassCourseId-replay"
            )
            // Requests videos only when the lecture has course resources; otherwise the empty view
            // is shown.
            if (courseMaterialsResp.miniClassCourseResourceList?.isNotEmpty() == true) {
                videoPlayViewModel.getReplayVideoList(
                    recordKey,
                    miniClassCourseId,
                    courseMaterialsResp.miniClassCourseResourceList!!
                )
            } else {
                showEmptyView()
            }
        } else if (videoType == VideoPlayEnum.AFTER_CLASS_EXPLAIN.type) {
            mDataBinding.textClassType.visibility = View.VISIBLE
            mDataBinding.textClassType.text = courseMaterialsResp.subjectName ?: ""
            mDataBinding.textTitle.text = "第${position + 1}讲次—课后题讲解"
            mDataBinding.mSuperPlayerView.fullScreenPlayerXh.isShowSwitchTeacher(false)
            mDataBinding.mSuperPlayerView.windowPlayerXh.isShowSwitchTeacher(false)
            // The after-class path needs the first textbook resource whose eventType is
            // TEST_AFTER_CLASS_EXPLAIN; a missing list or missing entry shows the empty view and
            // returns.
            val textbookContentResourceList =
                courseMaterialsResp.textbookContentResourceList
            if (textbookContentResourceList.isNullOrEmpty()) {
                showEmptyView()
                return
            }
            // 课后题讲解
            val textbookContentResource =
                textbookContentResourceList.find { it.eventType == "TEST_AFTER_CLASS_EXPLAIN" }
            if (textbookContentResource == null) {
                showEmptyView()
                return
            }
            // Includes the resource id, so each lecture's explanation keeps its own progress.
            recordKey =
                Md5Util.toMD5String(userId + "-" + contractProductId + "-" + miniClassCourseId + "-" + textbookContentResource?.textbookContentResourceId + "-afterclassexplain")
            videoPlayViewModel.getAfterClassExplainListData(
                recordKey,
                miniClassCourseId,
                textbookContentResource?.textbookContentResourceId ?: ""
            )
        } else if (videoType == VideoPlayEnum.PREVIEW.type) {

        } else if (videoType == VideoPlayEnum.EXTRA_TEXT.type) {
            mDataBinding.mSuperPlayerView.fullScreenPlayerXh.isShowSwitchTeacher(false)
            mDataBinding.mSuperPlayerView.windowPlayerXh.isShowSwitchTeacher(false)
            mDataBinding.textClassType.visibility = View.VISIBLE
            mDataBinding.textClassType.text = courseMaterialsResp.subjectName ?: ""
            mDataBinding.textTitle.text = "第${position + 1}讲次—补充资料"
            val textbookContentResourceList =
                courseMaterialsResp.textbookContentResourceList
            // Gives up only when both the textbook list and the course resource list are null or
            // empty; one non-empty list is enough to continue.
            if (
                (textbookContentResourceList.isNullOrEmpty() || textbookContentResourceList.isEmpty()) &&
                (courseMaterialsResp.miniClassCourseResourceList == null || courseMaterialsResp.miniClassCourseResourceList.isNullOrEmpty())
            ) {
                showEmptyView()
                return
            }

            // Prefers the EXTRA_V2 entry from the textbook list, else from the course resource
            // list. If neither has one, the id becomes "", giving a key like
            // "userId-cp-course--extratext".
            var extraTextResourceList = textbookContentResourceList?.find { it.eventType == "EXTRA_V2" }
            if (extraTextResourceList == null) {
                extraTextResourceList = courseMaterialsResp.miniClassCourseResourceList?.find { it.eventType == "EXTRA_V2" }
            }

            recordKey =
                Md5Util.toMD5String(userId + "-" + contractProductId + "-" + miniClassCourseId + "-" + (extraTextResourceList?.textbookContentResourceId
                    ?: "") + "-extratext")
            // The full course resource list goes along as well, so the view model receives every
            // resource, not just the chosen entry.
            videoPlayViewModel.loadExtraTextVideoUrl2(
                recordKey,
                extraTextResourceList?.textbookContentResourceId ?: "",
                miniClassCourseId,
                courseMaterialsResp.miniClassCourseResourceList
            )
        } else if (videoType == VideoPlayEnum.EXTRA_CLASS.type) {
            // Same lookup as the extra-text path, with the "extraclass" suffix and a different
            // loader. When no EXTRA_V2 entry is found, isOpenFlag defaults to true.
            mDataBinding.mSuperPlayerView.fullScreenPlayerXh.isShowSwitchTeacher(false)
            mDataBinding.mSuperPlayerView.windowPlayerXh.isShowSwitchTeacher(false)
            mDataBinding.textClassType.visibility = View.VISIBLE
            mDataBinding.textClassType.text = courseMaterialsResp.subjectName ?: ""
            mDataBinding.textTitle.text = "第${position + 1}讲次—补充资料"
            val textbookContentResourceList =
                courseMaterialsResp.textbookContentResourceList
            if (
                (textbookContentResourceList.isNullOrEmpty() || textbookContentResourceList.isEmpty()) &&
                (courseMaterialsResp.miniClassCourseResourceList == null || courseMaterialsResp.miniClassCourseResourceList.isNullOrEmpty())
            ) {
                showEmptyView()
                return
            }
            var extraTextResourceList = textbookContentResourceList?.find { it.eventType == "EXTRA_V2" }
            if (extraTextResourceList == null) {
                extraTextResourceList = courseMaterialsResp.miniClassCourseResourceList?.find { it.eventType == "EXTRA_V2" }
            }
            recordKey =
                Md5Util.toMD5String(userId + "-" + contractProductId + "-" + miniClassCourseId + "-" + (extraTextResourceList?.textbookContentResourceId
                    ?: "") + "-extraclass")
            videoPlayViewModel.loadExtraClassVideoUrl(
                recordKey,
                miniClassCourseId,
                extraTextResourceList?.textbookContentResourceId ?: "",
                extraTextResourceList?.isOpenFlag ?: true
            )
        }
    }


    // 初始化 ConstraintSet
    private fun initConstraintSets() {
        // 正常模式的约束集
        normalConstraintSet = ConstraintSet().apply {
            // Snapshot of the root as inflated; onStopFullScreenPlay reapplies it to undo the
            // fullscreen changes.
            clone(mDataBinding.root as ConstraintLayout)
        }

        // 全屏模式的约束集
        fullscreenConstraintSet = ConstraintSet().apply {
            // Starts from the same snapshot, then pins mSuperPlayerViewLayout to all four parent
            // edges with MATCH_CONSTRAINT size, so the container fills the root.
            clone(mDataBinding.root as ConstraintLayout)
            // 全屏时的约束设置
            connect(
                R.id.mSuperPlayerViewLayout,
                ConstraintSet.TOP,
                ConstraintSet.PARENT_ID,
                ConstraintSet.TOP,
                0
            )
            connect(
                R.id.mSuperPlayerViewLayout,
                ConstraintSet.BOTTOM,
                ConstraintSet.PARENT_ID,
                ConstraintSet.BOTTOM,
                0
            )
            connect(
                R.id.mSuperPlayerViewLayout,
                ConstraintSet.START,
                ConstraintSet.PARENT_ID,
                ConstraintSet.START,
                0
            )
            connect(
                R.id.mSuperPlayerViewLayout,
                ConstraintSet.END,
                ConstraintSet.PARENT_ID,
                ConstraintSet.END,
                0
            )
            constrainWidth(R.id.mSuperPlayerViewLayout, ConstraintSet.MATCH_CONSTRAINT)
            constrainHeight(R.id.mSuperPlayerViewLayout, ConstraintSet.MATCH_CONSTRAINT)
        }
        // The container's inner sets are built here too, so both levels are ready before any
        // fullscreen callback.
        initPlayerViewConstraintSets()
    }

    // 初始化播放器在 mSuperPlayerViewLayout 内的约束集
    private fun initPlayerViewConstraintSets() {
        // 正常模式的约束
        playerViewNormalConstraintSet = ConstraintSet().apply {
            // Snapshot of the player's normal placement inside the container, reapplied when
            // fullscreen ends.
            clone(mDataBinding.mSuperPlayerViewLayout)
        }

        // 全屏模式的约束
        playerViewFullscreenConstraintSet = ConstraintSet().apply {
            // Pins mSuperPlayerView to the container edges; the empty string at setDimensionRatio
            // removes the aspect ratio, so the size comes only from the constraints.
            clone(mDataBinding.mSuperPlayerViewLayout)
            // 全屏时的约束设置
            connect(
                R.id.mSuperPlayerView,
                ConstraintSet.TOP,
                ConstraintSet.PARENT_ID,
                ConstraintSet.TOP,
                0
            )
            connect(
                R.id.mSuperPlayerView,
                ConstraintSet.BOTTOM,
                ConstraintSet.PARENT_ID,
                ConstraintSet.BOTTOM,
                0
            )
            connect(
                R.id.mSuperPlayerView,
                ConstraintSet.START,
                ConstraintSet.PARENT_ID,
                ConstraintSet.START,
                0
            )
            connect(R.id.mSuperPlayerView, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, 0)
            setDimensionRatio(R.id.mSuperPlayerView, "")
        }
    }

    /**
     * 播放结束回调。
     */
    override fun onPlayEnd() {
        // region 播放日志
        val currentSuperPlayerModel = mDataBinding.mSuperPlayerView.currentSuperPlayerModel
        currentSuperPlayerModel?.let {
            // Sends a stop dot (type 2) for the current model. Seconds become milliseconds:
            // duration 600 gives 600000, and currenctDuration 123.7 is truncated to 123 and gives
            // 123000. Afterwards the play stretch is closed.
            val totalDuration = it.duration.toLong() * 1000
            SynoLorLogHelper.dotVod(
                totalDuration,
                miniClassCourseId,
                2,
                it.recordVideoDetailId ?: "",
                it.recordVideoId ?: "",
                it.currenctDuration.toInt() * 1000L,
                playCount
            )
        }
        playing = false
        playStartTime = 0
        // endregion 播放日志
    }

    /**
     * Live-stream callbacks are not used; only VOD events are handled.
     */
    override fun onLiveNetStatus(status: Bundle?) {
    }

    override fun onLivePlayEvent(event: Int, param: Bundle?) {
    }

    override fun onVodPlayEvent(player: TXVodPlayer?, event: Int, param: Bundle?) {
        // Events are ignored while the list is empty, so currentIndex is never used to index an
        // empty list.
        if (playerModelList.isEmpty()) return
        when (event) {
            // HEVC 解码失败
            TXLiveConstants.PLAY_ERR_HEVC_DECODE_FAIL -> {
                // HEVC decode failures are only logged, locally and through AliyunLogHelper;
                // playback is not changed here.
                TrackLog.e("PlayerError", "HEVC解码失败: ${param?.getString("EVT_MSG")}")
                AliyunLogHelper.addPlayLog("HEVC解码失败: ${param?.getString("EVT_MSG")}")
            }

            // 播放结束
            TXLiveConstants.PLAY_EVT_PLAY_END -> {
                // video播放结束
                TrackLog.e("superVideo", "onVodPlayEvent 视频播放结束: ")

            }

            // 播放进度
            TXLiveConstants.PLAY_EVT_PLAY_PROGRESS -> {
                // A null player gives progress 0 and duration 1, so the ratio stays 0. E.g. 300 s
                // of 600 s gives 0.5, below completeRatio.
                val progress = player?.currentPlaybackTime ?: 0f
                //视频总时长
                val duration = player?.duration ?: 1f
                val playProgress = progress / duration

                // Outside REPLAY only the current episode stores its progress. isComplete is
                // sticky: once true it is not recomputed.
                if (videoType != VideoPlayEnum.REPLAY.type) {
                    playerModelList[currentIndex].currenctDuration = progress
                    // 只有当之前没有完成时，才检查是否完成
                    if (!playerModelList[currentIndex].isComplete) {
                        playerModelList[currentIndex].isComplete = playProgress >= completeRatio

                        // 预习完成上报
                        if (playerModelList[currentIndex].isComplete && videoType == VideoPlayEnum.PREVIEW.type) {
                            // Sent only on the progress event where a PREVIEW episode first
                            // becomes complete, because the surrounding check skips episodes that
                            // are already complete.
                            videoPlayViewModel.addPreviewComplete(
                                playerModelList[currentIndex].resourceId ?: "",
                                playerModelList[currentIndex].textbookContentResourceId ?: "",
                                miniClassCourseId
                            )
                        }
                    }
                } else {
                    // In REPLAY every entry gets the same progress, and each not-yet-complete
                    // entry gets the same completion result.
                    for (it in playerModelList) {
                        it.currenctDuration = progress
                        if (!it.isComplete) {
                            it.isComplete = playProgress >= completeRatio
                        }
                    }
                }


            }

            // 拿到视频时长后同步分集状态并恢复进度
            TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED -> {
                // Once prepared, the player's duration (truncated to whole seconds) goes to the
                // playing model. That model is then found in the list by resourceId to resync
                // currentIndex, the selection flags, the side list and the popup.
                val currentSuperPlayerModel = mDataBinding.mSuperPlayerView.currentSuperPlayerModel
                currentSuperPlayerModel?.let {
                    it.duration = player?.duration?.toInt() ?: 0
                    val updateIndex =
                        playerModelList.indexOfFirst { model ->
                            model.resourceId == currentSuperPlayerModel.resourceId
                        }
                    if (updateIndex != -1) {
                        currentIndex = updateIndex

                        // REPLAY copies the duration to every entry, matching the shared progress
                        // above; other types set only the current one.
                        if (videoType == VideoPlayEnum.REPLAY.type) {
                            for (it in playerModelList) {
                                it.duration = currentSuperPlayerModel.duration
                            }
                        } else {
                            playerModelList[currentIndex].duration = currentSuperPlayerModel.duration
                        }

                        playerModelList.forEachIndexed { index, superPlayerModel: SuperPlayerModel ->
                            superPlayerModel.isSelected = index == currentIndex
                        }

                        // Refreshes the whole side list, since the isSelected flags of two rows
                        // have changed.
                        mDataBinding.rightRecyclerView.adapter?.notifyDataSetChanged()
                        episodePopup?.setPlayNum(currentIndex)

                        // 时长为0时从头播放
                        val duration = playerModelList[currentIndex].duration
                        // Seek rules: a duration of 0 restarts at 0, and a saved position above
                        // 97% of the duration restarts too; e.g. 590 of 600 (0.983) seeks to 0,
                        // while 300 of 600 resumes at 300.
                        if (duration == 0) {
                            player?.seek(0)
                            return
                        }
                        // 播放完成，跳转到0
                        if (playerModelList[currentIndex].currenctDuration / duration > 0.97) {
                            player?.seek(0)
                            return
                        }
                        // Resumes at the saved position; the same unit as the duration is assumed.
                        player?.seek(playerModelList[currentIndex].currenctDuration)
                    }
                }
            }
        }
    }


    override fun onVodNetStatus(player: TXVodPlayer?, status: Bundle?) {
    }

    /**
     * Only error 20001 is handled, and not for REPLAY. Selection is resynced to the failing model,
     * then the next video is requested after 5 s; a jump already queued is dropped first, so only
     * one is pending.
     */
    override fun onError(code: Int) {
        // 出现错误码 20001 时（回放除外）5 秒后自动播放下一集
        if (code == 20001 && videoType != VideoPlayEnum.REPLAY.type) {
            val currentSuperPlayerModel = mDataBinding.mSuperPlayerView.currentSuperPlayerModel
            if (currentSuperPlayerModel != null) {
                val errorIndex =
                    playerModelList.indexOfFirst { model ->
                        model.resourceId == currentSuperPlayerModel.resourceId
                    }
                if (errorIndex != -1) {
                    currentIndex = errorIndex
                    playerModelList.forEachIndexed { index, superPlayerModel: SuperPlayerModel ->
                        superPlayerModel.isSelected = index == currentIndex
                    }
                    mDataBinding.rightRecyclerView.adapter?.notifyDataSetChanged()
                    episodePopup?.setPlayNum(currentIndex)
                }
                handler.removeCallbacksAndMessages(null)
                handler.postDelayed({
                    mDataBinding.mSuperPlayerView.playNextVideo()
                }, 5000L)
            }
        }
    }


    /**
     * Registers this Activity for both player interfaces, which gives the playback and fullscreen
     * callbacks above.
     */
    override fun setViewListeners() {
        mDataBinding.mSuperPlayerView.setSuperPlayerListener(this)
        mDataBinding.mSuperPlayerView.setPlayerViewCallback(this)

        mDataBinding.ivBack.setOnClickListener {
            finish()
        }
        // Single-click guard; an empty collectionId means not collected, so the click adds,
        // otherwise it removes.
        mDataBinding.collectLayout.root.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                TrackLog.e("learn", "onSingleClick: ")
                if (collectionId.isEmpty()) {
                    // 添加收藏
                    addCollection()
                } else {
                    // 取消收藏
                    deleteCollection()
                }
            }
        })
    }

    // 获取资料详情
    private fun observeDetailLiveData() {
        // 获取资料详情 用于收藏
        lmViewModel.minformationDetailLiveData.observe(this) {
            // Every detail reply, success or failure, hides the loading indicator.
            hideXhrLoading()
            if (it.first != null) {
                // The server's collectionId (or "" when null) decides the initial button state.
                collectionId = it.first?.collectionId ?: ""
                updateCollectButton()
            } else {
                showToast(it.second)
            }
        }

        lmViewModel.mAddCollectionLiveData.observe(this) {
            if (it.first != null) {
                // 乐观更新收藏 id
                collectionId = System.currentTimeMillis().toString()
                showToast("已收藏至我的书架")
                updateCollectButton()
            } else {
                showToast(it.second)
            }
        }

        lmViewModel.mDeleteCollectionLiveData.observe(this) {
            if (it.first != null) {
                // 乐观更新
                collectionId = ""
                showToast("已从我的书架移除")
                updateCollectButton()
            } else {
                showToast(it.second)
            }

        }
    }

    /**
     * Chooses label and icon from whether collectionId is empty; each label begins with a
     * full-width space.
     */
    private fun updateCollectButton() {
        if (collectionId.isEmpty()) {
            mDataBinding.collectLayout.tvCollectTitle.text = "　" + "收藏"
            mDataBinding.collectLayout.ivCollection.setImageResource(R.drawable.lm_no_collect_icon)
        } else {
            mDataBinding.collectLayout.tvCollectTitle.text = "　" + "已收藏"
            mDataBinding.collectLayout.ivCollection.setImageResource(R.drawable.lm_is_collect_icon)
        }
    }



    // 取消收藏
    private fun deleteCollection() {
        // Add and delete send the same request (MATERIALS code plus informationId); collectionId
        // alone picks which call is made.
        lmViewModel.deleteCollection(
            AddCollectionReq(
                ResultType.MATERIALS.code,
                informationId
            )
        )
    }

    // 添加收藏
    private fun addCollection() {
        lmViewModel.addCollection(
            AddCollectionReq(
                ResultType.MATERIALS.code,
                informationId
            )
        )
    }

    // endregion 播放资料


    override fun onStartFullScreenPlay() {
        // Order on entering fullscreen: rotate, set the flag read by onBackPressed, stretch the
        // container, turn its background black, zero the player margins, then pin the player
        // inside the container.
        mDataBinding.mSuperPlayerView.rotateScreenOrientation(SuperPlayerDef.Orientation.LANDSCAPE)
        fullScreenFlag = true
        fullscreenConstraintSet.applyTo(mDataBinding.root as ConstraintLayout)
        mDataBinding.mSuperPlayerViewLayout.setBackgroundColor(Color.parseColor("#000000"))
        setPlayerMargin(0)
        playerViewFullscreenConstraintSet.applyTo(mDataBinding.mSuperPlayerViewLayout)
    }

    override fun onStartFloatWindowPlay() {
    }

    /**
     * Dismisses the episode popup if it is showing, restores both constraint levels, reapplies the
     * collect/Spine visibility and restores the rounded background. The margin 8 is passed as raw
     * pixels, not converted like marginPx.
     */
    override fun onStopFullScreenPlay() {
        mDataBinding.mSuperPlayerView.rotateScreenOrientation(SuperPlayerDef.Orientation.LANDSCAPE)
        fullScreenFlag = false
        episodePopup?.takeIf { it.isShowing }?.dismiss()
        normalConstraintSet.applyTo(mDataBinding.root as ConstraintLayout)
        updateCollectAndSpineVisibility()
        mDataBinding.mSuperPlayerViewLayout.setBackgroundResource(R.drawable.shape_white_radius_16)
        setPlayerMargin(8)
        playerViewNormalConstraintSet.applyTo(mDataBinding.mSuperPlayerViewLayout)
    }

    override fun onClickFloatCloseBtn() {
    }

    override fun onClickSmallReturnBtn() {
    }

    /**
     * Processes queued dots with true and saves progress for every model under recordKey; in
     * PREVIEW this key may still be "".
     */
    override fun onStop() {
        super.onStop()
        SynoLorLogHelper.processVodDotQueue(true)
        videoPlayViewModel.saveVideoProgress(recordKey, playerModelList, videoType, miniClassCourseId)
    }


    /**
     * Same margin on all four sides; reassigning layoutParams makes the view lay out again.
     */
    private fun setPlayerMargin(margin: Int) {
        val layoutParams = mDataBinding.mSuperPlayerView.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.setMargins(margin, margin, margin, margin)
        mDataBinding.mSuperPlayerView.layoutParams = layoutParams
    }

    /**
     * 显示播放器
     */
    private fun showPlayerView() {
        // Player and empty layouts are mutually exclusive; each of these three helpers sets both
        // views.
        mDataBinding.emptyMaterialLayout.visibility = View.GONE
        mDataBinding.mSuperPlayerViewLayout.visibility = View.VISIBLE
    }

    /**
     * 显示空数据页面
     */
    private fun showEmptyView() {
        mDataBinding.mSuperPlayerViewLayout.visibility = View.GONE
        mDataBinding.emptyMaterialLayout.visibility = View.VISIBLE
    }

    /**
     * 加载中
     */
    private fun showLoadingView() {
        // Hides both layouts; the next list or material result chooses which one to show.
        mDataBinding.emptyMaterialLayout.visibility = View.GONE
        mDataBinding.mSuperPlayerViewLayout.visibility = View.GONE
    }

    override fun onFinishPage() {
    }


    /**
     * The popup is built on the first tap and holds the shared list; its episode clicks go through
     * playEpisode. It is shown at the right edge of the decor view.
     */
    override fun onClickList() {
        TrackLog.e("superVideo", "onClickList: ")
        if (episodePopup == null) {
            episodePopup = VideoEpisodePopup(this, playerModelList, videoType).apply {
                setEpisondeClickListener { model, position ->
                    playEpisode(position)
                }
            }
        }
        episodePopup?.showAtLocation(window.decorView, Gravity.RIGHT, 0, 0)
    }


    // region 播放分集
    private fun playEpisode(position: Int) {
        // Does nothing when the list is empty or the tapped episode is already current.
        // currentIndex is not changed here; it moves when PLAY_EVT_VOD_PLAY_PREPARED finds the
        // newly playing model.
        if (playerModelList.isNotEmpty() && currentIndex != position) {

            // Archived episodes get the same notice as the starting-episode check and are not
            // played.
            if (archivedVideoIds.contains(playerModelList[position].resourceId)) {
                val dialogFragment: BaseDialogFragment = NormalMsgDialog.Builder()
                    .setTitle("提示")
                    .setContent("当前视频已超过一年，无法观看")
                    .setSingle(true)
                    .setSingleBackground(R.mipmap.icon_purple_mid_btn_bg)
                    .setSingleBtnText("我知道了")
                    .setSingleTextColor(R.color.white)
                    .setSingleBtnClickListener {
                    }
                    .build()
                dialogFragment.show(supportFragmentManager, "normalMsgDialog")
                return
            }
            // Queued dots are processed and any auto-next is cancelled before the list restarts at
            // the tapped position.
            SynoLorLogHelper.processVodDotQueue(false)
            handler.removeCallbacksAndMessages(null)
            mDataBinding.mSuperPlayerView.playWithModelListNeedLicence(
                playerModelList,
                videoType != VideoPlayEnum.REPLAY.type,
                position
            )
            // 执行学习 上报题资料 当前学习的num_id
            val informationNumId = playerModelList[position].resourceId
            reportLearnNum(informationNumId)
        }
    }

    override fun onShowCacheListClick() {
    }
    // endregion 播放分集


    override fun onDestroy() {
        // Cancels a pending auto-next, releases the player and resets it unless it is in FLOAT
        // mode.
        super.onDestroy()
        handler.removeCallbacksAndMessages(null)
        mDataBinding.mSuperPlayerView.release()
        if (mDataBinding.mSuperPlayerView.playerMode != SuperPlayerDef.PlayerMode.FLOAT) {
            mDataBinding.mSuperPlayerView.resetPlayer()
        }
    }

    override fun onPlaying() {
        // Keeps the Spine animation running in step with the video; onPlayPause pauses it again.
        if (!mDataBinding.spineView.controller.isPlaying) {
            mDataBinding.spineView.controller.resume()
        }
        // region 播放日志
        if (!playing) {
            playing = true

            // Counts play stretches: the first start gives 1, and a resume after a pause or seek
            // gives 2.
            playCount += 1


            playStartTime = System.currentTimeMillis()

            val currentSuperPlayerModel = mDataBinding.mSuperPlayerView.currentSuperPlayerModel
            currentSuperPlayerModel?.let {
                val totalDuration = it.duration.toLong() * 1000
                // Start dot (type 1) with the position reached so far, sent once per stretch
                // because playing is now true.
                SynoLorLogHelper.dotVod(
                    totalDuration,
                    miniClassCourseId,
                    1,
                    it.recordVideoDetailId ?: "",
                    it.recordVideoId ?: "",
                    it.currenctDuration.toInt() * 1000L,
                    playCount
                )
            }
        }
        // endregion 播放日志
    }


    override fun onPlayPause() {
        // Pauses the animation, then closes the stretch with a stop dot only if one was open.
        if (mDataBinding.spineView.controller.isPlaying) {
            mDataBinding.spineView.controller.pause()
        }
        // region 播放日志
        if (playing) {
            playing = false

            val currentSuperPlayerModel = mDataBinding.mSuperPlayerView.currentSuperPlayerModel
            currentSuperPlayerModel?.let {
                val totalDuration = it.duration.toLong() * 1000
                SynoLorLogHelper.dotVod(
                    totalDuration,
                    miniClassCourseId,
                    2,
                    it.recordVideoDetailId ?: "",
                    it.recordVideoId ?: "",
                    it.currenctDuration.toInt() * 1000L,
                    playCount
                )
            }
        }
        // endregion 播放日志
    }


    override fun onResume() {
        super.onResume()
        // While in the foreground the screen stays on and FLAG_SECURE blocks screenshots and
        // screen recording; onPause clears both.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        mDataBinding.mSuperPlayerView.onResume()
    }

    override fun onPause() {
        super.onPause()
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        // The player's own pause runs after the window flags are cleared.
        mDataBinding.mSuperPlayerView.onPause()
    }

    override fun onSeekTo(position: Long) {
        // region 播放日志
        if (playing) {
            playing = false

            val currentSuperPlayerModel = mDataBinding.mSuperPlayerView.currentSuperPlayerModel
            currentSuperPlayerModel?.let {
                val totalDuration = it.duration.toLong() * 1000
                SynoLorLogHelper.dotVod(
                    totalDuration,
                    miniClassCourseId,
                    2,
                    it.recordVideoDetailId ?: "",
                    it.recordVideoId ?: "",
                    it.currenctDuration.toInt() * 1000L,
                    playCount
                )
            }
        }
        // endregion 播放日志
    }

    /**
     * Every exit goes through here, including the back button and ivBack, and always returns
     * RESULT_CANCELED. resultPosition is 0 if no lecture was ever chosen.
     */
    override fun finish() {
        val intent = Intent()
        // The caller receives the index of the last course material chosen in the bottom list.
        intent.putExtra("position", resultPosition)
        setResult(Activity.RESULT_CANCELED, intent)
        super.finish()
    }
}
