/*
 * Shows a class report page in the web view base activity and offers sharing once the page
 * finishes loading. start packs the report URL and share text into the intent, and lazy properties
 * read them back on first use, with an absent extra becoming an empty string. onCreate installs a
 * chrome client whose progress callback drives the flow. At 100 percent without a load error it
 * builds share info and posts a read event, and at 10 percent or less it hides the share button.
 */
package com.synolor.xinghuoxue.control.webreport

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.synolor.common.base.view.activity.web.CommonWebViewActivity
import com.synolor.common.biz.user.AccountManager
import com.synolor.common.event.RxEvents
import com.synolor.common.network.bean.response.share.ShareInfo
import com.synolor.common.widget.webView.ProgressWebView
import com.synolor.framework.rxbus.RxBus
import com.synolor.xinghuoxue.R

class LiveReportWebActivity: CommonWebViewActivity() {
    /**
     * Read lazily, so the intent is consulted only on first access; getTargetUrl gets an empty
     * string when no "url" extra was passed.
     */
    private val mUrl by lazy {
        loadUrlFromIntent(this)
    }

    private val mShareContent by lazy {
        loadShareContentFromIntent(this)
    }

    companion object {
        fun start(context: Context, reportURL: String?, shareDesc: String?) {
            val intent = Intent(context, LiveReportWebActivity::class.java)
            intent.putExtra("url", reportURL)
            intent.putExtra("shareContent", shareDesc)
            context.startActivity(intent)
        }

        /**
         * The run block returns the extra when it is present; a null intent or a null extra falls
         * through to the empty string.
         */
        private fun loadUrlFromIntent(activity: LiveReportWebActivity): String {
            activity.intent?.getStringExtra("url")?.run {
                return this
            }

            return ""
        }

        private fun loadShareContentFromIntent(activity: LiveReportWebActivity): String {
            activity.intent?.getStringExtra("shareContent")?.run {
                return this
            }

            return ""
        }
    }

    override fun getTargetUrl(): String {
        return mUrl
    }

    /**
     * Builds share info only while mShareInfo is null, the web view has a non-empty current URL
     * and a user is logged in; in every other case no share button is shown. The title falls back
     * to the plain label when the student name is null or empty, so a name N gives "N的课堂报告". The
     * shared link is the page's current URL, not the URL the activity was started with.
     */
    override fun checkShare() {
        super.checkShare()
        if (mWebView != null) {
            if (mWebView.webView != null && mShareInfo == null) {
                val currentUrl = mWebView.webView.url
                if (!TextUtils.isEmpty(currentUrl)) {
                    if (AccountManager.getInstance().hasUserLogined()) {
                        mShareInfo = ShareInfo()

                        if (AccountManager.getInstance().loginStudent.name.isNullOrEmpty()) {
                            mShareInfo.title = "课堂报告"
                        } else {
                            mShareInfo.title =
                                AccountManager.getInstance().loginStudent.name + "的课堂报告"
                        }
                        mShareInfo.desc = mShareContent
                        mShareInfo.shareUrl = currentUrl
                        mTitleBar.rightImageView.visibility = View.VISIBLE
                        mTitleBar.rightImageView.setImageResource(R.drawable.signup_icon_share_topuse) //设置分享图标
                    }
                }
            }
        }
    }

    private val mWebChromeClient: ProgressWebView.KWebChromeClient =
        object : ProgressWebView.KWebChromeClient {
            override fun openFileChooser(
                valueCallback: ValueCallback<Uri>,
                acceptType: String,
                capture: String
            ) {

            }

            override fun onShowFileChooser(
                webView: WebView,
                filePathCallback: ValueCallback<Array<Uri>>,
                fileChooserParams: WebChromeClient.FileChooserParams
            ): Boolean {
                return false
            }

            // Progress 5 hides sharing, 50 changes nothing, and 100 runs share setup and the read
            // event unless mIsError is set; every load that reaches 100 repeats both.
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                if (newProgress == 100) {
                    if (!mIsError) {
                        checkShare()
                        onProgress100()
                    }
                } else if (newProgress <= 10) {
                    hideShare()
                }
            }

            override fun onReceivedTitle(view: WebView, title: String) {

            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mWebView.setWebChromeClient(mWebChromeClient)
        setTitleBarTitle("课堂报告")
    }

    /**
     * Posts the read event tagged "xhLive" after the base handling, once for each load that
     * reaches 100 percent without an error.
     */
    override fun onProgress100() {
        super.onProgress100()
        RxBus.getInstance().post(
            RxEvents.ReportReadEvent("xhLive")
        )
    }


}
