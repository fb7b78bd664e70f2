/*
 * Shows the result screen for a submitted exercise paper. It reads its ids from the launch intent,
 * then asks ExercisesViewModel for the grade result. Each emitted pair of grade info and answer
 * detail is drawn as counts, a correct-rate ring, a score icon, a comment and a 5-column grid of
 * answers. Tapping an answer in the grid opens ExercisesActivity at that position. The screen also
 * plays a looping SVGA animation decoded off the main thread. When the intent asks for it, it
 * shows a panel that offers to move on to the next course task.
 */
package com.synolor.xinghuoxue.control.tab.learn.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ft.sdk.FTAutoTrack
import com.ft.sdk.garble.utils.TrackLog
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.synolor.common.base.view.activity.CommonActivity
import com.synolor.common.glide.GlideLoader
import com.synolor.common.network.bean.response.gf.AnswerExamDetailVoResp
import com.synolor.common.network.bean.response.gf.ExamGradeInfoVoResp
import com.synolor.framework.util.ViewUtil
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.control.tab.learn.adapter.ExercisesResultListAdapter
import com.synolor.xinghuoxue.control.tab.learn.util.CourseMaterialTaskNavigator
import com.synolor.xinghuoxue.control.tab.learn.viewModel.ExercisesViewModel
import com.synolor.xinghuoxue.control.tab.learn.widget.RingProgressView

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * 描述：习题答案
 */
class ExercisesAnswerActivity : CommonActivity() {
    /**
     * Created on first access. Its examGradeDetailLiveData is observed before getExamGradeResult
     * is called, so the result cannot be emitted before a listener is attached.
     */
    private val viewModel by lazy { ExercisesViewModel() }

    /**
     * Comes from the intent. onResume clears it after the first time it shows the finger hint, so
     * the hint appears at most once per activity instance.
     */
    private var isFirstShowFinger = false
    private var fingerGifView: View? = null
    private var svgaImageView: SVGAImageView? = null
    /**
     * Runs the SVGA decode on IO. SupervisorJob keeps one failed child from cancelling the scope.
     * onDestroy cancels the scope, which stops any coroutines still pending.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * Decoded animations keyed by asset name. It is written only inside withContext(Main), and
     * playSvga reads it there too, so every access happens on the main thread.
     */
    private val svgaCache = mutableMapOf<String, SVGAVideoEntity>()
    /**
     * Set from the intent in initData. initializeViews branches on "0", and updateResultViews
     * shows the grade and comment only for "3". Any other value leaves the score icon visible with
     * no grade applied.
     */
    private var examPaperStatus = ""
    private var examAnswerId = ""
    private var materialType = ""
    private var materialTypeId = ""
    private var examPaperId = ""
    private var miniClassCourseId = ""
    private var textbookContentId = ""
    private var textbookId = ""
    private var miniClassId = ""
    private var textbookContentResourceId = ""


    /**
     * These lazy lookups resolve on first use. They must not be touched before the content view is
     * set, or findViewById finds nothing.
     */
    private val finishGifView by lazy {
        findViewById<ImageView>(R.id.iv_finish_recourse_gif)
    }
    private val finishNextLayout by lazy {
        findViewById<ConstraintLayout>(R.id.layout_finish_next)
    }
    private val textTipsStay by lazy {
        findViewById<TextView>(R.id.text_tips_stay)
    }
    private val textTipsNext by lazy {
        findViewById<TextView>(R.id.text_tips_next)
    }
    private val closeTipsView by lazy {
        findViewById<ImageView>(R.id.iv_close_tips)
    }

