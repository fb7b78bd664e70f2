/*
 * Inflates a data-bound notification card into this ConstraintLayout and maps text, visibility,
 * progress and colour setters onto its child views. setState applies a whole State in a fixed
 * order, so later calls can override earlier ones. Progress percent is clamped and, unless a fixed
 * colour was set, drives the progress text colour. isNotificationShown is the shared show/hide
 * flag that slideOutToTop, slideInFromTop and toggleSlide read and update.
 */
package com.synolor.xinghuoxue.common.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import com.synolor.framework.network.bean.IGsonBean
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.databinding.ViewPreviewActivityNotificationBinding

class PreviewActivityNotificationView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Snapshot of every field setState applies; a completedResId of 0 means setState leaves the
     * current completed image untouched.
     */
    data class State(
        val nameText: CharSequence = "",
        val title: CharSequence = "",
        val previewDesc: CharSequence = "",
        val previewDescVisible: Boolean = true,
        val rewardTip: CharSequence = "可获得",
        val rewardValue: CharSequence = "0积分",
        val suffix: CharSequence = "哦！",
        val rewardSectionVisible: Boolean = true,
        val pointIconVisible: Boolean = true,
        val remainingDays: CharSequence = "剩余天数：0天",
        val remainingDaysVisible: Boolean = true,
        val progressText: CharSequence = "0/0讲",
        val progressPercent: Int = 0,
        val chaoYueDesc: CharSequence = "已超越0%的学生",
        val detailText: CharSequence = "查看详情",
        val detailVisible: Boolean = true,
        val completedVisible: Boolean = false,
        @DrawableRes val completedResId: Int = 0
    ) : IGsonBean

    enum class Type {
        BLUE,
        YELLOW
    }

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this view; it is
     * declared before init, so init can already use it.
     */
    private val binding: ViewPreviewActivityNotificationBinding =
        DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.view_preview_activity_notification,
            this,
            true
        )


    private val highlightKeyword = "【我的积分】"
    private val highlightColor = 0xFFFFED58.toInt()

    /**
     * Returns the input unchanged for null or empty text, an empty keyword or no match; otherwise
     * colours every non-overlapping occurrence. Because the text goes through toString, any spans
     * already on the input are dropped when a match is found. Example: "去【我的积分】看【我的积分】" with the
     * six-character keyword gets spans [1,7) and [8,14).
     */
    private fun highlightKeyword(
        text: CharSequence?,
        keyword: String,
        color: Int
    ): CharSequence? {
        if (text.isNullOrEmpty()) return text
        // An empty keyword would make indexOf return the cursor itself, so the loop below would
        // never advance.
        if (keyword.isEmpty()) return text
        val source = text.toString()
        val start = source.indexOf(keyword)
        if (start < 0) return text

        var cursor = start
        val spannable = SpannableString(source)
        while (cursor >= 0) {
            spannable.setSpan(
                ForegroundColorSpan(color),
                cursor,
                cursor + keyword.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // Searching resumes after the match end, so matches never overlap; -1 ends the loop.
            cursor = source.indexOf(keyword, cursor + keyword.length)
        }
        return spannable
    }

    /**
     * While true, setProgressPercent recolours the progress text; setProgressTextColor sets it to
     * false and only direct assignment turns it back on.
     */
    var isProgressTextAutoColor = true

    @ColorInt
    var progressTextLightColor: Int = Color.WHITE

    @ColorInt
    var progressTextDarkColor: Int = 0xFFBD6200.toInt()

    /**
     * Values of 50 and above use the dark colour, lower ones the light colour: 49 gives white, 50
     * gives the dark colour.
     */
    private fun updateProgressTextColor(percent: Int) {
        val color =
            if (percent >= 50) progressTextDarkColor else progressTextLightColor
        binding.mTvProgress.setTextColor(color)
    }

    var isNotificationShown = true
        private set

    init {
        isProgressTextAutoColor = true
        progressTextLightColor = Color.WHITE
        progressTextDarkColor = 0xFFBD6200.toInt()
        isNotificationShown = true
        // The completed badge starts hidden whatever the layout declares.
        binding.mIvCompleted.isVisible = false
        // 根据初始可见性同步状态
        isNotificationShown = getVisibility() == VISIBLE
    }

    /**
     * Title text（高亮【我的积分】）
     */
    fun setTitle(text: CharSequence?) {
        binding.tv.text = highlightKeyword(text, highlightKeyword, highlightColor)
    }

    fun setTitleVisible(visible: Boolean) {
        binding.tv.isVisible = visible
    }


    /**
     * Preview description
     */
    fun setPreviewDesc(text: CharSequence?) {
        binding.tv2.text = text
    }

    fun setPreviewDescVisible(visible: Boolean) {
        binding.tv2.isVisible = visible
    }

    fun setRewardTip(text: CharSequence?) {
        binding.tv3.text = text
    }

    fun setRewardValue(text: CharSequence?) {
        binding.tv4.text = text
    }

    fun setSuffix(text: CharSequence?) {
        binding.tv5.text = text
    }

    /**
     * Delegates to the four individual visibility setters; setState calls it after
     * setPointIconVisible, so this value wins for the point icon.
     */
    fun setRewardSectionVisible(visible: Boolean) {
        binding.run {
            setRewardTipVisible(visible)
            setPointIconVisible(visible)
            setRewardValueVisible(visible)
            setSuffixVisible(visible)
        }
    }

    fun setPointIconVisible(visible: Boolean) {
        binding.mIvPoint.isVisible = visible
    }

    fun setRewardTipVisible(visible: Boolean) {
        binding.tv3.isVisible = visible
    }

    fun setRewardValueVisible(visible: Boolean) {
        binding.tv4.run {
            isVisible = visible
        }
    }

    fun setSuffixVisible(visible: Boolean) {
        binding.tv5.isVisible = visible
    }

    fun setRemainingDays(text: CharSequence?) {
        binding.mTvRemainingDays.text = text
    }

    fun setRemainingDaysVisible(visible: Boolean) {
        binding.mTvRemainingDays.isVisible = visible
    }

    fun setProgressText(text: CharSequence?) {
        binding.mTvProgress.text = text
    }

    fun setProgressPercent(percent: Int) {
        // Out-of-range input is clamped, e.g. 120 becomes 100 and -5 becomes 0, and the colour is
        // chosen from the clamped value.
        val safePercent = percent.coerceIn(0, 100)
        binding.mProgressBarView.setProgress(safePercent.toFloat())
        if (isProgressTextAutoColor) {
            updateProgressTextColor(safePercent)
        }
    }

    fun setProgressTextColor(@ColorInt color: Int) {
        // Turning auto colour off keeps later setProgressPercent calls from overwriting this
        // colour.
        isProgressTextAutoColor = false
        binding.mTvProgress.setTextColor(color)
    }

    fun setChaoYueDesc(text: CharSequence?) {
        // Null or empty text hides the view but keeps its previous text; non-empty text is set and
        // also makes the view visible.
        if (text.isNullOrEmpty()) {
            binding.mTvChaoYueDesc.isVisible = false
        } else {
            binding.mTvChaoYueDesc.text = text
            binding.mTvChaoYueDesc.isVisible = true
        }
    }

    fun setChaoYueDescVisible(visible: Boolean) {
        binding.mTvChaoYueDesc.isVisible = visible
    }

    fun setDetailText(text: CharSequence?) {
        binding.mTvDetail.text = text
    }

    fun setDetailVisible(visible: Boolean) {
        binding.mTvDetail.isVisible = visible
    }

    fun setOnDetailClickListener(listener: View.OnClickListener?) {
        binding.mTvDetail.setOnClickListener(listener)
    }

    fun setCompletedVisible(visible: Boolean) {
        binding.mIvCompleted.isVisible = visible
    }

    /**
     * Type / Color
     */
    fun setType(type: Type) {
        // Any type other than BLUE takes the yellow background and track colour.
        if (type == Type.BLUE) {
            binding.mClContent.setBackgroundResource(R.drawable.shape_preview_activity_notification_view_bg)
            binding.mProgressBarViewBg.setSolid(Color.parseColor("#2E5A97"))
        } else {
            binding.mClContent.setBackgroundResource(R.drawable.shape_preview_activity_notification_view_bg2)
            binding.mProgressBarViewBg.setSolid(Color.parseColor("#8D7E62"))
        }
    }

    fun setName(text: CharSequence?) {
        binding.mTvName.text = text
    }

    fun setCompletedResource(@DrawableRes resId: Int) {
        binding.mIvCompleted.setImageResource(resId)
    }

    fun setCompletedDrawable(drawable: Drawable?) {
        binding.mIvCompleted.setImageDrawable(drawable)
    }

    /**
     * Setters run in this order, so setRewardSectionVisible overrides pointIconVisible, and the
     * chaoYueDesc text alone decides that view's visibility.
     */
    fun setState(state: State) {
        setName(state.nameText)
        setTitle(state.title)
        setPreviewDesc(state.previewDesc)
        setRewardTip(state.rewardTip)
        setRewardValue(state.rewardValue)
        setSuffix(state.suffix)
        setPointIconVisible(state.pointIconVisible)
        setPreviewDescVisible(state.previewDescVisible)
        setRewardSectionVisible(state.rewardSectionVisible)
        setRemainingDays(state.remainingDays)
        setRemainingDaysVisible(state.remainingDaysVisible)
        setProgressText(state.progressText)
        setProgressPercent(state.progressPercent)
        setChaoYueDesc(state.chaoYueDesc)
        setDetailText(state.detailText)
        setDetailVisible(state.detailVisible)
        setCompletedVisible(state.completedVisible)
        // Zero is treated as no image, so the badge keeps whatever image it had.
        if (state.completedResId != 0) {
            setCompletedResource(state.completedResId)
        }
    }

    fun slideOutToTop(onHidden: (() -> Unit)? = null) {
        // Hides immediately without animation; INVISIBLE keeps the view's layout space.
        visibility = View.INVISIBLE
        isNotificationShown = false
        // The callback runs synchronously, after the flag is cleared, so it sees
        // isNotificationShown as false.
        onHidden?.invoke()
    }

    fun slideInFromTop() {
        // Resets any offset or transparency so the card shows fully in place.
        translationY = 0f
        alpha = 1f
        visibility = VISIBLE
        isNotificationShown = true
    }

    fun toggleSlide(onHidden: (() -> Unit)? = null) {
        // The choice comes from the flag, not the actual visibility, so changing visibility
        // directly can put the two out of step; onHidden is only used when hiding.
        if (isNotificationShown) slideOutToTop(onHidden) else slideInFromTop()
    }

}
