/*
 * Typed lookups of the guide layout's children by id, used by StudiousGuideView on its inflated
 * root. Each uses findViewById, which also matches the receiver itself, with the view type taken
 * from the declared return type.
 */
@file:JvmName("StudiousGuideViewKt")

package com.synolor.xinghuoxue.guide

import android.view.View
import android.widget.ImageView
import com.airbnb.lottie.LottieAnimationView
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.common.widget.MainTabLayout

internal fun View.findArrowAnimView(): LottieAnimationView {
    return findViewById(R.id.mArrowAv)
}

internal fun View.findGoClickView(): View {
    return findViewById(R.id.mGoClickView)
}

internal fun View.findIconView(): ImageView {
    return findViewById(R.id.mIconIv)
}

internal fun View.findRightBlankView(): View {
    return findViewById(R.id.mRightBlank)
}

internal fun View.findStudiousLayout(): MainTabLayout {
    return findViewById(R.id.mStudiousLayout)
}

internal fun View.findTopBlankView(): View {
    return findViewById(R.id.mTopBlank)
}
