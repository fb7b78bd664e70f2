/*
 * Shows a Spine-animated result banner with a name label, then automatically shrinks it away. The
 * constructor inflates the layout and loads the skeleton from assets, and the controller's init
 * callback completes initDeferred. showResult runs on a main-thread scope: it sets the label,
 * waits up to 2000 ms for the controller if it is not yet initialized, starts a looping track, and
 * runs a 2500 ms three-stage scale entrance. When the entrance ends, a 500 ms shrink-and-fade
 * starts, and it finishes by calling clearRush. Detaching cancels the scope and clears the tracks.
 */
package com.synolor.xinghuoxue.common.widget

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.view.animation.PathInterpolatorCompat

import com.esotericsoftware.spine.android.SpineController
import com.esotericsoftware.spine.android.SpineView
import com.esotericsoftware.spine.android.callbacks.SpineControllerCallback
import com.ft.sdk.garble.utils.TrackLog
import com.synolor.xinghuoxue.R

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

class AnswerRushResultSpineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Main dispatcher keeps the view and animator calls on the UI thread. SupervisorJob stops one
     * failed showResult launch from cancelling the others.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)


    private var spineView: SpineView? = null
    private var resultTextView: TextView? = null

    // 在 Spine 控制器初始化完成时完成
    private val initDeferred = CompletableDeferred<Boolean>();

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_answer_rush_result_spine, this)
        spineView = view.findViewById<SpineView>(R.id.spineView_result)

        resultTextView = view.findViewById<TextView>(R.id.name_textview)

        // 初始化 SpineView 并设置回调
        spineView?.let { spineView ->
            spineView.controller = SpineController(object : SpineControllerCallback {
                override fun execute(spineController: SpineController?) {
                    // Logs every animation name in the loaded skeleton at error level before
                    // marking init as done.
                    spineController?.skeletonDate?.animations?.forEach {
                        TrackLog.e("Available animation", "Available animation: ${it.name}")
                    }

                    // Unblocks any showResult coroutine that is suspended in initDeferred.await().
                    initDeferred.complete(true)
                }
            })
        }

        // Android 8.0 上使用软件渲染
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            // The software layer is applied only when the API level is exactly 26. Every other
            // version keeps the default layer type.
            spineView?.setLayerType(LAYER_TYPE_SOFTWARE, null)
        }

        // 加载 Spine 动画资源
        spineView?.loadFromAsset("spine/cgsb.atlas", "spine/cgsb.json");
    }


    private fun hideWithAnimation() {
        // 创建缩放动画
        val scaleUp = ObjectAnimator.ofPropertyValuesHolder(
            this,
            PropertyValuesHolder.ofFloat("scaleX", 1.0f, 0f),
            PropertyValuesHolder.ofFloat("scaleY", 1.0f, 0f)
        ).apply {
            duration = 500 // 动画时长
            interpolator = AccelerateDecelerateInterpolator()
        }

        // 创建透明度动画
        val fadeOut = ObjectAnimator.ofFloat(this, "alpha", 1f, 0f).apply {
            duration = 500 // 动画时长，与缩放动画同步
            interpolator = AccelerateDecelerateInterpolator()
        }

        // 将动画集合在一起
        val animatorSet = AnimatorSet().apply {
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                // clearRush already sets GONE, so the next line repeats it. Scale and alpha stay
                // at 0 until the entrance listener resets them.
                override fun onAnimationEnd(animation: Animator) {
                    // 动画结束后隐藏 View
                    // 清除 Spine 动画状态
                    clearRush()
                    visibility = GONE
                }
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            playTogether(scaleUp, fadeOut) // 同步执行缩放和透明度动画
        }
        animatorSet.start()
    }

    private fun playEntranceAnimation() {
        // Timeline: 0 to 1.05 in 500 ms, 1.05 to 0.95 in 1000 ms, and 0.95 to 1.0 in 1000 ms.
        // Adding the 500 ms exit, the view is shown for about 3000 ms.
        val initialScale = 0f
        val intermediateScale = 1.05f
        val finalScale = 0.95f
        val endScale = 1.0f

        // 第一阶段：从0缩放到1.05
        val scaleUp = ObjectAnimator.ofPropertyValuesHolder(
            this,
            PropertyValuesHolder.ofFloat("scaleX", initialScale, intermediateScale),
            PropertyValuesHolder.ofFloat("scaleY", initialScale, intermediateScale)
        ).apply {
            duration = 500 // 动画时长
        }

        // 第二阶段：从1.05缩放到0.95
        val scaleDown = ObjectAnimator.ofPropertyValuesHolder(
            this,
            PropertyValuesHolder.ofFloat("scaleX", intermediateScale, finalScale),
            PropertyValuesHolder.ofFloat("scaleY", intermediateScale, finalScale)
        ).apply {
            duration = 1000 // 动画时长
        }

        // 第三阶段：从0.95缩放到1.0
        val scaleFinal = ObjectAnimator.ofPropertyValuesHolder(
            this,
            PropertyValuesHolder.ofFloat("scaleX", finalScale, endScale),
            PropertyValuesHolder.ofFloat("scaleY", finalScale, endScale)
        ).apply {
            duration = 1000 // 动画时长
        }

        // 使用 AnimatorSet 组织所有动画
        val animatorSet = AnimatorSet().apply {
            // Setting the interpolator on the AnimatorSet applies it to each child animator, so
            // every stage gets its own ease-out curve instead of one curve across the whole
            // sequence.
            val cubicBezierInterpolator = PathInterpolatorCompat.create(0.4f, 0f, 0.2f, 1f)
            interpolator = cubicBezierInterpolator
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                   // Restores the alpha and visibility left at 0 and GONE by a previous
                   // hideWithAnimation or clearRush. Without this, a second showResult would
                   // animate an invisible view.
                   alpha = 1f
                    visibility = VISIBLE
                }
                override fun onAnimationEnd(animation: Animator) {
                    TrackLog.e("Available animation", "onAnimationEnd");
                    // 动画结束后隐藏 View
                    hideWithAnimation()
                }
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            // 按顺序播放动画
            playSequentially(scaleUp, scaleDown, scaleFinal)
        }

        // 启动动画
        animatorSet.start()
    }
    fun clearRush() {
        visibility = GONE
        // A null controller makes this comparison false, so execution continues, and the safe
        // calls below then do nothing.
        if (spineView?.controller?.isInitialized == false) {
            return
        }

        // 清除所有动画轨道
        spineView?.controller?.animationState?.clearTracks()

        // 清除事件监听器

        spineView?.controller?.animationState?.clearListeners()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling first makes a showResult coroutine suspended in withTimeout throw
        // CancellationException, so it returns instead of starting animations on a detached view.
        scope.cancel()
        clearRush()

    }
     fun showResult(name: String?) {
        scope.launch {
            resultTextView?.visibility=  VISIBLE
            // A null name leaves only the fixed suffix.
            resultTextView?.text = (name ?: "") + "抢答成功"

                // The wait happens only when a controller exists and is not initialized. With no
                // controller, the Spine setup is skipped, but the entrance animation still plays.
                if(spineView?.controller  !=null && spineView?.controller?.isInitialized != true){
                    try {
                        withTimeout(2000) {
                            initDeferred.await();
                        }
                    }catch (e: CancellationException) {
                        TrackLog.d("RushAnswerView", "Coroutine cancelled ${e}")
                        return@launch
                    }
                }

                spineView?.controller?.also {

                    // Clearing tracks and listeners first stops animations and listeners from an
                    // earlier call from carrying over into this one.
                    it.animationState.clearTracks()
                    it.animationState.clearListeners()
                    // Track 0 loops win_idle for as long as the view is shown. clearRush later
                    // clears it.
                    it.animationState.setAnimation(0, "win_idle", true)
                }

                // 播放出现动画
                playEntranceAnimation()

       }

    }
}
