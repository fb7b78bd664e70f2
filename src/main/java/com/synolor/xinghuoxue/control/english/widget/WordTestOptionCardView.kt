/*
 * Renders one answer option of a word test as a card. setData fills an optional image and Chinese
 * and English definition rows from one word item, and picks which of them to show from a preview
 * response or from EnCacheManager settings. It also wires the card click to the checked callback
 * and the enlarge icon to the show-detail callback followed by WordReviewWordDetailDialog.
 * refreshOption and refreshOption2 only swap the left layout's background for selected,
 * unselected, correct or wrong states. Callbacks are read when the click happens, so they can be
 * set before or after setData.
 */
package com.synolor.xinghuoxue.control.english.widget

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity

import com.bumptech.glide.Glide
import com.ft.sdk.garble.utils.TrackLog
import com.synolor.common.base.view.fragment.BaseDialogFragment
import com.synolor.common.network.bean.response.gf.PreviewWordTestResp
import com.synolor.common.network.bean.response.gf.WordReviewListPartOfSpeechList
import com.synolor.common.network.bean.response.gf.WordReviewListResp
import com.synolor.common.util.FileUrlUtils
import com.synolor.common.util.ext.gone
import com.synolor.common.util.ext.visible
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.control.english.dialog.WordReviewWordDetailDialog
import com.synolor.xinghuoxue.control.english.util.EnCacheManager
import com.synolor.xinghuoxue.databinding.WrWordTestOptionItemViewBinding

class WordTestOptionCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Assigned in init; every method reaches views through let or safe calls, so nothing happens
     * if it is null.
     */
    private var binding: WrWordTestOptionItemViewBinding? = null

    /**
     * Each holds at most one callback, and a later setter call replaces it; while null, a card
     * click does nothing.
     */
    private var checkedListener: (() -> Unit)? = null
    private var showDetailListener: (() -> Unit)? = null

    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.wr_word_test_option_item_view,
            this,
            true
        )

    }

    private fun onCardClick() {
        checkedListener?.invoke()
    }

    /**
     * The view's context is cast to Activity and FragmentActivity, so the card must be hosted in a
     * FragmentActivity or these casts throw ClassCastException; the detail dialog opens even when
     * showDetailListener is null.
     */
    private fun onDetailIconClick(
        wordList: MutableList<WordReviewListResp>,
        pos: Int,
        textbookWordExerciseId: String
    ) {
        showDetailListener?.invoke()
        val dialog = WordReviewWordDetailDialog(
            context as Activity,
            wordList,
            pos,
            textbookWordExerciseId,
            false
        )
        dialog.setOnDismissListener(object : BaseDialogFragment.OnDismissListener {
            override fun onDismiss(dialog: DialogInterface) {

            }
        })
        dialog.setOnCollecStatusListener {
        }
        dialog.show((this.context as FragmentActivity).supportFragmentManager, "WordReviewWordDetailDialog")
    }

    /**
     * Existing rows are removed first so a repeated setData does not stack definitions; the group
     * is made visible even if the list is null, leaving it empty.
     */
    private fun bindChineseDefinitions(chineseDefinitionList: List<WordReviewListPartOfSpeechList>?) {
        binding?.let {
            it.llZh.removeAllViews()
            it.groupZh.visible()
            chineseDefinitionList?.forEach { pos ->
                val itemView = View.inflate(context,R.layout.wr_word_test_definition_item_view,null)
                itemView.findViewById<TextView>(R.id.tv_definition).apply {
                    // For partOfSpeech "n" and chineseDefinition "apple", the row reads "n.
                    // apple" with two spaces after the dot.
                    text = "${pos.partOfSpeech}.  ${pos.chineseDefinition}"
                    val word_type = itemView.findViewById<TextView>(R.id.tv_partOfSpeech)
                    //不显示词性标签
                    word_type.gone()
                }
                it.llZh.addView(itemView)
            }
        }
    }

    /**
     * Same row building as the Chinese version, but reading englishDefinition and filling llEn and
     * groupEn.
     */
    private fun bindEnglishDefinitions(englishDefinitionList: List<WordReviewListPartOfSpeechList>?) {
        binding?.let {
            it.groupEn.visible()
            it.llEn.removeAllViews()
            englishDefinitionList?.forEach { pos ->
                val itemView = View.inflate(context,R.layout.wr_word_test_definition_item_view,null)
                itemView.findViewById<TextView>(R.id.tv_definition).apply {
                    text = "${pos.partOfSpeech}.  ${pos.englishDefinition}"
                    val word_type = itemView.findViewById<TextView>(R.id.tv_partOfSpeech)
                    //不显示词性标签
                    word_type.gone()
                }
                it.llEn.addView(itemView)
            }
        }
    }

    /**
     * Only the left layout's background changes; the selected and unselected states use different
     * drawables.
     */
    fun refreshOption(isSelected: Boolean) {
        binding?.let {
            if (isSelected) {
                binding?.leftLayout?.setBackgroundResource(R.drawable.shape_word_test_option_selected)
            } else {
                binding?.leftLayout?.setBackgroundResource(R.drawable.shape_white_radius_16)
            }
        }
    }

    /**
     * Shows the answer result: the correct drawable when true, the error drawable otherwise.
     */
    fun refreshOption2(isCorrect: Boolean) {
        binding?.let {
            if (isCorrect) {
                binding?.leftLayout?.setBackgroundResource(R.drawable.shape_word_test_option_correct)
            } else {
                binding?.leftLayout?.setBackgroundResource(R.drawable.shape_word_test_option_error)
            }
        }
    }

    fun setData(
        itemData: WordReviewListResp,
        wordList: MutableList<WordReviewListResp>,
        position: Int,
        textbookWordExerciseId: String,
        isPreviewWordTest: Boolean = false,
        previewWordTestResp: PreviewWordTestResp? = null
    ) {
        binding?.let { b ->
            var isShowImageUrl = if (isPreviewWordTest) previewWordTestResp?.showImageUrl == "1" && !itemData.imageUrl.isNullOrEmpty() else EnCacheManager.getInstance().isShowImageUrl && !itemData.imageUrl.isNullOrEmpty()
            TrackLog.e("optionList","isShowImageUrl : $isShowImageUrl")
            if (isShowImageUrl) {
                b.ivWord.visible()
                Glide.with(context)
                    .load(FileUrlUtils.getFileUrl(itemData.imageUrl))
                    .into(b.ivWord)
            } else {
                b.ivWord.gone()
            }

            val partOfSpeechList = itemData.partOfSpeechList
            // With a null or empty list, both definition groups are cleared and hidden.
            if (!partOfSpeechList.isNullOrEmpty()) {
                // An entry with both definitions lands in both lists; an entry with neither lands
                // in none.
                var chineseDefinitionList = partOfSpeechList.filter { !it.chineseDefinition.isNullOrEmpty() }
                var englishDefinitionList = partOfSpeechList.filter { !it.englishDefinition.isNullOrEmpty() }

                // A language counts as enabled only if its setting is on and it has at least one
                // definition. For example, with English on but no English text, isShowEnglish is
                // false.
                var isShowChinese = if (isPreviewWordTest) previewWordTestResp?.showChinese == "1" && !chineseDefinitionList.isNullOrEmpty() else EnCacheManager.getInstance().isShowChinese && !chineseDefinitionList.isNullOrEmpty()
                TrackLog.e("optionList","isShowChinese : $isShowChinese")
                var isShowEnglish = if (isPreviewWordTest) previewWordTestResp?.showEnglish == "1" && !englishDefinitionList.isNullOrEmpty() else EnCacheManager.getInstance().isShowEnglish && !englishDefinitionList.isNullOrEmpty()
                TrackLog.e("optionList","isShowEnglish : $isShowEnglish")

                // When neither language is enabled, show whatever definitions exist
                if (!isShowChinese && !isShowEnglish) {
                    // Example: with both flags false and only Chinese text present, Chinese rows
                    // are shown and English is hidden; if every definition is empty, both groups
                    // are hidden.
                    if (!chineseDefinitionList.isNullOrEmpty()) {
                        bindChineseDefinitions(chineseDefinitionList)
                    } else {
                        b.groupZh.gone()
                    }

                    if (!englishDefinitionList.isNullOrEmpty()) {
                        bindEnglishDefinitions(englishDefinitionList)
                    } else {
                        b.groupEn.gone()
                    }

                } else {
                    // At least one flag is true here, and only the enabled languages are bound.
                    if (isShowChinese) {
                        bindChineseDefinitions(chineseDefinitionList)
                    } else {
                        b.groupZh.gone()
                    }

                    if (isShowEnglish) {
                        bindEnglishDefinitions(englishDefinitionList)
                    } else {
                        b.groupEn.gone()
                    }
                }
            } else {
                // Rows are cleared as well as hidden, so no definitions from an earlier setData
                // stay behind.
                b.llZh.removeAllViews()
                b.llEn.removeAllViews()
                b.groupZh.gone()
                b.groupEn.gone()
            }

            // A new listener replaces the one from any earlier setData call on this card.
            b.clCard.setOnClickListener {
                onCardClick()
            }

            // The enlarge icon is visible only when an exercise id is given.
            if (textbookWordExerciseId.isEmpty()) {
                b.ivFangda.gone()
            } else {
                b.ivFangda.visible()
            }

            // The click captures this call's wordList, position and exercise id, so the dialog
            // opens at the word this card was last bound to.
            b.ivFangda.setOnClickListener {
                onDetailIconClick(wordList, position, textbookWordExerciseId)
            }
        }
    }

    public fun setOnCheckedListener(listerer: () -> Unit) {
        this.checkedListener = listerer
    }

    public fun setOnShowDetailListener(listerer: () -> Unit) {
        this.showDetailListener = listerer
    }
}
