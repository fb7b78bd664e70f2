/*
 * Runs a practice screen that shows mistake-notebook questions one at a time in a ViewPager2,
 * whose pages change only through the previous and next buttons. Each page selection is debounced
 * and handled by showExerciseAt, which shows a cached question entry or asks
 * ErrorNotebookViewModel to load one. The ViewModel answers through LiveData observers registered
 * in initializeViews, and a whiteboard must be created before the pager gets its adapter.
 * Per-question time is added into the ViewModel's exercisesIndexList entries by a one-second
 * Handler timer. Submitting captures the answer area, merged with a whiteboard capture for types
 * "4" and "5", sends it through rePractice, and once every question has an answer record offers to
 * restart with a new notebook or return to the list.
 */
package com.synolor.xinghuoxue.control.tab.learn.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.ft.sdk.garble.utils.TrackLog
import com.tencent.liteav.demo.superplayer.SuperPlayerModel
import com.tencent.liteav.demo.superplayer.xh.XhSuperPlayerView
import com.synolor.common.base.view.activity.CommonActivity
import com.synolor.common.glide.GlideLoader
import com.synolor.common.network.bean.response.gf.ExercisesNumBean
import com.synolor.common.network.bean.response.gf.QuestionInfoVoResp
import com.synolor.common.network.bean.response.gf.StudentAnsweringDetailVoResp
import com.synolor.framework.BaseApplication
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.common.aliyunlog.AliyunLogHelper
import com.synolor.xinghuoxue.control.tab.learn.adapter.ExercisesContentAdapter
import com.synolor.xinghuoxue.control.tab.learn.controller.WhiteBoardToolsController
import com.synolor.xinghuoxue.control.tab.learn.widget.ExercisesItemView
import com.synolor.xinghuoxue.dialog.NormalMsgDialog
import com.synolor.xinghuoxue.util.AliYunOssManager
import com.synolor.xinghuoxue.util.BoardManager
import com.synolor.xinghuoxue.util.QuestionWebViewManager
import com.synolor.xinghuoxue.viewModel.ErrorNotebookViewModel
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 错题本练习页面
 *
 * 逐题展示错题，支持作答、拍照/相册上传答案、白板作答、播放解析视频，
 * 全部作答完成后可重新练习或返回错题本。
 */
class ErrorNotebookExercisesActivity : CommonActivity() {
    /**
     * Built on first access, so the manager is only created once the activity instance exists; it
     * is destroyed in resetWithNewNotebook and again in onDestroy.
     */
    private val webViewManagerLazy = lazy { createQuestionWebViewManager(this) }
    /**
     * The Main dispatcher makes launched work and its callbacks (snapshot results, copied images)
     * resume on the UI thread. SupervisorJob keeps one failing child from cancelling the others,
     * and the whole scope is cancelled in onDestroy.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val timerHandler = Handler(Looper.getMainLooper())     // 计时器 Handler，用于更新做题时间显示
    private var timeText: TextView? = null     // 做题时间指示器 TextView
    /**
     * Zero means no timing period is open. stopTimer adds elapsed seconds only while this is above
     * zero and then clears it, so a second stopTimer call in a row adds nothing.
     */
    private var timerStartMillis: Long = 0     // 计时器开始时间戳（毫秒），用于计算做题耗时
    // 计时器 Runnable，每秒执行一次更新
    private val runnableTimer = object : Runnable {
        // Shows the seconds already stored for the current question plus the seconds since
        // timerStartMillis, then schedules itself again one second later. For example, a stored
        // time of 65 with 10 s elapsed shows 75, formatted as "01:15". It never writes back to the
        // stored time; only stopTimer does that.
        override fun run() {
            val baseWorkTime = viewModel.exercisesIndexList[currentPosition].time
            val currentElapsed = (System.currentTimeMillis() - timerStartMillis) / 1000
            val totalTime = baseWorkTime + currentElapsed
            updateTimeText(totalTime)
            timerHandler.postDelayed(this, 1000)
        }
    }
    /**
     * Created for each new whiteboard in the whiteBoardLiveData observer, and released and set to
     * null in destroyWhiteBoard. Most tool switches first check isInit, so calls made before
     * initialization are skipped.
     */
    private var whiteBoardToolsController: WhiteBoardToolsController? = null
    /**
     * One render view is shared by all pages; updateWhiteBoardState detaches it from its old
     * parent and adds it to the whiteboard layout of the page being shown.
     */
    private var boardRenderView: View? = null    //白板View
    /**
     * Null while no board exists, and cleared right after BoardManager.destroyBoard, so the board
     * is not destroyed a second time.
     */
    private var boardId: Long? = null
    /**
     * Taken from the intent, or from the list total when restarting. It bounds the next button and
     * forms the "n/total" title.
     */
    private var exercisesCount = 0
    /**
     * Starts from the intent and is replaced by the id carried in each loaded question entry, so
     * switchMistakeNotebook and rePractice receive the id of the question on screen. A missing id
     * becomes an empty string.
     */
    private var mistakeNotebookId = ""
    private var filterType = ""
    private var startTime = ""
    private var endTime = ""
    private var subject = ""
    private var knowledgeTreeItemIdList: ArrayList<String>? = null
    private var quoteName: String? = null
    private var questionStem: String? = null
    private val viewModelLazy = lazy { createViewModel() }
    /**
     * Besides page-switch debouncing, this handler also carries the 600 ms whiteboard sizing and
     * the 100 ms board recreation. onPageSelected removes every pending task on it.
     */
    private val delayHandler = Handler(Looper.getMainLooper())                 // 延迟操作 Handler，用于处理ViewPager切换时的延迟逻辑
    /**
     * -1 makes showExerciseAt take its first-entry path. isAnswerable, the timer and most lookups
     * index exercisesIndexList with this value, so they expect a valid index.
     */
    private var currentPosition = -1    // ViewPager当前显示的题目位置索引
    private val superPlayerViewLazy = lazy { createSuperPlayerView(this) }                   // 解析视频播放器组件的延迟初始化实例
    private lateinit var ivHadCorrected: ImageView
    private lateinit var layoutLoading: View    // 页面加载中遮罩层，显示数据加载状态
    private lateinit var tvNumTitle: TextView   // 题目序号标题，显示当前题目位置（如：1/10）
    private lateinit var ivBack: View          // 返回按钮
    private lateinit var layoutFullVideo: FrameLayout // 全屏视频播放区域容器
    private lateinit var viewPager2: ViewPager2              // 题目ViewPager2组件，用于展示题目内容、选项、解析等信息
    private lateinit var topToolsLayout: View             // 白板工具栏，包含画笔、橡皮擦等绘图工具
    private lateinit var exerciseType: TextView                      // 题目类型标签，显示题目类型（如：单选、填空等）
    private lateinit var star1: ImageView                                   // 难度星星指示器，显示题目难度等级
    private lateinit var star2: ImageView
    private lateinit var star3: ImageView
    private lateinit var star4: ImageView
    private lateinit var star5: ImageView
    private lateinit var btnSubmit: ImageView                               // 提交按钮
    private lateinit var btnPre: ImageView
    private lateinit var btnNext: ImageView
    // 访问PlayerView（可能在ViewPager2或全屏容器中）
    private val superPlayerView: XhSuperPlayerView by superPlayerViewLazy
    /**
     * Captured by enterFullScreenVideo before the player moves, and reused when
     * restoreSuperPlayerToItem puts the player back into the question's container.
     */
    private var savedLayoutParams: ViewGroup.LayoutParams? = null
    private val questionWebViewManager: QuestionWebViewManager by webViewManagerLazy
    override fun getContentViewId(): Int = R.layout.activity_error_notebook_exercises
    override fun getStatisticTag(): String? = "ErrorNotebookExercisesActivity"
    override fun isCutoutEnable(): Boolean = true
    override fun getStatusBarColor(): Int = Color.TRANSPARENT
    override fun isContentFillStatusbar(): Boolean = true
    override fun getNavigationBarColor(): Int = Color.TRANSPARENT
    override fun isFullScreen(): Boolean = true

