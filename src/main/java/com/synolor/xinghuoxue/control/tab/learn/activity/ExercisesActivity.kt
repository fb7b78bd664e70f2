/*
 * Runs one exercise session. It creates a new answer paper on the server, loads the question list,
 * opens a shared whiteboard when answering is allowed, then shows one question per page in a
 * ViewPager2 whose swiping is turned off. Each server call starts here and returns through a
 * LiveData observer registered in initializeViews, and that observer fires the next step: paper,
 * list, board, pager, then question info per page. The shared state is currentIndex, the
 * ExercisesNumBean items in viewModel.exercisesIndexList and exercisesContentMap keyed by
 * questionId. With status "1" or "4" the learner can answer, is timed and can submit a merged
 * screenshot; other statuses show questions read-only with analysis video.
 */
package com.synolor.xinghuoxue.control.tab.learn.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.tencent.liteav.demo.superplayer.SuperPlayerModel
import com.tencent.liteav.demo.superplayer.model.ISuperPlayerListener
import com.tencent.liteav.demo.superplayer.xh.XhSuperPlayerView
import com.tencent.rtmp.TXVodPlayer
import com.synolor.common.base.view.activity.CommonActivity
import com.synolor.common.glide.GlideLoader
import com.synolor.common.network.bean.response.gf.ExercisesNumBean
import com.synolor.common.network.bean.response.gf.QuestionInfoVoResp
import com.synolor.common.network.bean.response.gf.StudentAnsweringDetailVoResp
import com.synolor.framework.BaseApplication
import com.synolor.framework.util.ViewUtil
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.common.aliyunlog.AliyunLogHelper
import com.synolor.xinghuoxue.control.tab.learn.adapter.ExercisesContentAdapter
import com.synolor.xinghuoxue.control.tab.learn.adapter.ExercisesNumAdapter
import com.synolor.xinghuoxue.control.tab.learn.controller.WhiteBoardToolsController
import com.synolor.xinghuoxue.control.tab.learn.viewModel.ExercisesViewModel
import com.synolor.xinghuoxue.control.tab.learn.widget.ExercisesItemView
import com.synolor.xinghuoxue.dialog.NormalMsgDialog
import com.synolor.xinghuoxue.util.AliYunOssManager
import com.synolor.xinghuoxue.util.BoardManager
import com.synolor.xinghuoxue.util.QuestionWebViewManager

import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Most view fields are lateinit and are assigned in initializeViews, so every method that touches
 * them relies on that method having run first.
 */
class ExercisesActivity : CommonActivity() {
    /**
     * Assigned in the question-list observer. It holds the same list as the view model, so a
     * changed bean shows in the number strip only after notifyItemChanged.
     */
    private lateinit var exercisesNumAdapter: ExercisesNumAdapter
    private lateinit var layoutFullVideo: FrameLayout
    /**
     * The player's layout params inside the page, saved when entering full screen and reused to
     * put the player back on exit.
     */
    private var superPlayerLayoutParams: ViewGroup.LayoutParams? = null
    private lateinit var ivBack: View
    private lateinit var ivHadCorrected: ImageView

    private lateinit var topToolsLayout: View
    private lateinit var exerciseType: TextView
    var whiteBoardView: View? = null
    private lateinit var star1: ImageView
    private lateinit var star2: ImageView
    private lateinit var star3: ImageView
    private lateinit var star4: ImageView
    private lateinit var star5: ImageView

    private lateinit var changeBtnLayout: View
    private lateinit var btnContinueSubmit: ImageView
    private lateinit var btnChange: ImageView

    private lateinit var btnSubmit: ImageView
    private lateinit var btnSubmitAll: TextView
    private lateinit var layoutLoading: View

    private lateinit var viewPager2: ViewPager2

    private lateinit var btnPre: ImageView
    private lateinit var btnNext: ImageView

    /**
     * Index of the page whose question is loaded. It stays -1 until the first debounced
     * onPageChanged runs, and onPause and onResume skip the timer while it is -1.
     */
    private var currentIndex: Int = -1
    private var textTime: TextView? = null

    // 页面进入的时间（毫秒级时间戳，开始计时时的时刻）
    private var pageStartTime: Long = 0L

    // 定时器Handler和Runnable
    private val timerHandler = Handler(Looper.getMainLooper())
    /**
     * Ticks once a second on the main looper and shows the stored seconds plus the live span since
     * pageStartTime, without writing back. For example, time 30 with 5,200 ms elapsed shows 30 + 5
     * = 35. Only stopTimer adds the span into the bean.
     */
    private val timerRunnable = object : Runnable {
        override fun run() {
            val exercisesNumBean = viewModel.exercisesIndexList[currentIndex]
            val newTime = exercisesNumBean.time + (System.currentTimeMillis() - pageStartTime) / 1000
            showElapsedTime(newTime)
            // Re-posting itself keeps the tick going until removeCallbacks runs in stopTimer,
            // startTimer or onDestroy.
            timerHandler.postDelayed(this, 1000)
        }
    }

    // 接收Intent传递的数据
    private var materialType: String = ""
    private var materialTypeId: String = ""
    private var examPaperId: String = ""
    private var examPaperStatus: String = ""
    /**
     * Not read from the Intent. It is set from the create-paper response, used for the final
     * hand-in and passed on to the result screen.
     */
    private var newExamPaperId: String = ""
    private var miniClassCourseId: String = ""
    private var miniClassId: String = ""
    private var textbookContentId: String = ""
    private var textbookId: String = ""
    private var quoteName: String = ""

    //注意和 textbookContentId 不是同一个字段
    private var textbookContentResourceId: String = ""

    /**
     * Board id taken from the whiteboard observer. It stays null in read-only statuses, where no
     * board is created.
     */
    private var whiteBoardId: Long? = null
    private var whiteBoardTools: WhiteBoardToolsController? = null
    /**
     * Main-dispatcher scope for file copies and screenshot merging. SupervisorJob keeps one failed
     * child from cancelling the others, and onDestroy cancels the scope so late results do not
     * reach a destroyed screen.
     */
    val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * Constructed directly on first use rather than obtained from a provider.
     */
    private val viewModel: ExercisesViewModel by lazy {
        ExercisesViewModel()
    }

    /**
     * A single player instance is moved between the current page's container and the full-screen
     * layout, so it is detached from its old parent before every add.
     */
    private val superPlayerView: XhSuperPlayerView by lazy { XhSuperPlayerView(this) }
    /**
     * Carries the 400 ms page-change debounce and the 600 ms board sizing post. Both are cleared
     * together whenever a new page is selected.
     */
    private val pageHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * One instance is passed to every item view through loadData and setCanToggleOption, and it is
     * destroyed in onDestroy.
     */
    private val webViewManager: QuestionWebViewManager by lazy {
        QuestionWebViewManager(this)
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_exercises
    }

    override fun getNavigationBarColor(): Int {
        return Color.TRANSPARENT
    }

    override fun getStatisticTag(): String? {
        return "ExercisesActivity"
    }

    override fun getStatusBarColor(): Int {
        return Color.TRANSPARENT
    }

    override fun hasFragment(): Boolean {
        return false
    }

