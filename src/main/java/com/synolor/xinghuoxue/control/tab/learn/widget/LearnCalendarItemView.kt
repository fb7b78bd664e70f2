/*
 * Shows one day cell of a week strip: a weekday label, the day number or a today marker, a course
 * dot and colors for past, future or selected days. Every constructor ends in the three-argument
 * one, which inflates the data-bound layout into this view, so binding is ready before setValue
 * runs. setValue then fills the cell from a LearnCalendarItemBean and its column index and
 * installs the click handler. Clicks are tracked, logged-out users are sent to login, and
 * otherwise the listener from setOnItemClickListener gets the column index.
 */
package com.synolor.xinghuoxue.control.tab.learn.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import androidx.databinding.DataBindingUtil

import com.ft.sdk.FTAutoTrack
import com.synolor.common.biz.user.AccountManager
import com.synolor.common.biz.user.view.login.LoginActivity
import com.synolor.common.network.bean.gf.LearnCalendarItemBean
import com.synolor.framework.BaseApplication
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.databinding.LearnCalendarItemViewBinding

class LearnCalendarItemView : RelativeLayout {
    /**
     * Receives the column index given to setValue, not a date.
     */
    interface OnCalendarItemClickListener {
        fun onClick(position: Int)
    }

    /**
     * Assigned by inflateBinding from the three-argument constructor, which the other two delegate
     * to.
     */
    private lateinit var binding: LearnCalendarItemViewBinding

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    private var clickListener: OnCalendarItemClickListener? = null

    /**
     * Holds the same object as View.getContext(), read once in the constructor.
     */
    private val context: Context

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        this.context = getContext()
        inflateBinding()
    }

    private fun inflateBinding() {
        // attachToRoot is true, so the inflated views become children of this RelativeLayout.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(getContext()),
            R.layout.learn_calendar_item_view,
            this, true
        )
    }

    private fun getAfterDotColor():Int{
        return Color.parseColor("#FFAF00")
    }

    private fun getBeforeDotColor():Int{
        return Color.parseColor("#FFD373")
    }

    private fun getSelectedColor():Int{
        return Color.parseColor("#9D6C00")
    }

    private fun getWhiteColor():Int{
        return Color.parseColor("#ffffff")
    }

    private fun getAfterKeyColor():Int{
        return Color.parseColor("#7C7F8D")
    }

    /**
     * Future and past text colors; past days get the lighter gray.
     */
    private fun getAfterTextColor() = Color.parseColor("#33364B")

    private fun getBeforeTextColor() = Color.parseColor("#AAACB6")

    fun setOnItemClickListener(onClickListener: OnCalendarItemClickListener) {
        clickListener = onClickListener
    }

    /**
     * A position outside 0 to 6 matches no branch, so tvKey keeps whatever text it had before.
     */
    fun setValue(itemData: LearnCalendarItemBean, position: Int, isLogin:Boolean) {
        // Column position maps to the weekday label, starting with Sunday
        when (position) {
            0 -> {
                binding.tvKey.text = "日"
            }

            1 -> {
                binding.tvKey.text = "一"
            }

            2 -> {
                binding.tvKey.text = "二"
            }

            3 -> {
                binding.tvKey.text = "三"
            }

            4 -> {
                binding.tvKey.text = "四"
            }

            5 -> {
                binding.tvKey.text = "五"
            }

            6 -> {
                binding.tvKey.text = "六"
            }
        }
        if (itemData.isToday()) {
            binding.tvValue.text = "今"
        } else {
            binding.tvValue.text = itemData.getDay()
        }
        // When logged in, only the dot depends on this block; text colors come from the checked
        // branch below.
        if (isLogin) {
            if (itemData.isHasCourse()) {
                binding.stvDot.visibility = VISIBLE
            } else {
                binding.stvDot.visibility = GONE
            }
        }else{
            binding.stvDot.visibility = GONE
            if (itemData.isAfter()){
                binding.tvValue.setTextColor(getAfterDotColor())
            }
            if (itemData.isBefore()){
                binding.tvValue.setTextColor(getBeforeDotColor())
            }
        }
        // A checked cell ignores past or future state and shows the selected background, the
        // selected text color and a white dot.
        if (itemData.isChecked()) {
            binding.rlRoot.setBackgroundResource(R.drawable.bg_learn_calendar_item_selected)
            binding.tvKey.setTextColor(getSelectedColor())
            binding.tvValue.setTextColor(getSelectedColor())
            binding.stvDot.setSolid(getWhiteColor())
        } else {
            binding.rlRoot.setBackgroundResource(R.drawable.bg_learn_calendar_item_normal)
            // Future colors are set first as the default. A cell for which both isBefore and
            // isAfter are false, such as today, keeps these.
            binding.stvDot.setSolid(getAfterDotColor())
            binding.tvKey.setTextColor(getAfterKeyColor())
            binding.tvValue.setTextColor(getAfterTextColor())
            // Past days switch the dot, label and number to the lighter colors.
            if (itemData.isBefore()){
                binding.stvDot.setSolid(getBeforeDotColor())
                binding.tvKey.setTextColor(getBeforeTextColor())
                binding.tvValue.setTextColor(getBeforeTextColor())
            }
            if (itemData.isAfter()){
                binding.stvDot.setSolid(getAfterDotColor())
                binding.tvKey.setTextColor(getAfterKeyColor())
                binding.tvValue.setTextColor(getAfterTextColor())
            }
        }
        // Each setValue call installs a new handler, so a click reports the most recently bound
        // position. clickListener is read at click time, and a click does nothing if it is null.
        binding.rlRoot.setOnClickListener {
            FTAutoTrack.trackViewOnClick(it);
            // Users who are not logged in are sent to the login screen instead
            if (!AccountManager.getInstance().hasUserLogined()) {
                // Uses the application context rather than this view's context.
                LoginActivity.start(BaseApplication.getContext(), "学习")
                return@setOnClickListener
            }
            clickListener?.onClick(position)
        }
    }
}
