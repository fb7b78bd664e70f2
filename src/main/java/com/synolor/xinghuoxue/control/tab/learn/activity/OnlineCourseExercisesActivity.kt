/*
 * Runs a paged quiz for one course exercise set. The view model posts the question list to
 * exercisesNumBeanLiveData, and that list feeds both a horizontal number strip and a ViewPager2
 * with one page per question. Selecting a page is debounced by 400 ms. onPageChanged then banks
 * the old question's time, starts timing the new one and requests its detail; the detail observer
 * fills the header, binds the page and sets button states. Each question is submitted through
 * viewModel.answer, and the whole paper can be handed in only when noSubmitQuestionList is empty,
 * which opens the result screen and finishes. currentPosition is shared by nearly every method.
 * When completeStatus is "1" the page is read-only, timing is skipped and an analysis video may
 * play.
 */
package com.synolor.xinghuoxue.control.tab.learn.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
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
import com.ft.sdk.FTAutoTrack
import com.tencent.liteav.demo.superplayer.SuperPlayerModel
import com.tencent.liteav.demo.superplayer.xh.XhSuperPlayerView
import com.synolor.common.base.view.activity.CommonActivity
import com.synolor.common.glide.GlideLoader
import com.synolor.common.network.bean.request.gf.Answering
import com.synolor.common.network.bean.request.gf.AnsweringRecordAddDto
import com.synolor.common.network.bean.request.gf.QbStudentAnsweringRecordAdd
import com.synolor.common.network.bean.response.gf.ExercisesNumBean
import com.synolor.common.network.bean.response.gf.QuestionInfoVoResp
import com.synolor.common.network.bean.response.gf.Resource
import com.synolor.common.network.bean.response.gf.StudentAnsweringDetailVoResp
import com.synolor.framework.BaseApplication
import com.synolor.framework.util.ViewUtil
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.control.tab.learn.adapter.ExercisesContentAdapter
import com.synolor.xinghuoxue.control.tab.learn.adapter.ExercisesNumAdapter
import com.synolor.xinghuoxue.control.tab.learn.widget.ExercisesItemView
import com.synolor.xinghuoxue.dialog.NormalMsgDialog
import com.synolor.xinghuoxue.util.AliYunOssManager
import com.synolor.xinghuoxue.util.QuestionWebViewManager
import com.synolor.xinghuoxue.viewModel.OnlineClassExercisesViewModel
import com.synolor.xinghuoxue.viewModel.OnlineClassViewModel
import java.io.File

/**
 * 在线课程练习答题页
 */
