/*
 * Handles the refreshList data binding attribute by handing a new list to the ListView's
 * BaseListAdapter. When headers or footers have been added, ListView wraps its adapter in a
 * HeaderViewListAdapter, so that wrapper is unwrapped first.
 */
package com.synolor.framework.binding

import android.widget.HeaderViewListAdapter
import android.widget.ListView
import androidx.databinding.BindingAdapter
import com.synolor.framework.widget.listView.BaseListAdapter

@BindingAdapter(value = ["refreshList"])
fun refreshList(listView: ListView, data: ArrayList<Any>?) {

    // Null data, or an adapter of any other type, leaves the list untouched.
    if(data != null) {

        if(listView.adapter != null && listView.adapter is HeaderViewListAdapter) {
            val listAdapter = (listView.adapter as HeaderViewListAdapter).wrappedAdapter
            if(listAdapter is BaseListAdapter<*>) {
                (listAdapter as BaseListAdapter<Any>).updateData(data)
            }
        }else if(listView.adapter is BaseListAdapter<*>) {
            (listView.adapter as BaseListAdapter<Any>).updateData(data)
        }
    }

}
