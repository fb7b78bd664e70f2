/*
 * Shows a single-column course picker in a frameless translucent dialog with no content of its
 * own. The fragment's view is an empty View, and the visible wheel is an OptionsPickerView
 * attached to the dialog window's decor view. Callers set the list, title, default position and
 * listener, then call show(activity). onViewCreated builds the picker and shows it, or dismisses
 * at once when the list is empty. Any dismissal of the picker dismisses the fragment, and
 * destroying the view dismisses the picker and drops the reference.
 */
package com.synolor.xinghuoxue.common.widget

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.ft.sdk.FTAutoTrack
import com.synolor.framework.util.DisplayUtil
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.common.pickerview.builder.OptionsPickerBuilder
import com.synolor.xinghuoxue.common.pickerview.view.OptionsPickerView

/**
 * 课程选择器弹框
 */
class CoursePickerDialogFragment : DialogFragment() {
    private var title = "请选择"
    private val courseList = mutableListOf<String>()
    /**
     * -1 means no preselection; any value outside the list's indices is ignored.
     */
    private var defaultSelect = -1
    private var listener: OnCourseSelectedListener? = null
    /**
     * Exists only between onViewCreated and onDestroyView, so every use goes through a null-safe
     * call.
     */
    private var pickerView: OptionsPickerView<Any?>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Frameless translucent style, so only the picker and its outside colour are visible.
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Translucent_NoTitleBar)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Placeholder content; the picker draws into the dialog's decor view instead.
        return View(requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Building must come before showing, since showPicker only acts on an existing pickerView.
        initPicker()
        showPicker()
    }

    override fun onDestroyView() {
        pickerView?.dismiss()
        // Clearing the reference makes later setDefaultSelect calls only store the position.
        pickerView = null
        super.onDestroyView()
    }

    private fun initPicker() {
        val context = requireContext()
        // Tablets get larger text, wider line spacing and seven visible rows instead of five.
        val isPad = DisplayUtil.isPad(context)
        val itemSize = if (isPad) 17 else 16
        val spacingDp = if (isPad) 3F else 2.5F
        val visibleCount = if (isPad) 7 else 5
        val decor = dialog?.window?.decorView as ViewGroup
        pickerView = OptionsPickerBuilder(context) { options1: Int, options2: Int, options3: Int, v: View? ->
            if (courseList.size > options1) {
                listener?.onCourseSelected(options1, courseList[options1])
            }
        }.setDecorView(decor)
            .setLayoutRes(
                R.layout.dialog_course_time_picker_custom
            ) { findView ->
                val tvTitle: TextView = findView.findViewById(R.id.tvTitle)
                val ivCancel = findView.findViewById<View>(R.id.btnCancel)
                val tvSubmit = findView.findViewById<View>(R.id.btnSubmit)
                // The title is read when the custom layout is bound, so setTitle must be called
                // before the picker is built.
                tvTitle.text = title
                ivCancel.setOnClickListener {
                    FTAutoTrack.trackViewOnClick(it)
                    listener?.onCancel()
                    pickerView?.dismiss()
                }
                // Confirm asks the picker to return its current selection before closing; cancel
                // notifies the listener instead and returns nothing.
                tvSubmit.setOnClickListener {
                    FTAutoTrack.trackViewOnClick(it)
                    pickerView?.returnData()
                    pickerView?.dismiss()
                }
            }
            .isShowSelectedItemBackground(true)
            .setSelectedItemBackgroundColor(Color.parseColor("#FAF7FF"))
            .setSelectedItemLeftResource(R.mipmap.ic_left_purple_triangle)
            .setSelectedItemRightResource(R.mipmap.ic_right_purple_triangle)
            .setTitleBgColor(Color.WHITE)
            .setBgColor(Color.WHITE)
            .setOutSideColor(Color.parseColor("#80000000")) // 弹出框外的背景色
            .setOutSideCancelable(true)// 点击外部dismiss
            .setContentTextSize(itemSize)
            .setDividerColor(Color.parseColor("#FFFFFF"))
            .setTextColorCenter(Color.parseColor("#323233"))
            .setTextColorOut(Color.parseColor("#AAACB6"))
            .setLineSpacingMultiplier(spacingDp)
            .setItemVisibleCount(visibleCount)
            .isAlphaGradient(true)
            .isCenterLabel(false)
            .isDialog(false)//是否显示为对话框样式
            .build<Any?>()
        pickerView?.setOnDismissListener {
            // Ties the fragment's lifetime to the picker, so however the picker closes, the dialog
            // fragment ends too.
            dismissAllowingStateLoss()
        }
        // Applies a position stored before the picker existed; setDefaultSelect covers positions
        // set afterwards.
        if (defaultSelect in courseList.indices) {
            pickerView?.setSelectOptions(defaultSelect)
        }
    }

    private fun showPicker() {
        // An empty list closes the dialog without showing anything and without calling the
        // listener.
        if (courseList.isEmpty()) {
            dismissAllowingStateLoss()
            return
        }
        pickerView?.setPicker(courseList)
        pickerView?.show()
    }

    fun setCourseList(courseList: List<String>) {
        // Copies the items into the fragment's own list, so later changes to the caller's list do
        // not reach the picker; it must be called before show for the items to appear.
        this.courseList.clear()
        this.courseList.addAll(courseList)
    }

    fun setDefaultSelect(position: Int) {
        defaultSelect = position
        // Before the picker is built, the position is only stored and later applied in initPicker.
        if (pickerView != null && defaultSelect in courseList.indices) {
            pickerView?.setSelectOptions(defaultSelect)
        }
    }

    fun setOnCourseSelectedListener(listener: OnCourseSelectedListener) {
        this.listener = listener
    }

    fun setTitle(title: String) {
        this.title = title
    }

    fun show(activity: FragmentActivity) {
        val supportFragmentManager = activity.supportFragmentManager
        val findFragmentByTag = supportFragmentManager.findFragmentByTag(TAG)
        // Removing an earlier instance with the same tag first keeps a single picker attached.
        if (findFragmentByTag != null) {
            supportFragmentManager.beginTransaction().remove(findFragmentByTag).commitAllowingStateLoss()
            //及时执行事务 避免出现存在同tag异常
            supportFragmentManager.executePendingTransactions()
        }
        show(supportFragmentManager, TAG)
    }

    interface OnCourseSelectedListener {
        fun onCourseSelected(position: Int, courseName: String)
        fun onCancel()
    }

    companion object {
        const val TAG = "CoursePickerDialogFragment"
    }
}
