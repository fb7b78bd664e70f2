/*
 * Shows a ranking as one podium row for the first three entries, followed by one plain row for
 * each entry from fourth place on. getItemCount and getItemViewType make row 0 the podium, and
 * onCreateViewHolder inflates the layout that matches each row type. onBindViewHolder hands the
 * podium the whole list and maps each later row back to its list index. The list is only read, and
 * its order alone decides the podium: indices 0, 1 and 2 show as first, second and third.
 */
package com.synolor.xinghuoxue.control.tab.learn.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.synolor.common.network.bean.gf.PreviewActivityRankListInfo
import com.synolor.common.util.CommonUtils
import com.synolor.common.util.ext.gone
import com.synolor.common.util.ext.visible
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.databinding.PreviewHdItemRankNormalBinding
import com.synolor.xinghuoxue.databinding.PreviewHdItemRankPodiumBinding

class PreviewHdRankAdapter(
    private val context: Context,
    private val dataList: List<PreviewActivityRankListInfo>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val TYPE_PODIUM = 0
        private const val TYPE_NORMAL = 1
    }

    override fun getItemCount(): Int {
        // An empty list yields no rows at all, not an empty podium. Otherwise the podium counts
        // once, so 2 entries give 1 row and 5 entries give 3 rows (the podium plus fourth and
        // fifth place).
        if (dataList.isEmpty()) return 0
        // 1个领奖台条目 + 第4名及以后每人1条
        return 1 + maxOf(0, dataList.size - 3)
    }

    override fun getItemViewType(position: Int): Int {
        // Only position 0 is the podium, and every other position uses the normal layout.
        return if (position == 0) TYPE_PODIUM else TYPE_NORMAL
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_PODIUM) {
            val binding = DataBindingUtil.inflate<PreviewHdItemRankPodiumBinding>(
                LayoutInflater.from(context), R.layout.preview_hd_item_rank_podium, parent, false
            )
            PodiumViewHolder(binding)
        } else {
            val binding = DataBindingUtil.inflate<PreviewHdItemRankNormalBinding>(
                LayoutInflater.from(context), R.layout.preview_hd_item_rank_normal, parent, false
            )
            NormalViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PodiumViewHolder) {
            holder.bind(dataList)
        } else if (holder is NormalViewHolder) {
            // Row 0 stands for indices 0 to 2, so row 1 holds index 3. For example, with 5
            // entries, rows 1 and 2 show indices 3 and 4.
            val dataIndex = position + 2
            // This bound check keeps the lookup inside the list. If it fails, the holder keeps
            // whatever it showed before.
            if (dataIndex < dataList.size) {
                holder.bind(dataList[dataIndex], dataIndex, dataList)
            }
        }
    }

    /**
     * Fills all three podium places from the head of the list. A place with no entry gets empty
     * name and time text instead of being hidden.
     */
    class PodiumViewHolder(private val binding: PreviewHdItemRankPodiumBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(list: List<PreviewActivityRankListInfo>) {
            val first = list.getOrNull(0)
            val second = list.getOrNull(1)
            val third = list.getOrNull(2)

            binding.mTvFirstName.text = first?.studentName ?: ""
            binding.mTvFirstTime.text = first?.completeTime ?: ""

            binding.mTvSecondName.text = second?.studentName ?: ""
            binding.mTvSecondTime.text = second?.completeTime ?: ""

            binding.mTvThirdName.text = third?.studentName ?: ""
            binding.mTvThirdTime.text = third?.completeTime ?: ""

            // For an absent place, an empty id is passed to CommonUtils.getAvatar, so all three
            // avatar views are still set on every bind.
            binding.mIvFirstAvatar.setImageResource(CommonUtils.getAvatar(first?.bossStudentId ?: ""))
            binding.mIvSecondAvatar.setImageResource(CommonUtils.getAvatar(second?.bossStudentId ?: ""))
            binding.mIvThirdAvatar.setImageResource(CommonUtils.getAvatar(third?.bossStudentId ?: ""))
        }
    }

    class NormalViewHolder(private val binding: PreviewHdItemRankNormalBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(info: PreviewActivityRankListInfo, index: Int, dataList: List<PreviewActivityRankListInfo>) {
            // The rank text comes from the entry's own rank field, not from its position in the
            // list.
            binding.mTvRank.text = info.rank.toString()
            binding.mTvName.text = info.studentName
            binding.mTvTime.text = info.completeTime
            binding.mIvAvatar.setImageResource(CommonUtils.getAvatar(info.bossStudentId ?: ""))

            // With 100 or more entries, only the final index shows the tip; with exactly 100, that
            // is index 99. Both hide branches are needed because a recycled holder may still show
            // the tip from an earlier bind.
            if (dataList.size >= 100) {
                // 列表满 100 条时，只在最后一条显示提示
                val isLastItem = index == dataList.size - 1
                if (isLastItem) {
                    binding.tip.visible()
                } else {
                    binding.tip.gone()
                }
            } else {
                binding.tip.gone()
            }
        }
    }
}
