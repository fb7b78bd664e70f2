/*
 * Shows the true and false choices of a judgement question as two image buttons in a row and keeps
 * which one the user picked. setAnswerNum builds the row from options whose content contains the
 * markers for correct or wrong, storing each option's id and alias in the matching image's tag. A
 * click, while clicks are enabled, notifies the listener, records judgeResult and swaps
 * backgrounds so only the chosen image looks pressed. getJudgeResult returns the chosen image's
 * tag; setUnClickMode freezes the choice and reSetNormalStatus re-enables clicks.
 */
package com.synolor.xinghuoxue.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import com.ft.sdk.FTAutoTrack
import com.synolor.common.network.bean.response.gf.QuestionOptionVo
import com.synolor.framework.util.DisplayUtil
import com.synolor.framework.util.ViewUtil
import com.synolor.xinghuoxue.R

class JudgeAnswerView @JvmOverloads constructor(context: Context, attr: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attr, defStyleAttr) {

    private val trueImageView by lazy {
        ImageView(context).apply {
            setBackgroundResource(R.mipmap.icon_judge_true_nor)
            // Square button: 160 dp on a pad, 80 dp otherwise.
            layoutParams = LayoutParams(if (DisplayUtil.isPad(context)) ViewUtil.dp2px(context, 160f) else ViewUtil.dp2px(context, 80f),
                    if (DisplayUtil.isPad(context)) ViewUtil.dp2px(context, 160f) else ViewUtil.dp2px(context, 80f))
        }
    }

    private val falseImageView by lazy {
        ImageView(context).apply {
            setBackgroundResource(R.mipmap.icon_judge_false_nor)
            layoutParams = LayoutParams(if (DisplayUtil.isPad(context)) ViewUtil.dp2px(context, 160f) else ViewUtil.dp2px(context, 80f),
                    if (DisplayUtil.isPad(context)) ViewUtil.dp2px(context, 160f) else ViewUtil.dp2px(context, 80f))
        }
    }

    init {
        orientation = HORIZONTAL
        layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        // Both listeners read judgeResult and clickEnabled, which are declared after this block;
        // that works because they only run on a click, after all initializers have finished.
        trueImageView.setOnClickListener {
            FTAutoTrack.trackViewOnClick(it)
            if (clickEnabled) {
                // The listener fires before judgeResult changes, so calling getJudgeResult from
                // onClickJudge still returns the previous choice.
                judgeAnswerListener?.onClickJudge()
                judgeResult = true
                trueImageView.setBackgroundResource(R.mipmap.icon_judge_true_press)
                falseImageView.setBackgroundResource(R.mipmap.icon_judge_false_nor)
            }
        }
        falseImageView.setOnClickListener {
            FTAutoTrack.trackViewOnClick(it)
            if (clickEnabled) {
                judgeAnswerListener?.onClickJudge()
                judgeResult = false
                falseImageView.setBackgroundResource(R.mipmap.icon_judge_false_press)
                trueImageView.setBackgroundResource(R.mipmap.icon_judge_true_nor)
            }
        }
    }

    private var judgeResult: Boolean? = null

    private var judgeAnswerListener: OnJudgeAnswerListener? = null

    private var clickEnabled = true

    /**
     * Null until a choice is made; also null if the chosen image's tag holds no Pair, as before
     * setAnswerNum has run.
     */
    fun getJudgeResult(): Pair<String, String>? {
        judgeResult?.let {
            return when (it) {
                true -> {
                    trueImageView.tag as? Pair<String, String>
                }

                false -> {
                    falseImageView.tag as? Pair<String, String>
                }
            }
        }
        return null
    }

    /**
     * Keeps judgeResult and redraws the pressed and normal images for it; with no choice the
     * images are left unchanged.
     */
    fun reSetNormalStatus() {
        clickEnabled = true
        when (judgeResult) {
            true -> {
                trueImageView.setBackgroundResource(R.mipmap.icon_judge_true_press)
                falseImageView.setBackgroundResource(R.mipmap.icon_judge_false_nor)
            }
            false -> {
                falseImageView.setBackgroundResource(R.mipmap.icon_judge_false_press)
                trueImageView.setBackgroundResource(R.mipmap.icon_judge_true_nor)
            }
            null -> {

            }
            else -> {}
        }
    }

    /**
     * Each image is detached from any parent before being added, so the row holds at most one true
     * and one false button even when several options match; a missing id or alias becomes an empty
     * string. The first child then gets an end margin of 100 dp on a pad or 50 dp otherwise to
     * space the pair.
     */
    fun setAnswerNum(list: List<QuestionOptionVo>) {
        removeAllViews()
        list.forEach { answerVo ->
            if (answerVo.content?.contains("正确") == true) {
                (trueImageView.parent as? ViewGroup)?.run {
                    this.removeView(trueImageView)
                }
                trueImageView.tag = Pair(answerVo.questionOptionId ?: "", answerVo.optionAlias ?: "")
                addView(trueImageView)
            }
            if (answerVo.content?.contains("错误") == true) {
                (falseImageView.parent as? ViewGroup)?.run {
                    this.removeView(falseImageView)
                }
                falseImageView.tag = Pair(answerVo.questionOptionId ?: "", answerVo.optionAlias ?: "")
                addView(falseImageView)
            }
        }
        (getChildAt(0)?.layoutParams as? LayoutParams)?.setMarginEnd(ViewUtil.dp2px(context, if (DisplayUtil.isPad(context)) 100f else 50f))
    }

    fun setOnJudgeAnswerListener(onJudgeAnswerListener: OnJudgeAnswerListener) {
        judgeAnswerListener = onJudgeAnswerListener
    }

    /**
     * Only the image not chosen gets its unclickable look; with no choice both images stay as they
     * are, but clicks are still ignored.
     */
    fun setUnClickMode() {
        clickEnabled = false
        when (judgeResult) {
            true -> {
                this.falseImageView.setBackgroundResource(R.mipmap.icon_judge_false_unclick)
            }
            false -> {
                this.trueImageView.setBackgroundResource(R.mipmap.icon_judge_true_unclick)
            }
            null -> {

            }
            else -> {}
        }
    }

    interface OnJudgeAnswerListener {
        fun onClickJudge()
    }
}
