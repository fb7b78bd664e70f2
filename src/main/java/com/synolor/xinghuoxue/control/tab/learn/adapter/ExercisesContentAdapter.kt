/*
 * Shows a fixed number of exercise rows, each a new ExercisesItemView. Binding does nothing, so
 * each row shows only what ExercisesItemView sets up itself, and the count never changes after
 * construction.
 */
package com.synolor.xinghuoxue.control.tab.learn.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.synolor.framework.base.view.activity.BaseActivity
import com.synolor.xinghuoxue.control.tab.learn.widget.ExercisesItemView

class ExercisesContentAdapter(private val context: BaseActivity, private val size: Int) :
    RecyclerView.Adapter<ExercisesContentAdapter.MyViewHolder>() {

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

    }

    /**
     * The view is built in code from the activity, not inflated, so it gets no layout params from
     * the parent here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = ExercisesItemView(context)
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return size
    }


    class MyViewHolder(itemView: ExercisesItemView) : RecyclerView.ViewHolder(itemView) {

    }
}
