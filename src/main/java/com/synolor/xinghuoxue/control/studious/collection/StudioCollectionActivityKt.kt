/*
 * Extension properties that give StudioCollectionActivity its back button and tips view. Each read
 * calls findViewById again, so it needs the content view set first.
 */
package com.synolor.xinghuoxue.control.studious.collection

import android.widget.ImageView

import com.synolor.common.widget.tipslayout.CommonTipsView
import com.synolor.xinghuoxue.R

internal val StudioCollectionActivity.mBackIv: ImageView
    get() = findViewById(R.id.mBackIv)


internal val StudioCollectionActivity.mCommonTipsView: CommonTipsView
    get() = findViewById(R.id.mCommonTipsView)
