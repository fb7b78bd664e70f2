/*
 * Shows a learning-material series in a RecyclerView: position 0 is a header card for the series,
 * and each later position is one row of up to five material cards, taken from one sub-list of
 * mDataList. setHeaderData stores the series detail and redraws position 0. onCreateViewHolder
 * picks the header or row binding by view type. onBindViewHolder either fills the header from
 * headerData or maps position - 1 to a row. Card clicks are passed to the callback set through
 * setOnItemClickListener, which is read when the click happens, so it can be set before or after
 * binding.
 */
package com.synolor.xinghuoxue.control.english.adapter.learnMaterial

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.ft.sdk.FTAutoTrack
import com.google.android.flexbox.FlexboxLayout
import com.synolor.common.glide.GlideLoader
import com.synolor.common.network.bean.gf.FileFormatEnum
import com.synolor.common.network.bean.gf.RelationList
import com.synolor.common.network.bean.gf.ResultType
import com.synolor.common.network.bean.gf.SeriesDetailResp
import com.synolor.common.network.bean.gf.SourceTypeEnum
import com.synolor.common.network.bean.gf.StudyMaterialEnum
import com.synolor.common.network.bean.gf.TagList
import com.synolor.common.util.ext.getFileCompleteUrl
import com.synolor.common.util.ext.gone
import com.synolor.common.util.ext.invisible
import com.synolor.common.util.ext.visible
import com.synolor.framework.util.DisplayUtil
import com.synolor.framework.util.ViewUtil
import com.synolor.framework.widget.OnSingleClickListener
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.control.english.activity.learnMaterial.LmBookInfoActivity
import com.synolor.xinghuoxue.databinding.LmItemHomeListLayoutBinding
import com.synolor.xinghuoxue.databinding.LmItemSeriesHeaderLayoutBinding