    /**
     * Missing extras become empty strings, so later checks such as examPaperStatus == "1" simply
     * come out false instead of meeting null.
     */
    override fun initData(savedInstanceState: Bundle?) {
        materialType = intent.getStringExtra("materialType") ?: ""
        materialTypeId = intent.getStringExtra("materialTypeId") ?: ""
        quoteName = intent.getStringExtra("quoteName") ?: ""
        examPaperId = intent.getStringExtra("examPaperId") ?: ""
        examPaperStatus = intent.getStringExtra("examPaperStatus") ?: ""
        miniClassCourseId = intent.getStringExtra("miniClassCourseId") ?: ""
        miniClassId = intent.getStringExtra("miniClassId") ?: ""
        textbookContentId = intent.getStringExtra("textbookContentId") ?: ""
        textbookId = intent.getStringExtra("textbookId") ?: ""
        textbookContentResourceId = intent.getStringExtra("textbookContentResourceId") ?: ""
    }

    /**
     * Binds the views, registers the observers and fires createExercisesPaper. Each observer then
     * starts the next request, so startup runs: paper, question list, whiteboard (answering
     * statuses only), pager, then question info for each page.
     */
    override fun initializeViews() {
        AliyunLogHelper.initLog()
        val rootView = findViewById<ViewGroup>(R.id.rootView)
        ivHadCorrected = findViewById(R.id.iv_had_corrected)
        layoutFullVideo = findViewById(R.id.layout_full_video)
        layoutLoading = findViewById(R.id.layout_loading)
        // The loading overlay is shown from the start. Its empty click listener consumes taps, so
        // the controls underneath cannot be pressed while it is visible.
        layoutLoading.visibility = View.VISIBLE
        layoutLoading.setOnClickListener {
            // 消费事件
        }
        val ivLoading = findViewById<ImageView>(R.id.iv_loading_gif)
        GlideLoader.get(applicationContext).displayImage(
            applicationContext,
            R.mipmap.code_login_loaing,
            ivLoading,
            GlideLoader.DEFAULT_OPTIONS_GIF
        )

        ivBack = findViewById(R.id.iv_back)
        // This arrow is the only way out because onBackPressed is empty. In statuses "1" and "4"
        // it asks for confirmation first, since the paper has not been handed in.
        ivBack.setOnClickListener {
            if (examPaperStatus == "1" || examPaperStatus == "4") {
                NormalMsgDialog.Builder()
                    .setTitle("温馨提示")
                    .setContent("当前暂未交卷，是否退出当前练习？")
                    .setLeftBtnText("取消")
                    .setLefTextColor(R.color.color_3D3D3D)
                    .setLeftBackground(R.mipmap.icon_gray_btn_bg)
                    .setRightBtnText("退出")
                    .setRightBackground(R.mipmap.icon_purple_btn_bg)
                    .setRightTextColor(R.color.white)
                    .setRightBtnClickListener {
                        finish()
                    }
                    .build()
                    .show(supportFragmentManager, "normalMsgDialog")
            } else {
                finish()
            }
        }

        topToolsLayout = findViewById(R.id.top_tools_layout)
        exerciseType = findViewById(R.id.exercise_type)
        star1 = findViewById(R.id.star_1)
        star2 = findViewById(R.id.star_2)
        star3 = findViewById(R.id.star_3)
        star4 = findViewById(R.id.star_4)
        star5 = findViewById(R.id.star_5)

        // 初始化顶部数字导航recycleView
        val numRecycleView = findViewById<RecyclerView>(R.id.num_recycleView)
        numRecycleView?.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)