    /**
     * Reads examPaperStatus and examAnswerId, so initData must already have filled those fields
     * from the intent. Otherwise both are empty strings.
     */
    override fun initializeViews() {
        fingerGifView = findViewById(R.id.fingerGif)
        svgaImageView = findViewById(R.id.sVGAImageView)
        // Loading is asynchronous. playSvga runs only once decoding finishes, and only if it
        // succeeds.
        loadSvga("jiesuye-win_idle_00.svga")

        findViewById<View>(R.id.iv_back).setOnClickListener {
            FTAutoTrack.trackViewOnClick(it)
            finish()
        }
        val pointText = findViewById<TextView>(R.id.text_point)
        val textViewComment = findViewById<TextView>(R.id.text_comment)
        val imageViewScore = findViewById<ImageView>(R.id.iv_score)
        val imageViewFinish = findViewById<ImageView>(R.id.iv_finish)
        // Status "0" shows the finish image instead of a score and hides the comment.
        // updateResultViews never makes the comment visible again in this case, because it only
        // handles status "3".
        if (examPaperStatus == "0") {
            imageViewFinish.visibility = View.VISIBLE
            imageViewScore.visibility = View.GONE
            textViewComment.visibility = View.INVISIBLE
        } else {
            imageViewFinish.visibility = View.GONE
            imageViewScore.visibility = View.VISIBLE
        }
        val timeText = findViewById<TextView>(R.id.text_time)
        val recyclerView = findViewById<RecyclerView>(R.id.exercises_recyclerView)

        // Converted to pixels once and captured by the decoration below, so each grid cell gets
        // the same 10dp bottom gap.
        val space = ViewUtil.dp2px(this, 10f)
        recyclerView.layoutManager = GridLayoutManager(this, 5)
        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                outRect.bottom = space
            }
        })

        val correctNumText = findViewById<TextView>(R.id.text_correct_num)
        val errorNumText = findViewById<TextView>(R.id.text_error_num)
        val halfCorrectNumText = findViewById<TextView>(R.id.text_half_correct_num)
        val waitNumText = findViewById<TextView>(R.id.text_wait_num)
        val ringProgressView = findViewById<RingProgressView>(R.id.progress_circle)
        // Fires on each emission of the LiveData while the activity is at least started. Every
        // call rebuilds all counts and replaces the grid adapter.
        viewModel.examGradeDetailLiveData.observe(this,
            Observer {
                updateResultViews(
                    this,
                    pointText,
                    correctNumText,
                    errorNumText,
                    halfCorrectNumText,
                    waitNumText,
                    ringProgressView,
                    imageViewScore,
                    textViewComment,
                    timeText,
                    recyclerView,
                    it
                )

            }
        )
        viewModel.getExamGradeResult(examAnswerId)
        // Runs synchronously after the request is started. It depends only on intent extras and
        // materialTypeId, not on the grade result.
        setupProgressReport()

    }


    override fun getContentViewId() = R.layout.activity_exercises_answer

    override fun isContentFillStatusbar() = true

    override fun isCutoutEnable() = true

    override fun isFullScreen() = true
    override fun getStatusBarColor() = 0
    override fun getNavigationBarColor() = 0

    override fun initData(savedInstanceState: Bundle?) {
        materialType = intent.getStringExtra("materialType") ?: ""
        materialTypeId = intent.getStringExtra("materialTypeId") ?: ""
        examPaperId = intent.getStringExtra("examPaperId") ?: ""
        examPaperStatus = intent.getStringExtra("examPaperStatus") ?: ""
        miniClassCourseId = intent.getStringExtra("miniClassCourseId") ?: ""
        miniClassId = intent.getStringExtra("miniClassId") ?: ""
        textbookContentId = intent.getStringExtra("textbookContentId") ?: ""
        textbookId = intent.getStringExtra("textbookId") ?: ""
        examAnswerId = intent.getStringExtra("examAnswerId") ?: ""
        isFirstShowFinger = intent.getBooleanExtra("isFirstShowFinger", false)
        textbookContentResourceId = intent.getStringExtra("textbookContentResourceId") ?: ""
    }



    /**
     * Nothing to do here.
     */
    override fun hasFragment() = false


    /**
     * Nothing to do here.
     */
    override fun setViewListeners() {

    }

    /**
     * Shows the finger hint only on the first resume after a launch with isFirstShowFinger true.
     * Later resumes, for example returning from ExercisesActivity, hide it.
     */
    override fun onResume() {
        super.onResume()
        if (isFirstShowFinger) {
            fingerGifView?.visibility = View.VISIBLE
            isFirstShowFinger = false
        } else {
            fingerGifView?.visibility = View.GONE
        }
    }

    /**
     * Bridges SVGAParser's callback into a coroutine with suspendCoroutine. onComplete resumes
     * with the entity and onError resumes with null. A null result returns from launch without
     * caching or playing anything. Any thrown exception is logged under the tag loadSvga rather
     * than propagated.
     */
    private fun loadSvga(name: String) {
        scope.launch {
            try {
                val entity = suspendCoroutine<SVGAVideoEntity?> { cont ->
                    SVGAParser(this@ExercisesAnswerActivity).decodeFromAssets(name,
                        object : SVGAParser.ParseCompletion {
                            override fun onComplete(videoItem: SVGAVideoEntity) {
                                cont.resume(videoItem)
                            }

                            override fun onError() {
                                cont.resume(null)
                            }

                        })


                } ?: return@launch
                // Caching and playing switch to the main thread because playSvga touches the
                // SVGAImageView. If the scope was cancelled meanwhile, withContext does not run
                // this block.
                withContext(Dispatchers.Main) {
                    svgaCache[name] = entity
                    playSvga(name)
                }
            } catch (e: Exception) {
                TrackLog.e("loadSvga", e.message.toString())
            }
        }

    }

    /**
     * Does nothing if the name has not been cached yet. Each call wraps the cached entity in a
     * fresh SVGADrawable before starting it.
     */
    private fun playSvga(name: String) {
        svgaCache[name]?.let { entity ->
            val drawable = SVGADrawable(entity)
            svgaImageView?.setImageDrawable(drawable)
            svgaImageView?.loops = 1600
            svgaImageView?.startAnimation()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelled after super.onDestroy, so an animation decoded later is never cached or played
        // on the destroyed view.
        scope.cancel()
    }


    /**
     * All views are passed in, except imageView45 and textView39, which are looked up on each
     * call. A null answer detail shows a toast but still runs: every count becomes 0, the ring
     * keeps its previous progress, the point and time texts show an empty value, and the grid
     * adapter is left as it was.
     */
    private fun updateResultViews(
        activity: ExercisesAnswerActivity,
        pointText: TextView,
        correctNumText: TextView,
        errorNumText: TextView,
        halfCorrectNumText: TextView,
        waitNumText: TextView,
        ringProgressView: RingProgressView,
        imageViewScore: ImageView,
        textViewComment: TextView,
        timeText: TextView,
        recyclerView: RecyclerView,
        it: Pair<ExamGradeInfoVoResp?, AnswerExamDetailVoResp?>
    ) {
        val examGradeInfoVoResp = it.first
        val answerExamDetailVoResp = it.second
        if (answerExamDetailVoResp == null) {
            Toast.makeText(activity, "获取答卷详情失败", Toast.LENGTH_SHORT).show()
        }
        // Counts match exact correctRatio values only. Example: ratios 100, 50, 0, null with
        // status "1", and -1 with status "2" give correct 1, half 1, error 1, wait 1. The last
        // item counts nowhere, so the four counts need not add up to answers.size.
        val correctNum = answerExamDetailVoResp?.answers?.count { item -> item.correctRatio == 100 } ?: 0
        val halfCorrectNum = answerExamDetailVoResp?.answers?.count { item -> item.correctRatio == 50 } ?: 0
        val errorNum = answerExamDetailVoResp?.answers?.count { item -> item.correctRatio == 0 } ?: 0
        val waitNum = answerExamDetailVoResp?.answers?.count { item -> item.status != "2" && (item.correctRatio == null || item.correctRatio == -1) } ?: 0
        pointText.text = "恭喜获得${answerExamDetailVoResp?.point ?: ""}积分"
        correctNumText.text = correctNum.toString()
        errorNumText.text = errorNum.toString()
        halfCorrectNumText.text = halfCorrectNum.toString()
        waitNumText.text = waitNum.toString()
        // Guards against division by zero. Example: 1 correct out of 5 answers gives 1/5*100 = 20
        // as the ring progress.
        val answers = answerExamDetailVoResp?.answers?.size ?: 0
        if (answers > 0) {
            ringProgressView.setProgress((correctNum.toFloat() / answers * 100).toInt())
        }
        // Any pending answer hides the ring and shows the waiting views instead. With none
        // pending, only the ring is shown.
        if (waitNum > 0) {
            ringProgressView.visibility = View.GONE
            activity.findViewById<View>(R.id.imageView45).visibility = View.VISIBLE
            activity.findViewById<View>(R.id.textView39).visibility = View.VISIBLE
            waitNumText.visibility = View.VISIBLE
        } else {
            ringProgressView.visibility = View.VISIBLE
            activity.findViewById<View>(R.id.imageView45).visibility = View.GONE
            activity.findViewById<View>(R.id.textView39).visibility = View.GONE
            waitNumText.visibility = View.GONE
        }

        //显示评分及评语
        if (activity.examPaperStatus == "3") {
            // Grade codes "1" to "5" each pick one of five score icons. A null grade or any other
            // code leaves the background unchanged.
            examGradeInfoVoResp?.grade?.let { grade ->
                when (grade) {
                    "1" -> imageViewScore.setBackgroundResource(R.mipmap.icon_exercises_score_s)
                    "2" -> imageViewScore.setBackgroundResource(R.mipmap.icon_exercises_score_a)
                    "3" -> imageViewScore.setBackgroundResource(R.mipmap.icon_exercises_score_b)
                    "4" -> imageViewScore.setBackgroundResource(R.mipmap.icon_exercises_score_c)
                    "5" -> imageViewScore.setBackgroundResource(R.mipmap.icon_exercises_score_d)
                }
            }
            val comment = examGradeInfoVoResp?.gradeContent ?: ""
            if (comment.isEmpty()) {
                textViewComment.visibility = View.INVISIBLE
            } else {
                textViewComment.visibility = View.VISIBLE
                textViewComment.text = comment
                // Lets a long comment scroll inside its TextView.
                textViewComment.movementMethod = ScrollingMovementMethod.getInstance()
            }
        }
        timeText.text = "用时：${answerExamDetailVoResp?.answerTime ?: ""}秒"
        // Read from the intent on every update rather than stored in a field, since only this
        // click handler needs it.
        val quoteName = activity.intent.getStringExtra("quoteName") ?: ""
        answerExamDetailVoResp?.answers?.let { list ->
            val adapter = ExercisesResultListAdapter(activity, list)
            recyclerView.adapter = adapter

            // Reopens ExercisesActivity with the same ids this screen was launched with, plus the
            // tapped position in the answers list.
            adapter.setOnItemClickListener { position: Int ->
                ExercisesActivity.startActivity(
                    activity,
                    quoteName,
                    activity.materialTypeId,
                    activity.materialType,
                    activity.examPaperId,
                    activity.examPaperStatus,
                    activity.miniClassCourseId,
                    activity.textbookContentId,
                    activity.textbookContentResourceId,
                    activity.textbookId,
                    activity.miniClassId,
                    position
                )
            }
        }
    }


    /**
     * Shows the next-task panel only when the intent flag is true, the navigator reports a next
     * task, and materialTypeId has not been saved. If any of these fails, the panel keeps its
     * layout visibility and gets no listeners.
     */
    private fun setupProgressReport() {
        if (intent.getBooleanExtra("isNeedReportProgress", false)) {
            if (CourseMaterialTaskNavigator.hasNextTask() &&
                !CourseMaterialTaskNavigator.isTaskIdHasSaved(materialTypeId)
            ) {
                finishNextLayout.visibility = View.VISIBLE
                finishGifView.visibility = View.VISIBLE
                GlideLoader.get(applicationContext)
                    .displayImage(
                        applicationContext,
                        R.mipmap.gif_finish_online_course_resource,
                        finishGifView,
                        GlideLoader.DEFAULT_OPTIONS_GIF
                    )

                // Close hides the panel and records materialTypeId through the navigator, which
                // the isTaskIdHasSaved check above consults. Stay only hides the panel and records
                // nothing.
                closeTipsView.setOnClickListener {
                    FTAutoTrack.trackViewOnClick(it)
                    finishNextLayout.visibility = View.GONE
                    finishGifView.visibility = View.GONE
                    CourseMaterialTaskNavigator.saveCurrentTaskIdToSp(materialTypeId)
                }
                textTipsStay.setOnClickListener {
                    FTAutoTrack.trackViewOnClick(it)
                    finishNextLayout.visibility = View.GONE
                    finishGifView.visibility = View.GONE
                }
                textTipsNext.setOnClickListener {
                    FTAutoTrack.trackViewOnClick(it)
                    // Hands navigation to CourseMaterialTaskNavigator with this activity. This
                    // screen is not finished here.
                    CourseMaterialTaskNavigator.navigateToNext(this)
                }
            }
        }
    }

    companion object {
        /**
         * Each argument is written as a string extra under the key that initData reads back,
         * except quoteName, which updateResultViews reads directly. isNeedReportProgress is
         * nullable. A null value reads back as false through getBooleanExtra's default.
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
            examAnswerId: String,
            miniClassId: String,
            isFirstShowFinger: Boolean,
            isNeedReportProgress: Boolean? = false
        ) {
            val intent = Intent(context, ExercisesAnswerActivity::class.java)
            intent.putExtra("materialTypeId", materialTypeId)
            intent.putExtra("materialType", materialType)
            intent.putExtra("examPaperId", examPaperId)
            intent.putExtra("quoteName", quoteName)
            intent.putExtra("examPaperStatus", examPaperStatus)
            intent.putExtra("miniClassCourseId", miniClassCourseId)
            intent.putExtra("textbookContentId", textbookContentId)
            intent.putExtra("textbookContentResourceId", textbookContentResourceId)
            intent.putExtra("textbookId", textbookId)
            intent.putExtra("examAnswerId", examAnswerId)
            intent.putExtra("miniClassId", miniClassId)
            intent.putExtra("isFirstShowFinger", isFirstShowFinger)
            intent.putExtra("isNeedReportProgress", isNeedReportProgress)
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, or
            // the platform refuses the start.
            if (context !is Activity) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }
    }

    override fun getStatisticTag() = "ExercisesAnswerActivity"

}
