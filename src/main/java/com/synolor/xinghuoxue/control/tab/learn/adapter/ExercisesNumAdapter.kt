/*
 * Draws a row of numbered circles, one per ExercisesNumBean, and keeps one of them selected.
 * onBindViewHolder picks drawables and text color from examStatus, isCheck, isSubmit and
 * correctRatio. A tap goes to checkPosition, which rewrites isCheck on every bean so only the
 * tapped index stays true and rebinds all rows, and then calls the listener with that index. The
 * selection lives in the beans themselves, so the caller's list changes as the user taps.
 */
package com.synolor.xinghuoxue.control.tab.learn.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ft.sdk.FTAutoTrack
import com.synolor.common.network.bean.response.gf.ExercisesNumBean
import com.synolor.framework.base.view.activity.BaseActivity
import com.synolor.xinghuoxue.R

class ExercisesNumAdapter(private val context: BaseActivity, private val items: List<ExercisesNumBean>) : RecyclerView.Adapter<ExercisesNumAdapter.MyViewHolder>() {

    var mOnItemClickListener: ((position: Int) -> Unit)? = null

    /**
     * Looks up the circle container and its number text once per inflated row so that binding does
     * no lookups, and passes the row to FTAutoTrack together with the holder class.
     */
    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val numRoot: View
        val textNum: TextView

        init {
            FTAutoTrack.trackViewOnClick(MyViewHolder::class.java, itemView)
            numRoot = itemView.findViewById(R.id.num_root)
            textNum = itemView.findViewById(R.id.text_num)
        }
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val bean = items[position]
        // Shown numbers start at 1, so position 0 shows "1".
        holder.textNum.text = "${position + 1}"
        // An examStatus of "1" or "4" styles the row by selection and submission, and any other
        // status styles it by correctRatio. Every path sets the container background, the number
        // background and the text color, so a recycled holder never keeps an earlier row's look.
        if (bean.examStatus == "1" || bean.examStatus == "4") {
            if (bean.isCheck) {
                holder.numRoot.setBackgroundResource(R.drawable.shape_4dffffff_circle)
                if (bean.isSubmit) {
                    holder.textNum.setBackgroundResource(R.drawable.shape_stroke_ffffff_purple_circle)
                    holder.textNum.setTextColor(Color.parseColor("#ffffff"))
                } else {
                    holder.textNum.setBackgroundResource(R.drawable.shape_ffffff_circle)
                    holder.textNum.setTextColor(Color.parseColor("#58A5F6"))
                }
            } else {
                // Unselected rows clear the container background, so no ring is left over from a
                // recycled row.
                holder.numRoot.background = null
                holder.textNum.setTextColor(Color.parseColor("#ffffff"))
                if (bean.isSubmit) {
                    holder.textNum.setBackgroundResource(R.drawable.shape_circle_purple)
                } else {
                    holder.textNum.setBackgroundResource(R.drawable.shape_stroke_80acd3fb_circle)
                }
            }
        } else {
            if (bean.isCheck) {
                holder.numRoot.setBackgroundResource(R.drawable.shape_4dffffff_circle)
            } else {
                holder.numRoot.background = null
            }
            holder.textNum.setTextColor(Color.parseColor("#ffffff"))
            // Only 0, 50 and 100 have their own drawables, each with a selected and an unselected
            // form. Any other value, such as 30, falls to else, which also replaces the text color
            // set just above.
            when (bean.correctRatio) {
                0 -> {
                    if (bean.isCheck) {
                        holder.textNum.setBackgroundResource(R.drawable.shape_stroke_ff6f5e_purple_circle)
                    } else {
                        holder.textNum.setBackgroundResource(R.drawable.shape_circle_ff6f5e)
                    }
                }
                50 -> {
                    if (bean.isCheck) {
                        holder.textNum.setBackgroundResource(R.drawable.shape_stroke_ff8600_purple_circle)
                    } else {
                        holder.textNum.setBackgroundResource(R.drawable.shape_circle_ff8600)
                    }
                }
                100 -> {
                    if (bean.isCheck) {
                        holder.textNum.setBackgroundResource(R.drawable.shape_stroke_13ce71_purple_circle)
                    } else {
                        holder.textNum.setBackgroundResource(R.drawable.shape_circle_13ce71)
                    }
                }
                else -> {
                    holder.textNum.setBackgroundResource(R.drawable.shape_ffffff_circle)
                    holder.textNum.setTextColor(Color.parseColor("#58A5F6"))
                }
            }
        }
        // The listener captures the bound position, and checkPosition runs first so the callback
        // already sees the new selection in the beans.
        holder.itemView.setOnClickListener {
            FTAutoTrack.trackViewOnClick(it)
            checkPosition(position)
            mOnItemClickListener?.invoke(position)
        }
    }

    /**
     * Makes position the only checked bean. For three items and position 1, isCheck becomes false,
     * true, false, and a position outside the list leaves none checked. notifyDataSetChanged then
     * rebinds every row so that both the old and the new selection redraw.
     */
    fun checkPosition(position: Int) {
        for ((index, value) in items.withIndex()) {
            value.isCheck = index == position
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_exercises_num_item, parent, false)
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size;
    }

    fun setOnItemClickListener(listener: (position: Int) -> Unit) {
        this.mOnItemClickListener = listener;
    }
}
