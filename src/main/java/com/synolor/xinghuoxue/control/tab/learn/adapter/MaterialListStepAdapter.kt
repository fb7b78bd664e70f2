/*
 * Draws a zigzag path of study materials, with each adapter row holding up to three materials.
 * Even rows fill their slots left to right and odd rows fill them right to left. onBindViewHolder
 * sets the arrows between slots and the down arrow at the end of a row, bindRowItems maps
 * materials to slots, and bindItem fills one slot. After the text view has been laid out, a posted
 * ellipsizeTitle call rewrites a title that was cut off so that the file extension still shows.
 * The click listener is read only when a click happens, so it can be set at any time.
 */
package com.synolor.xinghuoxue.control.tab.learn.adapter

import android.content.Context
import android.graphics.Color
import android.text.StaticLayout
import android.text.TextPaint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ft.sdk.FTAutoTrack
import com.synolor.common.network.bean.response.gf.MaterialLearnTestListV2Resp
import com.synolor.common.network.bean.response.gf.PreviewTypeEnum
import com.synolor.common.widget.MediumTextView
import com.synolor.framework.util.DisplayUtil
import com.synolor.xinghuoxue.R

/**
 * Each inner list of dataList is one visual row; only its first three entries are ever shown, and
 * an empty row hides all three slots.
 */
