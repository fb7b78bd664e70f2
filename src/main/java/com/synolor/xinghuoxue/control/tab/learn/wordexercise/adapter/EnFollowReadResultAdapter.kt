/*
 * Binds each row of the follow-read result list: the word or sentence, its phonetics, a score icon
 * and two play buttons. isWordFollowRead decides whether the word views or the sentence views are
 * visible, while the word text and phonetic lines are filled in both modes. The play buttons
 * report clicks, with the row position captured at bind time, to the host
 * EnFollowReadResultActivity. The icons' selected state is read from the row's playing flags on
 * each bind.
 */
package com.synolor.xinghuoxue.control.tab.learn.wordexercise.adapter

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import com.ft.sdk.FTAutoTrack
import com.synolor.common.basenew.adapter.CommomRvBindingAdapter
import com.synolor.common.network.bean.gf.StartFollowReadListBean
import com.synolor.framework.widget.OnSingleClickListener
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.control.tab.learn.wordexercise.getBlackColor
import com.synolor.xinghuoxue.control.tab.learn.wordexercise.getCorrectPhonetic
import com.synolor.xinghuoxue.control.tab.learn.wordexercise.getPhoneticSpannableString
import com.synolor.xinghuoxue.control.tab.learn.wordexercise.getTextFollowSpannableString
import com.synolor.xinghuoxue.control.tab.learn.wordexercise.activity.EnFollowReadResultActivity
import com.synolor.xinghuoxue.databinding.ItemEnFollowReadResultBinding

class EnFollowReadResultAdapter(
    context: Context,
    dataList: List<StartFollowReadListBean>,
    private val isWordFollowRead:Boolean,
) : CommomRvBindingAdapter<StartFollowReadListBean, ItemEnFollowReadResultBinding>(context, dataList) {

    override fun getItemLayoutId(): Int {
        return R.layout.item_en_follow_read_result
    }

    override fun fillData(
        binding: ItemEnFollowReadResultBinding,
        position: Int,
        itemData: StartFollowReadListBean
    ) {

        // In word mode the sentence and translation views are hidden; in text mode the word and
        // phonetic views are hidden and the sentence is filled with highlighting.
        if(isWordFollowRead){
            binding.tvWord.visibility = View.VISIBLE
            binding.stvStandardSoundmark.visibility = View.VISIBLE
            binding.tvTranslation.visibility = View.VISIBLE
            binding.tvContent.visibility = View.GONE
            binding.tvTranslation.visibility = View.GONE
        }else{
            binding.tvWord.visibility = View.GONE
            binding.stvStandardSoundmark.visibility = View.GONE
            binding.tvMySoundmark.visibility = View.GONE

            binding.tvContent.visibility = View.VISIBLE
            binding.tvTranslation.visibility = View.VISIBLE
            fillTextFollow(itemData, binding, position)
        }

        // These lines run in both modes; in text mode they fill views that were hidden above.
        binding.tvWord.text = itemData.name
        fillPhonetic(itemData, binding)

        // The numeric score text is filled but set GONE in every branch, so the score appears only
        // as an icon for 80 or more, 20 to 79, or below 20. Example: a score of 79 takes the
        // middle branch.
        binding.tvScore.text = itemData.suggestedScore.toString()
        if (itemData.suggestedScore >= 80) {
            binding.tvScore.visibility = View.GONE
            binding.tvScore.setTextColor(Color.parseColor("#13ce71"))
            binding.tvScore.setBackgroundResource(R.drawable.shape_word_follow_result_score_green_bg)
            binding.ivScore.visibility = View.VISIBLE
            binding.ivScore.setImageResource(R.drawable.icon_score_zyue)
        } else if(itemData.suggestedScore >= 20){
            binding.tvScore.visibility = View.GONE
            binding.tvScore.setTextColor(Color.parseColor("#232533"))
            binding.tvScore.setBackgroundResource(R.drawable.shape_word_follow_result_score_gray_bg)
            binding.ivScore.visibility = View.VISIBLE
            binding.ivScore.setImageResource(R.drawable.icon_score_liang)
        }else{
            binding.tvScore.visibility = View.GONE
            binding.ivScore.visibility = View.VISIBLE
            binding.ivScore.setImageResource(R.drawable.word_follow_bffy_active)
        }


        // Selected state mirrors the playing flags, so the icons change only when the row is
        // rebound after a flag changes.
        binding.ivStandardPronounce.isSelected = itemData.standardPronounceIsPlaying
        binding.ivMyPronounce.isSelected = itemData.myPronounceIsPlaying

        // context must be an EnFollowReadResultActivity, or this cast throws.
        val activity = context as EnFollowReadResultActivity
        // Both buttons use OnSingleClickListener; each click is tracked and passes this row's
        // bound position to the activity.
        binding.mStandardPronounceView.setOnClickListener(object :OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                FTAutoTrack.trackViewOnClick(this.javaClass,v)
                activity.handlePlayStanrdAudio(position)

            }

        })
        binding.mMyPronounceView.setOnClickListener(object :OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                FTAutoTrack.trackViewOnClick(this.javaClass,v)
                activity.handlePlayYourAudio(position)
            }

        })



    }



    /**
     * Shows the highlighted sentence built from matchingJson, name and position, or the plain name
     * in black when no span is returned.
     */
    private fun fillTextFollow(
        itemData: StartFollowReadListBean,
        binding: ItemEnFollowReadResultBinding,
        position: Int
    ) {

        val spannableString =
            getTextFollowSpannableString(itemData.matchingJson, itemData.name, position)
        if (spannableString == null) {
            fillPlainContent(itemData, binding)

        } else {
            binding.tvContent.setText(spannableString)

        }
    }

    private fun fillPlainContent(
        itemData: StartFollowReadListBean,
        binding: ItemEnFollowReadResultBinding
    ) {

        binding.tvContent.text = itemData.name

        val color = getBlackColor()
        binding.tvContent.setTextColor(color)
    }


    /**
     * Without a span from matchingJson, the standard line shows the original phonetic and the
     * user's line a fixed no-result text. With a span, the standard line shows the corrected
     * phonetic when it is non-empty and the original phonetic otherwise, and the user's line shows
     * the span.
     */
    private fun fillPhonetic(itemData: StartFollowReadListBean, binding: ItemEnFollowReadResultBinding){
        val spannableString = getPhoneticSpannableString(itemData.matchingJson)
        if(spannableString == null){
            binding.stvStandardSoundmark.text = "标准发音：" + itemData.originalPhonetic
            binding.tvMySoundmark.text = "你的发音：/无/"
        }else{
            val correctPhonetic = getCorrectPhonetic(itemData.matchingJson)

            if (TextUtils.isEmpty(correctPhonetic)) {
                binding.stvStandardSoundmark.text = "标准发音：" + itemData.originalPhonetic
            } else {
                binding.stvStandardSoundmark.text = correctPhonetic
            }
            binding.tvMySoundmark.text = spannableString

        }
    }


}
