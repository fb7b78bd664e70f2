/*
 * Loads one fixed web page into a com.tencent.smtt WebView under a title bar, with a GIF loading
 * view, a no-network panel and file upload from the page. initializeViews configures the WebView,
 * installs the two client objects and starts the load with the loading view showing.
 * onPageFinished then shows the page unless onReceivedError has set hasError, which swaps in the
 * error panel; that panel's button calls reloadPage. When the page asks for files,
 * onShowFileChooser stores the page's callback and launchFileChooser starts a picker with request
 * code 4130. onActivityResult then routes the answer through onFileChooserResult back to that
 * callback.
 */
package com.synolor.xinghuoxue.control.personal

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.ft.sdk.FTAutoTrack
import com.tencent.smtt.export.external.interfaces.ConsoleMessage
import com.tencent.smtt.export.external.interfaces.SslError
import com.tencent.smtt.export.external.interfaces.SslErrorHandler
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.synolor.common.base.view.activity.CommonActivity
import com.synolor.common.util.KLog
import com.synolor.common.util.ext.gone
import com.synolor.common.util.ext.visible
import com.synolor.framework.util.KeyBoardUtil
import com.synolor.framework.widget.OnSingleClickListener
import com.synolor.framework.widget.imageview.cropper.CropImage
import com.synolor.xinghuoxue.R

class ManualServiceWebActivity : CommonActivity() {
    /**
     * Set by onReceivedError and cleared by initializeViews and reloadPage; onPageFinished reads
     * it to decide between page and error panel.
     */
    private var hasError = false
    /**
     * Camera output Uri recorded before the chooser starts; used as the answer when the result
     * intent carries no data Uri.
     */
    private var captureImageUri: Uri? = null
    /**
     * Holds the page's callback between onShowFileChooser and the activity result.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null

    override fun finish() {
        super.finish()
        KeyBoardUtil.hideKeyboard(this)
    }

    override fun getContentViewId(): Int {
        return R.layout.common_activity_manual_service
    }

    override fun getStatisticTag(): String {
        return TAG
    }

    override fun hasFragment(): Boolean {
        return false
    }

    override fun initData(savedInstanceState: Bundle?) {}

    @SuppressLint("SetJavaScriptEnabled")
    override fun initializeViews() {
        getTitleView().setTitle("课堂助手")
        val webSettings: WebSettings = getWebView().getSettings()
        webSettings.setUseWideViewPort(true)
        webSettings.setLoadWithOverviewMode(true)
        webSettings.setJavaScriptEnabled(true)
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN)
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS)
        webSettings.setDomStorageEnabled(true)

        // 禁用缩放及内置缩放控件
        webSettings.setSupportZoom(false)
        webSettings.setBuiltInZoomControls(false)
        webSettings.setUseWideViewPort(true)

        // 滚动条覆盖在内容区域外侧
        getWebView().setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY)

        //设置滚动条显示
        getWebView().setHorizontalScrollbarOverlay(true)
        getWebView().setHorizontalScrollBarEnabled(true)

        getWebView().setWebViewClient(webViewClient)
        getWebView().setWebChromeClient(webChromeClient)
        hasError = false
        // The loading animation stays until onPageFinished or onReceivedError replaces it.
        getGifTipsView().showLoading(R.drawable.tips_timu_gif, null)
        // Fully transparent ARGB, so the layout behind shows through until the page paints.
        getWebView().setBackgroundColor(Color.parseColor("#00000000"))
        // From here the WebViewClient callbacks decide which of page, loading view or error panel
        // is visible.
        FTAutoTrack.loadUrl(getWebView(), "https://chat.talk99.cn/chat/chat/p.do?c=COMPANY_ID&f=CHANNEL_ID")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // 4130 is the request code launchFileChooser passes to startActivityForResult; other
        // results are left to the superclass only.
        if (requestCode == 4130) {
            onFileChooserResult(resultCode, intent)
        }
    }

    override fun onDestroy() {
        // Clears and destroys the WebView before super.onDestroy runs.
        if (getWebView() != null) {
            getWebView().removeAllViews()
            getWebView().clearHistory()
            getWebView().destroy()
        }
        super.onDestroy()
    }

    override fun setViewListeners() {
        // Plain title clicks are only tracked; the left image is tracked and then closes the
        // activity.
        getTitleView().setOnClickListener { view: View? ->
            FTAutoTrack.trackViewOnClick(
                view
            )
        }
        getTitleView().leftImageView.setOnClickListener { v: View? ->
            FTAutoTrack.trackViewOnClick(v)
            finish()
        }
    }

    /**
     * Both shouldInterceptRequest variants and onLoadResource only log the URL and return the
     * default, so no request is replaced.
     */
    private val webViewClient: WebViewClient = object : WebViewClient() {
        override fun shouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse? {
            KLog.d("WebResourceRequestOld", "WebResourceRequest:$url")
            return super.shouldInterceptRequest(view, url)
        }

        override fun shouldInterceptRequest(
            view: WebView?,
            request: WebResourceRequest?
        ): WebResourceResponse? {
            KLog.d("WebResourceRequestNew", "WebResourceRequest:" + request?.getUrl())
            return super.shouldInterceptRequest(view, request)
        }

        override fun onLoadResource(view: WebView?, url: String?) {
            KLog.d("LoadResource", "LoadResource:$url")
            super.onLoadResource(view, url)
        }

        override fun onPageFinished(view: WebView?, s: String?) {
            super.onPageFinished(view, s)
            // hasError keeps a failed load from switching back to the page view when it finishes.
            if (!hasError) showDataView()
        }

        override fun onReceivedError(
            webView: WebView?,
            errorCode: Int,
            description: String?,
            failingUrl: String?
        ) {
            super.onReceivedError(webView, errorCode, description, failingUrl)
            // The flag is set before the panel is shown so the later onPageFinished leaves the
            // panel in place.
            hasError = true
            showErrorView()
        }

        override fun onReceivedSslError(
            webView: WebView?,
            sslErrorHandler: SslErrorHandler?,
            sslError: SslError?
        ) {
            try {
                // Logs the failing URL, or an empty string when sslError is null, then cancels so
                // the load does not go on; any throwable here is swallowed.
                KLog.e(statisticTag, "onReceivedSslError " + if (sslError == null) "" else sslError.getUrl(), false)
                sslErrorHandler?.cancel()
            } catch (ig: Throwable) {
            }
        }
    }

