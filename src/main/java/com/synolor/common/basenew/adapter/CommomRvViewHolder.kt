/*
 * Holder that keeps a row's data binding so adapters can fill it directly.
 */
package com.synolor.common.basenew.adapter

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class CommomRvViewHolder<D : ViewDataBinding>(binding: D) : RecyclerView.ViewHolder(
    binding.root
) {
    var binding: D

    init {
        this.binding = binding
    }
}
