/*
 * Lists knowledge points with their mistake counts and a check icon, acting as a multi-select
 * list. Each row reads its state from the isChecked flag on its bean. A tap flips that flag on the
 * bean itself and rebinds the whole list, so the selection lives in the caller's list rather than
 * in the adapter.
 */
package com.synolor.xinghuoxue.control.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ft.sdk.FTAutoTrack
import com.synolor.common.network.bean.response.gf.QbMistakeNotebookKnowledgeBean
import com.synolor.common.network.bean.response.gf.SubjectStats
import com.synolor.xinghuoxue.R

class KnowledgeStatsAdapter : RecyclerView.Adapter<KnowledgeStatsAdapter.MyViewHolder> {
    private var context: Context? = null
    /**
     * This is the same list the caller passed in, so flags toggled here are visible to whoever
     * owns it.
     */
    private var beanList: List<QbMistakeNotebookKnowledgeBean> = mutableListOf()
    private var itemClickListener: OnItemClickListener? = null
    constructor(context: Context?, mList: List<QbMistakeNotebookKnowledgeBean>) : super() {
        this.context = context
        this.beanList = mList
    }
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val itemBean = beanList[position]
        holder.tv_knowledge_name.text = itemBean.knowledgeTreeItemName
        holder.tv_knowledge_count.text = "错题：" + itemBean.mistakeCount
        // Both branches set the icon because a recycled holder may still carry the previous row's
        // icon.
        if (itemBean.isChecked) {
            holder.iv_select.setBackgroundResource(R.mipmap.icon_purple_check)
        } else {
            holder.iv_select.setBackgroundResource(R.mipmap.icon_gray_uncheck)
        }
        // A new listener is set on every bind so that it captures this row's bean. After the
        // toggle, notifyDataSetChanged rebinds all rows, which redraws the icon from the updated
        // flag.
        holder.itemView.setOnClickListener { view -> FTAutoTrack.trackViewOnClick(view)
            itemBean.isChecked = !itemBean.isChecked
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // attachToRoot is false because RecyclerView adds the view to the parent itself. The
        // parent is still passed so that the layout's params are applied.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.layout_knowledge_list_item, parent, false)
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return beanList.size
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        itemClickListener = onItemClickListener
    }

    class MyViewHolder : RecyclerView.ViewHolder {
        var tv_knowledge_name: TextView
        var tv_knowledge_count: TextView
        var iv_select: ImageView
        constructor(itemView: View) : super(itemView) {
            FTAutoTrack.trackViewOnClick(MyViewHolder::class.java, itemView)
            tv_knowledge_name = itemView.findViewById<TextView>(R.id.txt_knowledge_name)
            tv_knowledge_count = itemView.findViewById<TextView>(R.id.txt_count)
            iv_select = itemView.findViewById<ImageView>(R.id.iv_select)
        }
    }

    interface OnItemClickListener {
        fun onItemClick(view: View, itemBean: SubjectStats)
    }

}
