/*
 * A RelativeLayout that inflates the info layout into itself and switches between two states. In
 * the default state mLine1 shows and mLearningTimeTv is hidden. In the time state mLearningTimeTv
 * shows and mLine1 is removed. setDefault enters the first state, and each of setNum, setType and
 * setUnit enters the second before writing its text.
 */
package com.synolor.xinghuoxue.control.personal.holder

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.synolor.common.util.ext.gone
import com.synolor.common.util.ext.invisible
import com.synolor.common.util.ext.visible
import com.synolor.xinghuoxue.R

class PersonalInfoView : RelativeLayout {

    /**
     * Set by inflateLayout from every constructor. Because the layout is attached to this view,
     * inflate returns this view itself, so lookups through mRootView and through this find the
     * same children.
     */
    private lateinit var mRootView: View;

    /**
     * Undoes setDefault's visibility changes, so any setter call switches the view to the time
     * state.
     */
    private fun showTimeLayout() {

        mLearningTimeTv.visible()
        mLine1.gone()

    }

    constructor(context: Context?) : super(context) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        init()
    }

    private fun init() {
        inflateLayout()
    }

    private fun inflateLayout() {
        mRootView = LayoutInflater.from(context).inflate(R.layout.view_personal_info, this, true)
    }

    fun setDefault() {
        // Placeholder text is written but kept invisible, so it still holds its space in the
        // layout.
        mRootView.mLearningTimeTv.text = "99"
        mRootView.mLearningTimeTv.invisible()
        mRootView.mLine1.visible()
    }

    fun setNum(num: String) {
        showTimeLayout()
        mRootView.mLearningTimeTv.text = num
    }

    fun setType(text: String) {
        showTimeLayout()
        mRootView.mLearningTime.text = text
    }

    fun setUnit(text: String) {
        showTimeLayout()
        mRootView.mLearningTimeUnit.text = text
    }

}
