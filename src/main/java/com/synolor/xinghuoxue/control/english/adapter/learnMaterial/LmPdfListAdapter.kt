/*
 * Shows a series as a RecyclerView list. Position 0 is a header built from SeriesDetailResp, and
 * the later positions are InformationNumResp episodes, so an episode's list index is its adapter
 * position minus one. Callers pass the episodes to the constructor and push series details through
 * setHeaderData, which refreshes only the header row. They register one click callback with
 * setOnItemClickListener. That callback receives the tapped episode, or null when the header's
 * read button is tapped, and the header can also open LmBookInfoActivity with the episode count
 * and the current header data.
 */
package com.synolor.xinghuoxue.control.english.adapter.learnMaterial

import android.annotation.SuppressLint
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
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayout
import com.synolor.common.glide.GlideLoader
import com.synolor.common.network.bean.gf.FileFormatEnum
import com.synolor.common.network.bean.gf.InformationNumResp
import com.synolor.common.network.bean.gf.SeriesDetailResp
import com.synolor.common.network.bean.gf.StudyMaterialEnum
import com.synolor.common.network.bean.gf.TagList
import com.synolor.common.util.ext.gone
import com.synolor.common.util.ext.getFileCompleteUrl
import com.synolor.common.util.ext.visible
import com.synolor.framework.util.DisplayUtil
import com.synolor.framework.widget.OnSingleClickListener
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.control.english.activity.learnMaterial.LmBookInfoActivity
import com.synolor.xinghuoxue.databinding.LmItemPdfHeaderLayoutBinding
import com.synolor.xinghuoxue.databinding.LmItemPdfListLayoutBinding

