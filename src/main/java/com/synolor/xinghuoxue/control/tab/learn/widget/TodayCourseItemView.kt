/*
 * Renders one course from today's schedule as a card. It shows the time range, class, subject,
 * lecture number, address, teacher name and avatar, plus status colours and a live-classroom
 * button. setCourseList keeps the full list and setData binds one OfflineCourseResp with an
 * optional StudentLiveCourseResp, so setCourseList must run before the card can be clicked.
 * setData decides the live tag and enter-button visibility from the live status code, and for
 * codes 25 and 30 from the current time. It then wires the enter button to LiveCourseActivity and
 * the card itself to OfflineCourseDetailActivity2.
 */
package com.synolor.xinghuoxue.control.tab.learn.widget

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import androidx.databinding.DataBindingUtil

import com.bumptech.glide.Glide
import com.ft.sdk.FTAutoTrack
import com.synolor.common.network.bean.gf.StudentLiveCourseResp
import com.synolor.common.network.bean.response.gf.OfflineCourseResp
import com.synolor.common.network.bean.response.gf.OfflineCourseMaterialsResp.TeacherInfoBean
import com.synolor.framework.widget.OnSingleClickListener
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.control.tab.learn.activity.OfflineCourseDetailActivity2
import com.synolor.xinghuoxue.control.tab.learn.live.LiveCourseActivity
import com.synolor.xinghuoxue.databinding.ItemTodayCourseViewBinding

import java.text.SimpleDateFormat

/**
 * SimpleDateFormat is built with the default locale and time zone, so parsed course times are read
 * in device-local time.
 */
@SuppressLint("SimpleDateFormat")
class TodayCourseItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : RelativeLayout(context, attrs, defStyle) {

    /**
     * Inflated in init and attached to this layout, so it is ready before any public setter runs.
     */
    private lateinit var binding: ItemTodayCourseViewBinding

    /**
     * Set only by setCourseList; the card click handler dereferences it with !!, so it must be
     * non-null by the time the card is clicked.
     */
    private var courseList :List<OfflineCourseResp> ? =null
    /**
     * Optional callback, notified on a card click before the detail screen is launched.
     */
    private var clickListener: OnTodayCourseItemViewClickListener? = null
    /**
     * Used for Glide requests and for starting the live and detail activities.
     */
    private val context: Context = getContext()

    init {
        initBinding()
    }

