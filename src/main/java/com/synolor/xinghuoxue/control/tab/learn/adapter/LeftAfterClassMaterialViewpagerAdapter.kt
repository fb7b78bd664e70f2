/*
 * Shows after-class items in pages: each adapter position is one group, laid out as tiles in a
 * three-column ClockwiseGridView. onBindViewHolder rebuilds a group's tiles on every bind. For
 * exercise items (eventType "1") it picks a status badge and a cover from examStatus, callStatus
 * and grade; for other items it picks icons from type. Each tile's click goes to handleItemClick.
 * That method opens the exercise screen, the answer screen or the video player, passing the
 * constructor's textbook and mini-class values along.
 */
package com.synolor.xinghuoxue.control.tab.learn.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ft.sdk.FTAutoTrack
import com.synolor.common.network.bean.response.gf.AfterClassExplainResp
import com.synolor.framework.base.view.activity.BaseActivity
import com.synolor.framework.util.AnimationUtil
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.common.widget.ClockwiseGridView
import com.synolor.xinghuoxue.control.tab.learn.activity.ExercisesActivity
import com.synolor.xinghuoxue.control.tab.learn.activity.ExercisesAnswerActivity
import com.synolor.xinghuoxue.control.tab.learn.constants.VideoPlayEnum
import com.synolor.xinghuoxue.video.SuperPlayerXhActivity

/**
 * @Description: 课后讲解
 */
class LeftAfterClassMaterialViewpagerAdapter(context: BaseActivity, mList: List<List<AfterClassExplainResp>>, textbookContentId: String, textbookId: String, miniClassId: String, miniClassName: String) : RecyclerView.Adapter<LeftAfterClassMaterialViewpagerAdapter.MyViewHolder>() {

    /**
     * The host activity inflates tiles, runs the badge pulse animation and is the context for
     * every screen launch.
     */
    private val activity = context
    private val miniClassId = miniClassId
    private val miniClassName = miniClassName
    /**
     * The outer index is the adapter position, and each inner list fills one grid; for example,
     * groups of 5 and 3 items give two positions.
     */
    private val materialGroups = mList
    private val textbookContentId = textbookContentId
    private val textbookId = textbookId

