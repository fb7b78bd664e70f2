/*
 * Wraps one child view, usually a WebView, and makes a page-turn effect by drawing a snapshot of
 * that child over it and sliding the snapshot sideways by swipeOffset. The two touch handlers pick
 * out a horizontal drag and fix its direction. beginSwipeCapture or startAutoAnimation take the
 * snapshot through PixelCopy on a worker thread, then fall back to capturePicture and then to
 * captureView on the main thread. animateSettle and animateTurn drive swipeOffset with a
 * ValueAnimator. The turn callback fires through fireTurnListener, which lets it through once
 * until isTurning is cleared. A sprung-back drag fires the cancel callback and keeps its snapshot
 * drawn until the next intercepted ACTION_DOWN.
 */
package com.synolor.xinghuoxue.control.english.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.PixelCopy
import android.view.View
import android.view.ViewConfiguration
import android.webkit.WebView
import android.widget.FrameLayout

import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.math.abs

/**
 * 用于包裹 WebView 的翻页动画容器。
 *
 * 拖动或自动翻页时截取子视图当前画面，在子视图上方以位图覆盖层做滑动动画，
 * 并通过回调通知调用方翻页或取消翻页。
 */
class PageAnimLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** 开始截图前回调 */
    var onPreCaptureListener: (() -> Unit)? = null

    /** 翻页时回调，参数为是否为下一页 */
    var onPageTurnListener: ((isNext: Boolean) -> Unit)? = null

    /** 已通知翻页但拖动回弹时回调，参数为是否为下一页 */
    var onPageTurnCancelListener: ((isNext: Boolean) -> Unit)? = null

    /**
     * 判断上一页 / 下一页是否可用。不可用的方向既不截图，也不拦截拖动。
     */
    var canSwipePrev: () -> Boolean = { true }
    var canSwipeNext: () -> Boolean = { true }

    /**
     * System touch slop in pixels. Moving past it starts the drag, while the fixed 5 px check in
     * the touch handlers only starts the capture earlier.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Snapshot drawn as the overlay. It is recycled whenever it is replaced or released and is
     * only touched on the main thread.
     */
    private var pageBitmap: Bitmap? = null
    /**
     * The PixelCopy worker thread writes this field, and applyPendingBitmap moves it into
     * pageBitmap on the main thread.
     */
    @Volatile
    private var pendingBitmap: Bitmap? = null
    /**
     * True while a settle or turn animator runs. Both touch handlers then consume every event, and
     * animateTurn and startAutoAnimation return early.
     */
    private var isAnimating = false
    private var isDragging = false
    private var isTurning = false
    /**
     * Keeps a sprung-back snapshot drawn at offset zero in dispatchDraw. releaseBitmap,
     * fireTurnListener and animateTurn clear it.
     */
    private var isTurnCancelled = false
    /**
     * Makes sure onPreCaptureListener fires at most once per gesture.
     */
    private var preCaptureFired = false
    /**
     * captureStarted keeps beginSwipeCapture to one capture per gesture. captureReady lets the
     * touch path fire the turn callback only once the snapshot has been stored.
     */
    private var captureStarted = false
    private var captureReady = false
    private var downX = 0f
    private var downY = 0f
    private var swipeOffset = 0f    // 负数=下一页（左移），正数=上一页（右移）
    /**
     * Fixed on the first dragging move and never flipped during that gesture. Its sign matches
     * swipeOffset.
     */
    private var turnDirection = 0   // 1=上一页，-1=下一页，0=未确定

    /**
     * Shadow drawn just past the trailing edge of the sliding snapshot, 40 px wide, fading from a
     * translucent dark colour to transparent.
     */
    private val leftShadow = GradientDrawable(
        GradientDrawable.Orientation.LEFT_RIGHT,
        intArrayOf(0x44000000, 0x00000000)
    )
    private val rightShadow = GradientDrawable(
        GradientDrawable.Orientation.RIGHT_LEFT,
        intArrayOf(0x44000000, 0x00000000)
    )

    init {
        setWillNotDraw(false) // FrameLayout 默认不执行 onDraw
    }

    /**
     * Clears per-gesture state. isAnimating and isTurnCancelled are left alone, and releaseBitmap
     * clears the latter.
     */
    private fun resetState() {
        isDragging = false
        isTurning = false
        preCaptureFired = false
        captureStarted = false
        captureReady = false
        turnDirection = 0
        swipeOffset = 0f
    }

    /**
     * 该方向是否可以执行滑动翻页。方向未确定时返回 false。
     */
    private fun canSwipeByDelta(dx: Float): Boolean = when {
        // A finger moving left (dx < 0) means the next page, the same sign convention as
        // swipeOffset.
        dx < 0f -> canSwipeNext()
        dx > 0f -> canSwipePrev()
        else -> false
    }

    /** 每次拖动只开始一次截图。 */
    private fun beginSwipeCapture() {
        // The flag is set before the size check so repeated MOVE events do not queue more
        // captures. It is reset for a zero-size child so a later move can retry.
        if (captureStarted) return
        captureStarted = true
        val view = getChildAt(0) ?: return
        val viewW = view.width
        val viewH = view.height
        if (viewW <= 0 || viewH <= 0) {
            captureStarted = false
            return
        }

        post {
            // 在后台线程截图，完成后回到主线程；若正在拖动且方向已确定，则通知翻页
            Thread {
                // Blocks this worker for up to 300 ms. The PixelCopy callback runs on the main
                // looper, so this call must stay off the main thread, or it would always wait out
                // the timeout.
                val snapshotOk = captureSnapshot(view, viewW, viewH)
                post {
                    applyPendingBitmap()
                    // Fallback chain: PixelCopy first, then WebView.capturePicture, then drawing
                    // the child directly. The last two draw the view, so they run here on the main
                    // thread.
                    if (!snapshotOk && !(view is WebView && capturePicture(view, viewW, viewH))) captureView(view, viewW, viewH)
                    captureReady = true
                    // If the direction was fixed before the snapshot arrived, the turn callback
                    // fires here instead of on the next MOVE.
                    if (isDragging && turnDirection != 0) fireTurnListener()
                    invalidate()
                }
            }.start()
        }
    }

    /**
     * 结算拖动：回弹到原位（取消）或继续滑出（确认）。
     * 动画结束后：确认则通知翻页并释放位图；取消则在已通知翻页时通知取消，
     * 并保留位图继续覆盖显示。
     */
    private fun animateSettle(targetX: Float, commitTurn: Boolean) {
        isAnimating = true
        // Starts from the current drag offset. For example, on a 1080 px wide view it runs -300 to
        // -1080 when committing a next-page turn, or -3 to 0 when springing back.
        ValueAnimator.ofFloat(swipeOffset, targetX).apply {
            duration = 250
            addUpdateListener {
                swipeOffset = it.animatedValue as Float
                invalidate()
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    isAnimating = false
                    swipeOffset = 0f
                    if (!commitTurn) {
                        // 拖动中可能已触发 onPageTurnListener，通知调用方撤销
                        if (isTurning) {
                            onPageTurnCancelListener?.invoke(turnDirection == -1)
                        }
                        // The bitmap is not released here, so dispatchDraw keeps painting it at
                        // offset zero until releaseBitmap runs on the next ACTION_DOWN.
                        isTurnCancelled = true
                    } else {
                        // Does nothing if the turn already fired during the drag. Otherwise this
                        // is the first notification for the turn.
                        fireTurnListener()
                        releaseBitmap()
                    }
                    isTurning = false
                    turnDirection = 0
                    invalidate()
                }
            })
            start()
        }
    }

    // 自动翻页：先通知翻页，再把截图整页滑出
    private fun animateTurn(isNext: Boolean) {
        if (isAnimating) return
        isTurnCancelled = false
        isAnimating = true
        isTurning = true
        // The callback fires before the slide starts, so the caller can change the page under the
        // snapshot while it moves out.
        onPageTurnListener?.invoke(isNext)
        turnDirection = if (isNext) -1 else 1
        swipeOffset = 0f

        val width = width.toFloat()
        // A full-width slide: -width for the next page and +width for the previous one, the same
        // signs dispatchDraw uses.
        val targetOffset = if (isNext) -width else width
        ValueAnimator.ofFloat(0f, targetOffset).apply {
            duration = 300
            addUpdateListener {
                swipeOffset = it.animatedValue as Float
                invalidate()
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    isAnimating = false
                    swipeOffset = 0f
                    releaseBitmap()
                    isTurning = false
                    turnDirection = 0
                    invalidate()
                }
            })
            start()
        }
    }

    private fun canSwipeTo(isNext: Boolean): Boolean =
        if (isNext) canSwipeNext() else canSwipePrev()

    /**
     * 直接把子视图绘制到软件位图，作为其他截图方式失败时的兜底。
     * 捕获前重置为白底，避免未渲染区域透明。
     */
    private fun captureView(webView: View, viewW: Int, viewH: Int) {
        try {
            val bmp = pageBitmap
            // The existing pageBitmap is reused only when it matches the child's size. Otherwise
            // it is recycled and a new one is allocated.
            if (bmp == null || bmp.width != viewW || bmp.height != viewH) {
                pageBitmap?.recycle()
                pageBitmap = Bitmap.createBitmap(viewW, viewH, Bitmap.Config.ARGB_8888)
            }
            pageBitmap?.eraseColor(Color.WHITE)
            val canvas = Canvas(pageBitmap!!)
            canvas.save()
            // View.draw paints in content coordinates, so shifting by the scroll position puts the
            // visible part of the content at the bitmap's origin.
            canvas.translate(-webView.scrollX.toFloat(), -webView.scrollY.toFloat())
            webView.draw(canvas)
            canvas.restore()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 通过 capturePicture() 录制 WebView 内容，并缩放到视图尺寸绘制到白底位图。
     * 失败返回 false。
     */
    @Suppress("DEPRECATION") // capturePicture() 已废弃，用作降级路径。
    private fun capturePicture(webView: WebView, viewW: Int, viewH: Int): Boolean {
        return try {
            val pic = webView.capturePicture()
            val picW = pic.width
            val picH = pic.height
            if (picW <= 0 || picH <= 0) return false
            val bmp = pageBitmap
            if (bmp == null || bmp.width != viewW || bmp.height != viewH) {
                pageBitmap?.recycle()
                pageBitmap = Bitmap.createBitmap(viewW, viewH, Bitmap.Config.ARGB_8888)
            }
            pageBitmap?.eraseColor(Color.WHITE)
            val canvas = Canvas(pageBitmap!!)
            // Each axis is scaled on its own. For example, a 1080x4000 picture drawn into a
            // 1080x1920 view is scaled by 1 on x and 0.48 on y.
            canvas.scale(viewW.toFloat() / picW, viewH.toFloat() / picH)
            pic.draw(canvas)
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * 用 PixelCopy 从所在窗口读取子视图区域已显示的像素，最多等待 300ms。
     * 非 Activity 上下文或复制失败时返回 false。
     */
    private fun copyWindowPixels(webView: View, viewW: Int, viewH: Int): Boolean {
        val window = (context as? Activity)?.window ?: return false
        val bitmap = Bitmap.createBitmap(viewW, viewH, Bitmap.Config.ARGB_8888)
        val loc = IntArray(2)
        webView.getLocationInWindow(loc)
        // PixelCopy reads in window coordinates. A 1080x1920 child placed 120 px down gives the
        // rect (0, 120, 1080, 2040).
        val src = Rect(loc[0], loc[1], loc[0] + viewW, loc[1] + viewH)
        val latch = CountDownLatch(1)
        // Written in the callback on the main thread and read here after the latch, which orders
        // the write before the read.
        var ok = false
        try {
            PixelCopy.request(
                window, src, bitmap,
                { ok = it == PixelCopy.SUCCESS; latch.countDown() },
                Handler(Looper.getMainLooper())
            )
            // If the wait times out, the copy counts as failed and the bitmap is left to the
            // pending request.
            if (!latch.await(300, TimeUnit.MILLISECONDS)) return false
        } catch (e: Exception) {
            latch.countDown()
            bitmap.recycle()
            return false
        }
        if (!ok) {
            bitmap.recycle()
            return false
        }
        // Only a successful copy replaces pendingBitmap. An earlier bitmap that was never applied
        // is recycled first.
        pendingBitmap?.recycle()
        pendingBitmap = bitmap
        return true
    }

    /**
     * 获取当前页面截图：尝试 PixelCopy，失败时返回 false。
     */
    private fun captureSnapshot(webView: View, viewW: Int, viewH: Int): Boolean =
        copyWindowPixels(webView, viewW, viewH)

    /**
     * Main-thread handoff. It clears the field before swapping so the same bitmap is never applied
     * twice, and it recycles the previous overlay.
     */
    private fun applyPendingBitmap() {
        val bmp = pendingBitmap ?: return
        pendingBitmap = null
        pageBitmap?.recycle()
        pageBitmap = bmp
    }

    /**
     * Clearing isTurnCancelled also stops dispatchDraw from drawing a kept overlay. Called on an
     * intercepted ACTION_DOWN and after a completed turn.
     */
    private fun releaseBitmap() {
        isTurnCancelled = false
        pageBitmap?.recycle()
        pageBitmap = null
    }

    // 方向已确定时通知翻页，每次翻页只通知一次
    private fun fireTurnListener() {
        // isTurning blocks repeat calls from both onTouchEvent and animateSettle. An undecided
        // direction never fires.
        if (isTurning || turnDirection == 0) return
        isTurning = true
        isTurnCancelled = false
        onPageTurnListener?.invoke(turnDirection == -1)
    }

    // 拖动距离超过宽度的 1% 即确认翻页，否则回弹
    private fun settleSwipe() {
        val width = width.toFloat()
        // Integer division comes before the float conversion. A width of 1080 gives 10, so a
        // next-page drag must end below -10 px to commit. Widths under 100 give 0.
        val minDistance = (this.width / 100).toFloat()
        val threshold: Float
        val shouldTurn: Boolean
        val targetOffset: Float
        if (turnDirection == -1) {
            threshold = -minDistance
            shouldTurn = swipeOffset < threshold
            targetOffset = if (shouldTurn) -width else 0f
        } else {
            threshold = minDistance
            shouldTurn = swipeOffset > threshold
            targetOffset = if (shouldTurn) width else 0f
        }
        animateSettle(targetOffset, shouldTurn)
    }

    /** 在子视图之上绘制截图覆盖层及边缘阴影。 */
    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        val bmp = pageBitmap ?: return
        if (bmp.isRecycled) return
        // Skips the overlay when idle. The isTurnCancelled case keeps a sprung-back snapshot over
        // the child at offset zero.
        if (swipeOffset == 0f && !isDragging && !isAnimating && !isTurnCancelled) return

        canvas.save()
        canvas.translate(swipeOffset, 0f)
        canvas.drawBitmap(bmp, null, RectF(0f, 0f, width.toFloat(), height.toFloat()), paint)

        // In the translated canvas, a leftward slide puts the shadow past the snapshot's right
        // edge, and a rightward slide puts it past the left edge.
        if (swipeOffset < 0) {
            leftShadow.setBounds(width, 0, width + 40, height)
            leftShadow.draw(canvas)
        } else if (swipeOffset > 0) {
            rightShadow.setBounds(-40, 0, 0, height)
            rightShadow.draw(canvas)
        }
        canvas.restore()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // During an animation every event is taken from the child and consumed by onTouchEvent.
        if (isAnimating) return true

        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                // 释放之前残留的 bitmap
                releaseBitmap()
                downX = ev.x
                downY = ev.y
                resetState()
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = ev.x - downX
                val dy = ev.y - downY

                // 横向拖动刚超过 5px 就通知调用方并开始截图；该方向不可翻页时不截图。
                if (!preCaptureFired && abs(dx) > 5 && abs(dx) > abs(dy)) {
                    preCaptureFired = true
                    onPreCaptureListener?.invoke()
                    if (canSwipeByDelta(dx)) beginSwipeCapture()
                }

                if (abs(dx) > touchSlop && abs(dx) > abs(dy)) {
                    // A blocked direction leaves this event with the child. Later moves are
                    // checked again against the same downX.
                    if (!canSwipeByDelta(dx)) return false
                    isDragging = true
                    beginSwipeCapture()
                    // Returning true sends the rest of the gesture to onTouchEvent. dx is still
                    // measured from the original ACTION_DOWN.
                    return true
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (isAnimating) return true

        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                // Reached only when no child took ACTION_DOWN. This repeats part of the intercept
                // reset but does not release the bitmap.
                if (!isDragging) {
                    downX = ev.x
                    downY = ev.y
                    preCaptureFired = false
                    captureStarted = false
                    captureReady = false
                    isTurning = false
                    turnDirection = 0
                }
            }
            MotionEvent.ACTION_MOVE -> {
                if (!isDragging) {
                    // 拦截路径未识别出拖动时，在这里做同样的判断。
                    val dx = ev.x - downX
                    val dy = ev.y - downY
                    if (!preCaptureFired && abs(dx) > 5 && abs(dx) > abs(dy)) {
                        preCaptureFired = true
                        onPreCaptureListener?.invoke()
                        if (canSwipeByDelta(dx)) beginSwipeCapture()
                    }
                    if (abs(dx) > touchSlop && abs(dx) > abs(dy)) {
                        if (!canSwipeByDelta(dx)) return false
                        isDragging = true
                        beginSwipeCapture()
                    }
                }

                if (isDragging) {
                    val dx = ev.x - downX
                    // Moving back past the starting point does not flip the direction. The offset
                    // below is clamped to zero instead.
                    if (turnDirection == 0) {
                        if (dx < 0 && canSwipeNext()) turnDirection = -1
                        else if (dx > 0 && canSwipePrev()) turnDirection = 1
                    }
                    // 截图就绪且方向已确定后才通知翻页
                    if (captureReady && turnDirection != 0) fireTurnListener()
                    if (turnDirection == -1) {
                        swipeOffset = dx.coerceAtMost(0f)
                    } else if (turnDirection == 1) {
                        swipeOffset = dx.coerceAtLeast(0f)
                    }
                    invalidate()
                }
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (isDragging) settleSwipe()
                isDragging = false
                // A drag that never chose a direction clears the capture flags. Otherwise they
                // stay set until the next ACTION_DOWN.
                if (turnDirection == 0) {
                    captureStarted = false
                    captureReady = false
                }
                return true
            }
        }
        return true
    }

    /** 自动翻页动画。 */
    fun startAutoAnimation(isNext: Boolean) {
        // Ignored while an animation runs or when that direction is blocked by canSwipeNext or
        // canSwipePrev.
        if (isAnimating || !canSwipeTo(isNext)) return
        // 截图前通知调用方
        onPreCaptureListener?.invoke()
        val view = getChildAt(0) ?: return
        val viewW = view.width
        val viewH = view.height
        // For a zero-size child, the pre-capture listener has already fired but nothing is
        // captured or animated.
        if (viewW <= 0 || viewH <= 0) return
        post {
            // 在后台线程截图，完成后在主线程播放翻页动画
            Thread {
                val snapshotOk = captureSnapshot(view, viewW, viewH)
                post {
                    applyPendingBitmap()
                    if (!snapshotOk && !(view is WebView && capturePicture(view, viewW, viewH))) captureView(view, viewW, viewH)
                    // Unlike the drag path, this starts the turn as soon as the capture attempt
                    // finishes, whichever fallback produced the bitmap.
                    animateTurn(isNext)
                }
            }.start()
        }
    }
}
