/*
 * Lists offline lessons, binding one OfflineCourseResp per row to course name, subject, lesson
 * number, date and time range, place, teacher name and a default teacher avatar. When the place or
 * teacher fields are empty, fixed fallback texts are shown instead. Both the enter-classroom
 * button and the whole row open InteractClassHomeActivity for that lesson and then finish the
 * hosting LiveClassListActivity.
 */
package com.synolor.xinghuoxue.control.interactClassroom.adapter

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.coorchice.library.SuperTextView
import com.ft.sdk.FTAutoTrack
import com.synolor.common.glide.DisplayImageOptions
import com.synolor.common.glide.GlideLoader
import com.synolor.common.network.bean.response.gf.OfflineCourseResp
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.control.interactClassroom.InteractClassHomeActivity
import com.synolor.xinghuoxue.control.interactClassroom.LiveClassListActivity

class LiveClassListAdapter(private val activity: LiveClassListActivity, private val dataList: MutableList<out OfflineCourseResp>) :
    RecyclerView.Adapter<LiveClassListAdapter.MyViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            LayoutInflater.from(activity)
                .inflate(R.layout.live_class_list_item_layout, parent, false)
        )
    }

    /**
     * Suppressed because several texts below are built from string templates rather than
     * resources.
     */
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val classItem = dataList[position]
        holder.tvCourseName.text = classItem.miniClassName
        holder.tvCourseType.text = classItem.subjectName
        holder.tvCourseNum.text = "第${classItem.courseNum}讲"
        // The date and start time are joined by a space and the end time follows a dash. For
        // example, date D with 09:00 and 10:30 gives D 09:00 - 10:30.
        holder.tvTimes.text = "${classItem.courseDate} ${classItem.courseTime} - ${classItem.courseEndTime}"
        // With no campus name, the fixed fallback text is shown and classroomName is ignored even
        // if it is set.
        if (TextUtils.isEmpty(classItem.blCampusName)){
            holder.tvAddress.text = "暂未安排上课地点"
        }else{
            var campName = classItem.blCampusName
            if (!TextUtils.isEmpty(classItem.classroomName)){
                // Campus A with classroom 101 gives A·101, while an empty classroom leaves just A.
                campName += "·${classItem.classroomName}"
            }
            holder.tvAddress.text = campName
        }
        if (!TextUtils.isEmpty(classItem.teacherName)){
            holder.tvTeacher.text = classItem.teacherName
        }else{
            holder.tvTeacher.text = "示例教师"
        }
        // A sex of "0" picks one default drawable, and any other value, including null, picks the
        // other. It is a local resource loaded with the RESOURCE disk cache strategy.
        GlideLoader.get(activity).displayImage(activity,
            if (classItem.sex == "0") R.drawable.default_teacher_nv else R.drawable.default_teacher_nan,
            holder.ivTeacher,
            DisplayImageOptions().setDiskCacheStrategy(DiskCacheStrategy.RESOURCE)
        )
        // Listeners are replaced on every bind and capture this position's classItem, so a
        // recycled holder never opens the lesson it showed before.
        holder.tvEnterClassroom.setOnClickListener {
            FTAutoTrack.trackViewOnClick(it)
            InteractClassHomeActivity.startActivity(activity,
                classItem.miniClassName,
                classItem.courseNum.toString(),
                classItem.miniClassId,
                classItem.miniClassCourseId
            )
            // Finishing right after the start call takes the list off the back stack.
            activity.finish()
        }
        // The row click repeats the button's action with the same arguments, so both must be
        // changed together.
        holder.rootView.setOnClickListener {
            FTAutoTrack.trackViewOnClick(it)
            InteractClassHomeActivity.startActivity(activity,
                classItem.miniClassName,
                classItem.courseNum.toString(),
                classItem.miniClassId,
                classItem.miniClassCourseId
            )
            activity.finish()
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Exposes the whole item view so the adapter can make the row clickable.
         */
        val rootView = itemView
        val tvEnterClassroom: SuperTextView = itemView.findViewById(R.id.tv_enter_classroom)
        val tvCourseType: SuperTextView = itemView.findViewById(R.id.tv_course_type)
        val tvCourseNum: TextView = itemView.findViewById(R.id.tv_course_num)
        val tvCourseName: TextView = itemView.findViewById(R.id.tv_course_name)
        val tvTeacher: TextView = itemView.findViewById(R.id.tv_teacher)
        val ivTeacher: ImageView = itemView.findViewById(R.id.iv_teacher)
        val tvAddress: TextView = itemView.findViewById(R.id.tv_address)
        val tvTimes: TextView = itemView.findViewById(R.id.tv_times)

        init {
            FTAutoTrack.trackViewOnClick(javaClass, itemView)
        }
    }
}