    /**
     * The init block registers the whole item view with FTAutoTrack click tracking as soon as the
     * holder is created.
     */
    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            FTAutoTrack.trackViewOnClick(MyViewHolder::class.java, itemView)
        }

        /**
         * This is the container that receives one inflated tile per item of the bound group.
         */
        val clockwiseGridView: ClockwiseGridView = itemView.findViewById(R.id.clockwiseGridView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.layout_left_course_material_viewpager_adapter, parent, false)
        return MyViewHolder(itemView)
    }

    /**
     * Tiles are never reused: each bind inflates fresh views for the group at this position, so
     * binding cost grows with the group's size.
     */
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val materials = materialGroups[position]
        // Holders are recycled, so without this clear the tiles of a previously bound group would
        // stay and the new ones would be appended after them.
        holder.clockwiseGridView.removeAllViews()
        holder.clockwiseGridView.setSpanCount(3)

        for (index in materials.indices) {
            val resp = materials[index]
            // With a null parent, the root layout_ attributes of the tile layout are not applied;
            // the grid gets the tile through addView at the end of the loop.
            val itemView =
                LayoutInflater.from(activity).inflate(
                    R.layout.layout_left_course_material_pager_item,
                    null,
                    false
                )
            //标记
            val mIvMark: ImageView = itemView.findViewById(R.id.iv_mark)
            val mLockLayout: View = itemView.findViewById(R.id.lock_layout)
            val mIvMaterialCover: ImageView = itemView.findViewById(R.id.iv_material_cover)    //背景图
            val mIvMaterialNoFinish: ImageView = itemView.findViewById(R.id.iv_material_no_finish)  //状态图标（订正 作业等）
            val mIvMaterialMark: ImageView = itemView.findViewById(R.id.iv_material_mark)
            val mTextTitle: TextView = itemView.findViewById(R.id.text_title)
            val mIvPoint: ImageView = itemView.findViewById(R.id.mIvPoint)

            // The mark and lock overlays are hidden on every tile in this adapter.
            mIvMark.visibility = View.GONE
            mLockLayout.visibility = View.GONE

            //标题
            mTextTitle.text = resp.name
            //课后讲解
            if (resp.eventType == "1") {
                // The badge shows only on exercise tiles; the else branch hides it.
                mIvMaterialNoFinish.visibility = View.VISIBLE
                // The statuses "1" and "4" pulse the badge, as do null and unknown values through
                // else. The statuses "0", "2" and "3" show a static badge.
                when (resp.examStatus) {
                    //已完成
                    "0" -> mIvMaterialNoFinish.setBackgroundResource(R.drawable.home_task_complete_tag_icon)
                    //未完成
                    "1" -> {
                        mIvMaterialNoFinish.setBackgroundResource(R.drawable.home_task_no_complete_tag_icon)
                        AnimationUtil.scalePlayMyRecord(activity, mIvMaterialNoFinish)
                    }
                    //未上交
                    "4" -> {
                        mIvMaterialNoFinish.setBackgroundResource(R.mipmap.home_task_no_hand_out_tag_icon)
                        AnimationUtil.scalePlayMyRecord(activity, mIvMaterialNoFinish)
                    }
                    //线下订正
                    "2" -> mIvMaterialNoFinish.setBackgroundResource(R.mipmap.icon_task_exercises_offline_corrected)
                    //线上订正
                    "3" -> mIvMaterialNoFinish.setBackgroundResource(R.mipmap.icon_task_exercises_corrected)
                    else -> {
                        mIvMaterialNoFinish.setBackgroundResource(R.drawable.home_task_no_complete_tag_icon)
                        AnimationUtil.scalePlayMyRecord(activity, mIvMaterialNoFinish)
                    }
                }
                // The point icon is hidden only for exercise tiles; other tiles keep the
                // visibility the layout sets.
                mIvPoint.visibility = View.GONE
                mIvMaterialMark.setBackgroundResource(R.mipmap.icon_material_list_item_exercises_mark)
                // This sets the default cover first, so any case below that sets nothing, such as
                // a null or unknown grade, keeps it.
                mIvMaterialCover.setBackgroundResource(R.mipmap.icon_mateial_list_item_exercises_normal)
                when (resp.examStatus) {
                    "0" -> {
                        mIvMaterialCover.setBackgroundResource(R.mipmap.icon_mateial_list_item_exercises_normal)
                    }
                    "1", "4" -> {
                        // For unfinished or unsubmitted exercises, callStatus "1" switches to the
                        // urge cover; any other value, or null, keeps the normal one.
                        if ("1" == resp.callStatus) {
                            //催收
                            mIvMaterialCover.setBackgroundResource(R.mipmap.icon_mateial_list_item_exercises_urge)
                        } else {
                            mIvMaterialCover.setBackgroundResource(R.mipmap.icon_mateial_list_item_exercises_normal)
                        }
                    }
                    "2", "3" -> {//订正
                        // Grades "1" to "5" pick the _s, _a, _b, _c and _d covers in that order; a
                        // null grade skips the block.
                        resp.grade?.let { gradeIt ->
                            when (gradeIt) {
                                "1" -> mIvMaterialCover.setBackgroundResource(R.mipmap.icon_mateial_list_item_exercises_s)
                                "2" -> mIvMaterialCover.setBackgroundResource(R.mipmap.icon_mateial_list_item_exercises_a)
                                "3" -> mIvMaterialCover.setBackgroundResource(R.mipmap.icon_mateial_list_item_exercises_b)
                                "4" -> mIvMaterialCover.setBackgroundResource(R.mipmap.icon_mateial_list_item_exercises_c)
                                "5" -> mIvMaterialCover.setBackgroundResource(R.mipmap.icon_mateial_list_item_exercises_d)
                            }
                        }
                    }
                    else -> mIvMaterialCover.setBackgroundResource(R.mipmap.icon_mateial_list_item_exercises_normal)
                }
            } else {
                // Only type "20" gets the video mark and cover; any other type keeps the images
                // from the layout.
                mIvMaterialNoFinish.visibility = View.GONE
                //介绍视频

                when (resp.type) {
                    "20" -> {
                        mIvMaterialMark.setBackgroundResource(R.mipmap.icon_material_list_item_video_mark)
                        mIvMaterialCover.setBackgroundResource(R.mipmap.icon_mateial_list_item_video_bg)
                    }
                }
            }
            // The lambda captures this iteration's resp, so each tile opens its own item.
            itemView.setOnClickListener {
                handleItemClick(resp, it)
            }

            holder.clockwiseGridView.addView(itemView)
        }
    }

    /**
     * This counts groups (pages), not individual items.
     */
    override fun getItemCount(): Int = materialGroups.size

    /**
     * The click is tracked first, then the item is routed by eventType and examStatus, or by type.
     */
    private fun handleItemClick(resp: AfterClassExplainResp, view: View) {
        FTAutoTrack.trackViewOnClick(view)
        if (resp.eventType == "1") {
            //课后讲解
            if ("0" != resp.examStatus && "3" != resp.examStatus) {
                // Every examStatus except "0" and "3" opens ExercisesActivity, including "1", "2",
                // "4" and null; a null status is sent as "1". For a class named "A" and courseNum
                // 3, quoteName becomes "A 第3讲 课后习题".
                ExercisesActivity.startActivity(
                    context = activity,
                    quoteName = "$miniClassName 第${resp.courseNum}讲 课后习题",
                    materialTypeId = resp.textbookTestAfterClassExplainId,
                    materialType = "TEST_AFTER_CLASS_EXPLAIN",
                    examPaperId = resp.eventId,
                    examPaperStatus = resp.examStatus ?: "1",
                    miniClassCourseId = resp.miniClassCourseId ?: "",
                    textbookContentId = textbookContentId,
                    textbookContentResourceId = resp.textbookContentResourceId,
                    textbookId = textbookId,
                    miniClassId = miniClassId
                )
            } else {
                // The statuses "0" and "3" open the answer view instead. A null examAnswerId is
                // sent as an empty string, and isFirstShowFinger is always false here.
                ExercisesAnswerActivity.startActivity(
                    context = activity,
                    quoteName = "$miniClassName 第${resp.courseNum}讲 课后习题",
                    materialTypeId = resp.textbookTestAfterClassExplainId,
                    materialType = "TEST_AFTER_CLASS_EXPLAIN",
                    examPaperId = resp.eventId,
                    examPaperStatus = resp.examStatus ?: "1",
                    miniClassCourseId = resp.miniClassCourseId ?: "",
                    textbookContentId = textbookContentId,
                    textbookContentResourceId = resp.textbookContentResourceId,
                    textbookId = textbookId,
                    examAnswerId = resp.examAnswerId ?: "",
                    miniClassId = miniClassId,
                    isFirstShowFinger = false
                )
            }
        }
        else {
            // Only type "20" is acted on; other non-exercise tiles just record the click. Null ids
            // are passed to the player as empty strings.
            when (resp.type) {
                //介绍视频
                "20" -> {
                    SuperPlayerXhActivity.startCourseMaterialVideo(
                        activity, resp.miniClassCourseId ?: "",
                        resp.contractProductId ?: "",
                        VideoPlayEnum.AFTER_CLASS_EXPLAIN.type,
                        resp.textbookTestAfterClassExplainId ?: ""
                    )
                }
            }
        }
    }

}
