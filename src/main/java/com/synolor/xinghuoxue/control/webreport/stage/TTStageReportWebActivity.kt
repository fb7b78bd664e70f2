/*
 * Opens a stage report page in the shared web view activity and adds a share button once the page
 * has loaded. start packs the url and share text into an Intent, and onCreate reads them back into
 * mUrl and mShareDesc, which getTargetUrl and checkShare use later. mKWebChromeClient watches load
 * progress: at 100 with no error it builds the share info and calls onProgress100, which posts a
 * ReportReadEvent tagged "shuangshi"; at 10 or less it hides the share button. On destroy a map of
 * view statistics, including time spent on the page, is built before the base class tears down.
 */
package com.synolor.xinghuoxue.control.webreport.stage

import android.app.Activity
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
import com.synolor.common.statistics.GrowingIOSource
import com.synolor.common.widget.webView.ProgressWebView
import com.synolor.framework.rxbus.RxBus
import com.synolor.xinghuoxue.R

import java.util.HashMap

import kotlin.jvm.JvmStatic

/**
 * 阶段报告Web页面
 *
 */
class TTStageReportWebActivity: CommonWebViewActivity() {

    companion object {

        /**
         * Holds the simple name of TenStageReportWebActivity, not of this class, and both TAG and
         * getStatisticTag return it.
         */
        private val statisticTag = TenStageReportWebActivity::class.java.simpleName

        @JvmStatic val TAG: String
            get() = statisticTag

        @JvmStatic
        fun start(context: Context, url: String?, shareDesc: String?) {
            // The cast needs an Activity; passing any other Context, such as the application
            // context, throws ClassCastException before anything starts.
            val startIntent = Intent(context as Activity, TTStageReportWebActivity::class.java)
            // These keys must match the ones loadIntentExtras reads; a null url or text comes back
            // there as a missing extra and turns into an empty string.
            startIntent.putExtra("url", url)
            startIntent.putExtra("shareContent", shareDesc)
            context.startActivity(startIntent)
        }
    }

    var mUrl = ""
    var mShareDesc = ""
    val mContext: Context? = null

    private val mKWebChromeClient = object: ProgressWebView.KWebChromeClient{
        override fun onReceivedTitle(view: WebView?, title: String?) {
        }

        // Only two bands act: exactly 100 with mIsError false, and 10 or below; progress from 11
        // to 99 does nothing, and a load that ends in error never builds share info.
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            if (newProgress == 100) {
                if(!mIsError){
                    checkShare()
                    onProgress100()
                }
            }else if(newProgress<=10){
                hideShare()
            }
        }

        override fun openFileChooser(valueCallback:ValueCallback<Uri>?, acceptType:String?, capture:String?) {
        }

        override fun onShowFileChooser(webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>?, fileChooserParams: WebChromeClient.FileChooserParams?): Boolean {
            // Returning false tells the web view the chooser was not handled, so the report page
            // cannot pick files.
            return false;
        }

    }

    private fun loadIntentExtras() {
        // A null intent or an absent extra both fall back to "", so mUrl and mShareDesc are never
        // null.
        mUrl = intent?.getStringExtra("url") ?: ""
        mShareDesc = intent?.getStringExtra("shareContent") ?: ""
    }

    /**
     * 页面数据上报
     */
    private val mSourcePage = GrowingIOSource.SOURCE
    private val mCourseSubject = GrowingIOSource.SUBJECT

    private fun reportStatistics() {
        val map = HashMap<String, String>()
        map["MessageName"] = "阶段报告"
        map["MessageCategory"] = "报告类型"
        map["Message_view_SourcePage"] = mSourcePage ?: ""
        // durationTime is read when onDestroy calls this, so it covers the time up to leaving the
        // page.
        map["Message_view_Duration"] = durationTime.toString()
        map["CourseBussiness"] = "晓双师"
        map["CourseSubject"] = mCourseSubject ?: ""
    }

    override fun getStatisticTag(): String {
        return Companion.statisticTag
    }

    override fun getTargetUrl(): String? {
        return mUrl
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // mUrl is filled before the base onCreate runs, so getTargetUrl already returns the
        // intent's url during base setup.
        loadIntentExtras()
        super.onCreate(savedInstanceState)
        // Routes page progress from the web view into checkShare, onProgress100 and hideShare.
        mWebView.setWebChromeClient(mKWebChromeClient)
        setTitleBarTitle("阶段报告")
    }

    override fun checkShare() {
        // The mShareInfo == null guard means share info is built at most once; a blank url or a
        // logged-out user leaves it null, so the next completed load tries again.
        if (mWebView?.webView != null && mShareInfo == null) {
            val url = mWebView.webView.url
            if (!TextUtils.isEmpty(url)) {
                //已登录
                if (AccountManager.getInstance().hasUserLogined()) {
                    mShareInfo = ShareInfo()
                    // A student named "A" gives the title "A的阶段报告"; a null or empty name falls
                    // back to the plain "阶段报告".
                    mShareInfo.title =
                        if(AccountManager.getInstance().loginStudent.name.isNullOrEmpty()) "阶段报告" else AccountManager.getInstance().loginStudent.name + "的阶段报告"
                    mShareInfo.desc = mShareDesc
                    mShareInfo.imgUrl = "https://cdn.example/file/logo/logo.png"
                    mShareInfo.setShareUrl(url)
                    // The share icon appears only after mShareInfo is complete, so tapping it
                    // always has title, desc, image and url set.
                    mTitleBar.rightImageView.visibility = View.VISIBLE
                    mTitleBar.rightImageView.setImageResource(R.drawable.signup_icon_share_topuse)
                }
            }
        }
    }

    override fun onProgress100() {
        super.onProgress100()
        RxBus.getInstance().post(RxEvents.ReportReadEvent("shuangshi"))
    }

    override fun onDestroy() {
        // Statistics are gathered before super.onDestroy so durationTime and the fields are read
        // while the base class state still exists.
        reportStatistics()
        super.onDestroy()
    }
}
