/*
 * Binds each InformationRecordListResp into a recent-record row showing the name in two text
 * views, the episode count, the last update time, a cover and a type badge. The cover is loaded
 * through Glide when a URL is present; otherwise a default is chosen by material type.
 */
package com.synolor.xinghuoxue.control.english.adapter.learnMaterial

import android.content.Context
import android.widget.ImageView
import com.synolor.common.basenew.adapter.CommomRvBindingAdapter
import com.synolor.common.glide.GlideLoader
import com.synolor.common.network.bean.gf.InformationRecordListResp
import com.synolor.common.network.bean.gf.StudyMaterialEnum
import com.synolor.common.util.ext.gone
import com.synolor.common.util.ext.getFileCompleteUrl
import com.synolor.common.util.ext.visible
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.databinding.LmItemRecentRecordLayoutBinding

class LmRecentRecordListAdapter(context: Context, dataList: MutableList<InformationRecordListResp>) :
    CommomRvBindingAdapter<InformationRecordListResp, LmItemRecentRecordLayoutBinding>(context, dataList) {

    override fun getItemLayoutId(): Int = R.layout.lm_item_recent_record_layout

    override fun fillData(
        binding: LmItemRecentRecordLayoutBinding,
        position: Int,
        data: InformationRecordListResp
    ) {
        binding.tvNameSingle.text = data.informationName ?: ""
        binding.tvName.text = data.informationName ?: ""
        // The count goes through a string template, so an informationNumCount of 6 shows "6集".
        // Likewise, a null updateTime on the next line shows as "null".
        binding.tvNum.text = "${data.informationNumCount}集"
        binding.tvLastTime.text = "${data.updateTime}"

        // A null or empty URL picks a default cover: TEXT gets the book cover, AUDIO gets the
        // audio cover, and any other type gets the video cover.
        if (data.coverImageUrl.isNullOrEmpty()) {
            binding.ivCoverImgSingle.setImageResource(
                when (data.type) {
                    StudyMaterialEnum.TEXT.type -> R.drawable.lm_book_default_coverimg
                    StudyMaterialEnum.AUDIO.type -> R.drawable.lm_audio_default_coverimg
                    else -> R.drawable.lm_video_default_coverimg
                }
            )
        } else {
            loadCoverImage(data.coverImageUrl, binding.ivCoverImgSingle)
        }
        when {
            // The badge shows only for VIDEO and AUDIO, while TEXT and unknown types hide it.
            // Every branch sets visibility, so recycled rows never keep a stale badge.
            data.type == StudyMaterialEnum.VIDEO.type -> {
                binding.ivType.visible()
                binding.ivType.setImageResource(R.drawable.lm_video_tag)
            }

            data.type == StudyMaterialEnum.AUDIO.type -> {
                binding.ivType.visible()
                binding.ivType.setImageResource(R.drawable.lm_audio_tag)
            }

            else -> binding.ivType.gone()
        }
    }

    /**
     * The context used here comes from the base adapter, because the constructor parameter is not
     * a property. The URL passes through getFileCompleteUrl before Glide loads it.
     */
    private fun loadCoverImage(url: String?, imageView: ImageView) {
        GlideLoader.get(context).displayImage(
            url.getFileCompleteUrl(),
            imageView,
            GlideLoader.DEFAULT_OPTIONS_NORMAL
        )
    }
}
