/*
 * Base for ListView adapters over a replaceable list; updateData swaps in a new list, or an empty
 * one for null, then asks the view to redraw.
 */
package com.synolor.framework.widget.listView

import android.widget.BaseAdapter

import androidx.databinding.ViewDataBinding

abstract class BaseListAdapter<K> (var mData: ArrayList<K>) : BaseAdapter() {

    fun updateData(newData: ArrayList<K>?) {
        mData = newData ?: ArrayList()
        notifyDataSetChanged()
    }

    class BaseListViewHolder(
        val mDataBinding: ViewDataBinding,
        var mPosition: Int
    )
}
