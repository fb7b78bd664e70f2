/*
 * Builds one numbered row for each listening resource. It sets the index, an open-status badge,
 * and a completed or not-completed colour scheme, then the playback indicator, lock and
 * before-index label. The public flags showBeforePlay and isPlaying apply to the whole adapter,
 * but only the row whose isCurrent is true reads them. Changing either flag shows on screen only
 * once that row is bound again.
 */
package com.synolor.xinghuoxue.control.tab.learn.adapter

import android.content.Context
import android.graphics.Color
import android.view.View

import com.synolor.common.basenew.adapter.CommomRvBindingAdapter
import com.synolor.common.glide.DisplayImageOptions
import com.synolor.common.glide.GlideLoader
import com.synolor.common.network.bean.response.gf.ListeningResourceResp
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.databinding.ItemAudioNewUiBinding

class AudioNewUIAdapter(context: Context, dataList: List<ListeningResourceResp>) :
    CommomRvBindingAdapter<ListeningResourceResp, ItemAudioNewUiBinding>(context, dataList) {
    /**
     * Only the current row reads this; when true, it makes that row's textBeforeIndex visible.
     */
    var showBeforePlay = false
    /**
     * A single playback flag for the whole list, read only for the row with isCurrent set.
     */
    var isPlaying = false //正在播放
    override fun getItemLayoutId(): Int {
        return R.layout.item_audio_new_ui
    }

    override fun fillData(
        binding: ItemAudioNewUiBinding,
        position: Int,
        itemData: ListeningResourceResp
    ) {
        // Position is zero-based and the label is one-based, so position 0 shows "1".
        binding.textNum.text = (position + 1).toString()
        // openStatus "1" selects the preview mark and "2" the review mark; any other value,
        // including null, hides the badge.
        if (itemData.openStatus == "1") {
            binding.icClassOpenStatus.setBackgroundResource(R.mipmap.icon_mark_class_preview)
            binding.icClassOpenStatus.visibility = View.VISIBLE
        } else if (itemData.openStatus == "2") {
            binding.icClassOpenStatus.setBackgroundResource(R.mipmap.icon_mark_class_review)
            binding.icClassOpenStatus.visibility = View.VISIBLE
        } else {
            binding.icClassOpenStatus.visibility = View.GONE
        }
        binding.textTitle.text = itemData.name
        // Completed rows get the selected background and a white number on a filled shape; other
        // rows get the normal background, with the number in the same colour as the title.
        if (itemData.isTaskComplete) {
            binding.llRoot.setBackgroundResource(R.mipmap.icon_audio_recycle_item_select)
            binding.textTitle.setTextColor(Color.parseColor("#B13B00"))
            binding.textTime.setTextColor(Color.parseColor("#B13B00"))
            binding.textNum.setTextColor(Color.parseColor("#FFFFFF"))
            binding.textNum.setBackgroundResource(R.drawable.shape_ffb21d_radius_16)
        } else {
            binding.llRoot.setBackgroundResource(R.mipmap.icon_audio_recycle_item_nor)
            binding.textTitle.setTextColor(Color.parseColor("#204C8C"))
            binding.textTime.setTextColor(Color.parseColor("#204C8C"))
            binding.textNum.setTextColor(Color.parseColor("#204C8C"))
            binding.textNum.setBackgroundResource(R.drawable.shape_cadfff_radius_16)
        }
        // Hidden first so that a recycled view from a former current row does not keep the label
        // on other rows; the current-row branch may show it again.
        binding.textBeforeIndex.visibility = View.GONE
        // The current row never shows the lock, whatever its openFlag. Other rows never show the
        // playing indicator and show the lock only when openFlag is false.
        if (itemData.isCurrent) {
            binding.ivLock.visibility = View.GONE
            if (isPlaying) {
                binding.ivPlaying.visibility = View.VISIBLE
                // The animated image is loaded again on every bind of the current row while
                // isPlaying is true.
                GlideLoader.get(context).displayImage(
                    context,
                    R.mipmap.gif_liveing,
                    binding.ivPlaying,
                    DisplayImageOptions().setIsGif(true)
                )
            } else {
                binding.ivPlaying.visibility = View.GONE
            }
            if (showBeforePlay) {
                binding.textBeforeIndex.visibility = View.VISIBLE
            } else {
                binding.textBeforeIndex.visibility = View.GONE
            }
        } else {
            binding.ivPlaying.visibility = View.GONE
            if (itemData.openFlag) {
                binding.ivLock.visibility = View.GONE
            } else {
                binding.ivLock.visibility = View.VISIBLE
            }
        }
    }


}