class OnlineCourseExercisesActivity : CommonActivity() {
    companion object {
        /**
         * Puts every launch argument into the intent as an extra. initializeViews, initPager and
         * the paper-submit observer read these extras back by the same keys, so a renamed key must
         * change in both places.
         */
        fun startActivity(
            context: Context,
            quoteName: String,
            courseResourceId: String,
            courseId: String,
            courseUserId: String,
            completeStatus: String,
            progressId: String,
            sessionPosition: Int,
            sectionPosition: Int,
            bizType: String,
            position: Int? = 0
        ) {
            val intent = Intent(context, OnlineCourseExercisesActivity::class.java)
            intent.putExtra("quoteName", quoteName)
            intent.putExtra("courseResourceId", courseResourceId)
            intent.putExtra("courseId", courseId)
            intent.putExtra("courseUserId", courseUserId)
            intent.putExtra("completeStatus", completeStatus)
            intent.putExtra("progressId", progressId)
            intent.putExtra("sessionPosition", sessionPosition)
            intent.putExtra("sectionPosition", sectionPosition)
            intent.putExtra("bizType", bizType)
            intent.putExtra("position", position)
            // Starting an activity from a non-activity context requires FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }
    }


    private lateinit var layoutLoading: View
    private lateinit var ivBack: View
    private lateinit var viewPager2: ViewPager2
    private lateinit var exercisesNumAdapter: ExercisesNumAdapter
    private lateinit var exerciseType: TextView
    private lateinit var star1: ImageView
    private lateinit var star2: ImageView
    private lateinit var star3: ImageView
    private lateinit var star4: ImageView
    private lateinit var star5: ImageView
    private var textTime: TextView? = null
    private lateinit var btnPre: ImageView
    private lateinit var btnNext: ImageView
    private lateinit var btnSubmitAll: TextView
    private lateinit var changeBtnLayout: View
    private lateinit var btnContinueSubmit: ImageView
    private lateinit var btnChange: ImageView
    private lateinit var btnSubmit: ImageView
    private lateinit var layoutFullVideo: FrameLayout
    /**
     * The player's layout params, saved by enterFullScreen. exitFullScreenVideo reuses them when
     * it puts the player back into the question page.
     */
    private var layoutParamsBackup: ViewGroup.LayoutParams? = null


    /**
     * Wall-clock millis when timing of the current question began. A value of 0 means no segment
     * is running, and stopTimer checks for that before adding elapsed seconds.
     */
    private var startTime = 0L
    /**
     * Index of the question last handled by onPageChanged. It stays -1 until the first page loads,
     * and onPause, onResume and onPageChanged test for -1 to skip timer work.
     */
    private var currentPosition = -1
    /**
     * Used only to debounce page selection. It is cleared on every selection and in onDestroy.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    private var timerHandler = Handler(Looper.getMainLooper())
    /**
     * Each tick shows the question's stored seconds plus the seconds since startTime, then posts
     * itself again one second later. Example: a stored time of 65 with a start 10 s ago displays
     * 75, shown as "01:15". The stored time is not changed here; only stopTimer adds to it. The
     * chain ends once the list value is null.
     */
    private val runnableTimer = object : Runnable {
        override fun run() {
            val pair = viewModel.exercisesNumBeanLiveData.value
            if (pair?.first != null) {
                updateTimeText(pair.first!![currentPosition].time + (System.currentTimeMillis() - startTime) / 1000)
                timerHandler.postDelayed(this, 1000)
            }
        }
    }

    /**
     * The view model is constructed directly rather than obtained from a ViewModelProvider. Its
     * state therefore lives only as long as this activity instance.
     */
    private val viewModel: OnlineClassExercisesViewModel by lazy {
        OnlineClassExercisesViewModel()
    }

    // 各题目共用的WebView管理
    private val webViewManager: QuestionWebViewManager by lazy {
        QuestionWebViewManager(this)
    }

    /**
     * A single player instance is moved between the current question's player container and
     * layoutFullVideo. It is created on first access.
     */
    private val superPlayerView: XhSuperPlayerView by lazy {
        XhSuperPlayerView(this)
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_online_course_exercises
    }

    override fun getNavigationBarColor(): Int {
        return 0
    }

    override fun getStatusBarColor(): Int {
        return 0
    }

    override fun isCutoutEnable(): Boolean {
        return true
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun isContentFillStatusbar(): Boolean {
        return true
    }

    override fun getStatisticTag(): String? {
        return "OnlineCourseExercisesActivity"
    }

    /**
     * Looks up views and wires the back, previous, next and submit-all buttons. It also registers
     * the four LiveData observers and only then requests the exercise list. The loading overlay
     * stays visible until the first result arrives.
     */
    override fun initializeViews() {
        ivBack = findViewById(R.id.iv_back)
        ivBack.setOnClickListener {
            FTAutoTrack.trackViewOnClick(it)
            finish()
        }
        layoutFullVideo = findViewById(R.id.layout_full_video)

        layoutLoading = findViewById(R.id.layout_loading);
        layoutLoading.visibility = View.VISIBLE
        layoutLoading.setOnClickListener {
            //拦截loading时候的点击事件
            FTAutoTrack.trackViewOnClick(it)
        }
        val ivLoadingGif = findViewById<ImageView>(R.id.iv_loading_gif)
        GlideLoader.get(applicationContext).displayImage(
            applicationContext,
            R.mipmap.code_login_loaing,
            ivLoadingGif,
            GlideLoader.DEFAULT_OPTIONS_GIF
        )

        textTime = findViewById(R.id.text_time)
        exerciseType = findViewById(R.id.exercise_type)
        star1 = findViewById(R.id.star_1)
        star2 = findViewById(R.id.star_2)
        star3 = findViewById(R.id.star_3)
        star4 = findViewById(R.id.star_4)
        star5 = findViewById(R.id.star_5)

        btnPre = findViewById(R.id.btn_pre)
        btnPre.setOnClickListener {
            FTAutoTrack.trackViewOnClick(it)
            //上一个
            if (!::viewPager2.isInitialized) return@setOnClickListener
            val targetPosition = viewPager2.currentItem - 1
            if (targetPosition < 0) return@setOnClickListener
            // The strip highlight is moved before the page switch. The next button and the answer
            // observer follow the same order.
            exercisesNumAdapter.checkPosition(targetPosition)
            viewPager2.setCurrentItem(targetPosition, false)
        }
        btnNext = findViewById(R.id.btn_next)
        btnNext.setOnClickListener {
            FTAutoTrack.trackViewOnClick(it)
            val pair = viewModel.exercisesNumBeanLiveData.value
            if (pair?.first != null) {
                val targetPosition = viewPager2.currentItem + 1
                // The index is clamped to the list bounds. Example: with 5 questions on item 4,
                // the target 5 is greater than 4, so the tap does nothing.
                if (targetPosition > pair.first!!.size - 1) return@setOnClickListener
                exercisesNumAdapter.checkPosition(targetPosition)
                viewPager2.setCurrentItem(targetPosition, false)
            }
        }
        val recyclerView = findViewById<RecyclerView>(R.id.num_recycleView)
        recyclerView?.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        val spacePx = ViewUtil.dp2px(this, 20f)
        // Items are laid out horizontally with 20 dp of spacing supplied by ItemSpaceDecoration.
        recyclerView?.addItemDecoration(ItemSpaceDecoration(spacePx))


        val completeStatus = intent.getStringExtra("completeStatus") ?: ""
        val courseResourceId = intent.getStringExtra("courseResourceId")
        val courseId = intent.getStringExtra("courseId")
        val courseUserId = intent.getStringExtra("courseUserId")
        val position = intent.getIntExtra("position", 0)
        // Launch values are copied into the view model before the list request goes out.
        viewModel.completeStatus = completeStatus
        viewModel.startPosition = position
        // Every emission hides the loading overlay. A non-null list builds the strip adapter,
        // whose item clicks jump the pager without animation, and then sets up the pager. A null
        // list shows the pair's second value as the toast text.
        viewModel.exercisesNumBeanLiveData.observe(this) {
            layoutLoading.visibility = View.GONE
            if (it.first != null) {
                exercisesNumAdapter = ExercisesNumAdapter(this, it.first!!).apply {
                    setOnItemClickListener { position ->
                        viewPager2.setCurrentItem(position, false)
                    }
                }
                recyclerView.adapter = exercisesNumAdapter
                initPager(it.first!!)
            } else {
                Toast.makeText(this, it.second, Toast.LENGTH_SHORT).show()
            }
        }
        viewModel.getExerciseInfoList(courseResourceId ?: "", courseId ?: "", courseUserId ?: "")


        // This result is requested by onPageChanged. On success, showExerciseDetail reads the
        // value back from the LiveData instead of using the emitted pair.
        viewModel.exerciseDetailInfoLiveData.observe(this) {
            layoutLoading.visibility = View.GONE
            if (it.first != null) {
                showExerciseDetail()
            } else {
                Toast.makeText(this, "获取题目失败: ${it.second}", Toast.LENGTH_SHORT).show()
            }
        }
        // On success the current question is marked submitted, its edit flag is cleared, its strip
        // item is refreshed and the pager moves forward. On the last question no page change
        // follows, so the detail observer would never call updateButtons; it is called here
        // directly instead.
        viewModel.answerQuestionLiveData.observe(this) {
            layoutLoading.visibility = View.GONE
            if (it.first == false) {
                Toast.makeText(this, "提交失败: ${it.second}", Toast.LENGTH_SHORT).show()
            } else {
                viewModel.exercisesNumBeanLiveData.value?.first?.let {
                    val currentBean = it[currentPosition]
                    currentBean.isSubmit = true
                    currentBean.isPreSubmit = false
                    exercisesNumAdapter.notifyItemChanged(currentPosition)
                    Toast.makeText(this, "提交成功", Toast.LENGTH_SHORT).show()
                    val targetPosition = viewPager2.currentItem + 1
                    if (targetPosition > it.size - 1) {
                        updateButtons()
                        return@observe
                    }
                    exercisesNumAdapter.checkPosition(targetPosition)
                    viewPager2.setCurrentItem(targetPosition, false)
                }
            }
        }
        // On success the matching course resource is marked complete. The code then works out
        // whether more resources remain, opens the result screen and finishes this activity.
        viewModel.submitQuestionLiveData.observe(this) {
            layoutLoading.visibility = View.GONE
            if (it.first == false) {
                Toast.makeText(this, "交卷失败: ${it.second}", Toast.LENGTH_SHORT).show()
            } else {
                val sessionPosition = intent.getIntExtra("sessionPosition", 0)
                val sectionPosition = intent.getIntExtra("sectionPosition", 0)
                val resourceList = OnlineClassViewModel.getResourceBySessionAndSection(
                    sessionPosition,
                    sectionPosition
                ) ?: listOf()
                val resourceById =
                    resourceList.find { resource: Resource -> resource.courseResourceId == courseResourceId }
                // The matching resource, if any, gets completeStatus "1" before
                // isResListCompletion and findNextUnfinishedResource are queried below.
                resourceById?.completeStatus = "1"
                val bizType = intent.getStringExtra("bizType") ?: ""
                val resListCompletion =
                    OnlineClassViewModel.isResListCompletion(sessionPosition, sectionPosition, bizType)
                val nextPair =
                    OnlineClassViewModel.findNextUnfinishedResource(sessionPosition, sectionPosition, bizType)
                // hasMore is true only when the completion check passes and a next unfinished
                // resource exists.
                val hasMore = resListCompletion && nextPair.first != null
                //提交成功 看成绩
                OnlineCourseExercisesResultActivity.startActivity(
                    this,
                    courseResourceId ?: "",
                    courseId ?: "",
                    courseUserId ?: "",
                    hasMore,
                    isFirstShowFinger = true
                )

                finish()
            }
        }
        changeBtnLayout = findViewById(R.id.changeBtnLayout)
        btnContinueSubmit = findViewById(R.id.btn_continue_submit)
        btnChange = findViewById(R.id.btn_change)
        btnSubmit = findViewById(R.id.btn_submit)
        btnSubmitAll = findViewById(R.id.btn_submit_all)
        // An empty pending list leads to a confirm dialog that hands in the paper. Otherwise a
        // dialog lists the pending question numbers and offers to jump to the first one.
        btnSubmitAll.setOnClickListener {
            FTAutoTrack.trackViewOnClick(it)
            val noSubmitQuestionList = viewModel.noSubmitQuestionList
            if (noSubmitQuestionList.isEmpty()) {
                //提交
                val normalMsgDialog = NormalMsgDialog.Builder()
                    .setTitle("交卷")
                    .setContent("交卷后您将无法再修改答案，\n是否确认交卷？")
                    .setLeftBtnText("确认交卷")
                    .setLefTextColor(R.color.white)
                    .setLeftBackground(R.mipmap.icon_purple_btn_bg)
                    .setRightBtnText("取消")
                    .setRightBackground(R.mipmap.icon_gray_btn_bg)
                    .setRightTextColor(R.color.color_3D3D3D)
                    .setLeftBtnClickListener {
                        FTAutoTrack.trackViewOnClick(it)
                        layoutLoading.visibility = View.VISIBLE
                        // On success the list result carries the course-user id as its second
                        // value. On a failed load that slot holds the toast message, so an empty
                        // id is sent instead.
                        val courseUserId = viewModel.exercisesNumBeanLiveData.value?.takeIf { it.first != null }?.second ?: ""
                        val progressId = intent.getStringExtra("progressId")
                        val quoteName = intent.getStringExtra("quoteName") ?: ""
                        // courseId, progressId and courseResourceId are passed through as they
                        // were read from the intent, so they may be null.
                        viewModel.submitWithProgress(
                            courseId,
                            courseUserId,
                            quoteName,
                            progressId,
                            courseResourceId
                        )
                    }
                    .build();
                normalMsgDialog.show(supportFragmentManager, "submitMsgDialog");
            } else {
                //未做完题目有弹窗
                val formattedString = noSubmitQuestionList.joinToString(separator = "、") {
                    (it.index + 1).toString()
                }
                val normalMsgDialog = NormalMsgDialog.Builder()
                    .setTitle("交卷")
                    .setContent("第${formattedString}题未提交，请提交后再交卷")
                    .setLeftBtnText("取消")
                    .setLefTextColor(R.color.color_3D3D3D)
                    .setLeftBackground(R.mipmap.icon_gray_btn_bg)
                    .setRightBtnText("去完成")
                    .setRightBackground(R.mipmap.icon_purple_btn_bg)
                    .setRightTextColor(R.color.white)
                    .setRightBtnClickListener {
                        FTAutoTrack.trackViewOnClick(it)
                        // Jumps to the first pending question, which is the first entry in
                        // noSubmitQuestionList.
                        exercisesNumAdapter.checkPosition(noSubmitQuestionList[0].index)
                        viewPager2.setCurrentItem(noSubmitQuestionList[0].index, false)
                    }
                    .build();
                normalMsgDialog.show(supportFragmentManager, "submitMsgDialog");
            }
        }
    }

    // 当前题目对应的条目View
    private fun getCurrentExerciseItemView(): ExercisesItemView? {
        // ViewPager2's first child is its internal RecyclerView. The holder at currentPosition is
        // null when that page is not currently laid out, so every caller must accept a null
        // result.
        val recyclerView = viewPager2.getChildAt(0) as? RecyclerView
        val viewHolder = recyclerView?.findViewHolderForAdapterPosition(currentPosition)
        return viewHolder?.itemView as? ExercisesItemView
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    /**
     * Assigns viewPager2 and registers the debounced page callback. It creates one page per
     * exercise and blocks swiping, so pages change only through the buttons and the strip. The
     * start page is the first item flagged isCheck; if none is flagged, the "position" extra is
     * used.
     */
    private fun initPager(exercises: List<ExercisesNumBean>) {
        viewPager2 = findViewById(R.id.exercise_viewpager)

        viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Every selection cancels any pending load, so only the last selection within 400
                // ms is loaded. Example: going from 0 to 1 and back to 0 quickly cancels page 1's
                // load, and page 0 is not reloaded because it is already current.
                mainHandler.removeCallbacksAndMessages(null)
                if (currentPosition != position) {
                    // 防抖处理
                    mainHandler.postDelayed({
                        onPageChanged(position, exercises[position])
                    }, 400)
                }
            }
        })
        viewPager2.adapter = ExercisesContentAdapter(this, exercises.size)
        // Keeps one neighbouring page on each side alive.
        viewPager2.offscreenPageLimit = 1
        viewPager2.isUserInputEnabled = false
        val checkedItemPosition = exercises.indexOfFirst {
            it.isCheck
        }
        val position =
            if (checkedItemPosition == -1) {
                val pagePosition = getIntent().getIntExtra("position", 0);
                pagePosition
            } else {
                checkedItemPosition
            }
        viewPager2.setCurrentItem(position, false)

    }

