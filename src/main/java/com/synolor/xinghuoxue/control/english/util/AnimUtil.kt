/*
 * Provides three one-shot animations for a View, each starting by reporting the view to
 * FTAutoTrack as a click. The correct-answer effect pulses the view up, down and up while fading
 * it out, then resets it. The error effect shakes the view sideways. The plan-count tip pulses
 * three times, then fades the view and sets it to GONE. Each call builds its own animators, and
 * the only state kept is a loop counter local to the tip call.
 */
package com.synolor.xinghuoxue.control.english.util

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import com.ft.sdk.FTAutoTrack

object AnimUtil {

    /** 不熟词书选项正确动效 */
    fun startUnfamiliarOptionCorrectAnim(targetView: View) {
        FTAutoTrack.trackViewOnClick(AnimUtil::class.java, targetView)
        // The first phase grows the view from 1.0 to 1.2 on both axes over 0–160 ms.
        val scaleBigAnim = ObjectAnimator.ofFloat(
            targetView,
            "scaleX",
            1.0f,
            1.2f
        )
        val scaleBigAnim1 = ObjectAnimator.ofFloat(
            targetView,
            "scaleY",
            1.0f,
            1.2f
        )
        scaleBigAnim.duration = 160
        scaleBigAnim1.duration = 160

        // The 160 ms start delay begins the shrink from 1.2 to 0.8 just as the growth ends, so
        // this phase covers 160–320 ms.
        val scaleSmallAnim = ObjectAnimator.ofFloat(
            targetView,
            "scaleX",
            1.2f,
            0.8f
        )
        val scaleSmallAnim1 = ObjectAnimator.ofFloat(
            targetView,
            "scaleY",
            1.2f,
            0.8f
        )
        scaleSmallAnim.duration = 160
        scaleSmallAnim1.duration = 160
        scaleSmallAnim.startDelay = 160
        scaleSmallAnim1.startDelay = 160

        val scaleAnim3 = ObjectAnimator.ofFloat(
            targetView,
            "scaleX",
            0.8f,
            1.2f
        )
        val scaleAnim31 = ObjectAnimator.ofFloat(
            targetView,
            "scaleY",
            0.8f,
            1.2f
        )
        // The fade from 1 to 0 runs alongside the final growth from 0.8 to 1.2, covering 320–480
        // ms, so the whole effect lasts 480 ms.
        val hintAnim = ObjectAnimator.ofFloat(targetView, "alpha", 1.0f, 0.0f)
        scaleAnim3.duration = 160
        scaleAnim31.duration = 160
        hintAnim.duration = 160
        scaleAnim3.startDelay = 320
        scaleAnim31.startDelay = 320
        hintAnim .startDelay = 320

        val set = AnimatorSet()
        // playTogether starts every animator at once, so the three phases run one after another
        // only because of their start delays.
        set.playTogether(scaleBigAnim, scaleBigAnim1, scaleSmallAnim, scaleSmallAnim1, scaleAnim3, scaleAnim31, hintAnim)
        set.start()
        set.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            // The animation leaves the view at scale 1.2 and alpha 0, so this restores it to full
            // size and opacity.
            override fun onAnimationEnd(animation: Animator) {
                targetView.alpha = 1f
                targetView.scaleX = 1f
                targetView.scaleY = 1f
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
    }

    /** 不熟词书选项错误动效 */
    fun startUnfamiliarOptionErrorAnim(targetView: View) {
        FTAutoTrack.trackViewOnClick(AnimUtil::class.java, targetView)
        // There are six keyframes spread over 600 ms, which gives five 120 ms steps between -15
        // and 15 pixels. The last keyframe is 0, so the view returns to its resting position.
        val anim = ObjectAnimator.ofFloat(
            targetView, "translationX", 0f,
            -15f, 15f, -15f, 15f, 0f
        )
        anim.duration = 600
        anim.start()
        anim.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
    }


    /** 学习计划背词数量修改提示动效 */
    fun startEditPlanCountTipAnim(targetView: View) {
        FTAutoTrack.trackViewOnClick(AnimUtil::class.java, targetView)
        // The listener captures this counter and counts finished grow-then-shrink cycles.
        var loopCount = 0

        val smallAnim = ObjectAnimator.ofFloat(targetView, "scaleX", 0.85f, 1f)
        smallAnim.duration = 500

        val smallYAnim = ObjectAnimator.ofFloat(targetView, "scaleY", 0.85f, 1f)
        smallYAnim.duration = 500

        val bigAnim = ObjectAnimator.ofFloat(targetView, "scaleX", 1f, 0.85f)
        bigAnim.duration = 500

        val bigYAnim = ObjectAnimator.ofFloat(targetView, "scaleY", 1f, 0.85f)
        bigYAnim.duration = 500

        val hintAnim = ObjectAnimator.ofFloat(targetView, "alpha", 1.0f, 0.0f)
        hintAnim.duration = 200

        val set = AnimatorSet()
        set.playTogether(smallAnim, smallYAnim)

        val set2 = AnimatorSet()
        set2.playTogether(bigAnim, bigYAnim)

        val setGroup = AnimatorSet()
        // One cycle grows the view from 0.85 to 1 over 500 ms and then shrinks it back over 500
        // ms, so each cycle takes 1000 ms.
        setGroup.playSequentially(set, set2)
        setGroup.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                // The counter reaches 1 and then 2, and each time the group is restarted. At 3 the
                // fade runs instead, so the view gets three cycles, about 3000 ms in all.
                loopCount++
                if (loopCount < 3) {
                    setGroup.start()
                } else {
                    // Posting the fade to the view's message queue starts it after this end
                    // callback returns, not inside it.
                    targetView.postDelayed({ startAnimator(hintAnim) }, 0)
                }
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

            private fun startAnimator(hintAnim: ObjectAnimator?) {
                hintAnim?.start()
            }
        })
        hintAnim.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                // Only the visibility changes here. The alpha stays at 0 and the scale at 0.85,
                // unlike the correct-answer effect, which resets both.
                targetView.visibility = View.GONE
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        setGroup.start()
    }

}
