/*
 * Shows a course's learning tasks and materials as a RecyclerView list of section titles and
 * material cards, and marks how far the student has got with each task. Each row's view type comes
 * from the bean's itemViewType: title rows get the section icon and a count of unfinished tasks,
 * and item rows get an icon, a label and a progress or finished state based on eventType.
 * Completion numbers come from one shared CourseMaterialCompletion, which feeds both the title
 * badge (countUnfinishedItems) and each card's status (bindItemStatus, then bindProgress).
 * setNewData swaps the list and completion and turns the pulse animation back on, and
 * stopAnimation turns it off; both rebind every row.
 */
package com.synolor.xinghuoxue.control.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.ft.sdk.FTAutoTrack
import com.synolor.common.network.bean.gf.CourseMaterialCompletion
import com.synolor.common.network.bean.response.gf.ContentResourceListBean
import com.synolor.common.util.ext.gone
import com.synolor.common.util.ext.visible
import com.synolor.framework.util.AnimationUtil
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.databinding.MainHomeMaterialItemContentLayputBinding
import com.synolor.xinghuoxue.databinding.MainHomeMaterialItemTitleLayputBinding

/**
 * dataList and courseMaterialCompletion are var so setNewData can replace them, while
 * courseStudentStatus stays fixed for the adapter's lifetime. A null completion means no progress
 * is shown: the unfinished count is 0 and cards get the neutral finished-style look without the
 * finished mark.
 */
