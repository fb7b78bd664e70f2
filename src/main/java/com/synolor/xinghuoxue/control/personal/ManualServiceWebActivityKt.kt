/*
 * Extension functions hand ManualServiceWebActivity its views by id. Each call runs findViewById
 * again, with nothing cached, so callers that use a view several times repeat the lookup.
 */
package com.synolor.xinghuoxue.control.personal

import com.tencent.smtt.sdk.WebView
import com.synolor.common.widget.tipslayout.CommonTipsView
import com.synolor.common.widget.tipslayout.GifTipsView
import com.synolor.common.widget.titlebar.LImageRTextTitle
import com.synolor.xinghuoxue.R

internal fun ManualServiceWebActivity.getCommonTipsView(): CommonTipsView {
    return this.findViewById<CommonTipsView>(R.id.mCommonTipsView)
}

internal fun ManualServiceWebActivity.getGifTipsView(): GifTipsView {
    return this.findViewById<GifTipsView>(R.id.mGifTipsView)
}

/**
 * Returns the com.tencent.smtt WebView that the activity configures, not android.webkit.WebView.
 */
internal fun ManualServiceWebActivity.getWebView(): WebView {
    return this.findViewById<WebView>(R.id.mWebview)
}

internal fun ManualServiceWebActivity.getTitleView(): LImageRTextTitle {
    return this.findViewById<LImageRTextTitle>(R.id.title_view)
}
