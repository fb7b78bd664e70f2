package com.synolor.xinghuoxue.control.tab.learn.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.synolor.common.basenew.adapter.CommomRvBindingAdapter
import com.synolor.common.network.bean.gf.CurriculumScheduleInfo

/**
 * Pages of the schedule calendar, one month or one week a page, each a seven-column grid of days.
 * Pages are numbered without end both ways; what a page shows comes from the
 * OnBindViewHolderListener, and the last list given for a page is kept for getListDataByPosition.
 */
class CurriculumScheduleCalendarVpAdapter(private val activity: Activity) :
    RecyclerView.Adapter<CurriculumScheduleCalendarVpAdapter.PageHolder>() {

    interface OnBindViewHolderListener {
        fun onDataProvider(position: Int): List<CurriculumScheduleInfo>
    }

    interface OnCheckedChangeListener {
        fun onItemClick(itemData: CurriculumScheduleInfo, position: Int)
    }

    private var bindListener: OnBindViewHolderListener? = null
    private var checkedChangeListener: OnCheckedChangeListener? = null
    private val pageData = HashMap<Int, List<CurriculumScheduleInfo>>()

    class PageHolder(val recyclerView: RecyclerView) : RecyclerView.ViewHolder(recyclerView)

    fun setOnBindViewHolderListener(listener: OnBindViewHolderListener) {
        bindListener = listener
    }

    fun setOnItemClickListener(listener: OnCheckedChangeListener) {
        checkedChangeListener = listener
    }

    /**
     * The days last shown on the page at [position], or null when that page has not been bound or
     * had no days.
     */
    fun getListDataByPosition(position: Int): List<CurriculumScheduleInfo>? {
        return pageData[position]?.takeIf { it.isNotEmpty() }
    }

    /**
     * Binds the page at [position] again, so its days are asked for anew and redrawn.
     */
    fun notifyChildAdapterDataSetChanged(position: Int) {
        notifyItemChanged(position)
    }

    override fun getItemCount(): Int = Int.MAX_VALUE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder {
        val recyclerView = RecyclerView(activity)
        recyclerView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        recyclerView.layoutManager = GridLayoutManager(activity, 7)
        recyclerView.itemAnimator = null
        return PageHolder(recyclerView)
    }

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        val days = bindListener?.onDataProvider(position) ?: emptyList()
        pageData[position] = days
        val dayAdapter = CurriculumScheduleCalendarAdapter(activity, days)
        dayAdapter.setOnItemClickListener(object : CommomRvBindingAdapter.OnItemClickListener {
            @SuppressLint("NotifyDataSetChanged")
            override fun onItemClick(view: View, position: Int) {
                val itemData = days.getOrNull(position) ?: return
                // Placeholder cells are empty. Days of the months before and after are checked
                // on their own page, so only this page's days move the check here.
                if (itemData.day == "0") return
                if (!itemData.isPrev && !itemData.isNext) {
                    days.forEach { it.isChecked = it === itemData }
                    dayAdapter.notifyDataSetChanged()
                }
                checkedChangeListener?.onItemClick(itemData, position)
            }
        })
        holder.recyclerView.adapter = dayAdapter
    }
}
