/*
 * Lists a course's catalog entries with an icon by type, a completion mark and, in offline mode,
 * an opening-rule badge. One entry at a time is highlighted as selected, starting with the first.
 * Tapping an entry reports its position to the listener, moves the highlight and redraws the whole
 * list. In offline mode, tapping an entry that is not open shows a toast and changes nothing.
 */
package com.synolor.xinghuoxue.control.tab.learn.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.ft.sdk.FTAutoTrack
import com.synolor.common.network.bean.response.gf.CourseContentSecondChildResp
import com.synolor.common.util.XToast
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.databinding.ItemCatalogBinding

class OnlineCourseStudyAdapter(private val context: Context, private val offline: Boolean, private val courseEndTime:String) :
    RecyclerView.Adapter<OnlineCourseStudyAdapter.ViewHolder?>() {
    /**
     * Index of the highlighted row; it starts at 0, so the first row is selected before any tap,
     * and setData does not reset it.
     */
    private var selectedPosition = 0
    private val items: MutableList<CourseContentSecondChildResp?> = ArrayList()

    /**
     * Copies the given entries into the adapter's own list, so later changes to the caller's list
     * are not seen, then rebinds every row.
     */
    fun setData(courseContentSecondChildRespList: List<CourseContentSecondChildResp?>) {
        items.clear()
        items.addAll(courseContentSecondChildRespList)
        for (courseContentSecondChildResp in courseContentSecondChildRespList) {

        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ViewHolder {
        return ViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.item_catalog,
                viewGroup,
                false
            )
        )
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    /**
     * Optional; without it a tap still moves the highlight.
     */
    private var itemClickListener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        itemClickListener = listener
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, i: Int) {
        val contentSecondChildResp = items[i]
        // The list type allows null entries, but a null entry throws here.
        viewHolder.binding.title.text = contentSecondChildResp!!.name
        // Types other than these three leave whatever icon the reused holder already shows.
        if (contentSecondChildResp.type.equals("4")) {
            viewHolder.binding.ivIcon.setImageResource(R.drawable.ten_curriculum_detail_more_classlist_icon_task)
        } else if (contentSecondChildResp.type.equals("3")) {
            viewHolder.binding.ivIcon.setImageResource(R.drawable.icon_update_normal_mp4)
        } else if (contentSecondChildResp.type.equals("6")) {
            viewHolder.binding.ivIcon.setImageResource(R.drawable.icon_update_normal_pdf)
        }
        // Reset first because holders are reused; only status "1" shows the mark.
        viewHolder.binding.ivComplete.visibility = View.INVISIBLE
        if (contentSecondChildResp.completeStatus != null && contentSecondChildResp.completeStatus == "1") {
            viewHolder.binding.ivComplete.visibility = View.VISIBLE
        }
        viewHolder.binding.tvPreLearn.visibility = View.GONE
        // Runs any pending binding updates right away, before the selection styling below is
        // applied.
        viewHolder.binding.executePendingBindings()
        // The selected row shows the extra label and the highlight colour; every other row is
        // reset so a recycled holder does not keep them.
        if (i == selectedPosition) {
            viewHolder.binding.tvPreLearn.visibility = View.VISIBLE
            viewHolder.binding.title.setTextColor(Color.parseColor("#9654EB"))
        } else {
            viewHolder.binding.tvPreLearn.visibility = View.GONE
            viewHolder.binding.title.setTextColor(Color.parseColor("#ff7c7f8d"))
        }
        // The opening-rule badge appears only in offline mode and only for rules "1" and "2"; any
        // other rule hides it.
        if (offline) {
            if (contentSecondChildResp.openTimeRule.equals("1")) {
                viewHolder.binding.stvOpenStatus.visibility = View.VISIBLE
                viewHolder.binding.stvOpenStatus.text = "课前开放"
                viewHolder.binding.stvOpenStatus.setTextColor(Color.parseColor("#67c23a"))
                viewHolder.binding.stvOpenStatus.solid = Color.parseColor("#f0f9eb")
                viewHolder.binding.stvOpenStatus.strokeColor = Color.parseColor("#e1f3d8")
            } else if (contentSecondChildResp.openTimeRule.equals("2")) {
                viewHolder.binding.stvOpenStatus.visibility = View.VISIBLE
                viewHolder.binding.stvOpenStatus.text = "课后开放"
                viewHolder.binding.stvOpenStatus.setTextColor(Color.parseColor("#FF6857"))
                viewHolder.binding.stvOpenStatus.solid = Color.parseColor("#fffef6f4")
                viewHolder.binding.stvOpenStatus.strokeColor = Color.parseColor("#fffcdfd9")
            } else {
                viewHolder.binding.stvOpenStatus.visibility = View.GONE
            }
        } else {
            viewHolder.binding.stvOpenStatus.visibility = View.GONE
        }
        // The handler captures position i from this bind; notifyDataSetChanged after each tap
        // rebinds all rows, so the captured positions stay current.
        viewHolder.binding.root.setOnClickListener {
            FTAutoTrack.trackViewOnClick(it)
            if (offline) {
                // An entry that is not open neither notifies the listener nor moves the selection.
                if(contentSecondChildResp.isOpen) {
                    if (itemClickListener != null) {
                        itemClickListener!!.onItemClick(i)
                    }
                    // The listener runs before the highlight moves to the tapped row.
                    selectedPosition = i
                    notifyDataSetChanged()
                }else{
                    XToast.show(context,"暂未开放",null)
                }
            } else {
                if (itemClickListener != null) {
                    itemClickListener!!.onItemClick(i)
                }
                selectedPosition = i
                notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class ViewHolder(var binding: com.synolor.xinghuoxue.databinding.ItemCatalogBinding) :
        RecyclerView.ViewHolder(binding.root)
}
