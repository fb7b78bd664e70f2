/*
 * Shows a non-cancelable dialog whose view is a FrameLayout holding a centered ImageView 120dp
 * wide, into which GlideLoader loads an animated mipmap using its GIF options. The overrides
 * return true for the base class's full-screen, cutout and status-bar options. The companion's
 * show creates, shows and returns an instance, so the caller can dismiss it later.
 */
package com.synolor.xinghuoxue.control.tab.learn.util

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.synolor.common.base.view.fragment.BaseDialogFragment
import com.synolor.common.glide.GlideLoader
import com.synolor.xinghuoxue.R

class LoadingDialogFragment : BaseDialogFragment() {
    override fun isFullScreen(): Boolean {
        return true
    }

    override fun isCutoutEnable(): Boolean {
        return true
    }

    override fun isContentFillStatusBar(): Boolean {
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val requireActivity: FragmentActivity = requireActivity()
        // Width is 120dp converted to pixels, e.g. density 3.0 gives 360 px; height wraps the
        // loaded image.
        val layoutParams = FrameLayout.LayoutParams(
            (120 * requireActivity.resources.displayMetrics.density).toInt(),
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.gravity = Gravity.CENTER
        val imageView = ImageView(requireActivity)
        imageView.layoutParams = layoutParams
        imageView.scaleType = ImageView.ScaleType.CENTER
        val dialogView = FrameLayout(requireActivity)
        dialogView.addView(imageView)
        GlideLoader.get(requireActivity)
            .displayImage(
                requireActivity,
                R.mipmap.code_login_loaing,
                imageView,
                GlideLoader.DEFAULT_OPTIONS_GIF
            )
        // Back presses and outside touches do not dismiss the dialog; only an explicit dismiss on
        // the returned instance closes it.
        isCancelable = false
        return dialogView
    }

    companion object {
        /**
         * 显示弹窗
         */
        fun show(manager: FragmentManager): LoadingDialogFragment {
            val dialog = LoadingDialogFragment()
            // Each call adds a new instance under the tag loading_dialog. show commits
            // asynchronously, so the view does not exist yet when this returns.
            dialog.show(manager, "loading_dialog")
            return dialog
        }
    }
}