class LmPdfListAdapter(
    private val context: Context,
    private var dataList: MutableList<InformationNumResp>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The header read button and every episode row share this callback. It stays null until
     * setOnItemClickListener is called, and until then taps do nothing.
     */
    private var itemClickListener: ((InformationNumResp?) -> Unit)? = null
    /**
     * Null until setHeaderData is called. While it is null, header binds skip the name, author,
     * intro, cover and tags.
     */
    private var headerData: SeriesDetailResp? = null

    companion object {
        const val ITEM_TYPE_HEADER = 1
        const val ITEM_TYPE_ITEM = 2
    }

    /**
     * Only position 0 is the header, even when dataList is empty, so an empty list still shows one
     * header row.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) ITEM_TYPE_HEADER else ITEM_TYPE_ITEM
    }

    /**
     * The count includes one extra slot for the header, so 12 episodes give 13 rows.
     */
    override fun getItemCount(): Int {
        return dataList.size + 1
    }

    inner class TitleViewHolder(val binding: LmItemPdfHeaderLayoutBinding) : RecyclerView.ViewHolder(binding.root)
    inner class ItemViewHolder(val binding: LmItemPdfListLayoutBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        /**
         * Any view type other than ITEM_TYPE_ITEM inflates the header layout.
         */
        return if (viewType == ITEM_TYPE_ITEM) {
            val bindingItem = DataBindingUtil.inflate<LmItemPdfListLayoutBinding>(
                LayoutInflater.from(context),
                R.layout.lm_item_pdf_list_layout,
                parent,
                false
            )
            ItemViewHolder(bindingItem)
        } else {
            val binding = DataBindingUtil.inflate<LmItemPdfHeaderLayoutBinding>(
                LayoutInflater.from(context),
                R.layout.lm_item_pdf_header_layout,
                parent,
                false
            )
            TitleViewHolder(binding)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TitleViewHolder) {
            val headerBinding = holder.binding.book1

            headerBinding.ivBgSingle.setImageResource(R.drawable.lm_book_materials_bg)
            // The badge shows the episode total, so 8 episodes show "8集".
            headerBinding.tvTagNumSingle.text = "${dataList.size}集"
            headerBinding.tvTagNumSingle.setSolid(Color.parseColor("#80000000"))

            headerData?.let { detail ->
                if (resolveFileFormat(detail) == FileFormatEnum.PDF.code) {
                    headerBinding.tvTagNumSingle.visible()
                } else {
                    headerBinding.tvTagNumSingle.gone()
                }

                headerBinding.tvNameSingle.text = detail.informationName
                holder.binding.tvSeriesName.text = detail.informationName
                // A null or empty author falls back to "暂无".
                holder.binding.tvAuthor.text = detail.author.takeIf { !it.isNullOrEmpty() } ?: "暂无"
                setIntroText(holder.binding.tvIntroduction, detail.introduction)

                if (detail.coverImageUrl.isNullOrEmpty()) {
                    // Without a cover URL, the default image follows type: TEXT gets the book
                    // cover, AUDIO gets the audio cover, and any other value gets the video cover.
                    val resId = when (detail.type) {
                        StudyMaterialEnum.TEXT.type -> R.drawable.lm_book_default_coverimg
                        StudyMaterialEnum.AUDIO.type -> R.drawable.lm_audio_default_coverimg
                        else -> R.drawable.lm_video_default_coverimg
                    }
                    headerBinding.ivCoverImgSingle.setImageResource(resId)
                } else {
                    loadCoverImage(detail.coverImageUrl, headerBinding.ivCoverImgSingle)
                }

                // The tag chips are rebuilt from scratch on each header bind; see addTagViews.
                addTagViews(detail.tagList, holder.binding.mFlTypeList)
            }

            headerBinding.ivType.gone()

            // The listeners read dataList.size and headerData when clicked, not when bound, so
            // they always use the adapter's current values.
            holder.binding.tvBookInformation.setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(v: View?) {
                    LmBookInfoActivity.start(
                        context,
                        dataList.size,
                        false,
                        headerData,
                    )
                }
            })

            holder.binding.ivRead.setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(v: View?) {
                    // Passing null tells the listener that the read action came from the header
                    // rather than from a particular episode.
                    itemClickListener?.invoke(null)
                }
            })
        } else if (holder is ItemViewHolder) {
            // Shifts past the header, so adapter position 1 maps to dataList[0].
            val item = dataList[position - 1]
            val binding = holder.binding

            // The header already occupies position 0, so the adapter position serves directly as a
            // 1-based episode number.
            binding.tvNum.text = position.toString()
            binding.tvTitle.text = item.informationNumName ?: ""

            // Each branch sets the marker and all three colors, so recycled rows do not keep the
            // last-learned highlight. INVISIBLE, unlike gone, keeps the marker's space in the
            // layout.
            if (item.isLastTimeLearned) {
                binding.ivLastTag.visibility = View.VISIBLE
                binding.tvNumBg.setSolid(Color.parseColor("#F0E6FF"))
                binding.tvNum.setTextColor(Color.parseColor("#A35EFF"))
                binding.tvTitle.setTextColor(Color.parseColor("#A35EFF"))
            } else {
                binding.ivLastTag.visibility = View.INVISIBLE
                binding.tvNumBg.setSolid(Color.parseColor("#CADFFF"))
                binding.tvNum.setTextColor(Color.parseColor("#204C8C"))
                binding.tvTitle.setTextColor(Color.parseColor("#204C8C"))
            }

            binding.root.setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(v: View?) {
                    // This captures the item bound to this row. A later rebind replaces the
                    // listener with one for the new item.
                    itemClickListener?.invoke(item)
                }
            })
        }
    }

    /** 解析 fileFormat 字段 */
    private fun resolveFileFormat(detail: SeriesDetailResp): String {
        // A null or empty value defaults to PDF. Any other value is normalized through
        // FileFormatEnum.fromCode, and the result is compared with FileFormatEnum.PDF.code in the
        // header bind.
        val fileFormat = detail.fileFormat
        return if (fileFormat.isNullOrEmpty()) {
            FileFormatEnum.PDF.code
        } else {
            FileFormatEnum.fromCode(fileFormat).code
        }
    }

    /** 加载封面图片 */
    private fun loadCoverImage(url: String?, imageView: android.widget.ImageView) {
        GlideLoader.get(context).displayImage(
            url.getFileCompleteUrl(),
            imageView,
            GlideLoader.DEFAULT_OPTIONS_NORMAL
        )
    }

    /** 添加标签到 FlexboxLayout */
    private fun addTagViews(tagList: List<TagList>?, layout: FlexboxLayout) {
        // Clearing first stops chips from piling up when the header is rebound, for example after
        // setHeaderData. A null tag list leaves the layout empty.
        layout.removeAllViews()
        tagList?.forEachIndexed { _, tag ->
            val view = createTagView(tag.tagName)
            layout.addView(view)
        }
    }

    /**
     * Only the header row is refreshed; episode rows keep their current binding.
     */
    fun setHeaderData(data: SeriesDetailResp?) {
        headerData = data
        notifyItemChanged(0)
    }

    /**
     * The view is inflated with no parent, so FlexboxLayout.LayoutParams are built by hand. The
     * 5dp end and bottom margins space the chips both along a line and between wrapped lines.
     */
    private fun createTagView(text: String): TextView {
        // 使用 inflate 方式加载自定义布局
        val inflate = View.inflate(context, R.layout.lm_series_tag_layout, null) as TextView
        inflate.text = text
        // 设置 LayoutParams
        val layoutParams = FlexboxLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams.marginEnd = DisplayUtil.dp2px(context, 5f)
        layoutParams.bottomMargin = DisplayUtil.dp2px(context, 5f)
        inflate.layoutParams = layoutParams
        return inflate
    }


    /**
     * Prepends "简介：" and styles only that prefix. Null content is replaced by "暂无".
     */
    fun setIntroText(textView: TextView, content: String?) {
        val prefix = "简介："
        val fullText = prefix + (content ?: "暂无")

        val str = SpannableStringBuilder(fullText)
        // “简介：” 字体加粗 + 深色
        str.setSpan(
            StyleSpan(Typeface.BOLD),
            0, prefix.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The span range 0 to prefix.length covers just the three prefix characters.
        // EXCLUSIVE_EXCLUSIVE keeps the style from spreading to text inserted at either edge.
        str.setSpan(
            ForegroundColorSpan(Color.parseColor("#33364B")),
            0, prefix.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        textView.text = str
    }

    /**
     * Replaces any earlier listener, because only one is held.
     */
    fun setOnItemClickListener(listener: (InformationNumResp?) -> Unit) {
        this.itemClickListener = listener
    }
}
