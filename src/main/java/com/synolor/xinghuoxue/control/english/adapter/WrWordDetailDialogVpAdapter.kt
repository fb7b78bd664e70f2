/*
 * Binds each WordReviewListResp in a fixed list to one page inflated from
 * wr_item_vp_word_detail_dialog, showing the word name, its image, its collect state, a playing
 * animation and its Chinese and English definitions. onBindViewHolder sets all visibility from the
 * item and the isShowLeftCardView flag. It then fills the two definition sections through
 * bindChineseDefinitions and bindEnglishDefinitions, which rebuild their LinearLayout rows on each
 * bind. Taps on the collect and audio icons go to the callbacks registered through
 * setCollectListener and setPlayAudioListener; the adapter itself changes no item state, so the
 * caller must update the item and rebind to see a new icon or animation.
 */
package com.synolor.xinghuoxue.control.english.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.ft.sdk.FTAutoTrack
import com.synolor.common.glide.GlideLoader
import com.synolor.common.network.bean.response.gf.WordReviewListPartOfSpeechList
import com.synolor.common.network.bean.response.gf.WordReviewListResp
import com.synolor.common.util.FileUrlUtils
import com.synolor.common.util.ext.gone
import com.synolor.common.util.ext.visible
import com.synolor.framework.util.AnimationUtil
import com.synolor.framework.widget.OnSingleClickListener
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.control.english.util.EnCacheManager

/**
 * 描述：单词详情弹窗适配器
 */
