/*
 * Inflates a layout with a description text, takes the text and its colour from XML attributes,
 * and lets code replace the text through setEmptyDesc.
 */
package com.synolor.xinghuoxue.control.english.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.databinding.EmptyViewLayoutBinding

class EmptyView : FrameLayout {
    private var binding: EmptyViewLayoutBinding? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.empty_view_layout,
            this,
            true
        )

        val a = context.obtainStyledAttributes(attrs, R.styleable.EmptyView)
        val desc = a.getString(R.styleable.EmptyView_ev_desc)
        // -0x1 is 0xFFFFFFFF, opaque white, which is used when ev_tv_color is not set. A missing
        // ev_desc gives null, which leaves the text blank.
        val textColor = a.getColor(R.styleable.EmptyView_ev_tv_color, -0x1)
        a.recycle()
        binding?.tvDesc?.text = desc
        binding?.tvDesc?.setTextColor(textColor)
        binding?.let {
            it.tvDesc.text = desc
        }
    }

    /**
     * 外部调用此方法自定义文本
     */
    fun setEmptyDesc(desc: String) {
        // Replaces only the text; the colour from XML stays.
        binding?.let {
            it.tvDesc.text = desc
        }
    }
}
