/*
 * Kotlin extensions that turn a file path into a full URL, color part of a text, and load an image
 * into an ImageView. Relative paths are joined to the domain saved in the login preferences, or to
 * the RootUrls domain if none is saved. loadImage passes each url through that step before giving
 * it to GlideLoader.
 */
@file:JvmName("CommonExtKt")

package com.synolor.common.util.ext

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import com.synolor.common.glide.GlideLoader
import com.synolor.common.network.constant.RootUrls
import com.synolor.common.sharedPreferences.login.LoginPreferences
import com.synolor.framework.BaseApplication

/**
 * 获取完整的文件Url
 *
 * @receiver String 相对路径的 Url
 * @return String 完整路径的 Url
 */
fun String?.getFileCompleteUrl(): String {
    // The saved domain is read again in the else branch, so it wins whenever one is stored.
    val domain = if (LoginPreferences.getGfDomain(BaseApplication.getContext()) == null) {
        RootUrls.getDomain()
    } else {
        LoginPreferences.getGfDomain(BaseApplication.getContext())!!
    }

    // With domain D: "/a.png" and "a.png" both become "D/a.png". A value starting with "http" is
    // returned as it is. Null or empty gives "".
    return if (this.isNullOrEmpty()) {
        ""

    } else if (startsWith("http")) {
        this

    } else if (startsWith("/")) {
        "$domain${this}"

    } else {
        "$domain/${this}"
    }
}

/** The same as url.getFileCompleteUrl(), for callers that pass the url. */
@JvmName("getFileCompleteUrlOf")
fun getFileCompleteUrl(url: String?): String = url.getFileCompleteUrl()


/**
 * 高亮显示文本中的数字
 *
 * @receiver String 原始文本
 */
fun String.highlightNumber(number: String, color: Int): CharSequence {
    val spannableString = SpannableString(this)
    var startIndex = 0
    // Only the first match is colored. If number does not occur, the text comes back with no span.
    val index = indexOf(number, startIndex)

    // 如果找到相同的字符，设置颜色
    if (index >= 0) {
        spannableString.setSpan(
            ForegroundColorSpan(color),
            index,
            index + number.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    return spannableString
}


/**
 * 加载Url为网络图片
 *
 * @receiver ImageView
 * @param url String? 图片 Url
 */
fun ImageView.loadImage(url: String?) {
    GlideLoader.get(context).displayImage(url.getFileCompleteUrl(), this, GlideLoader.DEFAULT_OPTIONS_NORMAL)
}
