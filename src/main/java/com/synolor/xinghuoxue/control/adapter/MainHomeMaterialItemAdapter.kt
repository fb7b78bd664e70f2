/*
 * Binds a list of lesson content resources to RecyclerView rows, each showing a type icon and
 * label chosen from the item's eventType. A caller builds the adapter with the list and optional
 * completion info, and may register an OnItemClickListener at any time. onCreateViewHolder
 * inflates a row and MyViewHolder caches its four views. onBindViewHolder then clears those views
 * and fills them for the row's position. Clicks go to whichever listener is set when the click
 * happens.
 */
package com.synolor.xinghuoxue.control.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ft.sdk.FTAutoTrack
import com.synolor.common.network.bean.response.gf.ContentResourceListBean
import com.synolor.common.network.bean.response.gf.StudentTextbookContentCompletionInfo
import com.synolor.xinghuoxue.R

/**
 * The adapter keeps the dataList reference it is given, so later changes to that list appear only
 * after the caller calls a notify method; completionInfo is read on every bind, and null is
 * allowed.
 */
class MainHomeMaterialItemAdapter(
    private val activity: Activity?,
    private val dataList: List<ContentResourceListBean>,
    private val completionInfo: StudentTextbookContentCompletionInfo?
) :
    RecyclerView.Adapter<MainHomeMaterialItemAdapter.MyViewHolder>() {

    /**
     * 点击监听接口
     */
    interface OnItemClickListener {

        /**
         * Receives the exact bean bound to the clicked row, not its position, so the caller does
         * not need to look it up in the list again.
         */
        fun onItemClick(contentResourceListBean: ContentResourceListBean)
    }

    /**
     * While this is null, a row click is still passed to FTAutoTrack but reaches no other code.
     */
    private var itemClickListener: OnItemClickListener? = null

    /**
     * The click lambda reads this field when the click happens, so setting or replacing the
     * listener after rows are bound also affects rows already on screen.
     */
    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        itemClickListener = onItemClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // Passing parent with attachToRoot false keeps the row's layout params from parent while
        // letting RecyclerView attach the view itself; passing true would attach it twice.
        val view: View =
            LayoutInflater.from(activity)
                .inflate(
                    R.layout.main_home_material_item_layout, parent, false
                )
        return MyViewHolder(view)
    }


    override fun onBindViewHolder(
        holder: MyViewHolder,
        position: Int
    ) {

        // position comes from RecyclerView and is below getItemCount, which is dataList.size.
        val item = dataList[position]

        // A recycled holder may carry the previous row's state, so ivNoFinish is cleared before
        // any branch runs.
        holder.ivNoFinish.setVisibility(View.GONE)

        // A null eventType or one not listed below matches no branch, so ivMark, ivMaterialType
        // and txMaterialType keep the cleared state set here rather than a recycled holder's.
        holder.ivMark.setVisibility(View.GONE)
        holder.ivMaterialType.setBackgroundResource(0)
        holder.txMaterialType.text = ""
        // Matching is exact and case-sensitive string equality, so "words" or "WORDS " falls
        // through with the cleared views.
        item.eventType?.apply {
            when (this) {
                "SENTENCE_READ" -> {
                    holder.ivMark.setBackgroundResource(R.mipmap.icon_mark_class_review)
                    holder.ivMaterialType.setBackgroundResource(R.mipmap.icon__kewem_review)
                    holder.txMaterialType.text = "课文复习"
                    // On a nullable Boolean, "== false" is true only for a real false; a null
                    // completionInfo gives null here, which selects the else branch.
                    if (completionInfo?.isIsSentenceReadCompletion == false
                    ) {
                        holder.ivNoFinish.setVisibility(View.GONE)
                    } else {
                        holder.ivNoFinish.setVisibility(View.GONE)
                    }
                }

                "WORDS" -> {
                    holder.ivMark.setBackgroundResource(R.mipmap.icon_mark_class_review)
                    holder.ivMaterialType.setBackgroundResource(R.mipmap.icon_english_word_review)
                    holder.txMaterialType.text = "单词复习"
                    if (completionInfo?.isIsWordReadCompletion == false
                    ) {
                        holder.ivNoFinish.setVisibility(View.GONE)
                    } else {
                        holder.ivNoFinish.setVisibility(View.GONE)
                    }
                }

                "PREVIEW" -> {
                    holder.ivMark.setBackgroundResource(R.mipmap.icon_mark_class_preview)
                    holder.ivMaterialType.setBackgroundResource(R.mipmap.icon_course_preview)
                    holder.txMaterialType.text = "课前预习"

                    if (completionInfo?.isIsPreviewCompletion == false
                    ) {
                        holder.ivNoFinish.setVisibility(View.GONE)
                    } else {
                        holder.ivNoFinish.setVisibility(View.GONE)
                    }
                }

                "NOTES" -> {
                    holder.ivMaterialType.setBackgroundResource(R.mipmap.icon_class_notes)
                    holder.txMaterialType.text = "课堂笔记"
                }

                "REPLAYS" -> {
                    holder.ivMaterialType.setBackgroundResource(R.mipmap.icon_class_video_replay)
                    holder.txMaterialType.text = "课堂回放"
                }

                "TEST_AFTER_CLASS_EXPLAIN" ->{
                    holder.ivMaterialType.setBackgroundResource(R.mipmap.icon_class_over_explain)
                    holder.txMaterialType.text = "课后习题"
                }

                "EXTRA_V2" ->{
                    holder.ivMaterialType.setBackgroundResource(R.mipmap.icon_other_materials)
                    holder.txMaterialType.text = "其他资料"
                }

                "LISTENING_RESOURCE" ->{
                    holder.ivMaterialType.setBackgroundResource(R.mipmap.ico_listener_materials)
                    holder.txMaterialType.text = "听力材料"
                }

                "EN_STUDY_REPORT" ->{
                    holder.ivNoFinish.setVisibility(View.GONE)
                    holder.ivMark.setBackgroundResource(R.mipmap.icon_mark_class_review)
                    holder.ivMaterialType.setBackgroundResource(R.drawable.en_study_report_root_icon)
                    holder.txMaterialType.text = "单词课文报告"
                }

                "AI_READ" ->{
                    holder.ivNoFinish.setVisibility(View.GONE)
                    holder.ivMark.setBackgroundResource(R.mipmap.icon_mark_class_review)
                    holder.ivMaterialType.setBackgroundResource(R.drawable.ai_en_root_icon)
                    holder.txMaterialType.text = "AI口语练习"
                }
            }
        }

        // The lambda captures this row's item, and each bind replaces it, so a recycled view never
        // reports the old item.
        holder.itemView.setOnClickListener { view ->
            FTAutoTrack.trackViewOnClick(view)
            itemClickListener?.onItemClick(item)
        }


    }

    /**
     * Looks up each child view once per holder, so binding does no findViewById calls.
     */
    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            // Kotlin runs init blocks and property initializers in source order, so this runs
            // before the four fields below are assigned and must not use them.
            FTAutoTrack.trackViewOnClick(MyViewHolder::class.java, itemView)
        }

        val ivMark: ImageView = itemView.findViewById(R.id.iv_mark)
        val ivNoFinish: ImageView = itemView.findViewById(R.id.iv_no_finish)
        val ivMaterialType: ImageView = itemView.findViewById(R.id.iv_material_type)
        val txMaterialType: TextView = itemView.findViewById(R.id.tx_material_type)
    }


    /**
     * An empty dataList gives zero rows, so onBindViewHolder is never called.
     */
    override fun getItemCount(): Int {
        return dataList.size
    }


}
