/*
 * Shows the result screen for an online course exercise set. It reads three course ids and two
 * flags from the launching intent, can offer a dialog for moving on to the next level, and then
 * asks the view model for the answer list. When the view model's live data emits, the observer
 * fills in the answer counts, the correct-answer ring, the time label and a five-column grid whose
 * items reopen the exercise screen. Separately, an SVGA animation is decoded from assets on an IO
 * coroutine, cached, and played on the main thread. The coroutine scope is cancelled in onDestroy.
 */
package com.synolor.xinghuoxue.control.tab.learn.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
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
import com.synolor.framework.util.ViewUtil
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.control.tab.learn.adapter.ExercisesResultListAdapter
import com.synolor.xinghuoxue.control.tab.learn.widget.RingProgressView
import com.synolor.xinghuoxue.dialog.NormalMsgDialog
import com.synolor.xinghuoxue.viewModel.OnlineClassExercisesViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class OnlineCourseExercisesResultActivity : CommonActivity() {

    /**
     * Uses the IO dispatcher with a SupervisorJob, so one failing child launch does not cancel the
     * scope for later loads; onDestroy cancels the whole scope.
     */
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * Holds decoded animations keyed by asset name. loadSvga writes entries only on the main
     * thread, and showSvga returns without doing anything for a name that is not yet present.
     */
    private val svgaCache: MutableMap<String, SVGAVideoEntity> = mutableMapOf()
    /**
     * Both views stay null until initializeViews looks them up, which is why showSvga and onResume
     * reach them through safe calls.
     */
    private var svgaView: SVGAImageView? = null
    private var fingerView: View? = null

    override fun getStatusBarColor(): Int {
        return 0
    }

    override fun getNavigationBarColor(): Int {
        return 0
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

    override fun hasFragment(): Boolean {
        return false
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_exercises_answer
    }

    companion object {
        /**
         * Stores the five values under the same keys that initData reads back.
         */
        fun startActivity(
            context: Context,
            courseResourceId: String,
            courseId: String,
            courseUserId: String,
            isNeedShowNextDialog: Boolean,
            isFirstShowFinger: Boolean
        ) {
            val intent =
                Intent(context, OnlineCourseExercisesResultActivity::class.java).apply {
                    putExtra("courseResourceId", courseResourceId)
                    putExtra("courseId", courseId)
                    putExtra("courseUserId", courseUserId)
                    putExtra("isNeedShowNextDialog", isNeedShowNextDialog)
                    putExtra("isFirstShowFinger", isFirstShowFinger)
                }
            // Starting an activity from a context that is not an Activity, such as the application
            // context, needs FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }
    }

    /**
     * Created on first use; createViewModel calls the constructor directly.
     */
    private val viewModel: OnlineClassExercisesViewModel by lazy { createViewModel() }

    private var courseResourceId: String? = null
    private var courseId: String? = null
    private var courseUserId: String? = null
    private var firstShowFinger = false

    /**
     * Missing extras leave the ids null, and they are later sent as empty strings. Both flags
     * default to false.
     */
    override fun initData(savedInstanceState: Bundle?) {
        courseResourceId = intent.getStringExtra("courseResourceId")
        courseId = intent.getStringExtra("courseId")
        courseUserId = intent.getStringExtra("courseUserId")
        firstShowFinger = intent.getBooleanExtra("isFirstShowFinger",false)

        val isNeedShowNextDialog = intent.getBooleanExtra("isNeedShowNextDialog", false)
        // The left button only records the click and keeps the user on this screen. The right
        // button opens the resource list with empty and zero arguments, then finishes this screen.
        if (isNeedShowNextDialog) {
            NormalMsgDialog.Builder()
                .setTitle("太棒了，学完啦！")
                .setContent("本关任务已经完成，是否前往下一关！")
                .setLeftBtnText("留在原地")
                .setLefTextColor(R.color.color_3D3D3D)
                .setLeftBackground(R.mipmap.icon_gray_btn_bg)
                .setRightBtnText("前往下一关")
                .setRightBackground(R.mipmap.icon_purple_btn_bg)
                .setRightTextColor(R.color.white)
                .setLeftBtnClickListener {
                    FTAutoTrack.trackViewOnClick(it)
                }
                .setRightBtnClickListener {
                    FTAutoTrack.trackViewOnClick(it)
                    OnlineCourseResourcesListActivity.startActivity(this@OnlineCourseExercisesResultActivity,"",0,0,"",true)
                    //关闭页面
                    finish()
                }
                .build()
                .show(supportFragmentManager, "normalMsgDialog")
        }
    }

    override fun initializeViews() {
        fingerView = findViewById(R.id.fingerGif)
        svgaView = findViewById(R.id.sVGAImageView)
        // The svgaView lookup comes first because showSvga plays into that view once the
        // background decode completes.
        loadSvga("jiesuye-win_idle_00.svga")
        val iv_back = findViewById<View>(R.id.iv_back)
        iv_back.setOnClickListener { v: View ->
            FTAutoTrack.trackViewOnClick(v)
            finish()
        }
        var text_comment = findViewById<TextView>(R.id.text_comment)
        var iv_score = findViewById<ImageView>(R.id.iv_score)
        var iv_finish = findViewById<ImageView>(R.id.iv_finish)
        // A finish badge replaces the score image. The comment text is INVISIBLE rather than GONE,
        // so it still takes up its layout space.
        iv_finish.visibility = View.VISIBLE
        iv_score.visibility = View.GONE
        text_comment.visibility = View.INVISIBLE

        var text_time = findViewById<TextView>(R.id.text_time)
        var exercises_recyclerView = findViewById<RecyclerView>(R.id.exercises_recyclerView)
        // The dp value is converted to pixels once and captured by the decoration below.
        val spacing = ViewUtil.dp2px(this, 10f)
        exercises_recyclerView.setLayoutManager(GridLayoutManager(this, 5))
        exercises_recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Only a bottom offset is set, so rows are spaced apart but the five columns get
                // no extra horizontal gap.
                outRect.bottom = spacing
            }
        })

        var text_correct_num = findViewById<TextView>(R.id.text_correct_num)//正确个数
        var text_error_num = findViewById<TextView>(R.id.text_error_num)//错误个数
        var text_half_correct_num = findViewById<TextView>(R.id.text_half_correct_num)
        var text_wait_num = findViewById<TextView>(R.id.text_wait_num)//待完成个数
        var progress_circle = findViewById<RingProgressView>(R.id.progress_circle)
        // The observer reads the emitted pair as follows: first is the result, and when it is
        // null, second is the message shown in the toast.
        viewModel.onlineCourseResultListLiveData.observe(this, Observer {
            if (it.first == null) {
                Toast.makeText(this@OnlineCourseExercisesResultActivity, it.second, Toast.LENGTH_SHORT)
                        .show()

            } else {
                // Answers are bucketed by correctRatio: 100 is correct, 50 is half correct and 0
                // is wrong. Pending answers are those whose status is not "2" and whose ratio is
                // null or -1. For example, with ratios [100, 100, 50, 0, null] and status "1" on
                // the last one, the counts are 2 correct, 1 half, 1 wrong and 1 pending. Any other
                // ratio falls into no bucket.
                val correctNum = it.first?.answers?.filter { it.correctRatio == 100 }?.size ?: 0
                val halfCorrectNum = it.first?.answers?.filter { it.correctRatio == 50 }?.size ?: 0
                val errorNum = it.first?.answers?.filter { it.correctRatio == 0 }?.size ?: 0
                val waitNum =
                        it.first?.answers?.filter { it.status != "2" && (it.correctRatio == null || it.correctRatio == -1) }?.size
                                ?: 0


                text_correct_num.text = correctNum.toString()
                text_error_num.text = errorNum.toString()
                text_half_correct_num.text = halfCorrectNum.toString()
                text_wait_num.text = waitNum.toString()
                var total = it.first?.answers?.size ?: 0
                // The guard avoids dividing by zero; with no answers the ring keeps its previous
                // progress. With 2 correct out of 5, the progress is 0.4 × 100 = 40. Converting
                // the float truncates it, so 1 out of 3 gives 33.
                if (total > 0) {
                    var progress = (correctNum.toFloat() / total) * 100
                    progress_circle.setProgress(progress.toInt())
                }
                // When nothing is pending, the ring is shown. Otherwise the pending icon, label
                // and count take its place.
                if (waitNum <= 0) {
                    progress_circle.visibility = View.VISIBLE
                    findViewById<View>(R.id.imageView45).visibility = View.GONE
                    findViewById<View>(R.id.textView39).visibility = View.GONE
                    text_wait_num.visibility = View.GONE
                } else {
                    progress_circle.visibility = View.GONE
                    findViewById<View>(R.id.imageView45).visibility = View.VISIBLE
                    findViewById<View>(R.id.textView39).visibility = View.VISIBLE
                    text_wait_num.visibility = View.VISIBLE
                }

                //用时
                text_time.text = "用时：${it.first?.answerTime}秒"
                //习题列表适配器
                var adapter: ExercisesResultListAdapter? = null
                // A new adapter is built on every emission, replacing the one from the previous
                // emission.
                if (it.first?.answers != null) {
                    adapter = ExercisesResultListAdapter(
                            this@OnlineCourseExercisesResultActivity,
                            it.first?.answers!!
                    )
                    exercises_recyclerView.adapter = adapter
                    adapter.setOnItemClickListener {
                        // Reopens the exercise screen with "1" and the clicked value as the last
                        // argument. Null ids are passed as empty strings.
                        OnlineCourseExercisesActivity.startActivity(
                                this@OnlineCourseExercisesResultActivity,
                                "",
                                courseResourceId
                                        ?: "",
                                courseId ?: "",
                                courseUserId ?: "",
                                "1",
                                "",
                                0,0,"",it
                        )
                    }
                }
            }
        })
        // The observer is registered first and then the request is issued. Null ids are sent as
        // empty strings.
        viewModel.getOnlineCourseResultList(
                courseResourceId
                        ?: "",
                courseId ?: "",
                courseUserId ?: ""
        )
    }

    /**
     * Decoding runs on the IO scope. A null result, meaning a parse error, ends the launch
     * silently. Writing to the cache and starting playback switch to Main because they touch the
     * view. Any exception is logged rather than rethrown.
     */
    private fun loadSvga(assetSvgaName: String) {
        scope.launch {
            try {
                val svgaVideoEntity = loadSvgaAsync(assetSvgaName) ?: return@launch
                withContext(Dispatchers.Main) {
                    svgaCache[assetSvgaName] = svgaVideoEntity
                    showSvga(assetSvgaName)
                }
            } catch (e: Exception) {
                TrackLog.e("loadSvga", e.message.toString())
            }
        }
    }

    /**
     * Wraps the parser's callback in a suspend function. onError resumes with null instead of
     * throwing, so the caller's null check covers the failure case.
     */
    private suspend fun loadSvgaAsync(assetSvgaName: String): SVGAVideoEntity? =
        suspendCoroutine { continuation ->
            val svgaParser = SVGAParser(this)
            svgaParser.decodeFromAssets(
                assetSvgaName,
                object : SVGAParser.ParseCompletion {
                    override fun onComplete(videoItem: SVGAVideoEntity) {
                        continuation.resume(videoItem)
                    }

                    override fun onError() {
                        continuation.resume(null)
                    }
                }
            )
        }

    private fun createViewModel() = OnlineClassExercisesViewModel()

    private fun showSvga(svgaName: String) {
        val svgaVideoEntity = svgaCache[svgaName] ?: return
        val drawable = SVGADrawable(svgaVideoEntity)
        svgaView?.setImageDrawable(drawable)
        // Sets 100 × 16 = 1600 loops, after which playback stops.
        svgaView?.loops = 100 * 16
        svgaView?.startAnimation()
    }

    override fun getStatisticTag(): String? {
        return "OnlineCourseExercisesResultActivity"
    }

    /**
     * Left empty because every listener is attached in initializeViews.
     */
    override fun setViewListeners() {

    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels any decode still in flight, so its main-thread step does not run against a
        // destroyed screen.
        scope.cancel()
    }

    override fun onResume() {
        super.onResume()
        // The finger hint is shown on the first resume only when requested. The flag is then
        // cleared, so later resumes, such as returning from the exercise screen, hide it.
        if(firstShowFinger){
            fingerView?.visibility = View.VISIBLE
            firstShowFinger = false
        }else{
            fingerView?.visibility = View.GONE
        }
    }
}
