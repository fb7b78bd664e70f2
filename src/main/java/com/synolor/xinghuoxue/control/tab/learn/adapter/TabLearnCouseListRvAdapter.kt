/*
 * Lists offline courses for one tab of a course screen. Each course record becomes a row with
 * name, place, teacher, tab badge, next-lesson line, reschedule tag and subject icon. The
 * constructor's tabPos picks the badge and the next-lesson prefix for every row. The mShowEmpty
 * flag instead switches every row to an empty-state layout. refreshData replaces the list contents
 * in place, redraws and updates the flag, and tapping a row opens the course detail screen for
 * that course.
 */
package com.synolor.xinghuoxue.control.tab.learn.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ft.sdk.FTAutoTrack
import com.synolor.common.event.RxEvents
import com.synolor.common.network.bean.response.gf.OfflineCourseResp
import com.synolor.framework.rxbus.RxBus
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.control.tab.learn.activity.OfflineCourseDetailActivity2
import com.synolor.xinghuoxue.databinding.ItemTabLearnCourseListViewBinding

class TabLearnCouseListRvAdapter(
    private val context: Context,
    private val dataList: MutableList<OfflineCourseResp>,
    private var mShowEmpty: Boolean,
    private val tabPos: Int
) : RecyclerView.Adapter<TabLearnCouseListRvAdapter.MyViewHolder>() {


    /**
     * In empty mode the row shows only the tips view, with its button hidden. It returns before
     * reading dataList, so this path works when the list is empty.
     */
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        if (mShowEmpty){
            holder.binding.llEmpty.visibility = View.VISIBLE
            holder.binding.llContentLayout.visibility = View.GONE
            holder.binding.mCommonTipsView.hideBtn()
            holder.binding.mCommonTipsView.setData(R.drawable.icon_empty_new,"暂无课程","")
            return
        }
        holder.binding.llEmpty.visibility = View.GONE
        holder.binding.llContentLayout.visibility = View.VISIBLE
        // Outside empty mode, the position indexes dataList directly, one row per course.
        val data = dataList[position]
        holder.binding.tvCourseName.text = data.miniClassName
        // When the campus is empty, the address falls back to fixed text. The classroom is added
        // after "·" only when a campus exists, so campus A with room 3 gives "A·3".
        if (TextUtils.isEmpty(data.blCampusName)){
            holder.binding.tvAddress.text = "暂未安排上课地点"
        }else{
            var address = data.blCampusName
            if (!TextUtils.isEmpty(data.classroomName)){
                address = address+"·"+data.classroomName
            }
            holder.binding.tvAddress.text = address
        }

        // An empty teacher name falls back to fixed text. The picture loads from picUrl through
        // Glide; without a URL, sex "0" picks one default drawable and any other value picks the
        // other.
        if (data.teacherInfo != null){
            val teacherinfo = data.teacherInfo
            if (!TextUtils.isEmpty(teacherinfo.name)){
                holder.binding.tvTeacher.text = teacherinfo.name
            }else{
                holder.binding.tvTeacher.text = "晨光教师"
            }
            if (!TextUtils.isEmpty(teacherinfo.picUrl)){
                Glide.with(context).load(teacherinfo.picUrl).into(holder.binding.ivTeacher)
            }else{
                if (teacherinfo.sex == "0"){
                    holder.binding.ivTeacher.setImageResource(R.drawable.default_teacher_nv)
                }else{
                    holder.binding.ivTeacher.setImageResource(R.drawable.default_teacher_nan)
                }
            }
        }else{
            holder.binding.tvTeacher.text = "晨光教师"
            // Clearing Glide first stops a load started for this recycled row from later replacing
            // the default image.
            Glide.with(context).clear(holder.binding.ivTeacher)
            holder.binding.ivTeacher.setImageResource(R.drawable.default_teacher_nan)
        }

        //0正在上课 1未开课 2已完成
        var playStr = "下次课："
        // Tab 1 switches the prefix to the first-lesson wording. Tab 0 and every other value keep
        // the next-lesson prefix and differ only in their badge.
        if (tabPos == 0){
            holder.binding.ivCourseType.setImageResource(R.drawable.tag_in_course)
        }else if (tabPos == 1){
            playStr = "首次课："
            holder.binding.ivCourseType.setImageResource(R.drawable.tag_wait_course)
        }else{
            holder.binding.ivCourseType.setImageResource(R.drawable.tag_course_complete)
        }

        // With no next date, the bottom line is hidden. Otherwise the text is built as prefix plus
        // date, then " time" and " (第n讲)" when present; date D, time T and number 5 give the
        // prefix followed by "D T (第5讲)".
        if (TextUtils.isEmpty(data.nextClassDate)){
            holder.binding.llBottomView.visibility = View.GONE
        }else{
            holder.binding.llBottomView.visibility = View.VISIBLE
            playStr = playStr+data.nextClassDate
            if (!TextUtils.isEmpty(data.nextClassTime)){
                playStr = playStr+" "+data.nextClassTime
            }
            if (!TextUtils.isEmpty(data.nextClassNum)){
                playStr = playStr+" (第"+data.nextClassNum+"讲)"
            }
            holder.binding.tvNextCourseDate.text = playStr
        }

        // Both branches set the reschedule tag's visibility, so a recycled row never keeps the tag
        // from another course.
        if (data.isNextChangeClassFlag){
            holder.binding.tvTiaokeTag.visibility = View.VISIBLE
        }else{
            holder.binding.tvTiaokeTag.visibility = View.GONE
        }

        // Subject names are matched by substring in this order, so the first match wins. Only a
        // name that matches nothing shows its text in tvSubname.
        if (!TextUtils.isEmpty(data.subjectName)){
            val subName = data.subjectName
            if (subName.contains("逻辑素养")){
                holder.binding.ivCourse.setImageResource(R.drawable.new_course_ljsy_icon)
                holder.binding.tvSubname.visibility = View.GONE
            }else if (subName.contains("国际素养")){
                holder.binding.ivCourse.setImageResource(R.drawable.new_course_gjsy_icon)
                holder.binding.tvSubname.visibility = View.GONE
            }else if (subName.contains("自然探究")){
                holder.binding.tvSubname.visibility = View.GONE
                // A name with "I" but no "II" gets the first-level icon. Any name containing "II",
                // or containing no "I", gets the second.
                if (subName.contains("I") && !subName.contains("II")){
                    holder.binding.ivCourse.setImageResource(R.drawable.new_course_zrtj1_icon)
                }else{
                    holder.binding.ivCourse.setImageResource(R.drawable.new_course_zrtj2_icon)
                }
            }else{
                holder.binding.tvSubname.visibility = View.VISIBLE
                holder.binding.ivCourse.setImageResource(R.drawable.new_course_custom_icon)
                holder.binding.tvSubname.text = data.subjectName
            }
        }else{
            holder.binding.ivCourse.setImageResource(R.drawable.new_course_custom_icon)
            holder.binding.tvSubname.visibility = View.GONE
        }
        // On tap, the click is recorded with FTAutoTrack and a ClickMsgEvent is posted on RxBus.
        // The detail screen then starts with this row's course under "classData" and "isfromClass"
        // set to true.
        holder.binding.root.setOnClickListener {
            FTAutoTrack.trackViewOnClick(it)
            RxBus.getInstance().post(RxEvents.ClickMsgEvent())
            val intent = Intent(context, OfflineCourseDetailActivity2::class.java)
            intent.putExtra("classData", data)
            intent.putExtra("isfromClass", true)
            // FLAG_ACTIVITY_NEW_TASK lets startActivity run when the stored context is not an
            // Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // Inflates with the parent's context, while binding uses the constructor's context for
        // Glide and for starting activities.
        val binding: ViewDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_tab_learn_course_list_view,
            parent,
            false
        )
        val binding1: ItemTabLearnCourseListViewBinding= binding as ItemTabLearnCourseListViewBinding
        return MyViewHolder(binding1)
    }

    override fun getItemCount(): Int {
        // An empty list still reports one row, so the empty-state layout has a row to appear in.
        if (dataList.size == 0) return 1
        return dataList.size
    }


    @SuppressLint("NotifyDataSetChanged")
    fun refreshData(list: List<OfflineCourseResp>, showEmpty: Boolean) {
        dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()
        this.mShowEmpty = showEmpty
    }

    /**
     * Keeps the binding so onBindViewHolder can reach every view of the row layout without
     * lookups.
     */
    class MyViewHolder(var binding: ItemTabLearnCourseListViewBinding) :
        RecyclerView.ViewHolder(binding.root)

}
