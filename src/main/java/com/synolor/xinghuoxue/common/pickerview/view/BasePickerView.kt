/*
 * Slides a picker panel in at the bottom of the window. It is a full-size dimmed FrameLayout added
 * to the decor view, holding a vertical panel with an optional header and a row of wheels.
 * Subclasses call addWheel while they are being constructed to append NumberPickers to wheelRow,
 * and setValues to load each wheel's labels and selection. show and dismiss attach and detach the
 * root view, and isShowing reads that attachment. returnData is left to subclasses to report the
 * selection.
 */
package com.synolor.xinghuoxue.common.pickerview.view

import android.app.Activity
import android.content.Context
import android.os.Build
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.NumberPicker

/**
 * A panel that slides in at the bottom of the window: the caller's header layout above a row of
 * wheels, over a dimmed background that closes it when tapped (if allowed).
 */
abstract class BasePickerView(protected val context: Context, protected val options: PickerOptions) {
    /**
     * With no decorView in the options, the context must be an Activity. Otherwise this cast
     * throws.
     */
    private val decorView: ViewGroup =
        options.decorView ?: ((context as Activity).window.decorView as ViewGroup)
    private var onDismissListener: ((Any) -> Unit)? = null

    /**
     * Fills the whole decor view, so a tap anywhere outside the panel reaches this click listener.
     */
    private val rootView = FrameLayout(context).apply {
        layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        setBackgroundColor(options.outSideColor)
        setOnClickListener {
            if (options.outSideCancelable) dismiss()
        }
    }

    protected val wheelRow = LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER
        if (options.showSelectedItemBackground) setBackgroundColor(options.selectedItemBackgroundColor)
    }

    init {
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(options.bgColor)
            // Making the panel clickable consumes taps inside it, so they don't fall through to
            // the root view's dismiss listener.
            isClickable = true
        }
        // A layoutRes of 0 means no header.
        if (options.layoutRes != 0) {
            val header = LayoutInflater.from(context).inflate(options.layoutRes, content, false)
            header.setBackgroundColor(options.titleBgColor)
            content.addView(header)
            // The listener is called only after the header is in the panel, so it can find and
            // wire up the header's views.
            options.customListener?.customLayout(header)
        }
        content.addView(
            wheelRow,
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        )
        rootView.addView(
            content,
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM
            )
        )
    }

    /** A wheel styled from the options, with the selected-row markers beside it when asked. */
    protected fun addWheel(): NumberPicker {
        val wheel = NumberPicker(context).apply {
            // Blocks focus to the wheel's inner text field, so the wheel scrolls but can't be
            // typed into.
            descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
            wrapSelectorWheel = false
            // NumberPicker's textSize and setTextColor exist only from API 29, so older devices
            // keep the default look.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                textSize = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_SP, options.contentTextSize.toFloat(), context.resources.displayMetrics
                )
                setTextColor(options.textColorCenter)
            }
        }
        if (options.showSelectedItemBackground && options.selectedItemLeftResource != 0) {
            wheelRow.addView(ImageView(context).apply { setImageResource(options.selectedItemLeftResource) })
        }
        // A width of 0 with weight 1 shares the row equally among all wheels.
        wheelRow.addView(wheel, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        if (options.showSelectedItemBackground && options.selectedItemRightResource != 0) {
            wheelRow.addView(ImageView(context).apply { setImageResource(options.selectedItemRightResource) })
        }
        return wheel
    }

    protected fun setValues(wheel: NumberPicker, values: List<String>, selected: Int) {
        // The old array is cleared before the range changes, so it is never paired with a new,
        // larger range.
        wheel.displayedValues = null
        // With an empty list the wheel keeps its previous range and shows plain numbers.
        if (values.isEmpty()) return
        wheel.minValue = 0
        wheel.maxValue = values.size - 1
        wheel.displayedValues = values.toTypedArray()
        // An out-of-range selection is clamped. For example, 7 with 5 values selects index 4.
        wheel.value = selected.coerceIn(0, values.size - 1)
    }

    val isShowing: Boolean
        get() = rootView.parent != null

    fun show() {
        // Calling show while already showing does nothing.
        if (!isShowing) decorView.addView(rootView)
    }

    fun dismiss() {
        // The dismiss listener fires only when the panel was actually removed, and it receives
        // this picker.
        if (!isShowing) return
        decorView.removeView(rootView)
        onDismissListener?.invoke(this)
    }

    fun setOnDismissListener(listener: ((Any) -> Unit)?) {
        onDismissListener = listener
    }

    /** Reports the wheels' current selection to the select listener. */
    abstract fun returnData()
}
