/*
 * Wraps a single-column bottom options picker over a caller-supplied list of PickerData; the
 * picker is built once in init and reused by each show(). show() copies the item names into
 * options and preselects the first checked item. When the user confirms, the builder callback
 * rewrites every item's checked flag, so the chosen one is preselected on the next show, and then
 * reports the position and id to the listener. The context must be an Activity, since the picker
 * attaches to its window's decor view.
 */
package com.synolor.xinghuoxue.dialog

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.ft.sdk.FTAutoTrack
import com.ft.sdk.garble.utils.TrackLog
import com.synolor.common.CommonApplication
import com.synolor.common.network.bean.gf.PickerData
import com.synolor.framework.util.DisplayUtil
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.common.pickerview.builder.OptionsPickerBuilder
import com.synolor.xinghuoxue.common.pickerview.view.OptionsPickerView

class CommonBottomPickerDialog(private val context: Context, private val dataList: List<PickerData>) {
    private val options: ArrayList<String> = ArrayList()

    private var pickerView: OptionsPickerView<String>? = null
    private var title = "请选择"
    fun setTitle(title: String) {
        this.title = title
    }

    fun isShowing(): Boolean {
        return pickerView?.isShowing == true
    }

    fun show() {
        val list = dataList
        // An empty list leaves options untouched and shows nothing.
        if (list.isEmpty()) return
        options.clear()
        options.addAll(list.map { it.name })
        // 如果有选中,默认选中
        val index = list.indexOfFirst { it.checked }
        // indexOfFirst returns -1 when nothing is checked, so no selection is set; when several
        // items are checked, the first one wins.
        if (index >= 0) {
            pickerView?.setSelectOptions(index)
        }
        pickerView?.setPicker(options)
        pickerView?.show()
    }

    fun dismiss() {
        pickerView?.dismiss()
    }

    private fun buildPicker() {

        val contentTextSize: Int
        val lineSpacingMultiplier: Float
        val center: Int
        // Tablets get larger text, wider line spacing and 7 visible rows instead of 5.
        val isPad = DisplayUtil.isPad(context)
        if (isPad) {
            contentTextSize = 17
            lineSpacingMultiplier = 3f
            center = 7
        } else {
            contentTextSize = 16
            lineSpacingMultiplier = 2.5f
            center = 5
        }

        // The title text is set inside the layout callback, so title is read when that callback
        // runs, not when show() is called.
        pickerView = OptionsPickerBuilder(context) { options1, options2, options3, v -> //返回的分别是三个级别的选中位置
            TrackLog.e("learn", "OnOptionsSelectListener: ")
            // Nothing is marked and nothing is reported when no listener is set or the position is
            // past the end of options.
            if (selectedListener != null) {
                if (options.size > options1) {
                    TrackLog.e("learn", "OnOptionsSelectListener options1: $options1")
                    // Only the chosen index ends up checked: choosing 2 of 4 items sets item 2
                    // true and items 0, 1 and 3 false, which mutates the caller's PickerData
                    // objects.
                    for ((index, it) in dataList.withIndex()) {
                        it.checked = options1 == index
                    }
                    selectedListener?.onSelected(options1, dataList.getOrNull(options1)?.id)
                }
            }
        }
            .setDecorView((context as Activity).window.decorView as ViewGroup)
            .setLayoutRes(R.layout.dialog_course_time_picker_custom) { v ->
                (v.findViewById<View>(R.id.tvTitle) as TextView).text = title
                //        根据v的id进行对应的操作、也可以进行其他事务的操作
                v.findViewById<View>(R.id.btnCancel).setOnClickListener(View.OnClickListener { v1: View? ->
                    FTAutoTrack.trackViewOnClick(v1)
                    // This button is the only place onCancel is called, so closing the picker by a
                    // tap outside it does not report a cancel.
                    if (selectedListener != null) {
                        selectedListener?.onCancel()
                    }
                    pickerView?.dismiss()
                })
                v.findViewById<View>(R.id.btnSubmit).setOnClickListener(View.OnClickListener { v1: View? ->
                    FTAutoTrack.trackViewOnClick(v1)
                    // returnData is called before dismiss, so the selection is taken while the
                    // picker is still showing.
                    pickerView?.returnData()
                    pickerView?.dismiss()
                })
            }
            .isShowSelectedItemBackground(true)
            .setSelectedItemBackgroundColor(Color.parseColor("#FAF7FF"))
            .setSelectedItemLeftResource(R.mipmap.ic_left_purple_triangle)
            .setSelectedItemRightResource(R.mipmap.ic_right_purple_triangle)
            .setTitleBgColor(Color.WHITE)
            .setBgColor(Color.WHITE)
            .setOutSideColor(Color.parseColor("#80000000"))
            .setOutSideCancelable(true)
            .setContentTextSize(contentTextSize)
            .setCenterTypeface(CommonApplication.getTypefaceBold())
            .setDividerColor(Color.parseColor("#FFFFFF"))
            .setTextColorCenter(Color.parseColor("#323233"))
            .setTextColorOut(Color.parseColor("#AAACB6"))
            .setLineSpacingMultiplier(lineSpacingMultiplier)
            .setItemVisibleCount(center) //设置选择上下非选中文字的显示数量
            .isAlphaGradient(true)
            .isCenterLabel(false)
            .isDialog(false) //是否显示为对话框样式
            .build()
    }

    /**
     * The select and cancel callbacks read this at tap time, so a listener set after construction
     * still takes effect.
     */
    private var selectedListener: OnSelectedListener? = null

    init {
        buildPicker()
    }

    interface OnSelectedListener {
        fun onSelected(position: Int, id: String?)
        fun onCancel()
    }

    fun setOnSelectedListener(listener: OnSelectedListener?) {
        selectedListener = listener
    }
}
