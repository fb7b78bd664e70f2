/*
 * Shows a placeholder skeleton for the course page whose content pulses in opacity while visible.
 * The view inflates a layout with a non-scrolling RecyclerView. Its adapter owns a single
 * ObservableFloat handed to every item binding. show() starts an endless ValueAnimator whose
 * listener pushes each value into that adapter, and hide() stops it. The running flag decides
 * whether those calls build or tear down the animation, and whether reattaching resumes it.
 */
package com.synolor.xinghuoxue.control.chooseCourse.tab

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableFloat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.synolor.common.util.ext.gone
import com.synolor.common.util.ext.visible
import com.synolor.framework.util.DisplayUtil
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.databinding.ChooseItemSkeletonContentBinding

/**
 * 选课页骨架屏
 */
class ChooseSkeletonView @JvmOverloads constructor(
    context: Context, attributes: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attributes, defStyleAttr) {
    companion object {
        /**
         * 默认显示的item个数
         */
        const val DEFAULT_ITEM_SIZE = 1

        /*
         * 默认渐变周期(毫秒)
         */
        const val DEFAULT_SHIMMER_DURATION = 3000L

        /**
         * 默认最大alpha/start
         */
        const val DEFAULT_SHIMMER_MAX_ALPHA = 1.0f

        /**
         * 默认最小alpha/end
         */
        const val DEFAULT_SHIMMER_MIN_ALPHA = 0f

        class ChooseSkeletonAdapter:RecyclerView.Adapter<RecyclerView.ViewHolder>(){
            /**
             * The adapter holds one ObservableFloat, and every binding created receives this same
             * instance, so a single set() updates all skeleton items at once.
             */
            private val contentAlpha = ObservableFloat(1.0f)
            override fun getItemCount(): Int = DEFAULT_ITEM_SIZE

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

            }

            override fun onCreateViewHolder(
                parent: ViewGroup,
                viewType: Int
            ): RecyclerView.ViewHolder {
                val contentDataBinding:ChooseItemSkeletonContentBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.choose_item_skeleton_content,
                    parent,
                    false
                )
                contentDataBinding.contentItemAlpha = contentAlpha
                return ContentVH(contentDataBinding)
            }
            fun updateShimmer(alpha:Float)
            {
                contentAlpha.set(alpha)
            }
        }

        class ContentVH(mDataBinding: ChooseItemSkeletonContentBinding)
            :RecyclerView.ViewHolder(mDataBinding.root)
    }

    init {
        initView(context)
    }

    private var shimmerMaxAlpha = DEFAULT_SHIMMER_MAX_ALPHA
    private var shimmerMinAlpha = DEFAULT_SHIMMER_MIN_ALPHA

    /*
     * 渐变周期(毫秒)
     */
    private var shimmerDuration = DEFAULT_SHIMMER_DURATION

    private var animator: ValueAnimator? = null
    private var updateListener: ValueAnimator.AnimatorUpdateListener? = null

    //是否显示骨架屏
    private var running: Boolean = false

    private fun initView(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.choose_main_skeleton_content,this,true)
        // Vertical scrolling is disabled so the placeholder list stays still.
        val layoutManager = object : LinearLayoutManager(context) {
            override fun canScrollVertically(): Boolean = false
        }
        val layoutParams = skeletonRv.layoutParams
        // The width is forced to the full display width from DisplayUtil rather than the parent's
        // width.
        layoutParams.width  = DisplayUtil.getDisplayWidth(context)
        skeletonRv.layoutParams = layoutParams
        skeletonRv.layoutManager = layoutManager
        skeletonRv.adapter = ChooseSkeletonAdapter()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The animation resumes only when show() has left running true and its animator exists but
        // is not started, as after a detach cancelled it. A null animator makes the check false.
        if (running && animator?.isStarted == false) {
            animator?.start()
        }
    }

    override fun onDetachedFromWindow() {
        // Cancelling here leaves running untouched, so a later attach can restart the animation.
        animator?.cancel()
        super.onDetachedFromWindow()
    }

    fun hide() {

        // Teardown happens only once per show, but gone() runs on every call.
        if (running) {
            running = false
            animator?.cancel()
            animator?.removeUpdateListener(updateListener)
            updateListener = null
        }
        gone()
    }

    fun show() {

        // Repeated show() calls while running only make the view visible and keep the current
        // animation.
        if (!running) {
            running = true
            animator?.cancel()
            // The animation runs from 1.0 down to 0 over 3000 ms, then reverses forever. With the
            // linear interpolator, alpha is 0.5 at 1500 ms, 0 at 3000 ms and back to 1.0 at 6000
            // ms.
            animator = ValueAnimator.ofFloat(shimmerMaxAlpha, shimmerMinAlpha)

            animator!!.duration = shimmerDuration
            animator!!.repeatCount = ValueAnimator.INFINITE
            animator!!.repeatMode = ValueAnimator.REVERSE
            animator!!.interpolator = LinearInterpolator()

            // On each frame the listener reads the adapter from the RecyclerView and passes the
            // value on. The listener is kept in a field so hide() can remove it.
            updateListener = ValueAnimator.AnimatorUpdateListener {
                val adapter: ChooseSkeletonAdapter? = skeletonRv.adapter as ChooseSkeletonAdapter?
                adapter?.updateShimmer(it.animatedValue as Float)
            }
            animator!!.addUpdateListener(updateListener)
            animator!!.start()
        }
        visible()
    }
}