class WrWordDetailDialogVpAdapter(
    private val activity: Activity,
    private val mList: List<WordReviewListResp>,
    private val isShowLeftCardView: Boolean = true,
) : RecyclerView.Adapter<WrWordDetailDialogVpAdapter.ViewPagerViewHolder>() {

    /**
     * Every view is looked up once per created holder, so rebinding a recycled page reuses them;
     * the init block also hands the item view to FTAutoTrack.trackViewOnClick.
     */
    class ViewPagerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val iv_word: ImageView = itemView.findViewById(R.id.iv_word)
        val iv_word_right: ImageView = itemView.findViewById(R.id.iv_word_right)
        val tv_word: TextView = itemView.findViewById(R.id.tv_word)
        val iv_play_audio: ImageView = itemView.findViewById(R.id.iv_play_audio)
        val iv_collect_status: ImageView = itemView.findViewById(R.id.iv_collect_status)

        val groupZh: Group = itemView.findViewById(R.id.group_zh)
        val llZh: LinearLayout = itemView.findViewById(R.id.ll_zh)
        val groupEn: Group = itemView.findViewById(R.id.group_en)
        val llEn: LinearLayout = itemView.findViewById(R.id.ll_en)
        val mLeftCardView: ConstraintLayout = itemView.findViewById(R.id.mLeftCardView)
        init {
            FTAutoTrack.trackViewOnClick(
                javaClass, itemView
            )
        }
    }

    /**
     * Both callbacks stay null until their setters run, and taps that arrive before then do
     * nothing because of the safe call in the click handlers.
     */
    private var collectListener: ((WordReviewListResp, Int) -> Unit)? = null
    private var playAudioListener: ((WordReviewListResp, Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewPagerViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.wr_item_vp_word_detail_dialog, parent, false)
        return ViewPagerViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewPagerViewHolder, position: Int) {
        val item = mList[position]
        // With the flag true (the default) the left card is shown and the right image hidden, and
        // with it false the reverse; the card's state depends only on the flag, never on the item.
        if(isShowLeftCardView){
            holder.mLeftCardView.visible()
            holder.iv_word_right.gone()
        }else{
            holder.mLeftCardView.gone()
            holder.iv_word_right.visible()
        }
        item?.let {
            holder.tv_word.text = it.name ?: ""
            // With an image, both image views load the same URL, but only one of them is visible,
            // chosen by the flag again; without an image both are hidden in either layout.
            if (!it.imageUrl.isNullOrEmpty()) {
                if(isShowLeftCardView){
                    holder.iv_word_right.gone()
                }else{
                    holder.iv_word_right.visible()
                }
                holder.iv_word.visible()
                GlideLoader.get(activity).displayImage(
                    FileUrlUtils.getFileUrl(it.imageUrl),
                    holder.iv_word,
                    GlideLoader.DEFAULT_OPTIONS_NORMAL
                )
                GlideLoader.get(activity).displayImage(
                    FileUrlUtils.getFileUrl(it.imageUrl),
                    holder.iv_word_right,
                    GlideLoader.DEFAULT_OPTIONS_NORMAL
                )
            }else{
                holder.iv_word.gone()
                holder.iv_word_right.gone()
            }

            // A null or empty favoriteId counts as not collected.
            if (it.favoriteId.isNullOrEmpty()) {
                holder.iv_collect_status.setImageResource(R.drawable.wr_no_collect_icon)

            } else {
                holder.iv_collect_status.setImageResource(R.drawable.wr_collect_icon)
            }

            // Clearing is needed because holders are recycled: without it, a page reused for a
            // non-playing word would keep the scaling animation started for an earlier word.
            if (it.isPlaying) {
                AnimationUtil.scalePlayMyRecord(activity, holder.iv_play_audio)
            } else holder.iv_play_audio.clearAnimation()

            val partOfSpeechList = it.partOfSpeechList
            if (!partOfSpeechList.isNullOrEmpty()) {
                // Each list keeps only entries with text in that language, so one part-of-speech
                // entry can feed both sections.
                val chineseDefinitionList =
                    partOfSpeechList.filter { it1 -> it1.chineseDefinition.isNullOrEmpty().not() }
                val englishDefinitionList =
                    partOfSpeechList.filter { it1 -> it1.englishDefinition.isNullOrEmpty().not() }
                val showChineseDefinition =
                    EnCacheManager.getInstance().isShowChinese() && chineseDefinitionList.isNotEmpty()
                val showEnglishDefinition =
                    EnCacheManager.getInstance().isShowEnglish() && englishDefinitionList.isNotEmpty()
                // The cached language settings decide the sections only when at least one enabled
                // language has definitions; otherwise every language that has definitions is
                // shown, so the page is not left blank. Example: Chinese enabled, English
                // disabled, no Chinese text and two English definitions makes both flags false,
                // and the fallback shows the two English rows.
                if (showChineseDefinition || showEnglishDefinition) {
                    if (showChineseDefinition) {
                        bindChineseDefinitions(holder, chineseDefinitionList)
                    } else {
                        holder.groupZh.gone()
                    }
                    if (showEnglishDefinition) {
                        bindEnglishDefinitions(holder, englishDefinitionList)
                    } else {
                        holder.groupEn.gone()
                    }
                } else {
                    if (chineseDefinitionList.isNotEmpty()) {
                        bindChineseDefinitions(holder, chineseDefinitionList)
                    } else {
                        holder.groupZh.gone()
                    }
                    if (englishDefinitionList.isNotEmpty()) {
                        bindEnglishDefinitions(holder, englishDefinitionList)
                    } else {
                        holder.groupEn.gone()
                    }
                }
            } else {
                holder.groupZh.gone()
                holder.groupEn.gone()
            }
        }
        // Listeners are replaced on every bind, each capturing this bind's item and position;
        // FTAutoTrack receives the anonymous listener's class before the callback runs.
        holder.iv_collect_status.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                FTAutoTrack.trackViewOnClick(javaClass, v)
                collectListener?.invoke(item, position)
            }
        })
        holder.iv_play_audio.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                FTAutoTrack.trackViewOnClick(javaClass, v)
                playAudioListener?.invoke(item, position)
            }
        })
    }

    /**
     * Clears the old rows first, because a recycled holder still holds the previous word's rows
     * and new ones would otherwise pile up. It then shows the Chinese group and adds one inflated
     * row per definition, with the part of speech followed by a dot, so partOfSpeech "n" is shown
     * as "n.".
     */
    private fun bindChineseDefinitions(
        holder: ViewPagerViewHolder,
        chineseDefinitionList: List<WordReviewListPartOfSpeechList>
    ) {
        holder.llZh.removeAllViews()
        holder.groupZh.visible()
        chineseDefinitionList.forEach { definition ->
            val definitionItemView = View.inflate(activity, R.layout.wr_definition_item_view, null)
            definitionItemView.findViewById<TextView>(R.id.tv_definition).text =
                definition.chineseDefinition.toString()
            val tvPartOfSpeech = definitionItemView.findViewById<TextView>(R.id.tv_partOfSpeech)
            tvPartOfSpeech.visible()
            definitionItemView.findViewById<TextView>(R.id.tv_partOfSpeech).text =
                definition.partOfSpeech + "."
            holder.llZh.addView(definitionItemView)
        }
    }

    /**
     * Builds rows the same way as bindChineseDefinitions, but from englishDefinition text into
     * llEn.
     */
    private fun bindEnglishDefinitions(
        holder: ViewPagerViewHolder,
        englishDefinitionList: List<WordReviewListPartOfSpeechList>
    ) {
        holder.groupEn.visible()
        holder.llEn.removeAllViews()
        englishDefinitionList.forEach { definition ->
            val definitionItemView = View.inflate(activity, R.layout.wr_definition_item_view, null)
            definitionItemView.findViewById<TextView>(R.id.tv_definition).text =
                definition.englishDefinition.toString()
            val tvPartOfSpeech = definitionItemView.findViewById<TextView>(R.id.tv_partOfSpeech)
            tvPartOfSpeech.visible()
            definitionItemView.findViewById<TextView>(R.id.tv_partOfSpeech).text =
                definition.partOfSpeech + "."
            holder.llEn.addView(definitionItemView)
        }
    }

    /**
     * Counts the list given at construction; the adapter has no method to replace that list.
     */
    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * Each setter keeps a single callback, so a later call replaces the earlier one.
     */
    fun setCollectListener(listener: (WordReviewListResp, Int) -> Unit) {
        collectListener = listener
    }

    fun setPlayAudioListener(listener: (WordReviewListResp, Int) -> Unit) {
        playAudioListener = listener
    }
}
