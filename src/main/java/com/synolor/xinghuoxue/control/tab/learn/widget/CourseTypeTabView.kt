/*
 * Inflates a layout with three text tabs, tvStudying, tvWaitStudy and tvComplete, and shows one of
 * them as selected: bold, dark and 17sp, while the other two are normal, grey and 15sp. Tapping a
 * tab does four things in order: it logs the click with FTAutoTrack, restyles the tabs, reports
 * the tab's position (0, 1 or 2) to the registered listener, and stores that position in
 * selectedIndex. The three public setSelect methods only restyle the tabs and do not call the
 * listener.
 */
package com.synolor.xinghuoxue.control.tab.learn.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import com.ft.sdk.FTAutoTrack
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.databinding.CourseTypeTabViewBinding

/**
 * JvmOverloads creates the one-, two- and three-argument constructors, so the view can be inflated
 * from XML or built in code.
 */
class CourseTypeTabView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: CourseTypeTabViewBinding
    private lateinit var context: Context
    private var tabChangeListener: OnCourseTypeTabChangeListener? = null

    /**
     * Kotlin runs initializers in the order they are written, so this block runs before the
     * colours, sizes and selectedIndex below are set. That is fine only because setupViews just
     * attaches click listeners, which read those fields later when a tab is tapped; styling a tab
     * from here would read uninitialised values.
     */
    init {
        this.context = getContext()
        setupViews()

    }

    /**
     * tabPosition is 0 for tvStudying, 1 for tvWaitStudy and 2 for tvComplete, matching the click
     * handlers.
     */
    interface OnCourseTypeTabChangeListener {
        fun onTabChange(tabPosition: Int)
    }

    /**
     * The selected tab gets the dark colour and the other two get the grey one.
     */
    private val selectedTextColor = Color.parseColor("#232533")
    private val unselectedTextColor = Color.parseColor("#5C5F6B")

    /**
     * These values are in sp because every setTextSize call passes COMPLEX_UNIT_SP.
     */
    private val largeTextSize = 17F
    private val smallTextSize = 15F

    /**
     * A tap sets this to the tapped position, and setSelectStudying sets it to 0.
     * setSelectWaitStudy and setSelectComplete leave it unchanged.
     */
    private var selectedIndex = 0

    /**
     * attachToRoot is true, so the inflated layout becomes a child of this RelativeLayout, and
     * binding holds its three tabs.
     */
    private fun setupViews() {
        // 创建一个 View 实例
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.course_type_tab_view,
            this,
            true
        )
        // The tabs are restyled before the listener is called, and selectedIndex is updated only
        // after the listener returns.
        binding.tvStudying.setOnClickListener {
            FTAutoTrack.trackViewOnClick(it)
            setSelectStudying()
            tabChangeListener?.onTabChange(0)
            selectedIndex = 0
        }
        binding.tvWaitStudy.setOnClickListener {
            FTAutoTrack.trackViewOnClick(it)
            setSelectWaitStudy()
            tabChangeListener?.onTabChange(1)
            selectedIndex = 1
        }
        binding.tvComplete.setOnClickListener {
            FTAutoTrack.trackViewOnClick(it)
            setSelectComplete()
            tabChangeListener?.onTabChange(2)
            selectedIndex = 2
        }
    }

    /**
     * Passing null removes the listener, so later taps only restyle the tabs.
     */
    fun setOnLearnTabChangeListener(listener: OnCourseTypeTabChangeListener?) {
        this.tabChangeListener = listener
    }


    /**
     * Makes tvComplete the only bold, dark, 17sp tab. The typefaces are created again on every
     * call.
     */
    fun setSelectComplete() {
        val boldTypeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        val normalTypeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
        binding.tvStudying.setTypeface(normalTypeface)
        binding.tvWaitStudy.setTypeface(normalTypeface)
        binding.tvComplete.setTypeface(boldTypeface)

        binding.tvStudying.setTextColor(unselectedTextColor)
        binding.tvWaitStudy.setTextColor(unselectedTextColor)
        binding.tvComplete.setTextColor(selectedTextColor)

        binding.tvStudying.setTextSize(TypedValue.COMPLEX_UNIT_SP, smallTextSize)
        binding.tvWaitStudy.setTextSize(TypedValue.COMPLEX_UNIT_SP, smallTextSize)
        binding.tvComplete.setTextSize(TypedValue.COMPLEX_UNIT_SP, largeTextSize)
    }

    /**
     * Makes tvStudying the selected tab and also resets selectedIndex to 0.
     */
    fun setSelectStudying() {
        val boldTypeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        val normalTypeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
        binding.tvStudying.setTypeface(boldTypeface)
        binding.tvWaitStudy.setTypeface(normalTypeface)
        binding.tvComplete.setTypeface(normalTypeface)

        binding.tvStudying.setTextColor(selectedTextColor)
        binding.tvWaitStudy.setTextColor(unselectedTextColor)
        binding.tvComplete.setTextColor(unselectedTextColor)

        binding.tvStudying.setTextSize(TypedValue.COMPLEX_UNIT_SP, largeTextSize)
        binding.tvWaitStudy.setTextSize(TypedValue.COMPLEX_UNIT_SP, smallTextSize)
        binding.tvComplete.setTextSize(TypedValue.COMPLEX_UNIT_SP, smallTextSize)
        selectedIndex = 0
    }

    /**
     * Makes tvWaitStudy the only bold, dark, 17sp tab, with the other two normal and 15sp.
     */
    fun setSelectWaitStudy() {
        val boldTypeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        val normalTypeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
        binding.tvStudying.setTypeface(normalTypeface)
        binding.tvWaitStudy.setTypeface(boldTypeface)
        binding.tvComplete.setTypeface(normalTypeface)

        binding.tvStudying.setTextColor(unselectedTextColor)
        binding.tvWaitStudy.setTextColor(selectedTextColor)
        binding.tvComplete.setTextColor(unselectedTextColor)

        binding.tvStudying.setTextSize(TypedValue.COMPLEX_UNIT_SP, smallTextSize)
        binding.tvWaitStudy.setTextSize(TypedValue.COMPLEX_UNIT_SP, largeTextSize)
        binding.tvComplete.setTextSize(TypedValue.COMPLEX_UNIT_SP, smallTextSize)
    }

}
