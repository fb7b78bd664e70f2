package com.synolor.xinghuoxue.control.camera

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.synolor.common.widget.titlebar.LImageRTextTitle
import com.synolor.xinghuoxue.R

/**
 * Each property calls findViewById on every access, so nothing is cached and the content view must
 * be set before use.
 */
internal val CommonQRCodeActivity.mActionbarView: LImageRTextTitle
    get() = findViewById(R.id.mActionbarView)

internal val CommonQRCodeActivity.mCameraLayout: FrameLayout
    get() = findViewById(R.id.mCameraLayout)

internal val CommonQRCodeActivity.mDescribeTv: TextView
    get() = findViewById(R.id.mDescribeTv)

internal val CommonQRCodeActivity.mScanIv: ImageView
    get() = findViewById(R.id.mScanIv)
