/*
 * Shows one lecture tile per item in a RecyclerView and keeps exactly one of them highlighted.
 * Each tile's label comes from the row's index, not from the item's data. A tap moves the
 * highlight, redraws only the old and new rows, then passes the tapped position to the listener.
 * updateList swaps the backing list's contents in place and puts the highlight back on the first
 * row.
 */
package com.synolor.xinghuoxue.control.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ft.sdk.FTAutoTrack
import com.synolor.common.network.bean.response.gf.NewOnlineCourseInfoItemItem
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.util.ConvertToUtils

/**
 * 直播课 讲次列表适配器
 */
class OnlineCourseNumAdapter(
    private val context: Context?,
    private val courseItems: MutableList<NewOnlineCourseInfoItemItem>
) : RecyclerView.Adapter<OnlineCourseNumAdapter.MyViewHolder>() {


    /**
     * Starts at 0, so the first row is highlighted by default. It can point past the end while the
     * list is empty, which is why setSelectedPosition range-checks the old value before notifying.
     */
    private var selectedPosition = 0
    private var onItemClickListener: OnItemClickListener? = null

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        this.onItemClickListener = onItemClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView =
            LayoutInflater.from(context).inflate(R.layout.layout_online_course_num_item, parent, false)
        return MyViewHolder(itemView)
    }

    override fun getItemCount(): Int = courseItems.size

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = courseItems[position]
        // The label is built from the adapter position only, so reordering items changes which
        // item gets which lecture number.
        holder.tv_num.text = "第" + ConvertToUtils.convertToChineseLecture(position) + "讲"

        if (position == selectedPosition) {
            // 选中状态
            holder.tv_num.setBackgroundResource(R.mipmap.icon_online_num_select_bg)
            holder.tv_num.setTextColor(Color.parseColor("#BD6200"))  // 黄色
        } else {
            // 默认状态
            holder.tv_num.setBackgroundResource(R.mipmap.icon_online_num_nor_bg)
            holder.tv_num.setTextColor(Color.parseColor("#3C7FF8"))  // 蓝色
        }

        // The lambda captures the position from bind time. The selection is updated before the
        // listener runs, so the listener already sees the new highlight.
        holder.itemView.setOnClickListener { v: View ->

            FTAutoTrack.trackViewOnClick(v)
            setSelectedPosition(position)
            onItemClickListener?.onItemClick(v, position)
        }
    }

    /**
     * 设置选中项
     */
    fun setSelectedPosition(position: Int) {
        // Positions outside the list are ignored. Re-selecting the current row causes no redraw,
        // but a tap still reaches the listener.
        if (position < 0 || position >= courseItems.size) return
        val oldPos = selectedPosition
        if (oldPos != position) {
            selectedPosition = position
            if (oldPos in 0 until courseItems.size) notifyItemChanged(oldPos)
            notifyItemChanged(position)
        }
    }
    fun updateList(newList: List<NewOnlineCourseInfoItemItem>) {
        // The backing list is cleared before copying, so newList must be a different object from
        // it, or the result is empty.
        courseItems.clear()

        courseItems.addAll(newList)
        // The selection is reset before notifyDataSetChanged so that the full rebind paints row 0
        // as selected.
        selectedPosition = 0

        notifyDataSetChanged()
    }

    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tv_num: TextView
        init {
            // This runs once per holder when it is created, not on every bind.
            FTAutoTrack.trackViewOnClick(MyViewHolder::class.java, itemView)
            tv_num = itemView.findViewById(R.id.tv_num)
        }
    }

    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int)
    }
}
