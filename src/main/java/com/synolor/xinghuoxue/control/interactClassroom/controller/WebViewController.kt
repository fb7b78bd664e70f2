/*
 * Configures a WebView for showing web pages and HTML fragments. initWeb sets JavaScript, DOM
 * storage, a fixed base font size, a custom user agent and the file-access flags. It then wipes
 * the cache and all cookies, installs a client that logs load events, and makes the background
 * transparent. The client passes only page start and page finish to an OnWebViewListener kept in
 * one field. Page navigations and the loadUrl and loadData helpers all go through FTAutoTrack, so
 * initWeb should run before any content is loaded.
 */
package com.synolor.xinghuoxue.control.interactClassroom.controller

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.TypedValue

import com.ft.sdk.FTAutoTrack
import com.tencent.smtt.export.external.interfaces.ClientCertRequest
import com.tencent.smtt.export.external.interfaces.HttpAuthHandler
import com.tencent.smtt.export.external.interfaces.SslError
import com.tencent.smtt.export.external.interfaces.SslErrorHandler
import com.tencent.smtt.export.external.interfaces.WebResourceError
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.tencent.smtt.sdk.CookieManager
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.synolor.framework.util.DisplayUtil
import com.synolor.framework.util.LogUtil

/**
 * 描述： WebView相关
 */
class WebViewController(val context: Context) {

    /**
     * web监听
     */
    private var webViewListener: OnWebViewListener? = null


    /**
     * Call this once per WebView before loading anything. A null WebView makes every step a no-op
     * except the cookie wipe inside clearCache, which runs anyway.
     */
    fun initWeb(webView: WebView?) {
        // Tablets get a larger base font. sp2px turns 18 or 16 into pixels, and the same value is
        // used below for both proportional and fixed-width text.
        val fontSize = if (DisplayUtil.isPad(context)) {
            sp2px(context, 18f)
        } else {
            sp2px(context, 16f)
        }
        webView?.settings?.apply {
            // 支持Js交互
            javaScriptEnabled = true
            // 设置WebView是否使用本地DOMStorage
            domStorageEnabled = true
            setSupportZoom(false) // 禁止屏幕缩放
            builtInZoomControls = false // 不显示webview缩放按钮
            layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
            setUseWideViewPort(true); //将图片调整到适合webview的大小
            setLoadWithOverviewMode(true); // 缩放至屏幕的大小
            //解决https图片不能加载问题
            setBlockNetworkImage(false) //开方网络图片
            //解决webview播放audio不能自动播放问题
            setMediaPlaybackRequiresUserGesture(false) //音频可以自动播放
            //解决混合模式加载的问题,慎用
            setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE) //兼容模式，https页面仅允许http图片等被动内容
            setDefaultFontSize(fontSize)
            setDefaultFixedFontSize(fontSize)

            // This fixed string replaces the default user agent for every request from this
            // WebView, so pages that check the agent see it instead of the device's own.
            setUserAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/114.0.0.0 Safari/537.36 com.synolor.xinghuoxue 1.4.3")

            setGeolocationEnabled(false)

            // Pages loaded from file URLs may not read other file URLs or other origins, while
            // plain file access and content access stay on.
            setAllowFileAccessFromFileURLs(false)
            setAllowFileAccess(true)
            setAllowUniversalAccessFromFileURLs(false)
            setAllowContentAccess(true)

            setDefaultTextEncodingName("utf-8")
        }
        //清除缓存
        clearCache(webView)
        // This replaces any client set earlier. Apart from the overrides that call the listener or
        // reissue navigation, each callback calls super and only logs, so the default handling is
        // kept.
        webView?.webViewClient = object : WebViewClient() {
            // Every navigation the page starts is cancelled by returning true and reissued through
            // FTAutoTrack.loadUrl, so the page still navigates through that call. A null request
            // or view is swallowed and nothing loads.
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?,
            ): Boolean {
                request?.apply {
                    LogUtil.logInfo("WebViewController", "shouldOverrideUrlLoading==")
                    view?.let { FTAutoTrack.loadUrl(it, this.url.toString()) }
                }
                return true
            }

            override fun onReceivedClientCertRequest(
                view: WebView?,
                request: ClientCertRequest?,
            ) {
                super.onReceivedClientCertRequest(view, request)
                LogUtil.logInfo("WebViewController", "onReceivedClientCertRequest==")

            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?,
            ) {
                super.onReceivedError(view, request, error)
                LogUtil.logInfo(
                    "WebViewController",
                    "onReceivedError2== ${error?.errorCode} ${error?.description} ${request?.url}"
                )
            }

