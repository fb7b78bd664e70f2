/*
 * Same row binding and click handling as CommomRvBindingAdapter, but over a MutableList that
 * refreshData replaces in place before redrawing the rows.
 */
package com.synolor.common.basenew.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.ft.sdk.FTAutoTrack

abstract class CommomRvBindingAdapter2<T, D : ViewDataBinding>(
    val context: Context,
    val dataList: MutableList<T>
) :
    RecyclerView.Adapter<CommomRvViewHolder<D>>() {
    private var onItemClickListener: OnItemClickListener? = null

    override fun onBindViewHolder(holder: CommomRvViewHolder<D>, position: Int) {
        fillData(holder.binding, position, dataList[position])
        // Applies what fillData set right away, so the row shows its new values before layout
        // rather than on a later frame.
        holder.binding.executePendingBindings()
        // The listener gets the position captured at bind time, not the holder's current position.
        holder.binding.root.setOnClickListener {

            FTAutoTrack.trackViewOnClick(it)

            if (this@CommomRvBindingAdapter2.onItemClickListener != null) {

                onItemClickListener?.onItemClick(it, position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommomRvViewHolder<D> {
        val binding: D =
            DataBindingUtil.inflate(
                LayoutInflater.from(context),
                getItemLayoutId(),
                parent,
                false
            )
        return CommomRvViewHolder(binding)
    }

    // 填充数据
    open abstract fun fillData(binding: D, position: Int, itemData: T)

    // 条目布局
    open abstract fun getItemLayoutId(): Int

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Clears and refills the constructor's list object, so anyone else holding that list sees the
     * change. If list is that same object, clear empties it first and the adapter ends with zero
     * items.
     */
    fun refreshData(list: List<T>){
        dataList.clear()
        dataList.addAll(list)
        // Rebinds every visible row, since no per-item change is computed.
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int)
    }
}
