/*
 * Lists the sections of one lecture, showing each with its number, a completion icon, a
 * last-learned tag and counts of its resources by type. Tapping a section opens
 * OnlineCourseStudyActivity2 with the section's resources serialized to JSON, plus the course ids
 * and the lecture-level values given to the constructor. For offline courses, tapping a lecture
 * that is not open only shows a toast, and offline launches also carry the class ids and both
 * positions. The list starts empty until setData fills it.
 */
package com.synolor.xinghuoxue.control.tab.learn.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.ft.sdk.FTAutoTrack
import com.google.gson.Gson
import com.synolor.common.network.bean.response.gf.CourseContentChildResp
import com.synolor.common.network.bean.response.gf.CourseContentSecondChildResp
import com.synolor.common.util.XToast
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.control.tab.learn.activity.OnlineCourseStudyActivity2
import com.synolor.xinghuoxue.databinding.ItemOnlineCourseDetailChildNodeBinding

class OnlineCourseDetailChildNodeAdapter(
    private val context: Context,
    private val isOffline : Boolean,
    private val contractProductId : String,
    private val isOpen : Boolean,
    private val courseEndTime : String,
    private val miniClassId : String?,
    private val originMiniClassId : String,
    private val firstPosition : Int,
) :
    RecyclerView.Adapter<OnlineCourseDetailChildNodeAdapter.ViewHolder>() {
    /**
     * The adapter's own copy of the rows, created empty in the init block at the end of the class,
     * which runs during construction; setData replaces its contents instead of keeping the
     * caller's list.
     */
    private val dataList: MutableList<CourseContentChildResp>

    override fun getItemCount(): Int {
        return dataList.size
    }

    fun setData(list: List<CourseContentChildResp>) {
        dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()
    }

    inner class ViewHolder(var binding: ItemOnlineCourseDetailChildNodeBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val binding: ItemOnlineCourseDetailChildNodeBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(context), R.layout.item_online_course_detail_child_node, viewGroup, false
            )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val childData = dataList[position]
        viewHolder.binding.title.setText(childData.name)
        // Both badges are hidden first and shown again only when the data asks for them, so a
        // recycled row never keeps a badge from an earlier item.
        viewHolder.binding.ivComplete.visibility=View.GONE
        // Only a completeStatus of "1" shows the icon; null or any other value leaves it hidden.
        childData.completeStatus?.let {
            if (it == "1") {
                viewHolder.binding.ivComplete.visibility=View.VISIBLE
            }
        }
        viewHolder.binding.tvPreLearn.visibility=View.GONE
        childData.isLastLearned
        if(childData.isLastLearned){
            viewHolder.binding.tvPreLearn.visibility=View.VISIBLE
        }
        // This overrides the name set above, so rows are labelled by 1-based position and the
        // third row reads 第3节.
        viewHolder.binding.title.setText("第" + (position + 1) + "节")
        // A null resource list reads as all zeros; types ["3","3","6"], for example, give 2
        // videos, 0 exercises and 1 pdf.
        childData.childrenList?.let {
            var numVideo = countVideos(it)
            var numAnswer = countExercises(it)
            var numPdf = countPdfs(it)
            viewHolder.binding.tvDesc.setText(numVideo.toString() + "节视频" + " | " + numAnswer + "节练习" + " | " + numPdf + "节pdf文件")
        } ?: viewHolder.binding.tvDesc.setText("0" + "节视频" + " | " + "0" + "节练习" + " | " + "0" + "节pdf文件")
        viewHolder.binding.tvDesc.visibility=View.VISIBLE
        viewHolder.binding.executePendingBindings()
        viewHolder.binding.root.setOnClickListener { view ->
            FTAutoTrack.trackViewOnClick(view)
            // isOpen matters only offline; online sections are never blocked here.
            if(isOffline&&!isOpen){
                XToast.show(context, "该课程暂未开放", null)
                return@setOnClickListener
            }
            val childrenList = childData.childrenList
            // A section with no resources cannot be opened and shows a toast instead.
            if(childrenList != null && childrenList.size>0){
                val intent = Intent(context, OnlineCourseStudyActivity2::class.java)
                // The section's resources travel as one JSON string built by Gson, and the title
                // repeats the 1-based label.
                intent.putExtra("data", Gson().toJson(childrenList))
                intent.putExtra("courseId", childData.courseId)
                intent.putExtra("courseContentId", childData.courseContentId)
                intent.putExtra("title", "第" + (position + 1) + "节")
                intent.putExtra("isOffline",isOffline)
                intent.putExtra("courseEndTime",courseEndTime)
                intent.putExtra("contractProductId",contractProductId)
                // The class ids and the lecture and section positions are added only for offline
                // courses.
                if(isOffline){
                    intent.putExtra("miniClassId",miniClassId)
                    intent.putExtra("originMiniClassId",originMiniClassId)
                    intent.putExtra("firstPosition",firstPosition)
                    intent.putExtra("secondPostion",position)
                }
                context.startActivity(intent)
            }else{
                XToast.show(context, "该节暂无相关资源", null)
            }

        }
    }

    /**
     * Each counter is a linear pass that matches one type string with equals, so an entry with a
     * null type is counted by none of them.
     */
    private fun countPdfs(childrenList: List<CourseContentSecondChildResp>): Int {
        var count = 0
        for (data in childrenList) {
            if (data.type.equals("6")) {
                count++
            }
        }
        return count
    }

    private fun countExercises(childrenList: List<CourseContentSecondChildResp>): Int {
        var count = 0
        for (data in childrenList) {
            if (data.type.equals("4")) {
                count++
            }
        }
        return count
    }

    private fun countVideos(childrenList: List<CourseContentSecondChildResp>): Int {
        var count = 0
        for (data in childrenList) {
            if (data.type.equals("3")) {
                count++
            }
        }
        return count
    }

    init {
        dataList = ArrayList()
    }
}
