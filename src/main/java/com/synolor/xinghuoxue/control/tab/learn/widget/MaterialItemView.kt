/*
 * Renders one configurable row. At inflation it reads XML attributes for the background color, the
 * title, the left tag image, either right-side text or a right image, and whether a divider line
 * shows. These values are applied once in initViews; afterwards only the right image and the
 * divider can be changed, through the public setters. Taps on the row root go through a
 * single-click wrapper, are recorded with FTAutoTrack, and then reach the registered listener if
 * one is set.
 */
package com.synolor.xinghuoxue.control.tab.learn.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.ft.sdk.FTAutoTrack
import com.synolor.framework.widget.OnSingleClickListener
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.databinding.ItemMaterialViewBinding

class MaterialItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    private lateinit var mBinding: ItemMaterialViewBinding
    private var context: Context = getContext()
    /**
     * Both image fields start on the same drawable, which is also the attribute fallback, so a row
     * without left_image or right_image shows it.
     */
    private var leftImageRes: Int = R.drawable.preview_before_class_tag
    private var rightImageRes: Int = R.drawable.preview_before_class_tag
    private var title: String = ""
    private var rightText: String = ""
    private var showRightImage: Boolean = false
    private var showLine: Boolean = true
    /**
     * Overwritten in initViews by the bg_item_color attribute or that call's own default, so WHITE
     * is never applied.
     */
    private var bgColor: Int = Color.WHITE
    private var itemClickListener: OnItemClickListener? = null

    init {
        initViews(attrs)

    }

    private fun initViews(attrs: AttributeSet?) {
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.item_material_view, this, true
        )
        // 获取属性值
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.MaterialItemView)
        leftImageRes = typedArray.getResourceId(
            R.styleable.MaterialItemView_left_image, R.drawable.preview_before_class_tag
        )
        rightImageRes = typedArray.getResourceId(
            R.styleable.MaterialItemView_right_image, R.drawable.preview_before_class_tag
        )
        title = typedArray.getString(R.styleable.MaterialItemView_title) ?: ""
        rightText = typedArray.getString(R.styleable.MaterialItemView_right_text) ?: ""
        bgColor = typedArray.getColor(R.styleable.MaterialItemView_bg_item_color, Color.parseColor("#FAF5FF"))
        showRightImage = typedArray.getBoolean(R.styleable.MaterialItemView_show_right_image, false)
        showLine = typedArray.getBoolean(R.styleable.MaterialItemView_show_line, true)
        // Recycled only after every attribute is read; the TypedArray must not be used after this.
        typedArray.recycle()

        mBinding.llRoot.setBackgroundColor(bgColor)
        mBinding.tvTitle.text = title
        mBinding.tvRight.text = rightText
        mBinding.ivTag.setImageResource(leftImageRes)
        mBinding.ivRight.setImageResource(rightImageRes)
        // Exactly one of the right text and the right image is visible, chosen by
        // show_right_image.
        if (showRightImage) {
            mBinding.tvRight.visibility = View.GONE
            mBinding.ivRight.visibility = View.VISIBLE
        } else {
            mBinding.tvRight.visibility = View.VISIBLE
            mBinding.ivRight.visibility = View.GONE
        }
        if(showLine){
            mBinding.stvLine.visibility = View.VISIBLE
        }else{
            // INVISIBLE hides the line but keeps its space in the layout.
            mBinding.stvLine.visibility = View.INVISIBLE
        }
        mBinding.llRoot.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                // javaClass here is the class of the anonymous listener object, not of
                // MaterialItemView.
                FTAutoTrack.trackViewOnClick(javaClass,v)
                // With no listener set, the tap is still tracked but does nothing else.
                itemClickListener?.onItemClick()
            }
        })
    }

    interface OnItemClickListener {
        fun onItemClick()
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.itemClickListener = listener
    }

    /**
     * Changes only the image; it stays hidden unless show_right_image was true.
     */
    fun setRightImag(res:Int){
        mBinding.ivRight.setImageResource(res)
    }

    fun showLine(isShow:Boolean){
        if(isShow){
            mBinding.stvLine.visibility = View.VISIBLE
        }else{
            mBinding.stvLine.visibility = View.INVISIBLE
        }
    }
    /**
     * Unlike showLine, hiding uses GONE, so the line's space is removed and the row can shrink.
     */
    fun showLine2(isShow:Boolean){
        if(isShow){
            mBinding.stvLine.visibility = View.VISIBLE
        }else{
            mBinding.stvLine.visibility = View.GONE
        }
    }
}
