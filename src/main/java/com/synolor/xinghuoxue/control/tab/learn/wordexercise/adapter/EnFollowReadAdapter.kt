/*
 * Binds each row of the English follow-read list. The row at activePosition is drawn as an
 * expanded active card and every other row as a compact normal card, in either word mode or text
 * mode as chosen by isWordFollowRead. fillData picks the card through bindActiveItem or
 * bindNormalItem. It then sets the first-row divider or reset tag, the completion button on the
 * last row, the button listeners and the views for the current mode. The host EnFollowReadActivity
 * drives changes through setActivePosition, showEnabledEndBtn and refreshTextSize, each of which
 * triggers a rebind, and every button click comes back as a call on that activity.
 */
package com.synolor.xinghuoxue.control.tab.learn.wordexercise.adapter

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import com.ft.sdk.FTAutoTrack
import com.synolor.common.basenew.adapter.CommomRvBindingAdapter
import com.synolor.common.network.bean.gf.StartFollowReadListBean
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.control.tab.learn.wordexercise.getBlackColor
import com.synolor.xinghuoxue.control.tab.learn.wordexercise.getCorrectPhonetic
import com.synolor.xinghuoxue.control.tab.learn.wordexercise.getPhoneticSpannableString
import com.synolor.xinghuoxue.control.tab.learn.wordexercise.getTextFollowSpannableString
import com.synolor.xinghuoxue.control.tab.learn.wordexercise.activity.EnFollowReadActivity
import com.synolor.xinghuoxue.control.tab.learn.wordexercise.widget.PlayStandardView
import com.synolor.xinghuoxue.databinding.ItemEnFollowReadBinding

