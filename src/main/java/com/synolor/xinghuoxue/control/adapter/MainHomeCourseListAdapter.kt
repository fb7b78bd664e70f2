/*
 * Binds a list of OfflineCourseResp entries to home-screen course cards, choosing texts, colors, a
 * status label and an action button from each entry's liveCourseStatus and courseStudentStatus.
 * onBindViewHolder first resets every styled view to default colors, and then a status branch
 * overrides them; updateTaskCompleteStatus picks a progress icon from the entry's material
 * completion flags. Selection state lives in each entry's isCheck field. A row tap goes through
 * clickItem and setSelected, which mark only entries with the tapped id, and then notifies the
 * registered OnCourseItemClickListener. Until setOnCourseItemClickListener is called, taps and
 * button clicks do nothing beyond the tracking call.
 */
package com.synolor.xinghuoxue.control.adapter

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
import com.synolor.common.util.ext.gone
import com.synolor.common.util.ext.visible
import com.synolor.xinghuoxue.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * 首页课程列表适配器
 */
class MainHomeCourseListAdapter(private val activity: Activity, val dataList: List<OfflineCourseResp>) :
    RecyclerView.Adapter<MainHomeCourseListAdapter.MyViewHolder>() {

    /**
     * Shared by every isWithin30MinutesBeforeStart call; the pattern must match courseDate and
     * courseTime joined by one space, and it uses the device locale.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
    /**
     * Every callback goes through a safe call on this field, so with no listener set, clicks are
     * simply dropped.
     */
    private var courseItemClickListener: OnCourseItemClickListener? = null

    /**
     * Views are recycled, so every property a branch below may change is first reset in the
     * default block. Without that reset, a recycled row could keep the faded colors, the GIF or
     * the button of a previously bound course.
     */
    @SuppressLint("SetTextI18n", "UseKtx")
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // The time line reads like "<date> <start>-<end>", with no null checks, so a missing part
        // prints as the text null.
        val respBean = dataList[position]
        updateTaskCompleteStatus(holder, respBean)
        holder.textTime.setText("${respBean.courseDate} ${respBean.courseTime}-${respBean.courseEndTime}")
        //课程类型
        holder.tvCourseType.setText(respBean.subjectName)
        holder.textCourseNum.setText("第"+respBean.courseNum+"讲")
        holder.textCourseContent.setText(respBean.miniClassName)
        // A sex value of "0" selects the female default header; any other value, including null,
        // selects the male one. The chosen image is used only as the load-failure image for the
        // avatar.
        val mipmapRes = if (respBean.teacherInfo?.sex == "0") {
            R.mipmap.icon_default_wemen_header
        } else {
            R.mipmap.icon_default_men_header
        }
        GlideLoader.get(activity)
            .displayImage(
                respBean.teacherInfo?.picUrl?:"",
                holder.mAvatarImage,
                DisplayImageOptions().setDiskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .setImageResOnFail(mipmapRes)
            )
        // An empty or null teacherName falls back to a fixed teacher label.
        holder.textName.text = if (!TextUtils.isEmpty(respBean.teacherName)) respBean.teacherName else "星火教师"
        // There are three outcomes: with no campus, a placeholder says no location is arranged
        // yet; with a campus but no classroom, only the campus is shown; otherwise it shows
        // campus·classroom.
        holder.textAddress.text = if (TextUtils.isEmpty(respBean.blCampusName)) "暂未安排上课地点"
        else if (TextUtils.isEmpty(respBean.classroomName)) respBean.blCampusName
        else respBean.blCampusName + "·" + respBean.classroomName
        // The checked entry gets the stroked purple background, and all others get plain white, so
        // only isCheck decides which card looks selected.
        if (respBean.isCheck)
            holder.rootView.setBackgroundResource(R.drawable.shape_a35eff__stroke_white_8)
        else
            holder.rootView.setBackgroundResource(R.drawable.shape_white_8)
        if (respBean.isChangeFlag)
            holder.textChangeStatus.visibility = View.VISIBLE
        else
            holder.textChangeStatus.visibility = View.GONE

        //默认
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
        holder.tvCourseStatus.setTextColor(Color.parseColor("#5C5F6B"))
        holder.tvCourseStatus.text = ""
        // Statuses outside 0, 10, 20, 30 and 40 match no branch and keep the defaults: an empty
        // status label, a hidden button and no GIF.
        when (respBean.liveCourseStatus) {
            0 -> {
                // Calling equals on the literal keeps a null courseStudentStatus from throwing; it
                // just compares false.
                if ("IN_CLASS".equals(respBean.courseStudentStatus)) {
                    holder.ivCourseStatus.visibility = View.GONE
                    holder.tvCourseStatus.setText("上课中")
                    holder.btnSkip.visibility = View.GONE
                } else if ("WAIT_FOR_CLASS".equals(respBean.courseStudentStatus)) {
                    holder.ivCourseStatus.visibility = View.GONE
                    holder.tvCourseStatus.setText("待上课")
                    holder.btnSkip.visibility = View.VISIBLE
                    holder.btnSkip.text = "去预习"
                    holder.btnSkip.setOnClickListener {
                        FTAutoTrack.trackViewOnClick(it)
                        courseItemClickListener?.onCourseBtnClick(
                            "SKIP_PREVIEW",
                            respBean
                        )
                    }
                } else {
                    // Every status other than IN_CLASS or WAIT_FOR_CLASS, null included, lands
                    // here. This dims the card and offers review. The eight-digit colors are the
                    // defaults with a partial alpha byte prepended, which Color.parseColor reads
                    // as ARGB.
                    holder.textChangeStatus.setTextColor(Color.parseColor("#96A35EFF"))
                    holder.ivClock.setBackgroundResource(R.mipmap.icon_clock_undertint)
                    holder.textTime.setTextColor(Color.parseColor("#965C5F6B"))
                    holder.ivCourseStatus.visibility = View.GONE
                    holder.tvCourseStatus.setText("已上课")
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
                        FTAutoTrack.trackViewOnClick(it)
                        courseItemClickListener?.onCourseBtnClick("SKIP_REVIEW", respBean)
                    }
                }
            }
            // Shows the in-class label with no button, whatever courseStudentStatus is.
            10 -> {
                holder.ivCourseStatus.visibility = View.GONE
                holder.tvCourseStatus.setText("上课中")
                holder.btnSkip.visibility = View.GONE
            }
            // Because && binds tighter than ||, the test reads IN_CLASS, or liveCourseStatus 20,
            // or (WAIT_FOR_CLASS and within the pre-start window). Status 20 therefore always
            // shows the live GIF and the go-to-class button; 30 and 40 reach it only through the
            // student status or the time window.
            20, 30, 40 -> if ("IN_CLASS".equals(respBean.courseStudentStatus) || respBean.liveCourseStatus == 20 || "WAIT_FOR_CLASS".equals(
                    respBean.courseStudentStatus
                ) && isWithin30MinutesBeforeStart(respBean.courseDate, respBean.courseTime)
            ) {
                holder.ivCourseStatus.visibility = View.VISIBLE
                GlideLoader.get(activity).displayImage(
                    activity,
                    R.mipmap.gif_liveing,
                    holder.ivCourseStatus,
                    DisplayImageOptions().setIsGif(true)
                )
                holder.tvCourseStatus.setText("直播中")
                holder.btnSkip.visibility = View.VISIBLE
                holder.btnSkip.text = "去上课"
                holder.btnSkip.setOnClickListener {
                    FTAutoTrack.trackViewOnClick(it)
                    courseItemClickListener?.onCourseBtnClick(
                        "SKIP_GO_TO_CLASS",
                        respBean
                    )
                }
            } else if ("WAIT_FOR_CLASS".equals(respBean.courseStudentStatus) && !isWithin30MinutesBeforeStart(
                    respBean.courseDate,
                    respBean.courseTime
                )
            ) {
                holder.ivCourseStatus.visibility = View.GONE
                holder.tvCourseStatus.setText("待上课")
                holder.btnSkip.visibility = View.VISIBLE
                holder.btnSkip.text = "去预习"
                holder.btnSkip.setOnClickListener {
                    FTAutoTrack.trackViewOnClick(it)
                    courseItemClickListener?.onCourseBtnClick(
                        "SKIP_PREVIEW",
                        respBean
                    )
                }
            } else if ("FINISH".equals(respBean.courseStudentStatus)) {
                holder.textChangeStatus.setTextColor(Color.parseColor("#96A35EFF"))
                holder.ivClock.setBackgroundResource(R.mipmap.icon_clock_undertint)
                holder.textTime.setTextColor(Color.parseColor("#965C5F6B"))
                holder.ivCourseStatus.visibility = View.GONE
                holder.tvCourseStatus.setText("已上课")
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
                    FTAutoTrack.trackViewOnClick(it)
                    courseItemClickListener?.onCourseBtnClick("SKIP_REVIEW", respBean)
                }
            }
        }
        // The lambda captures the position from bind time, and clickItem indexes dataList with it.
        holder.rootView.setOnClickListener {
            FTAutoTrack.trackViewOnClick(it)
            clickItem(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            LayoutInflater.from(activity)
                .inflate(R.layout.main_home_course_list_item, parent, false)
        )
    }

    /**
     * Sets the progress icon from how many material kinds are enabled and how many of those are
     * fully done. A missing completion object, or no kinds enabled, hides the icon. For example,
     * with preview, word review and AI read enabled: 0 done gives status1, 1 done gives status2, 2
     * done gives status3 and all 3 done gives status4.
     */
    private fun updateTaskCompleteStatus(holder: MyViewHolder, offlineCourseResp: OfflineCourseResp) {
        val cmc = offlineCourseResp.courseMaterialCompletion
        if (cmc == null) {
            holder.ivTaskCompleteStatus.gone()
            return
        }

        // 获取任务总数
        val taskCompleteStatus = listOf(
            cmc.havePreview,
            cmc.haveWordReview,
            cmc.haveSentenceReview,
            cmc.haveAiRead,
            cmc.haveAfterClassExplain
        ).count { it }

        // Returns early so the icon stays hidden, because a recycled holder may have made it
        // visible for another course.
        if (taskCompleteStatus == 0) {
            holder.ivTaskCompleteStatus.gone()
            return
        }

        // 计算用户实际完成任务数
        val doneTaskStatus = listOfNotNull(
            // 预习
            if (cmc.havePreview) cmc.previewCount == cmc.previewCompleteCount else null,
            // 课后讲解
            if (cmc.haveAfterClassExplain) cmc.afterClassExplainCount == cmc.afterClassExplainCompleteCount else null,
            // 单词复习
            if (cmc.haveWordReview) listOf(
                cmc.isWordCardComplete,
                cmc.isWordReadComplete,
                cmc.isWordTestComplete,
                cmc.isWordLearningComplete
            ).count { it } == 4 else null,
            // 句子复习
            if (cmc.haveSentenceReview) cmc.isSentenceReviewComplete else null,
            // AI朗读
            if (cmc.haveAiRead) listOf(
                cmc.isAiReadComplete,
                cmc.isPreAiReadComplete
            ).count { it } == 2 else null
        ).count { it }

        // 判断逻辑，更新图标
        holder.ivTaskCompleteStatus.visible()
        // A kind counts as done only when all of its parts are complete: preview and after-class
        // explain need count equal to complete count, word review needs all four flags, and AI
        // read needs both flags.
        if (taskCompleteStatus == doneTaskStatus) {
            // 全部任务执行完，更新为已完成
            holder.ivTaskCompleteStatus.setImageResource(R.drawable.couser_task_complete_status4)
        } else {
            // Reached only when fewer kinds are done than enabled.
            when (doneTaskStatus) {
                // 未开始
                0 ->  {
                    holder.ivTaskCompleteStatus.setImageResource(R.drawable.couser_task_complete_status1)
                }

                // 进行中
                1 -> {
                    // Here taskCompleteStatus is at least 1 and doneTaskStatus is 1.
                    if(taskCompleteStatus <= 1) {
                        // 任务只有1条，进行状态，视为完成状态
                        holder.ivTaskCompleteStatus.setImageResource(R.drawable.couser_task_complete_status4)
                    } else {
                        // 任务大于1条，更新为进行中
                        holder.ivTaskCompleteStatus.setImageResource(R.drawable.couser_task_complete_status2)
                    }
                }

                // 完成多个，更新为半完成状态
                else -> {
                    // Here doneTaskStatus is 2 or more and still below taskCompleteStatus.
                    if(taskCompleteStatus <= doneTaskStatus) {
                        // 任务数量小于等于完成数量，视为完成状态
                        holder.ivTaskCompleteStatus.setImageResource(R.drawable.couser_task_complete_status4)
                    } else {
                        // 任务数量大于完成数量，视为进行中
                        holder.ivTaskCompleteStatus.setImageResource(R.drawable.couser_task_complete_status3)
                    }
                }
            }
        }
    }



    /**
     * Tapping the already selected card does nothing, so the listener hears only about changes of
     * selection. This method changes isCheck but does not notify the adapter, so the new
     * background appears only when rows are rebound.
     */
    fun clickItem(position: Int) {
        val offlineCourseResp = dataList[position]
        if (!offlineCourseResp.isCheck) {
            val selectedCourseId = offlineCourseResp.miniClassCourseId
            setSelected(selectedCourseId)

            //通知选中的课程
            courseItemClickListener?.onCourseItemClick(offlineCourseResp)
        }
    }

    /**
     * Returns the first checked index. When nothing is checked it also returns 0, so it cannot be
     * told apart from the first row being checked.
     */
    fun getCheckedPosition(): Int {
        for (i in dataList.indices) {
            if (dataList[i].isCheck) {
                return i
            }
        }
        return 0
    }


    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Returns true only while now is strictly between start minus 30 minutes and start. For a
     * 14:00 course, 13:45 gives true, while 13:30 and 14:00 give false. Null parts become the text
     * null, fail to parse, and give false through the catch.
     */
    fun isWithin30MinutesBeforeStart(courseDate: String?, courseTime: String?): Boolean {
        try {
            // 将课程日期和时间合并成完整的字符串
            val dateTimeString = "$courseDate $courseTime"

            // 解析课程日期和时间
            val courseDateTime: Date = dateFormat.parse(dateTimeString) ?: return false

            // 当前时间
            val currentDateTime = Date()

            // 课程开始时间前30分钟
            val cal = Calendar.getInstance()
            cal.time = courseDateTime
            // Calendar.add rolls across hour and day boundaries, so a 00:10 start gives a window
            // opening at 23:40 the previous day.
            cal.add(Calendar.MINUTE, -30)
            val thirtyMinutesBeforeStart: Date = cal.time

            // 判断当前时间是否在课程开始前30分钟内
            return currentDateTime.after(thirtyMinutesBeforeStart) && currentDateTime.before(courseDateTime)
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }


    fun setOnCourseItemClickListener(onCourseItemClickListener: OnCourseItemClickListener) {
        this.courseItemClickListener = onCourseItemClickListener
    }


    /**
     * onCourseItemClick is called only from clickItem, and only when the tapped entry was not
     * already checked.
     */
    interface OnCourseItemClickListener {
        /*
            skipType :SKIP_PREVIEW 去预习
                       SKIP_REVIEW 去复习
                       SKIP_GO_TO_CLASS 去上课
         */
        fun onCourseBtnClick(skipType: String, offlineCourseResp: OfflineCourseResp)

        fun onCourseItemClick(offlineCourseResp: OfflineCourseResp)
    }

    /**
     * Every entry whose id equals the argument becomes checked and all others are cleared. An
     * unknown id leaves nothing checked, and duplicate ids leave several entries checked.
     */
    fun setSelected(miniClassCourseId: String) {
        dataList.forEach {
            it.isCheck = it.miniClassCourseId == miniClassCourseId
        }
    }


    /**
     * Each view is looked up once per holder, so onBindViewHolder can restyle recycled rows
     * without repeated findViewById calls.
     */
    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            // Runs before the property initializers below, because Kotlin executes init blocks and
            // property initializers in declaration order.
            FTAutoTrack.trackViewOnClick(MyViewHolder::class.java, itemView)
        }

        val rootView: View = itemView
        val ivClock = itemView.findViewById<ImageView>(R.id.iv_clock)
        val textTime = itemView.findViewById<TextView>(R.id.text_time)
        val ivCourseStatus = itemView.findViewById<ImageView>(R.id.iv_course_status)
        val tvCourseStatus = itemView.findViewById<TextView>(R.id.tv_course_status)
        /**
         * A SuperTextView is needed because the bind code calls setSolid to change the type tag's
         * fill color.
         */
        val tvCourseType = itemView.findViewById<SuperTextView>(R.id.tv_course_type)
        val textCourseNum = itemView.findViewById<TextView>(R.id.text_course_num)
        val textCourseContent =
            itemView.findViewById<TextView>(R.id.text_course_content)
        val mAvatarImage = itemView.findViewById<ImageView>(R.id.mAvatarImage)
        val textName = itemView.findViewById<TextView>(R.id.text_name)
        val textAddress = itemView.findViewById<TextView>(R.id.text_address)
        val btnSkip = itemView.findViewById<Button>(R.id.btn_skip)
        val textChangeStatus = itemView.findViewById<TextView>(R.id.text_change_status)
        val ivTaskCompleteStatus = itemView.findViewById<ImageView>(R.id.iv_task_complete_status)

    }


}