class MainHomeMaterialNewAdapter(private val mContext: Context, private var dataList: List<ContentResourceListBean>, private var courseMaterialCompletion: CourseMaterialCompletion?, private val courseStudentStatus: String) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * Number of word-review sub-tasks (card, read, test, learning); it is the total in both
         * the unfinished count and the word card's progress.
         */
        const val ROW = 4

        //标题类型
        const val ITEM_TYPE_TITLE = 1

        //显示类型
        const val ITEM_TYPE_ITEM = 2

    }

    /**
     * Receives the bean of a tapped item row; title rows get no click handler.
     */
    var mOnItemClickListener: ((ContentResourceListBean) -> Unit)? = null
    /**
     * When true, unfinished cards have their pulse animation cleared instead of started; only
     * stopAnimation sets it and only setNewData clears it.
     */
    private var stopAnimation: Boolean = false

    /**
     * Only ITEM_TYPE_TITLE gets the title layout; any other view type, including unexpected
     * values, gets the content layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        if (viewType == ITEM_TYPE_TITLE) {
            return TitleViewHolder(DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.main_home_material_item_title_layput, parent, false))
        }
        return ItemViewHolder(DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.main_home_material_item_content_layput, parent, false))
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun getItemViewType(position: Int): Int {

        return dataList[position].itemViewType
    }

    /**
     * 统计当前节未完成的课程资料数量
     */
    private fun countUnfinishedItems(): Int {
        // A null completion yields 0, so the title badge stays hidden.
        var count = 0
        if (courseMaterialCompletion == null) {
            return count
        }
        courseMaterialCompletion?.run {
            // 单元复习 区分是否 有单词复习
            count += (previewCount - previewCompleteCount) + (afterClassExplainCount - afterClassExplainCompleteCount)
            if (haveWordReview) {
                val wItems = listOf(isWordCardComplete, isWordReadComplete, isWordTestComplete, isWordLearningComplete)
                // Adds the number of word sub-tasks not yet complete. Example: card, read and test
                // done and learning not done adds 4 - 3 = 1.
                count += ROW - wItems.count {
                    it
                }
            }
            if (haveSentenceReview) {
                val sItems = listOf(isSentenceReviewComplete)
                count += 1 - sItems.count {
                    it
                }
            }
            if (haveAiRead) {
                val aiItems = listOf(isAiReadComplete, isPreAiReadComplete)
                // Both AI reading flags false adds 2, one true adds 1.
                count += 2 - aiItems.count {
                    it
                }
            }
        }

        return count
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TitleViewHolder) {
            holder.binding.apply {
                tvTitle.text = dataList[position].name
                // Only the title whose name is exactly this text is the task section; it gets the
                // task icon, a hidden spacer and the unfinished badge.
                if (dataList[position].name == "学习任务") {
                    ivType.setImageResource(R.drawable.this_course_task_icon)
                    viewSpace.gone()
                    mNoCompleteTaskCountView.gone()
                    // The badge appears only for a positive count, with the number padded by
                    // spaces; a zero count keeps it hidden.
                    if (countUnfinishedItems() > 0) {
                        mNoCompleteTaskCountView.visible()
                        mTvNoTaskCount.text = " ${countUnfinishedItems()} "
                    } else {
                        mNoCompleteTaskCountView.gone()
                    }


                } else {
                    ivType.setImageResource(R.drawable.this_course_material_icon)
                    mNoCompleteTaskCountView.gone()
                     // Other section titles show the spacer only when the list also holds a
                     // task-section title, which puts a gap between the two sections.
                     if (dataList.find { it.name == "学习任务" } != null) {
                         viewSpace.visible()
                     }else{
                         viewSpace.gone()
                     }
                }
            }
        } else if (holder is ItemViewHolder) {
            // Captured here so the click handler below hands back the bean this row was bound
            // with.
            val bean = dataList[position]
            // Each event type sets its icon, label and which progress widgets show. Only PREVIEW,
            // SENTENCE_READ, TEST_AFTER_CLASS_EXPLAIN, WORDS and AI_READ go on to bindItemStatus,
            // which may change the visibilities set here.
            when (dataList[position].eventType) {

                "PREVIEW" -> {
                    holder.binding.tvRecordProgress.visibility = View.GONE
                    holder.binding.flProgress.visibility = View.VISIBLE
                    holder.binding.ivMark.setBackgroundResource(R.mipmap.icon_mark_class_preview)
                    holder.binding.ivMaterialType.setBackgroundResource(R.mipmap.icon_course_preview)
                    holder.binding.txMaterialType.text = "课前预习"
                    bindItemStatus(holder, "PREVIEW")
                }

                "SENTENCE_READ" -> {
                    holder.binding.tvRecordProgress.visibility = View.GONE
                    holder.binding.flProgress.visibility = View.VISIBLE
                    holder.binding.ivMark.setBackgroundResource(R.mipmap.icon_mark_class_review)
                    holder.binding.ivMaterialType.setBackgroundResource(R.mipmap.icon__kewem_review)
                    holder.binding.txMaterialType.text = "课文复习"
                    bindItemStatus(holder, "SENTENCE_READ")
                }

                "TEST_AFTER_CLASS_EXPLAIN" -> {
                    // The progress frame hidden here may be shown again by bindItemStatus when the
                    // exercise is unfinished.
                    holder.binding.tvRecordProgress.visibility = View.GONE
                    holder.binding.ivFinish.visibility = View.GONE
                    holder.binding.flProgress.visibility = View.GONE
                    holder.binding.ivMaterialType.setBackgroundResource(R.mipmap.icon_class_over_explain)
                    holder.binding.txMaterialType.text = "课后习题"
                    bindItemStatus(holder, "TEST_AFTER_CLASS_EXPLAIN")
                }

                "WORDS" -> {
                    holder.binding.tvRecordProgress.visibility = View.GONE
                    holder.binding.flProgress.visibility = View.VISIBLE
                    holder.binding.ivMark.setBackgroundResource(R.mipmap.icon_mark_class_review)
                    holder.binding.ivMaterialType.setBackgroundResource(R.mipmap.icon_english_word_review)
                    holder.binding.txMaterialType.text = "单词复习"
                    bindItemStatus(holder, "WORDS")
                }

                "NOTES" -> {
                    // Notes carry no completion state, so only the icon and label are set.
                    holder.binding.tvRecordProgress.visibility = View.GONE
                    holder.binding.ivFinish.visibility = View.GONE
                    holder.binding.flProgress.visibility = View.GONE
                    holder.binding.ivMaterialType.setBackgroundResource(R.mipmap.icon_class_notes)
                    holder.binding.txMaterialType.text = "课堂笔记"
                }

                "REPLAYS" -> {
                    holder.binding.tvRecordProgress.visibility = View.VISIBLE
                    holder.binding.ivFinish.visibility = View.GONE
                    holder.binding.flProgress.visibility = View.GONE
                    holder.binding.ivMaterialType.setBackgroundResource(R.mipmap.icon_class_video_replay)
                    holder.binding.txMaterialType.text = "课堂回放"
                    // Progress of 80 or more counts as watched and shows a fixed label; for
                    // example 79 shows the watch label with 79% on the other background.
                    if (bean.replayProgress >= 80) {
                        holder.binding.tvRecordProgress.text = "已观看"
                        holder.binding.tvRecordProgress.setBackgroundResource(R.drawable.shape_13ce71_top_bottom_radius_16)
                    } else {
                        holder.binding.tvRecordProgress.text = "观看" + bean.replayProgress + "%"
                        holder.binding.tvRecordProgress.setBackgroundResource(R.drawable.shape_a35eff_top_bottom_radius_16)
                    }

                }

                "AI_READ" -> {
                    holder.binding.tvRecordProgress.visibility = View.GONE
                    holder.binding.ivFinish.visibility = View.GONE
                    holder.binding.flProgress.visibility = View.VISIBLE
                    holder.binding.ivMark.setBackgroundResource(R.mipmap.icon_mark_class_review)
                    holder.binding.ivMaterialType.setBackgroundResource(R.mipmap.ai_en_root_icon)
                    holder.binding.txMaterialType.text = "AI口语练习"
                    // Progress here is two steps: the AI reading and the pre-AI reading flags.
                    bindItemStatus(holder, "AI_READ")
                }

                "EN_STUDY_REPORT" -> {
                    holder.binding.tvRecordProgress.visibility = View.GONE
                    holder.binding.ivFinish.visibility = View.GONE
                    holder.binding.flProgress.visibility = View.GONE
                    holder.binding.ivMark.setBackgroundResource(R.mipmap.icon_mark_class_review)
                    holder.binding.ivMaterialType.setBackgroundResource(R.drawable.en_study_report_root_icon)
                    holder.binding.txMaterialType.text = "单词课文报告"
                }

                "EXTRA_V2" -> {
                    holder.binding.tvRecordProgress.visibility = View.GONE
                    holder.binding.ivFinish.visibility = View.GONE
                    holder.binding.flProgress.visibility = View.GONE
                    holder.binding.ivMaterialType.setBackgroundResource(R.mipmap.icon_other_materials)
                    holder.binding.txMaterialType.text = "其他资料"

                }

                "LISTENING_RESOURCE" -> {
                    holder.binding.tvRecordProgress.visibility = View.GONE
                    holder.binding.ivFinish.visibility = View.GONE
                    holder.binding.flProgress.visibility = View.GONE
                    holder.binding.ivMaterialType.setBackgroundResource(R.mipmap.ico_listener_materials)
                    holder.binding.txMaterialType.text = "听力材料"
                }
                else -> {

                }

            }

            // The listener is set again on every bind because rows are recycled; the click is
            // passed to the FT tracking SDK before the callback runs.
            holder.itemView.setOnClickListener {
                FTAutoTrack.trackViewOnClick(it)
                mOnItemClickListener?.invoke(bean)
            }
        }
    }

    /**
     * 更新item的完成状态
     */
    private fun bindItemStatus(holder: ItemViewHolder, type: String) {
        // Starts hidden; it is shown again only when the task counts as done.
        holder.binding.ivFinish.visibility = View.GONE
        // With a completion present the when decides isDone; with null the elvis branch at the end
        // styles the card neutrally.
        courseMaterialCompletion?.run {
            var isDone = when (type) {

                "PREVIEW" -> {
                    bindProgress(holder, previewCompleteCount, previewCount)
                    // Done when the counts match, which includes 0 of 0.
                    previewCompleteCount == previewCount
                }

                "WORDS" -> {

                    var wItems = listOf(isWordCardComplete, isWordReadComplete, isWordTestComplete, isWordLearningComplete)
                    val finishSize = wItems.count { it }

                    bindProgress(holder, finishSize, ROW)
                    // Done only when all four word sub-tasks are complete.
                    finishSize == ROW
                }

                "SENTENCE_READ" -> {
                    // A single-step task, so the bar shows either 0/1 or 1/1.
                    val finishSize = listOf(isSentenceReviewComplete).count { it }
                    bindProgress(holder, finishSize, 1)
                    isSentenceReviewComplete
                }

                "TEST_AFTER_CLASS_EXPLAIN" -> {
                    bindProgress(holder, afterClassExplainCompleteCount, afterClassExplainCount)
                    // Unlike the other types, the exercise counts as done only once the course
                    // status is FINISH and every exercise is complete.
                    courseStudentStatus == "FINISH" && afterClassExplainCompleteCount == afterClassExplainCount
                }

                "AI_READ" -> {
                    var aiItems = listOf(isAiReadComplete, isPreAiReadComplete)
                    val finishSize = aiItems.count { it }
                    bindProgress(holder, finishSize, 2)
                    finishSize == 2
                }

                else -> false
            }

            // Done cards show the finished mark, drop the progress and type badges, and get the
            // light background with dark text.
            if (isDone) {
                holder.binding.ivFinish.visibility = View.VISIBLE
                holder.binding.ivNoFinish.visibility = View.GONE
                holder.binding.flProgress.visibility = View.GONE
                holder.binding.ivType.visibility = View.GONE
                holder.binding.mClCardView.setBackgroundResource(R.drawable.shape_material_item_bg)
                holder.binding.txMaterialType.setTextColor(Color.parseColor("#ff33364b"))
            } else {
                // Unfinished cards show progress and badges on no background with white text and
                // pulse unless animation was stopped.
                holder.binding.ivFinish.visibility = View.GONE
                holder.binding.flProgress.visibility = View.VISIBLE
                holder.binding.ivNoFinish.visibility = View.VISIBLE
                holder.binding.ivType.visibility = View.VISIBLE
                holder.binding.mClCardView.setBackground(null)
                AnimationUtil.scalePlayMyRecord(mContext, holder.binding.root)

                // stopAnimation takes effect on the next rebind: the view's running animation is
                // cleared instead of started.
                if (stopAnimation) {
                    holder.binding.root.clearAnimation()
                } else {
                    AnimationUtil.scalePlayMyRecord(mContext, holder.binding.root)
                }

                holder.binding.txMaterialType.setTextColor(Color.parseColor("#ffffff"))

                // TEST_AFTER_CLASS_EXPLAIN tip:未结课且课后习题为0题时不显示进度
                if (type == "TEST_AFTER_CLASS_EXPLAIN"){
                if(courseStudentStatus != "FINISH") {

                    if (courseMaterialCompletion?.let{it.afterClassExplainCount == 0} == true) {
                        holder.binding.flProgress.visibility = View.GONE
                    }
                }
              }
            }

        }?:run{
            // Without completion data every status widget is hidden and the card uses the
            // done-style background and text colour.
            holder.binding.ivFinish.visibility = View.GONE
            holder.binding.flProgress.visibility = View.GONE
            holder.binding.ivNoFinish.visibility = View.GONE
            holder.binding.ivType.visibility = View.GONE
            holder.binding.mClCardView.setBackgroundResource(R.drawable.shape_material_item_bg)
            holder.binding.txMaterialType.setTextColor(Color.parseColor("#ff33364b"))
        }
    }


    /**
     * 绑定进度
     */
    private fun bindProgress(holder: ItemViewHolder, completeCount: Int, totalCount: Int) {
        // Shows the raw counts, such as 2/3.
        holder.binding.tvProgress.text = "${completeCount}/$totalCount"
        // A total of 0 gives 0 instead of dividing by zero. Example: 2 of 3 gives 66.67, and the
        // bar gets 66 after the fraction is cut off.
        val task_fraction = if (totalCount == 0) 0.0f else (completeCount / totalCount.toFloat()) * 100f
        holder.binding.mTaskProgressView.setProgress(task_fraction.toInt())
        // Above 60% the count text turns white, so 2/3 is white and 1/2 (exactly 50) keeps the
        // orange-red colour.
        if (task_fraction > 60f) {
            holder.binding.tvProgress.setTextColor(Color.parseColor("#ffffff"))
        } else {
            holder.binding.tvProgress.setTextColor(Color.parseColor("#FF6F5E"))
        }
    }

    //内容的ViewHolder
    inner class ItemViewHolder(val binding: MainHomeMaterialItemContentLayputBinding) : RecyclerView.ViewHolder(binding.root)

    //标题的ViewHolder
    inner class TitleViewHolder(val binding: MainHomeMaterialItemTitleLayputBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * 设置新数据
     */
    fun setNewData(dataList: List<ContentResourceListBean>, courseMaterialCompletion: CourseMaterialCompletion?) {
        /**
         * New data brings back the pulse animation on unfinished cards.
         */
        stopAnimation = false
        this.dataList = dataList
        this.courseMaterialCompletion = courseMaterialCompletion
        /**
         * Rebinds every row, because both the list and the completion used by every title and card
         * may have changed.
         */
        notifyDataSetChanged()
    }


    fun stopAnimation() {
        // Causes each unfinished card to clear its animation when the rows are rebound.
        stopAnimation = true
        notifyDataSetChanged()
    }

    /**
     * Same as assigning mOnItemClickListener directly.
     */
    fun setOnItemClickListener(listener: (ContentResourceListBean) -> Unit) {
        mOnItemClickListener = listener
    }


}
