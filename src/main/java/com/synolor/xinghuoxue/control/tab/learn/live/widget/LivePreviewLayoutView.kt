/*
 * A frame view that inflates the live preview layout into itself with data binding and exposes the
 * TXCloudVideoView in that layout, so callers can render video into it.
 */
package com.synolor.xinghuoxue.control.tab.learn.live.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.tencent.rtmp.ui.TXCloudVideoView
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.databinding.LivePreviewLayoutBinding

class LivePreviewLayoutView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private var binding: LivePreviewLayoutBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.live_preview_layout, this, true)


    fun start() {
    }

    /**
     * The binding is created when the view is constructed, so this returns the same view on every
     * call.
     */
    fun getPreviewTXCloudVideoView(): TXCloudVideoView {
        return binding.mPreviewTXCloudVideoView
    }



}
