/*
 * Shows a rush-to-answer button as a static image with a Spine animation of the same size stacked
 * above it. The animation loads from assets in the constructor, and its controller callback
 * completes answerReady. startRush hides the image and, if the controller is not yet initialized,
 * waits up to two seconds for that signal; it then shows the animation, makes it clickable and
 * loops its idle animation. snagAnswer swaps in the pressed image and stops the animation through
 * clearRush, which detaching also calls after cancelling the coroutine scope.
 */
package com.synolor.xinghuoxue.common.widget

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.core.view.isVisible

import com.esotericsoftware.spine.android.SpineController
import com.esotericsoftware.spine.android.SpineView
import com.esotericsoftware.spine.android.callbacks.SpineControllerCallback
import com.ft.sdk.FTAutoTrack
import com.ft.sdk.garble.utils.TrackLog
import com.synolor.framework.util.DisplayUtil
import com.synolor.framework.util.ViewUtil
import com.synolor.xinghuoxue.R

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

class RushAnswerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * 抢答图片
     */
    private val snagImage: ImageView = ImageView(context).apply {
        // Pad sizes are double the phone sizes (500×206 dp against 250×103 dp), and spineView uses
        // the same numbers.
        setBackgroundResource(R.mipmap.icon_rush_answer_nor)
        layoutParams = LayoutParams(
            if (DisplayUtil.isPad(context)) ViewUtil.dp2px(context, 500f) else ViewUtil.dp2px(context, 250f),
            if (DisplayUtil.isPad(context)) ViewUtil.dp2px(context, 206f) else ViewUtil.dp2px(context, 103f)
        )
        isVisible = true
    }

    /**
     * 抢答动画
     */
    private val spineView: SpineView = SpineView(context, attrs).apply {
        layoutParams = LayoutParams(
            if (DisplayUtil.isPad(context)) ViewUtil.dp2px(context, 500f) else ViewUtil.dp2px(context, 250f),
            if (DisplayUtil.isPad(context)) ViewUtil.dp2px(context, 206f) else ViewUtil.dp2px(context, 103f)
        )
        isVisible = false
    }

    /**
     * The main dispatcher keeps view changes on the UI thread. Once the scope is cancelled on
     * detach, coroutines launched by startRush no longer run.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * A one-shot signal: only the first complete takes effect, and later calls are ignored.
     */
    private val answerReady = CompletableDeferred<Boolean>()

    init {
        layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        // add the spine controller callback
        spineView.controller =
            SpineController(object : SpineControllerCallback {
                override fun execute(controller: SpineController?) {
                    controller?.skeletonDate?.animations?.forEach {
                        TrackLog.e("Available animation", "Available animation: ${it.name}")
                    }
                    answerReady.complete(true)
                }
            })

        // The software layer is set only when the API level is exactly 26.
        if (Build.VERSION.SDK_INT == 26) {
            // 设置软渲染
            spineView.setLayerType(LAYER_TYPE_SOFTWARE, null)
        }
        spineView.loadFromAsset("spine/anniu.atlas", "spine/anniu.json")
        addView(snagImage)
        // Added after the image, so the FrameLayout draws it on top.
        addView(spineView)
    }

    /**
     * 停止动画
     */
    fun clearRush() {
        // 移除动画
        spineView.isVisible = false
        // 控制器尚未初始化时不清除动画
        if (spineView.controller != null
            && !spineView.controller!!.isInitialized
        ) {
            // Returns early only when a controller exists but is not initialized. A null
            // controller falls through, and the safe call on the next line then does nothing.
            return
        }
        spineView.controller?.animationState?.clearTracks()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The scope is cancelled first, so a pending startRush cannot show the animation after it
        // has been cleared.
        scope.cancel()  // 在视图不再使用时取消协程
        clearRush()
    }

    private var clickListener: OnClickRushListener? = null

    /**
     * 设置抢答监听
     * @param onClickRushListener OnClickRushListener
     */
    fun setOnClickRushListener(onClickRushListener: OnClickRushListener?) {
        this.clickListener = onClickRushListener
    }

    /**
     * 抢或答完成
     */
    fun snagAnswer() {
        snagImage.isVisible = true
        snagImage.setBackgroundResource(R.mipmap.icon_rush_answer_press)
        clearRush()
    }

    fun startRush() {
        scope.launch {
            snagImage.isVisible = false
            // A null controller counts as ready, so startRush skips the wait.
            val isInitialized = spineView.controller?.isInitialized ?: true

            if (!isInitialized) { // If spineView is not initialized
                try {
                    // The timeout is 2000 ms.
                    withTimeout(2000) { // 设置2秒的超时时间
                        answerReady.await() // 等待spineView准备就绪
                    }
                } catch (e: CancellationException) { // 捕获协程取消或超时异常
                    TrackLog.d("RushAnswerView", "Coroutine cancelled $e")
                    return@launch
                }
            }
            spineView.isVisible = true

            // Only the animation view gets a click listener; the static image has none.
            spineView.setOnClickListener { view ->
                FTAutoTrack.trackViewOnClick(view)
                clickListener?.onClickRush()
            }
            // 播放动画
            spineView.controller?.apply {
                animationState.clearTracks()
                // Plays on track 0 with looping on; the animation name must exist in the loaded
                // skeleton data.
                animationState.setAnimation(0, "01_idle", true)
            }
        }
    }

    interface OnClickRushListener {
        fun onClickRush()
    }
}
