/*
 * Displays a points-earned popup built from a SentencePointEvent passed through the fragment
 * arguments. newInstance stores the event and onCreate reads it back. onCreateView inflates the
 * layout, and onActivityCreated binds the views before running initData, so initData always sees
 * bound views. initData shows either the daily-limit panel or the normal panel with points, streak
 * text and bonus tip, and plays a matching sound. It then starts scale-bounce animations and,
 * through a main-thread handler, reveals the total area and counts it up; onDestroyView clears the
 * handler so those delayed steps cannot outlive the view.
 */
package com.synolor.xinghuoxue.control.english.dialog

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.ft.sdk.FTAutoTrack
import com.synolor.common.base.view.fragment.BaseDialogFragment
import com.synolor.common.event.RxEvents.SentencePointEvent
import com.synolor.common.network.bean.gf.EnPointErrCodeType
import com.synolor.common.util.ext.gone
import com.synolor.common.util.ext.visible
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.util.SoundUtils

/**
 * @Description 加分Dialog
 */
class EnPointDialog : BaseDialogFragment() {

    /**
     * Stays null when the arguments carry no event, and then initData sets up and animates
     * nothing.
     */
    private var sentencePointEvent: SentencePointEvent? = null

    private lateinit var contentView: View
    private lateinit var rlRoot: ConstraintLayout
    private lateinit var clNormalView: ConstraintLayout
    private lateinit var clTopView: ConstraintLayout
    private lateinit var tvPoint: TextView
    private lateinit var clTotalPoint: ConstraintLayout
    private lateinit var tvTotalPoint: TextView
    private lateinit var tvContinuousDays: TextView
    private lateinit var tvExtraPointTip: TextView
    private lateinit var ivClose: ImageView
    private lateinit var clLimitView: ConstraintLayout
    private lateinit var animationViewLimit: LottieAnimationView

    /**
     * Parsed anew on every access; used only for the day count inside the streak text.
     */
    val acttiveColor: Int
        get() = Color.parseColor("#fffff700")
    val normalColor: Int
        get() = Color.parseColor("#FFFFFF")


