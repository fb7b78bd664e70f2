/*
 * A row of round option buttons for a choice question. setAnswerNum builds one TextView for each
 * option, and clicks update the selected set of indexes. refreshStatus repaints every button from
 * that set and from clickEnabled. In single mode, picking an option replaces the previous one. In
 * both modes, clicking a selected option removes it. getChooseAnswer turns the set into
 * comma-joined ids and aliases in option order. setUnClickMode and reSetNormalStatus lock and
 * unlock clicks without clearing the selection.
 */
package com.synolor.xinghuoxue.common.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.ft.sdk.FTAutoTrack
import com.synolor.common.network.bean.response.gf.QuestionOptionVo
import com.synolor.framework.util.DisplayUtil
import com.synolor.framework.util.ViewUtil

/**
 * 互动课堂选择题的选项按钮（A、B、C…）。单选（chooseType 0）再点已选项为取消；
 * 多选（chooseType 1）每个选项各自切换。
 */
class ChooseAnswerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var chooseType = 0
    private var options: List<QuestionOptionVo> = emptyList()
    /**
     * Indexes into options. They are kept in click order and sorted by getChooseAnswer.
     */
    private val selected = linkedSetOf<Int>()
    /**
     * While false, clicks change nothing and unselected buttons are painted grey.
     */
    private var clickEnabled = true
    private var chooseAnswerListener: OnChooseAnswerListener? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    /** 0 单选，1 多选 */
    fun setChooseType(type: Int) {
        chooseType = type
    }

    fun setAnswerNum(list: List<QuestionOptionVo>) {
        options = list
        selected.clear()
        removeAllViews()
        // Pads get larger buttons and margins than phones.
        val size = ViewUtil.dp2px(context, if (DisplayUtil.isPad(context)) 100f else 56f)
        val margin = ViewUtil.dp2px(context, if (DisplayUtil.isPad(context)) 20f else 10f)
        list.forEachIndexed { index, option ->
            val button = TextView(context).apply {
                gravity = Gravity.CENTER
                textSize = if (DisplayUtil.isPad(context)) 32f else 20f
                // Without an alias the button shows a letter from its position, so the third
                // option shows C.
                text = option.optionAlias ?: ('A' + index).toString()
                setOnClickListener {
                    FTAutoTrack.trackViewOnClick(it)
                    onOptionClick(index)
                }
            }
            // Each button is a size × size square, which the oval background turns into a circle.
            addView(button, LayoutParams(size, size).apply { setMargins(margin, 0, margin, 0) })
        }
        // Paints the new buttons. The selection was already cleared above, so all of them start
        // unselected.
        refreshStatus()
    }

    private fun onOptionClick(index: Int) {
        if (!clickEnabled) return
        // Clicking a selected option removes it in both modes and reports onCancelChoose.
        if (selected.contains(index)) {
            selected.remove(index)
            refreshStatus()
            chooseAnswerListener?.onCancelChoose()
            return
        }
        // In single mode the old choice is dropped first, so at most one index is ever selected.
        if (chooseType == 0) selected.clear()
        selected.add(index)
        refreshStatus()
        chooseAnswerListener?.onClickChoose()
    }

    /**
     * 已选选项的 (questionOptionId, optionAlias)，多个时按选项顺序用逗号连接；未选时为 null。
     */
    fun getChooseAnswer(): Pair<String?, String?>? {
        if (selected.isEmpty()) return null
        // Sorted, so clicking C and then A gives "A,C". An option with a null id or alias adds an
        // empty part, for example "id1,".
        val chosen = selected.sorted().map { options[it] }
        return Pair(
            chosen.joinToString(",") { it.questionOptionId ?: "" },
            chosen.joinToString(",") { it.optionAlias ?: "" }
        )
    }

    /** 恢复可点击并按已选状态重画 */
    fun reSetNormalStatus() {
        clickEnabled = true
        refreshStatus()
    }

    /** 不可点击，未选的选项置灰 */
    fun setUnClickMode() {
        clickEnabled = false
        refreshStatus()
    }

    private fun refreshStatus() {
        for (i in 0 until childCount) {
            // Assumes every child is an option TextView, as setAnswerNum creates them.
            val button = getChildAt(i) as TextView
            val isSelected = selected.contains(i)
            // Selected wins over disabled, so after setUnClickMode the chosen options still show
            // as selected.
            val fill = when {
                isSelected -> SELECTED_COLOR
                clickEnabled -> NORMAL_COLOR
                else -> DISABLED_COLOR
            }
            button.background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(fill)
            }
            button.setTextColor(if (isSelected) Color.WHITE else TEXT_COLOR)
        }
    }

    fun setOnChooseAnswerListener(listener: OnChooseAnswerListener) {
        chooseAnswerListener = listener
    }

    interface OnChooseAnswerListener {
        fun onClickChoose()
        fun onCancelChoose()
    }

    companion object {
        private val SELECTED_COLOR = Color.parseColor("#8F5CFF")
        private val NORMAL_COLOR = Color.parseColor("#F2EDFF")
        private val DISABLED_COLOR = Color.parseColor("#D9D9E0")
        private val TEXT_COLOR = Color.parseColor("#323233")
    }
}
