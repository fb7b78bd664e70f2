/*
 * Shows students as selectable chips for a course exchange and styles each one as disabled,
 * selected or unselected from the student's own flags. A tap on an exchangeable student notifies
 * the optional listener, marks that student as the only checked one and redraws the whole list. A
 * tap on a student who cannot exchange only shows a toast.
 */
package com.synolor.xinghuoxue.control.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.ft.sdk.FTAutoTrack
import com.synolor.common.network.bean.response.user.Student
import com.synolor.xinghuoxue.R

class OnlineCourseExchangeStudentAdapter(private val context: Context?, private val students: MutableList<Student>) : RecyclerView.Adapter<OnlineCourseExchangeStudentAdapter.MyViewHolder>() {

    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        init {
            FTAutoTrack.trackViewOnClick(MyViewHolder::class.java,itemView)
        }
    }

    private var listener:OnSelectStudentListener?=null

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val student = students[position]
        // The item layout's root must itself be a TextView, or this cast throws.
        val textView  = holder.itemView as TextView
        textView.text = student.name?:""

        // isEnableExchange takes priority over isChecked: a student who cannot exchange gets the
        // disabled style even when checked.
        if (student.isEnableExchange){
            //可以兑换
            if (student.isChecked){
                //选中
                textView.setBackgroundResource(R.drawable.shape_a35eff_radius_15)
                textView.setTextColor(Color.parseColor("#FFFFFF"))
            }else{
                //不选中
                textView.setBackgroundResource(R.drawable.shape_f5f0ff_radius_15)
                textView.setTextColor(Color.parseColor("#A764FE"))
            }
        }else{
            //不可兑换
            textView.setBackgroundResource(R.drawable.shape_f8f8fa_radius_15)
            textView.setTextColor(Color.parseColor("#AAACB6"))
        }

        textView?.setOnClickListener{
            FTAutoTrack.trackViewOnClick(it)

            // A student who cannot exchange never reaches the listener and never changes the
            // selection.
            if (!student.isEnableExchange){
                //不可兑换
                Toast.makeText(context, "该课程已经兑换，无需再重复兑换。请直接前往线上课界面学习吧", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            // The listener is told before the flags change and before the list redraws.
            listener?.onSelectStudent(student)
            // Single selection: each entry equal to the tapped student by == becomes checked, and
            // all the others are unchecked.
            students.forEach{
                it?.isChecked = (it == student)
            }
            // A full refresh is needed because the previously checked row, anywhere in the list,
            // must be redrawn too.
            this@OnlineCourseExchangeStudentAdapter.notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val inflater = LayoutInflater.from(context)
        val view: View = inflater.inflate(R.layout.layout_online_course_exchage_student_item, parent, false)

        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return students.size
    }

    fun setOnSelectStudentListener(onSelectStudentListener: OnSelectStudentListener?){
        listener = onSelectStudentListener
    }

    interface OnSelectStudentListener{
        fun onSelectStudent(student: Student)
    }
}
