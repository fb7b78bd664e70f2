/*
 * Finds the guide layout's content and title ImageViews. requireView throws when the fragment has
 * no view.
 */
package com.synolor.xinghuoxue.splash

import android.widget.ImageView
import com.synolor.xinghuoxue.R

internal fun GuidePagerFragment.findContentImage(): ImageView {
    return requireView().findViewById(R.id.mContentIv)
}

internal fun GuidePagerFragment.findTitleImage(): ImageView {
    return requireView().findViewById(R.id.mTitleIv)
}
