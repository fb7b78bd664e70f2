/*
 * Shows exam activities as tappable tags and reports the tapped ExamActivityListItemV2 to
 * onTagClickListener. Rows come only from refreshData, which replaces the backing list's contents
 * and redraws every tag.
 */
package com.synolor.xinghuoxue.control.me.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.synolor.common.network.bean.response.gf.ExamActivityListItemV2
import com.synolor.xinghuoxue.R

class ExamTagAdapter(private val context: Context, private val dataList: MutableList<ExamActivityListItemV2>) : RecyclerView.Adapter<ExamTagAdapter.TagViewHolder>() {

    var onTagClickListener: ((ExamActivityListItemV2) -> Unit)? = null

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_exam_tag, parent, false)
        return TagViewHolder(view)
    }

    override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
        // The position argument is shadowed by the holder's current adapter position; when that is
        // NO_POSITION, the row is left unbound and gets no click listener.
        val position = holder.adapterPosition
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        val bean = dataList[position]
        // The background is set again on every bind, so a reused view always starts from the same
        // drawable.
        holder.tvTag.setBackgroundResource(R.drawable.shape_exam_tag_bg)
        holder.tvTag.text = bean.examName.toString()

        holder.itemView.setOnClickListener {
            // position is read again at click time, the item may have moved since binding
            val clickPosition = holder.adapterPosition
            if (clickPosition != RecyclerView.NO_POSITION) {
                onTagClickListener?.invoke(dataList[clickPosition])
            }
        }
    }

    /**
     * Empties and refills the constructor's list object in place, so outside holders of that list
     * see the change, then redraws every tag.
     */
    fun refreshData(list: List<ExamActivityListItemV2>) {
        dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()
    }


    class TagViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvTag: TextView

        init {
            tvTag = itemView.findViewById(R.id.tv_tag)
        }
    }

}
