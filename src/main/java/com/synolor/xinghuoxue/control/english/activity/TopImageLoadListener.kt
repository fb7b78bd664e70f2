/*
 * Glide listener for the chat screen's top image. Once the image loads, it hides the loading and
 * expand rows, shows the expanded view, and sizes the image to a fixed height with a width that
 * keeps its aspect ratio.
 */
package com.synolor.xinghuoxue.control.english.activity

import android.graphics.drawable.Drawable

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.synolor.common.util.ext.gone
import com.synolor.common.util.ext.visible
import com.synolor.framework.util.DisplayUtil
import com.synolor.xinghuoxue.databinding.ActivityAiOralPracticeChatBinding

class TopImageLoadListener(activity: AiOralPracticeChatActivity): RequestListener<Drawable> {
    private val activity = activity
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>?,
        isFirstResource: Boolean
    ): Boolean {
        // Returning false lets Glide run its normal failure handling on the target, and the views
        // stay as they were.
        return false
    }

    override fun onResourceReady(
        resource: Drawable?,
        model: Any?,
        target: Target<Drawable>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        activity.mDataBinding.mLlLoadingImg.gone()
        activity.mDataBinding.mLlExpandImage.gone()
        activity.mDataBinding.mRlExpandView.visible()
        if (resource != null) {
            val imgToPx = DisplayUtil.dp2px(activity, 160f)
            // 图片的固有宽高
            val intrinsicWidth = resource.intrinsicWidth
            val intrinsicHeight = resource.intrinsicHeight

            // The width keeps the aspect ratio at a 160dp height. For example, an 800×400 image at
            // density 2 gets a 320px height and a 640px width.
            val imgWidth = ((intrinsicWidth * imgToPx).toFloat() / intrinsicHeight).toInt()
            val params1 = activity.mDataBinding.mLlCloseImage.layoutParams
            params1.width = imgWidth
            activity.mDataBinding.mLlCloseImage.layoutParams = params1
            val maxWidth = DisplayUtil.GetScreenWidthPx(activity) - DisplayUtil.dp2px(activity, 32f)
            val params = activity.mDataBinding.mIvTopImageView.layoutParams
            // Only the image view is capped at the screen width minus 32dp, while the close
            // container above keeps the uncapped width.
            params.width = if (imgWidth > maxWidth) maxWidth else imgWidth
            params.height = imgToPx
            activity.mDataBinding.mIvTopImageView.layoutParams = params
        }
        // Returning false lets Glide still put the drawable into the target after this resizing.
        return false
    }
}