    /**
     * Reads both LiveData values back and returns early if the list entry or the question is
     * missing. It then sets the timer text, type label, difficulty stars, page content, buttons
     * and optional analysis video.
     */
    private fun showExerciseDetail() {
        val pair = viewModel.exercisesNumBeanLiveData.value
        val numberBean = pair?.first?.get(currentPosition) ?: return
        val pair2 = viewModel.exerciseDetailInfoLiveData.value
        val detailPair = pair2?.first
        val questionInfo = detailPair?.first
        if (detailPair == null || questionInfo == null) return

        val studentAnsweringInfo = detailPair.second
        // With no server answer time, the local time is shown. With a server time and a local time
        // of 0, the server value seeds the local counter. Example: answerTime "90" becomes 90 s,
        // shown as "01:30". Otherwise the local time wins.
        if (studentAnsweringInfo?.answerTime == null) {
            updateTimeText(numberBean.time)
        } else if (numberBean.time == 0L) {
            // 本地未计时，使用已记录的答题时间
            numberBean.time = (detailPair.second?.answerTime ?: "0").toLong()
            updateTimeText(numberBean.time)
        } else {
            updateTimeText(numberBean.time)
        }
        // Maps the question type code to its label text. Any code outside 1–6 gives an empty
        // label.
        val typeStr = when (questionInfo.type) {
            "1" -> {
                "单选题"
            }

            "2" -> {
                "多选题"
            }

            "3" -> {
                "判断题"
            }

            "4" -> {
                "填空题"
            }

            "5" -> {
                "解答题"
            }

            "6" -> {
                "连线题"
            }

            else -> {
                ""
            }
        }
        exerciseType.text = typeStr

        star1 = findViewById(R.id.star_1)
        star2 = findViewById(R.id.star_2)
        star3 = findViewById(R.id.star_3)
        star4 = findViewById(R.id.star_4)
        star5 = findViewById(R.id.star_5)

        // Difficulty "1" to "5" lights that many stars from the left. Any other value, including
        // null, lights all five.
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

        // The page content is bound first. updateButtons then calls setCanToggleOption on the same
        // item view, so that later call decides whether options can be toggled.
        bindItem(getCurrentExerciseItemView(), numberBean, detailPair)
        updateButtons()
        val analysisVideoUrl = questionInfo.analysisVideoUrl
        // The analysis video is shown only for a completed paper when the question has a non-empty
        // video URL.
        if (isCompletedStatus() && analysisVideoUrl?.isNotEmpty() == true) {
            // 已完成且有解析视频时播放解析视频
            showAnalysisVideoItem(questionInfo)
        }
    }

