/*
 * Fills each row of the word list from a WordReviewListResp through the binding-based base
 * adapter, showing the word name, its collect icon and a playing animation. Taps on the collect
 * and audio icons go to the hosting WrWordListActivity, which must be the context passed in
 * because fillData casts it.
 */
package com.synolor.xinghuoxue.control.english.adapter

import android.content.Context
import android.view.View
import com.ft.sdk.FTAutoTrack
import com.synolor.common.basenew.adapter.CommomRvBindingAdapter
import com.synolor.common.network.bean.response.gf.WordReviewListResp
import com.synolor.common.util.ext.gone
import com.synolor.common.util.ext.visible
import com.synolor.framework.util.AnimationUtil
import com.synolor.framework.widget.OnSingleClickListener
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.control.english.activity.WrWordListActivity
import com.synolor.xinghuoxue.databinding.WrItemWordListBinding

/**
 * 描述：单词列表适配器
 */
class WrWordListAdapter(context: Context, dataList: List<WordReviewListResp>)

    : CommomRvBindingAdapter<WordReviewListResp, WrItemWordListBinding>(context, dataList) {
    override fun getItemLayoutId(): Int {
        return R.layout.wr_item_word_list
    }

    override fun fillData(binding: WrItemWordListBinding, position: Int, itemData: WordReviewListResp) {
        // The cast throws ClassCastException on bind if the adapter was built with any other
        // context.
        val activity = context as WrWordListActivity
        binding.tvWord.text = itemData.name
        binding.tvWordSmall.text = itemData.name

        // Names longer than 11 characters switch to the smaller text view: a 12-letter word uses
        // tvWordSmall and an 11-letter one uses tvWord; a null name counts as length 0.
        if ((itemData.name?.length ?: 0) > 11) {
            binding.tvWord.gone()
            binding.tvWordSmall.visible()
        } else {
            binding.tvWord.visible()
            binding.tvWordSmall.gone()
        }

        if (itemData.favoriteId.isNullOrEmpty()) {
            binding.ivCollectStatus?.setImageResource(R.drawable.wr_no_collect_icon)
        } else {
            binding.ivCollectStatus?.setImageResource(R.drawable.wr_collect_icon)
        }

        // Clearing stops an animation left on a recycled row by an earlier playing word.
        if (itemData.isPlaying) {
            AnimationUtil.scalePlayMyRecord(context, binding.ivPlayAudio)
        } else binding.ivPlayAudio?.clearAnimation()

        // The tap reads dataList when it happens, using the position captured at bind time.
        binding.ivCollectStatus?.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                FTAutoTrack.trackViewOnClick(javaClass, view)
                activity.handleCollectWord(dataList[position], position)
            }
        })

        binding.ivPlayAudio?.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                FTAutoTrack.trackViewOnClick(javaClass, view)
                activity.handlePlayAudio(dataList[position], position)
            }
        })
    }
}