    /**
     * 初始化视图组件
     *
     * 包括：
     * - 查找各视图并设置点击事件
     * - ViewPager2 页面切换回调
     * - 注册 ViewModel 数据观察，创建 OSS 客户端与白板
     */
    override fun initializeViews() {
        AliyunLogHelper.initLog()
        val rootView = findViewById<ViewGroup>(R.id.rootView)
        tvNumTitle = findViewById(R.id.tv_num)
        ivHadCorrected = findViewById(R.id.iv_had_corrected)
        layoutFullVideo = findViewById(R.id.layout_full_video)
        layoutLoading = findViewById(R.id.layout_loading)
        // The empty click listener consumes taps, so the content underneath does not react while
        // the mask is visible.
        layoutLoading.apply {
            visibility = View.VISIBLE
            setOnClickListener { }//拦截触摸事件，防止WebView区域响应
        }

        findViewById<ImageView>(R.id.iv_loading_gif).apply {
            GlideLoader.get(applicationContext).displayImage(applicationContext, R.mipmap.code_login_loaing, this, GlideLoader.DEFAULT_OPTIONS_GIF)
        }
        ivBack = findViewById(R.id.iv_back)
        ivBack.setOnClickListener { finish() }//返回按钮
        topToolsLayout = findViewById(R.id.top_tools_layout)
        exerciseType = findViewById(R.id.exercise_type)
        star1 = findViewById(R.id.star_1)
        star2 = findViewById(R.id.star_2)
        star3 = findViewById(R.id.star_3)
        star4 = findViewById(R.id.star_4)
        star5 = findViewById(R.id.star_5)
        btnSubmit = findViewById(R.id.btn_submit)

        timeText = findViewById(R.id.text_time)  // 做题时间指示器 TextView

        viewPager2 = findViewById(R.id.exercise_viewpager)

        // 上一题
        btnPre = findViewById(R.id.btn_pre)
        btnPre.setOnClickListener {
            val prePosition = viewPager2.currentItem - 1
            // Both buttons stop at the ends, 0 and exercisesCount - 1. setCurrentItem without
            // animation only fires onPageSelected; the actual loading happens there after the
            // delay.
            if (prePosition < 0) return@setOnClickListener
            viewPager2.setCurrentItem(prePosition, false)
        }
        // 下一题
        btnNext = findViewById(R.id.btn_next)
        btnNext.setOnClickListener {
            val nextPosition = viewPager2.currentItem + 1
            if (nextPosition > exercisesCount - 1) return@setOnClickListener
            viewPager2.setCurrentItem(nextPosition, false)
        }

        // 设置页面切换回调
        viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Removing pending work first means that several clicks within 400 ms load only
                // the last selected page. Selecting the position already shown schedules nothing.
                delayHandler.removeCallbacksAndMessages(null)
                if (currentPosition != position) {
                    delayHandler.postDelayed({
                        showExerciseAt(position)
                    }, 400) // 滑动动画可能需要一点时间，做个延时
                }
            }
        })

        viewModel.apply {
            // Every observer here receives a pair of a result, or null on failure, and a message.
            // A null token only shows the message; nothing else depends on this observer.
            ossTokenLiveData.observe(this@ErrorNotebookExercisesActivity) { ossToken ->
                if (ossToken.first == null) {
                    Toast.makeText(this@ErrorNotebookExercisesActivity, ossToken.second, Toast.LENGTH_SHORT).show()
                    return@observe
                }
            }
            createOssClient()

            // Receives the result of createWhiteBoardWithCoroutine, both at start and after
            // resetWithNewNotebook. On failure the message is logged and shown, and setupViewPager
            // is not reached, so no question loads.
            whiteBoardLiveData.observe(this@ErrorNotebookExercisesActivity) { whiteBoard ->
                layoutLoading.visibility = View.GONE
                if (whiteBoard.first == null) {
                    val errorMsg = whiteBoard.second
                    AliyunLogHelper.addLog("exercisesMsg", errorMsg)
                    Toast.makeText(this@ErrorNotebookExercisesActivity, errorMsg, Toast.LENGTH_SHORT).show()
                    return@observe
                }
                // The first element is itself a pair of the board object and the board id. The
                // render view is kept so it can be moved into each page that has a whiteboard.
                boardId = whiteBoard.first?.second
                boardRenderView = whiteBoard.first?.first?.boardRenderView

                // 初始化白板工具控制器
                val controller = WhiteBoardToolsController(this@ErrorNotebookExercisesActivity)
                whiteBoardToolsController = controller
                controller.setOnWhiteBoardToolsChangeCallBack(WhiteBoardToolsChangeCallback(this@ErrorNotebookExercisesActivity))
                whiteBoardToolsController?.initialize(rootView, boardId)
                // The pager gets its adapter only here, after the board and controller exist,
                // because updateWhiteBoardState relies on boardId and the controller when a page
                // is shown.
                setupViewPager()
            }

            // The observers above are registered before the request starts, so its result is
            // handled by them.
            createWhiteBoardWithCoroutine()

            // Answers the first-entry request made in showExerciseAt. It takes the notebook id
            // from the response before showing the question.
            mistakeQuestionDetailLiveData.observe(this@ErrorNotebookExercisesActivity) { detail ->
                layoutLoading.visibility = View.GONE
                val detail1 = detail.first
                if (detail1 == null) {
                    Toast.makeText(this@ErrorNotebookExercisesActivity, "获取题目失败: ${detail.second}", Toast.LENGTH_SHORT).show()
                    return@observe
                }
                mistakeNotebookId = detail1.mistakeNotebookId ?: ""
                showQuestion(detail1.questionInfo)
            }
            rePracticeLiveData.observe(this@ErrorNotebookExercisesActivity) { practice ->
                layoutLoading.visibility = View.GONE
                if (practice.first == null) {
                    Toast.makeText(this@ErrorNotebookExercisesActivity, practice.second, Toast.LENGTH_SHORT).show()
                    return@observe
                }
                Toast.makeText(this@ErrorNotebookExercisesActivity, "提交成功", Toast.LENGTH_SHORT).show()
                // After a successful resubmission the current position's entry is read from the
                // map again and redrawn, so the page shows the state held for that position.
                val switch = viewModel.mistakeNotebookQuestionInfoVoMap[currentPosition]
                switch?.let {
                    mistakeNotebookId = it.mistakeNotebookId ?: ""
                    showQuestion(it.questionInfo)
                }
                // The answer map having one entry per question (size equal to exercisesCount)
                // triggers a request for page 1, size 10, of the notebook list with the same
                // filters; its result decides which dialog appears.
                if (viewModel.mistakeNotebookAnsweringMap.size == exercisesCount) {
                    // 全部题目已作答时，查询列表，根据是否还有错题弹出提示
                    viewModel.getMistakeNotebookList(1, 10, questionStem, subject, filterType, startTime, endTime, knowledgeTreeItemIdList, quoteName)
                }
            }
            mistakeNotebookListLiveData.observe(this@ErrorNotebookExercisesActivity) { page ->
                val mistakeNotebookPageVoResp = page.first
                if (mistakeNotebookPageVoResp == null) {
                    Toast.makeText(this@ErrorNotebookExercisesActivity, "获取数据失败: ${page.second}", Toast.LENGTH_SHORT).show()
                    return@observe
                }
                val records = mistakeNotebookPageVoResp.records
                // An empty or null list gives a single button back to the list. Otherwise the left
                // button restarts with the first record's notebook id and the list's total as the
                // new question count.
                if (records.isNullOrEmpty()) { //已经做完了
                    NormalMsgDialog.Builder()
                        .setTitle("提示")
                        .setContent("你已经练习完所有错题")
                        .setSingle(true)
                        .setSingleBackground(R.mipmap.icon_purple_mid_btn_bg)
                        .setSingleBtnText("返回错题本")
                        .setSingleTextColor(R.color.white)
                        .setSingleBtnClickListener {
                            ErrorCourseListActivity.startActivity(this@ErrorNotebookExercisesActivity)
                        }.build().show(supportFragmentManager, "normalMsgDialog")
                } else {
                    NormalMsgDialog.Builder()
                        .setTitle("提示")
                        .setContent("你已经练习完所有错题")
                        .setLeftBtnText("重新做题")
                        .setLefTextColor(R.color.color_3D3D3D)
                        .setLeftBackground(R.mipmap.icon_gray_btn_bg)
                        .setLeftBtnClickListener {
                            resetWithNewNotebook(records[0].mistakeNotebookId ?: "", mistakeNotebookPageVoResp.total)
                        }
                        .setRightBtnText("返回错题本")
                        .setRightBackground(R.mipmap.icon_purple_btn_bg)
                        .setRightTextColor(R.color.white)
                        .setRightBtnClickListener {
                            ErrorCourseListActivity.startActivity(this@ErrorNotebookExercisesActivity)
                        }.build().show(supportFragmentManager, "normalMsgDialog")
                }
            }
        }
    }


    /**
     * The system back action is ignored; only ivBack closes the screen.
     */
    override fun onBackPressed() {
        //屏蔽返回键
    }

    override fun hasFragment(): Boolean = false
    override fun setViewListeners() {}


    override fun initData(savedInstanceState: Bundle?) {
        // Missing string extras become empty strings, and a missing count becomes 0, which gives
        // an empty index list.
        mistakeNotebookId = intent.getStringExtra("mistakeNotebookId") ?: ""
        exercisesCount = intent.getIntExtra("mistakeNotebookCount", 0)
        filterType = intent.getStringExtra("filterType") ?: ""
        startTime = intent.getStringExtra("startTime") ?: ""
        endTime = intent.getStringExtra("endTime") ?: ""
        subject = intent.getStringExtra("subject") ?: ""
        quoteName = intent.getStringExtra("quoteName") ?: ""
        questionStem = intent.getStringExtra("questionStem") ?: ""
        knowledgeTreeItemIdList = intent.getStringArrayListExtra("knowledgeTreeItemIdList")

        // Sizes the ViewModel's per-question index list. Lookups by currentPosition and the
        // last-page check in updateBottomButtons rely on it matching exercisesCount.
        viewModel.setExercisesIndexList(exercisesCount)

    }

    /**
     * 设置 ViewPager2
     *
     * 初始化适配器，设置禁止用户手动滑动（由外部控制），并跳转到指定位置。
     */
    private fun setupViewPager() {
        val adapter = ExercisesContentAdapter(this@ErrorNotebookExercisesActivity, exercisesCount )
        viewPager2.adapter = adapter
        // Keeps one neighbouring page on each side alive. getCurrentExerciseView can only find
        // pages that are laid out.
        viewPager2.offscreenPageLimit = 1
        viewPager2.isUserInputEnabled = false // 禁止手动滑动，由上一题/下一题按钮切换
        // The start page comes from the intent. resetWithNewNotebook rewrites this extra to 0
        // before the board is recreated, so the rebuilt pager opens at the first question.
        val position = (intent.getIntExtra("position", 0))
        viewPager2.setCurrentItem(position, false)
    }

    private fun createViewModel(): ErrorNotebookViewModel {
        return ErrorNotebookViewModel()
    }

    /**
     * 获取当前 ViewPager2 中的 ExercisesItemView
     *
     * @return ExercisesItemView? 当前显示的题目视图，如果获取失败或位置无效则返回 null
     */
    fun getCurrentExerciseView(): ExercisesItemView? {
        // ViewPager2's first child is its internal RecyclerView. The result is null when the
        // holder for currentPosition is not laid out, and callers then skip their view work.
        val recyclerView = viewPager2.getChildAt(0) as? RecyclerView
        return recyclerView?.findViewHolderForAdapterPosition(currentPosition)?.itemView as? ExercisesItemView
    }

    private val viewModel by viewModelLazy

    /**
     * 创建解析视频播放器
     */
    private fun createSuperPlayerView(activity: ErrorNotebookExercisesActivity): XhSuperPlayerView {
        return XhSuperPlayerView(activity)
    }

    /**
     * 显示指定位置的题目
     *
     * 首次进入时请求题目详情；否则记录上一题用时，
     * 有缓存则直接显示缓存的题目信息，没有则按切换方向请求题目。
     *
     * @param position 目标题目位置索引
     */
    private fun showExerciseAt(position: Int) {
        topToolsLayout.visibility = View.GONE
        // Pauses any running analysis video before another question is shown.
        superPlayerView.onPause()


        // 切换方向：切到前一题为1，否则为2
        val exerciseDirection = if (currentPosition > position) {
            1
        } else {
            2
        }

        // 更新题目序号显示
        tvNumTitle.text = "${position + 1}/$exercisesCount"
        if (currentPosition == -1) { //第一次进入
            layoutLoading.visibility = View.VISIBLE
            currentPosition = position
            // startTimer and getMistakeQuestionDetail both read currentPosition, so they run after
            // it is assigned.
            startTimer()
            viewModel.getMistakeQuestionDetail(position, mistakeNotebookId)
        } else {
            // 停止当前题目的计时器，记录做题时间
            stopTimer()

            // 更新当前位置
            currentPosition = position

            startTimer()

            // A cached entry is shown at once. Otherwise the loading mask is raised and the
            // ViewModel is asked for the question at this position in the given direction.
            val detail = viewModel.mistakeNotebookQuestionInfoVoMap[position]
            if (detail != null) {
                mistakeNotebookId = detail.mistakeNotebookId ?: ""
                showQuestion(detail.questionInfo)
            } else {
                layoutLoading.visibility = View.VISIBLE
                viewModel.switchMistakeNotebook(position, exerciseDirection, mistakeNotebookId, "", filterType, startTime, endTime,subject,knowledgeTreeItemIdList,quoteName)
            }

        }
    }

    /**
     * 重置页面（切换notebook时）
     *
     * 清空所有状态并重新初始化白板。
     *
     */
    private fun resetWithNewNotebook(mistakeNotebookId: String, mistakeNotebookCount: Int) {
        // 停止计时器和释放其他资源
        stopTimer()
        superPlayerView.onPause()
        superPlayerView.resetPlayer()
        destroyWhiteBoard()
        // resetAllData runs after stopTimer, because stopTimer indexes the old exercisesIndexList
        // with the old currentPosition. With currentPosition set to -1, that lookup would no
        // longer have a valid index.
        viewModel.resetAllData(mistakeNotebookCount)
        // 重置状态
        this.mistakeNotebookId = mistakeNotebookId
        exercisesCount = mistakeNotebookCount
        // -1 makes the next showExerciseAt fetch the detail of the new notebook's first question
        // instead of using a cache.
        currentPosition = -1
        // 重置题目序号显示
        tvNumTitle.text = "1/$exercisesCount"
        ivHadCorrected.visibility = View.GONE
        // 重置UI状态
        layoutLoading.visibility = View.VISIBLE // 显示加载
        topToolsLayout.visibility = View.GONE


        questionWebViewManager.destroy()// 清理WebView
        // 清理ViewPager
        viewPager2.adapter = null
        // 重置ViewPager位置
        intent.putExtra("position", 0)
        // After 100 ms the board is recreated. Its observer then hides the loading mask and calls
        // setupViewPager again, which installs a fresh adapter at position 0.
        TrackLog.d("ErrorNotebookVie", "准备延迟调用 createWhiteBoardWithCoroutine")
        // 重新创建白板
        delayHandler.postDelayed({ createWhiteBoardDelayed(this@ErrorNotebookExercisesActivity) }, 100)
    }

    private fun createWhiteBoardDelayed(activity: ErrorNotebookExercisesActivity) {
        TrackLog.d("ErrorNotebookVie", "开始调用 createWhiteBoardWithCoroutine")
        activity.viewModel.createWhiteBoardWithCoroutine()
        TrackLog.d("ErrorNotebookView", "已完成调用 createWhiteBoardWithCoroutine")
    }

    // 更新计时器显示
    private fun updateTimeText(totalTime: Long) {
        // For example, 75 gives "01:15". Minutes are not capped at 59, so 3600 gives "60:00".
        val minutes = (totalTime / 60).toInt()  // 计算分钟
        val seconds = (totalTime % 60).toInt()  // 计算秒
        val timeStr = String.format("%02d:%02d", minutes, seconds)  // 格式化为 00:00 格式
        timeText?.text = timeStr  // 更新计时器文本
    }

    /**
     * 销毁当前的白板，解除绑定
     */
    private fun destroyWhiteBoard() {
        // The controller is released before its board is destroyed. The render view is then
        // removed from whichever page holds it, so that page does not keep showing it.
        whiteBoardToolsController?.release()
        whiteBoardToolsController = null
        boardId?.let {
            BoardManager.destroyBoard(it)
            boardId = null
        }
        boardRenderView?.let { boardView ->
            (boardView.parent as? ViewGroup)?.removeView(boardView)
        }
        boardRenderView = null
    }

    /**
     * 退出全屏，将播放器放回当前题目的视频容器
     */
    private fun restoreSuperPlayerToItem() {
        layoutFullVideo.visibility = View.GONE
        // Puts the player back into the container of the page now shown, using the layout params
        // saved when full screen started.
        val superPlayerViewLayout = getCurrentExerciseView()?.superPlayerViewLayout
        superPlayerViewLayout?.removeAllViews()
        detachFromParent(superPlayerView)
        superPlayerViewLayout?.addView(superPlayerView, savedLayoutParams)
        ivBack.visibility = View.VISIBLE
    }


    /**
     * 分离视图
     */
    private fun detachFromParent(view: View) {
        (view.parent as? ViewGroup)?.let { parent ->
            try {
                parent.removeView(view)
            } catch (e: Exception) {
                // 如果移除失败，设置LayoutParams后再次尝试
                view.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                parent.removeView(view)
            }
        }
    }

    /**
     * 播放解析视频
     *
     * ## 视频容器切换逻辑
     * - 全屏播放器 → 内联播放器：切换到当前ExercisesItemView
     * - 内联播放器 → 全屏播放器：切换到layout_full_video
     *
     * @param questionInfoVoResp 题目信息对象
     */
    private fun showAnalysisVideoItem(questionInfoVoResp: QuestionInfoVoResp) {
        // Does nothing if the current page is not laid out or has no player container. The shared
        // player is reset, taken from any previous parent and placed full size in this page.
        getCurrentExerciseView()?.superPlayerViewLayout?.let { playerLayout ->
            val gridPlayerModel = SuperPlayerModel().apply {
                url = questionInfoVoResp.analysisVideoUrl ?: ""
                playAction = 1
            }
            superPlayerView.resetPlayer()
            (superPlayerView.parent as? ViewGroup)?.removeView(superPlayerView)
            playerLayout.removeAllViews()
            playerLayout.addView(superPlayerView, FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            ))

            superPlayerView.apply {
                // Only the full-screen callbacks have an effect: they move the player between this
                // container and layoutFullVideo. All other callbacks are left empty.
                setSuperPlayerListener(AnalysisVideoItemListener())
                setPlayerViewCallback(object : XhSuperPlayerView.OnSuperPlayerViewCallback {
                    override fun onStartFullScreenPlay() {
                        enterFullScreenVideo()
                    }

                    override fun onStopFullScreenPlay() {
                        restoreSuperPlayerToItem()

                    }

                    override fun onClickSmallReturnBtn() {}
                    override fun onClickFloatCloseBtn() {}

                    override fun onClickList() {}
                    override fun onStartFloatWindowPlay() {}
                    override fun onShowCacheListClick() {}
                    override fun onPlayPause() {}
                    override fun onPlaying() {}
                    override fun onPlayEnd() {}
                    override fun onError(code: Int) {}
                    override fun onFinishPage() {}
                    override fun onSeekTo(progress: Long) {}
                })
                playWithModelNeedLicence(gridPlayerModel)
            }
        }
    }


    /**
     * 加载并显示题目
     * 重置状态、更新信息，调用 QA 模块的 loadData 方法，并更新按钮状态。
     */
    private fun showQuestion(questionInfo: QuestionInfoVoResp?) {
        if (questionInfo == null) return
        // 重置计时器
        updateTimeText(0)
        ivHadCorrected.visibility = View.GONE
        // Maps type codes to labels, and unknown codes show an empty label. isExistWhiteBoardPage
        // and submitAnswer branch on the same codes.
        when (questionInfo.type) {
            "1" -> exerciseType.text = "单选题"
            "2" -> exerciseType.text = "多选题"
            "3" -> exerciseType.text = "判断题"
            "4" -> exerciseType.text = "填空题"
            "5" -> exerciseType.text = "解答题"
            "6" -> exerciseType.text = "连线题"
            else -> exerciseType.text = ""
        }
        star1 = findViewById(R.id.star_1)
        star2 = findViewById(R.id.star_2)
        star3 = findViewById(R.id.star_3)
        star4 = findViewById(R.id.star_4)
        star5 = findViewById(R.id.star_5)
        // Difficulty "1" to "5" lights that many stars from the left. Any other value, null
        // included, lights all five.
        when (questionInfo.difficulty) {
            "1" -> {
                star1.setImageResource(R.mipmap.icon_yellow_star)
                star2.setImageResource(R.mipmap.icon_gray_star)
                star3.setImageResource(R.mipmap.icon_gray_star)
                star4.setImageResource(R.mipmap.icon_gray_star)
                star5.setImageResource(R.mipmap.icon_gray_star)
            }

            "2" -> {
                star1.setImageResource(R.mipmap.icon_yellow_star)
                star2.setImageResource(R.mipmap.icon_yellow_star)
                star3.setImageResource(R.mipmap.icon_gray_star)
                star4.setImageResource(R.mipmap.icon_gray_star)
                star5.setImageResource(R.mipmap.icon_gray_star)
            }

            "3" -> {
                star1.setImageResource(R.mipmap.icon_yellow_star)
                star2.setImageResource(R.mipmap.icon_yellow_star)
                star3.setImageResource(R.mipmap.icon_yellow_star)
                star4.setImageResource(R.mipmap.icon_gray_star)
                star5.setImageResource(R.mipmap.icon_gray_star)
            }

            "4" -> {
                star1.setImageResource(R.mipmap.icon_yellow_star)
                star2.setImageResource(R.mipmap.icon_yellow_star)
                star3.setImageResource(R.mipmap.icon_yellow_star)
                star4.setImageResource(R.mipmap.icon_yellow_star)
                star5.setImageResource(R.mipmap.icon_gray_star)
            }

            "5" -> {
                star1.setImageResource(R.mipmap.icon_yellow_star)
                star2.setImageResource(R.mipmap.icon_yellow_star)
                star3.setImageResource(R.mipmap.icon_yellow_star)
                star4.setImageResource(R.mipmap.icon_yellow_star)
                star5.setImageResource(R.mipmap.icon_yellow_star)
            }

            else -> {
                star1.setImageResource(R.mipmap.icon_yellow_star)
                star2.setImageResource(R.mipmap.icon_yellow_star)
                star3.setImageResource(R.mipmap.icon_yellow_star)
                star4.setImageResource(R.mipmap.icon_yellow_star)
                star5.setImageResource(R.mipmap.icon_yellow_star)
            }
        }

        // Loads the question with the stored time entry and any answer record for this position.
        // updateBottomButtons then sets the buttons and the whiteboard for the same page.
        val currentExerciseView = getCurrentExerciseView()
        // 加载数据到 QA 模块
        loadQuestionData(
            currentExerciseView,
            viewModel.exercisesIndexList[currentPosition],
            Pair(questionInfo, viewModel.mistakeNotebookAnsweringMap[currentPosition])
        )

        // 更新底部按钮状态，包括白板选中状态
        updateBottomButtons()
        // 播放解析视频
        if (isAnswerable() && !questionInfo.analysisVideoUrl.isNullOrEmpty()) { //提交后才能播放解析视频
            // The video is only set up when isAnswerable() returns true, which is the view-only
            // state, and the question has a video URL.
            showAnalysisVideoItem(questionInfo)
        }
    }

    /**
     * 将题目信息和作答记录加载到题目视图，按是否只能查看设置可操作状态
     */
    private fun loadQuestionData(itemView: ExercisesItemView?, exercisesNumBean: ExercisesNumBean, pair: Pair<QuestionInfoVoResp?, StudentAnsweringDetailVoResp?>) {
        if (pair.first != null) {
            // isAnswerable() being true means view only. The two flags are always opposite "0"/"1"
            // values and are passed on as they are.
            val viewOnly = isAnswerable()
            val canAnswer = !viewOnly
            val statusFlag = if (viewOnly) "0" else "1"
            val reverseFlag = if (viewOnly) "1" else "0"
            itemView?.loadData(pair, statusFlag, reverseFlag, questionWebViewManager, viewOnly, canAnswer)
        }
    }

    /**
     * 进入全屏视频模式
     *
     * 将播放器从当前题目的视频容器移到全屏容器中。
     */
    private fun enterFullScreenVideo() {
        layoutFullVideo.visibility = View.VISIBLE
        // Saved before the player is detached, so restoreSuperPlayerToItem can add it back with
        // the same params.
        savedLayoutParams = superPlayerView.layoutParams

        getCurrentExerciseView()?.superPlayerViewLayout?.removeAllViews()
        detachFromParent(superPlayerView)
        layoutFullVideo.addView(
            superPlayerView,
            FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
        )
        // The back button is hidden while the video fills the screen and shown again by
        // restoreSuperPlayerToItem.
        ivBack.visibility = View.GONE
    }

    private fun updateWhiteBoardState() {

        val currentDetail = viewModel.exercisesIndexList[currentPosition]
        val detail = viewModel.mistakeNotebookQuestionInfoVoMap[currentPosition]
        // Whiteboard setup happens only for questions that can be answered and have type "4" or
        // "5". Every other case hides the tool bar and, if the controller is initialized, switches
        // to the mouse tool.
        if (!isAnswerable() && isExistWhiteBoardPage(detail?.questionInfo)) {
            if (detail?.questionInfo?.type == "4") {
                if (whiteBoardToolsController?.isInit == true) {
                    whiteBoardToolsController?.setMouse()
                }
            }
            val currentExerciseView = getCurrentExerciseView()
            val whiteBoardLayout = currentExerciseView?.whiteBoardLayout
            // Board page for this question, looked up by question id. With no page, or with a
            // controller that is not initialized, nothing is attached.
            val pageNumber = viewModel.whiteBoardQuestionMap[currentDetail.questionId]
            if (pageNumber != null) {
                if (whiteBoardToolsController?.isInit == true) {
                    whiteBoardLayout?.removeAllViews()

                    whiteBoardToolsController?.setPen()

                    // The page is added and selected on the board before the shared render view is
                    // moved into this question's layout.
                    BoardManager.addBoard(boardId, pageNumber)
                    BoardManager.gotoBoard(boardId, pageNumber)

                    boardRenderView?.run {
                        (this.parent as? ViewGroup)?.removeView(this)
                    }
                    // 再添加到目标布局
                    whiteBoardLayout?.addView(
                        boardRenderView,
                        FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT
                        )
                    )
                    //说明有白板
                    delayHandler.postDelayed({
                        // 延迟设置画笔宽度
                        whiteBoardLayout?.post {
                            // Runs 600 ms later and then after the next layout pass, so the layout
                            // has its measured size. The board ratio uses its width and height,
                            // and the brush thickness is derived from its height.
                            BoardManager.setWhiteBoardRatio(boardId, whiteBoardLayout.width, whiteBoardLayout.height)
                            //修改左上角透明蒙层
                            currentExerciseView?.adjustmentTransparentOverlay()
                            //修改画笔宽度
                            whiteBoardToolsController?.setBrushThin(whiteBoardLayout.height)
                        }
                    }, 600)


                    if (isAnswerable()) { //只能查看
                        topToolsLayout.visibility = View.GONE
                        whiteBoardToolsController?.let {
                            if (whiteBoardToolsController?.isInit == true) {
                                whiteBoardToolsController?.setMouse()
                            }
                        }
                    } else { //可以作答
                        topToolsLayout.visibility = View.VISIBLE
                        if (whiteBoardToolsController?.isInit == true) {
                            // Fill-in questions (type "4") start with the mouse tool; other
                            // whiteboard questions start with the pen.
                            if (detail?.questionInfo?.type == "4") {
                                whiteBoardToolsController?.setMouse()
                            } else {
                                whiteBoardToolsController?.setPen()
                            }
                        }

                    }
                }
            }
        } else {
            topToolsLayout.visibility = View.GONE
            if (whiteBoardToolsController?.isInit == true) {
                whiteBoardToolsController?.setMouse()
            }
        }

    }

    /**
     * 更新底部按钮状态
     *
     */
    private fun updateBottomButtons() {
        // 更新前进后退按钮状态
        if (currentPosition == 0) {
            // Previous is hidden on the first question and next on the last entry of
            // exercisesIndexList.
            btnPre.visibility = View.GONE
        } else {
            btnPre.visibility = View.VISIBLE
        }

        if (currentPosition == viewModel.exercisesIndexList.size - 1) {
            btnNext.visibility = View.GONE
        } else {
            btnNext.visibility = View.VISIBLE
        }
        val currentExerciseView = getCurrentExerciseView()
        // 调用QA的setCanToggleOption方法管理可点击状态
        currentExerciseView?.setCanToggleOption(questionWebViewManager,!isAnswerable())
        // Submit appears only when the question can be answered. Its listener is set again on each
        // call and stops the timer first, so the time sent with rePractice includes the current
        // period.
        if (!isAnswerable()) { //可以做题
            btnSubmit.visibility = View.VISIBLE
            btnSubmit.setOnClickListener { stopTimer();submitAnswer() }
        } else { //不可做题
            btnSubmit.visibility = View.GONE
        }
        // Runs last, so the whiteboard follows the answerable state and page just set up.
        updateWhiteBoardState()
    }

    fun isExistWhiteBoardPage(questionInfoVoResp: QuestionInfoVoResp?): Boolean {
        // True only for types "4" and "5". This decides whether snapshot merges a board capture
        // and whether a board page is attached.
        return questionInfoVoResp?.type == "4" || questionInfoVoResp?.type == "5"
    }

    /**
     * 判断当前题目是否只能查看
     *
     * @return Boolean true 表示只能查看，false 表示可以作答（状态为"4"或"1"）
     */
    private fun isAnswerable(): Boolean {
        // Returns false, meaning answerable, for examStatus "4" or "1", and true (view only)
        // otherwise. It indexes exercisesIndexList with currentPosition, so it expects a valid
        // position rather than -1.
        val currentDetail = viewModel.exercisesIndexList[currentPosition]
        if (currentDetail.examStatus == "4" || currentDetail.examStatus == "1") {
            return false
        }
        return true
    }


    private fun createQuestionWebViewManager(activity: ErrorNotebookExercisesActivity): QuestionWebViewManager {
        return QuestionWebViewManager(activity)
    }

    /**
     * 截取作答图片
     *
     * 截取题目内容区域（有白板的题目合并白板截图），结果通过 callback 返回。
     *
     */
    private fun snapshot(callback: ((Boolean, String?) -> Unit)?) {
        // One timestamp names both files, so each board capture pairs with its merged image in
        // tempImg.
        val timestamp = System.currentTimeMillis()
        val path = File("${BaseApplication.getApplication().cacheDir}/tempImg/")
        if (!path.exists()) {
            path.mkdirs()
        }
        val uploadPhotoPath = "${path.absolutePath}/whiteBoard_$timestamp.webp"
        val mergePhotoPath = "${path.absolutePath}/merged_screenshot_$timestamp.webp"
        // 将截图保存到合成图片路径并回调结果
        suspend fun mergeScreenshot(bitmap: Bitmap, callback: ((Boolean, String?) -> Unit)?) {
            // The WEBP file is written at quality 100 on the IO dispatcher. The callback then runs
            // back on the scope's main dispatcher.
            withContext(Dispatchers.IO) {
                FileOutputStream(mergePhotoPath).use { bitmap.compress(Bitmap.CompressFormat.WEBP, 100, it) }
            }
            callback?.invoke(true, mergePhotoPath)
        }

        // 获取滚动内容布局的宽高
        val scrollViewContentLayout = getCurrentExerciseView()?.scrollViewContentLayout
        // A missing view or a zero width or height leads to the failure toast and callback(false,
        // message) at the end.
        val scrollHeight = scrollViewContentLayout?.height ?: 0
        val scrollWidth = scrollViewContentLayout?.width ?: 0
        if (scrollWidth > 0 && scrollHeight > 0) {
            // The bitmap covers the full measured content layout, not only the part visible on
            // screen.
            val newScrollViewBitmap = Bitmap.createBitmap(scrollWidth, scrollHeight, Bitmap.Config.ARGB_8888)
            // 将滚动内容绘制到位图
            val canvas = Canvas(newScrollViewBitmap)
            scrollViewContentLayout?.draw(canvas)

            val currentDetail = viewModel.mistakeNotebookQuestionInfoVoMap[currentPosition]
            // For question types without a whiteboard, the content bitmap alone is saved as the
            // merged file and the method returns.
            if (!isExistWhiteBoardPage(currentDetail?.questionInfo)) {
                coroutineScope.launch {
                    mergeScreenshot(newScrollViewBitmap, callback)
                }
                return
            }
            // For whiteboard questions the callback is registered before the board capture into
            // uploadPhotoPath is requested. SnapshotCallback receives both paths, the content
            // bitmap, the activity and the result callback.
            BoardManager.setOnTEduBoardCallback(boardId, SnapshotCallback(uploadPhotoPath, newScrollViewBitmap, this, callback, mergePhotoPath))
            BoardManager.snapshot(boardId, uploadPhotoPath, true)
            return
        }
        Toast.makeText(this, "截图图片合并失败，view的宽高异常", Toast.LENGTH_SHORT).show()
        if (callback != null) {
            callback.invoke(false, "截图图片合并失败，view的宽高异常")
        }
    }


    /**
     * 提交答案
     *
     * 检查作答内容，截取作答图片后重新提交本题作答。
     */
    private fun submitAnswer() {
        layoutLoading.visibility = View.VISIBLE
        val currentExercisesNumBean = viewModel.exercisesIndexList[currentPosition]
        val currentDetail = viewModel.mistakeNotebookQuestionInfoVoMap[currentPosition]
        val questionInfoVoResp = currentDetail?.questionInfo
        // 获取作答数据
        val currentExerciseView = getCurrentExerciseView()
        // An empty list is used when the page view is not available.
        val recordDtoList = currentExerciseView?.getAnsweringRecordDto(questionInfoVoResp?.questionId ?: "") ?: emptyList()
        // 单选、多选、判断、连线需先选择答案，其余题型可直接提交
        val type = questionInfoVoResp?.type
        // Single choice, multiple choice, true/false and matching ("1", "2", "3", "6") need at
        // least one answer record. Other types go straight to the snapshot; for example, type "4"
        // with no records still submits.
        if ((type != "1" && type != "2" && type != "3" && type != "6") || recordDtoList.isNotEmpty()) {
            currentExerciseView?.hideEmptyArea()
            // 截取答案图片
            snapshot { isSuccess, obj ->
                val imgList: ArrayList<String> = ArrayList()
                // A failed snapshot is only logged, and the submission goes on with any photo
                // path.
                if (isSuccess) {
                    obj?.let {
                        imgList.add(it)
                    }
                } else {
                    AliyunLogHelper.addLog("exercisesMsg", obj)
                }
                // When the question has no fileBean, its picPath from the camera or album is added
                // as an extra image.
                if (questionInfoVoResp?.fileBean == null) {
                    questionInfoVoResp?.picPath?.let { //拍照和从相册选的图片
                        imgList.add(it)
                    }
                } else {
                    val imgFileIdList: ArrayList<String> = ArrayList()
                    imgFileIdList.add(questionInfoVoResp.fileBean?.answerFileId ?: "")
                }
                // With no image at all, the submission stops: the mask is hidden and the timer
                // restarts. Otherwise rePractice receives the position's accumulated time, the
                // answer records, the images and the notebook id; its result arrives in
                // rePracticeLiveData.
                if (imgList.isEmpty()) {
                    layoutLoading.visibility = View.GONE
                    Toast.makeText(this, "没有可上传的图片，请先拍一张答题照", Toast.LENGTH_SHORT).show()
                    startTimer()
                    return@snapshot
                }
                //重新做题
                viewModel.rePractice(currentPosition, currentExercisesNumBean.time, recordDtoList, imgList, mistakeNotebookId)
            }
        } else {
            layoutLoading.visibility = View.GONE
            Toast.makeText(this, "请先选择答案再提交", Toast.LENGTH_SHORT).show()
            startTimer()
        }
    }

    /**
     * 处理从相册选择的图片
     *
     * 获取当前位置的题目信息，复制选中的图片到缓存目录，
     * 由 QA 模块处理上传和显示结果。
     *
     *
     * @param selectPathList 选中的图片路径列表
     */
    override fun onTakeAlbum(selectPathList: ArrayList<String>, extraInfo: String?) {
        super.onTakeAlbum(selectPathList, extraInfo)
        // 检查当前位置是否有效
        if (currentPosition < 0 || currentPosition >= viewModel.exercisesIndexList.size) {
            // The position is checked because an image can come back while no valid question is on
            // screen, and the lookups below index by currentPosition.
            Toast.makeText(this, "当前页面异常，请关闭重新打开题目", Toast.LENGTH_SHORT).show()
            return
        }

        // An empty selection does nothing.
        if (selectPathList.isEmpty()) return

        // 获取当前题目详情
        val detail = viewModel.mistakeNotebookQuestionInfoVoMap[currentPosition]

        // 复制原始图片到缓存目录
        val targetPath = File("${BaseApplication.getApplication().cacheDir}/tempImg/")
        if (!targetPath.exists()) {
            targetPath.mkdirs()
        }
        // The timestamp in the name keeps each copy distinct. Everything under tempImg is deleted
        // in onDestroy.
        val p = "${targetPath.absolutePath}/copied_image_${System.currentTimeMillis()}.webp"

        coroutineScope.launch {
            // The copy runs in coroutineScope, so it is cancelled along with the activity.
            copyAlbumImage(selectPathList, p, detail, this@ErrorNotebookExercisesActivity)
        }
    }

    /**
     * 处理拍照结果
     *
     * 获取当前位置的题目信息，复制照片到缓存目录，
     * 由 QA 模块处理上传和显示结果。
     *
     *
     * @param photoPath 照片文件路径
     */
    override fun onTakePhoto(photoPath: String?, extraInfo: String?) {
        super.onTakePhoto(photoPath, extraInfo)
        // 检查当前位置是否有效
        if (currentPosition < 0 || currentPosition >= viewModel.exercisesIndexList.size) {
            Toast.makeText(this, "当前页面异常，请关闭重新打开题目", Toast.LENGTH_SHORT).show()
            return
        }

        // 获取当前题目详情
        val detail = viewModel.mistakeNotebookQuestionInfoVoMap[currentPosition]

        // 复制原始图片到缓存目录
        val targetPath = File("${BaseApplication.getApplication().cacheDir}/tempImg/")
        if (!targetPath.exists()) {
            targetPath.mkdirs()
        }
        // Same destination scheme as the album path: a timestamped file under tempImg, handled in
        // the activity's scope.
        val p = "${targetPath.absolutePath}/copied_image_${System.currentTimeMillis()}.webp"

        coroutineScope.launch {
            copyPhotoImage(photoPath, p, detail, this@ErrorNotebookExercisesActivity)
        }
    }



    private fun startTimer() {
        // The timer runs only while the current question can be answered. Restarting resets the
        // period start and removes any queued tick, so only one loop runs at a time.
        if (!isAnswerable()) { //说明要做题
            timerStartMillis = System.currentTimeMillis()
            timerHandler.removeCallbacks(runnableTimer)
            timerHandler.post(runnableTimer)
        }
    }

    private fun stopTimer() {
        // Nothing is recorded for view-only questions. For example, a stored 65 s with a period
        // started 12 s ago becomes 77 s.
        if (!isAnswerable()) { //说明要做题
            timerHandler.removeCallbacks(runnableTimer)
            val position = viewModel.exercisesIndexList[currentPosition]
            if (timerStartMillis > 0) {
                val currentMillis = System.currentTimeMillis()
                val currentPeriodElapsed = (currentMillis - timerStartMillis) / 1000  // 计算经过的秒数
                // 累加到总时间
                position.time += currentPeriodElapsed
                timerStartMillis = 0
            }
        }
    }


    override fun onPause() {
        super.onPause()
        // Pauses the analysis video when the activity leaves the foreground.
        superPlayerView.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // 清理临时图片缓存
        val temp = File("${BaseApplication.getApplication().cacheDir}/tempImg/")
        // 递归删除
        if (temp.exists()) {
            // Removes every snapshot and copied image written under tempImg during this session.
            temp.deleteRecursively()
        }
        questionWebViewManager.destroy()
        timerHandler.removeCallbacks(runnableTimer)
        delayHandler.removeCallbacksAndMessages(null)
        whiteBoardToolsController?.release()
        AliYunOssManager.release("qb-mistake-notebook")
        superPlayerView.resetPlayer()
        superPlayerView.release()
        // Cancelling the scope last stops pending snapshot writes and image copies from calling
        // back after the views are gone.
        coroutineScope.cancel()
    }

    companion object {
        /**
         * The extra keys here must match those read in initData and setupViewPager. position
         * selects the first page to show.
         */
        fun startActivity(context: Context, mistakeNotebookId: String, mistakeNotebookCount: Int, filterType: String, startTime: String, endTime: String, subject: String, position: Int, knowledgeTreeItemIdList: ArrayList<String>, quoteName: String?, questionStem: String?) {
            val intent = Intent(context, ErrorNotebookExercisesActivity::class.java)
            intent.putExtra("mistakeNotebookId", mistakeNotebookId)
            intent.putExtra("mistakeNotebookCount", mistakeNotebookCount)
            intent.putExtra("filterType", filterType)
            intent.putExtra("startTime", startTime)
            intent.putExtra("endTime", endTime)
            intent.putExtra("subject", subject)
            intent.putExtra("position", position)
            intent.putStringArrayListExtra("knowledgeTreeItemIdList", knowledgeTreeItemIdList)
            intent.putExtra("quoteName", quoteName)
            intent.putExtra("questionStem", questionStem)
            // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }
    }

}
