/*
 * Displays one exercise question. loadData takes a question and the student's saved answer, picks
 * a display mode from the status and the question type, and asks a QuestionWebViewManager for a
 * rendered view that it adds to webViewLayout. For results it shows the student's uploaded image
 * instead. A transparent overlay covers the content, and its touch handler either scrolls and
 * replays taps onto the web content or relays gestures to the whiteboard layout, depending on
 * BoardManager's current tool. getAnsweringRecordDto later reads the manager's live results back
 * into answer records for the question stored by loadData, so loadData must run first. The
 * take-photo, preview and delete buttons manage the question's attached picture, and
 * canToggleOption gates the photo and delete buttons.
 */
package com.synolor.xinghuoxue.control.tab.learn.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.ft.sdk.FTAutoTrack
import com.ft.sdk.garble.utils.TrackLog
import com.synolor.common.base.view.activity.CommonActivity
import com.synolor.common.glide.DisplayImageOptions
import com.synolor.common.glide.GlideLoader
import com.synolor.common.network.bean.request.gf.AnsweringRecordDto
import com.synolor.common.network.bean.response.gf.QuestionInfoVoResp
import com.synolor.common.network.bean.response.gf.StudentAnsweringDetailVoResp
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.dialog.ShowImageDialog
import com.synolor.xinghuoxue.util.BoardManager
import com.synolor.xinghuoxue.util.QuestionWebViewManager
import kotlin.math.abs
import org.json.JSONArray

/**
 * 题目 item 页面
 */
