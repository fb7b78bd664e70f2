/*
 * Drives the whiteboard's top toolbar. After initialize binds the toolbar icons, each tap sets
 * BoardManager.currentTool, swaps every tool icon to its normal or checked image, pushes that
 * tool's settings into BoardManager and notifies the registered callback. For pen, eraser, text,
 * shape and ruler, one shared popup is shown beside the tapped icon after a 100 ms delay; it is
 * inflated lazily on first use, and its color, shape, size and math sections are shown or hidden
 * per tool. The popup's slider, swatches and shape and math buttons write back into BoardManager,
 * reading currentTool at the moment of each change. initialize must run before the public tool
 * methods, and release cancels a pending popup, dismisses it and destroys the board.
 */
package com.synolor.xinghuoxue.control.tab.learn.controller

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.SeekBar
import android.widget.TextView
import com.ft.sdk.FTAutoTrack
import com.tencent.teduboard.TEduBoardController
import com.synolor.framework.util.DisplayUtil
import com.synolor.framework.util.ViewUtil
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.util.BoardManager
import com.synolor.xinghuoxue.util.BoardManager.WhiteBoardTool

/**
 * 白板工具条控制器
 */
class WhiteBoardToolsController(
    val context: Context
) : View.OnClickListener {

    /**
     * 用于换算画笔粗细的高度，为 0 时取 500
     */
    private var brushHeight = 500

    /**
     * 画笔粗细值 0-100
     */
    private var brushThickness = 5

    /**
     * 是否初始化过
     */
    private var initialized = false

    /**
     * 白板 id
     */
    private var whiteBoardId: Long? = null

    /**
     * 主线程Handler
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * 白板工具条控制器切换工具回调
     */
    fun interface OnWhiteBoardToolsChangeCallBack {
        // Receives the tool that was just made current; it is called after
        // BoardManager.currentTool and the toolbar icons have already been updated, so a listener
        // can read BoardManager state that matches the tool it is given.
        fun onToolsChange(whiteBoardTool: WhiteBoardTool)
    }

    /**
     * 白板工具条控制器切换工具回调
     */
    private var toolsChangeCallBack: OnWhiteBoardToolsChangeCallBack? = null

    /**
     * Only one listener is held, so a new one replaces the old; passing null stops notifications,
     * and every call site uses a safe call, so a missing listener is simply skipped.
     */
    fun setOnWhiteBoardToolsChangeCallBack(onWhiteBoardToolsChangeCallBack: OnWhiteBoardToolsChangeCallBack?) {
        toolsChangeCallBack = onWhiteBoardToolsChangeCallBack
    }

    /**
     * Reads and writes the initialized flag; initialize sets it to true as its last step, so
     * callers can use it to avoid binding the toolbar twice.
     */
    var isInit: Boolean
        get() = initialized
        set(value) {
            initialized = value
        }

    /**
     * 顶部工具条基布局
     */
    private lateinit var toolsLayout: ViewGroup

    /**
     * 上一步
     */
    private lateinit var preStep: ImageView

    /**
     * 下一步
     */
    private lateinit var nextStep: ImageView

    /**
     * 鼠标
     */
    private lateinit var mouse: ImageView

    /**
     * 画笔
     */
    private lateinit var pen: ImageView

    /**
     * 橡皮擦
     */
    private lateinit var eraser: ImageView

    /**
     * 文字
     */
    private lateinit var text: ImageView

    /**
     * 图形
     */
    private lateinit var shape: ImageView

    /**
     * 直尺
     */
    private lateinit var ruler: ImageView

    /**
     * 选择
     */
    private lateinit var select: ImageView

    /**
     * 颜色控件集合
     */
    private val colorViews: MutableMap<BoardManager.CustomTEduBoardColor, ImageView> = mutableMapOf()

    /**
     * 图形控件集合
     */
    private val shapeViews: MutableMap<BoardManager.CustomShape, ImageView> = mutableMapOf()

    /**
     * 数学工具集合
     */
    private val mathViews: MutableMap<Int, ImageView> = mutableMapOf()


    /**
     * 工具 pop 控件
     */
    private val popupWindowLazy = lazy { createPopupWindow() }

    /**
     * 工具 pop 控件
     */
    private val popupWindow: PopupWindow by popupWindowLazy

    /**
     * 初始化
     *
     * @param anchorLayout 工具条所在布局
     * @param whiteBoard 白板 id
     */
    fun initialize(anchorLayout: View, whiteBoard: Long?) {
        // The id may be null; undo, redo and selectMath then receive null, and release skips
        // destroying the board.
        whiteBoardId = whiteBoard

        // All nine lateinit views are assigned here, so any method that touches them, including
        // setPen and setMouse, throws UninitializedPropertyAccessException if it runs before this
        // method.
        toolsLayout = anchorLayout.findViewById(R.id.top_tools_layout)
        preStep = anchorLayout.findViewById(R.id.iv_pre_step)
        nextStep = anchorLayout.findViewById(R.id.iv_next_step)
        mouse = anchorLayout.findViewById(R.id.iv_mouse)
        pen = anchorLayout.findViewById(R.id.iv_pen)
        eraser = anchorLayout.findViewById(R.id.iv_eraser)
        text = anchorLayout.findViewById(R.id.iv_text)
        shape = anchorLayout.findViewById(R.id.iv_shape)
        select = anchorLayout.findViewById(R.id.iv_select)
        ruler = anchorLayout.findViewById(R.id.iv_ruler)

        // Every toolbar icon routes to the same onClick, which tells them apart by comparing the
        // clicked view with these fields.
        preStep.setOnClickListener(this)
        nextStep.setOnClickListener(this)
        mouse.setOnClickListener(this)
        pen.setOnClickListener(this)
        eraser.setOnClickListener(this)
        text.setOnClickListener(this)
        shape.setOnClickListener(this)
        select.setOnClickListener(this)
        ruler.setOnClickListener(this)

        // Pen is the starting tool: its icon is checked and drawing is enabled, but no popup is
        // shown, because the popup only opens from a real tap on the pen.
        setPen()

        // Set last, so the flag is only true once every view has been bound.
        isInit = true
    }

    /**
     * 点击
     *
     * @param v 控件
     */
    override fun onClick(v: View?) {
        // Every toolbar tap is reported to FTAutoTrack first, including taps that change nothing.
        FTAutoTrack.trackViewOnClick(v)
        // The when compares the clicked view with each field; a null or unknown view matches no
        // branch, so only the tracking call above takes effect.
        when (v) {
            // Undo and redo only forward the stored board id; they do not change the current tool
            // or the icons.
            preStep -> {
                // 上一步
                BoardManager.undo(whiteBoardId)
            }

            nextStep -> {
                // 下一步
                BoardManager.redo(whiteBoardId)
            }

            // The mouse branch opens no popup, because setMouse never calls
            // showPopupForCurrentTool.
            mouse -> {
                // 鼠标
                setMouse()
            }

            // setPen must run before the popup call, because showPopupForCurrentTool chooses its
            // anchor and content from BoardManager.currentTool.
            pen -> {
                // 画笔
                setPen()
                showPopupForCurrentTool()
            }

            // currentTool is set first so that the popup shown below and the slider listener both
            // treat later changes as eraser changes.
            eraser -> {
                // 橡皮擦
                BoardManager.currentTool = WhiteBoardTool.ERASER

                // Each tool branch sets all seven tool icons, making exactly one checked, so the
                // toolbar never shows two checked tools at once.
                mouse.setImageResource(R.mipmap.icon_mouse_normal)
                pen.setImageResource(R.mipmap.icon_pen_normal)
                eraser.setImageResource(R.mipmap.icon_eraser_checked)
                text.setImageResource(R.mipmap.icon_text_normal)
                shape.setImageResource(R.mipmap.icon_shape_normal)
                select.setImageResource(R.mipmap.icon_select_normal)
                ruler.setImageResource(R.mipmap.icon_ruler_normal)
                // Drawing is enabled and piecewise erasure is switched on before the eraser's tool
                // type is set; the eraser also gets its own cursor icon, which is passed with the
                // same number given to setToolType.
                BoardManager.setDrawEnable(true)
                BoardManager.setPiecewiseErasureEnable(true)
                BoardManager.setToolType(2)
                BoardManager.setCursorIcon(
                    2,
                    "https://cdn.example/courseware/content/eraser.png"
                )

                showPopupForCurrentTool()

                // The callback fires after the popup is scheduled; because the popup appears 100
                // ms later, the listener runs before it is visible.
                toolsChangeCallBack?.onToolsChange(WhiteBoardTool.ERASER)
            }

            // Text takes a tool type but, unlike the eraser, sets no cursor icon and does not
            // change piecewise erasure.
            text -> {
                // 文字
                BoardManager.currentTool = WhiteBoardTool.TEXT

                mouse.setImageResource(R.mipmap.icon_mouse_normal)
                pen.setImageResource(R.mipmap.icon_pen_normal)
                eraser.setImageResource(R.mipmap.icon_eraser_normal)
                text.setImageResource(R.mipmap.icon_text_checked)
                shape.setImageResource(R.mipmap.icon_shape_normal)
                select.setImageResource(R.mipmap.icon_select_normal)
                ruler.setImageResource(R.mipmap.icon_ruler_normal)
                BoardManager.setDrawEnable(true)
                BoardManager.setToolType(11)

                showPopupForCurrentTool()

                toolsChangeCallBack?.onToolsChange(WhiteBoardTool.TEXT)
            }

            // Shape and ruler set no tool type here; instead they reapply the shape or math tool
            // that BoardManager last remembered.
            shape -> {
                // 图形
                BoardManager.currentTool = WhiteBoardTool.SHAPE

                mouse.setImageResource(R.mipmap.icon_mouse_normal)
                pen.setImageResource(R.mipmap.icon_pen_normal)
                eraser.setImageResource(R.mipmap.icon_eraser_normal)
                text.setImageResource(R.mipmap.icon_text_normal)
                shape.setImageResource(R.mipmap.icon_shape_checked)
                select.setImageResource(R.mipmap.icon_select_normal)
                ruler.setImageResource(R.mipmap.icon_ruler_normal)
                BoardManager.setDrawEnable(true)

                // On the first shape tap the popup has not been created yet, so shapeViews is
                // empty and only BoardManager is updated; the highlight is then drawn by
                // showToolPopup when the popup appears.
                selectShape(BoardManager.mCurrentShape)

                showPopupForCurrentTool()

                toolsChangeCallBack?.onToolsChange(WhiteBoardTool.SHAPE)
            }

            select -> {
                // 选择
                BoardManager.currentTool = WhiteBoardTool.SELECT

                // Select is the only drawing tool with no popup: showPopupForCurrentTool is not
                // called, and its anchor lookup would return null for SELECT anyway.
                mouse.setImageResource(R.mipmap.icon_mouse_normal)
                pen.setImageResource(R.mipmap.icon_pen_normal)
                eraser.setImageResource(R.mipmap.icon_eraser_normal)
                text.setImageResource(R.mipmap.icon_text_normal)
                shape.setImageResource(R.mipmap.icon_shape_normal)
                select.setImageResource(R.mipmap.icon_select_checked)
                ruler.setImageResource(R.mipmap.icon_ruler_normal)
                BoardManager.setDrawEnable(true)
                BoardManager.setToolType(10)

                toolsChangeCallBack?.onToolsChange(WhiteBoardTool.SELECT)
            }

            // The remembered math tool is reapplied on every ruler tap, so the board returns to
            // that tool even if another tool was used in between.
            ruler -> {
                // 直尺
                BoardManager.currentTool = WhiteBoardTool.RULER

                mouse.setImageResource(R.mipmap.icon_mouse_normal)
                pen.setImageResource(R.mipmap.icon_pen_normal)
                eraser.setImageResource(R.mipmap.icon_eraser_normal)
                text.setImageResource(R.mipmap.icon_text_normal)
                shape.setImageResource(R.mipmap.icon_shape_normal)
                select.setImageResource(R.mipmap.icon_select_normal)
                ruler.setImageResource(R.mipmap.icon_ruler_checked)
                BoardManager.setDrawEnable(true)

                selectMath(BoardManager.mCurrentMath)

                showPopupForCurrentTool()

                toolsChangeCallBack?.onToolsChange(WhiteBoardTool.RULER)
            }
        }

    }

    /**
     * 创建工具 Popup
     */
    private fun createPopupWindow(): PopupWindow {
        // Inflated with no parent because the view becomes the PopupWindow's content; this runs
        // once, the first time popupWindow is read.
        val inflate =
            LayoutInflater.from(context).inflate(R.layout.layout_white_board_tools_pop, null)
        // Binding fills colorViews, shapeViews and mathViews, which stay empty until this runs;
        // code that loops over them before then simply does nothing.
        bindColorViews(inflate)
        bindShapeViews(inflate)
        bindRulerViews(inflate)

        // 大小滚动条
        val sizeSeekBar: SeekBar = inflate.findViewById(R.id.size_seekbar)
        // One listener serves every tool; it decides what a slider move means by reading
        // BoardManager.currentTool at the time of the change, not when the popup opened.
        sizeSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Only moves made by the user are applied, so when showToolPopup sets progress in
                // code to show the current value, nothing is sent back to BoardManager.
                if (fromUser) {
                    when (BoardManager.currentTool) {
                        // Pen and shape share one thickness: the slider value is kept in
                        // brushThickness so it can be shown again later and reused when
                        // setBrushThin receives a new height.
                        WhiteBoardTool.PEN, WhiteBoardTool.SHAPE -> {

                            brushThickness = progress

                            // Guards the division below; a brushHeight of 0 is replaced by 500.
                            if (brushHeight == 0) {
                                brushHeight = 500
                            }

                            // Integer math: progress 5 with brushHeight 500 gives 5 * 10000 / 500
                            // = 100, and progress 5 with height 720 gives 50000 / 720 = 69, with
                            // the remainder dropped.
                            val brushThin = brushThickness * 10000 / brushHeight
                            BoardManager.setBrushThin(brushThin)
                        }

                        // The eraser receives the raw slider value, 0 to 100.
                        WhiteBoardTool.ERASER -> {
                            BoardManager.setEraserSize(progress)
                        }

                        WhiteBoardTool.TEXT -> {
                            // Scaled by screen height in pixels: progress 30 on a 1080-pixel-high
                            // screen gives 300000 / 1080 = 277.
                            val textSize = progress * 10000 / ViewUtil.getScreenHeight(context)
                            BoardManager.setTextSize(textSize)
                        }

                        else -> {}
                    }
                }
            }

            // Only the end of a drag is tracked, so a whole drag counts as one tracked event.
            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                FTAutoTrack.trackViewOnClick(seekBar)
            }
        })

        // Tablets get a 240 dp wide popup and other devices 220 dp; the height wraps the content,
        // which changes with the sections shown for each tool.
        val popupWidth = if (DisplayUtil.isPad(context)) {
            ViewUtil.dp2px(context, 240f)
        } else {
            ViewUtil.dp2px(context, 220f)
        }

        // 创建PopupWindow，宽度固定，高度自适应内容
        return PopupWindow(inflate, popupWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * 显示弹窗
     */
    private fun showPopupForCurrentTool() {
        // Reading popupWindow here is what first creates the popup; any open popup is closed so it
        // can be filled again for the new tool.
        if (popupWindow.isShowing) {
            popupWindow.dismiss()
        }

        // Only these five tools have an anchor; for mouse and select the method returns after the
        // popup is closed.
        val anchorView = when (BoardManager.currentTool) {
            WhiteBoardTool.PEN -> pen
            WhiteBoardTool.ERASER -> eraser
            WhiteBoardTool.TEXT -> text
            WhiteBoardTool.SHAPE -> shape
            WhiteBoardTool.RULER -> ruler
            else -> null
        }

        // Returning early leaves the popup closed and schedules nothing new.
        if (anchorView == null) {
            return
        }

        // 先停止 Handler 中的回调
        handler.removeCallbacksAndMessages(null)
        // 延迟 100ms 显示 popup
        handler.postDelayed({ showToolPopup(anchorView) }, 100)
    }

    /**
     * 显示工具弹窗
     */
    private fun showToolPopup(anchorLayout: ImageView) {
        // Outside touches can dismiss the popup. The x offset of minus the popup width moves its
        // left edge one popup width to the left of the icon, and the y offset of minus the icon
        // height lifts its top from the icon's bottom to the icon's top, so the popup sits to the
        // icon's left, level with it, unless the window manager shifts it to fit on screen.
        popupWindow.isOutsideTouchable = true
        // 设置弹窗的显示位置，offsetX 为弹窗相对于锚点的水平偏移，offsetY 为弹窗相对于锚点的垂直偏移（负值表示在上方）
        popupWindow.showAsDropDown(
            anchorLayout,
            -popupWindow.width,
            -anchorLayout.height
        )

        // Each branch fills the shared content view for one tool and then sets the visibility of
        // all four sections, so nothing left over from the previous tool stays visible.
        if (BoardManager.currentTool == WhiteBoardTool.SHAPE) {
            // A shape with no bound view gives null here, and every shape view then gets a
            // transparent background.
            val shapeView = shapeViews[BoardManager.mCurrentShape]
            for ((_, view) in shapeViews) {
                if (view == shapeView) {
                    view.setBackgroundResource(R.drawable.shape_a35eff_radius_4)
                } else {
                    view.setBackgroundResource(R.color.transparent)
                }
            }

            // Shape uses the brush color, the same one as the pen; a swatch is checked only when
            // its rgb string equals this hex string exactly, so a color not in the palette leaves
            // every swatch unchecked.
            val colorString = BoardManager.getBrushColor().toHex()
            for ((customTEduBoardColor, imageView) in colorViews) {
                if (customTEduBoardColor.rgb == colorString) {
                    imageView.setImageResource(R.mipmap.icon_tool_pop_color_check)
                } else {
                    imageView.setImageResource(R.drawable.shape_circle_00000000)
                }
            }

            val inflate = popupWindow.contentView
            // The clear button is hidden here and only shown for the eraser.
            inflate.findViewById<View>(R.id.clear_white_board).visibility = View.GONE

            // 大小滚动条
            val textThicknessTitle: TextView = inflate.findViewById(R.id.text_size_title)
            textThicknessTitle.text = "图形粗细"
            val sizeSeekBar: SeekBar = inflate.findViewById(R.id.size_seekbar)
            // 设置进度条最大值
            sizeSeekBar.max = 100
            textThicknessTitle.text = "图形粗细"
            // 设置当前进度
            if (brushThickness < 1) {
                // Shows brushThickness clamped to the range 1 to 100: 0 shows as 1 and 150 as 100,
                // while brushThickness itself is not changed.
                sizeSeekBar.progress = 1
            } else if (brushThickness > sizeSeekBar.max) {
                sizeSeekBar.progress = sizeSeekBar.max
            } else {
                sizeSeekBar.progress = brushThickness
            }

            // The shape, size and color sections are shown and the math section is hidden.
            inflate.findViewById<ViewGroup>(
                R.id.layout_tools_shape
            ).visibility = View.VISIBLE
            inflate.findViewById<ViewGroup>(R.id.layout_tools_size).visibility = View.VISIBLE
            inflate.findViewById<ViewGroup>(R.id.layout_tools_color).visibility = View.VISIBLE
            inflate.findViewById<ViewGroup>(R.id.layout_tools_math).visibility = View.GONE
        } else if (BoardManager.currentTool == WhiteBoardTool.ERASER) {
            // The eraser popup shows only the clear button and the size slider; it has no color
            // section because color does not apply to the eraser.
            val inflate = popupWindow.contentView
            // 清空绘制的图形
            inflate.findViewById<View>(R.id.clear_white_board).apply {
                visibility = View.VISIBLE

                // A new listener is set each time the eraser popup opens, replacing the previous
                // one, so the button never has more than one listener.
                setOnClickListener { onClearBoardClick(it) }
            }

            // 大小滚动条
            val textThicknessTitle: TextView = inflate.findViewById(R.id.text_size_title)
            textThicknessTitle.text = "橡皮擦粗细"
            val sizeSeekBar: SeekBar = inflate.findViewById(R.id.size_seekbar)
            // 设置进度条最大值
            sizeSeekBar.max = 100
            // The stored eraser size is clamped to 1 to 100; inside that range, dividing by 100
            // and multiplying by 100 gives back the same number, so a size of 40 shows as 40.
            if (BoardManager.getEraserSize() < 1) {
                sizeSeekBar.progress = 1
            } else if (BoardManager.getEraserSize() > sizeSeekBar.max) {
                sizeSeekBar.progress = sizeSeekBar.max
            } else {
                sizeSeekBar.progress = (BoardManager.getEraserSize() / 100f * 100f).toInt()
            }

            inflate.findViewById<ViewGroup>(R.id.layout_tools_shape).visibility = View.GONE
            inflate.findViewById<ViewGroup>(R.id.layout_tools_size).visibility = View.VISIBLE
            inflate.findViewById<ViewGroup>(R.id.layout_tools_color).visibility = View.GONE
            inflate.findViewById<ViewGroup>(R.id.layout_tools_math).visibility = View.GONE
        } else if (BoardManager.currentTool == WhiteBoardTool.PEN
            || BoardManager.currentTool == WhiteBoardTool.TEXT
        ) {
            // 当前颜色（画笔或文本）
            val colorString = if (BoardManager.currentTool == WhiteBoardTool.PEN) {
                // Pen shows the brush color and text shows the text color, so the checked swatch
                // follows whichever of the two tools is open.
                BoardManager.getBrushColor().toHex()
            } else {
                BoardManager.getTextColor().toHex()
            }

            for ((customTEduBoardColor, imageView) in colorViews) {
                if (customTEduBoardColor.rgb == colorString) {
                    imageView.setImageResource(R.mipmap.icon_tool_pop_color_check)
                } else {
                    imageView.setImageResource(R.drawable.shape_circle_00000000)
                }
            }

            // The clear button is hidden for both pen and text.
            val inflate = popupWindow.contentView

            // 大小滚动条
            val textThicknessTitle: TextView = inflate.findViewById(R.id.text_size_title)
            // 隐藏清空按钮
            inflate.findViewById<View>(R.id.clear_white_board).visibility = View.GONE
            val sizeSeekBar: SeekBar = inflate.findViewById(R.id.size_seekbar)
            // The pen slider shows brushThickness with the same clamping to 1 to 100 used for
            // shapes.
            if (BoardManager.currentTool == WhiteBoardTool.PEN) {

                // 设置进度条最大值
                sizeSeekBar.max = 100
                textThicknessTitle.text = "画笔粗细"
                // 设置当前进度
                if (brushThickness < 1) {
                    sizeSeekBar.progress = 1
                } else if (brushThickness > sizeSeekBar.max) {
                    sizeSeekBar.progress = sizeSeekBar.max
                } else {
                    sizeSeekBar.progress = brushThickness
                }
            } else {
                // Both bounds come from integer division by screen height: on a 1000-pixel-high
                // screen maxFontSize is 1000 and minFontSize is 10.
                val screenHeight = ViewUtil.getScreenHeight(context)
                val maxFontSize = 1000000 / screenHeight
                val minFontSize = 10000 / screenHeight
                // 设置进度条最大值
                sizeSeekBar.max = 100
                textThicknessTitle.text = "文本大小"
                // Sizes below the minimum show as 1 and sizes above the maximum show as 100.
                if (BoardManager.getTextSize() < minFontSize) {
                    sizeSeekBar.progress = 1
                } else if (BoardManager.getTextSize() > maxFontSize) {
                    sizeSeekBar.progress = sizeSeekBar.max
                } else {
                    // Shown as a percentage of maxFontSize: with screen height 1000, a text size
                    // of 500 gives 500 / 1000 * 100 = 50.
                    sizeSeekBar.progress =
                        (BoardManager.getTextSize() / maxFontSize.toFloat() * 100f).toInt()
                }
            }

            inflate.findViewById<ViewGroup>(R.id.layout_tools_shape).visibility = View.GONE
            inflate.findViewById<ViewGroup>(R.id.layout_tools_size).visibility = View.VISIBLE
            inflate.findViewById<ViewGroup>(R.id.layout_tools_color).visibility = View.VISIBLE
            inflate.findViewById<ViewGroup>(R.id.layout_tools_math).visibility = View.GONE
        } else if (BoardManager.currentTool == WhiteBoardTool.RULER) {
            // The math tool remembered in BoardManager is highlighted, because selectMath may have
            // run before the popup was created, when mathViews was still empty.
            val mathView = mathViews[BoardManager.mCurrentMath]
            for ((_, view) in mathViews) {
                if (view == mathView) {
                    view.setBackgroundResource(R.drawable.shape_a35eff_radius_4)
                } else {
                    view.setBackgroundResource(R.color.transparent)
                }
            }

            // The ruler popup shows only the math section.
            val inflate = popupWindow.contentView

            inflate.findViewById<ViewGroup>(R.id.layout_tools_shape).visibility = View.GONE
            inflate.findViewById<ViewGroup>(R.id.layout_tools_size).visibility = View.GONE
            inflate.findViewById<ViewGroup>(R.id.layout_tools_color).visibility = View.GONE
            inflate.findViewById<ViewGroup>(R.id.layout_tools_math).visibility = View.VISIBLE
        }
    }

    /**
     * 清空当前页
     */
    private fun onClearBoardClick(view: View) {
        // Tracked before clearing; the clear applies to the board through BoardManager, not to the
        // popup.
        FTAutoTrack.trackViewOnClick(view)
        BoardManager.clearBoard()
    }

    /**
     * 选择颜色
     *
     * @param colorValue 颜色值
     */
    private fun selectColor(colorValue: String) {
        // 更新颜色选中状态
        for ((customTEduBoardColor, imageView) in colorViews) {
            // Swatches are matched by their rgb string. Only for the pen does the chosen swatch
            // also become BoardManager's current color and set the cursor icon from that swatch's
            // icon url.
            if (customTEduBoardColor.rgb == colorValue) {
                imageView.setImageResource(R.mipmap.icon_tool_pop_color_check)

                // Shape and text change the color but keep the current cursor icon.
                if (BoardManager.currentTool == WhiteBoardTool.PEN) {
                    BoardManager.currentCustomTEduBoardColor = customTEduBoardColor

                    BoardManager.setCursorIcon(1, customTEduBoardColor.iconUrl)
                }
            } else {
                imageView.setImageResource(R.drawable.shape_circle_00000000)
            }
        }

        // Pen and shape write the brush color and text writes the text color; for eraser, ruler or
        // any other tool, only the swatch highlight changes.
        if (BoardManager.currentTool == WhiteBoardTool.PEN
            || BoardManager.currentTool == WhiteBoardTool.SHAPE
        ) {
            BoardManager.setBrushColor(TEduBoardController.TEduBoardColor(colorValue))
        } else if (BoardManager.currentTool == WhiteBoardTool.TEXT) {
            BoardManager.setTextColor(TEduBoardController.TEduBoardColor(colorValue))
        }
    }

    /**
     * 绑定颜色选择控件
     */
    private fun bindColorViews(inflate: View) {
        // Each swatch is stored in colorViews under its color entry, and a tap passes that entry's
        // rgb to selectColor; showToolPopup and selectColor both rely on this map to move the
        // check mark.
        inflate.findViewById<ImageView>(R.id.color_white).apply {
            setOnClickListener {
                FTAutoTrack.trackViewOnClick(this)
                selectColor(BoardManager.CustomTEduBoardColor.COLOR_FFFFFF.rgb)
            }

            colorViews[BoardManager.CustomTEduBoardColor.COLOR_FFFFFF] = this
        }

        inflate.findViewById<ImageView>(R.id.color_gray).apply {
            setOnClickListener {
                FTAutoTrack.trackViewOnClick(this)
                selectColor(BoardManager.CustomTEduBoardColor.COLOR_9C9B9B.rgb)
            }

            colorViews[BoardManager.CustomTEduBoardColor.COLOR_9C9B9B] = this
        }

        inflate.findViewById<ImageView>(R.id.color_cyan).apply {
            setOnClickListener {
                FTAutoTrack.trackViewOnClick(this)
                selectColor(BoardManager.CustomTEduBoardColor.COLOR_1E3756.rgb)
            }

            colorViews[BoardManager.CustomTEduBoardColor.COLOR_1E3756] = this
        }

        inflate.findViewById<ImageView>(R.id.color_black).apply {
            setOnClickListener {
                FTAutoTrack.trackViewOnClick(this)
                selectColor(BoardManager.CustomTEduBoardColor.COLOR_000000.rgb)
            }


            colorViews[BoardManager.CustomTEduBoardColor.COLOR_000000] = this
        }

        inflate.findViewById<ImageView>(R.id.color_red).apply {
            setOnClickListener {
                FTAutoTrack.trackViewOnClick(this)
                selectColor(BoardManager.CustomTEduBoardColor.COLOR_E63946.rgb)
            }

            colorViews[BoardManager.CustomTEduBoardColor.COLOR_E63946] = this
        }

        inflate.findViewById<ImageView>(R.id.color_green).apply {
            setOnClickListener {
                FTAutoTrack.trackViewOnClick(this)
                selectColor(BoardManager.CustomTEduBoardColor.COLOR_7ED321.rgb)
            }

            colorViews[BoardManager.CustomTEduBoardColor.COLOR_7ED321] = this
        }

        inflate.findViewById<ImageView>(R.id.color_yellow).apply {
            setOnClickListener {
                FTAutoTrack.trackViewOnClick(this)
                selectColor(BoardManager.CustomTEduBoardColor.COLOR_F8E71C.rgb)
            }

            colorViews[BoardManager.CustomTEduBoardColor.COLOR_F8E71C] = this
        }

        inflate.findViewById<ImageView>(R.id.color_orange).apply {
            setOnClickListener {
                FTAutoTrack.trackViewOnClick(this)
                selectColor(BoardManager.CustomTEduBoardColor.COLOR_F4A622.rgb)
            }

            colorViews[BoardManager.CustomTEduBoardColor.COLOR_F4A622] = this
        }


        inflate.findViewById<ImageView>(R.id.color_blue).apply {
            setOnClickListener {
                FTAutoTrack.trackViewOnClick(this)
                selectColor(BoardManager.CustomTEduBoardColor.COLOR_0044FF.rgb)
            }

            colorViews[BoardManager.CustomTEduBoardColor.COLOR_0044FF] = this
        }

        inflate.findViewById<ImageView>(R.id.color_light_blue).apply {
            setOnClickListener {
                FTAutoTrack.trackViewOnClick(this)
                selectColor(BoardManager.CustomTEduBoardColor.COLOR_50E3C2.rgb)
            }

            colorViews[BoardManager.CustomTEduBoardColor.COLOR_50E3C2] = this
        }

        inflate.findViewById<ImageView>(R.id.color_purple).apply {
            setOnClickListener {
                FTAutoTrack.trackViewOnClick(this)
                selectColor(BoardManager.CustomTEduBoardColor.COLOR_9012FE.rgb)
            }

            colorViews[BoardManager.CustomTEduBoardColor.COLOR_9012FE] = this
        }

        // This swatch is not stored in colorViews and a tap only records tracking, so it is never
        // checked and never changes a color.
        inflate.findViewById<ImageView>(R.id.color_pick).apply {
            setOnClickListener {
                FTAutoTrack.trackViewOnClick(this)
            }
        }
    }

    /**
     * 绑定数学工具选择控件
     */
    private fun bindRulerViews(inflate: View) {
        // The math tool ids 1 to 5 are the keys of mathViews and the values stored in
        // BoardManager.mCurrentMath; tapping a view selects its id.
        inflate.findViewById<ImageView>(R.id.iv_tool_pop_ruler).apply {
            setOnClickListener {
                FTAutoTrack.trackViewOnClick(this)
                selectMath(1)
            }

            mathViews[1] = this
        }

        inflate.findViewById<ImageView>(R.id.iv_tool_pop_triangle).apply {
            setOnClickListener {
                FTAutoTrack.trackViewOnClick(this)
                selectMath(2)
            }

            mathViews[2] = this
        }

        inflate.findViewById<ImageView>(R.id.iv_tool_pop_math_isosceles_triangle).apply {
            setOnClickListener {
                FTAutoTrack.trackViewOnClick(this)
                selectMath(3)
            }

            mathViews[3] = this
        }

        inflate.findViewById<ImageView>(R.id.iv_tool_pop_protractor).apply {
            setOnClickListener {
                FTAutoTrack.trackViewOnClick(this)
                selectMath(4)
            }

            mathViews[4] = this
        }

        inflate.findViewById<ImageView>(R.id.iv_tool_pop_compasses).apply {
            setOnClickListener {
                FTAutoTrack.trackViewOnClick(this)
                selectMath(5)
            }

            mathViews[5] = this
        }
    }

    /**
     * 选择数学工具
     *
     * @param customMath 数学工具类型
     */
    fun selectMath(customMath: Int) {
        // The choice is stored in BoardManager before BoardManager.selectMath runs with the stored
        // board id.
        BoardManager.mCurrentMath = customMath
        BoardManager.selectMath(whiteBoardId)

        // If the popup has not been created, mathViews is empty and only BoardManager changes; an
        // id with no view leaves every math view with a transparent background.
        val mathView = mathViews[customMath]
        for ((_, view) in mathViews) {
            if (view == mathView) {
                view.setBackgroundResource(R.drawable.shape_a35eff_radius_4)
            } else {
                view.setBackgroundResource(R.color.transparent)
            }
        }

    }

    /**
     * 绑定图形选择控件
     */
    private fun bindShapeViews(inflate: View) {
        // Each shape view is stored in shapeViews under its shape and selects that shape on tap; a
        // second view registered for the same shape would replace the first in the map.
        inflate.findViewById<ImageView>(R.id.iv_tool_pop_solid_line).apply {
            setOnClickListener {
                FTAutoTrack.trackViewOnClick(this)
                selectShape(BoardManager.CustomShape.solidLine)
            }

            shapeViews[BoardManager.CustomShape.solidLine] = this
        }

        inflate.findViewById<ImageView>(R.id.iv_tool_pop_solid_line_end_arrow_normal).apply {
            setOnClickListener {
                FTAutoTrack.trackViewOnClick(this)
                selectShape(BoardManager.CustomShape.solidLineEndArrowNormal)
            }

            shapeViews[BoardManager.CustomShape.solidLineEndArrowNormal] = this
        }

        inflate.findViewById<ImageView>(R.id.iv_tool_pop_solid_line_start_end_arrow_solid)
            .apply {
                setOnClickListener {
                    FTAutoTrack.trackViewOnClick(this)
                    selectShape(BoardManager.CustomShape.solidLineStartEndArrowSolid)
                }

                shapeViews[BoardManager.CustomShape.solidLineStartEndArrowSolid] = this
            }

        inflate.findViewById<ImageView>(R.id.iv_tool_pop_dotted_line_start_end_arrow_solid)
            .apply {
                setOnClickListener {
                    FTAutoTrack.trackViewOnClick(this)
                    selectShape(BoardManager.CustomShape.dottedLineStartEndArrowSolid)
                }

                shapeViews[BoardManager.CustomShape.dottedLineStartEndArrowSolid] = this
            }

        inflate.findViewById<ImageView>(R.id.iv_tool_pop_coordinate).apply {
            setOnClickListener {
                FTAutoTrack.trackViewOnClick(this)
                selectShape(BoardManager.CustomShape.coordinate)
            }

            shapeViews[BoardManager.CustomShape.coordinate] = this
        }

        inflate.findViewById<ImageView>(R.id.iv_tool_pop_rectangle).apply {
            setOnClickListener {
                FTAutoTrack.trackViewOnClick(this)
                selectShape(BoardManager.CustomShape.rectangle)
            }

            shapeViews[BoardManager.CustomShape.rectangle] = this
        }

        inflate.findViewById<ImageView>(R.id.iv_tool_pop_square).apply {
            setOnClickListener {
                FTAutoTrack.trackViewOnClick(this)
                selectShape(BoardManager.CustomShape.square)
            }

            shapeViews[BoardManager.CustomShape.square] = this
        }

        inflate.findViewById<ImageView>(R.id.iv_tool_pop_ellipse).apply {
            setOnClickListener {
                FTAutoTrack.trackViewOnClick(this)
                selectShape(BoardManager.CustomShape.ellipse)
            }

            shapeViews[BoardManager.CustomShape.ellipse] = this
        }

        inflate.findViewById<ImageView>(R.id.iv_tool_pop_circle).apply {
            setOnClickListener {
                FTAutoTrack.trackViewOnClick(this)
                selectShape(BoardManager.CustomShape.circle)
            }

            shapeViews[BoardManager.CustomShape.circle] = this
        }

        inflate.findViewById<ImageView>(R.id.iv_tool_pop_right_triangle).apply {
            setOnClickListener {
                FTAutoTrack.trackViewOnClick(this)
                selectShape(BoardManager.CustomShape.rightTriangle)
            }

            shapeViews[BoardManager.CustomShape.rightTriangle] = this
        }

        inflate.findViewById<ImageView>(R.id.iv_tool_pop_isosceles_triangle).apply {
            setOnClickListener {
                FTAutoTrack.trackViewOnClick(this)
                selectShape(BoardManager.CustomShape.isoscelesTriangle)
            }

            shapeViews[BoardManager.CustomShape.isoscelesTriangle] = this
        }

        inflate.findViewById<ImageView>(R.id.iv_tool_pop_parallelogram).apply {
            setOnClickListener {
                FTAutoTrack.trackViewOnClick(this)
                selectShape(BoardManager.CustomShape.parallelogram)
            }

            shapeViews[BoardManager.CustomShape.parallelogram] = this
        }

        inflate.findViewById<ImageView>(R.id.iv_tool_pop_cube).apply {
            setOnClickListener {
                FTAutoTrack.trackViewOnClick(this)
                selectShape(BoardManager.CustomShape.cube)
            }

            shapeViews[BoardManager.CustomShape.cube] = this
        }

        inflate.findViewById<ImageView>(R.id.iv_tool_pop_cylinder).apply {
            setOnClickListener {
                FTAutoTrack.trackViewOnClick(this)
                selectShape(BoardManager.CustomShape.cylinder)
            }

            shapeViews[BoardManager.CustomShape.cylinder] = this
        }

        inflate.findViewById<ImageView>(R.id.iv_tool_pop_triangular_pyramid).apply {
            setOnClickListener {
                FTAutoTrack.trackViewOnClick(this)
                selectShape(BoardManager.CustomShape.triangularPyramid)
            }

            shapeViews[BoardManager.CustomShape.triangularPyramid] = this
        }

        inflate.findViewById<ImageView>(R.id.iv_tool_pop_solid_rectangle).apply {
            setOnClickListener {
                FTAutoTrack.trackViewOnClick(this)
                selectShape(BoardManager.CustomShape.solidRectangle)
            }

            shapeViews[BoardManager.CustomShape.solidRectangle] = this
        }

        inflate.findViewById<ImageView>(R.id.iv_tool_pop_solid_square).apply {
            setOnClickListener {
                FTAutoTrack.trackViewOnClick(this)
                selectShape(BoardManager.CustomShape.solidSquare)
            }

            shapeViews[BoardManager.CustomShape.solidSquare] = this
        }

        inflate.findViewById<ImageView>(R.id.iv_tool_pop_solid_ellipse).apply {
            setOnClickListener {
                FTAutoTrack.trackViewOnClick(this)
                selectShape(BoardManager.CustomShape.solidEllipse)
            }

            shapeViews[BoardManager.CustomShape.solidEllipse] = this
        }

        inflate.findViewById<ImageView>(R.id.iv_tool_pop_solid_circle).apply {
            setOnClickListener {
                FTAutoTrack.trackViewOnClick(this)
                selectShape(BoardManager.CustomShape.solidCircle)
            }

            shapeViews[BoardManager.CustomShape.solidCircle] = this
        }

        inflate.findViewById<ImageView>(R.id.iv_tool_pop_solid_right_triangle).apply {
            setOnClickListener {
                FTAutoTrack.trackViewOnClick(this)
                selectShape(BoardManager.CustomShape.solidRightTriangle)
            }

            shapeViews[BoardManager.CustomShape.solidRightTriangle] = this
        }

        inflate.findViewById<ImageView>(R.id.iv_tool_pop_solid_isosceles_triangle).apply {
            setOnClickListener {
                FTAutoTrack.trackViewOnClick(this)
                selectShape(BoardManager.CustomShape.solidIsoscelesTriangle)
            }

            shapeViews[BoardManager.CustomShape.solidIsoscelesTriangle] = this
        }

        inflate.findViewById<ImageView>(R.id.iv_tool_pop_solid_parallelogram).apply {
            setOnClickListener {
                FTAutoTrack.trackViewOnClick(this)
                selectShape(BoardManager.CustomShape.solidParallelogram)
            }

            shapeViews[BoardManager.CustomShape.solidParallelogram] = this
        }
    }

    /**
     * 选择图形
     */
    fun selectShape(customShape: BoardManager.CustomShape) {
        // The shape is stored in BoardManager before BoardManager.selectShape runs, which takes no
        // arguments.
        BoardManager.mCurrentShape = customShape
        BoardManager.selectShape()

        // Exactly one view, the one for this shape, gets the highlight background, and all others
        // become transparent; with an empty map nothing is drawn.
        val shapeView = shapeViews[customShape]
        for ((_, view) in shapeViews) {
            if (view == shapeView) {
                view.setBackgroundResource(R.drawable.shape_a35eff_radius_4)
            } else {
                view.setBackgroundResource(R.color.transparent)
            }
        }
    }

    /**
     * 设置画笔和图形粗细
     */
    fun setBrushThin(brushHeight: Int) {
        // The new height is stored, so later slider moves divide by it too; 0 is stored as 500.
        this.brushHeight = brushHeight
        if (this.brushHeight == 0) {
            this.brushHeight = 500
        }
        // The current thickness is resent at the new height: with brushThickness 5 and height 250
        // this gives 50000 / 250 = 200.
        val brushThin = brushThickness * 10000 / this.brushHeight
        BoardManager.setBrushThin(brushThin)
    }

    /**
     * 设置鼠标
     */
    fun setMouse() {
        // Mouse mode disables drawing and sets no tool type; it opens no popup, but any popup
        // already open stays open.
        BoardManager.currentTool = WhiteBoardTool.MOUSE

        mouse.setImageResource(R.mipmap.icon_mouse_checked)
        pen.setImageResource(R.mipmap.icon_pen_normal)
        eraser.setImageResource(R.mipmap.icon_eraser_normal)
        text.setImageResource(R.mipmap.icon_text_normal)
        shape.setImageResource(R.mipmap.icon_shape_normal)
        select.setImageResource(R.mipmap.icon_select_normal)
        ruler.setImageResource(R.mipmap.icon_ruler_normal)
        // Drawing is disabled only here; every other tool branch turns it back on.
        BoardManager.setDrawEnable(false)

        toolsChangeCallBack?.onToolsChange(WhiteBoardTool.MOUSE)
    }

    /**
     * 设置画笔
     */
    fun setPen() {
        // Sets icons, drawing and tool type but shows no popup, so it can be used both for the
        // starting state in initialize and for the pen tap, which shows the popup itself.
        BoardManager.currentTool = WhiteBoardTool.PEN

        mouse.setImageResource(R.mipmap.icon_mouse_normal)
        pen.setImageResource(R.mipmap.icon_pen_checked)
        eraser.setImageResource(R.mipmap.icon_eraser_normal)
        text.setImageResource(R.mipmap.icon_text_normal)
        shape.setImageResource(R.mipmap.icon_shape_normal)
        select.setImageResource(R.mipmap.icon_select_normal)
        ruler.setImageResource(R.mipmap.icon_ruler_normal)
        BoardManager.setDrawEnable(true)
        // The pen's color and thickness are not sent again here, so the board keeps its previous
        // brush settings.
        BoardManager.setToolType(1)

        toolsChangeCallBack?.onToolsChange(WhiteBoardTool.PEN)
    }

    /**
     * 释放
     */
    fun release() {
        // A popup show that is still waiting on the handler is cancelled first, so it cannot open
        // after release.
        handler.removeCallbacksAndMessages(null)
        // isInitialized is checked first so that release does not inflate the popup just to find
        // it closed.
        if (popupWindowLazy.isInitialized() && popupWindow.isShowing) {
            popupWindow.dismiss()
        }
        // The board is destroyed only when an id was given to initialize; no field here is reset,
        // so isInit stays true after release.
        whiteBoardId?.let {
            BoardManager.destroyBoard(it)
        }
    }
}
