/*
 * Binds each row of a follow-read result list. It shows the sentence text at the adapter's sp size
 * and picks a score icon from `suggestedScore`. It also starts or clears the play-button
 * animations from the bean's two playing flags. Taps on either play button go back to the hosting
 * `TextReadResultActivity` with the row position. The row's look therefore follows the bean values
 * each time the row is rebound.
 */
package com.synolor.xinghuoxue.control.english.adapter

import android.content.Context
import android.util.TypedValue
import android.view.View
import com.synolor.common.basenew.adapter.CommomRvBindingAdapter
import com.synolor.common.network.bean.gf.StartFollowReadListBean
import com.synolor.framework.util.AnimationUtil
import com.synolor.framework.widget.OnSingleClickListener
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.control.english.activity.TextReadResultActivity
import com.synolor.xinghuoxue.control.tab.learn.wordexercise.getTextFollowSpannableString
import com.synolor.xinghuoxue.databinding.TextReadResultItemLayoutBinding

/**
 * The `textSize` value is in sp and is applied to the content text on every bind, so recycled rows
 * never keep an older size.
 */
class TextReadResultAdapter(context : Context, dataList: List<StartFollowReadListBean>, private var textSize : Int) :
    CommomRvBindingAdapter<StartFollowReadListBean, TextReadResultItemLayoutBinding>(context,dataList) {
    override fun getItemLayoutId(): Int {
        return R.layout.text_read_result_item_layout
    }

    override fun fillData(
        binding: TextReadResultItemLayoutBinding,
        position: Int,
        itemData: StartFollowReadListBean
    ) {

        fillContent(itemData, binding, position)
        binding.tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize.toFloat())

        // There are three score bands. A score of 80 or more gets the first icon, 20 to 79 gets
        // the second, and anything lower gets the third. For example, a score of 65 fails the
        // first test, passes the second, and gets the middle icon.
        if (itemData.suggestedScore >= 80) {
            binding.ivScoreLevel.setImageResource(R.drawable.icon_score_zyue)
        } else if (itemData.suggestedScore >= 20) {
            binding.ivScoreLevel.setImageResource(R.drawable.icon_score_liang)
        }else{
            binding.ivScoreLevel.setImageResource(R.drawable.word_follow_bffy_active)
        }

        // The animation state is read from the bean on every bind. A row only starts or stops
        // animating when the list rebinds it after the flag changes.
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

        // The context must be a `TextReadResultActivity`; any other context makes this cast throw
        // `ClassCastException`. Both listeners capture the position at bind time.
        val activity = context as TextReadResultActivity
        binding.ivPlayAudio.setOnClickListener(
            object : OnSingleClickListener(){
                override fun onSingleClick(v: View?) {
                    activity.handlePlayStanrdAudio(position)
                }
            }
        )

        binding.ivPlayMyAudio.setOnClickListener(
            object : OnSingleClickListener(){
                override fun onSingleClick(v: View?) {
                    activity.handlePlayYourAudio(position)
                }
            }
        )

    }


    private fun fillContent(
        itemData: StartFollowReadListBean,
        binding: TextReadResultItemLayoutBinding,
        position: Int,
    ) {
        // If the helper returns null, the row falls back to showing the plain `name`.
        val spannableString =
            getTextFollowSpannableString(itemData.matchingJson, itemData.name, position)
        if (spannableString == null) {
            binding.tvContent.text = itemData.name
        } else {
            binding.tvContent.text = spannableString
        }
    }


}
