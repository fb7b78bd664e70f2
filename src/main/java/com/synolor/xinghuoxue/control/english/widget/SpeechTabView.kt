/*
 * Builds a horizontally scrolling row of text tabs over one sliding highlight. A FrameLayout
 * stacks the indicator view underneath a LinearLayout of tabs, and the whole bar gets a rounded
 * container background. setTabs rebuilds the tab views from the SpeechTabBean names, then waits
 * for layout to place the indicator under the selected tab and scroll toward it. A click or
 * setSelectedPosition changes selectedPosition and then runs, in this order, restyling, the
 * animated indicator move and scrolling; only a click notifies the listener. tabList, tabViews and
 * the container's children are filled in the same order, so one index refers to the same tab in
 * all three.
 */
package com.synolor.xinghuoxue.control.english.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import com.ft.sdk.FTAutoTrack
import com.synolor.common.network.bean.gf.SpeechTabBean
import com.synolor.common.widget.BoldTextView
import com.synolor.xinghuoxue.R

class SpeechTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    // 回调接口
    private var onTabSelectedListener: ((position: Int, tabName: String) -> Unit)? = null

    // 选中的tab位置
    private var selectedPosition = 0

    // 底部移动选中效果的View
    private val indicatorView: View

    // tab容器
    private val tabContainer: LinearLayout

    // 动画相关
    private var indicatorAnimator: ValueAnimator? = null

    // 自定义属性
    private var selectedBackgroundColor: Int = Color.parseColor("#b572ff")
    /**
     * When true the indicator uses the two-layer raised drawable from createSelectedDrawable;
     * otherwise it is a flat rounded rectangle in selectedBackgroundColor.
     */
    private var useLayeredSlider: Boolean = false
    /**
     * Fill for unselected tabs. It is transparent by default, so the container colour shows behind
     * them.
     */
    private var defaultBackgroundColor: Int = Color.parseColor("#00000000")
    private var selectedTextColor: Int = Color.WHITE
    private var defaultTextColor: Int = Color.parseColor("#5C5F6B")
    /**
     * Held in sp, not px: the init block converts the attribute back to sp, and createTabView
     * applies it with COMPLEX_UNIT_SP.
     */
    private var tabTextSize: Float = 18f
    /**
     * These dp defaults are turned into px once, at construction, using the current display
     * metrics.
     */
    private var tabMinWidth: Int = dpToPx(128f)
    private var tabItemSpacing: Int = dpToPx(10f)
    private var tabCornerRadius: Float = dpToPx(22f).toFloat()
    private var containerBackgroundColor: Int = Color.WHITE
    private var containerCornerRadius: Float = dpToPx(22f).toFloat()
    private var containerPadding: Int = dpToPx(6f)

    // tab数据列表
    private val tabList: MutableList<SpeechTabBean> = mutableListOf()

    // tab视图列表
    private val tabViews: MutableList<TextView> = mutableListOf()

    init {
        // 创建根容器（FrameLayout用于堆叠indicator和tabContainer）
        val rootContainer = FrameLayout(context).apply {
            // Inside a HorizontalScrollView, LayoutParams resolves to FrameLayout.LayoutParams,
            // the same type updateIndicator casts to later.
            layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            )
        }

        // 创建底部indicator（初始不可见，宽度为0）
        indicatorView = View(context).apply {
            // Stays zero-sized and invisible until updateIndicator copies the selected tab's width
            // and height onto it.
            layoutParams = FrameLayout.LayoutParams(0, 0)
            // 初始时不显示
            visibility = View.INVISIBLE
        }

        // 创建tab容器（在indicator上方）
        tabContainer = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            layoutParams = FrameLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            )
        }

        // 先添加indicator，再添加tabContainer（确保tabContainer在上层，可以接收触摸事件）
        rootContainer.addView(indicatorView)
        // Because the container draws on top, the indicator is only seen through the selected tab,
        // whose background updateTabStyles sets to null.
        rootContainer.addView(tabContainer)
        addView(rootContainer)

        // 设置滚动属性
        isHorizontalScrollBarEnabled = false
        clipToPadding = true
        clipChildren = true

        // 初始化自定义属性
        if (attrs != null) {
            // Attributes are read only when attrs is present; a view created in code keeps the
            // field defaults above.
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomTabView)
            selectedBackgroundColor = typedArray.getColor(
                R.styleable.CustomTabView_selectedBackgroundColor,
                selectedBackgroundColor
            )
            useLayeredSlider = typedArray.getBoolean(
                R.styleable.CustomTabView_useLayeredSlider,
                useLayeredSlider
            )
            defaultBackgroundColor = typedArray.getColor(
                R.styleable.CustomTabView_defaultBackgroundColor,
                defaultBackgroundColor
            )
            selectedTextColor = typedArray.getColor(
                R.styleable.CustomTabView_selectedTextColor,
                selectedTextColor
            )
            defaultTextColor = typedArray.getColor(
                R.styleable.CustomTabView_defaultTextColor,
                defaultTextColor
            )
            // getDimension returns px, and dividing by scaledDensity turns it back into sp.
            // Example: 18sp at scaledDensity 2 is 36px, which becomes 18 again.
            tabTextSize = typedArray.getDimension(
                R.styleable.CustomTabView_tabTextSize,
                spToPx(18f).toFloat()
            ) / resources.displayMetrics.scaledDensity
            tabMinWidth = typedArray.getDimensionPixelSize(
                R.styleable.CustomTabView_tabMinWidth,
                tabMinWidth
            )
            tabItemSpacing = typedArray.getDimensionPixelSize(
                R.styleable.CustomTabView_tabItemSpacing,
                tabItemSpacing
            )
            tabCornerRadius = typedArray.getDimension(
                R.styleable.CustomTabView_tabCornerRadius,
                tabCornerRadius
            )
            containerBackgroundColor = typedArray.getColor(
                R.styleable.CustomTabView_containerBackgroundColor,
                containerBackgroundColor
            )
            containerCornerRadius = typedArray.getDimension(
                R.styleable.CustomTabView_containerCornerRadius,
                containerCornerRadius
            )
            containerPadding = typedArray.getDimensionPixelSize(
                R.styleable.CustomTabView_containerPadding,
                containerPadding
            )
            typedArray.recycle()
        }

        // 设置大容器背景（胶囊状）
        applyContainerStyle()

        // 初始化indicator背景
        updateIndicatorBackground()
    }

    /**
     * 设置大容器的背景和内边距
     */
    private fun applyContainerStyle() {
        // A fresh rounded drawable in containerBackgroundColor becomes the scroll view's own
        // background, behind both the indicator and the tabs.
        val drawable = GradientDrawable().apply {
            setColor(containerBackgroundColor)
            cornerRadius = containerCornerRadius
        }
        background = drawable
        // Vertical padding is half the horizontal padding; with the 6dp default that is 6dp left
        // and right and 3dp top and bottom.
        setPadding(containerPadding, containerPadding / 2, containerPadding, containerPadding / 2)
    }

    /**
     * 根据配置创建选中状态的背景drawable
     */
    private fun createSelectedDrawable(): Drawable {
        // The bottom layer is a solid rounded rectangle the full height of the indicator.
        val dropShadowDrawable = GradientDrawable().apply {
            setColor(Color.parseColor("#a560ff"))
            cornerRadius = tabCornerRadius
        }
        // The top layer is a vertical two-colour gradient with the same corner radius.
        val gradientDrawable = GradientDrawable().apply {
            colors = intArrayOf(
                Color.parseColor("#B27DFF"),
                Color.parseColor("#8A46FF")
            )
            orientation = GradientDrawable.Orientation.TOP_BOTTOM
            cornerRadius = tabCornerRadius
        }
        // Layer index 1 is the gradient. Insetting its bottom by 4dp leaves a 4dp strip of the
        // solid layer showing below it, which gives the raised edge.
        val selectedDrawable = LayerDrawable(arrayOf(dropShadowDrawable, gradientDrawable)).apply {
            // 第二层底部内缩 4dp，露出底层
            setLayerInset(1, 0, 0, 0, dpToPx(4f))
        }
        return selectedDrawable
    }

    /**
     * 根据配置创建选中状态的背景drawable
     */
    private fun createDefaultDrawable(): GradientDrawable {
        // Used as the indicator background when useLayeredSlider is false, filled with
        // selectedBackgroundColor.
        return GradientDrawable().apply {
            setColor(selectedBackgroundColor)
            cornerRadius = tabCornerRadius
        }
    }

    /**
     * 根据配置创建选中状态的背景drawable
     */
    private fun createIndicatorDrawable(): Drawable {
        // The choice is made once, from init through updateIndicatorBackground; the drawable is
        // not rebuilt afterwards.
        return if (useLayeredSlider)
            createSelectedDrawable()
        else
            createDefaultDrawable()
    }

    /**
     * 更新indicator的背景
     */
    private fun updateIndicatorBackground() {
        indicatorView.background = createIndicatorDrawable()
    }

    /**
     * dp转px
     */
    private fun dpToPx(dp: Float): Int {
        // toInt() truncates. For example, 22dp at density 2.75 is 60.5px and becomes 60.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            resources.displayMetrics
        ).toInt()
    }

    /**
     * sp转px
     */
    private fun spToPx(sp: Float): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            sp,
            resources.displayMetrics
        ).toInt()
    }

    /**
     * 设置tab数据
     * @param tabs tab数据列表
     * @param defaultSelectedPosition 默认选中的索引
     */
    fun setTabs(tabs: List<SpeechTabBean>?, defaultSelectedPosition: Int = 0) {
        // 清空现有数据
        tabList.clear()
        // Views and data are cleared before the null check, so passing null or an empty list
        // empties the bar.
        tabViews.clear()
        tabContainer.removeAllViews()

        // On an empty input selectedPosition keeps its previous value; the later methods check it
        // against tabViews.indices, so that value is harmless.
        if (tabs == null || tabs.isEmpty()) {
            return
        }

        // 添加新数据
        tabList.addAll(tabs)

        // 设置初始选中位置
        selectedPosition = defaultSelectedPosition.coerceIn(0, tabs.size - 1)

        // 创建tab视图
        tabs.forEachIndexed { index, bean ->
            val tabView = createTabView(bean.tabName, index)
            tabViews.add(tabView)
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                // Spacing goes only between tabs, so three tabs get two gaps of tabItemSpacing and
                // the first tab sits flush with the padding.
                if (index > 0) {
                    leftMargin = tabItemSpacing
                }
            }
            tabContainer.addView(tabView, layoutParams)
        }

        // 更新初始选中状态
        updateTabStyles()

        // 延迟更新indicator位置，等待布局完成
        post {
            // Posting lets the pending layout pass run first, so the tabs' left, top, width and
            // height are measured. The first placement is never animated.
            if (tabViews.isNotEmpty() && selectedPosition in tabViews.indices) {
                updateIndicator(false)
            }
            // 确保滚动到正确位置
            scrollToSelected()
        }
    }

    /**
     * 创建tab视图
     */
    private fun createTabView(text: String, position: Int): TextView {
        // Inflated with tabContainer as parent only to resolve layout params and not attached;
        // setTabs adds it with its own params. The cast requires the item layout's root to be a
        // BoldTextView.
        val textView = LayoutInflater.from(context).inflate(R.layout.speech_item_tab_view, tabContainer, false) as BoldTextView
        textView.text = text
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, tabTextSize)
        textView.setOnClickListener {
            FTAutoTrack.trackViewOnClick(it)
            // Clicking the tab that is already selected does nothing and fires no callback.
            if (selectedPosition != position) {
                selectedPosition = position
                updateTabStyles()
                updateIndicator(true)
                scrollToSelected()
                // The listener runs last, after restyling and after the indicator animation and
                // scroll have started. It receives the name captured when the view was created.
                onTabSelectedListener?.invoke(position, text)
            }
        }
        // Set after inflation, so it overrides any minWidth in the item layout.
        textView.minWidth = tabMinWidth

        return textView
    }

    /**
     * 更新所有tab的样式
     */
    private fun updateTabStyles() {
        // Every call builds a new background drawable for each unselected tab; the selected tab
        // has no background, so the indicator behind it shows through.
        tabViews.forEachIndexed { index, textView ->
            if (index == selectedPosition) {
                // 选中状态
                textView.background = null
                textView.setTextColor(selectedTextColor)
            } else {
                // 未选中状态
                val backgroundDrawable = GradientDrawable().apply {
                    setColor(defaultBackgroundColor)
                    cornerRadius = tabCornerRadius
                }
                textView.background = backgroundDrawable
                textView.setTextColor(defaultTextColor)
            }
        }
    }

    /**
     * 更新indicator的位置和动画
     */
    private fun updateIndicator(animate: Boolean) {
        // Returns quietly when there are no tabs or the index is stale after an empty setTabs.
        if (selectedPosition !in tabViews.indices) return

        val selectedView = tabViews[selectedPosition]
        // left and top are relative to tabContainer, which sits at 0,0 inside the root
        // FrameLayout, so they line up with the indicator's coordinates.
        val startX = selectedView.left.toFloat()
        val startWidth = selectedView.width
        val height = selectedView.height

        // 取消之前的动画
        indicatorAnimator?.cancel()

        // The first placement, while the indicator is still invisible, or animate=false jumps
        // straight to the target and makes the indicator visible.
        if (!animate || indicatorView.visibility != View.VISIBLE) {
            // 无动画，直接设置
            indicatorView.visibility = View.VISIBLE
            indicatorView.x = startX
            indicatorView.y = selectedView.top.toFloat()
            val params = indicatorView.layoutParams as LayoutParams
            params.width = startWidth
            params.height = height
            indicatorView.layoutParams = params
            return
        }

        // 创建动画
        val currentX = indicatorView.x
        val currentWidth = indicatorView.width

        indicatorAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 150
            interpolator = DecelerateInterpolator()
            addUpdateListener { animator ->
                val fraction = animator.animatedValue as Float
                // 更新位置
                indicatorView.x = currentX + (startX - currentX) * fraction
                // 更新宽度
                val params = indicatorView.layoutParams as LayoutParams
                // Width and position are interpolated together. Example: moving from x=0, width
                // 128 to x=138, width 150, fraction 0.5 gives x=69 and width 139.
                params.width = (currentWidth + (startWidth - currentWidth) * fraction).toInt()
                params.height = height
                indicatorView.layoutParams = params
            }
            start()
        }
    }

    /**
     * 滚动使选中的tab居中
     */
    private fun scrollToSelected() {
        if (selectedPosition !in tabViews.indices) return

        val selectedView = tabViews[selectedPosition]
        // Centres the tab within the view's width. Example: tab left 414, tab width 128, view
        // width 600 gives 414 - 236 = 178; smoothScrollTo limits the result to the scrollable
        // range.
        val scrollX = selectedView.left - (width - selectedView.width) / 2
        smoothScrollTo(scrollX, 0)
    }

    /**
     * 设置选中位置（外部调用）
     */
    fun setSelectedPosition(position: Int) {
        // Ignores an index outside tabList or equal to the current one. Unlike a click, this path
        // never invokes onTabSelectedListener.
        if (position !in tabList.indices || position == selectedPosition) return
        selectedPosition = position
        updateTabStyles()
        updateIndicator(true)
        scrollToSelected()
    }

    /**
     * 获取当前选中位置
     */
    fun getSelectedPosition(): Int = selectedPosition

    /**
     * 设置tab选中监听器
     */
    fun setOnTabSelectedListener(listener: (position: Int, tabName: String) -> Unit) {
        // Only one listener is held, and each call replaces the previous one.
        onTabSelectedListener = listener
    }
}
