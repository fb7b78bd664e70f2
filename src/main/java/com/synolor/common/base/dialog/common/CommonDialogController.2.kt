package com.synolor.common.base.dialog.common

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.synolor.common.R

/**
 * Each lookup returns the view with that id from this hierarchy. A missing id or a view of another
 * type fails at this call instead of at later use.
 */
internal fun View.findContentBlank(): View = this.findViewById(R.id.mContentBlank)

internal fun View.findContentContainer(): FrameLayout {
    return findViewById(R.id.mContentContainer)
}

internal fun View.findContentTv(): TextView {
    return findViewById(R.id.mContentTv)
}

internal fun View.findMultiButtonNegative(): TextView {
    return findViewById(R.id.mMultiButtonNegative)
}

internal fun View.findMultiButtonPositive(): TextView {
    return findViewById(R.id.mMultiButtonPositive)
}

internal fun View.findSingleButton(): TextView {
    return findViewById(R.id.mSingleButton)
}

internal fun View.findTitleIv(): ImageView {
    return findViewById(R.id.mTitleIv)
}

internal fun View.findTitleTv(): TextView {
    return findViewById(R.id.mTitleTv)
}

internal fun View.findTopBg(): ImageView {
    return findViewById(R.id.mTopBg)
}
