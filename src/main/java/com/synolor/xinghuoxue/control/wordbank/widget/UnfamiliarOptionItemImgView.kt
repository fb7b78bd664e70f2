/*
 * An image answer option for an unfamiliar-word exercise. It holds two image views loaded with the
 * same picture. The first shows in the default state, and the second shows once the option is
 * selected or answered, with a background that marks the state. refreshSelectedItem shows the
 * result: it sets the correct or error background and plays a sound. After 160 ms it runs either
 * the correct animation or a shake. Only the shake chains back to resetUI when it ends, so a wrong
 * answer returns to the default look. A correct answer keeps its result state.
 */
package com.synolor.xinghuoxue.control.wordbank.widget

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil

import com.synolor.common.glide.GlideLoader
import com.synolor.common.network.bean.gf.UnfamiliarWordListInfo
import com.synolor.common.util.ext.getFileCompleteUrl
import com.synolor.common.util.ext.gone
import com.synolor.common.util.ext.visible
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.control.english.util.AnimUtil
import com.synolor.xinghuoxue.databinding.ViewUnfamiliarOptionItemImgBinding
import com.synolor.xinghuoxue.util.SoundUtils

class UnfamiliarOptionItemImgView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Set once in init. Methods reach it either with a safe call or with !!, which relies on that
     * inflation having happened.
     */
    private var binding: ViewUnfamiliarOptionItemImgBinding? = null

    /**
     * Tied to the main looper, so the delayed animation runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    init {
        binding =
            DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.view_unfamiliar_option_item_img,
                this,
                true
            )
        // The styled attributes are obtained and recycled at once; no value is read from them.
        context.obtainStyledAttributes(attrs, R.styleable.UnfamiliarOptionItemView).recycle()
        // Every item starts in the default state: first image visible, default background.
        resetUI()
    }


    fun setData(wordInfo: UnfamiliarWordListInfo) {
        binding?.run {
            // Both views get the same URL, so switching between them changes only the framing, not
            // the picture.
            GlideLoader.get(context).displayImage(wordInfo.imageUrl.getFileCompleteUrl(), this.mIvContent, GlideLoader.DEFAULT_OPTIONS_NORMAL)
            GlideLoader.get(context).displayImage(wordInfo.imageUrl.getFileCompleteUrl(), this.mIvContent2, GlideLoader.DEFAULT_OPTIONS_NORMAL)
        }
    }

    fun refreshSelectedItem(isCorrect: Boolean) {
        this.binding?.run {
            this.mIvContent.gone()
            this.mIvContent2.visible()
            if (isCorrect) {
                this.mClRoot.setBackgroundResource(R.drawable.bg_unfamiliar_item_selected_correct_img)
                SoundUtils.playSound(context, R.raw.error_word_correct)
                // Waits 160 ms after the background and sound change before animating.
                handler.postDelayed({
                    startCorrectAnim(this)
                }, 160)
            } else {
                this.mClRoot.setBackgroundResource(R.drawable.bg_unfamiliar_item_selected_error_img)
                SoundUtils.playSound(context, R.raw.error)
                handler.postDelayed({
                    // The outer view is passed explicitly because, inside run, this refers to the
                    // binding.
                    startErrorAnim(this@UnfamiliarOptionItemImgView, this)
                }, 160)
            }
        }
    }


    //选中
    fun setSelectedItem(selected: Boolean) {
        updateContentVisibility(selected)
        if (selected) {
            // Unlike resetUI, this path uses !!, so it fails if the binding was never set.
            binding!!.mClRoot.setBackgroundResource(R.drawable.bg_unfamiliar_item_selected_img)
        } else {
            binding!!.mClRoot.setBackgroundResource(R.drawable.bg_unfamiliar_item_word_default_img)
        }
    }

    /**
     * 重置UI
     */
    fun resetUI() {
        this.binding?.run {
            updateContentVisibility(false)
            this.mClRoot.setBackgroundResource(R.drawable.bg_unfamiliar_item_word_default_img)
        }
    }

    /**
     *  更新图片内容的可见性
     */
    private fun updateContentVisibility(selected: Boolean) {
        if (selected) {//选中了
            binding!!.mIvContent.gone()
            binding!!.mIvContent2.visible()
        } else {
            binding!!.mIvContent.visible()
            binding!!.mIvContent2.gone()
        }
    }


    /**
     * 抖动
     */
    private fun startShakeAnim(targetView: ConstraintLayout) {
        // Six keyframes over 600 ms give five equal segments of 120 ms on the timeline: to -15, to
        // 15, to -15, to 15, and back to 0 pixels.
        val objectAnimator =
            ObjectAnimator.ofFloat(
                targetView,
                "translationX",
                0.0f,
                -15f,
                15f,
                -15f,
                15f,
                0f
            )
        objectAnimator.duration = 600
        objectAnimator.start()
        objectAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                // An Animator also calls onAnimationEnd after a cancel, so either way the option
                // goes back to the default image and background.
                resetUI()
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }

        })
    }


    private fun startCorrectAnim(binding: ViewUnfamiliarOptionItemImgBinding) {
        // No reset follows here, so the item keeps the correct background and the second image.
        AnimUtil.startUnfamiliarOptionCorrectAnim(binding.mClRoot)
    }

    private fun startErrorAnim(
        view: UnfamiliarOptionItemImgView,
        binding: ViewUnfamiliarOptionItemImgBinding
    ) {
        view.startShakeAnim(binding.mClRoot)
    }
}