            override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
                super.onReceivedError(view, errorCode, description, failingUrl)
                LogUtil.logInfo("WebViewController", "onReceivedError== $errorCode $description $failingUrl")
            }

            override fun onLoadResource(view: WebView?, url: String?) {
                super.onLoadResource(view, url)
                LogUtil.logInfo("WebViewController", "onLoadResource== $url")
            }

            override fun onReceivedHttpAuthRequest(
                view: WebView?,
                handler: HttpAuthHandler?,
                host: String?,
                realm: String?,
            ) {
                super.onReceivedHttpAuthRequest(view, handler, host, realm)
                LogUtil.logInfo("WebViewController", "onReceivedHttpAuthRequest==")
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                LogUtil.logInfo("WebViewController", "onPageFinished==")
                // The listener field is read when the callback fires, so a listener set later
                // through setOnWebViewListener still receives this.
                webViewListener?.onPageFinished()
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                LogUtil.logInfo("WebViewController", "onPageStarted==")
                webViewListener?.onPageStarted()
            }

            override fun onReceivedLoginRequest(view: WebView?, realm: String?, account: String?, args: String?) {
                super.onReceivedLoginRequest(view, realm, account, args)
                LogUtil.logInfo("WebViewController", "onReceivedLoginRequest==")
            }

            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                super.onReceivedSslError(view, handler, error)
                LogUtil.logInfo("WebViewController", "onReceivedSslError==")
            }

            override fun onReceivedHttpError(
                view: WebView?,
                request: WebResourceRequest?,
                errorResponse: WebResourceResponse?,
            ) {
                super.onReceivedHttpError(view, request, errorResponse)
                LogUtil.logInfo("WebViewController", "onReceivedHttpError== ${errorResponse?.statusCode}${errorResponse?.data}  ${request?.url}")
            }

            override fun shouldInterceptRequest(
                view: WebView?,
                request: WebResourceRequest?,
            ): WebResourceResponse? {
                return super.shouldInterceptRequest(view, request)
            }

            override fun onScaleChanged(view: WebView?, oldScale: Float, newScale: Float) {
                super.onScaleChanged(view, oldScale, newScale)
                LogUtil.logInfo("WebViewController", "onScaleChanged==")
            }
        }
        // A new ColorDrawable, a transparent color and zero alpha together let whatever is behind
        // the WebView show through pages that have no background of their own.
        webView?.background = ColorDrawable()
        webView?.setBackgroundColor(Color.TRANSPARENT)
        webView?.background?.alpha = 0
    }


    /**
     * Clears this WebView's cache including disk files. It then removes all cookies from the
     * shared CookieManager, which affects every WebView in the process, not just this one.
     */
    fun clearCache(webView: WebView?) {
        webView?.clearCache(true)
        //清空所有Cookie
        CookieManager.getInstance().removeAllCookies(null);
    }

    /**
     * Null data loads an empty page. The base and history URLs are both null, and the content is
     * declared as UTF-8 text/html.
     */
    fun loadData(webView: WebView?, data: String?) {
        webView?.apply {
            FTAutoTrack.loadDataWithBaseURL(webView, null, data ?: "", "text/html", "utf-8", null)
        }
    }

    /**
     * A null url is passed on as an empty string rather than skipped.
     */
    fun loadUrl(webView: WebView?, url: String?) {
        webView?.apply {
            FTAutoTrack.loadUrl(webView, url ?: "")
        }
    }

    /**
     * 设置web加载回调
     */
    fun setOnWebViewListener(onWebViewListener: OnWebViewListener?) {
        this.webViewListener = onWebViewListener
    }


    /**
     * Only page start and page finish are reported. Load errors are logged by the client but never
     * forwarded.
     */
    interface OnWebViewListener {
        fun onPageStarted()

        fun onPageFinished()
    }

    /**
     * applyDimension scales by the display's font metrics, and toInt drops the fraction. For
     * example, 16sp at a scale of 2.0 gives 32, and at 1.33 it gives 21.28, which becomes 21.
     */
    fun sp2px(context: Context, spValue: Float): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            spValue,
            context.resources.displayMetrics
        ).toInt()
    }
}
