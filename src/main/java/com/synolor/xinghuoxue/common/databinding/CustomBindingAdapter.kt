/*
 * Holds top-level data binding adapters that layouts use through custom attributes, with the
 * attribute name in each @BindingAdapter choosing the function. The image adapters load through
 * GlideLoader, the Lottie adapter plays or cancels based on a boolean, one adapter sets an
 * XListView's adapter, and the others show or hide a view.
 */
package com.synolor.xinghuoxue.common.databinding

import android.text.TextUtils
import android.view.View
import android.widget.BaseAdapter
import android.widget.ImageView

import androidx.databinding.BindingAdapter

import com.airbnb.lottie.LottieAnimationView
import com.synolor.common.glide.DisplayImageOptions
import com.synolor.common.glide.GlideLoader
import com.synolor.common.util.ext.gone
import com.synolor.common.util.ext.visible
import com.synolor.common.widget.pulltorefresh.XListView
import com.synolor.framework.BaseApplication
import com.synolor.framework.util.DisplayUtil
import com.synolor.xinghuoxue.R

/**
 * DataBinding 自定义属性处理
 */

/**
 * 加载图片
 */
@BindingAdapter("loadPic")
fun loadPic(imageView: ImageView, url: String?) {
    // A null or empty URL hides the view with gone and makes no load request; otherwise the image
    // loads at screen size and the view is made visible.
    if (!TextUtils.isEmpty(url)) {
        GlideLoader.get(imageView.context).displayImageWithWidth(url, DisplayUtil.getScreenSize(BaseApplication.getApplication()), imageView, GlideLoader.DEFAULT_OPTIONS_TRANSPARENT)
        imageView.visible()
    } else {
        imageView.gone()
    }
}

/**
 * 加载 圆形 图片
 */
@BindingAdapter("loadRoundPic")
fun loadRoundPic(imageView: ImageView, url: String?) {
    if (!TextUtils.isEmpty(url)) {
        // imageView.width is 0 before layout, so the size passed here depends on when binding
        // runs.
        GlideLoader.get(imageView.context).displayRoundImage(url, imageView, GlideLoader.DEFAULT_OPTIONS_TRANSPARENT, imageView.width, null)
        imageView.visible()
    } else {
        imageView.gone()
    }
}

/**
 * IP头像
 */
@BindingAdapter("loadStudiousIpPic")
fun loadStudiousIpPic(imageView: ImageView, url: String?) {
    val resId = R.drawable.studious_default_ip_avatar
    // Unlike loadPic, a null or empty url is passed on and the view is never hidden; the default
    // avatar fills all three DisplayImageOptions slots.
    GlideLoader.get(imageView.context).displayImage(url, imageView, DisplayImageOptions(resId, resId, resId))
}

/**
 * 播放Lottie动画
 */
@BindingAdapter("playLottieAnim")
fun playLottieAnim(lottieAnimationView: LottieAnimationView, isPlay: Boolean) {
    if (isPlay) {
        lottieAnimationView.playAnimation()
    } else {
        lottieAnimationView.cancelAnimation()
    }
}

/**
 * 给ListView设置适配器
 */
@BindingAdapter("listViewAdapter")
fun setAdapter(xListView: XListView, adapter: BaseAdapter?) {
    // A null adapter leaves the current adapter in place instead of clearing it.
    adapter?.apply {
        xListView.adapter = this
    }
}

/**
 * 显示、隐藏分割线view
 */
@BindingAdapter("showLine")
fun showLine(view: View, show: Boolean) {
    if (show) {
        view.visible()
    } else {
        view.gone()
    }
}