    private fun initBinding() {
        // attachToRoot is true, so the inflated layout becomes a child of this RelativeLayout and
        // binding.root refers to it.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(getContext()), R.layout.item_today_course_view, this,
            true
        )
    }

    /**
     * Passing null removes the callback; the card click then only tracks and navigates.
     */
    fun setOnTodayCourseItemViewClickListener(listener: OnTodayCourseItemViewClickListener?) {
        clickListener = listener
    }

    // 定义点击回调接口
    interface OnTodayCourseItemViewClickListener {
        /**
         * Takes no arguments, so the receiver is not told which course was clicked.
         */
        fun onClick()
    }


    /**
     * 点击进入直播教室
     */
    private fun onEnterClassroomClick(
        courseResp: StudentLiveCourseResp?,
        itemViewBinding: TodayCourseItemView, v : View
    ) {
        // The click is reported to tracking even when courseResp is null and no screen opens.
        FTAutoTrack.trackViewOnClick(v)
        val request = courseResp
        if (request != null) {
            // The title joins class name and lecture number, e.g. miniClassName "Math" with
            // courseNum 3 gives "Math 第3讲".
            LiveCourseActivity.start(
                itemViewBinding.context, request.miniClassId, request.miniClassCourseId,
                request.miniClassName + " 第" + request.courseNum + "讲",
            )
        }
    }


    /**
     * 直播课程-进入教室按钮控制
     */
    @SuppressLint("SetTextI18n")
    private fun updateEnterClassroomVisibility(todayCourseBean: OfflineCourseResp, liveCourseResp: StudentLiveCourseResp) {
        // Codes 25 and 30 always show the live tag; only the enter button depends on time.
        binding.ivLiveTag.visibility = VISIBLE
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm")
        // The start uses the live response's date and time, while the end pairs that same date
        // with the offline course's courseEndTime. Both strings must match yyyy-MM-dd HH:mm, or
        // parse throws.
        val beginTime = liveCourseResp.courseDate + " " + liveCourseResp.courseTime
        val endTime = liveCourseResp.courseDate + " " + todayCourseBean.courseEndTime
        val beginTimeDate: Long = sdf.parse(beginTime).time
        val endTimeDate: Long = sdf.parse(endTime).time
        // 1800000 ms is 30 minutes. With a 19:00 start, at 18:35 the sum is 19:05, which is at or
        // after 19:00, so the check passes; at 18:20 it is 18:50 and the button stays hidden.
        if (System.currentTimeMillis() + 1800000 >= beginTimeDate) { //临近30分钟 进入直播间
            // The end is inclusive: the button stays visible up to and including the parsed end
            // minute, then hides.
            if (System.currentTimeMillis() <= endTimeDate) {
                binding.tvEnterClassroom.visibility = VISIBLE
                binding.ivEnterClassroom.visibility = VISIBLE
            } else {
                binding.tvEnterClassroom.visibility = GONE
                binding.ivEnterClassroom.visibility = GONE
            }
        } else {
            binding.tvEnterClassroom.visibility = GONE
            binding.ivEnterClassroom.visibility = GONE
        }
    }

    /**
     * 设置课程列表，并补全缺失的教师信息
     */
    fun setCourseList(list: List<OfflineCourseResp>) {
        // Kept only so a card click can look up the matching course by contractProductId.
        this.courseList = list
        // Mutates the beans in place: a TeacherInfoBean is built only when teacherInfo is null and
        // teacherName is non-empty, and sex is copied only when non-empty.
        list.forEach { todayCourseBean ->
            if (todayCourseBean.teacherInfo == null && !TextUtils.isEmpty(todayCourseBean.teacherName)) {
                val teacherInfoBean = TeacherInfoBean()
                teacherInfoBean.name = todayCourseBean.teacherName
                if (!TextUtils.isEmpty(todayCourseBean.sex)) {
                    teacherInfoBean.sex = todayCourseBean.sex
                }
                todayCourseBean.teacherInfo = teacherInfoBean

            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun setData(todayCourseBean: OfflineCourseResp, liveCourseResp: StudentLiveCourseResp?) {
        // Repeats the list fill-in so a bean that never went through setCourseList still gets
        // teacher info before rendering.
        if (todayCourseBean.teacherInfo == null && !TextUtils.isEmpty(todayCourseBean.teacherName)) {
            val teacherInfoBean = TeacherInfoBean()
            teacherInfoBean.name = todayCourseBean.teacherName
            if (!TextUtils.isEmpty(todayCourseBean.sex)) {
                teacherInfoBean.sex = todayCourseBean.sex
            }
            todayCourseBean.teacherInfo = teacherInfoBean
        }
        // Combines start and end times, e.g. "08:00" and "09:30" become "08:00-09:30".
        binding.tvCourseTime.text = "${todayCourseBean.courseTime}-${todayCourseBean.courseEndTime}"
        binding.tvCourseName.text = todayCourseBean.miniClassName
        binding.tvCourseType.text = todayCourseBean.subjectName
        binding.tvCourseNum.text = "第"+ todayCourseBean.courseNum + "讲"
        // Code 10 hides everything, 20 shows tag and button, 25 and 30 defer to the time window,
        // 40 shows only the tag, and any other code or a null live response hides all three.
        liveCourseResp?.let { liveCourse ->
            when(liveCourse.status){
                10 -> {
                    binding.ivLiveTag.visibility = GONE
                    binding.tvEnterClassroom.visibility = GONE
                    binding.ivEnterClassroom.visibility = GONE
                }
                20 -> {
                    binding.ivLiveTag.visibility = VISIBLE
                    binding.tvEnterClassroom.visibility = VISIBLE
                    binding.ivEnterClassroom.visibility = VISIBLE
                }
                25 -> {
                    updateEnterClassroomVisibility(todayCourseBean,liveCourse)
                }

                30 -> {
                    updateEnterClassroomVisibility(todayCourseBean,liveCourse)
                }

                40 -> {
                    binding.ivLiveTag.visibility = VISIBLE
                    binding.tvEnterClassroom.visibility = GONE
                    binding.ivEnterClassroom.visibility = GONE
                }
                else ->{
                    binding.ivLiveTag.visibility = GONE
                    binding.tvEnterClassroom.visibility = GONE
                    binding.ivEnterClassroom.visibility = GONE
                }
            }
        } ?: run {
            binding.ivLiveTag.visibility = GONE
            binding.tvEnterClassroom.visibility = GONE
            binding.ivEnterClassroom.visibility = GONE
        }
        // An empty campus name shows the fixed placeholder even if a classroom is set; otherwise
        // the classroom is appended after "·" when present.
        if(TextUtils.isEmpty(todayCourseBean.blCampusName)){
            binding.tvAddress.text = "暂未安排上课地点"
        }else{
            var address = todayCourseBean.blCampusName
            if(!TextUtils.isEmpty(todayCourseBean.classroomName)){
                address += "·"+todayCourseBean.classroomName
            }
            binding.tvAddress.text = address
        }
        if (todayCourseBean.teacherInfo != null) {
            val teacherInfoBean = todayCourseBean.teacherInfo

            // An empty teacher name falls back to a fixed display name.
            if (!TextUtils.isEmpty(teacherInfoBean!!.name)) {
                binding.tvTeacher.text = teacherInfoBean.name
            } else {
                binding.tvTeacher.text = "星火教师"
            }

            // When picUrl is empty, any Glide request on this ImageView is cleared first, so an
            // earlier load cannot later overwrite the default drawable.
            if (!TextUtils.isEmpty(teacherInfoBean.picUrl)) {
                Glide.with(context)
                    .load(teacherInfoBean.picUrl)
                    .into(binding.ivTeacher)
            } else {
                Glide.with(context).clear(binding.ivTeacher)
                // Sex "0" selects default_teacher_nv; any other value, including null, selects
                // default_teacher_nan.
                if (teacherInfoBean.sex == "0") {
                    binding.ivTeacher.setImageResource(R.drawable.default_teacher_nv)
                } else {
                    binding.ivTeacher.setImageResource(R.drawable.default_teacher_nan)
                }
            }
        } else {
            // Without teacher info the card uses the fixed name and the default_teacher_nan image.
            binding.tvTeacher.text = "星火教师"
            Glide.with(context).clear(binding.ivTeacher)
            binding.ivTeacher.setImageResource(R.drawable.default_teacher_nan)
        }
        // A null status name first shows empty text, but the else branch below then replaces it
        // with "已结课".
        binding.tvStatus.text = todayCourseBean.courseStudentStatusName ?: ""
        // The first two names share the orange styling; "已结课" and every other value, including
        // null, get the grey styling and the text "已结课".
        when(todayCourseBean.courseStudentStatusName){
            "待上课" ->{
                binding.tvCourseTime.setTextColor(Color.parseColor("#232533"))
                binding.tvStatus.setTextColor(Color.parseColor("#FF8600"))
                binding.stvLine.setSolid(Color.parseColor("#FF8600"))
                binding.stvDot.strokeColor = Color.parseColor("#FF8600")
                binding.clItem.setBackgroundResource(R.drawable.bg_course_item_wait)
            }
            "上课中" ->{
                binding.tvCourseTime.setTextColor(Color.parseColor("#232533"))
                binding.tvStatus.setTextColor(Color.parseColor("#FF8600"))
                binding.stvLine.setSolid(Color.parseColor("#FF8600"))
                binding.stvDot.strokeColor = Color.parseColor("#FF8600")
                binding.clItem.setBackgroundResource(R.drawable.bg_course_item_wait)
            }
            "已结课" ->{
                binding.tvStatus.text = "已结课"
                binding.tvCourseTime.setTextColor(Color.parseColor("#AAACB6"))
                binding.tvStatus.setTextColor(Color.parseColor("#7C7F8D"))
                binding.stvLine.setSolid(Color.parseColor("#DFDFEE"))
                binding.stvDot.strokeColor = Color.parseColor("#DFDFEE")
                binding.clItem.setBackgroundResource(R.drawable.bg_course_item_complete)
            }
            else ->{
                binding.tvStatus.text = "已结课"
                binding.tvCourseTime.setTextColor(Color.parseColor("#AAACB6"))
                binding.tvStatus.setTextColor(Color.parseColor("#7C7F8D"))
                binding.stvLine.setSolid(Color.parseColor("#DFDFEE"))
                binding.stvDot.strokeColor = Color.parseColor("#DFDFEE")
                binding.clItem.setBackgroundResource(R.drawable.bg_course_item_complete)
            }
        }
        // Reassigned on each setData so the handler holds the current liveCourseResp; when that is
        // null a click only tracks.
        binding.tvEnterClassroom.setOnClickListener { v ->
            onEnterClassroomClick(
                liveCourseResp,
                this,v
            )
        }
        // Also replaced on every setData, so the handler captures the todayCourseBean most
        // recently bound.
        binding.root.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                FTAutoTrack.trackViewOnClick(this.javaClass,v)
                // 处理单击事件
                clickListener?.onClick()
                // 跳转到课程详情页
                val item = todayCourseBean
                val mintent = Intent(context, OfflineCourseDetailActivity2::class.java)
                var thisItem: OfflineCourseResp? = null
                // Linear scan for the first list entry with the same contractProductId, which may
                // be this bean or another entry sharing the product.
                for (i in courseList!!.indices) {
                    if (courseList!![i].contractProductId == item.contractProductId) {
                        thisItem = courseList!![i]
                        break
                    }
                }
                // courseNum always comes from the clicked bean, while classData is the matched
                // list entry when found; isfromClass is true only in that case.
                mintent.putExtra("courseNum", item.courseNum)
                if (thisItem != null) {
                    mintent.putExtra("classData", thisItem)
                    mintent.putExtra("isfromClass", true)
                } else {
                    mintent.putExtra("classData", item)
                    mintent.putExtra("isfromClass", false)
                }
                // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed even when the view's context
                // is not an Activity.
                mintent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(mintent)
            }
        })
    }

}
