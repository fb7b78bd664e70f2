/*
 * Binds one row per word result in a RecyclerView that three screens share, and listType decides
 * which screen's behaviour applies. fillData sets the word, a score icon and the phonetic text,
 * then shows or hides the status icon and wires the two play buttons. Each button click casts the
 * adapter's context to the activity that matches listType and passes it the row position. The
 * playing flags on each item decide which button pulses, so the host activity has to update those
 * flags and rebind the row to start or stop an animation.
 */
package com.synolor.xinghuoxue.control.english.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import com.synolor.common.basenew.adapter.CommomRvBindingAdapter
import com.synolor.common.network.bean.gf.StartFollowReadListBean
import com.synolor.common.network.bean.response.gf.AnswerStatusTypeEnum
import com.synolor.common.util.ext.gone
import com.synolor.common.util.ext.visible
import com.synolor.framework.util.AnimationUtil
import com.synolor.framework.widget.OnSingleClickListener
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.control.english.activity.PreviewGameReportActivity
import com.synolor.xinghuoxue.control.english.activity.PreviewWordTestResultActivity
import com.synolor.xinghuoxue.control.english.activity.WrWordReadResultActivity
import com.synolor.xinghuoxue.control.tab.learn.wordexercise.getCorrectPhonetic
import com.synolor.xinghuoxue.control.tab.learn.wordexercise.getPhoneticSpannableString
import com.synolor.xinghuoxue.databinding.WrItemWordReadResultBinding

/**
 * 单词跟读结果页适配器
 */
class WrWordReadResultAdapter(context: Context, dataList: MutableList<StartFollowReadListBean>, private val listType: Int) : CommomRvBindingAdapter<StartFollowReadListBean, WrItemWordReadResultBinding>(context, dataList) {

    override fun fillData(
        binding: WrItemWordReadResultBinding,
        position: Int,
        itemData: StartFollowReadListBean
    ) {
        binding.tvWord.text = itemData.name
        // Score bands: 80 and above gets the first icon, 20 to 79 gets the second, and anything
        // below 20 gets the third. For example, a score of 80 gets the first icon, 79 the second
        // and 19 the third.
        if (itemData.suggestedScore >= 80) {
            binding.ivScoreLevel.setImageResource(R.drawable.icon_score_zyue)
        } else if (itemData.suggestedScore >= 20) {
            binding.ivScoreLevel.setImageResource(R.drawable.icon_score_liang)
        } else {
            binding.ivScoreLevel.setImageResource(R.drawable.word_follow_bffy_active)
        }
        setPhoneticText(itemData, binding)
        // Only the preview-test list shows a correct or incorrect icon, chosen by comparing
        // answerStatus with the CORRECT type. The other two list types hide the icon.
        when (listType) {
            TYPE_WORD_READ -> {
                //单词跟读
                binding.ivStatus.gone()
            }
            TYPE_PREVIEW_GAME -> {
                //预览复习报告
                binding.ivStatus.gone()
            }
            TYPE_PREVIEW_TEST -> {
                //预览词汇测试结果页
                binding.ivStatus.visible()
                if (itemData.answerStatus == AnswerStatusTypeEnum.CORRECT.type) {
                    binding.ivStatus.setImageResource(R.drawable.preview_test_correct_icon)
                } else {
                    binding.ivStatus.setImageResource(R.drawable.preview_test_incorrect_icon)
                }
            }
        }
        // The click passes the bound position to the host activity. The cast assumes the adapter
        // was built with the activity that matches listType; any other context throws
        // ClassCastException here.
        binding.ivPlayAudio.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                when (listType) {
                    TYPE_WORD_READ -> {
                        (context as WrWordReadResultActivity).handlePlayStanrdAudio(position)
                    }
                    TYPE_PREVIEW_GAME -> {
                        (context as PreviewGameReportActivity).handlePlayStanrdAudio(position)

                    }
                    TYPE_PREVIEW_TEST -> {
                        (context as PreviewWordTestResultActivity).handlePlayStanrdAudio(position)
                    }
                }
            }
        })
        // Uses the same dispatch as the standard-audio button, but asks the host to play the
        // learner's own recording.
        binding.ivPlayMyAudio.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                when (listType) {
                    TYPE_WORD_READ -> {
                        (context as WrWordReadResultActivity).handlePlayYourAudio(position)
                    }
                    TYPE_PREVIEW_GAME -> {
                        (context as PreviewGameReportActivity).handlePlayYourAudio(position)
                    }
                    TYPE_PREVIEW_TEST -> {
                        (context as PreviewWordTestResultActivity).handlePlayYourAudio(position)
                    }
                }
            }
        })
        // This standard-audio flag is applied first. The next block then sets the final animation
        // state of the own-recording button, so only myPronounceIsPlaying decides whether that
        // button pulses.
        if (itemData.standardPronounceIsPlaying) {
            binding.ivPlayMyAudio.clearAnimation()
            AnimationUtil.scalePlayMyRecord(context, binding.ivPlayAudio)
        } else {
            binding.ivPlayAudio.clearAnimation()
        }
        if (itemData.myPronounceIsPlaying) {
            binding.ivPlayMyAudio.clearAnimation()
            AnimationUtil.scalePlayMyRecord(context, binding.ivPlayMyAudio)
        } else {
            binding.ivPlayMyAudio.clearAnimation()
        }
    }

    override fun getItemLayoutId(): Int {
        return R.layout.wr_item_word_read_result
    }

    /**
     * 设置音标文字
     */
    private fun setPhoneticText(itemData: StartFollowReadListBean, binding: WrItemWordReadResultBinding) {
        // In the word-read list the texts come from matchingJson. When there is no highlighted
        // phonetic, the standard line falls back to originalPhonetic and the learner's line shows
        // a fixed placeholder. When there is one, the standard line uses the correct phonetic and
        // falls back only if that is empty.
        when (listType) {
            TYPE_WORD_READ -> {
                val phoneticSpannableString = itemData.matchingJson.getPhoneticSpannableString()
                if (phoneticSpannableString == null) {
                    binding.tvStandardPhonetic.text = "标准发音：${itemData.originalPhonetic}"
                    binding.tvMyPhonetic.text = "你的发音：/无/"
                } else {
                    val correctPhonetic = itemData.matchingJson.getCorrectPhonetic()
                    if (TextUtils.isEmpty(correctPhonetic)) {
                        //正确的发音可能为空
                        binding.tvStandardPhonetic.text = "标准发音：${itemData.originalPhonetic}"
                    } else {
                        binding.tvStandardPhonetic.text = correctPhonetic
                    }
                    binding.tvMyPhonetic.text = phoneticSpannableString
                }
            }
            // Preview lists show only fixed labels and no phonetic data.
            TYPE_PREVIEW_TEST, TYPE_PREVIEW_GAME -> {
                binding.tvMyPhonetic.text = "你的发音"
                binding.tvStandardPhonetic.text = "标准发音"
            }
        }
    }

    /**
     * These are the values passed as listType. Any other value leaves the status icon untouched,
     * sets no phonetic text and makes both play buttons do nothing.
     */
    companion object {
        const val TYPE_WORD_READ = 0            //单词跟读
        const val TYPE_PREVIEW_GAME = 1         //预览复习报告的
        const val TYPE_PREVIEW_TEST = 2         //预览词汇测试的
    }
}
