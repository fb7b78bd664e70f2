/*
 * Binds a list of course sections, each shown as one row with up to three progress rings for the
 * resource bizTypes "0", "1" and "2". Each ring shows the percentage of its resources whose
 * completeStatus is "1", and tapping a ring notifies the optional listener and then opens the
 * resource list for that bizType. updateItem and updateItems change completeStatus directly on the
 * resources inside mList and then call notifyItemChanged, so the next bind recalculates the rings.
 * mList is never replaced; only its resource objects are mutated.
 */
package com.synolor.xinghuoxue.control.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.synolor.common.network.bean.response.gf.NewOnlineCourseInfoItemItem
import com.synolor.common.network.bean.response.gf.Resource
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.common.widget.OnlineCourseProgressBar
import com.synolor.xinghuoxue.control.tab.learn.activity.OnlineCourseResourcesListActivity
import com.synolor.xinghuoxue.util.ConvertToUtils
import com.synolor.xinghuoxue.viewModel.ResourceRefreshViewModel

/**
 * coursePosition is forwarded unchanged to the resource list screen together with the row
 * position.
 */
class OnlineCourseContentDetailAdapter(
    private val context: Context,
    private val coursePosition: Int,
    private val mList: List<NewOnlineCourseInfoItemItem>
) : RecyclerView.Adapter<OnlineCourseContentDetailAdapter.MyViewHolder>() {
    /**
     * This is optional, so taps still open the resource list when no listener is set.
     */
    private var onItemClickListener: OnItemClickListener? = null

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // Every view state below is set in both branches because recycled holders keep whatever
        // the previous row left behind.
        val item = mList[position]
        // The status label shows only when the list is non-empty and no resource has a
        // completeStatus other than "1". A null or empty list hides it.
        if (item.resourceList?.isNotEmpty() == true) {
            if (item.resourceList?.firstOrNull { it.completeStatus != "1" } != null) {
                holder.tv_status.visibility = View.GONE
            } else {
                holder.tv_status.visibility = View.VISIBLE
            }
        } else {
            holder.tv_status.visibility = View.GONE
        }
        //赋值courseId
        item.resourceList?.forEach { resource ->
            resource.courseId = item.courseId
            // This writes into the shared resource objects on every bind, so each resource carries
            // its parent's courseId and courseUserId.
            resource.courseUserId = item.courseUserId
        }
        //学习
        val studyList = item.resourceList?.filter { it.bizType == "0" }
        // The isNotEmpty check guarantees size > 0, so the division below cannot divide by zero.
        if (studyList?.isNotEmpty() == true) {
            holder.studyLayout.visibility = View.VISIBLE
            val size = studyList.size
            val finishSize = studyList.filter { it.completeStatus == "1" }.count()
            // Integer division truncates. For example, 2 of 3 finished gives 200 / 3 = 66, so 100
            // is reached only when every resource is finished.
            val progress = finishSize * 100 / size
            // The lambda captures the position from this bind. The listener fires before the
            // activity starts.
            holder.studyLayout.setOnClickListener {
                onItemClickListener?.onItemClick(position)
                // studyList[0].bizType is always "0" here because of the filter. The same pattern
                // is used for the other two rings.
                OnlineCourseResourcesListActivity.startActivity(
                    context,
                    item.courseName,
                    coursePosition,
                    position,
                    studyList[0].bizType
                )
            }
            holder.studyMark.setBackgroundResource(R.mipmap.icon_online_course_list_content_study)
            holder.studyType.text = "学"
            holder.studyProgressBar.setProgress(progress)
            // At 100 the ring turns green and the percentage text is replaced by the finish icon.
            // Otherwise the ring is purple and shows the number.
            if (progress == 100) {
                holder.studyProgressBar.setProgressColor(Color.parseColor("#13CE71"))
                holder.studyStatusFinish.visibility = View.VISIBLE
                holder.studyProgress.visibility = View.GONE
            } else {
                holder.studyProgressBar.setProgressColor(Color.parseColor("#A764FE"))
                holder.studyStatusFinish.visibility = View.GONE
                holder.studyProgress.visibility = View.VISIBLE
                holder.studyProgress.text = "$progress%"
            }
        } else {
            holder.studyLayout.visibility = View.GONE
        }

        //练习
        val exerciseList = item.resourceList?.filter { it.bizType == "1" }
        // This uses the same layout and progress rules as the "0" ring, applied to resources with
        // bizType "1".
        if (exerciseList?.isNotEmpty() == true) {
            holder.exerciseLayout.visibility = View.VISIBLE
            val size = exerciseList.size
            val finishSize = exerciseList.filter { it.completeStatus == "1" }.count()
            val progress = finishSize * 100 / size
            holder.exerciseLayout.setOnClickListener {
                onItemClickListener?.onItemClick(position)
                OnlineCourseResourcesListActivity.startActivity(
                    context,
                    item.courseName,
                    coursePosition,
                    position,
                    exerciseList[0].bizType
                )
            }
            holder.exerciseMark.setBackgroundResource(R.mipmap.icon_online_course_list_content_exercise)
            holder.exerciseType.text = "练"
            holder.exerciseProgressBar.setProgress(progress)
            if (progress == 100) {
                holder.exerciseProgressBar.setProgressColor(Color.parseColor("#13CE71"))
                holder.exerciseStatusFinish.visibility = View.VISIBLE
                holder.exerciseProgress.visibility = View.GONE
            } else {
                holder.exerciseProgressBar.setProgressColor(Color.parseColor("#A764FE"))
                holder.exerciseStatusFinish.visibility = View.GONE
                holder.exerciseProgress.visibility = View.VISIBLE
                holder.exerciseProgress.text = "$progress%"
            }
        } else {
            holder.exerciseLayout.visibility = View.GONE
        }

        //测试
        val testList = item.resourceList?.filter { it.bizType == "2" }
        // This uses the same rules for bizType "2". A resource with any other bizType is counted
        // in no ring, but it still affects the status label above.
        if (testList?.isNotEmpty() == true) {
            holder.testLayout.visibility = View.VISIBLE
            val size = testList.size
            val finishSize = testList.filter { it.completeStatus == "1" }.count()
            val progress = finishSize * 100 / size
            holder.testLayout.setOnClickListener {
                onItemClickListener?.onItemClick(position)
                OnlineCourseResourcesListActivity.startActivity(
                    context,
                    item.courseName,
                    coursePosition,
                    position,
                    testList[0].bizType
                )
            }
            holder.testMark.setBackgroundResource(R.mipmap.icon_online_course_list_content_test)
            holder.testType.text = "测"
            holder.testProgressBar.setProgress(progress)
            if (progress == 100) {
                holder.testProgressBar.setProgressColor(Color.parseColor("#13CE71"))
                holder.testStatusFinish.visibility = View.VISIBLE
                holder.testProgress.visibility = View.GONE
            } else {
                holder.testProgressBar.setProgressColor(Color.parseColor("#A764FE"))
                holder.testStatusFinish.visibility = View.GONE
                holder.testProgress.visibility = View.VISIBLE
                holder.testProgress.text = "$progress%"
            }
        } else {
            holder.testLayout.visibility = View.GONE
        }

        //分割线
        if (studyList?.isNotEmpty() == true && exerciseList?.isNotEmpty() == true) {
            holder.line1.visibility = View.VISIBLE
        } else {
            holder.line1.visibility = View.GONE
        }
        if (exerciseList?.isNotEmpty() == true && testList?.isNotEmpty() == true) {
            holder.line2.visibility = View.VISIBLE
        } else {
            holder.line2.visibility = View.GONE
        }

        // When the middle ring is hidden but both outer rings are present, line1 alone separates
        // them. This overrides the two checks above.
        if (studyList?.isNotEmpty() == true && testList?.isNotEmpty() == true && exerciseList?.isNotEmpty() != true) {
            holder.line1.visibility = View.VISIBLE
            holder.line2.visibility = View.GONE
        }

        // The zero-based adapter position is passed to ConvertToUtils, and a null name becomes an
        // empty suffix.
        holder.tv_section_title.text = "第${ConvertToUtils.convertToChineseLecture(position)}节  " + (item.name ?: "")
    }

    /**
     * Every row uses the same layout. There is no view type switching.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            LayoutInflater.from(context).inflate(
                R.layout.layout_online_course_content_detail_item,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        this.onItemClickListener = onItemClickListener
    }

    /**
     * This receives the adapter position of the row whose ring was tapped, not the bizType.
     */
    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    /**
     * Only the first row containing the matching courseResourceId is updated, and only its first
     * matching resource. The method returns true after that single refresh, or false if no row
     * holds the id.
     */
    fun updateItem(courseResourceId: String, completeStatus: String): Boolean {
        for ((index, item) in mList.withIndex()) {
            val resource = item.resourceList?.firstOrNull { it.courseResourceId == courseResourceId }
            if (resource != null) {
                resource.completeStatus = completeStatus
                notifyItemChanged(index)
                return true
            }
        }
        return false
    }

    /**
     * This applies events in order, so a later event for the same courseResourceId overwrites an
     * earlier one before any refresh happens.
     */
    fun updateItems(refreshEvents: List<ResourceRefreshViewModel.RefreshEvent>) {
        val updatedIndexes = mutableSetOf<Int>()

        for (event in refreshEvents) {
            for ((index, item) in mList.withIndex()) {
                // The break stops at the first row holding the id, matching the behaviour of
                // updateItem.
                val resource = item.resourceList?.firstOrNull { it.courseResourceId == event.courseResourceId }
                if (resource != null) {
                    resource.completeStatus = event.completeStatus
                    // The set deduplicates rows. For example, three events hitting row 4 produce
                    // one notifyItemChanged(4).
                    updatedIndexes.add(index)
                    break
                }
            }
        }

        // 批量刷新 RecyclerView
        for (index in updatedIndexes) {
            // Each changed row is rebound through onBindViewHolder, which recomputes its
            // percentages from the mutated completeStatus values.
            notifyItemChanged(index)
        }
    }

    /**
     * The three ring layouts share the same child ids, so each child is looked up inside its own
     * container. A lookup on itemView would find only the first match.
     */
    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tv_section_title: TextView = itemView.findViewById(R.id.tv_section_title)
        val tv_status: TextView = itemView.findViewById(R.id.tv_status)
        val line1: TextView = itemView.findViewById(R.id.line1)
        val line2: TextView = itemView.findViewById(R.id.line2)
        val studyLayout: View = itemView.findViewById(R.id.type_one)
        /**
         * These lookups run once per holder, and the resulting references are reused on every
         * bind.
         */
        val studyProgressBar = studyLayout.findViewById<OnlineCourseProgressBar>(R.id.ring_progress)
        val studyMark = studyLayout.findViewById<ImageView>(R.id.iv_mark)
        val studyStatusFinish = studyLayout.findViewById<ImageView>(R.id.iv_finish)
        val studyProgress = studyLayout.findViewById<TextView>(R.id.tv_progress)
        val studyType = studyLayout.findViewById<TextView>(R.id.tv_type)
        val exerciseLayout: View = itemView.findViewById(R.id.type_two)
        val exerciseProgressBar = exerciseLayout.findViewById<OnlineCourseProgressBar>(R.id.ring_progress)
        val exerciseMark = exerciseLayout.findViewById<ImageView>(R.id.iv_mark)
        val exerciseStatusFinish = exerciseLayout.findViewById<ImageView>(R.id.iv_finish)
        val exerciseProgress = exerciseLayout.findViewById<TextView>(R.id.tv_progress)
        val exerciseType = exerciseLayout.findViewById<TextView>(R.id.tv_type)
        val testLayout: View = itemView.findViewById(R.id.type_three)
        val testProgressBar = testLayout.findViewById<OnlineCourseProgressBar>(R.id.ring_progress)
        val testMark = testLayout.findViewById<ImageView>(R.id.iv_mark)
        val testStatusFinish = testLayout.findViewById<ImageView>(R.id.iv_finish)
        val testProgress = testLayout.findViewById<TextView>(R.id.tv_progress)
        val testType = testLayout.findViewById<TextView>(R.id.tv_type)
    }
}