@SuppressLint("ClickableViewAccessibility")
class ExercisesItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    // 工具方法：将索引转为 A-Z 的选项标签
    private fun optionLabel(index: Int): String {
        // Converts a zero-based option index into a label. Indices 0 to 25 give one letter. Larger
        // indices use bijective base 26, like spreadsheet columns. For 27 the loop appends 'B' (27
        // % 26 = 1), sets i = 27 / 26 - 1 = 0, appends 'A', and stops at -1, and the reversal
        // gives "AB". For 26 it gives "AA".
        if (index < 26) {
            return ('A' + index).toString()
        }
        var i = index
        val sb = StringBuilder()
        while (i >= 0) {
            sb.append(('A' + (i % 26)))
            i = i / 26 - 1
        }
        return sb.reversed().toString()
    }

    /**
     * The question currently shown. loadData sets it and handleTakePhotoResult replaces it. The
     * photo preview and delete handlers read or change its picture fields in place.
     * getAnsweringRecordDto returns null while it is unset.
     */
    private var question: QuestionInfoVoResp? = null

    /**
     * Manager passed to the latest loadData call; getAnsweringRecordDto reads live answers from
     * it.
     */
    private var webViewManager: QuestionWebViewManager? = null

    /**
     * Set through setCanToggleOption. When false, the take-photo and delete-picture buttons do
     * nothing.
     */
    private var canToggleOption = true // 是否可以切换选项

    /**
     * A single ImageView reused for the result image across loadData calls. loadData therefore
     * detaches it from any previous parent before it can be added again.
     */
    private val answerImage = ImageView(context)

    /**
     * Layer over the content that receives every touch through bindOverlayTouch.
     * adjustmentTransparentOverlay syncs its size to whiteBoardLayout.
     */
    private var transparentOverlay: TransparentOverlay? = null

    /**
     * Container that receives the one view built for each question type, or the result image.
     */
    private var webViewLayout: FrameLayout? = null

    private var scrollView: ScrollView? = null

    /**
     * Readable from outside, settable only here. It receives the touch events relayed from the
     * overlay when the whiteboard tool is not MOUSE.
     */
    var whiteBoardLayout: FrameLayout? = null
        private set

    /**
     * showPicture shows it and hideAllContent hides it. hideEmptyArea makes it invisible while
     * keeping its space.
     */
    private var emptyArea: TextView? = null

    /**
     * Only updateVideoVisibility changes its visibility; hideAllContent leaves it alone.
     */
    private var videoLayout: View? = null

    private var superPlayerLayout: FrameLayout? = null

    /**
     * Take-photo button. showPicture and handleTakePhotoResult hide it while a picture is present.
     */
    private var photoView: ImageView? = null

    /**
     * Looked up on this view rather than on the inflated root. Both are the same view, because the
     * layout is inflated into this.
     */
    var scrollViewContentLayout: ViewGroup? = null
        private set

    /**
     * Preview of the attached picture, its delete button and its image. showPicture, the delete
     * handler and handleTakePhotoResult each show one of pictureLayout and photoView and hide the
     * other.
     */
    private var pictureLayout: View? = null
    private var deletePicture: View? = null
    private var pictureView: ImageView? = null

    init {
        // Fills its parent in both directions unless the parent is given other params when this is
        // added.
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Inflating with this as the root attaches the layout directly to this FrameLayout. The
        // returned view is therefore this, and each findViewById below searches the inflated tree.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_exercises_item_view, this)
        // 透明遮罩层
        transparentOverlay = view.findViewById(R.id.transparent_overlay)
        webViewLayout = view.findViewById(R.id.webView_layout)
        scrollView = view.findViewById(R.id.scrollView)
        whiteBoardLayout = view.findViewById(R.id.white_board_layout)
        emptyArea = view.findViewById(R.id.empty_area)
        videoLayout = view.findViewById(R.id.video_layout)
        superPlayerLayout = view.findViewById(R.id.superPlayer_layout)
        photoView = view.findViewById(R.id.iv_photo)
        scrollViewContentLayout = findViewById(R.id.scrollViewContentLayout)
        // The cast requires the hosting context to be a CommonActivity. Its takePicture gets code
        // 1 and three null arguments. The picture it produces is shown only when
        // handleTakePhotoResult is called.
        photoView?.setOnClickListener {
            FTAutoTrack.trackViewOnClick(it)
            if (canToggleOption) {
                (context as CommonActivity).takePicture(1, null, null, null)
            }
        }
        pictureLayout = view.findViewById(R.id.layout_picture)
        deletePicture = view.findViewById(R.id.delete_picture)
        pictureView = view.findViewById(R.id.iv_picture)
        // Opens a full-image dialog for the question's picPath. The path is read at click time, so
        // a picture set later by handleTakePhotoResult is used.
        val scalePhoto = view.findViewById<View>(R.id.iv_scale_photo)
        scalePhoto.setOnClickListener {
            FTAutoTrack.trackViewOnClick(it)
            ShowImageDialog.Builder()
                .setImageUrl(question?.picPath)
                .build()
                .also { dialog ->
                    (context as CommonActivity).supportFragmentManager.let { fm ->
                        dialog.show(fm, "ShowImageDialog")
                    }
                }
        }
        // Clearing picPath and fileBean and setting isUserDeletePic changes the stored question
        // object itself, so anyone else holding that object sees the deletion. The view then swaps
        // back to the take-photo button.
        view.findViewById<View>(R.id.delete_picture).setOnClickListener {
            FTAutoTrack.trackViewOnClick(it)
            if (canToggleOption) {
                question?.picPath = ""
                question?.fileBean = null
                question?.isUserDeletePic = true
                pictureLayout?.visibility = View.GONE
                photoView?.visibility = View.VISIBLE
            }
        }
        // 设置触摸事件处理
        bindOverlayTouch()
    }

    /**
     * Every touch on the overlay goes to handleWhiteBoardTouch with a fixed slop of 20 pixels,
     * which decides whether a gesture counts as a tap.
     */
    private fun bindOverlayTouch() {
        transparentOverlay?.setOnTouchListener { view, event ->
            val touchSlop = 20
            handleWhiteBoardTouch(view, event, touchSlop)
        }
    }

    /**
     * Copies of the current gesture's down event, latest move event and up event. Each is obtained
     * with MotionEvent.obtain and recycled before it is replaced or when the gesture ends, so no
     * copy outlives one gesture.
     */
    private var touchDownEvent: MotionEvent? = null
    /**
     * Down position in overlay coordinates. It is compared with the up position to tell a tap from
     * a drag.
     */
    private var touchDownX = 0f
    private var touchDownY = 0f
    private var touchMoveEvent: MotionEvent? = null
    private var touchUpEvent: MotionEvent? = null

    /**
     * In MOUSE mode the ScrollView gets down, move, cancel and dragged up events so the content
     * scrolls, and a tap is replayed onto webViewLayout so the web content can react to clicks. In
     * any other mode each event is shifted into whiteBoardLayout coordinates and sent there. The
     * handler always returns true, so the overlay consumes every event. Views beneath it receive
     * events only through these dispatches.
     */
    private fun handleWhiteBoardTouch(view: View, event: MotionEvent, touchSlop: Int): Boolean {
        FTAutoTrack.trackViewOnTouch(view, event)
        if (BoardManager.currentTool == BoardManager.WhiteBoardTool.MOUSE) {
            // event.action carries pointer index bits for secondary pointers. Multi-touch actions
            // therefore match no branch and are consumed without being forwarded.
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // 重新记录本次触摸起点
                    touchDownEvent?.recycle()
                    touchDownEvent = MotionEvent.obtain(event)
                    touchDownX = event.x
                    touchDownY = event.y
                    // 将 ACTION_DOWN 事件转发到 ScrollView
                    val downCopy = MotionEvent.obtain(event)
                    scrollView?.dispatchTouchEvent(downCopy)
                    downCopy.recycle()
                }

                MotionEvent.ACTION_MOVE -> {
                    // 记录 moveEvent
                    touchMoveEvent?.recycle()
                    touchMoveEvent = MotionEvent.obtain(event)
                    // 将 ACTION_MOVE 事件转发到 ScrollView
                    val moveCopy = MotionEvent.obtain(event)
                    scrollView?.dispatchTouchEvent(moveCopy)
                    moveCopy.recycle()
                }

                MotionEvent.ACTION_UP -> {
                    // 记录 upEvent
                    touchUpEvent?.recycle()
                    touchUpEvent = MotionEvent.obtain(event)

                    // Tap test: movement on both axes must stay under touchSlop. With a slop of
                    // 20, a down at (100, 100) and an up at (110, 115) count as a tap, while an up
                    // at (100, 125) counts as a drag.
                    val deltaX = abs(event.x - touchDownX)
                    val deltaY = abs(event.y - touchDownY)
                    if (deltaX < touchSlop && deltaY < touchSlop) {
                        // 位移很小，视为点击
                        val location = IntArray(2)
                        // Both views are measured in window coordinates, and the difference
                        // converts overlay-local positions into webViewLayout-local ones. With the
                        // overlay at window y 300 and webViewLayout at y 100, offsetY is 200, so a
                        // tap at overlay y 50 arrives at webViewLayout y 250.
                        webViewLayout?.getLocationInWindow(location)

                        val wbLocation = IntArray(2)
                        transparentOverlay?.getLocationInWindow(wbLocation)

                        val offsetX = wbLocation[0] - location[0]
                        val offsetY = wbLocation[1] - location[1]

                        // 将 DOWN/MOVE/UP 三个事件带偏移转发到 webViewLayout
                        touchDownEvent?.let { downEvent ->
                            val downCopy = MotionEvent.obtain(downEvent)
                            // Each stored event is copied before offsetLocation, so the stored
                            // originals keep overlay coordinates. The copies are replayed in down,
                            // move, up order, and a missing move is skipped.
                            downCopy.offsetLocation(offsetX.toFloat(), offsetY.toFloat())
                            webViewLayout?.dispatchTouchEvent(downCopy)
                            downCopy.recycle()
                        }
                        touchMoveEvent?.let { moveEvent ->
                            val moveCopy = MotionEvent.obtain(moveEvent)
                            moveCopy.offsetLocation(offsetX.toFloat(), offsetY.toFloat())
                            webViewLayout?.dispatchTouchEvent(moveCopy)
                            moveCopy.recycle()
                        }
                        touchUpEvent?.let { upEvent ->
                            val upCopy = MotionEvent.obtain(upEvent)
                            upCopy.offsetLocation(offsetX.toFloat(), offsetY.toFloat())
                            webViewLayout?.dispatchTouchEvent(upCopy)
                            upCopy.recycle()
                        }

                    } else {
                        // 位移较大，视为滑动，交由 ScrollView 处理
                        val upCopy = MotionEvent.obtain(event)
                        // A drag sends only the up event to the ScrollView here, because the
                        // ScrollView already received the down and move events as they arrived.
                        scrollView?.dispatchTouchEvent(upCopy)
                        upCopy.recycle()
                    }
                    // 清理
                    touchDownEvent?.recycle()
                    touchMoveEvent?.recycle()
                    touchUpEvent?.recycle()
                    touchDownEvent = null
                    touchMoveEvent = null
                    touchUpEvent = null
                }

                // A cancel discards the gesture without replaying anything to webViewLayout, and
                // lets the ScrollView end its own handling.
                MotionEvent.ACTION_CANCEL -> {
                    // 清理 downEvent、moveEvent 和 upEvent
                    touchDownEvent?.recycle()
                    touchMoveEvent?.recycle()
                    touchUpEvent?.recycle()
                    touchDownEvent = null
                    touchMoveEvent = null
                    touchUpEvent = null
                    // 将 ACTION_CANCEL 事件转发到 ScrollView
                    val cancelCopy = MotionEvent.obtain(event)
                    scrollView?.dispatchTouchEvent(cancelCopy)
                    cancelCopy.recycle()
                }
            }
        } else {
            // For non-mouse tools the copy is moved by the screen-position difference between the
            // overlay and whiteBoardLayout. A point keeps its on-screen spot but is expressed in
            // whiteBoardLayout coordinates. With the overlay at screen (0, 400) and the whiteboard
            // at (0, 350), an event at (30, 10) becomes (30, 60).
            val motionEvent = MotionEvent.obtain(event)
            val location = floatArrayOf(event.x, event.y)
            val points = IntArray(2)
            val points2 = IntArray(2)

            transparentOverlay?.getLocationOnScreen(points)
            whiteBoardLayout?.getLocationOnScreen(points2)
            motionEvent.setLocation(
                location[0] + points[0] - points2[0],
                location[1] + points[1] - points2[1]
            )

            whiteBoardLayout?.dispatchTouchEvent(motionEvent)
            motionEvent.recycle()
        }
        // 统一消费事件
        return true
    }

    /**
     * 加载数据，控制页面显示
     */
    fun loadData(
        exercisesRespPair: Pair<QuestionInfoVoResp?, StudentAnsweringDetailVoResp?>,
        examStatus: String,
        status: String,
        questionWebViewManager: QuestionWebViewManager,
        isShowUserAnswerImgList: Boolean,
        enableToggle: Boolean,
        isCompulsionNormalStyle: Boolean? = false
    ) {
        // Stores the manager and question for later calls, then rebuilds webViewLayout's content
        // from scratch. A null question skips all of that and leaves the previous content in
        // place.
        webViewManager = questionWebViewManager
        question = exercisesRespPair.first
        val studentAnswer = exercisesRespPair.second
        question?.let { q ->
            val isShowBlackBoard = examStatus != "4" && examStatus != "1"
            // isShowBlackBoard is false for examStatus "1" and "4" and true otherwise. When true,
            // types "4" and "5" hide the whiteboard and picture area, and when false they show it.
            // The flag is also passed to every template. Video visibility is updated only when the
            // flag is true, so otherwise videoLayout keeps its last state.
            if (isShowBlackBoard) {
                updateVideoVisibility(q)   // 显示或隐藏视频
            }
            // Clears the previous question's views and detaches the shared answerImage, which
            // could not be added to webViewLayout again while it still has a parent.
            webViewLayout?.removeAllViews()
            val parent = answerImage.parent
            if (parent is ViewGroup) {
                parent.removeView(answerImage)
            }
            // The result-image branch later overwrites both with the computed size.
            val imageParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

            // Status "2" shows only the student's first uploaded file as an image. With no files,
            // return@let ends loadData with everything hidden and webViewLayout empty.
            if (status == "2") {

                // 显示结果
                hideAllContent()
                answerImage.apply {
                    if (studentAnswer?.files.isNullOrEmpty()) return@let
                    try {
                        // The bitmap is loaded without disk caching and tied to this view's
                        // lifecycle. Loading is asynchronous, so the image is added to
                        // webViewLayout only when onResourceReady runs. An empty string is loaded
                        // when the first file has no URL.
                        Glide.with(this@ExercisesItemView)
                            .asBitmap()
                            .load(studentAnswer?.files?.get(0)?.url ?: "")
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .into(object : CustomTarget<Bitmap>() {
                                override fun onResourceReady(
                                    resource: Bitmap,
                                    transition: Transition<in Bitmap>?
                                ) {
                                    val originalWidth = resource.width
                                    val originalHeight = resource.height

                                    // Scales the image to 80% of webViewLayout's current width and
                                    // keeps the aspect ratio. For a 1000-pixel layout and a 400 x
                                    // 300 bitmap, newWidth is 800 and newHeight is 300 * (800 /
                                    // 400) = 600. A zero-width bitmap keeps its own height, and a
                                    // layout not yet measured gives a width of 0.
                                    val newWidth = ((webViewLayout?.width ?: 0) * 0.8).toInt()
                                    val newHeight = if (originalWidth > 0) {
                                        (originalHeight * (newWidth.toFloat() / originalWidth)).toInt()
                                    } else {
                                        originalHeight
                                    }

                                    // 更新 LayoutParams 并设置 ImageView 的尺寸
                                    imageParams.width = newWidth
                                    imageParams.height = newHeight

                                    answerImage.layoutParams = imageParams
                                    answerImage.setImageBitmap(resource)
                                    webViewLayout?.addView(answerImage, imageParams)
                                }

                                // Clears the bitmap when Glide releases the request, so the view
                                // stops referencing a bitmap Glide may reuse.
                                override fun onLoadCleared(placeholder: Drawable?) {
                                    // 清空图片
                                    answerImage.setImageDrawable(null)
                                }
                            })
                        // Tapping the result image opens the same URL in a full-size dialog.
                        this.setOnClickListener {
                            FTAutoTrack.trackViewOnClick(it)
                            ShowImageDialog.Builder()
                                .setImageUrl(studentAnswer?.files?.get(0)?.url ?: "")
                                .build()
                                .show(
                                    (this@ExercisesItemView.context as CommonActivity).supportFragmentManager,
                                    "ShowImageDialog"
                                )
                        }
                    } catch (e: Exception) {
                        // Only exceptions thrown while building the request or setting the
                        // listener are caught here. Load failures are reported later to the
                        // target.
                        TrackLog.d("ImageLoad", "Loaded drawable info - $e")
                    }
                }

            } else {
                // Types "1" to "6" each set the whiteboard area, derive the answer data and add
                // one view to webViewLayout. Any other type leaves webViewLayout empty.
                when (q.type) {
                    "1" -> {
                        // 单选:控制页面显示
                        hideAllContent()
                        // Maps each option ID to the letter for its position, so the third option
                        // gets "C". The correct answer is built from the letters of the options
                        // flagged isCorrect "1", sorted and joined. Correct second and fourth
                        // options give "BD".
                        val optionPositionMap: Map<String?, String> =
                            q.questionOptionList?.withIndex()
                                ?.associate { it.value.questionOptionId to optionLabel(it.index) }
                                .orEmpty()
                        // 正确答案（来自题库的标准答案）
                        val correctAnswer =
                            q.questionOptionList?.filter { it.isCorrect == "1" }
                                ?.mapNotNull { optionPositionMap[it.questionOptionId] }
                                ?.sorted()
                                ?.joinToString("")
                        // 用户作答（来自 WebView 结果或已提交的作答）
                        val radioResult =
                            questionWebViewManager.getResultByQuestionId(q.questionId ?: "")
                                as? Int
                        // The live WebView result is the selected option index, so an index of 1
                        // gives "B". Without it, the letters of the submitted answering records
                        // are used, sorted and joined, or an empty string when there are no
                        // records.
                        val studentAnswer: String? =
                            if (radioResult == null) {
                                // 未在 WebView 中作答时取已提交的作答
                                exercisesRespPair.second?.answeringList?.mapNotNull {
                                    optionPositionMap[it.questionOptionId]
                                }
                                    ?.sorted()
                                    ?.joinToString("") ?: ""
                            } else {
                                optionPositionMap[q.questionOptionList?.get(radioResult)?.questionOptionId]
                            }
                        // Both choice types use the same template. The options are passed as their
                        // text in list order, options without content are dropped, and
                        // correctRatio defaults to 0 when there is no answer record.
                        val view =
                            questionWebViewManager.loadQuestionWithOptions(
                                q.questionId ?: "",
                                "exercises_choice_question_with_answer_template_style.html",
                                q.questionStem ?: "",
                                q.questionOptionList?.mapNotNull { option -> option.content }
                                    ?: emptyList(),
                                multiSelect = false,
                                isShowBlackBoard,
                                correctAnswer,
                                q.analysis ?: "",
                                studentAnswer,
                                exercisesRespPair.second?.correctRatio ?: 0,
                                enableToggle
                            )
                        webViewLayout?.addView(view, imageParams)
                    }

                    "2" -> {
                        hideAllContent()
                        // Builds the same letter map and correct answer as the single-choice case.
                        val optionPositionMap: Map<String?, String> =
                            q.questionOptionList?.withIndex()
                                ?.associate { it.value.questionOptionId to optionLabel(it.index) }
                                .orEmpty()
                        // 正确答案（来自题库的标准答案）
                        val correctAnswer =
                            q.questionOptionList?.filter { it.isCorrect == "1" }
                                ?.mapNotNull { optionPositionMap[it.questionOptionId] }
                                ?.sorted()
                                ?.joinToString("")
                        // 用户作答（来自 WebView 结果或已提交的作答）
                        val checkboxResult =
                            questionWebViewManager.getResultByQuestionId(q.questionId ?: "")
                                as? String
                        // The multi-select WebView result is a JSON array of option indices.
                        // "[2,0]" maps to "C" and "A", which become "AC" after sorting. If the
                        // string does not parse, the answer is empty and the submitted records are
                        // not consulted. Only an empty or missing result falls back to them.
                        val studentAnswer = if (!checkboxResult.isNullOrEmpty()) {
                            val indexList = try {
                                val jsonArray = JSONArray(checkboxResult)
                                (0 until jsonArray.length()).map { jsonArray.getInt(it) }
                            } catch (e: Exception) {
                                emptyList()
                            }
                            indexList
                                .mapNotNull { index ->
                                    optionPositionMap[q.questionOptionList?.get(index)?.questionOptionId]
                                }
                                .sorted()
                                .joinToString("")
                        } else {
                            exercisesRespPair.second?.answeringList?.mapNotNull {
                                optionPositionMap[it.questionOptionId]
                            }
                                ?.sorted()
                                ?.joinToString("") ?: ""
                        }

                        val view =
                            questionWebViewManager.loadQuestionWithOptions(
                                q.questionId ?: "",
                                "exercises_choice_question_with_answer_template_style.html",
                                q.questionStem ?: "",
                                q.questionOptionList?.mapNotNull { option -> option.content }
                                    ?: emptyList(),
                                multiSelect = true,
                                isShowBlackBoard,
                                correctAnswer,
                                q.analysis ?: "",
                                studentAnswer,
                                exercisesRespPair.second?.correctRatio ?: 0,
                                enableToggle
                            )
                        webViewLayout?.addView(view, imageParams)
                    }

                    "3" -> {
                        // 判断显示
                        hideAllContent()
                        // The judge template always gets these two labels in this order, so
                        // WebView index 0 means 对 and index 1 means 错.
                        val judgeResultList = listOf("对", "错")
                        // The first option flagged correct supplies the correct answer's option
                        // ID.
                        val correctAnswerOptionId =
                            q.questionOptionList?.firstOrNull { it.isCorrect == "1" }

                        // 从 questionOptionList 推导选项 ID 到单字标签映射
                        val optionPositionMap2 =
                            q.questionOptionList?.associate { option ->
                                option.questionOptionId to when {
                                    // Options are labelled from their text. The correct answer and
                                    // the student answer both go to the template through this map,
                                    // so an option whose content has neither keyword shows with an
                                    // empty label.
                                    option.content?.contains("正确") == true -> "对"
                                    option.content?.contains("错误") == true -> "错"
                                    else -> ""
                                }
                            }

                        val judgeResult =
                            questionWebViewManager.getResultByQuestionId(q.questionId ?: "")
                                as? Int
                        // studentAnswer here is an option ID, not a label. A WebView index picks
                        // the first option with the matching label. Without a WebView result, the
                        // first submitted record's option ID is used. No records, a missing list,
                        // or any index other than 0 or 1 gives an empty ID.
                        val studentAnswer = when (judgeResult) {
                            0 -> optionPositionMap2?.filterValues { it == "对" }?.keys?.firstOrNull()
                            1 -> optionPositionMap2?.filterValues { it == "错" }?.keys?.firstOrNull()
                            null -> if (exercisesRespPair.second?.answeringList?.isEmpty() == true) {
                                ""
                            } else {
                                exercisesRespPair.second?.answeringList?.get(0)?.questionOptionId ?: ""
                            }
                            else -> ""
                        }
                        val view =
                            questionWebViewManager.loadQuestionWithOptions(
                                q.questionId ?: "",
                                "exercises_judge_question_with_answer_template_style.html",
                                q.questionStem ?: "",
                                judgeResultList,
                                multiSelect = false,
                                isShowBlackBoard,
                                optionPositionMap2?.get(correctAnswerOptionId?.questionOptionId ?: ""),
                                q.analysis ?: "",
                                optionPositionMap2?.get(studentAnswer ?: ""),
                                exercisesRespPair.second?.correctRatio ?: 0,
                                enableToggle
                            )
                        webViewLayout?.addView(view, imageParams)
                    }

                    "4" -> {
                        // 填空
                        if (!isShowBlackBoard && !(isCompulsionNormalStyle ?: false)) {
                            // 在练习上显示白板
                            showPicture()
                        } else {
                            // 查看时隐藏白板
                            hideAllContent()
                        }
                        // Fill-in answers map each blank's option ID to the values typed in that
                        // blank. The cast is unchecked, so any map the manager returns is accepted
                        // as is, and a null or non-map result becomes an empty map. The whiteboard
                        // area above shows only when answers are not being viewed and
                        // isCompulsionNormalStyle is not true.
                        val fillInput =
                            questionWebViewManager.getResultByQuestionId(q.questionId ?: "")
                                as? MutableMap<String?, List<String>> ?: mutableMapOf()

                        // WebView answers win whenever any blank has input. Otherwise each
                        // submitted record's studentAnswer is parsed with parseStudentAnswer. If
                        // records repeat an option ID, associate keeps the last one.
                        val fillInputResult: MutableMap<String?, List<String>> =
                            when {
                                // 优先从 WebView 的填空结果读取
                                fillInput.isNotEmpty() -> fillInput

                                // 回退：从已提交的作答中解析
                                exercisesRespPair.second?.answeringList != null -> {
                                    exercisesRespPair.second?.answeringList
                                        ?.associate {
                                            it.questionOptionId to parseStudentAnswer(it.studentAnswer)
                                        }
                                        ?.toMutableMap()
                                        ?: mutableMapOf()
                                }

                                else -> mutableMapOf()
                            }

                        // 每个空位的正确率：questionOptionId -> correctRatio
                        val fillBlankResults = exercisesRespPair.second?.answeringList
                            ?.filter { it.questionOptionId != null }
                            ?.associate { 
                                (it.questionOptionId ?: "") to (it.correctRatio ?: -1)
                            }
                            ?.toMutableMap() ?: mutableMapOf()

                        // The per-blank ratios above use -1 for a record with no ratio and skip
                        // records without an option ID. The submitted file URLs are listed here,
                        // with a missing URL becoming an empty string.
                        val fillBlankFiles = exercisesRespPair.second?.files?.map { it.url ?: "" }.orEmpty()

                        // 计算是否显示用户答案图片
                        val showImageList = if (isShowBlackBoard) {
                            // 如果要显示白板内容，判断用户是否已经答题
                            q.blankAnswerList?.any { blankBean ->
                                // 如果任何一个填空题没有答案或者答案为-1，则可以显示图片按钮
                                val answering = exercisesRespPair.second?.answeringList?.find {
                                    // In view-answers mode the image button shows if any blank
                                    // lacks a matching record, has no answer text, or has a null
                                    // or -1 ratio. With no blank list it stays hidden. Outside
                                    // that mode, the caller's isShowUserAnswerImgList decides.
                                    it.questionOptionId == blankBean.blankAnswerId
                                }
                                answering == null || 
                                answering.studentAnswer.isNullOrEmpty() || 
                                answering.correctRatio == null ||
                                answering.correctRatio == -1
                            } ?: false
                        } else {
                            // 如果不显示白板内容，根据传入的isShowUserAnswerImgList决定是否显示图片
                            isShowUserAnswerImgList
                        }

                        // The blank definitions come from blankAnswerList, while the answers,
                        // per-blank ratios and files are the values built above.
                        val view = questionWebViewManager.loadFillInputQuestion(
                            q.questionId ?: "",
                            "exercises_new_fill_in_question_template_style.html",
                            q.questionStem ?: "",
                            q.blankAnswerList,
                            showWhiteBoard = isShowBlackBoard,
                            answerExplain = q.analysis ?: "",
                            fillInputFileList = fillBlankFiles,
                            fillInputResultList = fillInputResult as MutableMap<String, List<String>>,
                            correctList = fillBlankResults,
                            showImageList,
                            enableToggle
                        )
                        webViewLayout?.addView(view, imageParams)
                    }

                    "5" -> {
                        // Handwriting uses the opposite test from fill-in. The picture area shows
                        // when answers are not being viewed, and isCompulsionNormalStyle is not
                        // consulted.
                        if (isShowBlackBoard) {
                            // 查看时隐藏白板
                            hideAllContent()
                        } else {
                            // 在练习上显示白板
                            showPicture()
                        }
                        // The uploaded answer files are listed for the template, and the reference
                        // answer is the first option's correctContent. A missing ratio is passed
                        // as -1, unlike the 0 used by the choice and connection types. The user's
                        // images show in view-answers mode or when the caller asks for them.
                        val answerFiles = studentAnswer?.files?.map { it.url ?: "" }.orEmpty()
                        val view =
                            questionWebViewManager.loadQuestionOnly(
                                "exercises_handwriting_question_template_style.html",
                                q.questionStem ?: "",
                                isShowBlackBoard,
                                q.questionOptionList?.get(0)?.correctContent ?: "",
                                q.analysis ?: "",
                                answerFiles,
                                isShowUserAnswerImg = isShowBlackBoard || isShowUserAnswerImgList,
                                studentAnswer?.correctRatio ?: -1
                            )
                        webViewLayout?.addView(view, imageParams)
                    }

                    "6" -> {
                        // 连线答案
                        hideAllContent()
                        // Left options (optionPosition "0") supply their IDs and texts, and every
                        // other option counts as right and supplies its seq number and text.
                        // Positions in these lists are the indices the connection template works
                        // with.
                        val leftIds = ArrayList<String>()
                        val toIds = ArrayList<Int>()
                        val lineLeft = ArrayList<String>()
                        val lineRight = ArrayList<String>()

                        // 填充左右Item的数据
                        q.questionOptionList?.forEach { response ->
                            if (response.optionPosition == "0") {
                                leftIds.add(response.questionOptionId ?: "")
                                lineLeft.add(response.content ?: "")
                            } else {
                                toIds.add(response.seq)
                                lineRight.add(response.content ?: "")
                            }
                        }

                        // 提取userConnectForm和userConnectTo的数据
                        val userConnectForm = ArrayList<Int>()
                        // These are parallel lists: entry k says that left index
                        // userConnectForm[k] connects to right index userConnectTo[k].
                        val userConnectTo = ArrayList<Int>()

                        // 首先尝试从WebView获取结果
                        val connectResult =
                            questionWebViewManager.getResultByQuestionId(q.questionId ?: "")
                                as? String

                        // The WebView result is a JSON array of [left index, right index] pairs.
                        // Pairs are grouped by left index and then emitted in left order, so
                        // "[[1,0],[0,2],[0,1]]" gives form [0, 0, 1] and to [2, 1, 0]. Pairs with
                        // fewer than two numbers are skipped, and pairs whose left index is not
                        // below the left count are dropped. A parse error keeps the pairs read
                        // before it.
                        if (!connectResult.isNullOrEmpty()) {
                            // 解析JSON字符串结果
                            val connections = mutableMapOf<Int, MutableList<Int>>()
                            try {
                                val jsonArray = JSONArray(connectResult)
                                for (i in 0 until jsonArray.length()) {
                                    val pair = jsonArray.getJSONArray(i)
                                    if (pair.length() >= 2) {
                                        val leftId = pair.getInt(0)
                                        val rightId = pair.getInt(1)
                                        if (!connections.containsKey(leftId)) {
                                            connections[leftId] = mutableListOf()
                                        }
                                        connections[leftId]?.add(rightId)
                                    }
                                }
                            } catch (e: Exception) {
                                TrackLog.e("Connections", "解析连接数据失败: $e")
                            }

                            // 构建userConnectForm和userConnectTo
                            for (leftId in leftIds.indices) {
                                if (connections.containsKey(leftId)) {
                                    val rightIds = connections[leftId]
                                    if (rightIds != null && rightIds.isNotEmpty()) {
                                        for (rightId in rightIds) {
                                            userConnectForm.add(leftId)
                                            userConnectTo.add(rightId)
                                        }
                                    }
                                }
                            }
                        } else if (exercisesRespPair.second != null) {
                            // 如果WebView没有结果，尝试从studentAnswer中获取
                            exercisesRespPair.second?.answeringList?.forEach { optionResp ->
                                // 解析studentAnswer
                                val studentAnswerStr = optionResp.studentAnswer
                                // Without a WebView result, each submitted record holds a left
                                // option ID and an array of right seq numbers such as "[1,2]".
                                // Both are turned into list positions with indexOf, so an unknown
                                // ID or seq yields -1. A non-numeric entry makes the whole record
                                // contribute nothing.
                                if (!studentAnswerStr.isNullOrEmpty() &&
                                    optionResp.studentAnswer != "[]"
                                ) {
                                    // 解析形如 "[1,2]" 的数组字符串
                                    val studentAnswerIds =
                                        try {
                                            studentAnswerStr.removeSurrounding("[", "]").split(",")
                                                .map { it.trim().toInt() }
                                        } catch (e: NumberFormatException) {
                                            emptyList()
                                        }

                                    studentAnswerIds.forEach { answerId ->
                                        userConnectForm.add(leftIds.indexOf(optionResp.questionOptionId ?: ""))
                                        userConnectTo.add(toIds.indexOf(answerId))
                                    }
                                }
                            }
                        }

                        // 提取result_form和result_to的数据
                        val resultForm = ArrayList<Int>()
                        val resultTo = ArrayList<Int>()
                        // Correct lines come from each left option's correctContent, parsed the
                        // same way as submitted answers. The right seq numbers are converted to
                        // positions, giving -1 when a seq is not found.
                        q.questionOptionList?.forEach { choice ->
                            if (choice.optionPosition == "0") {
                                // 左边选项的correctContent是JSON格式数组，如"[1,2]"
                                val correctAnswer = choice.correctContent
                                if (!correctAnswer.isNullOrEmpty() && choice.correctContent != "[]") {
                                    // 解析JSON数组字符串
                                    val answerIds =
                                        try {
                                            correctAnswer.removeSurrounding("[", "]").split(",")
                                                .map { it.trim().toInt() }
                                        } catch (e: NumberFormatException) {
                                            emptyList()
                                        }

                                    answerIds.forEach { answerId ->
                                        resultForm.add(leftIds.indexOf(choice.questionOptionId ?: ""))
                                        resultTo.add(toIds.indexOf(answerId))
                                    }
                                }
                            }
                        }

                        val view =
                            questionWebViewManager.loadConnectionQuestion(
                                q.questionId ?: "",
                                "exercises_connection_question_template_style.html",
                                q.questionStem ?: "",
                                lineLeft,
                                lineRight,
                                userConnectForm,
                                userConnectTo,
                                isShowWith = isShowBlackBoard,
                                q.analysis ?: "",
                                resultForm,
                                resultTo,
                                exercisesRespPair.second?.correctRatio ?: 0,
                                enableToggle
                            )
                        webViewLayout?.addView(view, imageParams)
                    }

                    else -> {

                    }
                }
            }
        }
    }

    /**
     * Shows the overlay, whiteboard, empty area and picture controls for answering. If the
     * question already has a picture path, the preview loads and replaces the take-photo button.
     * Otherwise the button shows and the preview hides.
     */
    private fun showPicture() {
        transparentOverlay?.visibility = View.VISIBLE
        whiteBoardLayout?.visibility = View.VISIBLE
        emptyArea?.visibility = View.VISIBLE
        photoView?.visibility = View.VISIBLE

        val picPath = question?.picPath
        if (!picPath.isNullOrEmpty()) {
            pictureLayout?.visibility = View.VISIBLE
            val glideLoader = GlideLoader.get(context)
            glideLoader.displayImage(
                question?.picPath,
                pictureView,
                DisplayImageOptions()
            )
            photoView?.visibility = View.GONE
        } else {
            pictureLayout?.visibility = View.GONE
            photoView?.visibility = View.VISIBLE
        }
    }

    /**
     * Hides the overlay, the whiteboard and every picture control. videoLayout and webViewLayout
     * are not changed.
     */
    private fun hideAllContent() {
        transparentOverlay?.visibility = View.GONE
        whiteBoardLayout?.visibility = View.GONE
        emptyArea?.visibility = View.GONE
        photoView?.visibility = View.GONE
        pictureLayout?.visibility = View.GONE
    }

    /**
     * 视频解析显示
     */
    private fun updateVideoVisibility(questionInfo: QuestionInfoVoResp?) {
        // A null question and an empty URL both hide the video area.
        if (questionInfo?.analysisVideoUrl.isNullOrEmpty()) {
            videoLayout?.visibility = View.GONE
        } else {
            videoLayout?.visibility = View.VISIBLE
        }
    }

    /**
     * 解析 answeringList[i].studentAnswer，如 "[\"A\",\"B\"]"；空值、"" 或 "[]" 返回空列表
     * @param studentAnswer 原始字段值
     * @return 解析后的候选条目列表
     */
    private fun parseStudentAnswer(studentAnswer: String?): List<String> {
        // Strips one leading "[" and one trailing "]", then splits on commas and trims spaces and
        // surrounding double quotes from each item. So "[\"3\", \"5\"]" gives ["3", "5"], and a
        // bare 7 gives ["7"] because the brackets are optional.
        if (studentAnswer.isNullOrBlank()) return emptyList()

        return try {
            // 去除多余空格
            val trimmed = studentAnswer.trim()

            // 尝试去除首尾的方括号
            val content = trimmed.removePrefix("[")
                .removeSuffix("]")

            if (content.isBlank()) return emptyList()

            // 分割字符串并去除每个元素两边的引号和空格
            content.split(",").map {
                it.trim().removeSurrounding("\"") // 去除字符串元素两边的引号
            }
        } catch (e: Exception) {
            emptyList()
        }
    }

    /**
     * Converts the live WebView answer for questionId into records for the stored question;
     * submitted answers from loadData are not used. It returns null only when no question has been
     * loaded. Otherwise the list may be empty, and type "5" and unknown types always give an empty
     * list. The questionId argument, not the stored question's own ID, selects the result.
     */
    fun getAnsweringRecordDto(questionId: String): List<AnsweringRecordDto>? {
        val answer = mutableListOf<AnsweringRecordDto>()
        val q = question ?: return null
        when (q.type) {
            "1" -> {
                // 1单选
                val result = webViewManager?.getResultByQuestionId(questionId) as? Int
                // A single-choice record uses the chosen option's ID for both fields. With no
                // WebView selection there is no record.
                val qOptionId = result?.let { q.questionOptionList?.get(it)?.questionOptionId }
                if (!qOptionId.isNullOrEmpty())
                    answer.add(
                        AnsweringRecordDto(
                            qOptionId,
                            qOptionId
                        )
                    )
            }

            "2" -> {
                // 多选
                val result = webViewManager?.getResultByQuestionId(questionId) as? String
                // Each index in the JSON array adds one record, and an unparsable result adds
                // none.
                val resultList = if (!result.isNullOrEmpty()) {
                    try {
                        val jsonArray = JSONArray(result)
                        (0 until jsonArray.length()).map { jsonArray.getInt(it) }
                    } catch (e: Exception) {
                        emptyList()
                    }
                } else {
                    emptyList()
                }
                resultList.forEach {
                    val qOptionId1 = q.questionOptionList?.get(it)?.questionOptionId
                    if (!qOptionId1.isNullOrEmpty())
                        answer.add(
                            AnsweringRecordDto(
                                qOptionId1,
                                qOptionId1
                            )
                        )
                }
            }

            "3" -> {
                // 判断
                val result = webViewManager?.getResultByQuestionId(questionId) as? Int
                // 从 questionOptionList 推导选项 ID 到单字标签映射
                val optionPositionMap2 = q.questionOptionList?.associate { option ->
                    option.questionOptionId to when {
                        option.content?.contains("正确") == true -> "对"
                        option.content?.contains("错误") == true -> "错"
                        else -> ""
                    }
                }
                // Index 0 picks the option labelled 对 and index 1 the option labelled 错, matching
                // loadData. Any other result adds nothing.
                val qOptionId = when (result) {
                    0 -> optionPositionMap2?.filterValues { it == "对" }?.keys?.firstOrNull()
                    1 -> optionPositionMap2?.filterValues { it == "错" }?.keys?.firstOrNull()
                    else -> ""
                }
                if (!qOptionId.isNullOrEmpty())
                    answer.add(
                        AnsweringRecordDto(
                            qOptionId,
                            qOptionId
                        )
                    )
            }

            "4" -> {
                // 填空
                // 按空位获取结果：Map<questionOptionId, List<String>>
                val fillInput = webViewManager?.getResultByQuestionId(questionId) as? MutableMap<String, List<String>>
                // Each blank with at least one value yields one record keyed by its option ID, and
                // blanks with no values are omitted. The resulting strings are in the form
                // parseStudentAnswer reads back in loadData.
                val perBlank: Map<String, List<String>> = fillInput ?: mutableMapOf()
                perBlank.forEach { (questionOptionId, values) ->
                    if (values.isNotEmpty()) {
                        val studentAnswer = "[" + values.joinToString(",") { "\"$it\"" } + "]" // 传递的列表字段是纯JSON数组字符串，如["1","2"]。
                        answer.add(
                            AnsweringRecordDto(
                                questionOptionId,
                                studentAnswer
                            )
                        )
                    }
                }
            }

            "6" -> {
                // 连线
                val connect = webViewManager?.getResultByQuestionId(questionId) as? String
                // Pairs are grouped by left index as in loadData's type "6" branch. A null result
                // gives no records, and a parse error keeps the pairs read before it.
                val connections = mutableMapOf<Int, MutableList<Int>>()
                if (connect != null) {
                    try {
                        val jsonArray = JSONArray(connect)
                        val length = jsonArray.length()
                        for (i in 0 until length) {
                            val pair = jsonArray.getJSONArray(i)
                            if (pair.length() >= 2) {
                                val leftId = pair.getInt(0)
                                val rightId = pair.getInt(1)
                                if (!connections.containsKey(leftId)) {
                                    connections[leftId] = mutableListOf()
                                }
                                connections[leftId]?.add(rightId)
                            }
                        }
                    } catch (e: Exception) {
                        TrackLog.e("Connections", "解析连接数据失败: $e")
                    }
                }

                // Rebuilds the left and right lists with the same split as loadData, so left index
                // i and right index j refer to the same options the template showed.
                val leftList = q.questionOptionList?.filter { it.optionPosition == "0" }.orEmpty()
                val rightList = q.questionOptionList?.filter { it.optionPosition != "0" }.orEmpty()

                // 每个左侧选项对应其连接的右侧选项 seq 列表
                leftList.forEachIndexed { index, option ->
                    if (connections.containsKey(index)) {
                        // Right indices are turned back into seq numbers and written with Kotlin's
                        // list formatting. Right indices 2 and 0 whose seq values are 3 and 1 give
                        // "[3, 1]", which loadData's fallback maps back with indexOf. Left options
                        // without lines get no record.
                        val seqList = connections[index]?.map { rightList[it].seq }?.toMutableList()
                            ?: mutableListOf()
                        answer.add(AnsweringRecordDto(option.questionOptionId, seqList.toString()))
                    }
                }
            }

            else -> {

            }
        }
        return answer
    }

    /**
     * 调整overlay的宽高与whiteBoardLayout一致
     */
    fun adjustmentTransparentOverlay() {
        // Copies whiteBoardLayout's current size onto the overlay so that touches are captured
        // over the whole board. Before whiteBoardLayout has been laid out its size reads 0, and a
        // missing board also gives 0, which would shrink the overlay to nothing.
        transparentOverlay?.let { overlay ->
            val layoutParams = overlay.layoutParams
            layoutParams?.height = whiteBoardLayout?.height ?: 0
            layoutParams?.width = whiteBoardLayout?.width ?: 0
            overlay.layoutParams = layoutParams
        }
    }

    /**
     * 获取SuperPlayerView布局
     */
    val superPlayerViewLayout: FrameLayout?
        get() = superPlayerLayout

    /**
     * 处理拍照结果
     */
    fun handleTakePhotoResult(questionInfoVoResp: QuestionInfoVoResp?) {
        // Replaces the stored question with the one carrying the new picture path, then shows the
        // preview in place of the take-photo button. pictureLayout is made visible whatever mode
        // loadData chose.
        question = questionInfoVoResp
        pictureLayout?.visibility = View.VISIBLE
        photoView?.visibility = View.GONE
        val glideLoader = GlideLoader.get(context)
        glideLoader.displayImage(
            questionInfoVoResp?.picPath,
            pictureView,
            DisplayImageOptions()
        )
    }

    /**
     * 隐藏空视图
     */
    fun hideEmptyArea() {
        // Changes a visible empty area to INVISIBLE, so it still takes space in the layout. An
        // area that is already GONE stays GONE.
        if (emptyArea?.visibility == View.VISIBLE) {
            emptyArea?.visibility = View.INVISIBLE
        }
    }

    /**
     * 设置是否可以切换选项
     */
    fun setCanToggleOption(questionWebViewManager: QuestionWebViewManager, enableToggle: Boolean) {
        // The flag gates this view's photo and delete buttons, and it is also sent to the manager
        // passed here rather than the one stored by loadData.
        canToggleOption = enableToggle
        questionWebViewManager.setCanToggleOption(enableToggle)
    }

    /**
     * On detach, hides the whiteboard area and clears the drawable of each ImageView child of
     * webViewLayout, such as the result image, so they stop holding their bitmaps. The stored
     * question and manager references are kept.
     */
    override fun onDetachedFromWindow() {
        // 隐藏所有内容
        hideAllContent()
        
        // 清空 webViewLayout 中所有视图的内容
        webViewLayout?.let { layout ->
            for (i in 0 until layout.childCount) {
                val child = layout.getChildAt(i)
                // 如果是 ImageView，清空其 drawable
                if (child is ImageView) {
                    child.setImageDrawable(null)
                }
            }
        }
        
        super.onDetachedFromWindow()
    }

}
