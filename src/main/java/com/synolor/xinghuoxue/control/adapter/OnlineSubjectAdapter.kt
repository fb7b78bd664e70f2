/*
 * Shows subject names as tabs in a RecyclerView with one highlighted tab. It reuses the
 * lecture-number item layout and its tv_num view. A tap updates the selection through
 * selectPosition, which redraws only the previous and new rows, then hands the subject string and
 * position to the listener. updateList replaces the contents of the backing list and puts the
 * selection back on the first tab.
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
import com.synolor.xinghuoxue.R

/**
 * 直播课 科目列表适配器
 */
class OnlineSubjectAdapter(private val context: Context?, private val subjects: MutableList<String>) :
    RecyclerView.Adapter<OnlineSubjectAdapter.MyViewHolder>() {
    /**
     * Starts at 0, so the first subject is highlighted until another is chosen. It may exceed the
     * list's bounds while the list is empty.
     */
    private var selectedPosition = 0

    private var onItemClickListener: OnItemClickListener? = null
    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.onItemClickListener = listener
    }

    interface OnItemClickListener {
        fun onItemClick(subject: String, position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.layout_online_course_num_item, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // Captured here so the click handler reports the subject text that was shown at bind time.
        val subject = subjects.get(position)
        holder.tv_num.setText(subject)



        if (position == selectedPosition) {
            // 选中状态
            holder.tv_num.setBackgroundResource(R.mipmap.icon_online_subject_select)
            holder.tv_num.setTextColor(Color.parseColor("#914C00"))  // 黄色

        } else{
            // 默认状态
            holder.tv_num.setBackgroundResource(R.mipmap.icon_online_subject_unselect)
            holder.tv_num.setTextColor(Color.parseColor("#FFFFFF"))  // 白色

        }

        holder.itemView.setOnClickListener { v: View?  ->

            FTAutoTrack.trackViewOnClick(v)
            // The highlight moves before the listener is told, so a listener reading state sees
            // the new selection.
            selectPosition(position)
            if (onItemClickListener != null) {
                onItemClickListener!!.onItemClick(subject, position)
            }
        }
    }

    override fun getItemCount(): Int {
        return subjects.size
    }

    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tv_num: TextView
        init {
            FTAutoTrack.trackViewOnClick(MyViewHolder::class.java, itemView)
            tv_num = itemView.findViewById(R.id.tv_num)
        }
    }

    /**
     * Out-of-range positions are ignored. Choosing the already-selected tab triggers no redraw.
     * The old row is notified only if it still lies inside the list.
     */
    fun selectPosition(position: Int) {
        if (position < 0 || position >= subjects.size) return
        val oldPos = selectedPosition
        if (oldPos != position) {
            selectedPosition = position
            if (oldPos in 0 until subjects.size) notifyItemChanged(oldPos)
            notifyItemChanged(position)
        }
    }


    fun updateList(newList: List<String>) {
        // The reset happens before the list changes, so the following notifyDataSetChanged rebinds
        // with tab 0 highlighted. newList must not be the backing list itself, because that list
        // is cleared before the copy.
        selectedPosition = 0
        subjects.clear()
        subjects.addAll(newList)
        notifyDataSetChanged()
    }



}
