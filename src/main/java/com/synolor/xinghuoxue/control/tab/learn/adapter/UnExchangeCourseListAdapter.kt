/*
 * Shows course entries in a RecyclerView as a single-choice list, with each row showing the
 * entry's spuName and a check icon. The selection is stored in each entry's isCheck flag, so a
 * caller holding the same list sees the change. Tapping a row checks only that entry, redraws
 * every row, and then passes the entry to the listener set through setOnItemClickListener.
 */
package com.synolor.xinghuoxue.control.tab.learn.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ft.sdk.FTAutoTrack
import com.synolor.common.network.bean.response.gf.CourseExchangeCodeInfoVoResp
import com.synolor.xinghuoxue.R

class UnExchangeCourseListAdapter(private val courseList: List<CourseExchangeCodeInfoVoResp>) :
    RecyclerView.Adapter<UnExchangeCourseListAdapter.MyViewHolder>() {
    /**
     * Stays null until a listener is set; taps before then still change the selection but report
     * it to nobody.
     */
    private var onItemClickListener: OnItemClickListener?= null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        onItemClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_unexchange_course_list_item, parent, false)
        return MyViewHolder(view)
    }

    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val text_name :TextView
        val iv_check :ImageView
        init {
            FTAutoTrack.trackViewOnClick(MyViewHolder::class.java,itemView)
            text_name = itemView.findViewById(R.id.text_name)
            iv_check = itemView.findViewById(R.id.iv_check)
        }
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val bean = courseList[position]
        holder.text_name.text = bean.spuName
       // The icon comes only from isCheck, so the redraw after a tap switches the old row to
       // unchecked and the new row to checked.
       if(bean.isCheck){
           holder.iv_check.setImageResource(R.mipmap.icon_purple_check)
       }else{
           holder.iv_check.setImageResource(R.mipmap.icon_white_un_check)
       }

        holder.itemView.setOnClickListener {
            FTAutoTrack.trackViewOnClick(it)
            for (item in courseList) {
                // Uses equals: if another entry compares equal to the tapped one, both end up
                // checked.
                item.isCheck = item == bean
            }
            // A full refresh is needed because the previously checked row could be anywhere in the
            // list.
            notifyDataSetChanged()
            // Runs after the flags are updated, so the listener receives an entry whose isCheck is
            // already true.
            onItemClickListener?.onItemClick(bean)
        }
    }

    override fun getItemCount(): Int {
        return courseList.size
    }

    interface OnItemClickListener {
        fun onItemClick(courseExchangeCodeInfoVoResp: CourseExchangeCodeInfoVoResp)
    }

}
