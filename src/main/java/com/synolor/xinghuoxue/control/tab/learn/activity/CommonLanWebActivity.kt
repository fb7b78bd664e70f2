/*
 * Loads the URL from the intent extra into a full-screen web view with transparent bars. A
 * controller object sets up the web view, loads the page and clears the cache when the activity is
 * destroyed. The back button steps back through the page's history and closes the activity only
 * when there is no history left.
 */
package com.synolor.xinghuoxue.control.tab.learn.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import com.ft.sdk.FTAutoTrack
import com.tencent.smtt.sdk.WebView
import com.synolor.common.base.view.activity.CommonActivity
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.control.interactClassroom.controller.WebViewController

class CommonLanWebActivity : CommonActivity() {

    override fun getContentViewId() = R.layout.activity_common_lan_web

    override fun getStatisticTag(): String? = "CommonLanWebActivity"

    override fun initData(savedInstanceState: Bundle?) { }

    override fun hasFragment(): Boolean = false

    /**
     * Resolved by findViewById on first use, so it must not be read before the content view
     * exists. The first read happens in initializeViews.
     */
    private val webView by lazy {
        createWebView()
    }

    private val backButtonLazy by lazy {
        createBackButton()
    }

    private var webViewController: WebViewController? = null

    override fun initializeViews() {
        val url = intent.getStringExtra("url")
        // A null URL extra is passed straight to the controller's load call.
        webViewController = WebViewController(this)
        webViewController?.initWeb(webView)
        webViewController?.loadUrl(webView, url)
        backButtonLazy.setOnClickListener { v ->
            onBackClicked(v)
        }
    }

    override fun setViewListeners() { }

    private fun onBackClicked(view: View) {
        FTAutoTrack.trackViewOnClick(view)
        // Web history takes priority, so one tap undoes one page navigation until the first page,
        // and then finishes the activity.
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            finish()
        }
    }

    override fun isFullScreen() = true

    override fun isCutoutEnable() = true

    override fun getStatusBarColor() = android.graphics.Color.TRANSPARENT

    override fun getNavigationBarColor() = android.graphics.Color.TRANSPARENT

    override fun isContentFillStatusbar() = true

    override fun onDestroy() {
        super.onDestroy()
        // Runs after the superclass teardown and reads the lazy web view, resolving it if it was
        // never touched.
        webViewController?.clearCache(webView)
    }

    private fun createWebView(): WebView {
        return findViewById(R.id.webView)
    }

    private fun createBackButton(): ImageView {
        return findViewById(R.id.iv_back)
    }

    companion object {
        fun startActivity(context: Context, url: String) {
            val intent = Intent(context, CommonLanWebActivity::class.java).apply {
                putExtra("url", url)
                // Android requires a new-task flag when starting an activity from a context that
                // is not an Activity, such as an application context.
                if (context !is Activity) {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
            }
            context.startActivity(intent)
        }
    }
}
