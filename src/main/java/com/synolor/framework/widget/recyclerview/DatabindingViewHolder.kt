/*
 * RecyclerView holder that wraps a data binding's root view, with an item type that defaults to
 * CONTENT.
 */
package com.synolor.framework.widget.recyclerview

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class DatabindingViewHolder(val mDataBinding: ViewDataBinding, val mItemType: Int = ItemType.CONTENT) :
    RecyclerView.ViewHolder(mDataBinding.root) {
    var mPosition: Int = 0
}
