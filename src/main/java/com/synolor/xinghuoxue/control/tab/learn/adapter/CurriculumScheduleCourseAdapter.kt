/*
 * Shows a list of offline course sessions as rows built from OfflineCourseResp data. The adapter
 * fills in time, subject, teacher and address, then sets each row's status label, button and
 * colour scheme from liveCourseStatus, courseStudentStatus and the current time. Row clicks and
 * button clicks go to one listener set through setOnCourseItemClickListener. The button's skip
 * type is "SKIP_GO_TO_CLASS", "SKIP_PREVIEW" or "SKIP_REVIEW". If no listener has been set, clicks
 * do nothing.
 */
package com.synolor.xinghuoxue.control.tab.learn.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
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
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The adapter reads dataList by index and never changes it, so the caller must notify the adapter
 * after changing the list behind it.
 */
class CurriculumScheduleCourseAdapter(
    private val activity: Activity,
    val dataList: List<OfflineCourseResp>,
) :
    RecyclerView.Adapter<CurriculumScheduleCourseAdapter.MyViewHolder>() {

    /**
     * Each bind first resets every style to the default look and then changes only what the status
     * branch needs. This keeps a recycled holder from keeping the faded look or the button left
     * over from an earlier row.
     */
    @SuppressLint("UseKtx", "SetTextI18n")
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val offlineCourseResp = dataList[position]
        // The time label has the form "courseDate courseTime-courseEndTime". For example, the
        // fields "2024-05-01", "14:00" and "15:30" give "2024-05-01 14:00-15:30".
        val sb = StringBuilder()
        sb.append(offlineCourseResp.courseDate)
        sb.append(" ")
        sb.append(offlineCourseResp.courseTime)
        sb.append("-")
        sb.append(offlineCourseResp.courseEndTime)

        holder.textTime.text = sb.toString()
        holder.tvCourseType.text = offlineCourseResp.subjectName
        //课次
        holder.textCourseNum.text = "第${offlineCourseResp.courseNum}讲"
        //课程内容
        holder.textCourseContent.text = offlineCourseResp.miniClassName

        // Sex "0" picks the other default header; any other value, including null, keeps the first
        // one. The chosen drawable only appears when the image load fails.
        var userLogo = R.mipmap.icon_default_men_header
        if (TextUtils.equals(offlineCourseResp.teacherInfo?.sex, "0")) {
            userLogo = R.mipmap.icon_default_wemen_header
        }
        val displayImageOptions = DisplayImageOptions()
            .setDiskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .setImageResOnFail(userLogo)

        // A missing teacher or picUrl gives an empty URL, so the failure image from the options
        // above is shown.
        GlideLoader.get(activity).displayImage(
            offlineCourseResp.teacherInfo?.picUrl ?: "", holder.mAvatarImage, displayImageOptions
        )


        //老师姓名
        holder.textName.text =
            if (!TextUtils.isEmpty(offlineCourseResp.teacherName)) offlineCourseResp.teacherName else "星火教师"
        //校区
        holder.textAddress.text =
            if (TextUtils.isEmpty(offlineCourseResp.blCampusName)) "暂未安排上课地点" else offlineCourseResp.blCampusName.let {
                // The classroom is added only when a campus exists. Campus "A" with classroom
                // "101" gives "A·101". Campus "A" with no classroom gives "A". With no campus, the
                // placeholder is shown even if a classroom is set.
                if (TextUtils.isEmpty(offlineCourseResp.classroomName)) it else "$it·${offlineCourseResp.classroomName}"
            }

        // 是否调课
        if (offlineCourseResp.isChangeFlag) {
            holder.textChangeStatus.visibility = View.VISIBLE
        } else {
            holder.textChangeStatus.visibility = View.GONE
        }

        // These defaults must run before the when block, because the branches only override some
        // of these properties.
        holder.itemView.setBackgroundResource(R.drawable.shape_f2f2f5_radius_15)
        holder.textChangeStatus.setTextColor(Color.parseColor("#A35EFF"))
        holder.ivClock.setBackgroundResource(R.mipmap.icon_clock_normal)
        holder.textTime.setTextColor(Color.parseColor("#5C5F6B"))
        holder.tvCourseType.setTextColor(Color.parseColor("#A35EFF"))
        holder.tvCourseType.setSolid(Color.parseColor("#F3E9FF"))
        holder.textCourseNum.setTextColor(Color.parseColor("#232533"))
        holder.textCourseContent.setTextColor(Color.parseColor("#7C7F8D"))
        holder.textName.setTextColor(Color.parseColor("#7C7F8D"))
        holder.textAddress.setTextColor(Color.parseColor("#7C7F8D"))

        holder.btnSkip.visibility = View.GONE
        holder.btnSkip.setTextColor(Color.parseColor("#FFFFFF"))
        holder.btnSkip.setBackgroundResource(R.mipmap.icon_btn_purple_bg)
        holder.ivCourseStatus.visibility = View.GONE
        holder.tvCourseStatus.text = ""
        holder.tvCourseStatus.setTextColor(Color.parseColor("#5C5F6B"))

        // Any liveCourseStatus other than 10, 20, 30, 40 or 0 keeps the defaults: the button is
        // hidden and the status text is empty.
        when (offlineCourseResp.liveCourseStatus) {
            /*上课中*/
            10 -> {
                holder.ivCourseStatus.visibility = View.GONE
                holder.tvCourseStatus.text = "上课中"
                holder.btnSkip.visibility = View.GONE
            }

            /*直播*/
            20, 30, 40 -> {
                // The live look is used for IN_CLASS, for any student status when liveCourseStatus
                // is 20, or for WAIT_FOR_CLASS inside the half hour before start. Other student
                // statuses with 30 or 40, such as null, fall through every branch and keep the
                // defaults.
                val courseStudentStatus = offlineCourseResp.courseStudentStatus
                // 直播
                if (courseStudentStatus == "IN_CLASS" || offlineCourseResp.liveCourseStatus == 20 || (courseStudentStatus == "WAIT_FOR_CLASS" && isWithin30MinutesBeforeStart(
                        offlineCourseResp.courseDate, offlineCourseResp.courseTime
                    ))
                ) {
                    holder.ivCourseStatus.visibility = View.VISIBLE
                    GlideLoader.get(activity).displayImage(
                        activity,
                        R.mipmap.gif_liveing,
                        holder.ivCourseStatus,
                        DisplayImageOptions().setIsGif(true)
                    )
                    holder.tvCourseStatus.text = "直播中"
                    holder.btnSkip.visibility = View.VISIBLE
                    holder.btnSkip.text = "去上课"
                    holder.btnSkip.setOnClickListener {
                        listener?.onCourseBtnClick("SKIP_GO_TO_CLASS", offlineCourseResp)
                    }
                } else if (courseStudentStatus == "WAIT_FOR_CLASS" && !isWithin30MinutesBeforeStart(
                        offlineCourseResp.courseDate, offlineCourseResp.courseTime
                    )
                ) {//待预习
                    // This branch is reached only for WAIT_FOR_CLASS when the start is more than
                    // 30 minutes away, already passed, or can't be parsed.
                    holder.ivCourseStatus.visibility = View.GONE
                    holder.tvCourseStatus.text = "待上课"
                    holder.btnSkip.visibility = View.VISIBLE
                    holder.btnSkip.text = "去预习"
                    holder.btnSkip.setOnClickListener {
                        listener?.onCourseBtnClick("SKIP_PREVIEW", offlineCourseResp)
                    }
                } else if (courseStudentStatus == "FINISH") {

                    // The faded look uses the default RGB colours with an alpha prefix of 96, so
                    // everything except the button turns translucent.
                    holder.itemView.setBackgroundResource(R.drawable.shape_96f8f8fa_radius_15)
                    holder.textChangeStatus.setTextColor(Color.parseColor("#96A35EFF"))
                    holder.ivClock.setBackgroundResource(R.mipmap.icon_clock_undertint)
                    holder.textTime.setTextColor(Color.parseColor("#965C5F6B"))
                    holder.ivCourseStatus.visibility = View.GONE
                    holder.tvCourseStatus.text = "已上课"
                    holder.tvCourseStatus.setTextColor(Color.parseColor("#965C5F6B"))
                    holder.tvCourseType.setTextColor(Color.parseColor("#96A35EFF"))
                    holder.tvCourseType.setSolid(Color.parseColor("#96F3E9FF"))
                    holder.textCourseNum.setTextColor(Color.parseColor("#96232533"))
                    holder.textCourseContent.setTextColor(Color.parseColor("#967C7F8D"))
                    holder.textName.setTextColor(Color.parseColor("#967C7F8D"))
                    holder.textAddress.setTextColor(Color.parseColor("#967C7F8D"))
                    holder.btnSkip.visibility = View.VISIBLE
                    holder.btnSkip.setBackgroundResource(R.mipmap.icon_btn_yellow_bg)
                    holder.btnSkip.setTextColor(Color.parseColor("#5E3700"))
                    holder.btnSkip.text = "去复习"
                    holder.btnSkip.setOnClickListener {
                        listener?.onCourseBtnClick("SKIP_REVIEW", offlineCourseResp)
                    }
                }
            }

            // For status 0 the start time is not checked. WAIT_FOR_CLASS always offers preview,
            // and any student status other than IN_CLASS or WAIT_FOR_CLASS, including null, gets
            // the faded review look.
            0 -> {
                if (offlineCourseResp.courseStudentStatus == "IN_CLASS") {
                    holder.ivCourseStatus.visibility = View.GONE
                    holder.tvCourseStatus.text = "上课中"
                    holder.btnSkip.visibility = View.GONE
                } else if (offlineCourseResp.courseStudentStatus == "WAIT_FOR_CLASS") {
                    holder.ivCourseStatus.visibility = View.GONE
                    holder.tvCourseStatus.text = "待上课"
                    holder.btnSkip.visibility = View.VISIBLE
                    holder.btnSkip.text = "去预习"
                    holder.btnSkip.setOnClickListener {
                        listener?.onCourseBtnClick("SKIP_PREVIEW", offlineCourseResp)
                    }
                } else {

                    holder.itemView.setBackgroundResource(R.drawable.shape_96f8f8fa_radius_15)
                    holder.textChangeStatus.setTextColor(Color.parseColor("#96A35EFF"))
                    holder.ivClock.setBackgroundResource(R.mipmap.icon_clock_undertint)
                    holder.textTime.setTextColor(Color.parseColor("#965C5F6B"))
                    holder.ivCourseStatus.visibility = View.GONE
                    holder.tvCourseStatus.text = "已上课"
                    holder.tvCourseStatus.setTextColor(Color.parseColor("#965C5F6B"))
                    holder.tvCourseType.setTextColor(Color.parseColor("#96A35EFF"))
                    holder.tvCourseType.setSolid(Color.parseColor("#96F3E9FF"))
                    holder.textCourseNum.setTextColor(Color.parseColor("#96232533"))
                    holder.textCourseContent.setTextColor(Color.parseColor("#967C7F8D"))
                    holder.textName.setTextColor(Color.parseColor("#967C7F8D"))
                    holder.textAddress.setTextColor(Color.parseColor("#967C7F8D"))
                    holder.btnSkip.visibility = View.VISIBLE
                    holder.btnSkip.setBackgroundResource(R.mipmap.icon_btn_yellow_bg)
                    holder.btnSkip.setTextColor(Color.parseColor("#5E3700"))
                    holder.btnSkip.text = "去复习"
                    holder.btnSkip.setOnClickListener {
                        listener?.onCourseBtnClick("SKIP_REVIEW", offlineCourseResp)
                    }

                }
            }

        }

        // The listener keeps the bind-time position and looks the item up again in dataList when
        // tapped.
        holder.rootView.setOnClickListener {
            clickItem(position)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val mView = LayoutInflater.from(activity)
            .inflate(R.layout.main_home_course_list_item, parent, false)
        return MyViewHolder(mView)
    }


    /**
     * The item is read from dataList at click time, so the position must still be valid for the
     * list.
     */
    fun clickItem(position: Int) {
        val courseRegisterResp = dataList[position]
        listener?.onCourseItemClick(courseRegisterResp)
    }

    /**
     * The pattern must match the joined courseDate and courseTime, for example "2024-05-01 14:00".
     * It uses the device locale and is shared by every call.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())

    /**
     * Returns the index of the first item with isCheck set. It also returns 0 when no item is
     * checked or the list is empty, so 0 alone does not show that item 0 is checked.
     */
    val checkedPosition: Int
        get() {
            val size = dataList.size
            for (i in 0 until size) {
                val registerResp: OfflineCourseResp = dataList[i]
                if (registerResp.isCheck) {
                    return i
                }
            }
            return 0
        }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Each view is looked up once, when the holder is created, and reused on every bind.
     */
    class MyViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val rootView = itemView
        val ivClock = itemView.findViewById<ImageView>(R.id.iv_clock)
        val textTime = itemView.findViewById<TextView>(R.id.text_time)
        val ivCourseStatus = itemView.findViewById<ImageView>(R.id.iv_course_status)
        val tvCourseStatus = itemView.findViewById<TextView>(R.id.tv_course_status)
        val tvCourseType = itemView.findViewById<SuperTextView>(R.id.tv_course_type)
        val textCourseNum = itemView.findViewById<TextView>(R.id.text_course_num)
        val textCourseContent = itemView.findViewById<TextView>(R.id.text_course_content)
        val mAvatarImage = itemView.findViewById<ImageView>(R.id.mAvatarImage)
        val textName = itemView.findViewById<TextView>(R.id.text_name)
        val textAddress = itemView.findViewById<TextView>(R.id.text_address)
        val btnSkip = itemView.findViewById<Button>(R.id.btn_skip)
        val textChangeStatus = itemView.findViewById<TextView>(R.id.text_change_status)

        /**
         * FTAutoTrack.trackViewOnClick receives the holder class and its itemView once per holder,
         * not once per bind.
         */
        init {
            FTAutoTrack.trackViewOnClick(MyViewHolder::class.java, itemView)
        }
    }

    /**
     * Only one listener is kept; a new call to the setter replaces the old one.
     */
    private var listener: OnCourseItemClickListener? = null

    fun setOnCourseItemClickListener(onCourseItemClickListener: OnCourseItemClickListener) {
        listener = onCourseItemClickListener
    }

    /**
     * onCourseItemClick is called for a tap on the row. onCourseBtnClick is called for a tap on
     * the button, with the skip type chosen in onBindViewHolder.
     */
    interface OnCourseItemClickListener {
        fun onCourseItemClick(offlineCourseResp: OfflineCourseResp)
        fun onCourseBtnClick(skipType: String, offlineCourseResp: OfflineCourseResp)
    }

    /**
     * True only when now is strictly after start minus 30 minutes and strictly before start. For a
     * 14:00 start, 13:45 gives true, while 13:30, 14:00 and any later time give false.
     */
    fun isWithin30MinutesBeforeStart(
        courseDate: String?, courseTime: String?
    ): Boolean {
        return try {
            val dateString = "$courseDate $courseTime"
            // parse(String) may stop before the end of the text, so a time such as "14:00:00"
            // still parses as 14:00. A null date or time is joined in as the text "null", which
            // fails to parse.
            val startDate = dateFormat.parse(dateString)
            startDate?.let {
                val currentDate = Date()
                // 将开始时间往前推30分钟
                val calendar = Calendar.getInstance().apply {
                    this.time = it
                    add(Calendar.MINUTE, -30)
                }
                // 判断当前时间是否在开始时间往前推30分钟的时间点之后，而且小于开始时间
                return currentDate.after(calendar.time) && currentDate.before(it)
            } ?: false
        } catch (e: Exception) {
            // Parse failures are logged, and the method returns false, so the caller treats the
            // course as outside the window.
            e.printStackTrace()
            false
        }
    }


}
