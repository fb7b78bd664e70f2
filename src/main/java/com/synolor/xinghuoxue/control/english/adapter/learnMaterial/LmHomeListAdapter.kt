/*
 * Lays out a home-page grid in which each adapter row holds up to five InformationListResp items,
 * shown in the binding's five fixed book slots. fillData binds each slot from rowData by index and
 * hides slots that have no data. An item with the MATERIALS event type is drawn as a single
 * material with a count badge and a type icon. Every other event type is drawn as a series. Slot
 * taps go to the listener set through setOnItemClickListener.
 */
package com.synolor.xinghuoxue.control.english.adapter.learnMaterial

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import android.widget.ImageView

import com.synolor.common.basenew.adapter.CommomRvBindingAdapter
import com.synolor.common.glide.GlideLoader
import com.synolor.common.network.bean.gf.FileFormatEnum
import com.synolor.common.network.bean.gf.InformationListResp
import com.synolor.common.network.bean.gf.ResultType
import com.synolor.common.network.bean.gf.StudyMaterialEnum
import com.synolor.common.util.ext.getFileCompleteUrl
import com.synolor.common.util.ext.gone
import com.synolor.common.util.ext.invisible
import com.synolor.common.util.ext.visible
import com.synolor.framework.util.ViewUtil
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.databinding.LmItemHomeListLayoutBinding

class LmHomeListAdapter(
    context: Context,
    dataList: List<List<InformationListResp>>
) : CommomRvBindingAdapter<List<InformationListResp>, LmItemHomeListLayoutBinding>(context, dataList) {

    /**
     * Null until setOnItemClickListener is called. A tap before then does nothing.
     */
    private var itemClickListener: ((InformationListResp) -> Unit)? = null

    override fun getItemLayoutId(): Int = R.layout.lm_item_home_list_layout

    override fun fillData(
        binding: LmItemHomeListLayoutBinding,
        position: Int,
        rowData: List<InformationListResp>
    ) {
        val items = listOf(
            binding.book1,
            binding.book2,
            binding.book3,
            binding.book4,
            binding.book5
        )

        // Always walks all five slots, so any rowData entries beyond the fifth are never shown.
        for (index in 0 until 5) {
            val row = items[index]

            if (index < rowData.size) {
                val data = rowData[index]
                row.root.visible()
                // The listener is read when the tap happens, so a listener set after binding still
                // receives the tap.
                row.root.setOnClickListener {
                    itemClickListener?.invoke(data)
                }

                row.tvNameSingle.text = data.name

                when {
                    data.eventType == ResultType.MATERIALS.code -> {
                        row.ivBgSingle.setImageResource(
                            R.drawable.lm_book_materials_bg
                        )

                        row.tvTagNumSingle.text = "${data.count}集"
                        row.tvTagNumSingle.setSolid(
                            Color.parseColor("#80000000")
                        )
                        // The episode-count badge is shown only for PDF materials.
                        // resolveFileFormatCode treats a missing format as PDF.
                        if (resolveFileFormatCode(data) == FileFormatEnum.PDF.code) {
                            row.tvTagNumSingle.visible()
                        } else {
                            row.tvTagNumSingle.gone()
                        }

                        // A null or empty URL skips the let block, and the elvis branch then sets
                        // a placeholder chosen by type: TEXT, AUDIO, or anything else as video.
                        data.coverImageUrl?.takeIf { it.isNotEmpty() }?.let {
                            loadCoverImage(it, row.ivCoverImgSingle)
                        } ?: row.ivCoverImgSingle.setImageResource(
                            when (data.type) {
                                StudyMaterialEnum.TEXT.type ->
                                    R.drawable.lm_book_default_coverimg

                                StudyMaterialEnum.AUDIO.type ->
                                    R.drawable.lm_audio_default_coverimg

                                else ->
                                    R.drawable.lm_video_default_coverimg
                            }
                        )

                        // Only VIDEO and AUDIO get a corner icon. The icon is hidden otherwise, so
                        // a recycled slot never keeps a stale icon.
                        when (data.type) {
                            StudyMaterialEnum.VIDEO.type -> {
                                row.ivType.visible()
                                row.ivType.setImageResource(
                                    R.drawable.lm_video_tag
                                )
                            }

                            StudyMaterialEnum.AUDIO.type -> {
                                row.ivType.visible()
                                row.ivType.setImageResource(
                                    R.drawable.lm_audio_tag
                                )
                            }

                            else -> {
                                row.ivType.gone()
                            }
                        }

                    }

                    else -> {
                        // Any event type other than MATERIALS, including null, takes this series
                        // style.
                        row.ivBgSingle.setImageResource(
                            R.drawable.lm_book_series_bg
                        )

                        row.tvTagNumSingle.text =
                            ResultType.SERIES.typeName
                        row.tvTagNumSingle.setSolid(
                            Color.parseColor("#FF8600")
                        )
                        row.tvTagNumSingle.visible()

                        // 系列
                        data.coverImageUrl?.takeIf { it.isNotEmpty() }?.let {
                            loadCoverImage(it, row.ivCoverImgSingle)
                        } ?: row.ivCoverImgSingle.setImageResource(
                            R.drawable.lm_series_default_coverimg
                        )
                        row.ivType.gone()
                    }
                }

            } else {
                // Hides unused slots in a short row. Example: rowData of size 3 hides book4 and
                // book5.
                row.root.invisible()
            }
        }

        // 处理 bottomMargin
        val isLastItem = position == dataList.size - 1
        val layoutParams = binding.root.layoutParams

        // The margin is applied only when the parent gave the row margin-capable layout params.
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            layoutParams.bottomMargin = ViewUtil.dp2px(
                context,
                if (isLastItem) 120f else 20f
            )
            binding.root.layoutParams = layoutParams
        }
    }

    fun setOnItemClickListener(listener: (InformationListResp) -> Unit) {
        this.itemClickListener = listener
    }

    private fun loadCoverImage(url: String, imageView: ImageView) {
        GlideLoader.get(context).displayImage(
            url.getFileCompleteUrl(),
            imageView,
            GlideLoader.DEFAULT_OPTIONS_NORMAL
        )
    }

    /**
     * Normalizes the item's format code. A null or empty format counts as PDF, and any other value
     * is passed through FileFormatEnum.fromCode and its code is returned.
     */
    private fun resolveFileFormatCode(itemDara: InformationListResp): String {
        val fileFormat = itemDara.fileFormat
        return if (fileFormat.isNullOrEmpty()) {
            FileFormatEnum.PDF.code
        } else {
            FileFormatEnum.fromCode(fileFormat).code
        }
    }
}
