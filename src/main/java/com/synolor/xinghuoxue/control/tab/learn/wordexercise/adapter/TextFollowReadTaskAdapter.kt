/*
 * Backs a RecyclerView of follow-read tasks in which adapter position 0 is a summary header and
 * each later position p shows mDataList[p - 1]. getItemCount adds one for the header,
 * getItemViewType returns the header type only at position 0, and onCreateViewHolder and
 * onBindViewHolder branch on that type. The header counts the items whose completionStatus is "1".
 * A row click is handed back to the hosting TextFollowReadTaskActivity with the data index, so
 * mContext must be that activity.
 */
package com.synolor.xinghuoxue.control.tab.learn.wordexercise.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.ft.sdk.FTAutoTrack
import com.synolor.common.network.bean.gf.TextFollowReadTaskListResp
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.control.tab.learn.wordexercise.activity.TextFollowReadTaskActivity
import com.synolor.xinghuoxue.databinding.ItemTextFollowTaskHeadBinding
import com.synolor.xinghuoxue.databinding.ItemTextFollowTaskListBinding

class TextFollowReadTaskAdapter(
    private val mContext: Context,
    private val mDataList: List<TextFollowReadTaskListResp>,
    private val mClassName: String
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var headerViewType = 0
    private val normalViewType = 1

    inner class HeaderViewHolder(val binding: ItemTextFollowTaskHeadBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class NormalViewHolder(val binding: ItemTextFollowTaskListBinding) :
        RecyclerView.ViewHolder(binding.root)


    /**
     * Position 0 is always the header, even for an empty list, because getItemCount never drops
     * below one.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) headerViewType else normalViewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == headerViewType) {
            val binding: ItemTextFollowTaskHeadBinding = DataBindingUtil.inflate(
                LayoutInflater.from(mContext),
                R.layout.item_text_follow_task_head, parent, false
            )
            HeaderViewHolder(binding)
        } else {
            val binding: ItemTextFollowTaskListBinding = DataBindingUtil.inflate(
                LayoutInflater.from(mContext),
                R.layout.item_text_follow_task_list, parent, false
            )
            NormalViewHolder(binding)
        }
    }

    override fun getItemCount(): Int {
        return mDataList.size + 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderViewHolder -> {
                holder.binding.apply {
                    mtvClassName.text = mClassName
                    // Completion is an exact string match on "1"; any other value counts as not
                    // done.
                    val completeList = mDataList.filter { it.completionStatus == "1" }
                    tvCompleteProgress.text = "${completeList.size}/${mDataList.size}"
                    // The percentage is an integer and truncates: 3 of 7 done gives 300 / 7 = 42.
                    // An empty list shows 0/0 and skips the division by zero.
                    progressBar.progress = if (mDataList.isNotEmpty()) {
                        completeList.size * 100 / mDataList.size
                    } else {
                        0
                    }
                }
            }
            is NormalViewHolder -> {
                holder.binding.apply {
                    // The header shifts every row down by one, so the adapter position doubles as
                    // a 1-based row number.
                    tvNum.text = "$position"
                    mDataList[position - 1].apply {
                        tvTitle.text = this.title

                        val subtitle = this.subtitle
                        if (subtitle.isNullOrEmpty()) {
                            tvSubTitle.visibility = View.GONE
                        } else {
                            tvSubTitle.text = this.subtitle
                            tvSubTitle.visibility = View.VISIBLE
                        }

                        // Both branches set the tag, the go-study label and the background, so a
                        // recycled holder never keeps the previous row's state.
                        if (completionStatus == "1") {// 完成
                            ivCompleteTag.visibility = View.VISIBLE
                            tvGoStudy.visibility = View.GONE
                            rlRoot.setBackgroundResource(R.drawable.bg_shape_item_open_course_normal)
                        } else {
                            ivCompleteTag.visibility = View.GONE
                            tvGoStudy.visibility = View.VISIBLE
                            rlRoot.setBackgroundResource(R.drawable.bg_shape_item_open_course)
                        }

                    }

                    // The cast throws if the adapter was built with any other Context. The click
                    // reports the data index, which is the position minus one.
                    val activity = mContext as TextFollowReadTaskActivity
                    root.setOnClickListener { view: View ->
                        FTAutoTrack.trackViewOnClick(view)
                        activity.handleItemClick(position - 1)
                    }
                }
            }
        }
    }


}
