/*
 * Pages through a list of words and shows only each entry's word name in an inflated TextView. The
 * item count reads the backing list directly, so the caller must call a notify method after
 * changing that list for the change to appear.
 */
package com.synolor.xinghuoxue.control.english.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.synolor.common.network.bean.gf.DetailListInfo
import com.synolor.common.network.bean.response.gf.WordReviewListResp
import com.synolor.framework.base.view.activity.BaseActivity
import com.synolor.xinghuoxue.R

/**
 * 单词跟读适配器
 */
class WrWordReadVpAdapter(private val activity: BaseActivity, private val dataList: MutableList<out DetailListInfo>, private val isResult: Boolean = false) : RecyclerView.Adapter<WrWordReadVpAdapter.MyViewHolder>() {

    /**
     * Reads word.name from the entry at this position. The list is out-projected, so the adapter
     * can only read entries and never add them.
     */
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val itemData = dataList[position]
        holder.tvWord.text = itemData.word.name
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val itemView = inflater.inflate(R.layout.wr_word_read_vp_item, parent, false)
        return MyViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * The holder looks up the TextView once for each inflated view, so later rebinds reuse it.
     */
    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvWord = itemView.findViewById<TextView>(R.id.tvWord)
    }

    /**
     * This is set only through setOnClickOptionListener. Because it is lateinit, reading it before
     * that call throws UninitializedPropertyAccessException.
     */
    private lateinit var listener: (option: String, mOptionPosition: Int, wordReviewListResp: WordReviewListResp, answerCodeType: String) -> Unit
    fun setOnClickOptionListener(listener: (option: String, mOptionPosition: Int, wordReviewListResp: WordReviewListResp, answerCodeType: String) -> Unit) {
        this.listener = listener
    }
}
