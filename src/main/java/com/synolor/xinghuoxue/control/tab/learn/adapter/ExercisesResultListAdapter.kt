/*
 * Shows each Answer as a numbered circle with a status icon, styled by correctRatio and, for any
 * other ratio, by status. When the holder is built it records the layout's original container
 * background, text colors and icon background, so binding can restore them for rows that get no
 * special styling. Taps only forward the bound position to mOnItemClickListener, and nothing in
 * the answers is changed.
 */
package com.synolor.xinghuoxue.control.tab.learn.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ft.sdk.FTAutoTrack
import com.synolor.common.network.bean.response.gf.Answer
import com.synolor.framework.base.view.activity.BaseActivity
import com.synolor.xinghuoxue.R

class ExercisesResultListAdapter(private val context: BaseActivity, private val items: List<Answer>) : RecyclerView.Adapter<ExercisesResultListAdapter.MyViewHolder>() {

    var mOnItemClickListener: ((position: Int) -> Unit)? = null

    /**
     * Views are looked up once per inflated row, and the row is passed to FTAutoTrack together
     * with the holder class.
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
        /**
         * These initializers run after init, so the views have already been found. They also run
         * before any bind, so they hold the inflated layout's own styling, which the status "2"
         * branch puts back.
         */
        val defaultRootBackground = numRoot.background
        val defaultTextColors = textNum.textColors
        val defaultStatusBackground = ivStatus.background
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val answer = items[position]
        holder.textNum.text = "${position + 1}"
        // Each branch sets the container background, the text color and the icon background, so a
        // recycled holder never keeps the previous answer's look. Only 0, 50 and 100 have fixed
        // styles, so a value such as 75 falls to else.
        when (answer.correctRatio) {
            0 -> {
                holder.numRoot.setBackgroundResource(R.drawable.shape_ffebe9_circle)
                holder.textNum.setTextColor(Color.parseColor("#FF6F5E"))
                holder.ivStatus.setBackgroundResource(R.mipmap.icon_exercises_result_false)
            }
            50 -> {
                holder.numRoot.setBackgroundResource(R.drawable.shape_fff0de_circle)
                holder.textNum.setTextColor(Color.parseColor("#FF8600"))
                holder.ivStatus.setBackgroundResource(R.mipmap.icon_exercises_result_half)
            }
            100 -> {
                holder.numRoot.setBackgroundResource(R.drawable.shape_e9fff4_circle)
                holder.textNum.setTextColor(Color.parseColor("#13CE71"))
                holder.ivStatus.setBackgroundResource(R.mipmap.icon_exercises_result_true)
            }
            else -> {
                // For any other ratio, status "2" gets the layout's own styling back, and every other status
                // gets the grey waiting look.
                when (answer.status) {
                    "2" -> {
                        holder.numRoot.background = holder.defaultRootBackground
                        holder.textNum.setTextColor(holder.defaultTextColors)
                        holder.ivStatus.background = holder.defaultStatusBackground
                    }
                    else -> {
                        holder.numRoot.setBackgroundResource(R.drawable.shape_f0f1f5_circle)
                        holder.textNum.setTextColor(Color.parseColor("#5C5F6B"))
                        holder.ivStatus.setBackgroundResource(R.mipmap.icon_exercises_result_wait)
                    }
                }
            }
        }
        // No selection is kept here; the callback simply gets the position captured at bind time.
        holder.itemView.setOnClickListener {
            FTAutoTrack.trackViewOnClick(it)
            mOnItemClickListener?.invoke(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_exerciese_result_list_item, parent, false)
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size;
    }

    fun setOnItemClickListener(listener: (position: Int) -> Unit) {
        this.mOnItemClickListener = listener;
    }
}
