/*
 * Lists audio segments as a title plus a "start-end" time range. The row marked isCurrent gets the
 * highlight colour, and it also shows an animated indicator while the adapter-wide isPlaying flag
 * is true. Every other row uses the muted colour and has its indicator hidden.
 */
package com.synolor.xinghuoxue.control.tab.learn.adapter

import android.content.Context
import android.graphics.Color
import android.view.View

import com.synolor.common.basenew.adapter.CommomRvBindingAdapter
import com.synolor.common.glide.DisplayImageOptions
import com.synolor.common.glide.GlideLoader
import com.synolor.common.network.bean.gf.AudioSegmentResp
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.databinding.ItemAudioSegmentBinding

class AudioSegmentAdapter(context: Context, dataList: List<AudioSegmentResp>) :
    CommomRvBindingAdapter<AudioSegmentResp, ItemAudioSegmentBinding>(context, dataList) {
    var isPlaying = false
    override fun getItemLayoutId(): Int {
        return R.layout.item_audio_segment
    }

    override fun fillData(
        binding: ItemAudioSegmentBinding,
        position: Int,
        itemData: AudioSegmentResp
    ) {
        binding.tvTitle.text = (itemData.title)
        binding.tvDurationRange.text =
            formatDuration(itemData.startTime) + "-" + formatDuration(itemData.endTime)
        if (itemData.isCurrent) {
            // INVISIBLE rather than GONE keeps the indicator's space, so titles stay aligned
            // whether or not anything is playing.
            binding.ivPlaying.visibility = if (isPlaying) View.VISIBLE else View.INVISIBLE
            binding.tvDurationRange.setTextColor(Color.parseColor("#A35EFF"))
            binding.tvTitle.setTextColor(Color.parseColor("#A35EFF"))
            if (isPlaying) {
                GlideLoader.get(context).displayImage(
                    context,
                    R.mipmap.gif_liveing,
                    binding.ivPlaying,
                    DisplayImageOptions().setIsGif(true)
                )
            }
        } else {
            binding.ivPlaying.visibility = View.INVISIBLE
            binding.tvDurationRange.setTextColor(Color.parseColor("#5C5F6B"))
            binding.tvTitle.setTextColor(Color.parseColor("#5C5F6B"))
        }
    }

    /**
     * Splits seconds with integer division and remainder. For example, 125 becomes 2 and 5, giving
     * "02:05". Minutes are not capped at 59, so 3725 gives "62:05".
     */
    private fun formatDuration(second: Int): String {
        val minute = second / 60
        val second1 = second % 60
        return String.format("%02d:%02d", minute, second1)
    }
}
