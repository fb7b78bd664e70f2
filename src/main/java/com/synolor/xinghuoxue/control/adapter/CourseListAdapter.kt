/*
 * Binds a list of offline course records to RecyclerView rows, one card per record, and forwards
 * row taps to a listener set by the caller. The adapter keeps the list and context given at
 * construction. onCreateViewHolder inflates course_list_adapter_item, MyViewHolder caches its
 * child views, and onBindViewHolder fills them from the record at that position. The status string
 * drives three parts of each row: the status badge, faded text for finished courses, and which
 * date fields make up the bottom schedule line. Rows are recycled, so each bind first resets the
 * text colors that the finished state changes.
 */
package com.synolor.xinghuoxue.control.adapter

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.ft.sdk.FTAutoTrack
import com.synolor.common.glide.DisplayImageOptions
import com.synolor.common.glide.GlideLoader
import com.synolor.common.network.bean.response.gf.OfflineCourseResp
import com.synolor.xinghuoxue.R

class CourseListAdapter(context: Context?, mList: List<OfflineCourseResp>) :
    RecyclerView.Adapter<CourseListAdapter.MyViewHolder>() {
    private val courseList: List<OfflineCourseResp>
    private val context: Context?
    private var itemClickListener: OnCourseItemClickListener? = null

    init {
        courseList = mList
        this.context = context
    }

    /**
     * Looks up each child view once per inflated row so that binding does not search the view tree
     * again; FTAutoTrack.trackViewOnClick is called once per holder with the holder class and the
     * root view.
     */
    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val iv_status_mark: ImageView = itemView.findViewById(R.id.iv_status_mark)
        val tx_status_mark: TextView = itemView.findViewById(R.id.tx_status_mark)
        val iv_course_cover: ImageView = itemView.findViewById(R.id.iv_course_cover)
        val text_title: TextView = itemView.findViewById(R.id.text_title)
        val text_address: TextView = itemView.findViewById(R.id.text_address)
        val mAvatarImage: ImageView = itemView.findViewById(R.id.mAvatarImage)
        val text_name: TextView = itemView.findViewById(R.id.text_name)
        val line: View = itemView.findViewById(R.id.line)
        val text_course_next: TextView = itemView.findViewById(R.id.text_course_next)
        val tv_tiaoke_tag: TextView = itemView.findViewById(R.id.tv_tiaoke_tag)

        init {
            FTAutoTrack.trackViewOnClick(MyViewHolder::class.java, itemView)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView =
            LayoutInflater.from(context).inflate(R.layout.course_list_adapter_item, parent, false)
        return MyViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val respBean = courseList[position]
        //首先根据课程状态布局图标样式
        val status = respBean.status
        // Reset to the normal colors on every bind: a recycled holder may still carry the faded
        // colors set for a CONPELETE row, and only that branch changes them.
        holder.text_title.setTextColor(Color.parseColor("#ff232533"))
        holder.text_address.setTextColor(Color.parseColor("#ff7c7f8d"))
        holder.text_name.setTextColor(Color.parseColor("#ff7c7f8d"))
        // Only the three listed status strings set the badge icon, label and color; a null status
        // or any other value skips this block.
        status?.let {
            when (it) {
                "PENDDING_START" -> {
                    holder.iv_status_mark.setImageResource(R.mipmap.icon_purple_xingzhuang)
                    holder.tx_status_mark.text = "待开课"
                    holder.tx_status_mark.setTextColor(Color.parseColor("#A35EFF"))
                }

                "STARTED" -> {
                    holder.iv_status_mark.setImageResource(R.mipmap.icon_green_xingzhuang)
                    holder.tx_status_mark.text = "开课中"
                    holder.tx_status_mark.setTextColor(Color.parseColor("#219D21"))
                }

                "CONPELETE" -> {
                    holder.iv_status_mark.setImageResource(R.mipmap.icon_gray_xingzhuang)
                    holder.tx_status_mark.text = "已结课"
                    holder.tx_status_mark.setTextColor(Color.parseColor("#7C7F8D"))

                    // 已结课时文字色值加上 0x80 透明度
                    holder.text_title.setTextColor(Color.parseColor("#80232533"))
                    holder.text_address.setTextColor(Color.parseColor("#807c7f8d"))
                    holder.text_name.setTextColor(Color.parseColor("#807c7f8d"))
                }

                else -> {}
            }
        }

        // Picks the cover by substring match on subjectName, tested in this order; an empty or
        // null name, or one that matches none of the keywords, gets the default cover.
        if (!TextUtils.isEmpty(respBean.subjectName)) {
            var subjectName = respBean.subjectName
            if (subjectName.contains("逻辑素养")) {
                holder.iv_course_cover.setBackgroundResource(R.mipmap.icon_logic_literacy_cover)
            } else if (subjectName.contains("国际素养")) {
                holder.iv_course_cover.setBackgroundResource(R.mipmap.icon_internation_literacy_cover)
            } else if (subjectName.contains("自然探究")) {
                // "II" must be tested before "I" because any name containing "II" also contains
                // "I": "自然探究II" gets cover 2, while "自然探究I" fails the first test and gets cover 1.
                if (subjectName.contains("II")) {
                    holder.iv_course_cover.setBackgroundResource(R.mipmap.icon_nation_cover_2)
                } else if (subjectName.contains("I")) {
                    holder.iv_course_cover.setBackgroundResource(R.mipmap.icon_nation_cover_1)
                } else {
                    holder.iv_course_cover.setBackgroundResource(R.mipmap.icon_course_default_cover)
                }
            } else {
                holder.iv_course_cover.setBackgroundResource(R.mipmap.icon_course_default_cover)
            }
        } else {
            holder.iv_course_cover.setBackgroundResource(R.mipmap.icon_course_default_cover)
        }

        //然后布局课程标题
        holder.text_title.text = respBean.miniClassName

        //然后布局上课地点
        var blCampusName = respBean.blCampusName

        // Example: campus "A" with classroom "101" shows "A·101"; campus "A" with no classroom
        // shows "A"; an empty campus shows the placeholder text and ignores any classroom.
        if (blCampusName.isNullOrEmpty()) {
            blCampusName = "暂未安排上课地点"
        } else {
            val classroomName = respBean.classroomName
            if (!classroomName.isNullOrEmpty()) {
                blCampusName += "·" + classroomName
            }
        }

        holder.text_address.text = blCampusName


        //然后布局教师数据
        var teacherName = respBean.teacherName
        // A null or empty teacher name falls back to a fixed display name; otherwise the record's
        // name is shown unchanged.
        if (teacherName.isNullOrEmpty()) {
            teacherName = "星火教师"
        } else {
            teacherName = respBean.teacherName
        }

        holder.text_name.text = teacherName

        // The avatar always shows the bundled default header image, not a per-teacher picture, and
        // is loaded with the RESOURCE disk cache strategy.
        GlideLoader.get(context)
            .displayImage(
                context,
                R.mipmap.icon_list_item_default_header,
                holder.mAvatarImage,
                DisplayImageOptions().setDiskCacheStrategy(DiskCacheStrategy.RESOURCE)
            )

        //然后布局最下面的当当期上课时间
        //不同状态的时间布局
        when (status) {
            "PENDDING_START" -> {
                //待开课
                if (TextUtils.isEmpty(respBean.startDate)) {
                    // Without a first-class date the whole schedule area (divider, reschedule tag
                    // and text) is hidden, even if a course time or lesson number is present.
                    holder.line.visibility = View.GONE
                    holder.tv_tiaoke_tag.visibility = View.GONE
                    holder.text_course_next.visibility = View.GONE
                } else {
                    holder.line.visibility = View.VISIBLE
                    holder.text_course_next.visibility = View.VISIBLE
                    holder.tv_tiaoke_tag.visibility = View.VISIBLE
                    // Optional parts are appended only when non-empty: startDate "D", courseTime
                    // "T" and nextClassNum "3" give "首课时间：D T (第3讲)"; without courseTime the
                    // result is "首课时间：D (第3讲)".
                    var dateText = "首课时间：${respBean.startDate}"
                    if (!TextUtils.isEmpty(respBean.courseTime)) {
                        dateText += " ${respBean.courseTime}"
                    }
                    if (!TextUtils.isEmpty(respBean.nextClassNum)) {
                        dateText += " (第${respBean.nextClassNum}讲)"
                    }
                    holder.text_course_next.text = dateText
                }
            }

            "STARTED" -> {
                //已开课
                if (TextUtils.isEmpty(respBean.nextClassDate)) {
                    // Started courses key off nextClassDate instead of startDate and use
                    // nextClassTime in place of courseTime, with the same rule of appending
                    // optional parts only when they are non-empty.
                    holder.line.visibility = View.GONE
                    holder.tv_tiaoke_tag.visibility = View.GONE
                    holder.text_course_next.visibility = View.GONE
                } else {
                    holder.line.visibility = View.VISIBLE
                    holder.text_course_next.visibility = View.VISIBLE
                    holder.tv_tiaoke_tag.visibility = View.VISIBLE
                    var dateText = "下次课：${respBean.nextClassDate}"
                    if (!TextUtils.isEmpty(respBean.nextClassTime)) {
                        dateText += " ${respBean.nextClassTime}"
                    }
                    if (!TextUtils.isEmpty(respBean.nextClassNum)) {
                        dateText += " (第${respBean.nextClassNum}讲)"
                    }
                    holder.text_course_next.text = dateText
                }
            }

            "CONPELETE" -> {
                //已结课
                holder.line.visibility = View.GONE
                holder.tv_tiaoke_tag.visibility = View.GONE
                holder.text_course_next.visibility = View.GONE
            }
        }

        // The tag text is set on every bind so that a recycled holder does not keep an old prefix;
        // it can only be seen on rows where the branch above made tv_tiaoke_tag visible.
        if (respBean.isNextChangeClassFlag) {
            holder.tv_tiaoke_tag.text = "调课·"
        } else {
            holder.tv_tiaoke_tag.text = ""
        }

        //列表item点击事件
        holder.itemView.setOnClickListener { view ->
            FTAutoTrack.trackViewOnClick(view);
            // Set again on every bind so the lambda captures this position's record and replaces
            // the listener left by the holder's previous record.
            itemClickListener?.onCourseItemClick(respBean)
        }
    }

    override fun getItemCount(): Int {
        // Counts the list held since construction; the adapter itself never adds or removes
        // entries.
        return courseList.size
    }

    interface OnCourseItemClickListener {
        fun onCourseItemClick(offlineCourseResp: OfflineCourseResp)
    }

    fun setOnCourseItemClickListener(onCourseItemClickListener: OnCourseItemClickListener?) {
        // Replaces any earlier listener; passing null stops click forwarding without needing a
        // rebind.
        itemClickListener = onCourseItemClickListener;
    }
}