        // 20 dp is converted to pixels once and applied as a right-hand gap after every number
        // item.
        val itemSpaceDecoration = ViewUtil.dp2px(this, 20f)
        numRecycleView?.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                outRect.right = itemSpaceDecoration
            }
        })

        changeBtnLayout = findViewById(R.id.changeBtnLayout)
        btnContinueSubmit = findViewById(R.id.btn_continue_submit)
        btnChange = findViewById(R.id.btn_change)
        btnSubmit = findViewById(R.id.btn_submit)

        textTime = findViewById(R.id.text_time)

        btnSubmitAll = findViewById(R.id.btn_submit_all)

        // Taken once when the views are set up. The hand-in call passes this value together with a
        // second timestamp taken at the moment of confirmation.
        val currentDate = getCurrentTimeString()

        btnSubmitAll.setOnClickListener {
            val noSubmitQuestionList = viewModel.noSubmitQuestionList
            // The hand-in is offered only when no question is left unsubmitted. In this dialog the
            // left button confirms, which is the reverse of the exit dialog.
            if (noSubmitQuestionList.isEmpty()) {
                NormalMsgDialog.Builder()
                    .setTitle("交卷")
                    .setContent("交卷后您将无法再修改答案，\n是否确认交卷？")
                    .setLeftBtnText("确认交卷")
                    .setLefTextColor(R.color.white)
                    .setLeftBackground(R.mipmap.icon_purple_btn_bg)
                    .setRightBtnText("取消")
                    .setRightBackground(R.mipmap.icon_gray_btn_bg)
                    .setRightTextColor(R.color.color_3D3D3D)
                    .setLeftBtnClickListener {
                        layoutLoading.visibility = View.VISIBLE
                        viewModel.submitExercises(
                            newExamPaperId,
                            textbookContentResourceId,
                            viewModel.actualTime,
                            getCurrentTimeString(),
                            miniClassCourseId,
                            currentDate,
                            textbookContentId,
                            textbookId,
                            miniClassId,
                            quoteName
                        )
                    }
                    .build()
                    .show(supportFragmentManager, "submitMsgDialog")
            } else {
                // Turns zero-based indexes into 1-based numbers joined by "、". For example,
                // indexes 0 and 2 read "第1、3题未提交".
                val sortedNumbers = noSubmitQuestionList.joinToString("、") {
                    (it.index + 1).toString()
                }
                NormalMsgDialog.Builder()
                    .setTitle("交卷")
                    .setContent("第${sortedNumbers}题未提交，请提交后再交卷")
                    .setLeftBtnText("取消")
                    .setLefTextColor(R.color.color_3D3D3D)
                    .setLeftBackground(R.mipmap.icon_gray_btn_bg)
                    .setRightBtnText("去完成")
                    .setRightBackground(R.mipmap.icon_purple_btn_bg)
                    .setRightTextColor(R.color.white)
                    .setRightBtnClickListener {
                        // Jumps to the first unsubmitted question, updating the number strip
                        // before the pager so both agree.
                        exercisesNumAdapter.checkPosition(noSubmitQuestionList[0].index)
                        viewPager2.setCurrentItem(noSubmitQuestionList[0].index, false)
                    }
                    .build()
                    .show(supportFragmentManager, "submitMsgDialog")
            }
        }


        viewPager2 = findViewById(R.id.exercise_viewpager)

        btnPre = findViewById(R.id.btn_pre)
        // Swiping is turned off in setupPager, so pages change only through these arrows, the
        // number strip, the unsubmitted-question jump and the advance after a submit. Index 0 has
        // no earlier page.
        btnPre.setOnClickListener {
            val currentItem = viewPager2.currentItem
            val newIndex = currentItem - 1
            if (newIndex < 0) {
                // 已经是第一题了
                return@setOnClickListener
            }
            exercisesNumAdapter.checkPosition(newIndex)
            viewPager2.setCurrentItem(newIndex, false)
        }

        btnNext = findViewById(R.id.btn_next)
        btnNext.setOnClickListener {
            val currentItem = viewPager2.currentItem
            val newIndex = currentItem + 1
            // The last valid index is size - 1. With 5 questions, pressing next on index 4 gives 5
            // > 4 and nothing happens.
            if (newIndex > viewModel.exercisesIndexList.size - 1) {
                // 已经是最后一题了
                return@setOnClickListener
            }
            exercisesNumAdapter.checkPosition(newIndex)
            viewPager2.setCurrentItem(newIndex, false)
        }

        // 添加页面监听器，统计切换
        viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Debounces page selection. Each selection clears pending posts and, if it differs
            // from the loaded page, schedules onPageChanged 400 ms later, so quick jumps load only
            // the final page. The clearing also drops any pending board sizing post from
            // updateWhiteBoardVisibility.
            override fun onPageSelected(position: Int) = run {
                super.onPageSelected(position)
                pageHandler.removeCallbacksAndMessages(null)
                if (currentIndex != position) {
                    pageHandler.postDelayed({
                        onPageChanged(position)
                    }, 400)
                }
            }
        })

        // The OSS client is created only in answering statuses "1" and "4". A null token result
        // just shows its message.
        if (!isEditableStatus()) {
            viewModel.ossTokenLiveData.observe(this) {
                if (it.first == null) {
                    Toast.makeText(this, it.second, Toast.LENGTH_SHORT).show()
                }
            }
            viewModel.createOssClient()
        }

        // The create-paper result carries the new paper id. A null or empty id stops startup here
        // with a toast; otherwise the id list is requested with the Intent's start position.
        viewModel.createExercisesPaperLiveData.observe(this) {
            if (it.first.isNullOrEmpty()) {
                Toast.makeText(this, "创建习题失败：${it.second}", Toast.LENGTH_SHORT).show()
                return@observe
            }
            newExamPaperId = it.first ?: ""
            //获取习题是否答过信息
            val position = intent.getIntExtra("position", 0)
            viewModel.getExercisesIdWithStatus(
                position,
                examPaperId,
                examPaperStatus,
                newExamPaperId,
                isEditableStatus()
            )
        }
        viewModel.createExercisesPaper(
            materialTypeId, materialType, examPaperId, miniClassCourseId
        )

        // 获取习题列表
        viewModel.exercisesIdWithStatusLiveData.observe(this) {
            val exercisesIdPair = it.first
            // A null pair or an empty id list stops startup with a toast. The pair's second
            // element supplies the board app id and token used below.
            if (exercisesIdPair == null || exercisesIdPair.first.isEmpty()) {
                Toast.makeText(this, "获取题目列表：${it.second}", Toast.LENGTH_SHORT).show()
                return@observe
            }
            //初始化顶部习题题号导航
            exercisesNumAdapter =
                ExercisesNumAdapter(this, viewModel.exercisesIndexList)
            exercisesNumAdapter.setOnItemClickListener { position ->
                viewPager2.setCurrentItem(position, false)
            }
            // The adapter reads viewModel.exercisesIndexList directly. Number taps move the pager
            // without going through checkPosition.
            numRecycleView?.adapter = exercisesNumAdapter
            // In answering statuses the pager is built only after the board exists, inside the
            // whiteboard observer. In read-only statuses it is built here.
            if (!isEditableStatus()) {
                viewModel.createWhiteBoardWithCoroutine(
                    exercisesIdPair.second?.boardAppId, exercisesIdPair.second?.boardToken
                )
            } else {
                layoutLoading.visibility = View.GONE
                setupPager()
            }
        }

        // 监听白板创建
        viewModel.whiteBoardLiveData.observe(this) {
            // Loading is hidden on both outcomes. On failure setupPager is never reached, so no
            // question page appears.
            layoutLoading.visibility = View.GONE
            if (it.first == null) {
                AliyunLogHelper.addLog("exercisesMsg", it.second)
                Toast.makeText(this, it.second, Toast.LENGTH_SHORT).show()
                return@observe
            }
            // it.first pairs an object exposing boardRenderView with the board id. That render
            // view is the single view later moved into each page's whiteBoardLayout.
            whiteBoardId = it.first?.second
            whiteBoardView = it.first?.first?.boardRenderView
            whiteBoardTools = WhiteBoardToolsController(this)
            // Tool changes are handled through topToolsLayout.post, so the map update runs on the
            // main thread queue.
            whiteBoardTools?.setOnWhiteBoardToolsChangeCallBack { tool ->
                topToolsLayout.post {
                    // The board starts on the pen before any question is shown (currentIndex -1).
                    if (tool != BoardManager.WhiteBoardTool.MOUSE && currentIndex >= 0) {
                        val whiteBoardBean = viewModel.exercisesIndexList[currentIndex]
                        val exercisesContentPair =
                            viewModel.exercisesContentMap[whiteBoardBean.questionId]
                        // Once a drawing tool is picked for it, the question is recorded in
                        // whiteBoardQuestionMap: type 4 maps to 0, every other type to 1. That
                        // value is later passed to BoardManager as the board id.
                        if (exercisesContentPair?.first?.type == "4") {
                            viewModel.whiteBoardQuestionMap[whiteBoardBean.questionId] = 0
                        } else {
                            viewModel.whiteBoardQuestionMap[whiteBoardBean.questionId] = 1
                        }
                    }
                }
            }
            whiteBoardTools?.initialize(rootView!!, whiteBoardId)

            // Building the pager last lets the first page attach the render view already created
            // above.
            setupPager()
        }

        // 游标题接口返回习题信息
        viewModel.questionInfoLiveData.observe(this) {
            // Arrives after onPageChanged has requested the current question's info. On success
            // showQuestion reads the content from exercisesContentMap.
            layoutLoading.visibility = View.GONE
            if (it.first == null) {
                Toast.makeText(this, "获取题目失败: ${it.second}", Toast.LENGTH_SHORT).show()
                return@observe
            }
            showQuestion()
        }

        // 提交习题
        viewModel.submitCurrentAnswerLiveData.observe(this) {
            layoutLoading.visibility = View.GONE
            // A code of 0 means success; any other value comes with a message that is shown as a
            // toast.
            if (it.first != 0) {
                Toast.makeText(this, it.second, Toast.LENGTH_SHORT).show()
                return@observe
            }
            // A successful first submit is final: isSubmit becomes true and isPreSubmit false. The
            // pager then moves to the next page, or on the last page only the buttons are
            // refreshed, without reloading the board.
            val exercisesNumBean = viewModel.exercisesIndexList[currentIndex]
            exercisesNumBean.isSubmit = true
            exercisesNumBean.isPreSubmit = false
            // 刷新状态
            exercisesNumAdapter.notifyItemChanged(currentIndex)
            Toast.makeText(this, "提交成功", Toast.LENGTH_SHORT).show()
            val currentItem = viewPager2.currentItem
            val newIndex = currentItem + 1
            if (newIndex > viewModel.exercisesIndexList.size - 1) {
                // 已经是最后一题了
                updateControls(false)
                return@observe
            }
            exercisesNumAdapter.checkPosition(newIndex)
            viewPager2.setCurrentItem(newIndex, false)
        }

        // 更新习题
        viewModel.updateCurrentAnswerLiveData.observe(this) {
            // The message is shown whether the update succeeded or not. Success finalises the bean
            // the same way a submit does, but stays on the page.
            layoutLoading.visibility = View.GONE
            Toast.makeText(this, it.second, Toast.LENGTH_SHORT).show()
            if (it.first != 0) {
                return@observe
            }
            val exercisesNumBean = viewModel.exercisesIndexList[currentIndex]
            exercisesNumBean.isSubmit = true
            exercisesNumBean.isPreSubmit = false
            // 刷新状态
            exercisesNumAdapter.notifyItemChanged(currentIndex)
            updateControls(false)
        }
        // 获取studentAnswerId
        viewModel.studentAnswerInfoLiveData.observe(this) {
            // Stores the fetched id on the current bean, then puts the question into pre-submit
            // (edit) mode.
            if (it.first.isNullOrEmpty()) {
                Toast.makeText(this, it.second, Toast.LENGTH_SHORT).show()
                return@observe
            }
            val exercisesNumBean = viewModel.exercisesIndexList[currentIndex]
            exercisesNumBean.studentAnswerId = it.first ?: ""
            preSubmitAnswer()
        }

        // 整套习题提交完成后
        viewModel.submitExercisesLiveData.observe(this) {
            // On a successful hand-in it opens the answer screen with status "0" and the new paper
            // id, then closes this one.
            layoutLoading.visibility = View.GONE
            if (it.first != 0) {
                Toast.makeText(this, it.second, Toast.LENGTH_SHORT).show()
                return@observe
            }
            val isNeedReportProgress = intent.getBooleanExtra("isNeedReportProgress", false)
            ExercisesAnswerActivity.startActivity(
                this,
                quoteName,
                materialTypeId,
                materialType,
                examPaperId,
                "0",
                miniClassCourseId,
                textbookContentId,
                textbookContentResourceId,
                textbookId,
                newExamPaperId,
                miniClassId,
                true,
                isNeedReportProgress
            )
            finish()
        }
    }

    /**
     * Creates one page per question, keeps one page alive on each side and turns off swiping. The
     * start page is the first bean flagged isCheck; if none is flagged, the Intent's position is
     * used.
     */
    private fun setupPager() {
        viewPager2.adapter =
            ExercisesContentAdapter(this, viewModel.exercisesIndexList.size)
        viewPager2.offscreenPageLimit = 1
        viewPager2.isUserInputEnabled = false
        val indexOfFirst = viewModel.exercisesIndexList.indexOfFirst { it.isCheck }
        val current = if (indexOfFirst == -1) {
            intent.getIntExtra("position", 0)
        } else {
            indexOfFirst
        }

        // 跳转到指定页面（无动画）
        viewPager2.setCurrentItem(current, false)
    }

    /**
     * Current local time in the pattern yyyy-MM-dd HH:mm:ss.
     */
    private fun getCurrentTimeString(): String {
        return SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date())
    }

    /**
     * 更新导航控件
     * isReloadWhiteBoard 是否重新加载白板
     */
    private fun updateControls(isReloadWhiteBoard: Boolean) {
        // Refreshes every control from the bean at currentIndex. The arrows hide at the ends, and
        // options stay editable while the question is unsubmitted or pre-submitted. In answering
        // statuses the bottom shows one of three button sets: not submitted, pre-submitted or
        // submitted. Click listeners are reassigned on each call, so they act on the current
        // page's bean.
        val exercisesNumBean = viewModel.exercisesIndexList[currentIndex]
        if (currentIndex == 0) {
            btnPre.visibility = View.GONE
        } else {
            btnPre.visibility = View.VISIBLE
        }

        if (currentIndex == viewModel.exercisesIndexList.size - 1) {
            btnNext.visibility = View.GONE
        } else {
            btnNext.visibility = View.VISIBLE
        }
        // 更新当前页面状态
        getCurrentItemView()?.setCanToggleOption(webViewManager, !exercisesNumBean.isSubmit || exercisesNumBean.isPreSubmit)

        if (!isEditableStatus()) {
            btnSubmitAll.visibility = View.VISIBLE
            // The hand-in button turns yellow only when nothing is left unsubmitted. It stays
            // clickable in both colours, and its click handler decides what happens.
            if (viewModel.noSubmitQuestionList.isEmpty()) {
                btnSubmitAll.setBackgroundResource(R.mipmap.icon_btn_submit_yellow_bg)
            } else {
                btnSubmitAll.setBackgroundResource(R.mipmap.icon_btn_submit_gray_bg)
            }
            if (exercisesNumBean.isSubmit) {
                btnSubmit.visibility = View.GONE
                changeBtnLayout.visibility = View.VISIBLE
                if (exercisesNumBean.isPreSubmit) {
                    // 预提交页面底部布局显示：继续提交、修改答案
                    btnChange.setBackgroundResource(R.mipmap.icon_gray_small_update_btn_bg)
                    btnChange.setOnClickListener {
                        // 修改答案
                    }
                    btnContinueSubmit.setBackgroundResource(R.mipmap.icon_purple_small_submit_btn_bg)
                    // Continuing from pre-submit sends submitAnswer(false). The timer is stopped
                    // first so this visit's seconds are already in bean.time when it is sent.
                    btnContinueSubmit.setOnClickListener {
                        // 继续提交
                        stopTimer()
                        submitAnswer(false)
                    }
                } else {
                    // 已提交页面底部布局显示：继续做题、去修改
                    btnChange.setBackgroundResource(R.mipmap.icon_yellow_small_submit_btn_bg)
                    btnChange.setOnClickListener {
                        // 去修改
                        if (viewModel.exercisesContentMap[exercisesNumBean.questionId]?.second?.studentAnswerId.isNullOrEmpty()) {
                            viewModel.getStudentAnswerId(
                                examPaperId, exercisesNumBean.examAnswerId, exercisesNumBean.questionId
                            )
                        } else {
                            // 预提交
                            preSubmitAnswer()
                        }
                    }
                    btnContinueSubmit.setBackgroundResource(R.mipmap.icon_gray_small_submit_btn_bg)
                    btnContinueSubmit.setOnClickListener {
                        // 继续做题
                    }
                }
            } else {
                btnSubmit.visibility = View.VISIBLE
                changeBtnLayout.visibility = View.GONE
                // stopTimer runs before submitAnswer so the time sent includes the current visit.
                btnSubmit.setOnClickListener {
                    // 提交答案
                    stopTimer()
                    submitAnswer(true)
                }
            }
        } else {
            btnSubmitAll.visibility = View.GONE
            btnSubmit.visibility = View.GONE
            changeBtnLayout.visibility = View.GONE
        }

        // 更新白板隐藏展示
        updateWhiteBoardVisibility(isReloadWhiteBoard)
    }

    /**
     * 更新白板隐藏展示
     */
    private fun updateWhiteBoardVisibility(isReloadWhiteBoard: Boolean) {
        // Shows or hides the board for the current question. A question has a board only after a
        // drawing tool was picked on it (an entry in whiteBoardQuestionMap). A missing entry or an
        // uninitialised tool controller returns early and leaves the toolbar as onPageChanged set
        // it, hidden.
        val exercisesNumBean = viewModel.exercisesIndexList[currentIndex]
        val exercisesContentPair = viewModel.exercisesContentMap[exercisesNumBean.questionId]
        // Read-only statuses, and questions with no board page, hide the toolbar and switch the
        // board to the mouse tool.
        if (isEditableStatus() || !viewModel.isExistWhiteBoardPage(exercisesContentPair?.first)) {
            topToolsLayout.visibility = View.GONE
            if (whiteBoardTools?.isInit == true) {
                whiteBoardTools?.setMouse()
            }
        } else {
            if (exercisesContentPair?.first?.type == "4") {
                if (whiteBoardTools?.isInit == true) {
                    whiteBoardTools?.setMouse()
                }
            }
            val itemView = getCurrentItemView()
            val whiteBoardLayout = itemView?.whiteBoardLayout
            // The value is 0 for type "4" and 1 for other types, and it is passed to BoardManager
            // as the board id.
            val boardId = viewModel.whiteBoardQuestionMap[exercisesNumBean.questionId] ?: return
            if (whiteBoardTools?.isInit != true) {
                return
            }

            if (isReloadWhiteBoard) {
                // A reload moves the one render view into this page. It clears the container,
                // resets to the pen, adds and opens the board for this id, detaches the view from
                // its previous parent (a View can have only one parent) and adds it at full size.
                whiteBoardLayout?.removeAllViews()
                // 每次切换都默认调回画笔
                whiteBoardTools?.setPen()
                BoardManager.addBoard(whiteBoardId, boardId)
                BoardManager.gotoBoard(whiteBoardId, boardId)
                (whiteBoardView?.parent as? ViewGroup)?.removeView(whiteBoardView)
                val layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
                whiteBoardLayout?.addView(whiteBoardView, layoutParams)
                // Width and height are read 600 ms later and after a layout pass, so they are
                // measured values. They set the board ratio, the overlay and the brush thickness.
                // A page change within that window cancels this post through pageHandler.
                pageHandler.postDelayed({
                    whiteBoardLayout?.post {
                        whiteBoardLayout.let { layout ->
                            BoardManager.setWhiteBoardRatio(
                                whiteBoardId,
                                layout.width,
                                layout.height
                            )
                            itemView?.adjustmentTransparentOverlay()
                            whiteBoardTools?.setBrushThin(layout.height)
                        }
                    }
                }, 600L)
            }

            // 更新工具栏显示/隐藏
            if (exercisesNumBean.isSubmit && !exercisesNumBean.isPreSubmit) {
                // A finally submitted question hides the toolbar and uses the mouse. Otherwise the
                // toolbar is shown, with type "4" on the mouse and other types on the pen.
                topToolsLayout.visibility = View.GONE
                if (whiteBoardTools?.isInit == true) {
                    whiteBoardTools?.setMouse()
                }
            } else {
                topToolsLayout.visibility = View.VISIBLE
                if (whiteBoardTools?.isInit == true) {
                    if (exercisesContentPair?.first?.type == "4") {
                        whiteBoardTools?.setMouse()
                    } else {
                        whiteBoardTools?.setPen()
                    }
                }

            }
        }
    }

    override fun setViewListeners() {
    }

    override fun isContentFillStatusbar(): Boolean {
        return true
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun isCutoutEnable(): Boolean {
        return true
    }

    /**
     * The empty override swallows the system back key, so the back arrow and its dialog are the
     * only way out.
     */
    override fun onBackPressed() {
        // 屏蔽系统返回键
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the tempImg cache folder that screenshot capture and photo copying write into.
        val tempContent = File(BaseApplication.getApplication().cacheDir.toString() + "/tempImg/")
        if (tempContent.exists()) {
            tempContent.deleteRecursively()
        }
        webViewManager.destroy()
        pageHandler.removeCallbacksAndMessages(null)
        timerHandler.removeCallbacks(timerRunnable)
        // 销毁白板
        whiteBoardTools?.release()
        // Releases the OSS client registered under this key.
        AliYunOssManager.release("teach-app-exam-answer") // 释放OSS客户端
        // 释放播放器
        superPlayerView.resetPlayer()
        superPlayerView.release()
        // Cancelling the scope drops unfinished copy and merge jobs, so their code after
        // withContext never runs.
        coroutineScope.cancel()
    }

    override fun onPause() {
        super.onPause()
        superPlayerView.onPause()
        // Settles the elapsed seconds into the bean while the screen is hidden. It is skipped
        // before the first page loads because stopTimer looks up the bean by currentIndex.
        if (currentIndex != -1) stopTimer()
    }

    override fun onResume() {
        super.onResume()
        // Counting restarts from now, so the time spent paused is not counted.
        if (currentIndex != -1) startTimer()
    }

    /**
     * 开始计时
     */
    private fun startTimer() {
        // Only answering statuses time questions, and a finally submitted question is skipped.
        // Removing the runnable before posting keeps a single tick chain even if startTimer is
        // called twice.
        if (!isEditableStatus()) {
            // 1. 先检查当前题目
            val exercisesNumBean = viewModel.exercisesIndexList[currentIndex]
            // 如果正式提交后，就不需要再开始计时
            if (exercisesNumBean.isSubmit && !exercisesNumBean.isPreSubmit) {
                return
            }
            // 2. 记录开始时间
            pageStartTime = System.currentTimeMillis()
            // 3. 启动/重新启动定时器（为了防止Runnable和Handler已经被移除）
            timerHandler.removeCallbacks(timerRunnable)
            timerHandler.post(timerRunnable)
        }
    }

    /**
     * 停止计时
     */
    private fun stopTimer() {
        if (!isEditableStatus()) {
            // 1. 移除定时器，暂停UI更新
            timerHandler.removeCallbacks(timerRunnable)
            // 2. 结算当前的时长并累加到exercisesNumBean中
            val exercisesNumBean = viewModel.exercisesIndexList[currentIndex]
            // Adds whole elapsed seconds, then resets pageStartTime to 0, so a second stopTimer
            // cannot count the same span again. For example, starting 12,800 ms ago with time 40
            // gives time 52.
            if (pageStartTime > 0 && (!exercisesNumBean.isSubmit || exercisesNumBean.isPreSubmit)) {
                val durationInSeconds =
                    (System.currentTimeMillis() - pageStartTime) / 1000
                exercisesNumBean.time += durationInSeconds
                // 3.重置开始时间，表示已停止计数
                pageStartTime = 0L
            }
        }

    }

    private fun showElapsedTime(totalTime: Long) {
        // The first field is total seconds divided by 60 and the second is the remainder. So 125
        // shows "02:05" and 3,700 shows "61:40".
        val hour = (totalTime / 60).toInt()
        val minute = (totalTime % 60).toInt()
        val timeString = String.format("%02d:%02d", hour, minute)
        textTime?.text = timeString
    }

    /**
     * 截取当前题目内容（含白板笔迹）并合成为图片
     * @param callback 回调是否成功，成功时返回合成图片路径，失败时返回错误信息
     */
    private fun captureWhiteBoard(callback: ((Boolean, String?) -> Unit)?) {
        // Draws the page's scroll content into a bitmap. With no board page it saves that bitmap
        // alone; otherwise it asks the board for a snapshot file and draws it over the content.
        // The callback gets (true, mergedPath) on success or (false, error text) on failure. It
        // runs from coroutineScope on the main thread, or directly when the size is invalid.
        val currentTime = System.currentTimeMillis()
        val tempContent = File(BaseApplication.getApplication().cacheDir.toString() + "/tempImg/")
        if (!tempContent.exists()) {
            tempContent.mkdirs()
        }
        // Both names share one timestamp, pairing a board snapshot with its merged result. The
        // files stay in tempImg until onDestroy.
        val whiteBoardPath = tempContent.absolutePath + "/whiteBoard_$currentTime.webp"
        val mergedPath = tempContent.absolutePath + "/merged_screenshot_$currentTime.webp"
        val contentLayout = getCurrentItemView()?.scrollViewContentLayout
        val height = contentLayout?.height ?: 0
        val width = contentLayout?.width ?: 0
        if (width > 0 && height > 0) {
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            contentLayout?.draw(canvas)
            val exercisesNumBean = viewModel.exercisesIndexList[currentIndex]
            val exercisesContentPair = viewModel.exercisesContentMap[exercisesNumBean.questionId]
            if (!viewModel.isExistWhiteBoardPage(exercisesContentPair?.first)) {
                // 没有白板，直接保存内容截图
                coroutineScope.launch {
                    val isSaved = withContext(Dispatchers.IO) {
                        saveBitmap(bitmap, mergedPath)
                    }
                    callback?.invoke(isSaved, mergedPath)
                }
                return
            }
            // 先对白板截图，再与内容截图合并
            BoardManager.setOnTEduBoardCallback(whiteBoardId, object : BoardManager.OnTEduBoardCallback {
            override fun onTEBSnapshot(path: String?, code: Int, msg: String?) {
                coroutineScope.launch {
                    // && short-circuits, so a non-zero code skips the file work and reports msg.
                    // The destination Rect stretches the board image over the whole content
                    // bitmap. If the file cannot be decoded, the content alone is still saved, and
                    // the result depends only on that write.
                    val isMerged = code == 0 && withContext(Dispatchers.IO) {
                        BitmapFactory.decodeFile(whiteBoardPath)?.let { boardBitmap ->
                            Canvas(bitmap).drawBitmap(
                                boardBitmap,
                                null,
                                Rect(0, 0, bitmap.width, bitmap.height),
                                null
                            )
                        }
                        saveBitmap(bitmap, mergedPath)
                    }
                    callback?.invoke(isMerged, if (isMerged) mergedPath else msg)
                }
            }
            })
            BoardManager.snapshot(whiteBoardId, whiteBoardPath, true)
            return
        }
        Toast.makeText(this, "截图图片合并失败，view的宽高异常", Toast.LENGTH_SHORT).show()
        callback?.invoke(false, "截图图片合并失败，view的宽高异常")
    }

    /**
     * Writes WEBP at quality 100 and returns compress's own result. Any exception, such as an
     * unwritable path, becomes false.
     */
    private fun saveBitmap(bitmap: Bitmap, path: String): Boolean {
        return runCatching {
            FileOutputStream(path).use {
                bitmap.compress(Bitmap.CompressFormat.WEBP, 100, it)
            }
        }.getOrDefault(false)
    }

    /**
     * 执行提交答案
     * @param isSubmit 是否真正提交
     */
    private fun submitAnswer(isSubmit: Boolean) {
        // Validates the answer, captures the merged image, collects pictures, then calls
        // submitCurrent. isSubmit is true for a first submission and false when finishing a
        // pre-submit edit. Every early return hides loading and restarts the timer, because
        // callers stop the timer before calling.
        layoutLoading.visibility = View.VISIBLE
        val exercisesNumBean = viewModel.exercisesIndexList[currentIndex]
        val exercisesContentPair = viewModel.exercisesContentMap[exercisesNumBean.questionId]
        val questionInfoVoResp = exercisesContentPair?.first
        val itemView = getCurrentItemView()
        // 判断答案是否为空
        val answeringRecordDto = itemView?.getAnsweringRecordDto(
            questionInfoVoResp?.questionId ?: ""
        ) ?: emptyList()
        // Types "1", "2", "3" and "6" need a recorded answer. Other types go straight to capture.
        if (questionInfoVoResp?.type == "1" || questionInfoVoResp?.type == "2" || questionInfoVoResp?.type == "3" || questionInfoVoResp?.type == "6") {
            if (answeringRecordDto.isEmpty()) {
                layoutLoading.visibility = View.GONE
                Toast.makeText(this, "请先选择答案再提交", Toast.LENGTH_SHORT).show()
                startTimer()
                return
            }
        }
        itemView?.hideEmptyArea()

        captureWhiteBoard { isSuccess, errorMsg ->
            val pictureList = ArrayList<String>() // 需要上传的图片列表
            // On success the second value is the merged image path, so it is added to the upload
            // list. On failure it is error text and is only logged.
            if (isSuccess) {
                errorMsg?.let {
                    pictureList.add(it)
                }
            } else {
                AliyunLogHelper.addLog("exercisesMsg", errorMsg)
            }
            var ossKeyList: List<String>? = null
            val fileBean = questionInfoVoResp?.fileBean
            // Without a server file, the answer photo path is uploaded too. With one, its
            // answerFileId is sent as the OSS key instead. For example, a successful capture with
            // fileBean null and picPath set gives two pictures.
            if (fileBean == null) {
                questionInfoVoResp?.picPath?.let {
                    pictureList.add(it)
                }
            } else {
                ossKeyList = listOf(fileBean.answerFileId ?: "")
            }
            // The list is empty only when capture failed and there is no photo path either.
            if (pictureList.isEmpty()) {
                layoutLoading.visibility = View.GONE
                Toast.makeText(this, "没有可上传的图片，请先拍一张答题照", Toast.LENGTH_SHORT).show()
                startTimer()
                return@captureWhiteBoard
            }
            // 提交答案到后台
            viewModel.submitCurrent(
                isSubmit,
                exercisesNumBean.time.toInt(),
                answeringRecordDto,
                exercisesNumBean.examAnswerId,
                exercisesNumBean.questionId,
                questionInfoVoResp?.type ?: "",
                pictureList,
                exercisesNumBean.studentAnswerId,
                ossKeyList,
            )
        }
    }

    /**
     * Copies the camera result into tempImg on the IO dispatcher, then, back on the main thread,
     * stores the copy as the question's picPath and refreshes the page. A null path becomes
     * File(""), whose copy throws and is caught, so nothing changes.
     */
    override fun onTakePhoto(photoPath: String?, extraInfo: String?) {
        super.onTakePhoto(photoPath, extraInfo)
        if (currentIndex < 0 || currentIndex >= viewModel.exercisesIndexList.size) {
            Toast.makeText(this, "当前页面异常，请关闭重新打开题目", Toast.LENGTH_SHORT).show()
            return
        }
        val exercisesNumBean = viewModel.exercisesIndexList[currentIndex]
        val exercisesContentPair = viewModel.exercisesContentMap[exercisesNumBean.questionId]
        // 确保 cacheDir 目录存在，不存在则创建
        val tempContent = File(BaseApplication.getApplication().cacheDir.toString() + "/tempImg/")
        if (!tempContent.exists()) {
            tempContent.mkdirs()
        }
        // The millisecond timestamp in the name keeps successive copies distinct.
        val newImagePath =
            tempContent.absolutePath + "/copied_image_${System.currentTimeMillis()}.webp"
        // 使用IO调度器执行耗时任务（避免阻塞主线程）
        coroutineScope.launch {
            val isCopied = withContext(Dispatchers.IO) {
                runCatching {
                    File(photoPath ?: "").copyTo(File(newImagePath), true)
                }.isSuccess
            }
            if (isCopied) {
                exercisesContentPair?.first?.picPath = newImagePath
                getCurrentItemView()?.handleTakePhotoResult(exercisesContentPair?.first)
            }
        }
    }

    /**
     * Works like onTakePhoto for album picks. Only the first selected path is used, and an empty
     * selection is ignored.
     */
    override fun onTakeAlbum(selectPathList: ArrayList<String>, extraInfo: String?) {
        super.onTakeAlbum(selectPathList, extraInfo)
        if (currentIndex < 0 || currentIndex >= viewModel.exercisesIndexList.size) {
            Toast.makeText(this, "当前页面异常，请关闭重新打开题目", Toast.LENGTH_SHORT).show()
            return
        }
        if (selectPathList.isEmpty()) {
            return
        }
        val exercisesNumBean = viewModel.exercisesIndexList[currentIndex]
        val exercisesContentPair = viewModel.exercisesContentMap[exercisesNumBean.questionId]

        // 1. 获取应用私有缓存目录（无需权限，用完可删除）
        val tempContent = File(BaseApplication.getApplication().cacheDir.toString() + "/tempImg/")
        if (!tempContent.exists()) {
            tempContent.mkdirs()
        }
        val newImagePath =
            tempContent.absolutePath + "/copied_image_${System.currentTimeMillis()}.webp"
        // 2. 在后台线程执行复制（避免阻塞主线程）
        coroutineScope.launch {
            val isCopied = withContext(Dispatchers.IO) {
                runCatching {
                    File(selectPathList[0]).copyTo(File(newImagePath), true)
                }.isSuccess
            }
            if (isCopied) {
                exercisesContentPair?.first?.picPath = newImagePath
                getCurrentItemView()?.handleTakePhotoResult(exercisesContentPair?.first)
            }
        }
    }


    /**
     * Fills the header for the current question: timer text, correction badge, type label and
     * difficulty stars.
     */
    private fun setupExerciseType(
        questionInfoVoResp: QuestionInfoVoResp?,
        studentAnsweringDetail: StudentAnsweringDetailVoResp?
    ) {
        val exercisesNumBean = viewModel.exercisesIndexList[currentIndex]

        with(exercisesNumBean) {
            val answerTime = studentAnsweringDetail?.answerTime
            // The server's answerTime seeds bean.time only when nothing has been counted locally.
            // For example, time 0 and answerTime 90 shows "01:30"; a non-zero local time is kept.
            if (answerTime == null) {
                showElapsedTime(time)
            } else {
                if (time == 0L) {
                    time = answerTime.toLong()
                }
                showElapsedTime(time)
            }
        }

        ivHadCorrected.visibility = View.GONE
        // The badge appears only for statuses "0" and "3". Bean status "2" shows the corrected
        // icon. Status "1" shows the not-corrected icon for type "5", or for type "4" when some
        // answering entry has correctRatio null or -1.
        if (examPaperStatus == "0" ||examPaperStatus == "3") {
            if (exercisesNumBean.status == "2") {
                ivHadCorrected.setBackgroundResource(R.mipmap.icon_task_exercises_corrected)
                ivHadCorrected.visibility = View.VISIBLE
            } else if (exercisesNumBean.status == "1") {
                val studentInfo = studentAnsweringDetail
                    ?.answeringList
                    ?.filter {
                        it.correctRatio == null || it.correctRatio == -1
                    }
                if (questionInfoVoResp?.type == "5" ||
                    (questionInfoVoResp?.type == "4" && !studentInfo.isNullOrEmpty())) {
                    ivHadCorrected.setBackgroundResource(R.mipmap.icon_task_exercises_no_correct)
                    ivHadCorrected.visibility = View.VISIBLE
                }
            }
        }

        // Type codes "1" to "6" map to labels; any other value leaves the label blank.
        exerciseType.text = when (questionInfoVoResp?.type) {
            "1" -> "单选题"
            "2" -> "多选题"
            "3" -> "判断题"
            "4" -> "填空题"
            "5" -> "解答题"
            "6" -> "连线题"
            else -> ""
        }

        star1 = findViewById(R.id.star_1)
        star2 = findViewById(R.id.star_2)
        star3 = findViewById(R.id.star_3)
        star4 = findViewById(R.id.star_4)
        star5 = findViewById(R.id.star_5)

        with(questionInfoVoResp?.difficulty) {
            // Codes "1" to "4" light that many stars; any other value, null included, lights all
            // five. For example, "3" makes stars 1 to 3 yellow and 4 to 5 gray.
            val difficulty = when (this) {
                "1" -> 1
                "2" -> 2
                "3" -> 3
                "4" -> 4
                else -> 5
            }
            val stars =
                listOf(star1, star2, star3, star4, star5)
            stars.forEachIndexed { index, star ->
                star.setImageResource(
                    if (index < difficulty) R.mipmap.icon_yellow_star else R.mipmap.icon_gray_star
                )
            }
        }
    }

    /**
     * ViewPager2 hosts its pages in an internal RecyclerView at child 0. A holder at currentIndex
     * exists only while that page is bound, so every caller handles null.
     */
    fun getCurrentItemView(): ExercisesItemView? {
        // 1. 获取ViewPager2内部的RecyclerView
        val recyclerView = viewPager2.getChildAt(0) as? RecyclerView ?: return null
        val viewHolder = recyclerView.findViewHolderForAdapterPosition(currentIndex)
        return viewHolder?.itemView as? ExercisesItemView
    }

    /**
     * 加载视频解析
     */
    private fun playAnalysisVideo(questionInfoVoResp: QuestionInfoVoResp) {
        // Resets the shared player, moves it into this page's container and starts the analysis
        // URL. Only the full-screen callbacks do anything. It returns at once if the page has no
        // player container.
        val itemView = getCurrentItemView()
        val superPlayerViewLayout =
            itemView?.superPlayerViewLayout
        if (superPlayerViewLayout == null) {
            return
        }
        superPlayerView.resetPlayer()
        val parent = superPlayerView.parent as? ViewGroup
        parent?.removeView(superPlayerView)
        superPlayerViewLayout.removeAllViews()
        val layoutParams =
            FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
        superPlayerViewLayout.addView(superPlayerView, layoutParams)
        val model = SuperPlayerModel()
        model.url = questionInfoVoResp.analysisVideoUrl ?: ""
        model.playAction = 1
        superPlayerView.setSuperPlayerListener(object : ISuperPlayerListener {
            override fun onVodPlayEvent(player: TXVodPlayer?, event: Int, param: Bundle?) {
            }

            override fun onVodNetStatus(player: TXVodPlayer?, status: Bundle?) {
            }

            override fun onLivePlayEvent(event: Int, param: Bundle?) {
            }

            override fun onLiveNetStatus(status: Bundle?) {
            }
        })
        // 设置播放器的回调
        superPlayerView.setPlayerViewCallback(object :
            XhSuperPlayerView.OnSuperPlayerViewCallback {
            override fun onStartFullScreenPlay() {
                enterFullScreenVideo()
            }

            override fun onStopFullScreenPlay() {
                exitFullScreenVideo()
            }

            override fun onStartFloatWindowPlay() {
            }

            override fun onClickFloatCloseBtn() {
            }

            override fun onClickSmallReturnBtn() {
            }

            override fun onClickList() {
            }

            override fun onSeekTo(position: Long) {
            }

            override fun onPlaying() {
            }

            override fun onFinishPage() {
            }

            override fun onPlayPause() {
            }

            override fun onPlayEnd() {
            }

            override fun onError(code: Int) {
            }

            override fun onShowCacheListClick() {
            }
        })

        // 添加到播放器模型并开始播放
        superPlayerView.playWithModelNeedLicence(model)
    }


    private fun enterFullScreenVideo() {
        layoutFullVideo.visibility = View.VISIBLE
        // Saves the params the player had inside the page, so exitFullScreenVideo can restore
        // them.
        superPlayerLayoutParams = superPlayerView.layoutParams

        val itemView = getCurrentItemView()
        val superPlayerViewLayout =
            itemView?.superPlayerViewLayout
        superPlayerViewLayout?.removeAllViews()
        // 将视频播放器移动到全屏布局
        detachFromParent(superPlayerView)
        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        layoutFullVideo.addView(superPlayerView, layoutParams)

        // 隐藏其他控件
        ivBack.visibility = View.GONE
    }

    private fun exitFullScreenVideo() {
        layoutFullVideo.visibility = View.GONE

        // 将视频播放器移回原始位置
        val itemView = getCurrentItemView()
        val superPlayerViewLayout =
            itemView?.superPlayerViewLayout
        superPlayerViewLayout?.removeAllViews() // 清空容器
        detachFromParent(superPlayerView)
        superPlayerViewLayout?.addView(superPlayerView, superPlayerLayoutParams)

        // 显示其他控件
        ivBack.visibility = View.VISIBLE
    }

    /**
     * 预提交答案
     */
    private fun preSubmitAnswer() {
        // Puts a submitted question back into edit mode. It marks isPreSubmit and restarts timing.
        // For types "4" and "5" it reloads the page as editable without the writing layer and sets
        // isOriginExam, so later loads also skip that layer. It ends with updateControls(true),
        // which shows the pre-submit buttons and reattaches the board.
        val exercisesNumBean = viewModel.exercisesIndexList[currentIndex]
        val exercisesContentPair = viewModel.exercisesContentMap[exercisesNumBean.questionId]
        val itemView = getCurrentItemView()
        exercisesNumBean.isPreSubmit = true
        startTimer()
        exercisesContentPair?.let {
            //当预览是解答/填空题，返回的是笔迹图片
            if (it.first?.type == "4" || it.first?.type == "5") {
                itemView?.loadData(it, examPaperStatus, exercisesNumBean.status ?: "", webViewManager, false, true)
                exercisesNumBean.isOriginExam = true
                // 但是需求要求显示老师批改的图片
                if (it.first?.picPath.isNullOrEmpty() && // picPath为空说明没有答题照
                        it.first?.isUserDeletePic == false &&   // 没有删除标记
                        (it.second?.files?.size ?: 0) >= 2) {   // 有两个以上的图片
                    // This runs when there is no local photo, no delete flag and at least two
                    // server files. The file with sort 1 becomes the picture, and setting fileBean
                    // makes submitAnswer send that file's answerFileId as the OSS key.
                    val fileBean = it.second?.files?.firstOrNull { file ->
                        file.sort == 1
                    }
                    it.first?.picPath = fileBean?.url ?: ""
                    it.first?.fileBean = fileBean
                    itemView?.handleTakePhotoResult(it.first)
                }
            }
        }
        updateControls(true)
    }

    /**
     * The analysis video plays only in read-only statuses and only when its URL is non-empty.
     */
    private fun setupData(questionInfoVoResp: QuestionInfoVoResp) {
        if (isEditableStatus()) {
            if (!questionInfoVoResp.analysisVideoUrl.isNullOrEmpty()) {
                playAnalysisVideo(questionInfoVoResp)
            }
        }
    }

    /**
     * Types "4" and "5" show writing content until preSubmitAnswer sets isOriginExam. The last
     * flag uses the same editable rule as updateControls.
     */
    private fun loadItemData(itemView: ExercisesItemView?, exercisesIndexBean: ExercisesNumBean, exercisesContentPair: Pair<QuestionInfoVoResp?, StudentAnsweringDetailVoResp?>) {
        exercisesContentPair.first?.let { questionInfoVoResp ->
            // 解答/填空 未展示过原题时需要展示笔迹
            val needWritingContent = (questionInfoVoResp.type == "4" || questionInfoVoResp.type == "5") &&
                    !exercisesIndexBean.isOriginExam
            itemView?.loadData(exercisesContentPair, examPaperStatus, exercisesIndexBean.status ?: "", webViewManager, needWritingContent, !exercisesIndexBean.isSubmit || exercisesIndexBean.isPreSubmit)
        }
    }

    /**
     * Returns silently if the content map lacks this question or its info. Otherwise it sets up
     * the header, then the page content, then the controls with a board reload, then the video.
     */
    private fun showQuestion() {
        val exercisesNumBean = viewModel.exercisesIndexList[currentIndex]
        val exercisesContentPair = viewModel.exercisesContentMap[exercisesNumBean.questionId] ?: return
        val questionInfoVoResp = exercisesContentPair.first ?: return
        setupExerciseType(questionInfoVoResp, exercisesContentPair.second)
        loadItemData(getCurrentItemView(), exercisesNumBean, exercisesContentPair)
        updateControls(true)
        setupData(questionInfoVoResp)
    }

    /**
     * Runs 400 ms after a selection. stopTimer runs before currentIndex changes, so the finished
     * visit is credited to the old question. The timer then starts for the new question before its
     * info arrives, using the bean flags already in the list. Loading stays visible until
     * questionInfoLiveData answers.
     */
    private fun onPageChanged(position: Int) {
        topToolsLayout.visibility = View.GONE
        superPlayerView.onPause()
        if (currentIndex != -1) {
            stopTimer()
        }
        currentIndex = position
        startTimer()
        layoutLoading.visibility = View.VISIBLE
        val exercisesNumBean = viewModel.exercisesIndexList[currentIndex]
        viewModel.getExercisesInfo(examPaperId, exercisesNumBean)
    }

    /**
     * 试卷状态既不是1也不是4时返回true，此时不能作答、不显示提交按钮
     */
    private fun isEditableStatus(): Boolean {
        // For example, status "1" gives false and the question can be answered, while "0" gives
        // true.
        return examPaperStatus != "4" && examPaperStatus != "1"
    }


    /**
     * Does nothing when the view has no ViewGroup parent.
     */
    private fun detachFromParent(view: View) {
        (view.parent as? ViewGroup)?.let { parent ->
            try {
                // 直接从父容器中移除
                parent.removeView(view)
            } catch (e: Exception) {
                // 若移除失败，重置布局参数后再移除
                view.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                parent.removeView(view)
            }
        }
    }

    companion object {
        /**
         * Puts each argument into an extra that initData and initializeViews read back. Starting
         * an activity from a context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK.
         */
        fun startActivity(
            context: Context,
            quoteName: String,
            materialTypeId: String,
            materialType: String,
            examPaperId: String,
            examPaperStatus: String,
            miniClassCourseId: String,
            textbookContentId: String,
            textbookContentResourceId: String,
            textbookId: String,
            miniClassId: String,
            position: Int? = 0,
            isNeedReportProgress: Boolean? = false
        ) {
            val intent = Intent(context, ExercisesActivity::class.java)
            intent.putExtra("materialTypeId", materialTypeId)
            intent.putExtra("materialType", materialType)
            intent.putExtra("quoteName", quoteName)
            intent.putExtra("examPaperId", examPaperId)
            intent.putExtra("examPaperStatus", examPaperStatus)
            intent.putExtra("miniClassCourseId", miniClassCourseId)
            intent.putExtra("textbookContentId", textbookContentId)
            intent.putExtra("textbookContentResourceId", textbookContentResourceId)
            intent.putExtra("textbookId", textbookId)
            intent.putExtra("miniClassId", miniClassId)
            intent.putExtra("position", position)
            intent.putExtra("isNeedReportProgress", isNeedReportProgress)
            if (context !is Activity) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }
    }
}