    private val webChromeClient: WebChromeClient = object : WebChromeClient() {
        override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
            // Formats as "[LEVEL] message(source:line)", e.g. "[ERROR] x is not
            // defined(app.js:12)".
            KLog.d(
                "console",
                "[" + consoleMessage.messageLevel() + "] " + consoleMessage.message() + "(" + consoleMessage.sourceId() + ":" + consoleMessage.lineNumber() + ")"
            )
            return super.onConsoleMessage(consoleMessage)
        }

        override fun onShowFileChooser(
            webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>,
            fileChooserParams: FileChooserParams?
        ): Boolean {
            this@ManualServiceWebActivity.filePathCallback = filePathCallback
            // The return value tells the WebView whether a chooser was shown; it is false when
            // startActivityForResult throws.
            return launchFileChooser()
        }
    }

    private fun onFileChooserResult(resultCode: Int, intent: Intent?) {
        // Without a pending callback there is no one to answer. A non-OK result sends null,
        // meaning no file was chosen.
        if (filePathCallback == null) return
        if (resultCode != RESULT_OK) {
            deliverFileChoice(null)
            return
        }

        // With no data Uri the result is taken as a camera capture and answered with
        // captureImageUri, or null if none was recorded. With a data Uri,
        // FileChooserParams.parseResult turns the intent into the Uri array.
        if (intent == null || intent.data == null) {
            //capture image case
            deliverFileChoice(if (captureImageUri == null) null else arrayOf(captureImageUri!!))
        } else { //picking image or video case
            deliverFileChoice(
                if (filePathCallback != null) WebChromeClient.FileChooserParams.parseResult(
                    resultCode,
                    intent
                ) else {
                    val uri = intent.data
                    if (uri != null) arrayOf(uri) else null
                }
            )
        }
        // Cleared so a later result cannot answer the same callback a second time.
        filePathCallback = null
    }

    private fun deliverFileChoice(pictures: Array<Uri>?) {
        if (filePathCallback != null) filePathCallback!!.onReceiveValue(pictures)
    }

    private fun launchFileChooser(): Boolean {
        //Build an intent to launch the file chooser
        val intent = CropImage.getPickImageChooserIntent(applicationContext)
        // Record the camera output uri, since a capture result comes back with a null intent
        captureImageUri = CropImage.getCaptureImageOutputUri(applicationContext)
        try {
            // Returns true as soon as the chooser activity starts; the answer comes later through
            // onActivityResult.
            startActivityForResult(intent, 4130)
            return true
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return false
    }

    /**
     * 刷新web
     */
    private fun reloadPage() {
        // Back to the loading state before reloading, so the next onPageFinished can show the page
        // again.
        hasError = false
        getGifTipsView().showLoading(R.drawable.tips_timu_gif, null)
        getCommonTipsView().gone()
        getWebView().reload()
    }

    private fun showDataView() {
        getGifTipsView().hide()
        getCommonTipsView().gone()
        getWebView().visible()
    }

    private fun showErrorView() {
        getGifTipsView().hide()
        getWebView().gone()
        getCommonTipsView().visible()
        getCommonTipsView().setData(
            R.drawable.tips_not_net,
            getString(R.string.tips_no_network),
            getString(R.string.tips_onClick_refresh)
        )
        // The listener is installed again each time the panel is shown.
        getCommonTipsView().getButtonTextView().setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                // Inside this object expression, javaClass is the anonymous listener's class, not
                // the activity's.
                FTAutoTrack.trackViewOnClick(javaClass, view)
                reloadPage()
            }
        })
    }

    companion object {
        /**
         * Also returned by getStatisticTag and used as the tag for the SSL error log.
         */
        const val TAG = "ManualServiceWebActivity"

        @JvmStatic
        fun start(context: Context) {
            // The context must be an Activity; any other Context makes this cast throw
            // ClassCastException.
            val activity = context as Activity
            val intent = Intent(activity, ManualServiceWebActivity::class.java)
            activity.startActivity(intent)
        }
    }
}
