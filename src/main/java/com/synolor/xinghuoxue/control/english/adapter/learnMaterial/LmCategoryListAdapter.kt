/*
 * Shows a series' table of contents as a list. Adapter position 0 is a header built from the
 * series details, and each later position shows one TocItem from mDataList, shifted by one.
 * setHeaderData fills the header. setActiveHref highlights the row whose href matches and
 * refreshes only the rows that changed. updateData replaces the list. Taps on a row report that
 * item's href through onItemClick, and the header's read button reports null.
 */
package com.synolor.xinghuoxue.control.english.adapter.learnMaterial

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.FlexboxLayout
import com.synolor.common.glide.GlideLoader
import com.synolor.common.network.bean.gf.SeriesDetailResp
import com.synolor.common.network.bean.gf.StudyMaterialEnum
import com.synolor.common.network.bean.gf.TagList
import com.synolor.common.network.bean.gf.TocItem
import com.synolor.common.util.ext.getFileCompleteUrl
import com.synolor.common.util.ext.gone
import com.synolor.framework.util.DisplayUtil
import com.synolor.framework.widget.OnSingleClickListener
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.control.english.activity.learnMaterial.LmBookInfoActivity
import com.synolor.xinghuoxue.databinding.LmItemPdfHeaderLayoutBinding
import com.synolor.xinghuoxue.databinding.LmItemPdfListLayoutBinding

