/*
 * Shows a list of course content resources as cards in a RecyclerView. onBindViewHolder first
 * resets the views a recycled holder may still carry, then branches on each item's eventType to
 * set the icon, the label and which indicators show. For five progress-tracked types it hands off
 * to updateCompletionState, which reads the shared, nullable completion object to count finished
 * parts and decide completion. It calls updateProgress for the fraction text and bar, then styles
 * the card as neutral, complete, or incomplete with a pulsing animation. stopAnimation sets a
 * one-way flag and rebinds everything so incomplete cards stop pulsing.
 */
package com.synolor.xinghuoxue.control.adapter

import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.ft.sdk.FTAutoTrack
import com.synolor.common.network.bean.gf.CourseMaterialCompletion
import com.synolor.common.network.bean.response.gf.ContentResourceListBean
import com.synolor.common.widget.TaskProgressView
import com.synolor.framework.util.AnimationUtil
import com.synolor.xinghuoxue.R

/**
 * All items read the same completion object, and courseStudentStatus only matters for
 * TEST_AFTER_CLASS_EXPLAIN items, where it must equal "FINISH" for the item to count as complete.
 */
class LiteracyContentResourceAdapter(
    private val activity: Activity?,
    private val dataList: List<ContentResourceListBean>,
    private var completion: CourseMaterialCompletion?,
    private val courseStudentStatus: String
) :
    RecyclerView.Adapter<LiteracyContentResourceAdapter.MyViewHolder>() {
    /**
     * Stays null until setOnItemClickListener is called, so clicks before that are tracked but not
     * delegated.
     */
    private var itemClickListener: OnItemClickListener? = null
    /**
     * Nothing sets this back to false, so once stopAnimation runs, no later bind starts the
     * animation again.
     */
    private var animationStopped = false
    override fun onBindViewHolder(
        holder: MyViewHolder, position: Int
    ) {
        val data = dataList[position]
        // Holders are recycled, so the incomplete styling from updateCompletionState (the
        // ivNoFinish and ivType views, white label, cleared background, running animation) must be
        // undone before the new item is drawn. An eventType that matches no branch below keeps
        // whatever icon, label and indicators the holder last showed.
        holder.ivNoFinish.visibility = View.GONE
        holder.ivType.visibility = View.GONE
        holder.txMaterialType.setTextColor(Color.parseColor("#ff33364b"))
        holder.mClCardView.setBackgroundResource(R.drawable.shape_material_radius_10_item_bg)
        holder.itemView.clearAnimation()

        // Only WORDS, AI_READ, TEST_AFTER_CLASS_EXPLAIN, SENTENCE_READ and PREVIEW go on to
        // updateCompletionState. The other types get a fixed appearance.
        when (data.eventType) {
            "EXTRA_V2" -> {
                holder.tvRecordProgress.visibility = View.GONE
                holder.ivMark.visibility = View.GONE
                holder.flProgress.visibility = View.GONE
                holder.ivFinish.visibility = View.GONE
                holder.ivMaterialType.setBackgroundResource(R.mipmap.icon_other_materials)
                holder.txMaterialType.text = "其他资料"
            }
            "WORDS" -> {
                holder.tvRecordProgress.visibility = View.GONE
                holder.ivMark.visibility = View.GONE
                holder.flProgress.visibility = View.VISIBLE
                holder.ivMark.setBackgroundResource(R.mipmap.icon_mark_class_review)
                holder.ivMaterialType.setBackgroundResource(R.mipmap.icon_english_word_review)
                holder.txMaterialType.text = "单词复习"
                // ivFinish is not hidden in this branch because updateCompletionState hides it
                // before deciding.
                updateCompletionState(holder, "WORDS")
            }

            "AI_READ" -> {
                holder.tvRecordProgress.visibility = View.GONE
                holder.ivMark.visibility = View.GONE
                holder.flProgress.visibility = View.VISIBLE
                holder.ivFinish.visibility = View.GONE
                holder.ivMark.setBackgroundResource(R.mipmap.icon_mark_class_review)
                holder.ivMaterialType.setBackgroundResource(R.drawable.ai_en_root_icon)
                holder.txMaterialType.text = "AI口语练习"
                updateCompletionState(holder, "AI_READ")
            }

            "EN_STUDY_REPORT" -> {
                holder.tvRecordProgress.visibility = View.GONE
                holder.ivMark.visibility = View.GONE
                holder.flProgress.visibility = View.GONE
                holder.ivFinish.visibility = View.GONE
                holder.ivMark.setBackgroundResource(R.mipmap.icon_mark_class_review)
                holder.ivMaterialType.setBackgroundResource(R.drawable.en_study_report_root_icon)
                holder.txMaterialType.text = "单词课文报告"
            }

            "LISTENING_RESOURCE" -> {
                holder.tvRecordProgress.visibility = View.GONE
                holder.ivMark.visibility = View.GONE
                holder.flProgress.visibility = View.GONE
                holder.ivFinish.visibility = View.GONE
                holder.ivMaterialType.setBackgroundResource(R.mipmap.ico_listener_materials)
                holder.txMaterialType.text = "听力材料"
            }
            "TEST_AFTER_CLASS_EXPLAIN" -> {
                holder.tvRecordProgress.visibility = View.GONE
                holder.ivMark.visibility = View.GONE
                holder.flProgress.visibility = View.GONE
                holder.ivFinish.visibility = View.GONE
                holder.ivMaterialType.setBackgroundResource(R.mipmap.icon_class_over_explain)
                holder.txMaterialType.text = "课后习题"
                // flProgress is hidden just above, but updateCompletionState can make it visible
                // again for an incomplete item.
                updateCompletionState(holder, "TEST_AFTER_CLASS_EXPLAIN")
            }
            "SENTENCE_READ" -> {
                holder.tvRecordProgress.visibility = View.GONE
                holder.ivMark.visibility = View.GONE
                holder.flProgress.visibility = View.VISIBLE
                holder.ivMark.setBackgroundResource(R.mipmap.icon_mark_class_review)
                holder.ivMaterialType.setBackgroundResource(R.mipmap.icon__kewem_review)
                holder.txMaterialType.text = "课文复习"
                updateCompletionState(holder, "SENTENCE_READ")
            }
            "NOTES" -> {
                holder.tvRecordProgress.visibility = View.GONE
                holder.ivMark.visibility = View.GONE
                holder.flProgress.visibility = View.GONE
                holder.ivFinish.visibility = View.GONE
                holder.ivMaterialType.setBackgroundResource(R.mipmap.icon_class_notes)
                holder.txMaterialType.text = "课堂笔记"
            }
            "REPLAYS" -> {
                holder.tvRecordProgress.visibility = View.VISIBLE
                holder.ivMark.visibility = View.GONE
                holder.flProgress.visibility = View.GONE
                holder.ivFinish.visibility = View.GONE
                holder.ivMaterialType.setBackgroundResource(R.mipmap.icon_class_video_replay)
                holder.txMaterialType.text = "课堂回放"
                // 80 is the watched threshold. For example, replayProgress 85 shows "已观看", while
                // 42 shows "观看42%" with the other background.
                if (data.replayProgress >= 80) {
                    holder.tvRecordProgress.text = "已观看"
                    holder.tvRecordProgress.setBackgroundResource(R.drawable.shape_13ce71_top_bottom_radius_10)
                } else {
                    holder.tvRecordProgress.text = "观看${data.replayProgress}%"
                    holder.tvRecordProgress.setBackgroundResource(R.drawable.shape_a35eff_top_bottom_radius_10)
                }
            }
            "PREVIEW" -> {
                holder.tvRecordProgress.visibility = View.GONE
                holder.ivMark.visibility = View.GONE
                holder.flProgress.visibility = View.VISIBLE
                holder.ivMark.setBackgroundResource(R.mipmap.icon_mark_class_preview)
                holder.ivMaterialType.setBackgroundResource(R.mipmap.icon_course_preview)
                holder.txMaterialType.text = "课前预习"
                updateCompletionState(holder, "PREVIEW")
            }
        }
        // The listener is set on every bind so the lambda captures this position's data rather
        // than what the recycled view showed before.
        holder.itemView.setOnClickListener {
            FTAutoTrack.trackViewOnClick(it)
            itemClickListener?.onItemClick(data)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // attachToRoot is false because RecyclerView attaches the item view itself. The parent is
        // passed only so the layout params resolve.
        val itemView =
            LayoutInflater.from(activity).inflate(R.layout.literacy_content_resource_list_item,
                parent,
                false)
        return MyViewHolder(itemView)
    }

    /**
     * When completion is null the let block is skipped, isComplete stays null and the card falls
     * back to the neutral style.
     */
    private fun updateCompletionState(
        holder: MyViewHolder, type: String
    ) {
        holder.ivFinish.visibility = View.GONE
        // null when no completion data is available
        val isComplete = completion?.let { completion ->
            when (type) {
                "SENTENCE_READ" -> {
                    // A single flag counts as 0 or 1, giving "0/1" or "1/1", and the flag itself
                    // is the result.
                    val completeCount =
                        listOf(completion.isSentenceReviewComplete).count { it }
                    val maxCount = 1
                    updateProgress(holder, completeCount, maxCount)
                    completion.isSentenceReviewComplete
                }

                "AI_READ" -> {
                    // Both flags feed the counter, but completion depends only on
                    // isAiReadComplete. So with only isPreAiReadComplete true, the card shows 1/2
                    // and is still incomplete.
                    val completeCount = listOf(
                        completion.isAiReadComplete, completion.isPreAiReadComplete
                    ).count { it }
                    val maxCount = 2
                    updateProgress(holder, completeCount, maxCount)
                    completion.isAiReadComplete
                }

                "WORDS" -> {
                    // The item is complete only when all four flags are true. With three true it
                    // shows "3/4" and 75% and is treated as incomplete.
                    val completeCount = listOf(
                        completion.isWordCardComplete,
                        completion.isWordReadComplete,
                        completion.isWordTestComplete,
                        completion.isWordLearningComplete
                    ).count { it }
                    val maxCount = 4
                    updateProgress(holder, completeCount, maxCount)
                    completeCount == maxCount
                }

                "PREVIEW" -> {
                    // The counts come straight from completion. With both at 0, the text reads
                    // "0/0", the bar shows 0, and the counts are equal, so the item is complete.
                    updateProgress(holder, completion.previewCompleteCount, completion.previewCount)
                    completion.previewCompleteCount == completion.previewCount
                }
                "TEST_AFTER_CLASS_EXPLAIN" -> {
                    updateProgress(
                        holder,
                        completion.afterClassExplainCompleteCount,
                        completion.afterClassExplainCount
                    )
                    // Matching counts are not enough: the course status must also be "FINISH",
                    // otherwise the item is incomplete even at 3/3.
                    courseStudentStatus == "FINISH" &&
                        completion.afterClassExplainCompleteCount == completion.afterClassExplainCount
                }

                else -> false
            }
        }
        // The neutral style also hides flProgress, undoing the VISIBLE set by the type branches in
        // onBindViewHolder.
        if (isComplete == null) {
            holder.ivFinish.visibility = View.GONE
            holder.ivNoFinish.visibility = View.GONE
            holder.flProgress.visibility = View.GONE
            holder.txMaterialType.setTextColor(Color.parseColor("#ff33364b"))
            holder.ivType.visibility = View.GONE
            holder.mClCardView.setBackgroundResource(R.drawable.shape_material_radius_10_item_bg)
        } else if (isComplete) {
            // For a complete item the finish mark replaces the progress block.
            holder.ivFinish.visibility = View.VISIBLE
            holder.ivNoFinish.visibility = View.GONE
            holder.flProgress.visibility = View.GONE
            holder.txMaterialType.setTextColor(Color.parseColor("#ff33364b"))
            holder.ivType.visibility = View.GONE
            holder.mClCardView.setBackgroundResource(R.drawable.shape_material_radius_10_item_bg)
        } else {
            holder.ivFinish.visibility = View.GONE
            holder.flProgress.visibility = View.VISIBLE
            holder.ivNoFinish.visibility = View.VISIBLE
            holder.ivType.visibility = View.VISIBLE
            holder.mClCardView.background = null
            // clearAnimation handles holders that were animating before stopAnimation; otherwise
            // the item pulses through AnimationUtil.
            if (animationStopped) {
                holder.itemView.clearAnimation()
            } else {
                AnimationUtil.scalePlayMyRecord(activity, holder.itemView)
            }
            holder.txMaterialType.setTextColor(Color.parseColor("#ffffff"))
            // This applies to after-class tests in a course that has not finished. Here completion
            // is known non-null because isComplete was derived from it. With a non-zero test count
            // the method returns and the progress stays visible. With zero tests, the progress
            // block is hidden.
            if (type == "TEST_AFTER_CLASS_EXPLAIN" && courseStudentStatus != "FINISH") {
                if (completion?.afterClassExplainCount != 0) {
                    return
                }
                holder.flProgress.visibility = View.GONE
            }
        }
    }

    private fun updateProgress(
        holder: MyViewHolder, completeCount: Int, maxCount: Int
    ) {
        holder.tvProgress.text = "${completeCount}/${maxCount}"
        // The zero check keeps 0/0 from producing NaN. For example, 1/3 gives 33.33f, which
        // setProgress truncates to 33.
        val progress = if (maxCount == 0) 0f else (completeCount.toFloat() / maxCount) * 100f
        holder.mTaskProgressView.setProgress(progress.toInt())
        progress.let {
            // Above 60% the fraction text turns white; at or below it uses the other color. So 3/4
            // (75) is white, while 2/4 (50) is not.
            if (it > 60f) {
                holder.tvProgress.setTextColor(Color.parseColor("#ffffff"))
            } else {
                holder.tvProgress.setTextColor(Color.parseColor("#FF6F5E"))
            }
        }

    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Passing null removes the listener, so later clicks are only tracked.
     */
    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        itemClickListener = onItemClickListener
    }

    /**
     * Looks up each child view once per inflation so binds don't repeat findViewById. The init
     * block runs first but only uses the constructor's itemView, registering it with FTAutoTrack.
     */
    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            FTAutoTrack.trackViewOnClick(MyViewHolder::class.java, itemView)
        }

        val ivMark: ImageView = itemView.findViewById(R.id.iv_mark)
        val ivNoFinish: ImageView = itemView.findViewById(R.id.iv_no_finish)
        val ivFinish: ImageView = itemView.findViewById(R.id.iv_finish)
        val ivMaterialType: ImageView = itemView.findViewById(R.id.iv_material_type)
        val txMaterialType: TextView = itemView.findViewById(R.id.tx_material_type)
        val flProgress: ConstraintLayout = itemView.findViewById(R.id.flProgress)
        val tvProgress: TextView = itemView.findViewById(R.id.tv_progress)
        val mTaskProgressView: TaskProgressView = itemView.findViewById(R.id.mTaskProgressView)
        val ivType: ImageView = itemView.findViewById(R.id.ivType)
        val mClCardView: ConstraintLayout = itemView.findViewById(R.id.mClCardView)
        val tvRecordProgress: TextView = itemView.findViewById(R.id.tv_record_progress)
    }

    interface OnItemClickListener {
        /**
         * Receives the bean at the clicked position, taken from dataList when the row was bound.
         */
        fun onItemClick(contentResourceListBean: ContentResourceListBean)
    }

    /**
     * notifyDataSetChanged rebinds every visible item, so each incomplete card reaches the
     * clearAnimation path in updateCompletionState.
     */
    fun stopAnimation() {
        animationStopped = true
        notifyDataSetChanged()
    }
}