    /**
     * Does nothing if the current page's view or its player container is absent. Otherwise it
     * resets the player and moves it into the container, filling it. It then sets the URL and play
     * action and registers both listeners. Of the callbacks, only the full-screen start and stop
     * do any work.
     */
    private fun showAnalysisVideoItem(questionInfo: QuestionInfoVoResp) {
        // 查找playerView是否为空
        val recyclerView = viewPager2.getChildAt(0) as? RecyclerView
        val viewHolder = recyclerView?.findViewHolderForAdapterPosition(currentPosition)
        val exercisesItemView = viewHolder?.itemView as? ExercisesItemView
        val playerViewLayout = exercisesItemView?.superPlayerViewLayout
        if (playerViewLayout != null) {
            superPlayerView.resetPlayer()
            // 避免重复添加
            (superPlayerView.parent as? ViewGroup)?.removeView(superPlayerView)
            playerViewLayout.removeAllViews()
            // 加到题目中，设置使铺满
            val layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            playerViewLayout.addView(superPlayerView, layoutParams)

            val mSuperPlayerModel = SuperPlayerModel()
            mSuperPlayerModel.url = questionInfo.analysisVideoUrl ?: ""
            mSuperPlayerModel.playAction = 1
            //注册SuperPlayerView回调
            superPlayerView.setSuperPlayerListener(AnalysisVideoItemListener())
            superPlayerView.setPlayerViewCallback(object : XhSuperPlayerView.OnSuperPlayerViewCallback {
                override fun onPlayEnd() {
                }

                override fun onStartFloatWindowPlay() {
                }

                override fun onClickFloatCloseBtn() {
                }

                override fun onClickSmallReturnBtn() {
                }

                override fun onStartFullScreenPlay() {
                    enterFullScreen()
                }

                override fun onStopFullScreenPlay() {
                    exitFullScreenVideo()
                }

                override fun onClickList() {
                }

                override fun onPlaying() {
                }

                override fun onPlayPause() {
                }

                override fun onSeekTo(position: Long) {

                }

                override fun onError(code: Int) {
                }

                override fun onFinishPage() {
                }

                override fun onShowCacheListClick() {
                }
            })
            // Playback starts only after the player has been attached and both callbacks are
            // registered.
            superPlayerView.playWithModelNeedLicence(mSuperPlayerModel)
        }
    }

