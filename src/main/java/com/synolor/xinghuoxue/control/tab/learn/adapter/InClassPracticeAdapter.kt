/*
 * Supplies RecyclerView rows inflated from layout_inclass_practice_item, one row per element of an
 * untyped list. Each holder looks up its number container, number text and status image once, when
 * it is created.
 */
package com.synolor.xinghuoxue.control.tab.learn.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ft.sdk.FTAutoTrack
import com.synolor.framework.base.view.activity.BaseActivity
import com.synolor.xinghuoxue.R

class InClassPracticeAdapter(private val context: BaseActivity, private val items: List<Any>) : RecyclerView.Adapter<InClassPracticeAdapter.MyViewHolder>() {

    /**
     * The row is handed to FTAutoTrack with the holder class at construction, in the same way as
     * the other exercise adapters.
     */
    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val numRoot: View
        val textNum: TextView
        val ivStatus: ImageView

        init {
            FTAutoTrack.trackViewOnClick(MyViewHolder::class.java, itemView)
            numRoot = itemView.findViewById(R.id.num_root)
            textNum = itemView.findViewById(R.id.text_num)
            ivStatus = itemView.findViewById(R.id.iv_status)
        }
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        TODO("Not yet implemented")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_inclass_practice_item, parent, false)
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size;
    }

}
