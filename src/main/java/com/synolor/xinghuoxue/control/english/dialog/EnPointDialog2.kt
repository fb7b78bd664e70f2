/*
 * Shows a points-reward popup for a sentence practice event passed in through the fragment
 * arguments. The event is read in onCreate and the layout is inflated in onCreateView.
 * onActivityCreated then binds the views before filling them, so initData must run after
 * initViews. An error code matching the daily-total limit switches to the limit panel; any other
 * event fills the normal panel with the earned points, the previous total and the streak texts.
 * The bounce animations then play, and a main-thread handler reveals the total block at 600 ms and
 * starts its count-up and shake at 1000 ms; onDestroyView removes these posts.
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
import android.text.SpannableString
import android.text.Spanned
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
import com.synolor.common.event.RxEvents
import com.synolor.common.network.bean.gf.EnPointErrCodeType
import com.synolor.common.util.ext.gone
import com.synolor.common.util.ext.visible
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.util.SoundUtils

class EnPointDialog2 : BaseDialogFragment() {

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
     * Stays null when the arguments lack the event; initData then shows nothing and posts no
     * delayed work.
     */
    private var sentencePointEvent: RxEvents.SentencePointEvent? = null

    /**
     * Main-looper handler for the delayed reveal steps, so they run on the UI thread;
     * onDestroyView removes all of its callbacks so they cannot touch views after the view is torn
     * down.
     */
    private val handler = Handler(Looper.getMainLooper())


    companion object {
        @JvmStatic
        fun newInstance(sentencePointEvent: RxEvents.SentencePointEvent): EnPointDialog2 {
            val dialog = EnPointDialog2()
            val bundle = Bundle()
            bundle.putSerializable("sentencePointEvent", sentencePointEvent)
            dialog.arguments = bundle
            return dialog
        }

    }


    /**
     * Views are looked up and filled here, after onCreateView has assigned contentView.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initViews()
        initData()
    }

    override fun isCutoutEnable(): Boolean {
        return true
    }

    override fun getNavigationBarColor(): Int? {
        return Color.TRANSPARENT
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sentencePointEvent = arguments?.getSerializable("sentencePointEvent") as RxEvents.SentencePointEvent?
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Kept in contentView because initViews looks up every child from it by id.
        val root = inflater.inflate(R.layout.dailog_en_point_por, container)
        contentView = root

        return contentView
    }


    override fun isContentFillStatusBar(): Boolean {
        return true
    }

    override fun onDestroyView() {
        // Drops the 600 ms and 1000 ms posts from initData if the dialog closes before they fire.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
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

        // Both the close icon and a tap on the root report the click to FTAutoTrack first and then
        // dismiss.
        ivClose.setOnClickListener { view ->
            FTAutoTrack.trackViewOnClick(view)
            dismiss()

        }



        rlRoot.setOnClickListener { view ->
            FTAutoTrack.trackViewOnClick(view)
            dismiss()
        }

    }

    private fun initData() {
        sentencePointEvent?.let {
            // The limit case shows only the limit panel and plays its sound; the point texts are
            // left untouched.
            if (it.errCode == EnPointErrCodeType.DAY_TOTAL_LIMIT_ERR.code) {
                clLimitView.visible()
                clNormalView.gone()
                context?.let { SoundUtils.playSound(it, R.raw.en_point_limit) }
            } else {
                clLimitView.gone()
                clNormalView.visible()
                context?.let { SoundUtils.playSound(it, R.raw.en_point) }
                tvPoint.text = "${it.point}"
                // Shows the total before this award, e.g. totalPoint 120 and point 10 give 110,
                // which animateTotalPoint later counts up to 120.
                tvTotalPoint.text = "${it.totalPoint - it.point}"

                // The streak line only appears from two days on; otherwise it is hidden.
                if (it.continuousDays > 1) {
                    tvContinuousDays.visible()
                    val continuousDays = "${it.continuousDays}天"
                    val continuousDaysStr = "连续${continuousDays}打卡"
                    val continuousPointSpannable =
                        SpannableString(continuousDaysStr)
                    // Spans cover the two fixed characters before the count, the count with its
                    // day suffix, and the two fixed characters after it; with continuousDays 5 the
                    // day text has length 2, so normalColor covers [0,2), acttiveColor [2,4) and
                    // normalColor [4,6).
                    setSpan(continuousPointSpannable, normalColor, 0, 2)
                    setSpan(
                        continuousPointSpannable,
                        acttiveColor,
                        2,
                        2 + continuousDays.length
                    )
                    setSpan(
                        continuousPointSpannable,
                        normalColor,
                        2 + continuousDays.length,
                        4 + continuousDays.length
                    )
                    tvContinuousDays.text = continuousPointSpannable
                } else {
                    tvContinuousDays.gone()
                }


                // The extra-points tip needs both the event flag and a streak longer than one day.
                if (it.isContinuousPointStatus && it.continuousDays > 1) {
                    tvExtraPointTip.visible()
                    tvExtraPointTip.text = "恭喜连续完成${it.continuousDays}天打卡，可获得额外积分哦！"
                } else {
                    tvExtraPointTip.gone()
                }
            }
            // Runs in both branches, so views that are gone are scaled too; each bounce lasts 600
            // ms, the same moment the total block becomes visible.
            playScaleBounce(clTopView)
            playScaleBounce(tvContinuousDays)
            playScaleBounce(tvExtraPointTip)
            playScaleBounce(animationViewLimit)

            handler.postDelayed({
                clTotalPoint.visible()
            }, 600)
            handler.postDelayed({
                // Counts from the old total to the new one over 1200 ms while clTotalPoint shakes
                // for the same 1200 ms.
                animateTotalPoint(it.totalPoint, it.point)
                startTotalPointViewAnim(clTotalPoint)
            }, 1000)


        }
    }

    private fun animateTotalPoint(totalPoint: Int, point: Int) {
        // ofInt interpolates integers, so the text shows a whole number on every frame and ends
        // exactly on totalPoint.
        val animator = ValueAnimator.ofInt(totalPoint - point, totalPoint).apply {
            duration = 1200
            addUpdateListener { animation ->
                tvTotalPoint.text = "${animation.animatedValue}"
            }
        }
        animator.start()
    }

    /**
     * Both colors are parsed from their hex strings again on every read.
     */
    val normalColor: Int
        get() = Color.parseColor("#FFFFFF")
    val acttiveColor: Int
        get() = Color.parseColor("#fffff700")

    /**
     * The start index is inclusive and the end is exclusive; SPAN_EXCLUSIVE_EXCLUSIVE keeps text
     * inserted at either edge outside the color.
     */
    fun setSpan(spannableString: SpannableString, color: Int, startLength: Int, endLength: Int) {
        spannableString.setSpan(
            ForegroundColorSpan(color),
            startLength,
            endLength,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }


    /**
     * 放大->缩小的弹跳效果
     */
    private fun playScaleBounce(view: View) {
        // Phase one grows both axes from 0 to 1.2 over 400 ms, so the view starts at zero size.
        val scalePointUpX =
            ObjectAnimator.ofFloat(view, "scaleX", 0f, 1.2f).apply { duration = 400 }
        val scalePointUpY =
            ObjectAnimator.ofFloat(view, "scaleY", 0f, 1.2f).apply { duration = 400 }

        // Phase two settles from 1.2 back to 1 over 200 ms; playSequentially starts it only after
        // phase one ends, so the whole bounce takes 600 ms.
        val scalePointUpAnimationX =
            ObjectAnimator.ofFloat(view, "scaleX", 1.2f, 1f).apply { duration = 200 }
        val scalePointUpAnimationY =
            ObjectAnimator.ofFloat(view, "scaleY", 1.2f, 1f).apply { duration = 200 }

        val scalePointUpAnimation = AnimatorSet().apply {
            playTogether(scalePointUpX, scalePointUpY)
        }

        val scalePointUpAnimation2 = AnimatorSet().apply {
            playTogether(scalePointUpAnimationX, scalePointUpAnimationY)
        }

        AnimatorSet().apply {
            playSequentially(scalePointUpAnimation, scalePointUpAnimation2)
            start()
        }
    }

    private fun startTotalPointViewAnim(targetView: View) {
        // The eight keyframes are spread evenly over 1200 ms, moving the view up and down by 6 px
        // three times and ending at 0 so it rests where it started.
        val animator = ObjectAnimator.ofFloat(
            targetView,
            "translationY",
            0f, -6f, 6f, -6f, 6f, -6f, 6f, 0f
        ).apply {

            duration = 1200
        }
        animator.start()

        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
    }
}
