/*
 * Renders one answer choice of an unfamiliar-word quiz inside a FrameLayout and moves it through
 * default, selected, and answered correct or wrong looks. The constructor reads the type and image
 * attributes, picks which of two bound text views is live, and resets it to the default style.
 * Every later call styles only that chosen view. setData fills the text, setSelectedItem toggles
 * the highlight, and refreshSelectedItem shows the verdict with a sound and, 160 ms later, an
 * animation; a wrong answer's shake ends by calling resetUI.
 */
package com.synolor.xinghuoxue.control.wordbank.widget

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.databinding.DataBindingUtil

import com.synolor.common.network.bean.gf.UnfamiliarWordListInfo
import com.synolor.common.util.ext.gone
import com.synolor.common.util.ext.visible
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.control.english.util.AnimUtil
import com.synolor.xinghuoxue.databinding.ViewUnfamiliarOptionItemBinding
import com.synolor.xinghuoxue.util.SoundUtils

class UnfamiliarOptionItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet?=null):FrameLayout(context, attrs) {
    private val defaultTextColor = Color.parseColor("#232533")
    private val selectedTextColor = Color.parseColor("#A35EFF")
    private val correctTextColor = Color.parseColor("#1FAB65")
    private val errorTextColor = Color.parseColor("#F4402B")

    /**
     * Bound to the main looper, so the delayed verdict animations run on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Must be assigned before resetUI runs in init, because every styling method reads it.
     */
    private lateinit var mTvContentView: TextView
    private var binding : ViewUnfamiliarOptionItemBinding?=null
    /**
     * 0 selects the word backgrounds; any other value selects the option backgrounds in every
     * styling method and changes how setData picks its text.
     */
    private var type=0
    private var showImage=false

    init {
        binding=DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_unfamiliar_option_item,this,true)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.UnfamiliarOptionItemView)
        type=typedArray.getInt(R.styleable.UnfamiliarOptionItemView_uoiv_type,0)
        showImage=typedArray.getBoolean(R.styleable.UnfamiliarOptionItemView_uoiv_img,false)
        typedArray.recycle()
        binding?.apply {
            // Only one of the two bound text views is shown and styled; the other stays hidden for
            // the life of the view.
            if(showImage){
                mTvContent.gone()
                mTvContent2.visible()
                mTvContentView=mTvContent2
            }else{
                mTvContent.visible()
                mTvContent2.gone()
                mTvContentView=mTvContent
            }
        }
        resetUI()
    }

    /**
     * Uses only the first part-of-speech entry and prefers its English meaning when that is
     * non-empty, otherwise its Chinese meaning; a null or empty list gives an empty string.
     * Example: one entry with English empty and Chinese set yields the Chinese text.
     */
    private fun buildMeaningText(wordInfo: UnfamiliarWordListInfo): String {
        var chinaMean = ""
        var englishMean = ""
        wordInfo.partOfSpeechList?.let {
            if (it.isNotEmpty()) {
                val partOfSpeak = it[0]
                chinaMean = partOfSpeak.chineseMeaning
                englishMean = partOfSpeak.englishMeaning
                if (!TextUtils.isEmpty(englishMean)) {
                    chinaMean = englishMean
                }
            }
        }
        return chinaMean+""
    }

    companion object{
        /**
         * These companion helpers take the view explicitly, yet can still reach its private
         * mTvContentView and shakeView.
         */
        private fun startCorrectAnim(view: UnfamiliarOptionItemView){
            AnimUtil.startUnfamiliarOptionCorrectAnim(view.mTvContentView)
        }

        private fun startErrorAnim(view: UnfamiliarOptionItemView){
            view.shakeView(view.mTvContentView)
        }
    }

    private fun shakeView(targetView: View){
        // Six keyframes over 600 ms give five steps of 120 ms each: left 15 px, right, left,
        // right, then back to 0.
        val animator=ObjectAnimator.ofFloat(targetView, "translationX", 0f, -15f, 15f, -15f, 15f,0f)
        animator.duration=600
        animator.start()
        // Registered after start, the listener still receives the end callback, because the
        // animation finishes on a later frame. Only onAnimationEnd acts, restoring the default
        // color and background.
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                resetUI()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }

        })
    }

    /**
     * Background and text color change at once and a sound plays, while the animation is deferred
     * 160 ms through the handler. Only the wrong-answer branch returns to default here, through
     * shakeView's end listener.
     */
    fun refreshSelectedItem(isCorrect:Boolean){
        binding?.apply {
            if (isCorrect){
                if (type==0){
                    mTvContentView.setBackgroundResource(R.drawable.bg_unfamiliar_item_word_selected_correct)
                } else {
                    mTvContentView.setBackgroundResource(R.drawable.bg_unfamiliar_item_option_selected_correct)
                }
                mTvContentView.setTextColor(correctTextColor)
                SoundUtils.playSound(context,R.raw.error_word_correct)

                handler.postDelayed({ startCorrectAnim(this@UnfamiliarOptionItemView)},160)

            } else {
                if (type==0){
                    mTvContentView.setBackgroundResource(R.drawable.bg_unfamiliar_item_word_selected_error)
                } else {
                    mTvContentView.setBackgroundResource(R.drawable.bg_unfamiliar_item_option_selected_error)
                }
                mTvContentView.setTextColor(errorTextColor)

                SoundUtils.playSound(context, R.raw.error)
                handler.postDelayed({ startErrorAnim(this@UnfamiliarOptionItemView)},160)
            }
        }
    }

    fun resetUI(){
        mTvContentView.setTextColor(defaultTextColor)
        if (type==0){
            mTvContentView.setBackgroundResource(R.drawable.bg_unfamiliar_item_word_default)
        } else {
            mTvContentView.setBackgroundResource(R.drawable.bg_unfamiliar_item_option_default)
        }
    }

    /**
     * The word type, or the option type with an image, shows the word name; the option type
     * without an image shows the meaning from buildMeaningText.
     */
    fun setData(wordInfo: UnfamiliarWordListInfo){
        binding?.apply {
            if (type==0){
                mTvContentView.setText(wordInfo.name)
            } else {
                if (showImage){
                    mTvContentView.setText(wordInfo.name)
                } else {
                    val menanText=buildMeaningText(wordInfo)
                    mTvContentView.setText(menanText)
                }
            }
        }
    }

    /**
     * Deselecting applies the same color and background as resetUI.
     */
    fun setSelectedItem(selected:Boolean){
        if (selected){
            mTvContentView.setTextColor(selectedTextColor)
        } else {
            mTvContentView.setTextColor(defaultTextColor)
        }
        if (selected){
            if (type==0){
                mTvContentView.setBackgroundResource(R.drawable.bg_unfamiliar_item_selected)
            } else {
                mTvContentView.setBackgroundResource(R.drawable.bg_unfamiliar_item_option_selected)
            }
        } else {
            if (type ==0 ){
                mTvContentView.setBackgroundResource(R.drawable.bg_unfamiliar_item_word_default)
            } else {
                mTvContentView.setBackgroundResource(R.drawable.bg_unfamiliar_item_option_default)
            }
        }
    }
}
