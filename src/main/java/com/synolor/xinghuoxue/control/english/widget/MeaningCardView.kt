/*
 * Shows one word as a card: an optional image, then a Chinese definition list and an English
 * definition list. setData and setDataPreviewTest follow the same steps. Each shows or hides the
 * image, picks the word, hides both definition groups, and then rebuilds only the groups that are
 * allowed and have entries. setData reads its show flags from EnCacheManager, while
 * setDataPreviewTest reads them from the config it is passed. Both re-register the card click,
 * which forwards to whatever lambda setOnClickListener last stored.
 */
package com.synolor.xinghuoxue.control.english.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.databinding.DataBindingUtil

import com.bumptech.glide.Glide
import com.synolor.common.network.bean.response.gf.PreviewWordTestDetailListBean
import com.synolor.common.network.bean.response.gf.PreviewWordTestResp
import com.synolor.common.network.bean.response.gf.QuestionTypeEnum
import com.synolor.common.network.bean.response.gf.WordReviewListPartOfSpeechList
import com.synolor.common.network.bean.response.gf.WordReviewStarDetailListResp
import com.synolor.common.util.FileUrlUtils
import com.synolor.common.util.ext.gone
import com.synolor.common.util.ext.visible
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.control.english.util.EnCacheManager
import com.synolor.xinghuoxue.databinding.WrMeaningCardViewBinding

class MeaningCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Set once in init. Every public setter returns early when it is null, so calling them then
     * does nothing.
     */
    private var binding: WrMeaningCardViewBinding? = null
    /**
     * Read when the click happens, not when it is registered, so a listener set after setData
     * still receives clicks.
     */
    private var clickListener: (() -> Unit)? = null
    init {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.wr_meaning_card_view, this, true)
    }

    /**
     * 填充中文释义列表
     */
    private fun WrMeaningCardViewBinding.fillChineseDefinitions(chineseDefinitionList: List<WordReviewListPartOfSpeechList>?){
        // Clears rows from an earlier call, so binding the same card again replaces its
        // definitions instead of adding to them.
        llZh.removeAllViews()
        groupZh.visible()
        chineseDefinitionList?.forEach{
            val definitionItemv = View.inflate(context,R.layout.wr_definition_item_view, null)
            // Puts the part of speech inline with the definition. For example, partOfSpeech "n"
            // and chineseDefinition "苹果" render as "n.苹果".
            definitionItemv.findViewById<TextView>(R.id.tv_definition).text = "${it.partOfSpeech}.${it.chineseDefinition}"
            // The separate part-of-speech label is hidden here because the text above already
            // contains it.
            definitionItemv.findViewById<View>(R.id.tv_partOfSpeech).gone()
            llZh.addView(definitionItemv)
        }
    }

    /**
     * 填充英文释义列表
     */
    private fun WrMeaningCardViewBinding.fillEnglishDefinitions(englishDefinitionList: List<WordReviewListPartOfSpeechList>?){
        groupEn.visible()
        llEn.removeAllViews()
        englishDefinitionList?.forEach{
            val definitionItemv = View.inflate(context,R.layout.wr_definition_item_view, null)
            definitionItemv.findViewById<TextView>(R.id.tv_definition).text = "${it.englishDefinition}"
            definitionItemv.findViewById<View>(R.id.tv_partOfSpeech).visible()
            // English rows show the part of speech in its own label, such as "n.", beside the
            // definition text.
            definitionItemv.findViewById<TextView>(R.id.tv_partOfSpeech).text = "${it.partOfSpeech}."
            llEn.addView(definitionItemv)
        }
    }

    /**
     * 设置数据
     * @param itemData 单词信息
     * @param isWordCard 是否是单词卡片
     */
    fun setData(itemData: WordReviewStarDetailListResp, isWordCard: Boolean = false){
        val mBinding = binding ?: return
        // The image appears only when the global setting allows it and the URL is non-empty.
        // Otherwise the view is set to gone, so an image from an earlier bind does not remain
        // visible.
        if (EnCacheManager.getInstance().isShowImageUrl && itemData.word.imageUrl.isNullOrEmpty().not()) {
            mBinding.ivWord.visible()
            Glide.with(context).load(FileUrlUtils.getFileUrl(itemData.word.imageUrl)).into(mBinding.ivWord)
        } else {
            mBinding.ivWord.gone()
        }
        // Word cards and SELECT questions show itemData.word. Any other question type shows
        // judgeMeaningWord. For example, with isWordCard false and a type other than SELECT, the
        // judge word's definitions are used.
        val word = if (isWordCard) itemData.word else if (itemData.type == QuestionTypeEnum.SELECT.type) itemData.word else itemData.judgeMeaningWord
        // Both groups start hidden, so only a group that is filled below ends up visible.
        mBinding.groupZh.gone()
        mBinding.groupEn.gone()
        word?.let {
            // When the word is null or has no parts of speech, both groups stay hidden.
            if (!it.partOfSpeechList.isNullOrEmpty()) {
                // Each list keeps only entries with text in its own language, so a part of speech
                // that has only a Chinese definition never becomes a blank English row.
                val chineseDefinitionList = it.partOfSpeechList?.filter { !it.chineseDefinition.isNullOrEmpty() }
                val englishDefinitionList = it.partOfSpeechList?.filter { !it.englishDefinition.isNullOrEmpty() }
                val isShowCh = EnCacheManager.getInstance().isShowChinese && !chineseDefinitionList.isNullOrEmpty()
                val isShowEn = EnCacheManager.getInstance().isShowEnglish && !englishDefinitionList.isNullOrEmpty()
                // When settings allow at least one language that has entries, only the allowed
                // languages are shown. Otherwise every non-empty list is shown, so a word with
                // definitions is never left blank. For example, with Chinese off, English on and
                // no English entries, both flags are false and the fallback shows the Chinese
                // rows.
                if (isShowCh || isShowEn) {
                    if (isShowCh) {
                        mBinding.fillChineseDefinitions(chineseDefinitionList)
                    }
                    if (isShowEn) {
                        mBinding.fillEnglishDefinitions(englishDefinitionList)
                    }
                } else {
                    if(!chineseDefinitionList.isNullOrEmpty()){
                        mBinding.fillChineseDefinitions(chineseDefinitionList)
                    }
                    if(!englishDefinitionList.isNullOrEmpty()){
                        mBinding.fillEnglishDefinitions(englishDefinitionList)
                    }
                }
            }
        }
        // Re-registered on every call. The lambda only forwards to clickListener, so registering
        // it repeatedly is harmless.
        mBinding.clCard.setOnClickListener {
            clickListener?.run {
                invoke()
            }
        }
    }


    /**
     * 设置数据
     * @param previewWordTestResp 配置信息 用来判断图片及中英文展示
     * @param itemData 单词信息
     */
    fun setDataPreviewTest(previewWordTestResp: PreviewWordTestResp?, itemData: PreviewWordTestDetailListBean){
        val mBinding = binding ?: return
        // The config flags are strings, and only "1" turns a feature on. A null config hides the
        // image and both definition groups.
        if (previewWordTestResp?.showImageUrl == "1" && itemData.word.imageUrl.isNullOrEmpty().not()) {
            mBinding.ivWord.visible()
            Glide.with(context).load(FileUrlUtils.getFileUrl(itemData.word.imageUrl)).into(mBinding.ivWord)
        } else {
            mBinding.ivWord.gone()
        }
        // No question-type choice here: the preview test always uses itemData.word.
        val word =  itemData.word
        mBinding.groupZh.gone()
        mBinding.groupEn.gone()
        word?.let {
            if (!it.partOfSpeechList.isNullOrEmpty()) {
                val chineseDefinitionList = it.partOfSpeechList?.filter { !it.chineseDefinition.isNullOrEmpty() }
                val englishDefinitionList = it.partOfSpeechList?.filter { !it.englishDefinition.isNullOrEmpty() }

                // Unlike setData, there is no fallback. If showChinese and showEnglish are both
                // off, both groups stay hidden even when definitions exist.
                if(previewWordTestResp?.showChinese == "1" && !chineseDefinitionList.isNullOrEmpty()){ //展示中文
                    mBinding.llZh.removeAllViews()
                    mBinding.groupZh.visible()
                    chineseDefinitionList.forEach{
                        val definitionItemv = View.inflate(context,R.layout.wr_definition_item_view, null)
                        definitionItemv.findViewById<TextView>(R.id.tv_definition).text = "${it.partOfSpeech}.${it.chineseDefinition}"
                        definitionItemv.findViewById<View>(R.id.tv_partOfSpeech).gone()
                        mBinding.llZh.addView(definitionItemv)
                    }
                }
                if(previewWordTestResp?.showEnglish == "1" && !englishDefinitionList.isNullOrEmpty()){
                    mBinding.groupEn.visible()
                    mBinding.llEn.removeAllViews()
                    englishDefinitionList.forEach{
                        val definitionItemv = View.inflate(context,R.layout.wr_definition_item_view, null)
                        definitionItemv.findViewById<TextView>(R.id.tv_definition).text = "${it.englishDefinition}"
                        definitionItemv.findViewById<View>(R.id.tv_partOfSpeech).visible()
                        definitionItemv.findViewById<TextView>(R.id.tv_partOfSpeech).text = "${it.partOfSpeech}."
                        mBinding.llEn.addView(definitionItemv)
                    }
                }
            }
        }
        mBinding.clCard.setOnClickListener {
            clickListener?.run {
                invoke()
            }
        }
    }

    /**
     * This is a separate overload that takes a Kotlin lambda, not View.OnClickListener. It
     * replaces any earlier lambda. Only clicks on clCard reach it, and only after setData or
     * setDataPreviewTest has registered the forwarding click.
     */
    fun setOnClickListener(listerer:(() -> Unit)){
        clickListener = listerer
    }

}
