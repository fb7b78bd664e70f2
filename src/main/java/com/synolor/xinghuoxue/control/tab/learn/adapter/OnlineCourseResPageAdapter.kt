/*
 * Shows a list of resource pages, each bound as a four-column grid backed by a new
 * OnlineCourseResPagerItemAdapter over that page's list. Child adapters are kept by page position
 * so completion updates can be forwarded to the page already created. Each page list is handed to
 * its child adapter as is, so the status written here is the one the child reads on its next bind.
 */
package com.synolor.xinghuoxue.control.tab.learn.adapter

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ft.sdk.FTAutoTrack
import com.synolor.common.network.bean.response.gf.Resource
import com.synolor.framework.base.view.activity.BaseActivity
import com.synolor.framework.util.ViewUtil
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.viewModel.ResourceRefreshViewModel

class OnlineCourseResPageAdapter(
    private val activity: BaseActivity,
    private val resourcePages: List<MutableList<Resource>>
) : RecyclerView.Adapter<OnlineCourseResPageAdapter.MyViewHolder>() {
    /**
     * Gap between grid cells in pixels, converted once from 1dp.
     */
    private val itemSpacing = ViewUtil.dp2px(activity, 1f)

    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            FTAutoTrack.trackViewOnClick(MyViewHolder::class.java, itemView)
        }
    }

    private var clickListener: OnlineCourseResPagerItemAdapter.OnClickItemListener? = null
    /**
     * Maps each page position to the child adapter last bound there; binding the same position
     * again replaces the entry.
     */
    private val pagerAdapters = mutableMapOf<Int, OnlineCourseResPagerItemAdapter>()

    fun setOnClickItemListener(onClickItemListener: OnlineCourseResPagerItemAdapter.OnClickItemListener?) {
        clickListener = onClickItemListener
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val recyclerView = holder.itemView as RecyclerView
        val resources = resourcePages[position]

        // Item views are recycled, so the layout manager and decoration are attached only on the
        // first bind of a view; adding the decoration on every bind would stack the offsets.
        if (recyclerView.layoutManager == null) {
            recyclerView.layoutManager = GridLayoutManager(holder.itemView.context, 4)
        }
        if (recyclerView.itemDecorationCount == 0) {
            recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    val adapterPosition = parent.getChildAdapterPosition(view)
                    // Column c gets left c*s/4 and right s-(c+1)*s/4, so every cell gives up the
                    // same 3s/4 and neighbours together leave s between them; with s=4, column 0
                    // is 0/3, column 1 is 1/2 and column 3 is 3/0.
                    outRect.left = (adapterPosition % 4) * itemSpacing / 4
                    outRect.right = itemSpacing - (adapterPosition % 4 + 1) * itemSpacing / 4
                    // Only rows after the first get a top gap.
                    if (adapterPosition >= 4) {
                        outRect.top = itemSpacing
                    }
                }
            })
        }
        // The listener set before binding is passed on; setting a new one later does not reach
        // adapters already created.
        val adapter = OnlineCourseResPagerItemAdapter(activity, resources)
        adapter.setOnClickItemListener(clickListener)
        pagerAdapters[position] = adapter
        recyclerView.adapter = adapter
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_online_course_res_viewpager_adapter, parent, false)
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return resourcePages.size
    }

    /**
     * Stops at the first page holding the id. The child adapter holds that same list and redraws
     * the item. A page with no adapter yet still shows the new status once it is bound.
     */
    fun updateItem(courseResourceId: String, completeStatus: String) {
        resourcePages.forEachIndexed { index, list ->
            val targetIndex = list.indexOfFirst { data ->
                data.courseResourceId == courseResourceId
            }
            if (targetIndex != -1) {
                list[targetIndex].completeStatus = completeStatus
                pagerAdapters[index]?.updateItem(courseResourceId, completeStatus)
                return@updateItem
            }
        }

    }

    fun updateItems(refreshEvents: List<ResourceRefreshViewModel.RefreshEvent>) {
        // Groups the events by the page that holds their resource, so each child adapter gets one
        // batched call.
        val indexed =  mutableMapOf<Int, MutableList<ResourceRefreshViewModel.RefreshEvent>?>()
        refreshEvents.forEach { refreshEvent ->
            for ((index, list) in resourcePages.withIndex()) {
                val targetIndex = list.indexOfFirst { data ->
                    data.courseResourceId == refreshEvent.courseResourceId
                }
                if (targetIndex != -1) {
                    list[targetIndex].completeStatus = refreshEvent.completeStatus

                    if (!indexed.containsKey(index)) {
                        indexed[index] = mutableListOf()
                    }
                    indexed[index]?.add(refreshEvent)
                    // Each event updates only the first page that matches.
                    break
                }
            }
        }
        indexed.forEach {
            pagerAdapters[it.key]?.updateItems(it.value!!)
        }
    }
}
