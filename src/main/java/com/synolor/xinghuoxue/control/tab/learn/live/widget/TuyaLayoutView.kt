/*
 * Shows a web page inside a FrameLayout, with two edit buttons laid over it. The init block
 * inflates live_tuya_layout through data binding and configures the WebView once. loadUrl then
 * loads a page and makes exactly one of the two edit buttons visible, depending on isFullScreen.
 * closeAllEdit hides both buttons. Tapping either button records the click with FTAutoTrack and
 * notifies the single registered OnCloseTuyaClickListener. If no listener is registered, the tap
 * is only tracked. The WebViewClient only logs each callback after deferring to its base class, so
 * page loading keeps the SDK's default behavior.
 */
package com.synolor.xinghuoxue.control.tab.learn.live.widget

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.ft.sdk.FTAutoTrack
import com.tencent.smtt.export.external.interfaces.ClientCertRequest
import com.tencent.smtt.export.external.interfaces.HttpAuthHandler
import com.tencent.smtt.export.external.interfaces.SslError
import com.tencent.smtt.export.external.interfaces.SslErrorHandler
import com.tencent.smtt.export.external.interfaces.WebResourceError
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.synolor.framework.util.LogUtil
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.databinding.LiveTuyaLayoutBinding

class TuyaLayoutView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    /**
     * Assigned once in init before any other member reads it; every method below goes through it
     * to reach the WebView and both edit buttons.
     */
    private var binding: LiveTuyaLayoutBinding
    /**
     * Holds at most one listener: each call to setOnCloseTuyaClickListener replaces the previous
     * one. It stays null until set, so taps before that are tracked but reach no one.
     */
    private var closeTuyaClickListener: OnCloseTuyaClickListener? = null

    init {
        // attachToRoot is true, so the inflated layout becomes a child of this FrameLayout rather
        // than a separate tree.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.live_tuya_layout, this, true
        )
        // Must run after inflation, because it reads binding.mTuyaWebView.
        initWebView()

        // Both handlers receive this view so that they can read its listener field when the tap
        // happens, not when the handler is registered.
        binding.mEditTuYaMode.setOnClickListener { onEditModeClick(this@TuyaLayoutView, it) }
        binding.mEditTuYaModePor.setOnClickListener { onEditPortraitModeClick(this@TuyaLayoutView, it) }
    }

    private fun initWebView() {
        val webSettings = binding.mTuyaWebView.settings
        // 启用Javascript
        webSettings.javaScriptEnabled = true
        // 空间管理相关
        webSettings.domStorageEnabled = true // 启动DOM空间存储
        webSettings.setSupportZoom(false) // 设置是否支持缩放
        webSettings.builtInZoomControls = false // 设置是否内置缩放控制
        // Fixed user agent that presents the WebView to servers as a desktop browser, with the app
        // package name appended.
        webSettings.setUserAgent(
            "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/114.0.0.0 Safari/537.36 com.synolor.xinghuoxue 1.4.3"
        )
        // Together with the next two settings, the page's viewport width is honored and the page
        // first appears zoomed out to fit the view's width.
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        webSettings.blockNetworkImage = false // 设置是否阻止加载网络图片
        webSettings.mediaPlaybackRequiresUserGesture = false // 媒体播放是否需要用户手势
        webSettings.mixedContentMode = android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE // 当https引入http的图片，视频，音频或者其他内容时的处理

        webSettings.setGeolocationEnabled(false) // 是否使用定位

        // 是否可以访问本地文件
        webSettings.setAllowFileAccessFromFileURLs(false)
        webSettings.setAllowUniversalAccessFromFileURLs(false)

        // Every override first calls or returns the base implementation and then logs under the
        // tag WebViewController, so these callbacks observe loading but change nothing.
        binding.mTuyaWebView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                webView: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                if (request != null) {
                    LogUtil.logInfo("WebViewController", "shouldOverrideUrlLoading==")
                }
                // The decision is left to the base client, so navigation stays inside this WebView
                // under default rules.
                return super.shouldOverrideUrlLoading(webView, request)
            }

            // Older callback form, which reports only an int code and the failing URL; the
            // request-based form below covers the same errors with a request object.
            override fun onReceivedError(
                webView: WebView?, errorCode: Int, description: String?, failingUrl: String?
            ) {
                super.onReceivedError(webView, errorCode, description, failingUrl)
                LogUtil.logInfo(
                    "WebViewController", "onReceivedError== $errorCode $description $failingUrl"
                )
            }

            override fun onReceivedError(
                webView: WebView?, request: WebResourceRequest?, error: WebResourceError?
            ) {
                super.onReceivedError(webView, request, error)
                LogUtil.logInfo(
                    "WebViewController",
                    "onReceivedError2== ${error?.errorCode} ${error?.description} ${request?.url}"
                )
            }

            override fun onLoadResource(webView: WebView?, url: String?) {
                super.onLoadResource(webView, url)
                LogUtil.logInfo("WebViewController", "onLoadResource== $url")
            }

            override fun onPageFinished(webView: WebView?, url: String?) {
                super.onPageFinished(webView, url)
                LogUtil.logInfo("WebViewController", "onPageFinished==")
            }

            override fun onPageStarted(webView: WebView?, url: String?, bitmap: Bitmap?) {
                super.onPageStarted(webView, url, bitmap)
                LogUtil.logInfo("WebViewController", "onPageStarted==")
            }

            override fun onReceivedClientCertRequest(
                webView: WebView?, clientCertRequest: ClientCertRequest?
            ) {
                super.onReceivedClientCertRequest(webView, clientCertRequest)
                LogUtil.logInfo("WebViewController", "onReceivedClientCertRequest==")
            }

            override fun onReceivedHttpAuthRequest(
                webView: WebView?,
                httpAuthHandler: HttpAuthHandler?,
                host: String?,
                realm: String?
            ) {
                super.onReceivedHttpAuthRequest(webView, httpAuthHandler, host, realm)
                LogUtil.logInfo("WebViewController", "onReceivedHttpAuthRequest==")
            }

            override fun onReceivedHttpError(
                webView: WebView?,
                request: WebResourceRequest?,
                errorResponse: WebResourceResponse?
            ) {
                super.onReceivedHttpError(webView, request, errorResponse)
                // The status code and data are printed with no separator between them, so a 404
                // followed by its body reads as one run of text.
                LogUtil.logInfo(
                    "WebViewController",
                    "onReceivedHttpError== ${errorResponse?.statusCode}${errorResponse?.data}  ${request?.url}"
                )
            }

            override fun onReceivedLoginRequest(
                webView: WebView?,
                realm: String?,
                account: String?,
                args: String?
            ) {
                super.onReceivedLoginRequest(webView, realm, account, args)
                LogUtil.logInfo("WebViewController", "onReceivedLoginRequest==")
            }

            override fun onReceivedSslError(
                webView: WebView?,
                sslErrorHandler: SslErrorHandler?,
                sslError: SslError?
            ) {
                // How the SSL error is resolved is left entirely to the base class; this override
                // adds only a log line.
                super.onReceivedSslError(webView, sslErrorHandler, sslError)
                LogUtil.logInfo("WebViewController", "onReceivedSslError==")
            }

            override fun onScaleChanged(webView: WebView?, oldScale: Float, newScale: Float) {
                super.onScaleChanged(webView, oldScale, newScale)
                LogUtil.logInfo("WebViewController", "onScaleChanged==")
            }
        }
    }

    /**
     * Hides both buttons but leaves the WebView and listener as they are; the next loadUrl call
     * makes one button visible again.
     */
    fun closeAllEdit() {
        binding.mEditTuYaMode.visibility = View.GONE
        binding.mEditTuYaModePor.visibility = View.GONE
    }

    /**
     * Example: loadUrl(url, true) shows mEditTuYaMode and hides mEditTuYaModePor; passing false
     * does the reverse.
     */
    fun loadUrl(url: String, isFullScreen: Boolean) {
        // The page is loaded through FTAutoTrack.loadUrl, which is given the WebView, rather than
        // by calling the WebView directly.
        binding.mTuyaWebView?.let { FTAutoTrack.loadUrl(it, url) }
        LogUtil.logInfo("loadUrl", "loadUrl isFullScreen: $isFullScreen")
        if (isFullScreen) {
            binding.mEditTuYaMode.visibility = View.VISIBLE
            binding.mEditTuYaModePor.visibility = View.GONE
        } else {
            binding.mEditTuYaMode.visibility = View.GONE
            binding.mEditTuYaModePor.visibility = View.VISIBLE
        }
    }

    fun setOnCloseTuyaClickListener(onCloseTuyaClickListener: OnCloseTuyaClickListener) {
        this.closeTuyaClickListener = onCloseTuyaClickListener
    }

    /**
     * Implemented by the host to react when either edit button is tapped; the method carries no
     * data.
     */
    interface OnCloseTuyaClickListener {
        fun onCloseTuyaClick()
    }

    /**
     * Has the same body as onEditPortraitModeClick: track the tap, then notify the listener if one
     * is set.
     */
    private fun onEditModeClick(view: TuyaLayoutView, clickedView: View) {
        FTAutoTrack.trackViewOnClick(clickedView)
        view.closeTuyaClickListener?.onCloseTuyaClick()
    }

    private fun onEditPortraitModeClick(view: TuyaLayoutView, clickedView: View) {
        FTAutoTrack.trackViewOnClick(clickedView)
        view.closeTuyaClickListener?.onCloseTuyaClick()
    }

}
