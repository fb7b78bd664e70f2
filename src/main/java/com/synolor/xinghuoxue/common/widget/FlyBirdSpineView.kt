/*
 * Wraps a Spine skeleton view that loops an idle animation loaded from assets. When tapped, it
 * plays a bird sound, flies the whole view off the right edge of the screen and then slides it
 * back in from the left. The animating flag links the click handler to the animator listeners, so
 * a tap during a flight is ignored. The sound is loaded when the view is constructed and released
 * by destroy. pause and resume forward to the Spine controller, so hosts are expected to call them
 * from their own lifecycle.
 */
package com.synolor.xinghuoxue.common.widget

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import com.esotericsoftware.spine.android.SpineController
import com.esotericsoftware.spine.android.SpineView
import com.esotericsoftware.spine.android.bounds.ContentMode
import com.esotericsoftware.spine.android.callbacks.SpineControllerCallback
import com.ft.sdk.FTAutoTrack
import com.ft.sdk.garble.utils.TrackLog
import com.synolor.framework.util.DisplayUtil
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.util.SoundUtils

/**
 * 飞小鸟 动画
 */
class FlyBirdSpineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val spineView: SpineView
    /**
     * Set when a flight starts and cleared only by the return animator's end or cancel.
     */
    private var animating = false
    /**
     * Real display width in pixels, read once at construction; the flight distance uses it rather
     * than the parent's width.
     */
    private var screenWidth: Float = 0f

    init {
        // Passes this view's XML attributes through to the inner SpineView.
        spineView = SpineView(context, attrs)
        spineView.layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        SoundUtils.initSoundPool()
        // Loaded through the application context; destroy releases the same resource id.
        SoundUtils.loadSound(context.applicationContext, listOf(R.raw.bird_voice))
        layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        spineView.controller = SpineController(object : SpineControllerCallback {
            // Runs once the skeleton is ready: it logs each animation name, then clears tracks and
            // listeners so only the looping idle animation plays on track 0.
            override fun execute(controller: SpineController?) {
                controller?.skeletonDate?.animations?.forEach {
                    TrackLog.e("Available animation", "Available animation: ${it.name}")
                }
                controller?.animationState?.clearTracks()
                controller?.animationState?.clearListeners()
                controller?.animationState?.setAnimation(0, "idle", true)
            }
        })
        spineView.setContentMode(ContentMode.FIT)

        // Software layer rendering is used only on API level 26.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            setLayerType(LAYER_TYPE_SOFTWARE, null)
        }
        // Paths are relative to the assets folder; the atlas and skeleton JSON must belong
        // together.
        spineView.loadFromAsset("spine/niao.atlas", "spine/niao.json")

        screenWidth = DisplayUtil.getRealDisplayWidth(context).toFloat()

        setOnClickListener {
            FTAutoTrack.trackViewOnClick(it)
            if (animating) return@setOnClickListener
            animateBird()
        }
        addView(spineView)
    }

    /**
     * 小鸟动画效果
     * 1、播放鸟叫声，小鸟从左向右飞出屏幕（4s），飞行开始时 2s 内下落
     * 2、飞出屏幕后，从左侧不可见位置飞回初始位置（0.6s）
     */
    private fun animateBird() {
        animating = true
        SoundUtils.playSound(spineView.context, R.raw.bird_voice)
        // Ends half the view's width past the display width; e.g. a 1080-pixel display and a
        // 200-pixel view give 1180.
        val flyRightAnimator = ObjectAnimator.ofFloat(this, "translationX", 0f, screenWidth + width / 2f)
        flyRightAnimator.duration = 4000 // Duration of the flight animation in milliseconds

        // Starts one full view width left of the origin so the bird enters from off-screen.
        val returnAnimator = ObjectAnimator.ofFloat(this, "translationX", -width.toFloat(), 0f)
        returnAnimator.duration = 600 // Duration of the return animation in milliseconds

        // The 80-pixel drop runs during the first two seconds of the four-second flight, after
        // which the bird holds that height.
        val dropAnimator = ObjectAnimator.ofFloat(this, "translationY", 0f, 80f)
        dropAnimator.duration = 2000 // Duration of the drop animation in milliseconds

        flyRightAnimator.addListener(object : android.animation.Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // Starting the drop from the flight's start callback keeps both animations in
                // step.
                dropAnimator.start()
            }

            override fun onAnimationEnd(animation: Animator) {
                // Resets the vertical offset so the bird returns at its starting height; the drop
                // is cancelled in case it is still running.
                translationY = 0f
                dropAnimator.cancel()
                returnAnimator.start()
            }

            override fun onAnimationCancel(animation: Animator) {
                translationY = 0f
                dropAnimator.cancel()
            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })

        returnAnimator.addListener(object : android.animation.Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                // Only the return animator clears the flag, so taps stay ignored for the whole
                // 4.6-second sequence.
                animating = false
            }

            override fun onAnimationCancel(animation: Animator) {
                animating = false
            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })

        flyRightAnimator.start()
    }

    fun destroy() {
        // Releases the sound loaded at construction; the Spine controller is left untouched.
        SoundUtils.releaseSound(listOf(R.raw.bird_voice))
    }

    fun pause() {
        if (spineView.controller.isPlaying) {
            spineView.controller.pause()
        }
    }

    fun resume() {
        // Because of this guard, resume does nothing before the controller is initialized.
        if (spineView.controller.isInitialized) {
            spineView.controller.resume()
        }
    }


}
