/*
 * Shows offline course materials as a row of numbered circles. Selection is not kept in the
 * adapter; it is the isSelected flag on each list element, which this class changes in place. A
 * tap first marks that item as the only selected one, then rebinds every row, then tells the
 * optional listener. selectedBean and selectedPosition both scan the list and report the first
 * selected element.
 */
package com.synolor.xinghuoxue.control.tab.learn.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ft.sdk.FTAutoTrack
import com.synolor.common.network.bean.response.gf.OfflineCourseMaterialsResp
import com.synolor.xinghuoxue.R

import java.util.NoSuchElementException

class BottomCourseMaterialAdapter(
    private val context: Context,
    private val dataList: List<OfflineCourseMaterialsResp>
) : RecyclerView.Adapter<BottomCourseMaterialAdapter.MyViewHolder>() {
    /**
     * May stay null; taps then only change the selection and redraw.
     */
    private var onItemClickListener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(courseMaterialsResp: OfflineCourseMaterialsResp)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view: View = LayoutInflater.from(context)
            .inflate(R.layout.layout_bottom_course_material_list_item, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val data = dataList[position]
        holder.textNum.text = data.courseNum
        // Styles are checked in order: selected, then next-in-progress or finished, then default.
        // An item that is both FINISH and isNextIng gets the next-in-progress text colour.
        if (data.isSelected) {
            holder.textNum.setBackgroundResource(R.drawable.shape_circle_purple)
            holder.textNum.setTextColor(Color.parseColor("#FFFFFF"))
        } else if (data.courseStudentStatus == "FINISH" || data.isNextIng) {
            holder.textNum.setBackgroundResource(R.drawable.shape_circle_white)
            if (data.isNextIng) {
                holder.textNum.setTextColor(Color.parseColor("#FFA81F"))
            } else {
                holder.textNum.setTextColor(Color.parseColor("#78BC68"))
            }
        } else {
            holder.textNum.setBackgroundResource(R.mipmap.icon_material_bottom_item_nor_bg)
            holder.textNum.setTextColor(Color.parseColor("#FFFFFF"))
        }

        // 最后一项不显示分隔线
        if (position == dataList.size - 1) {
            holder.line.visibility = View.GONE
        } else {
            holder.line.visibility = View.VISIBLE
        }
        // The position is captured at bind time. Selection is updated before notifyDataSetChanged,
        // so the rebind draws the new state, and the listener runs last with the item already
        // marked selected.
        holder.itemView.setOnClickListener { v ->
            FTAutoTrack.trackViewOnClick(v)
            setSelectedPosition(position)
            notifyDataSetChanged()
            onItemClickListener?.onItemClick(data)
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Throws NoSuchElementException when nothing is selected; selectedPosition returns -1 in that
     * case instead. If several items are selected, the first one is returned.
     */
    val selectedBean: OfflineCourseMaterialsResp
        get() {
            for (courseMaterialsResp in dataList) {
                if (courseMaterialsResp.isSelected) {
                    return courseMaterialsResp
                }
            }
            throw NoSuchElementException("Collection contains no element matching the predicate.")
        }

    val selectedPosition: Int
        get() {
            for (i in dataList.indices) {
                if (dataList[i].isSelected) {
                    return i
                }
            }
            return -1 // 返回 -1 表示没有选中项
        }

    /**
     * Clears isSelected on every other element. An out-of-range value such as -1 leaves nothing
     * selected. It does not notify the adapter itself, so callers outside the click handler must
     * refresh the views.
     */
    fun setSelectedPosition(position: Int) {
        for (i in dataList.indices) {
            dataList[i].isSelected = i == position
        }
    }

    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textNum: TextView
        val line: View

        init {
            FTAutoTrack.trackViewOnClick(MyViewHolder::class.java, itemView)
            textNum = itemView.findViewById(R.id.text_num)
            line = itemView.findViewById(R.id.line)
        }
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        onItemClickListener = listener
    }
}