class EnFollowReadAdapter(
    context: Context,
    dataList: List<StartFollowReadListBean>,
    private val isReset:Boolean,    //是否重新跟读
    private val isWordFollowRead:Boolean,
    private var textSize:Int, //字体大小
) : CommomRvBindingAdapter<StartFollowReadListBean, ItemEnFollowReadBinding>(context, dataList) {

    /**
     * Index of the row drawn as the active card; it starts at 0, so the first row is active until
     * setActivePosition is called.
     */
    private var activePosition: Int = 0//高亮item
    /**
     * Whether the completion button on the last row is clickable; it changes only through
     * showEnabledEndBtn.
     */
    private var endBtnEnabled: Boolean = false

    override fun getItemLayoutId(): Int {

        return R.layout.item_en_follow_read
    }

    /**
     * Stores the new size in sp and rebinds every row; the size is applied only in text mode, to
     * both the active and the normal content text.
     */
    fun refreshTextSize(size:Int){
        this.textSize = size
        this.notifyDataSetChanged()
    }


    override fun fillData(
        binding: ItemEnFollowReadBinding,
        position: Int,
        itemData: StartFollowReadListBean
    ) {
        // Exactly one row, the one equal to activePosition, gets the active card; all others get
        // the normal card.
        if (activePosition == position) {
            bindActiveItem(itemData, binding, position)

        } else {
            bindNormalItem(itemData, binding, position)
        }
        updateDividers(position,binding)
        updateCompleteButton(position,binding)
        // Listeners are set again on every bind, so a reused row always calls back into the same
        // activity, which must be an EnFollowReadActivity or the cast throws.
        initListener(binding)

        // Word mode shows the word groups and hides the text groups; text mode does the reverse
        // and also fills the content, the translation and the font size.
        if(isWordFollowRead){
            binding.mWordActiveContentGroup.visibility = View.VISIBLE
            binding.mTextActiveContentGroup.visibility = View.GONE
            binding.mTvWordNoActive.visibility = View.VISIBLE
            binding.mLlTextNoActiviContent.visibility = View.GONE
        }else{
            binding.mWordActiveContentGroup.visibility = View.GONE
            binding.mTextActiveContentGroup.visibility = View.VISIBLE
            binding.mTvWordNoActive.visibility = View.GONE
            binding.mLlTextNoActiviContent.visibility = View.VISIBLE
            binding.tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP,textSize.toFloat())
            binding.tvNoActiveContent.setTextSize(TypedValue.COMPLEX_UNIT_SP,textSize.toFloat())

            // bindActiveItem has already run above and, for a complete active row, put the
            // highlighted spans from fillTextFollow into tvContent; this check keeps them from
            // being overwritten by the plain name, while every other row gets the plain name.
            if (activePosition != position || !itemData.isComplete) {
                binding.tvContent.setText(itemData.name)
            }

            binding.tvNoActiveContent.setText(itemData.name)
            // With no translation the active view becomes INVISIBLE so it keeps its space, while
            // the normal view becomes GONE.
            if(itemData.translation.isNullOrEmpty()){
                binding.tvTranslation.visibility =View.INVISIBLE
                binding.tvNoActiveTranslation.visibility =View.GONE

            }else{
                binding.tvTranslation.visibility =View.VISIBLE

                binding.tvNoActiveTranslation.visibility =View.VISIBLE

                binding.tvTranslation.text =itemData.translation
                binding.tvNoActiveTranslation.text =itemData.translation
            }
        }


    }



    /**
     * Routes the row's three pronunciation buttons to the activity; the play-my-recording button
     * calls its handler only after a 500 ms delay posted on a new Handler.
     */
    private fun initListener(binding: ItemEnFollowReadBinding) {
        val activity = context as EnFollowReadActivity

        binding.mPsvStandardPronounce.setOnClickListener(object :
            PlayStandardView.OnClickListener {
            override fun onClick() {
                activity.handleClickStandardPronounce()
            }
        })

        binding.mPsvRecord.setOnClickListener(object : PlayStandardView.OnClickListener {
            override fun onClick() {
                activity.handleClicStartRecord()
            }
        })
        binding.mPsvMyPronounce.setOnClickListener(object : PlayStandardView.OnClickListener {
            override fun onClick() {
                Handler().postDelayed(
                    { activity.handleClickMyPronounce() },
                    500
                )
            }
        })
    }


    /**
     * Shows or hides both phonetic lines together; INVISIBLE rather than GONE keeps their space,
     * and the standard line gets its filled background only while shown.
     */
    private fun updateSoundmark(isShow: Boolean, binding: ItemEnFollowReadBinding) {
        binding.stvStandardSoundmark.visibility = if (isShow) View.VISIBLE else View.INVISIBLE
        binding.tvMySoundmark.visibility = if (isShow) View.VISIBLE else View.INVISIBLE
        if (isShow) {
            binding.stvStandardSoundmark.setSolid(Color.parseColor("#F0F1F5"))
        } else {
            binding.stvStandardSoundmark.setSolid(Color.parseColor("#FFFFFF"))
        }
    }


    /**
     * For a finished active row, the my-pronunciation view gets status 2 with the score while
     * recording and status 1 otherwise; then the word phonetics or the highlighted sentence is
     * filled according to the mode.
     */
    private fun fillActiveContent(itemData: StartFollowReadListBean, binding: ItemEnFollowReadBinding, position: Int) {
        if(itemData.recordStatus=="recording"){
            binding.mPsvMyPronounce.setMyStatus(2, itemData.suggestedScore)
        }else{
            binding.mPsvMyPronounce.setMyStatus(1, itemData.suggestedScore)
        }

        if(isWordFollowRead){
            fillPhonetic(itemData,binding)
        }else{
            fillTextFollow(itemData, binding, position)
        }

    }

    /**
     * For an unfinished active row, hides the phonetic lines in word mode and sets the
     * my-pronunciation view to status 0 with score 0.
     */
    private fun resetMyPronounce(binding: ItemEnFollowReadBinding) {
        if(isWordFollowRead){

            updateSoundmark(false, binding)

        }
        binding.mPsvMyPronounce.setMyStatus(0, 0)

    }



    /**
     * Only the last row shows the completion button, so with 5 rows only position 4 has it. When
     * enabled, the button gets its solid color and a click that is tracked and calls
     * handleClickComplete(true); when disabled, its click listener is removed.
     */
    private fun updateCompleteButton(position: Int,binding: ItemEnFollowReadBinding) {
        val activity = context as EnFollowReadActivity
        if (position == dataList.size - 1) {//最后一个item显示View "跟读完成"
            binding.btnComplete.visibility = View.VISIBLE
            if (endBtnEnabled) {
                binding.btnComplete.setSolid(Color.parseColor("#A764FE"))
                binding.btnComplete.setOnClickListener {
                    FTAutoTrack.trackViewOnClick(it)
                    activity.handleClickComplete(true) }
            } else {
                binding.btnComplete.setOnClickListener(null)
            }
        } else {
            binding.btnComplete.visibility = View.GONE


        }
    }



    /**
     * Uses the highlighted text built from matchingJson, name and position; when that returns
     * null, the plain name in the default black color is shown instead.
     */
    private fun fillTextFollow(
        itemData: StartFollowReadListBean,
        binding: ItemEnFollowReadBinding,
        position: Int
    ) {
        val spannableString = getTextFollowSpannableString(itemData.matchingJson, itemData.name, position)
        if (spannableString == null) {
            fillPlainContent(itemData, binding)
        } else {
            binding.tvContent.setText(spannableString)
        }
    }

    private fun fillPlainContent(
        itemData: StartFollowReadListBean,
        binding: ItemEnFollowReadBinding
    ) {
        binding.tvContent.text = itemData.name
        val color = getBlackColor()
        binding.tvContent.setTextColor(color)
    }



    /**
     * Always shows the phonetic lines. Without a span from matchingJson, the standard line shows
     * the original phonetic and the user's line a fixed no-result text. With a span, the standard
     * line prefers the corrected phonetic from matchingJson and falls back to the original
     * phonetic when that is empty, and the user's line shows the span.
     */
    private fun fillPhonetic(itemData: StartFollowReadListBean, binding: ItemEnFollowReadBinding) {
        val spannableString = getPhoneticSpannableString(itemData.matchingJson)
        updateSoundmark(true, binding)

        if (spannableString == null) {//默认显示标准音标和失败的  我的发音

            binding.stvStandardSoundmark.text = "标准发音：" + itemData.originalPhonetic
            binding.tvMySoundmark.text = "你的发音：/无/"
        } else {//成功后显示标准发音【原】，我的发音【正】
            val correctPhonetic = getCorrectPhonetic(itemData.matchingJson)

            if (TextUtils.isEmpty(correctPhonetic)) {
                binding.stvStandardSoundmark.text = "标准发音：" + itemData.originalPhonetic
            } else {
                binding.stvStandardSoundmark.text = correctPhonetic
            }
            binding.tvMySoundmark.text = spannableString
        }
    }




    /**
     * Standard-audio button status is 2 while recording, otherwise 1 while the standard audio is
     * playing, otherwise 0.
     */
    private fun updateStandardStatus(
        itemData: StartFollowReadListBean,
        binding: ItemEnFollowReadBinding
    ) {
        if (itemData.recordStatus=="recording") {//录音中
            binding.mPsvStandardPronounce.setStandardStatus(2)
        } else {
            if (itemData.standardPronounceIsPlaying) {
                binding.mPsvStandardPronounce.setStandardStatus(1)
            } else {//默认状态
                binding.mPsvStandardPronounce.setStandardStatus(0)
            }
        }
    }
    //尚未录过音,录音中，录音完成，录音失败
    private fun updateRecordStatus(
        itemData: StartFollowReadListBean,
        binding: ItemEnFollowReadBinding
    ) {
        // The standard button is refreshed together with the record button because both depend on
        // recordStatus.
        updateStandardStatus(itemData, binding)
        //根据实际状态赋值
        when (itemData.recordStatus) {
            "no_record" -> {
                binding.mPsvRecord.setRecordStatus(0, "点击录音")
            }

            "recording" -> {
                binding.mPsvRecord.setRecordStatus(1, "结束录音")
            }
            "record_error" -> {
                binding.mPsvRecord.setRecordStatus(0, "重新录音")
            }

            "record_complete" -> {
                binding.mPsvRecord.setRecordStatus(0, "重新录音")
            }


            else -> {}
        }
    }


    /**
     * Shows the active card and, in word mode, puts the name in the word view. It fills the result
     * content only once the row is complete and otherwise resets it, then sets both pronunciation
     * buttons from recordStatus.
     */
    private fun bindActiveItem(itemData: StartFollowReadListBean, binding: ItemEnFollowReadBinding, position: Int) {
        setActiveCard(true, binding)

        if(isWordFollowRead){
            binding.tvWord.text = itemData.name
        }

        if (itemData.isComplete) {
            fillActiveContent(itemData,binding, position)
        } else {
            resetMyPronounce(binding)
        }
        updateRecordStatus(itemData, binding)
    }

    /**
     * Shows exactly one of the row's two cards.
     */
    private fun setActiveCard(isActive: Boolean, binding: ItemEnFollowReadBinding) {
        if (isActive) {
            binding.clActiveCard.run {
                visibility = View.VISIBLE
            }
            binding.clNormalCard.run {
                visibility = View.GONE
            }
        } else {
            binding.clActiveCard.run {
                visibility = View.GONE
            }
            binding.clNormalCard.run {
                visibility = View.VISIBLE
            }
        }
    }

    /**
     * Shows the prompt group only on the first unfinished row; indexOfFirst returns -1 when every
     * row is complete, so then no row shows it. Example: complete, complete, open, open gives
     * index 2, so only position 2 shows the prompt.
     */
    private fun updateClickStudyGroup(position: Int, binding: ItemEnFollowReadBinding) {
        val index = dataList.indexOfFirst { !it.isComplete }
        if (index == position) {
            binding.mGroupClickStudy.visibility = View.VISIBLE
        } else {
            binding.mGroupClickStudy.visibility = View.GONE
        }
    }

    /**
     * Shows the normal card. A complete row hides the prompt group and shows a score tag, with one
     * icon for 80 or more, another for 20 to 79 and a third below 20, so scores of 85, 50 and 10
     * take each branch in turn. An unfinished row hides the tag and leaves the prompt to
     * updateClickStudyGroup.
     */
    private fun bindNormalItem(
        itemData: StartFollowReadListBean,
        binding: ItemEnFollowReadBinding,
        position: Int
    ) {

        setActiveCard(false, binding)

        if(isWordFollowRead){
            binding.mTvWordNoActive.text = itemData.name
        }

        if (itemData.isComplete) {
            binding.mIvNormalScoreTag.visibility = View.VISIBLE
            binding.mGroupClickStudy.visibility = View.GONE

            if (itemData.suggestedScore >= 80) {
                binding.mIvNormalScoreTag.visibility = View.VISIBLE
                binding.mIvNormalScoreTag.setImageResource(R.drawable.icon_score_zyue)
            } else if(itemData.suggestedScore >= 20){
                binding.mIvNormalScoreTag.visibility = View.VISIBLE
                binding.mIvNormalScoreTag.setImageResource(R.drawable.icon_score_liang)
            }else{
                binding.mIvNormalScoreTag.visibility = View.VISIBLE
                binding.mIvNormalScoreTag.setImageResource(R.drawable.word_follow_bffy_active)
            }

        } else {
            binding.mIvNormalScoreTag.visibility = View.GONE
            updateClickStudyGroup(position, binding)
        }
    }

    /**
     * Only row 0 shows either the reset tag, when isReset is true, or the divider; all other rows
     * hide both.
     */
    private fun updateDividers(position: Int,binding: ItemEnFollowReadBinding) {
        if (position == 0) {
            if(isReset){
                binding.ivResetTag.visibility = View.VISIBLE
                binding.viewDivider.visibility = View.GONE
            }else{
                binding.ivResetTag.visibility = View.GONE
                binding.viewDivider.visibility = View.VISIBLE
            }
        } else {
            binding.ivResetTag.visibility = View.GONE
            binding.viewDivider.visibility = View.GONE
        }
    }


    /**
     * Rebinds every row, since both the previous and the new active row must switch cards.
     */
    fun setActivePosition(activePosition: Int) {
        this.activePosition = activePosition
        //更新所有item的数据
        notifyDataSetChanged()
    }

    /**
     * Stores the flag and rebinds the last row; the click listener there is chosen from
     * endBtnEnabled at bind time, so changing the flag alone has no visible effect until that row
     * is rebound.
     */
    fun showEnabledEndBtn(enable: Boolean) {
        this.endBtnEnabled = enable
        notifyItemChanged(dataList.size - 1)//只用改最后一个item
    }

}