class MaterialListStepAdapter(
    private val context: Context,
    private val dataList: List<List<MaterialLearnTestListV2Resp>>
) : RecyclerView.Adapter<MaterialListStepAdapter.MyViewHolder>() {

    /**
     * Nullable; clicks on slots do nothing beyond tracking until a listener is set.
     */
    private var onItemClickListener: OnItemClickListener? = null

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        this.onItemClickListener = onItemClickListener
    }

    interface OnItemClickListener {
        fun onItemClick(materialResource: MaterialLearnTestListV2Resp)
    }

    /**
     * Counts rows, not materials, so a list of seven materials split three, three, one gives 3.
     */
    override fun getItemCount(): Int = dataList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val itemView = inflater.inflate(R.layout.layout_material_list_step_item, parent, false)
        // Turning off clipping on the RecyclerView lets the item views draw past their own bounds
        // without being cut off.
        parent.clipChildren = false
        parent.clipToPadding = false
        return MyViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val rowData = dataList.getOrNull(position) ?: return
        // Row parity sets the arrow direction and which side gets the down arrow. For three rows,
        // row 0 shows its right down arrow, row 1 its left one, and row 2 neither, because it is
        // the last row.
        val isEvenRow = position % 2 == 0

        if (isEvenRow) {
            holder.ivStepNext1.setBackgroundResource(R.mipmap.icon_material_list_step_next)
            holder.ivStepNext2.setBackgroundResource(R.mipmap.icon_material_list_step_next)
            holder.ivStepDownLeft.visibility = View.INVISIBLE
            holder.ivStepDownRight.visibility = if (position < itemCount - 1) View.VISIBLE else View.INVISIBLE
        } else {
            holder.ivStepNext1.setBackgroundResource(R.mipmap.icon_material_list_step_pre)
            holder.ivStepNext2.setBackgroundResource(R.mipmap.icon_material_list_step_pre)
            holder.ivStepDownRight.visibility = View.INVISIBLE
            holder.ivStepDownLeft.visibility = if (position < itemCount - 1) View.VISIBLE else View.INVISIBLE
        }

        // Two materials on an even row sit in slots 1 and 2, so only ivStepNext1 shows. On an odd
        // row they sit in slots 3 and 2, so only ivStepNext2 shows.
        if (rowData.size == 1) {
            holder.ivStepNext1.visibility = View.INVISIBLE
            holder.ivStepNext2.visibility = View.INVISIBLE
        } else if (rowData.size == 2) {
            if (isEvenRow) {
                holder.ivStepNext1.visibility = View.VISIBLE
                holder.ivStepNext2.visibility = View.INVISIBLE
            } else {
                holder.ivStepNext1.visibility = View.INVISIBLE
                holder.ivStepNext2.visibility = View.VISIBLE
            }
        } else if (rowData.size == 3) {
            holder.ivStepNext1.visibility = View.VISIBLE
            holder.ivStepNext2.visibility = View.VISIBLE
        }

        bindRowItems(holder, rowData, isEvenRow)
    }

    /**
     * Binds all three slots every time, so a row shorter than three passes null for the missing
     * entries and bindItem hides those slots. Odd rows reverse the mapping, so index 0 lands in
     * slot 3.
     */
    private fun bindRowItems(holder: MyViewHolder, rowData: List<MaterialLearnTestListV2Resp>, isEvenRow: Boolean) {
        if (isEvenRow) {
            bindItem(
                data = rowData.getOrNull(0),
                layoutStep = holder.layoutStep1,
                layoutParent = holder.layoutOne,
                tvIndex = holder.tvIndex1,
                tvStatus = holder.tvStatus1,
                ivType = holder.ivType1,
                tvTitle = holder.tvTitle1,
                ivExamStatus = holder.ivExamStatus1,
                ivClassify = holder.ivClassify1,
                ivPoint1 = holder.ivPoint1
            )
            bindItem(
                data = rowData.getOrNull(1),
                layoutStep = holder.layoutStep2,
                layoutParent = holder.layoutTwo,
                tvIndex = holder.tvIndex2,
                tvStatus = holder.tvStatus2,
                ivType = holder.ivType2,
                tvTitle = holder.tvTitle2,
                ivExamStatus = holder.ivExamStatus2,
                ivClassify = holder.ivClassify2,
                ivPoint1 = holder.ivPoint2
            )
            bindItem(
                data = rowData.getOrNull(2),
                layoutStep = holder.layoutStep3,
                layoutParent = holder.layoutThree,
                tvIndex = holder.tvIndex3,
                tvStatus = holder.tvStatus3,
                ivType = holder.ivType3,
                tvTitle = holder.tvTitle3,
                ivExamStatus = holder.ivExamStatus3,
                ivClassify = holder.ivClassify3,
                ivPoint1 = holder.ivPoint3
            )
        } else {
            bindItem(
                data = rowData.getOrNull(0),
                layoutStep = holder.layoutStep3,
                layoutParent = holder.layoutThree,
                tvIndex = holder.tvIndex3,
                tvStatus = holder.tvStatus3,
                ivType = holder.ivType3,
                tvTitle = holder.tvTitle3,
                ivExamStatus = holder.ivExamStatus3,
                ivClassify = holder.ivClassify3,
                ivPoint1 = holder.ivPoint3
            )
            bindItem(
                data = rowData.getOrNull(1),
                layoutStep = holder.layoutStep2,
                layoutParent = holder.layoutTwo,
                tvIndex = holder.tvIndex2,
                tvStatus = holder.tvStatus2,
                ivType = holder.ivType2,
                tvTitle = holder.tvTitle2,
                ivExamStatus = holder.ivExamStatus2,
                ivClassify = holder.ivClassify2,
                ivPoint1 = holder.ivPoint2
            )
            bindItem(
                data = rowData.getOrNull(2),
                layoutStep = holder.layoutStep1,
                layoutParent = holder.layoutOne,
                tvIndex = holder.tvIndex1,
                tvStatus = holder.tvStatus1,
                ivType = holder.ivType1,
                tvTitle = holder.tvTitle1,
                ivExamStatus = holder.ivExamStatus1,
                ivClassify = holder.ivClassify1,
                ivPoint1 = holder.ivPoint1
            )
        }
    }

    /**
     * Fills one slot from one material, or hides the slot when data is null. INVISIBLE keeps the
     * slot's space, so the remaining slots stay in their columns.
     */
    private fun bindItem(
        data: MaterialLearnTestListV2Resp?,
        layoutStep: View,
        layoutParent: View,
        tvIndex: TextView,
        tvStatus: TextView,
        ivType: ImageView,
        tvTitle: MediumTextView,
        ivExamStatus: ImageView,
        ivClassify: ImageView,
        ivPoint1: ImageView
    ) {
        if (data == null) {
            layoutParent.visibility = View.INVISIBLE
            return
        }
        // GONE removes the point icon from the layout instead of only hiding it.
        if (data.isShowEnGetPointIcon) {
            ivPoint1.visibility = View.VISIBLE
        } else {
            ivPoint1.visibility = View.GONE
        }
        layoutParent.visibility = View.VISIBLE
        tvIndex.text = data.studySort.toString()

        // Build title with indentation and file extension suffix for ellipsize
        tvTitle.text = buildIndent() + buildTitle(data)
        // The layout is not ready until the view is measured, so the posted call runs later and
        // rebuilds the same text to check whether it was cut off.
        tvTitle.post { ellipsizeTitle(data, tvTitle) }
        // Reset on every bind, because a recycled holder may still show the icon from a material
        // it showed earlier.
        ivExamStatus.visibility = View.GONE

        // Incomplete materials get the red label. For eventType "4", callStatus "1" is checked
        // first and wins over examStatus "4".
        if (!data.isComplete) {
            tvStatus.setBackgroundResource(R.drawable.shape_ffe7e4_radius_4)
            tvStatus.text = "未完成"
            tvStatus.setTextColor(Color.parseColor("#FF6F5E"))
            if (data.eventType == "4") {
                if (data.callStatus == "1") {
                    tvStatus.text = "催交中"
                } else if (data.examStatus == "4") {
                    tvStatus.text = "未交"
                }
            }
        } else {
            tvStatus.setBackgroundResource(R.drawable.shape_d0f5e3_radius_4)
            tvStatus.text = "已完成"
            tvStatus.setTextColor(Color.parseColor("#00B45A"))
            // For eventType "4" with examStatus "2" or "3", the completed label turns into a score
            // from grade, and an unknown grade keeps the completed text. examStatus "2" picks the
            // offline corrected icon; "3" picks the other one.
            if (data.eventType == "4" && (data.examStatus == "2" || data.examStatus == "3")) {
                tvStatus.text = when (data.grade) {
                    "1" -> "得分:S"
                    "2" -> "得分:A"
                    "3" -> "得分:B"
                    "4" -> "得分:C"
                    "5" -> "得分:D"
                    else -> "已完成"
                }
                ivExamStatus.visibility = View.VISIBLE
                if (data.examStatus == "2") {
                    ivExamStatus.setImageResource(R.mipmap.icon_task_exercises_offline_corrected_transparency)
                } else {
                    ivExamStatus.setImageResource(R.mipmap.icon_task_exercises_corrected_transparency)
                }
            }
        }

        // eventType takes priority. Only when it is none of "1" to "4" does type choose the icon,
        // and any type other than "20" or "40" gets the pdf icon.
        when (data.eventType) {
            "1" -> ivType.setImageResource(R.mipmap.icon_material_list_step_game)
            "2" -> ivType.setImageResource(R.mipmap.icon_material_list_step_game)
            "3" -> ivType.setImageResource(R.mipmap.icon_material_list_step_test)
            "4" -> ivType.setImageResource(R.mipmap.icon_material_list_step_pen)
            else -> when (data.type) {
                "20" -> ivType.setImageResource(R.mipmap.icon_material_list_step_video)
                "40" -> ivType.setImageResource(R.mipmap.icon_material_list_step_video)
                else -> ivType.setImageResource(R.mipmap.icon_material_list_step_pdf)
            }
        }

        // studyType "0", "1" and "2" each set a matching classify icon and a slot background.
        when (data.studyType) {
            "0" -> {
                ivClassify.setBackgroundResource(R.mipmap.icon_material_list_step_xue)
                layoutStep.setBackgroundResource(R.drawable.shape_e2fbff_radius_12)
            }
            "1" -> {
                ivClassify.setBackgroundResource(R.mipmap.icon_material_list_step_lian)
                layoutStep.setBackgroundResource(R.drawable.shape_f1f2ff_radius_12)
            }
            "2" -> {
                ivClassify.setBackgroundResource(R.mipmap.icon_material_list_step_ce)
                layoutStep.setBackgroundResource(R.drawable.shape_fff7de_radius_12)
            }
        }

        // The lambda keeps this slot's material, so a click reports the material bound at the last
        // bind. The click is tracked before it is forwarded.
        layoutParent.setOnClickListener { view ->
            FTAutoTrack.trackViewOnClick(view)
            onItemClickListener?.onItemClick(data)
        }
    }

    /**
     * Both game event types share one label and the preview test gets another. Any other material
     * uses its name, or an empty string when name is null.
     */
    private fun buildTitle(data: MaterialLearnTestListV2Resp): String {
        return when (data.eventType) {
            PreviewTypeEnum.PLANE_GAME_READ.type,
            PreviewTypeEnum.MAGIC_GAME_READ.type -> "预习游戏"
            PreviewTypeEnum.PREVIEW_TEST.type -> "预习测试"
            else -> data.name ?: ""
        }
    }

    /**
     * ellipsizeTitle builds the same indent again, so its rebuilt text matches what bindItem set.
     */
    private fun buildIndent(): String {
        return if (DisplayUtil.isPad(context)) "                         " // 25 spaces
        else "                    " // 20 spaces
    }

    /**
     * Returns the text after the last dot when it is 1 to 6 characters long, otherwise "". For
     * example "unit1.pptx" gives "pptx", "notes" gives "", and a name ending in ".verylongext"
     * gives "". The extension comes from name even when buildTitle shows a fixed label.
     */
    private fun getFileExtension(data: MaterialLearnTestListV2Resp): String {
        val name = data.name ?: return ""
        val ext = name.substringAfterLast('.', "")
        return if (ext.isNotEmpty() && ext.length <= 6) ext else ""
    }

    /**
     * Runs only when the view's last line was ellipsized and the name has an extension. It
     * replaces the text with the longest prefix of indent plus title that, with "..." and the
     * extension added, still fits within maxLines at the view's current width.
     */
    private fun ellipsizeTitle(data: MaterialLearnTestListV2Resp, tvTitle: MediumTextView) {
        // layout is null when the view has not been laid out.
        val layout = tvTitle.layout ?: return
        val lastLine = layout.lineCount - 1
        if (lastLine < 0) return
        // An ellipsis count of zero means the whole text fit, so the system text is left alone.
        if (layout.getEllipsisCount(lastLine) == 0) return

        val suffix = getFileExtension(data)
        if (suffix.isEmpty()) return

        val indent = buildIndent()
        val title = buildTitle(data)
        val fullText = indent + title

        val ellipsisSuffix = "..." + suffix
        // A copy of the view's paint measures with the same font and size without changing the
        // view's own paint.
        val paint = TextPaint(tvTitle.paint)
        val maxLines = tvTitle.maxLines
        val width = tvTitle.width

        // Binary search for the longest prefix that still fits within maxLines together with the suffix
        var lo = 0
        var hi = fullText.length

        while (lo < hi) {
            // Rounding up avoids an endless loop. With lo 4 and hi 5, mid is 5; rounding down
            // would give 4, and setting lo to 4 would change nothing.
            val mid = (lo + hi + 1) / 2
            val candidate = fullText.substring(0, mid) + ellipsisSuffix
            // Lines are not capped here, so lineCount gives the true number of lines that the
            // candidate would need.
            val staticLayout = StaticLayout.Builder.obtain(candidate, 0, candidate.length, paint, width)
                .setMaxLines(Int.MAX_VALUE)
                .build()
            if (staticLayout.lineCount <= maxLines) {
                lo = mid
            } else {
                hi = mid - 1
            }
        }

        // lo counts the indent spaces too. When even a zero-length prefix is the best result, the
        // system-ellipsized text is kept.
        if (lo > 0) {
            tvTitle.text = fullText.substring(0, lo) + ellipsisSuffix
        }
    }

    /**
     * Looks up every view of the three slots once per holder, so binding reuses them. Fields
     * ending in 1, 2 and 3 belong to slots one, two and three.
     */
    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            // The init block comes before the property initializers, so it runs first, but it only
            // needs itemView, the constructor parameter.
            FTAutoTrack.trackViewOnClick(MyViewHolder::class.java, itemView)
        }
        val ivStepDownLeft: ImageView = itemView.findViewById(R.id.iv_step_down_left)

        val layoutOne: View = itemView.findViewById(R.id.layout_one)
        val layoutStep1: View = itemView.findViewById(R.id.layout_step_1)
        val tvIndex1: TextView = itemView.findViewById(R.id.tv_index_1)
        val ivExamStatus1: ImageView = itemView.findViewById(R.id.iv_exam_status_1)
        val tvStatus1: TextView = itemView.findViewById(R.id.tv_status_1)
        val ivType1: ImageView = itemView.findViewById(R.id.iv_type_1)
        val tvTitle1: MediumTextView = itemView.findViewById(R.id.tv_title_1)
        val ivClassify1: ImageView = itemView.findViewById(R.id.iv_classify_1)
        val ivPoint1: ImageView = itemView.findViewById(R.id.iv_point_1)
        val ivStepNext1: ImageView = itemView.findViewById(R.id.iv_step_next_1)

        val layoutTwo: View = itemView.findViewById(R.id.layout_two)
        val layoutStep2: View = itemView.findViewById(R.id.layout_step_2)
        val tvIndex2: TextView = itemView.findViewById(R.id.tv_index_2)
        val ivExamStatus2: ImageView = itemView.findViewById(R.id.iv_exam_status_2)
        val tvStatus2: TextView = itemView.findViewById(R.id.tv_status_2)
        val ivType2: ImageView = itemView.findViewById(R.id.iv_type_2)
        val tvTitle2: MediumTextView = itemView.findViewById(R.id.tv_title_2)
        val ivClassify2: ImageView = itemView.findViewById(R.id.iv_classify_2)
        val ivPoint2: ImageView = itemView.findViewById(R.id.iv_point_2)
        val ivStepNext2: ImageView = itemView.findViewById(R.id.iv_step_next_2)

        val layoutThree: View = itemView.findViewById(R.id.layout_three)
        val layoutStep3: View = itemView.findViewById(R.id.layout_step_3)
        val tvIndex3: TextView = itemView.findViewById(R.id.tv_index_3)
        val ivExamStatus3: ImageView = itemView.findViewById(R.id.iv_exam_status_3)
        val tvStatus3: TextView = itemView.findViewById(R.id.tv_status_3)
        val ivType3: ImageView = itemView.findViewById(R.id.iv_type_3)
        val tvTitle3: MediumTextView = itemView.findViewById(R.id.tv_title_3)
        val ivClassify3: ImageView = itemView.findViewById(R.id.iv_classify_3)
        val ivPoint3: ImageView = itemView.findViewById(R.id.iv_point_3)
        val ivStepDownRight: ImageView = itemView.findViewById(R.id.iv_step_down_right)
    }
}