    /**
     * 释放View的父容器
     */
    private fun detachFromParent(view: View) {
        // Removes the view from its current parent, if it has one. If that removal throws, the
        // view's layout params are replaced and the removal is retried; a second failure
        // propagates.
        val parent = view.parent as? ViewGroup
        if (parent != null) {
            try {
                parent.removeView(view)
            } catch (e: Exception) {
                // 如果view特殊无法移除，强制
                view.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                parent.removeView(view)
            }
        }
    }

    /**
     * The in-page layout params are saved before the move so that exitFullScreenVideo can restore
     * the original size. The player then fills layoutFullVideo, and the back button is hidden
     * while the video covers the screen.
     */
    private fun enterFullScreen() {
        layoutFullVideo.visibility = View.VISIBLE
        layoutParamsBackup =
            superPlayerView.layoutParams
        val recyclerView = viewPager2.getChildAt(0) as? RecyclerView
        val viewHolder = recyclerView?.findViewHolderForAdapterPosition(currentPosition)
        val exercisesItemView = viewHolder?.itemView as? ExercisesItemView
        exercisesItemView?.let {
            it.superPlayerViewLayout?.removeAllViews()
        }
        detachFromParent(superPlayerView)
        layoutFullVideo.addView(
            superPlayerView,
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        ivBack.visibility = View.GONE
    }

    /**
     * The reverse of enterFullScreen. It clears the current page's player container and reattaches
     * the player there with the saved params, then shows the back button again.
     */
    private fun exitFullScreenVideo() {
        // 查找playerView是否为空
        layoutFullVideo.visibility = View.GONE
        val recyclerView = viewPager2.getChildAt(0) as? RecyclerView
        val viewHolder = recyclerView?.findViewHolderForAdapterPosition(currentPosition)
        val exercisesItemView = viewHolder?.itemView as? ExercisesItemView
        val playerViewLayout = exercisesItemView?.superPlayerViewLayout
        playerViewLayout?.removeAllViews()
        detachFromParent(superPlayerView)
        playerViewLayout?.addView(
            superPlayerView,
            layoutParamsBackup
        )
        ivBack.visibility = View.VISIBLE
    }


    /**
     * Previous is hidden on the first question and next on the last. A completed paper hides every
     * submit control. Otherwise each question is in one of three states: not submitted shows the
     * single submit button; submitted and not editing makes the change button active, which enters
     * edit mode; editing makes the continue button resubmit. Listeners are replaced on every call
     * so they act on the current question, and inactive buttons only record the click.
     */
    private fun updateButtons() {
        val pair = viewModel.exercisesNumBeanLiveData.value
        val exercises = pair?.first ?: return
        val currentBean = exercises[currentPosition]
        if (currentPosition == 0) {
            btnPre.visibility = View.GONE
        } else {
            btnPre.visibility = View.VISIBLE
        }

        if (currentPosition == exercises.size - 1) {
            btnNext.visibility = View.GONE
        } else {
            btnNext.visibility = View.VISIBLE
        }


        // Options can be toggled until a question is submitted, and again while it is being
        // edited.
        getCurrentExerciseItemView()?.setCanToggleOption(
            webViewManager,
            !currentBean.isSubmit || currentBean.isPreSubmit
        )

        if (isCompletedStatus()) {
            btnSubmitAll.visibility = View.GONE
            btnSubmit.visibility = View.GONE
            changeBtnLayout.visibility = View.GONE
        } else {
            btnSubmitAll.visibility = View.VISIBLE
            // A yellow background on the paper button means every question has been submitted;
            // gray means some are still pending.
            if (viewModel.noSubmitQuestionList.isEmpty()) {
                btnSubmitAll.setBackgroundResource(R.mipmap.icon_btn_submit_yellow_bg)
            } else {
                btnSubmitAll.setBackgroundResource(R.mipmap.icon_btn_submit_gray_bg)
            }
            if (currentBean.isSubmit) {
                btnSubmit.visibility = View.GONE
                changeBtnLayout.visibility = View.VISIBLE
                if (currentBean.isPreSubmit) {
                    btnChange.setBackgroundResource(R.mipmap.icon_gray_small_update_btn_bg)
                    btnChange.setOnClickListener {
                        FTAutoTrack.trackViewOnClick(it)
                    }
                    btnContinueSubmit.setBackgroundResource(R.mipmap.icon_purple_small_submit_btn_bg)
                    btnContinueSubmit.setOnClickListener {
                        FTAutoTrack.trackViewOnClick(it)
                        stopTimer()
                        submitAnswer()
                    }
                } else {
                    btnChange.setBackgroundResource(R.mipmap.icon_yellow_small_submit_btn_bg)
                    btnChange.setOnClickListener {
                        FTAutoTrack.trackViewOnClick(it)
                        markPreSubmit()
                    }
                    btnContinueSubmit.setBackgroundResource(R.mipmap.icon_gray_small_submit_btn_bg)
                    btnContinueSubmit.setOnClickListener {
                        FTAutoTrack.trackViewOnClick(it)
                    }
                }
            } else {
                btnSubmit.visibility = View.VISIBLE
                changeBtnLayout.visibility = View.GONE
                btnSubmit.setOnClickListener {
                    FTAutoTrack.trackViewOnClick(it)
                    stopTimer()
                    submitAnswer()
                }
            }
        }
    }

    /**
     * The edit flag must be set before startTimer runs, because startTimer refuses to time a
     * submitted question unless it is being edited.
     */
    private fun markPreSubmit() {
        val pair = viewModel.exercisesNumBeanLiveData.value
        val currentBean = pair?.first?.get(currentPosition) ?: return
        currentBean.isPreSubmit = true
        startTimer()
        updateButtons()

    }

    /**
     * Does nothing for a completed paper or for a submitted question that is not being edited. It
     * resets startTime to now and removes any pending tick so that only one chain runs, then ticks
     * immediately.
     */
    private fun startTimer() {
        if (isCompletedStatus()) return
        val pair = viewModel.exercisesNumBeanLiveData.value
        val currentBean = pair?.first?.get(currentPosition) ?: return
        if (currentBean.isSubmit && !currentBean.isPreSubmit) return
        startTime = System.currentTimeMillis()
        timerHandler.removeCallbacks(runnableTimer)
        timerHandler.post(runnableTimer)
    }

    private fun stopTimer() {
        if (isCompletedStatus()) return
        timerHandler.removeCallbacks(runnableTimer)
        val pair = viewModel.exercisesNumBeanLiveData.value
        val currentBean = pair?.first?.get(currentPosition) ?: return
        // Only whole seconds are added, so a 2.9 s segment adds 2. Resetting startTime to 0 keeps
        // a second stop from counting the same segment twice.
        if (startTime > 0 && (!currentBean.isSubmit || currentBean.isPreSubmit)
        ) {
            val currentTime = (System.currentTimeMillis() - startTime) / 1000
            currentBean.time += currentTime
            startTime = 0
        }
    }

    /**
     * The order matters. stopTimer reads currentPosition, so it must run before the new index is
     * assigned; otherwise the old question's elapsed time would be credited to the new one.
     */
    private fun onPageChanged(position: Int, currentBean: ExercisesNumBean) {
        superPlayerView.onPause()


        if (currentPosition != -1) {
            stopTimer()
            //更新时间
        }
        currentPosition = position
        startTimer()
        layoutLoading.visibility = View.VISIBLE
        // The reply arrives in exerciseDetailInfoLiveData, whose observer hides the loading
        // overlay.
        viewModel.getExerciseDetailInfo(currentBean.questionId)
    }

    private fun isCompletedStatus(): Boolean {
        return viewModel.completeStatus == "1"
    }


    /**
     * The button handlers call stopTimer before this, so the submitted time includes the latest
     * segment. For type codes 1, 2, 3 and 6 an empty answer cancels the submission and restarts
     * the timer; other types may be submitted empty. Options are numbered from 1 in list order,
     * and missing option ids or answers are sent as "". Example: two records become Answering(id1,
     * 1, …) and Answering(id2, 2, …).
     */
    private fun submitAnswer() {
        layoutLoading.visibility = View.VISIBLE
        val pair = viewModel.exercisesNumBeanLiveData.value
        val currentBean = pair?.first?.get(currentPosition) ?: return
        val bean = viewModel.exerciseDetailInfoLiveData.value?.first?.first
        val exerciseView = getCurrentExerciseItemView()
        val answeringRecordList = exerciseView?.getAnsweringRecordDto(bean?.questionId ?: "") ?: emptyList()
        if (bean?.type == "1"
            || bean?.type == "2"
            || bean?.type == "3"
            || bean?.type == "6"
        ) {
            if (answeringRecordList.isEmpty()) {
                layoutLoading.visibility = View.GONE
                Toast.makeText(this, "请先选择答案再提交", Toast.LENGTH_SHORT).show()
                startTimer()
                return
            }
        }
        exerciseView?.hideEmptyArea()
        val studentAnswering = QbStudentAnsweringRecordAdd(
            AnsweringRecordAddDto(
                currentBean.time.toInt(),
                answeringRecordList.mapIndexed { index, answeringRecordDto ->
                    Answering(
                        answeringRecordDto.questionOptionId ?: "",
                        index + 1,
                        answeringRecordDto.studentAnswer ?: ""
                    )
                },
                null,
                null,
                currentBean.questionId,
                null,
                null
            ),
            (viewModel.exercisesNumBeanLiveData.value?.second ?: "")
        )
        // The outcome is handled by the answerQuestionLiveData observer.
        viewModel.answer(
            studentAnswering
        )
    }


    /**
     * Does nothing when the question is null. A completed paper passes detailMode "0" and
     * canRepeat "1"; an unfinished paper passes the opposite pair.
     */
    private fun bindItem(
        itemView: ExercisesItemView?,
        currentBean: ExercisesNumBean,
        any: Pair<QuestionInfoVoResp?, StudentAnsweringDetailVoResp?>
    ) {
        if (any.first == null) return
        val canToggleOption = !currentBean.isSubmit || currentBean.isPreSubmit
        val detailMode =
            if (isCompletedStatus()) "0" else "1"
        val canRepeat =
            if (isCompletedStatus()) "1" else "0"
        itemView?.loadData(
            any,
            detailMode,
            canRepeat,
            webViewManager,
            false,
            canToggleOption,
            true
        )
    }

    /**
     * Converts seconds to mm:ss without wrapping the minutes. Example: 3725 becomes "62:05".
     */
    private fun updateTimeText(time: Long) {
        val min = (time / 60).toInt()
        val second = (time % 60).toInt()
        val formattedTime = String.format("%02d:%02d", min, second)
        textTime?.text = formattedTime
    }


    /**
     * Banks the elapsed time so that time spent in the background is not counted. onResume then
     * starts a new segment from the current time.
     */
    override fun onPause() {
        super.onPause()
        superPlayerView.onPause()
        if (currentPosition != -1) stopTimer()
    }

    override fun onResume() {
        super.onResume()
        if (currentPosition != -1) startTimer()
    }

    /**
     * Deletes the temporary image cache directory and destroys the shared WebView manager. It also
     * cancels the timer and debounce callbacks so they cannot run against a destroyed activity,
     * then releases the OSS handle for the "teach-app-exam-answer" key and the player.
     */
    override fun onDestroy() {
        super.onDestroy()
        val file = File(
            BaseApplication.getApplication().cacheDir.toString() + "/tempImg/"
        )
        if (file.exists()) {
            file.deleteRecursively()
        }
        webViewManager.destroy()
        timerHandler.removeCallbacks(runnableTimer)
        mainHandler.removeCallbacksAndMessages(null)
        AliYunOssManager.release("teach-app-exam-answer")
        superPlayerView.resetPlayer()
        superPlayerView.release()
    }

    override fun setViewListeners() {
    }

    override fun hasFragment(): Boolean {
        return false
    }
}
