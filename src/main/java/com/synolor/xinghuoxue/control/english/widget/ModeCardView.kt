/*
 * Shows a mode card whose icon and title come from XML attributes at inflation time. Setters then
 * switch a lock overlay and a dot indicator. init reads the ModeCardView styleable, using
 * text_read_mode_read when mcv_img is absent. It recycles the TypedArray before writing the values
 * into the binding.
 */
package com.synolor.xinghuoxue.control.english.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil

import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.databinding.LayoutCardViewModeBinding

/**
 * 功能：模式卡片，显示图标、标题、锁定层和提示点
 *
 */
class ModeCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    
    private var binding: LayoutCardViewModeBinding? = null

    init {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_card_view_mode, this, true)

        val style = context.obtainStyledAttributes(attrs, R.styleable.ModeCardView)
        val img = style.getResourceId(
            R.styleable.ModeCardView_mcv_img,
            R.drawable.text_read_mode_read
        )
        val title = style.getString(R.styleable.ModeCardView_mcv_title)
        // The values are copied out first because the TypedArray must not be used after recycle.
        style.recycle()

        binding?.run {
            mIvMode.setImageResource(img)
            // If mcv_title is missing, title is null and the title view shows no text.
            mTvModeTitle.text = title
        }
    }

    //根据是否开放显示锁定层
    fun setIsComplete(isCheck: Boolean, shouldCheck: Boolean) {
        binding?.run {
            // Only shouldCheck (open) matters here. The lock layer covers the card whenever the
            // mode isn't open.
            mRlLockLayout.visibility = if (shouldCheck) View.GONE else View.VISIBLE
        }
    }

    fun setShowEnPointIcon(isShow: Boolean) {
        binding?.run {
            // GONE rather than INVISIBLE, so a hidden dot takes no layout space.
            mIvPoint.visibility = if (isShow) View.VISIBLE else View.GONE
        }
    }
}
