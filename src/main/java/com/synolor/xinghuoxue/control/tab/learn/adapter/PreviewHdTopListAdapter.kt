/*
 * Binds a horizontal strip of activity tabs. Each tab is styled as selected or not, labelled ended
 * or ongoing from its end time, and given a start margin only in first place. When the last
 * position is bound, a centering pass is posted to the attached RecyclerView, which pads both
 * sides so that a strip narrower than the view sits in the middle. The view reference is stored in
 * onAttachedToRecyclerView, so no centering runs before the adapter is attached.
 */
package com.synolor.xinghuoxue.control.tab.learn.adapter

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.synolor.common.basenew.adapter.CommomRvBindingAdapter
import com.synolor.common.network.bean.gf.PreviewActivityResp
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.databinding.PreviewHdItemTopListBinding
import java.text.SimpleDateFormat
import java.util.Locale

class PreviewHdTopListAdapter(context: Context, dataList: List<PreviewActivityResp>) :
    CommomRvBindingAdapter<PreviewActivityResp, PreviewHdItemTopListBinding>(context, dataList) {

    override fun fillData(binding: PreviewHdItemTopListBinding, position: Int, itemData: PreviewActivityResp) {
        binding.mTvName.text = itemData.previewActivityName ?: ""
        // Both branches set the text color and the background, so a recycled view never keeps the
        // other state's styling.
        if (itemData.selected) {
            binding.mTvName.setTextColor(Color.parseColor("#ffffff"))
            binding.mClTab.setBackgroundResource(R.drawable.shape_purple_btn_no_light_bg)
        } else {
            binding.mTvName.setTextColor(Color.parseColor("#715893"))
            binding.mClTab.setBackgroundResource(R.drawable.shape_spell_top_category_tab_bg)
        }

        // The status text and its background always change together. A missing or unparsable end
        // time shows as ongoing.
        if (isEnded(itemData)) {
            binding.mTvStatus.text = "已结束"
            binding.mTvStatus.setBackgroundResource(R.drawable.shape_preview_hd_completed_bg)
        } else {
            binding.mTvStatus.text = "进行中"
            binding.mTvStatus.setBackgroundResource(R.drawable.shape_preview_hd_ongoing_bg)
        }

        // The first tab gets a 12dp start margin converted to pixels, so a density of 3 gives
        // 36px. Every other tab is reset to 0 because its view may be a recycled first tab.
        val leftDp = if (position == 0) 12 else 0
        val params = binding.mClRoot.layoutParams as ViewGroup.MarginLayoutParams
        params.setMarginStart((leftDp * context.resources.displayMetrics.density).toInt())
        binding.mClRoot.layoutParams = params

        // Posting waits until the current layout pass is over, so the children have measured
        // widths when centerItems reads them.
        if (position == itemCount - 1) {
            recyclerView?.post {
                this.centerItems()
            }
        }
    }

    private fun centerItems() {
        val rv = recyclerView ?: return
        val lm = rv.layoutManager as? LinearLayoutManager ?: return
        val rvWidth = rv.width
        if (rvWidth <= 0) return
        var totalWidth = 0
        // Only positions that currently have a laid-out child are counted. Each one adds its width
        // plus its left and right margins.
        for (i in 0 until itemCount) {
            val child = lm.findViewByPosition(i)
            if (child != null) {
                val lp = child.layoutParams as ViewGroup.MarginLayoutParams
                totalWidth += child.width + (lp.leftMargin + lp.rightMargin)
            }
        }
        // For example, a 1000px view with 600px of tabs gets 200px on each side. A total of 0, or
        // one that fills or overflows the width, sets the padding back to 0.
        val padding = if (totalWidth in 1..<rvWidth) (rvWidth - totalWidth) / 2 else 0
        // setPadding is skipped when both sides already hold the computed value.
        if (rv.paddingStart != padding || rv.paddingEnd != padding) {
            rv.setPadding(padding, rv.paddingTop, padding, rv.paddingBottom)
        }
    }

    private fun isEnded(info: PreviewActivityResp): Boolean {
        // Parses endTime as "yyyy-MM-dd HH:mm:ss" with the default locale. A null parse result
        // compares against Long.MAX_VALUE, and any exception returns false, so both count as not
        // ended.
        val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        return try {
            val endDate = inputFormat.parse(info.endTime)
            System.currentTimeMillis() > (endDate?.time ?: Long.MAX_VALUE)
        } catch (e: Exception) {
            false
        }
    }

    override fun getItemLayoutId(): Int {
        return R.layout.preview_hd_item_top_list
    }

    /**
     * Set when the adapter is attached and read by fillData and centerItems. Until then it is
     * null, and both the posted centering and centerItems do nothing.
     */
    private var recyclerView: RecyclerView? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }
}
