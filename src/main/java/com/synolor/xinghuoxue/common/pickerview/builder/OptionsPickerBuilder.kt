/*
 * Builds an OptionsPickerView by filling one PickerOptions object through chained setters. Each
 * setter stores a single value and returns the builder. build hands that same object, uncopied, to
 * the view. The view reads layout and colours while it is being constructed, so set those before
 * build. outSideCancelable is read when the dimmed area is tapped, so a later change to it still
 * takes effect.
 */
package com.synolor.xinghuoxue.common.pickerview.builder

import android.content.Context
import android.graphics.Typeface
import android.view.ViewGroup
import com.synolor.xinghuoxue.common.pickerview.listener.CustomListener
import com.synolor.xinghuoxue.common.pickerview.listener.OnOptionsSelectListener
import com.synolor.xinghuoxue.common.pickerview.view.OptionsPickerView
import com.synolor.xinghuoxue.common.pickerview.view.PickerOptions

/**
 * Collects the settings of an OptionsPickerView; the listener gets the selection on returnData.
 */
class OptionsPickerBuilder(private val context: Context, listener: OnOptionsSelectListener?) {
    /**
     * The listener is kept in the options so that OptionsPickerView.returnData can reach it.
     */
    private val options = PickerOptions().apply { optionsSelectListener = listener }

    fun setDecorView(decorView: ViewGroup?) = apply { options.decorView = decorView }

    /**
     * A non-zero res is inflated as a header above the wheel. listener receives that header once
     * it has been added.
     */
    fun setLayoutRes(res: Int, listener: CustomListener?) = apply {
        options.layoutRes = res
        options.customListener = listener
    }

    /**
     * The background colour and the left and right marker images are shown only when this is true.
     */
    fun isShowSelectedItemBackground(show: Boolean) = apply { options.showSelectedItemBackground = show }
    fun setSelectedItemBackgroundColor(color: Int) = apply { options.selectedItemBackgroundColor = color }
    fun setSelectedItemLeftResource(res: Int) = apply { options.selectedItemLeftResource = res }
    fun setSelectedItemRightResource(res: Int) = apply { options.selectedItemRightResource = res }
    fun setTitleBgColor(color: Int) = apply { options.titleBgColor = color }
    fun setBgColor(color: Int) = apply { options.bgColor = color }
    fun setOutSideColor(color: Int) = apply { options.outSideColor = color }
    /**
     * When true, a tap on the dimmed area around the panel dismisses the picker.
     */
    fun setOutSideCancelable(cancelable: Boolean) = apply { options.outSideCancelable = cancelable }
    /**
     * The size is in sp. The wheel applies it only on API 29 and later.
     */
    fun setContentTextSize(size: Int) = apply { options.contentTextSize = size }
    fun setCenterTypeface(typeface: Typeface?) = apply { options.centerTypeface = typeface }
    fun setDividerColor(color: Int) = apply { options.dividerColor = color }
    fun setTextColorCenter(color: Int) = apply { options.textColorCenter = color }
    fun setTextColorOut(color: Int) = apply { options.textColorOut = color }
    fun setLineSpacingMultiplier(multiplier: Float) = apply { options.lineSpacingMultiplier = multiplier }
    fun setItemVisibleCount(count: Int) = apply { options.itemVisibleCount = count }
    fun isAlphaGradient(gradient: Boolean) = apply { options.alphaGradient = gradient }
    fun isCenterLabel(centerLabel: Boolean) = apply { options.centerLabel = centerLabel }
    fun isDialog(dialog: Boolean) = apply { options.dialog = dialog }

    /**
     * T is fixed here. The view shows each item's toString.
     */
    fun <T> build(): OptionsPickerView<T> = OptionsPickerView(context, options)
}