class LmSeriesListAdapter(
    private val mContext: Context,
    private var mDataList: List<List<RelationList>> // 数据列表，每个子列表为一行
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read at click time, so cards bound before a listener is set still forward clicks once one is
     * set; while null, clicks are only tracked.
     */
    private var onItemClickListener: ((RelationList) -> Unit)? = null
    /**
     * Stays null until setHeaderData is called; the header then shows only its fixed fields.
     */
    private var headerData: SeriesDetailResp? = null

    companion object {
        const val ITEM_TYPE_HEADER = 1
        const val ITEM_TYPE_ITEM = 2
    }

    fun setHeaderData(headerData: SeriesDetailResp) {
        this.headerData = headerData
        // The header is always adapter position 0, so only that item needs rebinding.
        notifyItemChanged(0)
    }

    override fun getItemCount(): Int {
        // Even with no rows the count is 1, so the header still shows; three rows give a count of
        // 4.
        return mDataList.size + 1 // +1 for the header item
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) ITEM_TYPE_HEADER else ITEM_TYPE_ITEM
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The fixed cover background and series badge are set on every bind, not only when header
        // data exists.
        if (holder is TitleViewHolder) {
            holder.binding.book1.apply {
                ivBgSingle.setImageResource(R.drawable.lm_book_series_bg)
                tvTagNumSingle.text = ResultType.SERIES.typeName
                tvTagNumSingle.setSolid(Color.parseColor("#FF8600"))
            }
            headerData?.apply {
                holder.binding.book1.tvNameSingle.text = seriesName
                holder.binding.tvSeriesName.text = seriesName
                val sourceDesc = SourceTypeEnum.fromCode(sourceType).desc ?: "暂无"
                val authorStr = this.author ?: "暂无"
                listOf(sourceDesc, authorStr)
                    .filter { it.isNotEmpty() }
                    .joinToString("/")
                // Only the author is shown; a null author falls back to the same placeholder as
                // the source description.
                holder.binding.tvSourcetypeAndAuthor.text = "作者：$authorStr"
                holder.binding.tvIntroduction.text =
                    "简介：${if (introduction.isNullOrEmpty()) "暂无" else introduction}"
                if (!coverImageUrl.isNullOrEmpty()) {
                    loadCoverImage(coverImageUrl!!, holder.binding.book1.ivCoverImgSingle)
                }else {
                    holder.binding.book1.ivCoverImgSingle.setImageResource(
                        R.drawable.lm_series_default_coverimg
                    )
                }
                // addTagViews clears the container first, so rebinding the header does not stack
                // duplicate tags.
                addTagViews(tagList, holder.binding.mFlTypeList)
            }
            // The header cover never shows the audio or video type icon.
            holder.binding.book1.ivType.gone()
            holder.binding.tvBookInformation.setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(v: View) {
                    // The click is reported to FTAutoTrack before LmBookInfoActivity opens with
                    // the row count and the current headerData.
                    FTAutoTrack.trackViewOnClick(javaClass, v)
                    LmBookInfoActivity.start(mContext,mDataList.size,true,headerData)
                }
            })
            return
        }

        if (holder is ItemViewHolder) {
            // Each row shows up to 5 book views
            val rowData = mDataList[position -1]

            val bookViews = listOf(
                holder.binding.book1,
                holder.binding.book2,
                holder.binding.book3,
                holder.binding.book4,
                holder.binding.book5
            )

            // Only five card views exist, so a row list longer than five shows just its first five
            // entries.
            bookViews.forEachIndexed { index, marqueeTextView ->
                if (index < rowData.size) {
                    marqueeTextView.root.visible()

                    val itemData = rowData[index]
                    // The lambda captures this bind's itemData; the next bind of the recycled
                    // holder replaces the listener.
                    marqueeTextView.root.setOnClickListener {
                        FTAutoTrack.trackViewOnClick(it)
                        onItemClickListener?.invoke(itemData)
                    }
                    marqueeTextView.tvNameSingle.text = itemData.informationName

                    marqueeTextView.ivBgSingle.setImageResource(R.drawable.lm_book_materials_bg)
                    marqueeTextView.tvTagNumSingle.text = "${itemData.informationNumCount}集"
                    marqueeTextView.tvTagNumSingle.setSolid(Color.parseColor("#80000000"))

                    // A missing format counts as PDF, so a material with a null fileFormat still
                    // shows its episode-count badge.
                    if (getFileFormatCode(itemData) == FileFormatEnum.PDF.code) {
                        marqueeTextView.tvTagNumSingle.visible()
                    } else {
                        marqueeTextView.tvTagNumSingle.gone()
                    }

                    // 加载封面图
                    if (!itemData.coverImageUrl.isNullOrEmpty()) {
                        loadCoverImage(itemData.coverImageUrl!!,
                            marqueeTextView.ivCoverImgSingle)
                    } else {
                        // The placeholder cover depends on type: TEXT gets the book cover, AUDIO
                        // the audio cover, and every other type, VIDEO included, the video cover.
                        marqueeTextView.ivCoverImgSingle.setImageResource(
                            when (itemData.type) {
                                StudyMaterialEnum.TEXT.type -> R.drawable.lm_book_default_coverimg
                                StudyMaterialEnum.AUDIO.type -> R.drawable.lm_audio_default_coverimg
                                else -> R.drawable.lm_video_default_coverimg
                            })
                    }

                    // Each branch sets ivType explicitly, because a recycled card may still show
                    // the icon from an earlier item.
                    when (itemData.type) {
                        StudyMaterialEnum.VIDEO.type -> {
                            marqueeTextView.ivType.visible()
                            marqueeTextView.ivType.setImageResource(R.drawable.lm_video_tag)
                        }
                        StudyMaterialEnum.AUDIO.type ->{
                            marqueeTextView.ivType.visible()
                            marqueeTextView.ivType.setImageResource(R.drawable.lm_audio_tag)
                        }else -> marqueeTextView.ivType.gone()
                    }
                } else {
                    // Hide unused book views
                    marqueeTextView.root.invisible()
                }
            }
            // 最后一行底部留出更大的间距
            val isLastItem = position - 1== mDataList.size - 1
            // The margin is set on every bind because a recycled holder could keep the 120dp
            // margin of the last row; if the params are not MarginLayoutParams, the margin step is
            // skipped.
            val layoutParams = holder.binding.root.layoutParams as? ViewGroup.MarginLayoutParams
            layoutParams?.apply {
                bottomMargin = ViewUtil.dp2px(mContext, if (isLastItem) 120f else 20f)
                holder.binding.root.layoutParams = this
            }
        }
    }

    /**
     * Inflated with no parent, so Flexbox layout params are made here: wrap-content size with a
     * 5dp end and bottom gap between tags.
     */
    private fun createTagView(text: String?): TextView {
        val view =
            View.inflate(mContext, R.layout.lm_series_tag_layout, null) as TextView

        view.text = text
        val params = FlexboxLayout.LayoutParams(
            FlexboxLayout.LayoutParams.WRAP_CONTENT,
            FlexboxLayout.LayoutParams.WRAP_CONTENT
        )
        params.marginEnd = DisplayUtil.dp2px(mContext, 5f)
        params.bottomMargin = DisplayUtil.dp2px(mContext, 5f)
        view.layoutParams = params
        return view
    }


    /**
     * Bindings are inflated with attachToRoot false because RecyclerView attaches the item views
     * itself.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Any view type other than ITEM_TYPE_ITEM builds the header.
        if(viewType == ITEM_TYPE_ITEM){
            val binding = DataBindingUtil.inflate<LmItemHomeListLayoutBinding>(
                LayoutInflater.from(mContext), R.layout.lm_item_home_list_layout, parent, false
            )
            return ItemViewHolder(binding)
        }else {
            val binding = DataBindingUtil.inflate<LmItemSeriesHeaderLayoutBinding>(
                LayoutInflater.from(mContext), R.layout.lm_item_series_header_layout, parent, false
            )
            return TitleViewHolder(binding)
        }
    }

    /**
     * Returns the PDF code for a null or empty fileFormat; otherwise it returns the code of the
     * enum entry that FileFormatEnum.fromCode gives for the stored format.
     */
    private fun getFileFormatCode(itemDara: RelationList):String{
        return if (itemDara.fileFormat.isNullOrEmpty()) {
            FileFormatEnum.PDF.code
        } else {
            return FileFormatEnum.fromCode(itemDara.fileFormat!!).code
        }
    }

    /**
     * Turns the stored path into a full URL with getFileCompleteUrl, then loads it through
     * GlideLoader with its default options.
     */
    private fun loadCoverImage(url: String, imageView: ImageView) {
        GlideLoader.get(mContext).displayImage(
            url.getFileCompleteUrl(),
            imageView,
            GlideLoader.DEFAULT_OPTIONS_NORMAL
        )
    }

    /**
     * A null list leaves the container empty after the clear.
     */
    private fun addTagViews(categoryList: List<TagList>? , mFlexboxLayout: FlexboxLayout) {
        mFlexboxLayout.removeAllViews()
        categoryList?.forEach { category ->
            mFlexboxLayout.addView(createTagView(category.tagName))
        }
    }

    fun setOnItemClickListener(listener: (RelationList) -> Unit) {
        onItemClickListener = listener
    }

    /**
     * Holds the row binding with the five card views book1 to book5.
     */
    inner class ItemViewHolder(val binding : LmItemHomeListLayoutBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Holds the header binding, whose book1 card shows the series cover.
     */
    inner class TitleViewHolder(val binding : LmItemSeriesHeaderLayoutBinding) : RecyclerView.ViewHolder(binding.root)
}
