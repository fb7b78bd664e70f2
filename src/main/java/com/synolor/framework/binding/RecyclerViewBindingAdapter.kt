/*
 * Binding adapters for RecyclerView. One passes a bound list to a BaseRecyclerAdapter's
 * updateData, and the other two set the layout manager and the adapter. Each one ignores a null
 * value, so an unset binding expression keeps whatever the view already has.
 */
package com.synolor.framework.binding

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.synolor.framework.widget.recyclerview.BaseRecyclerAdapter

@BindingAdapter(value = ["refreshRecyclerList"])
fun refreshRecyclerViewData(recyclerView: RecyclerView, list: List<Any>?) {

    // An adapter of any other class is skipped silently, and the list is not applied.
    if(list != null  && recyclerView.adapter != null && recyclerView.adapter is BaseRecyclerAdapter<*, *>) {
        (recyclerView.adapter as BaseRecyclerAdapter<*, Any>).updateData(list)
    }
}

@BindingAdapter(value = ["setLayoutManager"])
fun setLayoutManager(recyclerView: RecyclerView, layoutManager: RecyclerView.LayoutManager?) {
    if(layoutManager != null) {
        recyclerView.layoutManager = layoutManager
    }
}

@BindingAdapter(value = ["recyclerViewAdapter"])
fun setRecyclerViewAdapter(recyclerView: RecyclerView, adapter: RecyclerView.Adapter<*>?) {
    if(adapter != null) {
        recyclerView.adapter = adapter
    }
}