class LmCategoryListAdapter(
    private val mContext: Context,
    private var mDataList: List<TocItem>,
    private val onItemClick: (String?) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null until setHeaderData is called. Until then the header binds only its fixed images and
     * click listeners, and leaves the series text fields untouched.
     */
    private var headerData: SeriesDetailResp? = null
    /**
     * Compared with each item's href in onBindViewHolder. An empty value highlights no row, even
     * if an item has an empty href.
     */
    private var activeHref: String = ""

    companion object {
        const val ITEM_TYPE_HEADER = 1
        const val ITEM_TYPE_ITEM = 2
    }

    /**
     * Builds one tag chip for the header's FlexboxLayout. The 5dp end and bottom margins space the
     * chips apart when they wrap onto several lines.
     */
    private fun createTagView(text: String): TextView {
        val view = View.inflate(mContext, R.layout.lm_series_tag_layout, null) as TextView
        view.text = text
        val lp = FlexboxLayout.LayoutParams(
            FlexboxLayout.LayoutParams.WRAP_CONTENT,
            FlexboxLayout.LayoutParams.WRAP_CONTENT
        )
        lp.marginEnd = DisplayUtil.dp2px(mContext, 5f)
        lp.bottomMargin = DisplayUtil.dp2px(mContext, 5f)
        view.layoutParams = lp
        return view
    }

    private fun loadCoverImage(url: String, imageView: ImageView) {
        GlideLoader.get(mContext).displayImage(
            url.getFileCompleteUrl(),
            imageView,
            GlideLoader.DEFAULT_OPTIONS_NORMAL
        )
    }

    private fun bindTags(categoryList: List<TagList>?, flexboxLayout: FlexboxLayout) {
        // Clears the chips first, because a recycled header would otherwise keep the previous
        // chips. A null tag list leaves the layout empty.
        flexboxLayout.removeAllViews()
        categoryList?.forEach { item ->
            flexboxLayout.addView(createTagView(item.tagName))
        }
    }

    /**
     * The extra slot is the header, so an empty list still shows one header row.
     */
    override fun getItemCount(): Int = mDataList.size + 1

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) ITEM_TYPE_HEADER else ITEM_TYPE_ITEM
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ITEM_TYPE_ITEM) {
            val binding = DataBindingUtil.inflate<LmItemPdfListLayoutBinding>(
                LayoutInflater.from(mContext),
                R.layout.lm_item_pdf_list_layout,
                parent,
                false
            )
            ItemViewHolder(binding)
        } else {
            val binding = DataBindingUtil.inflate<LmItemPdfHeaderLayoutBinding>(
                LayoutInflater.from(mContext),
                R.layout.lm_item_pdf_header_layout,
                parent,
                false
            )
            TitleViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TitleViewHolder -> {
                val book = holder.binding.book1
                book.ivBgSingle.setImageResource(R.drawable.lm_book_materials_bg)
                book.tvTagNumSingle.text = "${mDataList.size}集"
                book.tvTagNumSingle.setSolid(Color.parseColor("#80000000"))
                book.tvTagNumSingle.gone()

                // Text, cover and tags are rebound only when header data exists.
                headerData?.let { data ->
                    val name = data.informationName ?: ""
                    book.tvNameSingle.text = name
                    holder.binding.tvSeriesName.text = name
                    // A null or empty author falls back to the fixed placeholder text.
                    holder.binding.tvAuthor.text = data.author?.takeIf { it.isNotEmpty() } ?: "暂无"
                    setIntroText(holder.binding.tvIntroduction, data.introduction)

                    val coverUrl = data.coverImageUrl
                    if (coverUrl.isNullOrEmpty()) {
                        // With no cover URL, the placeholder follows the material type. TEXT gets
                        // the book image, AUDIO gets the audio image, and any other type,
                        // including null, gets the video image.
                        val placeholderRes = when (data.type) {
                            StudyMaterialEnum.TEXT.type -> R.drawable.lm_book_default_coverimg
                            StudyMaterialEnum.AUDIO.type -> R.drawable.lm_audio_default_coverimg
                            else -> R.drawable.lm_video_default_coverimg
                        }
                        book.ivCoverImgSingle.setImageResource(placeholderRes)
                    } else {
                        loadCoverImage(coverUrl, book.ivCoverImgSingle)
                    }
                    bindTags(data.tagList, holder.binding.mFlTypeList)
                }

                book.ivType.gone()
                holder.binding.tvBookInformation.setOnClickListener(object : OnSingleClickListener() {
                    override fun onSingleClick(v: View?) {
                        // Passes the table-of-contents size and the current header data, which may
                        // still be null.
                        LmBookInfoActivity.start(
                            mContext,
                            mDataList.size,
                            false,
                            headerData
                        )
                    }
                })
                holder.binding.ivRead.setOnClickListener(object : OnSingleClickListener() {
                    override fun onSingleClick(v: View?) {
                        // Null instead of an href lets the callback tell this header button apart
                        // from a row tap.
                        onItemClick(null)
                    }
                })
                return
            }

            is ItemViewHolder -> {
                // Converts the adapter position to a list index past the header. Position 1 maps
                // to mDataList[0], and tvNum shows 1, so the numbering starts at 1.
                val item = mDataList[position - 1]
                holder.binding.tvNum.text = position.toString()
                holder.binding.tvTitle.text = item.label ?: ""

                // Both branches set visibility and all colours, because recycled views would
                // otherwise keep the previous row's highlight.
                if (activeHref.isNotEmpty() && item.href == activeHref) {
                    holder.binding.ivLastTag.visibility = View.VISIBLE
                    holder.binding.tvNumBg.setSolid(Color.parseColor("#F0E6FF"))
                    holder.binding.tvNum.setTextColor(Color.parseColor("#A35EFF"))
                    holder.binding.tvTitle.setTextColor(Color.parseColor("#A35EFF"))
                } else {
                    holder.binding.ivLastTag.visibility = View.INVISIBLE
                    holder.binding.tvNumBg.setSolid(Color.parseColor("#CADFFF"))
                    holder.binding.tvNum.setTextColor(Color.parseColor("#204C8C"))
                    holder.binding.tvTitle.setTextColor(Color.parseColor("#204C8C"))
                }

                holder.binding.root.setOnClickListener(object : OnSingleClickListener() {
                    override fun onSingleClick(v: View?) {
                        // Uses the item captured at bind time, so the callback gets the href of
                        // the row as it was last bound.
                        onItemClick(item.href)
                    }
                })
            }
        }
    }

    inner class TitleViewHolder(val binding: LmItemPdfHeaderLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class ItemViewHolder(val binding: LmItemPdfListLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Moves the highlight from the old href to the new one. The old and new hrefs are looked up as
     * list indices, and each one is shifted by 1 for the header. Example: hrefs [a, b, c] with a
     * active, then setActiveHref(c). oldIndex is 0 and newIndex is 2, so positions 1 and 3 are
     * refreshed. forceRefresh rebinds the rows even when the href is unchanged. An href that is
     * not in the list refreshes nothing for that side. With duplicate hrefs, only the first match
     * is refreshed, but binding highlights every matching row.
     */
    fun setActiveHref(href: String, forceRefresh: Boolean = false) {
        val oldHref = activeHref
        activeHref = href
        val oldIndex = mDataList.indexOfFirst { it.href == oldHref }
        val newIndex = mDataList.indexOfFirst { it.href == href }
        if (oldIndex >= 0 && (oldIndex != newIndex || forceRefresh)) {
            notifyItemChanged(oldIndex + 1)
        }
        if (newIndex >= 0 && (newIndex != oldIndex || forceRefresh)) {
            notifyItemChanged(newIndex + 1)
        }
    }


    /**
     * Refreshes only position 0, the header.
     */
    fun setHeaderData(headerData: SeriesDetailResp) {
        this.headerData = headerData
        notifyItemChanged(0)
    }

    /**
     * Builds the intro text as a label prefix plus the content, or plus the fallback text when the
     * content is null. The bold and colour spans cover characters 0 to 3, which is exactly the
     * three-character prefix. Changing the prefix length means changing these span ends too.
     */
    fun setIntroText(textView: TextView, content: String?) {
        val fullText = "简介：${content ?: "暂无"}"
        val spannable = SpannableStringBuilder(fullText)
        spannable.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            3,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            ForegroundColorSpan(Color.parseColor("#33364B")),
            0,
            3,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        textView.text = spannable
    }

    /**
     * Swaps the list reference and rebinds every row. activeHref is kept, so the highlight
     * reappears on any new item with the same href.
     */
    fun updateData(newItems: List<TocItem>) {
        mDataList = newItems
        notifyDataSetChanged()
    }
}
