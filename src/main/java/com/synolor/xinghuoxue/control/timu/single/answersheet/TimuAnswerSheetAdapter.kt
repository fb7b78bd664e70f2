/*
 * Grid adapter for an answer sheet: each Boolean in the list is one question, drawn as a numbered
 * cell in one of two styles depending on its value. The dialog supplies the list and listener
 * before attaching it. Each ViewHolder reads the adapter's list and hasBottom flag when it binds,
 * and keeps the bound position so its click listener can pass it to onClickQuestion.
 */
package com.synolor.xinghuoxue.control.timu.single.answersheet

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ft.sdk.FTAutoTrack
import com.synolor.common.util.ext.gone
import com.synolor.common.util.ext.visible
import com.synolor.framework.widget.OnSingleClickListener
import com.synolor.xinghuoxue.R
import kotlin.math.ceil

internal class TimuAnswerSheetAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * One entry per question; getItemCount is its size, or 0 while it is null.
     */
    private var dataList: ArrayList<Boolean>? = null
    private var listener: TimuAnswerSheetDialog.AnswerSheetListener? = null
    /**
     * When true, only the cells of the last grid row show their bottom view; when null or false,
     * that view's visibility is left as it is.
     */
    private var hasBottom: Boolean? = null

    override fun getItemCount(): Int = dataList?.size ?: 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).setViewContent(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.item_ten_answer_sheet, parent,
                false)
        return ViewHolder(itemView)
    }

    /**
     * Only stores the references and does not notify the RecyclerView, so it takes effect when the
     * next binding happens.
     */
    fun setData(list: ArrayList<Boolean>?, hasBottom: Boolean?) {
        dataList = list
        this.hasBottom = hasBottom
    }

    fun setListener(listener: TimuAnswerSheetDialog.AnswerSheetListener?) {
        this.listener = listener
    }

    internal inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Position from the most recent bind, read by singleClickListener when a click arrives.
         */
        private var position: Int? = null
        fun setViewContent(mPosition: Int) {
            // After the dialog clears the list, a bind leaves the holder as it was.
            val data = dataList ?: return
            position = mPosition
            itemView.apply {
                findItemText(itemView).setOnClickListener(singleClickListener)
                findItemText(itemView).text = (mPosition + 1).toString()
                if (data[mPosition]) {
                    findItemText(itemView).background =
                        context.resources.getDrawable(R.drawable.bg_ten_answer_sheet_item_do,
                            context.theme)
                    findItemText(itemView).setTextColor(context.resources.getColor(R.color.ten_answer_sheet_do))
                } else {
                    findItemText(itemView).background =
                        context.resources.getDrawable(R.drawable.bg_ten_answer_sheet_item_undo,
                            context.theme)
                    findItemText(itemView).setTextColor(context.resources.getColor(R.color.ten_answer_sheet_undo))
                }
            }
            // Only the items of the last row show the bottom view
            hasBottom?.let {
                if (it) {
                    // Compares the row of the last item with this item's row, five items per row.
                    // With 12 items the last row is ceil(12/5)=3, so positions 10 and 11
                    // (ceil(11/5)=ceil(12/5)=3) show the view and position 9 (ceil(10/5)=2) hides
                    // it.
                    if (ceil(data.size.toDouble() / TIMU_ANSWER_ROWS).toInt()
                        == ceil((mPosition + 1).toDouble() / TIMU_ANSWER_ROWS).toInt()
                    ) {
                        findLastView(itemView).visible()
                    } else {
                        findLastView(itemView).gone()
                    }
                }
            }
        }

        private val singleClickListener = object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                FTAutoTrack.trackViewOnClick(this::class.java, v)
                position?.let {
                    listener?.onClickQuestion(it)
                }
            }
        }
    }
}
