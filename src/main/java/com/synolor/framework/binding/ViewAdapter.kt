/*
 * Binding adapters that set, from layout expressions, an ImageView's drawable resource, a view's
 * layout height or width in pixels, and a drawable on the left or top of a TextView.
 */
package com.synolor.framework.binding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.databinding.BindingAdapter

@BindingAdapter(value = ["setImageViewSrc"])
fun setImageViewSrc(iamgeView: ImageView, @DrawableRes drawableRes: Int) {
    iamgeView.setImageResource(drawableRes)
}

@BindingAdapter(value = ["setLayoutHeight"])
fun setLayoutHeight(view: View, height: Float) {
    // The view must already have layout params. Reassigning them requests a new layout pass. The
    // Float is truncated to whole pixels, so 48.7 becomes 48.
    val layoutParam = view.layoutParams
    layoutParam.height = height.toInt()
    view.layoutParams = layoutParam
}

@BindingAdapter(value = ["setLayoutWidth"])
fun setLayoutWidth(view: View, width: Float) {
    val layoutParam = view.layoutParams
    layoutParam.width = width.toInt()
    view.layoutParams = layoutParam
}

@BindingAdapter(value = ["setTextViewDrawableStart"])
fun setTextViewDrawableStart(textView: TextView, @DrawableRes drawableRes: Int) {
    // The drawable is drawn at its intrinsic size in the left slot, and the other three slots are
    // cleared. If this and setTextViewDrawableTop are both applied to one view, only the last
    // call's drawable remains.
    textView.setCompoundDrawablesWithIntrinsicBounds(textView.context.resources.getDrawable(drawableRes), null, null, null)
}

@BindingAdapter(value = ["setTextViewDrawableTop"])
fun setTextViewDrawableTop(textView: TextView, @DrawableRes drawableRes: Int) {
    textView.setCompoundDrawablesWithIntrinsicBounds(null, textView.context.resources.getDrawable(drawableRes), null, null)
}
