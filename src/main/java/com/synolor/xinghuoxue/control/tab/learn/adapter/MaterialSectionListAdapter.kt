/*
 * Renders one numbered section cell per entry of a fixed list, highlights a single selected cell,
 * and marks whether each section's children are all complete. The selection index starts at 0 and
 * lives only in this adapter. Tapping a cell moves the selection through selectPosition, which
 * redraws just the old and new cells, and then passes the tapped entry and its index to the
 * listener set by setOnItemClickListener. Completion is worked out again from the entry's
 * childrenList on every bind.
 */
package com.synolor.xinghuoxue.control.tab.learn.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ft.sdk.FTAutoTrack
import com.synolor.common.network.bean.response.gf.MaterialLearnTestListV2Resp
import com.synolor.xinghuoxue.R

class MaterialSectionListAdapter(private val context: Context?, private val materialList: List<MaterialLearnTestListV2Resp>) :
    RecyclerView.Adapter<MaterialSectionListAdapter.MyViewHolder>() {
    /**
     * Index of the highlighted cell; it starts on the first entry, and with an empty list no cell
     * ever matches it.
     */
    private var selectedPosition = 0

    private var onItemClickListener: OnItemClickListener? = null

    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(
        itemView
    ) {
        val tv_num: TextView
        val iv_finish_status: ImageView

        init {
            // Click tracking is registered once per holder when it is created, not once per bind.
            FTAutoTrack.trackViewOnClick(MyViewHolder::class.java, itemView)
            tv_num = itemView.findViewById(R.id.tv_num)
            iv_finish_status = itemView.findViewById(R.id.iv_finish_status)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(context).inflate(
            R.layout.layout_new_material_section_list_item,
            parent, false
        )
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val materialItem = materialList[position]
        // The label comes from the entry's sort field, not its position, so sort 3 shows 第3节 even
        // in the first cell.
        holder.tv_num.setText("第" + materialItem.sort + "节")
        // Both branches set the background and text colour, so a recycled holder never keeps the
        // highlight of a cell it showed before.
        if (position == selectedPosition) {
            holder.tv_num.setBackgroundResource(R.mipmap.icon_online_subject_select)
            holder.tv_num.setTextColor(Color.parseColor("#914C00"))
        } else {
            holder.tv_num.setBackgroundResource(R.mipmap.icon_online_subject_unselect)
            holder.tv_num.setTextColor(Color.parseColor("#FFFFFF"))
        }
        val isAllComplete = areAllChildrenComplete(materialItem.childrenList)
        if (isAllComplete) {
            holder.iv_finish_status.setBackgroundResource(R.mipmap.icon_new_material_section_finish_mark)
        } else {
            holder.iv_finish_status.setBackgroundResource(R.mipmap.icon_new_material_section_no_finish_mark)
        }

        holder.itemView.setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(view: View) {
                    FTAutoTrack.trackViewOnClick(view)
                    // The highlight moves before the listener runs, so the listener sees the
                    // adapter already pointing at the tapped cell.
                    selectPosition(position)
                    if (onItemClickListener != null) {
                        onItemClickListener!!.onItemClick(materialItem, position)
                    }
                }
            })
    }

    //判断是否全部完成
    private fun areAllChildrenComplete(childrenList: List<MaterialLearnTestListV2Resp>?): Boolean {
        // A null or empty child list counts as not finished, so a section with no children shows
        // the unfinished mark; otherwise one incomplete child, as in [done, not done], is enough
        // to return false.
        if (childrenList == null || childrenList.isEmpty()) {
            return false
        }
        for (child in childrenList) {
            if (!child.isComplete) {
                return false
            }
        }
        return true
    }

    override fun getItemCount(): Int {
        return materialList.size
    }

    /**
     * Out-of-range and already-selected indices are ignored; otherwise, going from 0 to 3 for
     * example, only cells 0 and 3 are refreshed instead of the whole list.
     */
    fun selectPosition(position: Int) {
        if (position >= 0 && position < materialList.size) {
            if (selectedPosition != position) {
                val oldSelectedPosition = selectedPosition
                selectedPosition = position
                if (oldSelectedPosition >= 0 && oldSelectedPosition < materialList.size) {
                    notifyItemChanged(oldSelectedPosition)
                }
                notifyItemChanged(position)
            }
        }
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        this.onItemClickListener = onItemClickListener
    }

    interface OnItemClickListener {
        fun onItemClick(newMaterialResp: MaterialLearnTestListV2Resp, position: Int)
    }
}
