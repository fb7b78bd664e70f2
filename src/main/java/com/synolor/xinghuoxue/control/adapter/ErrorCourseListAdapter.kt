/*
 * Shows one card per subject error statistic and reports taps on either the card or its enter
 * button to a listener set by the caller. The adapter holds the list given at construction.
 * onCreateViewHolder inflates error_course_list_item_layout, MyViewHolder finds its four child
 * views by resource name, and onBindViewHolder picks a background from the record's sort value and
 * an icon and label from its subject code. Both click targets go through the same listener field,
 * which is read at tap time.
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
import com.synolor.common.network.bean.response.gf.SubjectStats
import com.synolor.xinghuoxue.R

class ErrorCourseListAdapter(context: Context?, mList: List<SubjectStats>) :
    RecyclerView.Adapter<ErrorCourseListAdapter.MyViewHolder>() {
    private val subjectStatsList: List<SubjectStats> = mList
    private val context: Context?
    private var itemClickListener: OnItemClickListener? = null

    init {
        this.context = context
    }

    /**
     * Child views are resolved with getIdentifier from string names in the app's own package
     * rather than through generated R.id constants; this lookup runs once per created holder, not
     * on every bind.
     */
    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val iv_subject =
            itemView.findViewById<ImageView>(
                itemView.resources.getIdentifier(
                    "iv_subject",
                    "id",
                    itemView.context.packageName
                )
            )
        val tv_subject_name =
            itemView.findViewById<TextView>(
                itemView.resources.getIdentifier(
                    "tv_subject_name",
                    "id",
                    itemView.context.packageName
                )
            )
        val tv_error_num =
            itemView.findViewById<TextView>(
                itemView.resources.getIdentifier(
                    "tv_error_num",
                    "id",
                    itemView.context.packageName
                )
            )
        val btn_enter_error =
            itemView.findViewById<TextView>(
                itemView.resources.getIdentifier(
                    "btn_enter_error",
                    "id",
                    itemView.context.packageName
                )
            )

        init {
            FTAutoTrack.trackViewOnClick(
                MyViewHolder::class.java, itemView
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView =
            LayoutInflater.from(context).inflate(
                R.layout.error_course_list_item_layout,
                parent,
                false
            )
        return MyViewHolder(itemView)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val itemBean: SubjectStats = subjectStatsList[position]

        // icon is a val with no initial value, so each branch of the subject when below must
        // assign it exactly once for this to compile; text starts empty, but every branch
        // overwrites it.
        val icon: Int
        var text = ""
        // sort values 0, 1 and 2 map to backgrounds sort_1 to sort_3, and any other value,
        // negative or 3 and up, uses sort_4; for example, sort 1 gives icon_subject_sort_2.
        when (itemBean.sort) {
            0 -> {
                holder.itemView.setBackgroundResource(R.mipmap.icon_subject_sort_1)
            }

            1 -> {
                holder.itemView.setBackgroundResource(R.mipmap.icon_subject_sort_2)
            }

            2 -> {
                holder.itemView.setBackgroundResource(R.mipmap.icon_subject_sort_3)
            }

            else -> {
                holder.itemView.setBackgroundResource(R.mipmap.icon_subject_sort_4)
            }
        }
        // subject is a string code from "0" to "8". Only "1" to "4" have their own icons, the rest
        // share the default icon, and an unlisted code shows a fixed unknown-subject label.
        when (itemBean.subject) {
            "0" -> {
                icon = R.mipmap.icon_error_default_course_item
                text = "语文"
            }

            "1" -> {
                icon = R.mipmap.icon_error_math_course_item
                text = "逻辑素养"
            }

            "2" -> {
                icon = R.mipmap.icon_error_english_course_item
                text = "国际素养"
            }

            "3" -> {
                icon = R.mipmap.icon_error_physics_course_item
                text = "自然探究 I"
            }

            "4" -> {
                icon = R.mipmap.icon_error_chemistry_course_item
                text = "自然探究 II"
            }

            "5" -> {
                text = "生物"
                icon = R.mipmap.icon_error_default_course_item
            }

            "6" -> {
                text = "政治"
                icon = R.mipmap.icon_error_default_course_item
            }

            "7" -> {
                text = "历史"
                icon = R.mipmap.icon_error_default_course_item
            }

            "8" -> {
                text = "地理"
                icon = R.mipmap.icon_error_default_course_item
            }

            else -> {
                text = "未知学科"
                icon = R.mipmap.icon_error_default_course_item
            }
        }
        holder.iv_subject.setBackgroundResource(icon)
        holder.tv_subject_name.text = text
        // The plain string concatenation here is what the SetTextI18n suppression on this method
        // covers; a mistakeCount of 5 shows the label followed by 5.
        holder.tv_error_num.text = "错题数量：" + itemBean.mistakeCount

        // The enter button passes its own view to onEnterExercisesClick, while the card tap below
        // passes itemView to onItemClick; both capture this row's record and only track the tap
        // while no listener is set.
        holder.btn_enter_error.setOnClickListener { v ->
            FTAutoTrack.trackViewOnClick(v)
            itemClickListener?.onEnterExercisesClick(v, itemBean)
        }

        holder.itemView.setOnClickListener { v ->
            FTAutoTrack.trackViewOnClick(v)
            itemClickListener?.onItemClick(v, itemBean)
        }
    }

    override fun getItemCount(): Int {
        // Size of the list held since construction; the adapter never changes that list.
        return subjectStatsList.size
    }

    interface OnItemClickListener {
        fun onItemClick(view: View, itemBean: SubjectStats)
        fun onEnterExercisesClick(view: View, itemBean: SubjectStats)
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        // Replaces any earlier listener; passing null turns off both click callbacks.
        itemClickListener = onItemClickListener
    }
}
