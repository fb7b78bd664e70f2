/*
 * Binds one page of resources as grid cells that show a name, type artwork and a completion tag,
 * and passes cell taps to a listener. The resources list comes from the owner, so updateItem and
 * updateItems write the new status into it and then notify the changed positions, and the next
 * bind draws the new tag.
 */
package com.synolor.xinghuoxue.control.tab.learn.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ft.sdk.FTAutoTrack
import com.synolor.common.network.bean.response.gf.Resource
import com.synolor.framework.base.view.activity.BaseActivity
import com.synolor.framework.util.AnimationUtil
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.viewModel.ResourceRefreshViewModel

class OnlineCourseResPagerItemAdapter(
    private val activity: BaseActivity,
    private val resources: MutableList<Resource>
) : RecyclerView.Adapter<OnlineCourseResPagerItemAdapter.MyViewHolder>() {
    /**
     * Set through setOnClickItemListener; while it is null, taps are only tracked.
     */
    private var clickListener: OnClickItemListener? = null

    /**
     * Registers the item view for click tracking once per holder, then caches the child views that
     * every bind uses.
     */
    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            FTAutoTrack.trackViewOnClick(MyViewHolder::class.java, itemView)
        }

        val ivMark: ImageView = itemView.findViewById(R.id.iv_mark)
        val lockLayout: View = itemView.findViewById(R.id.lock_layout)
        val ivMaterialCover: ImageView = itemView.findViewById(R.id.iv_material_cover)
        val ivMaterialNoFinish: ImageView = itemView.findViewById(R.id.iv_material_no_finish)
        val ivMaterialMark: ImageView = itemView.findViewById(R.id.iv_material_mark)
        val textTitle: TextView = itemView.findViewById(R.id.text_title)
        val mIvPoint: ImageView = itemView.findViewById(R.id.mIvPoint)

    }

    fun setOnClickItemListener(onClickItemListener: OnClickItemListener?) {
        clickListener = onClickItemListener
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // Holders are reused, so these views are reset to hidden on every bind.
        holder.ivMark.visibility = View.GONE
        holder.lockLayout.visibility = View.GONE
        holder.mIvPoint.visibility = View.GONE
        val data = resources[position]
        holder.textTitle.text = data.name
        // 1视频，2作业，3文档
        when (data.eventType) {
            "1" -> {
                holder.ivMaterialMark.setBackgroundResource(R.mipmap.icon_material_list_item_video_mark)
                holder.ivMaterialCover.setBackgroundResource(R.mipmap.icon_mateial_list_item_video_bg)
            }

            "2" -> {
                holder.ivMaterialMark.setBackgroundResource(R.mipmap.icon_material_list_item_exercises_mark)
                holder.ivMaterialCover.setBackgroundResource(R.mipmap.icon_mateial_list_item_exercises_normal)
            }

            "3" -> {
                holder.ivMaterialMark.setBackgroundResource(R.mipmap.icon_material_list_item_pdf_mark)
                holder.ivMaterialCover.setBackgroundResource(R.mipmap.icon_mateial_list_item_pdf_bg)
            }
        }

        // Visible for every item; only its drawable depends on the status.
        holder.ivMaterialNoFinish.visibility = View.VISIBLE
        // Only status "1" counts as complete; any other value gets the pending tag and the
        // animation.
        if (data.completeStatus == "1") {
            holder.ivMaterialNoFinish.setBackgroundResource(R.drawable.home_task_complete_tag_icon)
        } else {
            holder.ivMaterialNoFinish.setBackgroundResource(R.drawable.home_task_no_complete_tag_icon)
            AnimationUtil.scalePlayMyRecord(activity, holder.ivMaterialNoFinish)
        }
        // The lambda captures this bind's Resource, so a tap reports the item as it was at the
        // last bind.
        holder.itemView.setOnClickListener {
            FTAutoTrack.trackViewOnClick(it)
            clickListener?.onItemClick(data)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_left_course_material_pager_item, parent, false)
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return resources.size
    }

    /**
     * Finds the first resource with the id, writes the status and redraws only that position; an
     * unknown id changes nothing.
     */
    fun updateItem(courseResourceId: String, completeStatus: String) {
        val targetIndex = resources.indexOfFirst { data ->
            data.courseResourceId == courseResourceId
        }
        if (targetIndex != -1) {
            resources[targetIndex].completeStatus = completeStatus
            notifyItemChanged(targetIndex)
            return
        }
    }

    fun updateItems(refreshEvents: List<ResourceRefreshViewModel.RefreshEvent>) {
        // Positions are collected first and notified after all writes; two events for the same id
        // notify the same position twice, and the status from the last event stays.
        val indexed = mutableListOf<Int>()
        refreshEvents.forEach { refreshEvent ->
            val targetIndex = resources.indexOfFirst { data ->
                data.courseResourceId == refreshEvent.courseResourceId
            }
            if (targetIndex != -1) {
                resources[targetIndex].completeStatus = refreshEvent.completeStatus
                indexed.add(targetIndex)
            }
        }
        indexed.forEach {
            notifyItemChanged(it)
        }
    }

    /**
     * Implemented by the screen to react when a cell is tapped.
     */
    interface OnClickItemListener {
        fun onItemClick(data: Resource)
    }
}
