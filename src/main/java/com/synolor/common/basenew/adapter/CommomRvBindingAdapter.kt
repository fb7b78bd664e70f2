/*
 * Generic RecyclerView adapter that inflates each row from getItemLayoutId through data binding
 * and hands the binding, position and item to fillData. Row clicks go to FTAutoTrack, then to an
 * optional OnItemClickListener. The list is read directly, so callers who change it must notify
 * the adapter themselves.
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

abstract class CommomRvBindingAdapter<T, D : ViewDataBinding>(
    val context: Context,
    val dataList: List<T>
) :
    RecyclerView.Adapter<CommomRvViewHolder<D>>() {
    private var onItemClickListener: OnItemClickListener? = null

    override fun onBindViewHolder(holder: CommomRvViewHolder<D>, position: Int) {
        fillData(holder.binding, position, dataList[position])
        // Applies what fillData set right away, so the row shows its new values before layout
        // rather than on a later frame.
        holder.binding.executePendingBindings()
        // The listener gets the position captured when this row was bound, not the holder's
        // current position.
        holder.binding.root.setOnClickListener {

            FTAutoTrack.trackViewOnClick(it)

            if (this@CommomRvBindingAdapter.onItemClickListener != null) {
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

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int)
    }
}
