package com.synolor.common.glide;

import android.graphics.drawable.Drawable;

/**
 * GlideLoader ignores both return values. The url is null when Glide reports no model.
 */
public interface ImageLoadListener {
    /**
     * 图片加载完成回调
     * @param drawable 图片所对应的drawable
     * @param url 对应的url
     * @return 是否已处理后续的加载操作
     */
    boolean onComplete(Drawable drawable, String url);
    /**
     * 图片加载异常回调
     * @param err 异常信息
     * @param url 对应的url
     * @return 是否已处理后续的加载操作
     */
    boolean onException(Exception err, String url);
}
