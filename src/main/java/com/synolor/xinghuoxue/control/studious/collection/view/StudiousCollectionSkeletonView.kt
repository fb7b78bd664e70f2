/*
 * Shows a placeholder list of twelve rows, a title row and then content rows, in a RecyclerView
 * that cannot scroll, and pulses their alpha. show() starts an infinite, reversing ValueAnimator
 * that runs from maxAlpha to minAlpha. Each frame, the animator passes its value to the adapter,
 * which sets one ObservableFloat that every row binding is given when it is created. hide()
 * cancels the animator and hides the view. Detaching cancels the animator while `running` stays
 * true, so reattaching restarts it.
 */
package com.synolor.xinghuoxue.control.studious.collection.view

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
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
import com.synolor.xinghuoxue.databinding.StudioCollectionItemSkeletonContentBinding
import com.synolor.xinghuoxue.databinding.StudioCollectionItemSkeletonTitleBinding

/**
 * 描述: 列表骨架屏
 */
class StudiousCollectionSkeletonView : FrameLayout {
    //是否已经开始动画
    private var running = false

    /**
     * Replaced by each show() that starts from a stopped state; hide() only cancels it, so the old
     * instance stays here until the next show().
     */
    private var animator: ValueAnimator? = null
    /**
     * Kept so hide() can remove exactly the listener that show() added.
     */
    private var updateListener: ValueAnimator.AnimatorUpdateListener? = null

    /**
     * Length of one fade direction in ms; with REVERSE a full bright-dim-bright cycle takes twice
     * this, 6000 ms by default.
     */
    private var shimmerDuration = DEFAULT_SHIMMER_DURATION

    private var maxAlpha = DEFAULT_SHIMMER_MAX_ALPHA

    private var minAlpha = DEFAULT_SHIMMER_MIN_ALPHA


    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        initView(context)
    }

    private fun initView(context: Context) {
        LayoutInflater.from(context)
            .inflate(R.layout.common_layout_skeleton, this, true)
        // Vertical scrolling is disabled so the placeholder rows stay fixed and ignore drag
        // gestures.
        val layoutManager: LinearLayoutManager = object : LinearLayoutManager(context) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        // Forces the RecyclerView to the full display width, whatever width this view itself gets.
        val params = findSkeletonRecyclerView().layoutParams
        params.width = DisplayUtil.getDisplayWidth(context)
        findSkeletonRecyclerView().layoutParams = params
        findSkeletonRecyclerView().layoutManager = layoutManager
        findSkeletonRecyclerView().adapter = StudiousSkeletonAdapter()
    }

    /**
     * 停止骨架屏
     */
    fun hide() {
        // When not running, the animator is left untouched, so repeated hide() calls only hide the
        // view again.
        if (running) {
            running = false
            animator?.cancel()
            animator?.removeUpdateListener(updateListener)
            updateListener = null
        }
        gone()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Resume the shimmer that was paused when the view left the window.
        if (running && animator?.isStarted == false) {
            // start() after cancel() begins again at maxAlpha, not where the fade was interrupted.
            animator?.start()
        }
    }

    override fun onDetachedFromWindow() {
        // Pause the shimmer while off-window; show() state is kept so it resumes on reattach.
        if (running) {
            animator?.cancel()
        }
        super.onDetachedFromWindow()
    }

    /**
     * 开始骨架屏动画
     */
    fun show() {
        // Calling show() while already running keeps the current animator and only makes the view
        // visible again.
        if (!running) {
            running = true
            // A leftover animator from an earlier run is cancelled before the reference is
            // overwritten.
            animator?.cancel()
            // Example with defaults: alpha falls linearly from 1.0 to 0.0 over 3000 ms, is 0.5 at
            // 1500 ms, and returns to 1.0 at 6000 ms.
            animator = ValueAnimator.ofFloat(maxAlpha, minAlpha).apply {
                duration = shimmerDuration
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.REVERSE
                interpolator = LinearInterpolator()
                // The adapter is fetched on every frame; if it is null, the cast gives null and
                // that frame is skipped.
                updateListener = ValueAnimator.AnimatorUpdateListener {
                    (this@StudiousCollectionSkeletonView.findSkeletonRecyclerView().adapter as StudiousSkeletonAdapter?)
                        ?.updateShimmer(it.animatedValue as Float)
                }
                addUpdateListener(updateListener)
                start()
            }
        }
        visible()
    }

    companion object {
        const val DEFAULT_SHIMMER_MAX_ALPHA = 1F
        const val DEFAULT_SHIMMER_MIN_ALPHA = 0F
        const val DEFAULT_SHIMMER_DURATION: Long =3000

        //item 标签
        const val DEFAULT_ITEM_TYPE_TITLE =1
        const val DEFAULT_ITEM_TYPE_CONTENT =2

        /**
         * Fixed row count: one title row at position 0 plus eleven content rows.
         */
        const val DEFAULT_ITEM_SIZE =12


        //骨架屏 adapter

        class StudiousSkeletonAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(){
            //观察者模式
            private val shimmerAlpha = ObservableFloat(DEFAULT_SHIMMER_MAX_ALPHA)

            fun isTitle(position: Int): Boolean {// 在这里设置几号item是title，其余视为content
                return  position==0
            }
            override fun getItemViewType(position: Int): Int {
                return  if(isTitle(position)) DEFAULT_ITEM_TYPE_TITLE else DEFAULT_ITEM_TYPE_CONTENT
            }
            override fun onCreateViewHolder(
                parent: ViewGroup,
                viewType: Int
            ): RecyclerView.ViewHolder {

                // Both row types receive the same ObservableFloat instance, so one set() in
                // updateShimmer reaches every created row.
                if (viewType == DEFAULT_ITEM_TYPE_TITLE){
                    val dataBinding = DataBindingUtil.inflate<StudioCollectionItemSkeletonTitleBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.studio_collection_item_skeleton_title, parent, false
                    ).apply {
                        setShimmerAlpha(shimmerAlpha)
                    }

                    return TitleVH(dataBinding)
                }else{
                    val dataBinding = DataBindingUtil.inflate<StudioCollectionItemSkeletonContentBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.studio_collection_item_skeleton_content, parent, false
                    ).apply {
                        setShimmerAlpha(shimmerAlpha)
                    }

                    return ContentVH(dataBinding)
                }

            }

            /**
             * Rows carry no data; their look comes from the layouts and the shared alpha, so
             * nothing depends on position.
             */
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}

            override fun getItemCount(): Int {
                return DEFAULT_ITEM_SIZE
            }
            /**
             * Called once per animator frame; ObservableFloat.set notifies bindings only when the
             * value actually changes.
             */
            fun updateShimmer(alpha: Float) {
                shimmerAlpha.set(alpha)
            }
            class ContentVH(mDataBinding: StudioCollectionItemSkeletonContentBinding)
                :RecyclerView.ViewHolder(mDataBinding.root)

            class TitleVH(mDataBinding: StudioCollectionItemSkeletonTitleBinding)
                :RecyclerView.ViewHolder(mDataBinding.root)
        }
    }


}


/**
 * Looks up the RecyclerView by id on each call; with a non-null return type, it throws if the
 * inflated layout lacks that id.
 */
private fun View.findSkeletonRecyclerView(): RecyclerView = this.findViewById(R.id.mSkeletonRv)
