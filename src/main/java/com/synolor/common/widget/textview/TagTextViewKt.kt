/*
 * Lookup helpers that find the tag and both title text views by id. TagTextView calls them on each
 * access instead of caching the views.
 */
package com.synolor.common.widget.textview

import android.view.View
import android.widget.TextView
import com.synolor.common.R

internal fun View.findTagText(): TextView {
    return this.findViewById(R.id.mTagTv)
}

internal fun View.findTitle1Text(): TextView {
    return this.findViewById(R.id.mTitle1Tv)
}

internal fun View.findTitle2Text(): TextView {
    return this.findViewById(R.id.mTitle2Tv)
}
