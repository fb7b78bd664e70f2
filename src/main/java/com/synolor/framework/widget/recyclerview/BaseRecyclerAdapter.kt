/*
 * Base RecyclerView adapter that holds a replaceable item list and forwards item taps to an
 * optional listener. Each bind attaches a click handler that records the tap with FTAutoTrack and
 * then reports the position.
 */
package com.synolor.framework.widget.recyclerview

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.ft.sdk.FTAutoTrack
import com.synolor.framework.widget.OnSingleClickListener

abstract class BaseRecyclerAdapter<T : RecyclerView.ViewHolder, K> (
    var mData: List<K>,
    var mItemClickListener: RecyclerViewItemClickListener? = null
) : RecyclerView.Adapter<T>() {

    interface RecyclerViewItemClickListener {
        fun onItemClicked(position: Int)
    }

    override fun onBindViewHolder(holder: T, position: Int) {
        // The handler is replaced on every bind and captures the position at bind time, so a tap
        // reports the position from the item's latest bind.
        holder.itemView.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                // this.javaClass here is the anonymous click listener's class, not the adapter's.
                FTAutoTrack.trackViewOnClick(this.javaClass, v)
                mItemClickListener?.onItemClicked(position)
            }
        })
    }

    fun setListener(listener: RecyclerViewItemClickListener) {
        mItemClickListener = listener
    }

    /**
     * A null list becomes an empty one, and the whole list is marked changed, with no item-level
     * diff.
     */
    open fun updateData(newData: List<K>?) {
        mData = newData ?: ArrayList()
        notifyDataSetChanged()
    }
}
