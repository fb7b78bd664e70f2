/*
 * Finds the spinning circle image by id inside a view's inflated layout.
 */
package com.synolor.common.widget.pulltorefresh

import android.view.View
import android.widget.ImageView
import com.synolor.common.R

internal fun View.findCircleImage(): ImageView {
    return this.findViewById(R.id.mCircleIv)
}