    /**
     * Bound to the main looper so the delayed reveal and count-up run on the UI thread.
     */
    private var handler = Handler(Looper.getMainLooper())


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initViews()
        initData()
    }

    /**
     * Counts the displayed total from its pre-award value up to the final total over 1200 ms. For
     * example, totalPoint 50 and point 5 show 45 rising to 50, matching the starting text set in
     * initData.
     */
    private fun animateTotalPoint(totalPoint: Int, point: Int) {
        val animator = ValueAnimator.ofInt(totalPoint - point, totalPoint)
        animator.duration = 1200
        animator.addUpdateListener { animation ->
            updateTotalPointText(animation)
        }
        animator.start()
    }
    private fun updateTotalPointText(animation: ValueAnimator) {
        tvTotalPoint.text = animation.animatedValue.toString()
    }
    /**
     * Grows the view on both axes from zero to 120% in 400 ms, then settles it to full size in 200
     * ms, so one bounce lasts 600 ms.
     */
    private fun playScaleBounce(view: View) {
        val scaleXUp = ObjectAnimator.ofFloat(view, "scaleX", 0f, 1.2f).apply {
            duration = 400
        }
        val scaleYUp = ObjectAnimator.ofFloat(view, "scaleY", 0f, 1.2f).apply {
            duration = 400
        }

        val scaleXDown = ObjectAnimator.ofFloat(view, "scaleX", 1.2f, 1f).apply {
            duration = 200
        }
        val scaleYDown = ObjectAnimator.ofFloat(view, "scaleY", 1.2f, 1f).apply {
            duration = 200
        }

        val enlargeSet = AnimatorSet().apply {
            playTogether(scaleXUp, scaleYUp)
        }

        val shrinkSet = AnimatorSet().apply {
            playTogether(scaleXDown, scaleYDown)
        }

        AnimatorSet().apply {
            playSequentially(enlargeSet, shrinkSet)
            start()
        }
    }
    /**
     * Moves the view up and down by 6 pixels three times and back to 0 over 1200 ms. Every
     * callback of the listener added after start is empty.
     */
    private fun shakeView(targetView: View) {
        val animator = ObjectAnimator.ofFloat(targetView, "translationY",
            0f, -6f, 6f, -6f, 6f, -6f, 6f, 0f).apply {
            duration = 1200
        }
        // 启动动画
        animator.start()

        // 实现动画监听器
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationStart(animation: Animator) {}
        })
    }
    private fun initData(){
        sentencePointEvent?.let {
            // The daily-limit error code hides the normal panel entirely, so the point, total and
            // streak texts stay as laid out.
            if (it.errCode == EnPointErrCodeType.DAY_TOTAL_LIMIT_ERR.code) {
                clLimitView.visible()
                clNormalView.gone()
                context?.let { SoundUtils.playSound(it, R.raw.en_point_limit) }

            } else {
                clLimitView.gone()
                clNormalView.visible()
                context?.let { SoundUtils.playSound(it, R.raw.en_point) }
                tvPoint.text = it.point.toString()
                // Shows the total before this award, so runTotalPointAnim counts up to the new
                // total from the same number.
                tvTotalPoint.text = (it.totalPoint - it.point).toString()
                // 设置文字样式
                if (it.continuousDays > 1){
                    tvContinuousDays.visible()
                    // For 5 days, continuousDays is "5天" (length 2) and allString is "连续5天打卡". The
                    // spans then colour 0–2 "连续" normal, 2–4 "5天" active and 4–6 "打卡" normal.
                    // These offsets rely on the fixed two-character prefix and suffix.
                    val continuousDays = it.continuousDays.toString() +"天"
                    val allString = "连续${continuousDays}打卡"
                    var spannableString = SpannableString(allString)
                    setSpan(spannableString, normalColor, 0, 2)
                    setSpan(spannableString, acttiveColor, 2, continuousDays.length + 2)
                    setSpan(spannableString, normalColor, continuousDays.length + 2, continuousDays.length + 4)
                    tvContinuousDays.text = spannableString
                }else{
                    tvContinuousDays.gone()
                }
                // The bonus tip needs both the status flag and a streak longer than one day.
                if (it.isContinuousPointStatus && it.continuousDays > 1){
                    tvExtraPointTip.visible()
                    tvExtraPointTip.text = "恭喜连续完成${it.continuousDays}天打卡，可获得额外积分哦！"
                }else{
                    tvExtraPointTip.gone()
                }
            }
            // 动画
            playScaleBounce(clTopView)
            // These run in both branches, even on views that were set to gone. The delayed reveal
            // and count-up also run in the limit case.
            playScaleBounce(tvContinuousDays)
            playScaleBounce(tvExtraPointTip)
            playScaleBounce(animationViewLimit)
            // The total area appears at 600 ms, as the bounce ends, and the count-up and shake
            // start at 1000 ms.
            handler.postDelayed({ showTotalPointLayout() }, 600)
            handler.postDelayed({ runTotalPointAnim(it) }, 1000)
        }
    }

    private fun showTotalPointLayout() {
        clTotalPoint.visible()
    }
    private fun runTotalPointAnim(it: SentencePointEvent) {
        animateTotalPoint(it.totalPoint, it.point)
        shakeView(clTotalPoint)
    }

    /**
     * The end index is exclusive, and SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either
     * boundary out of the colour.
     */
    fun setSpan(spannableString: SpannableString, color: Int, startLength: Int, endLength: Int) {
        spannableString.setSpan(ForegroundColorSpan(color), startLength, endLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }


    private fun initViews() {
        rlRoot = contentView.findViewById(R.id.rl_root)
        ivClose = contentView.findViewById(R.id.iv_close)
        clTopView = contentView.findViewById(R.id.mClTopView)
        tvPoint = contentView.findViewById(R.id.tv_point)
        clTotalPoint = contentView.findViewById(R.id.mClTotalPoint)
        tvTotalPoint = contentView.findViewById(R.id.tv_total_point)
        tvContinuousDays = contentView.findViewById(R.id.tv_continuous_days)
        tvExtraPointTip = contentView.findViewById(R.id.tv_extra_point_tip)
        animationViewLimit = contentView.findViewById(R.id.animation_view_limit)

        clNormalView = contentView.findViewById(R.id.mClNoramlView)
        clLimitView = contentView.findViewById(R.id.mClLimitlView)

        // Tapping the close icon or the root area records the click and dismisses the dialog.
        ivClose.setOnClickListener { FTAutoTrack.trackViewOnClick(it); dismiss() }
        rlRoot.setOnClickListener { FTAutoTrack.trackViewOnClick(it); dismiss() }
    }

    override fun getNavigationBarColor(): Int? {
        return Color.TRANSPARENT
    }

    override fun isContentFillStatusBar() = true
    override fun isCutoutEnable() = true

    override fun onDestroyView() {
        // Removing every callback stops the 600 ms and 1000 ms posts from touching views after
        // they are destroyed.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The key must match the one written in newInstance; a missing entry leaves the event
        // null.
        sentencePointEvent = arguments?.getSerializable("sentencePointEvent") as SentencePointEvent?
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The two-argument inflate attaches the layout to container when container is non-null and
        // then returns container. contentView is where initViews looks up every child.
        contentView = inflater.inflate(R.layout.dailog_en_point, container)
        return contentView
    }

    companion object {
        /***************** 此处生成EnPointDialog.newInstance(...) **********/
        @JvmStatic
        fun newInstance(sentencePointEvent: SentencePointEvent) = EnPointDialog().apply {
            arguments = Bundle().apply {
                /**************此处putSerializable ***********/
                putSerializable("sentencePointEvent", sentencePointEvent)
            }
        }

    }
}
