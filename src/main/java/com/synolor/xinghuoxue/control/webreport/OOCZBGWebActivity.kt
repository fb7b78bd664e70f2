/*
 * Shows a growth report page in the web view base activity, offers sharing, and can mark the
 * report as read on the server. start stores the URL, report id, share text and a read flag in the
 * intent, and lazy properties read them back as an empty string or false when missing. A chrome
 * client reacts to load progress. At 100 percent without a load error it builds share info and
 * posts a read event, and when the flag is set it sends the mark-read request, whose success posts
 * a second event; at 10 percent or less it hides sharing. onDestroy assembles view attributes from
 * the source page and subject captured at construction and from the base's duration.
 */
package com.synolor.xinghuoxue.control.webreport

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
import com.synolor.common.network.retrofit.KRetrofit
import com.synolor.common.network.retrofit.api.BaseNewSubscriber
import com.synolor.common.statistics.GrowingIOSource
import com.synolor.common.widget.webView.ProgressWebView
import com.synolor.framework.rxbus.RxBus
import com.synolor.xinghuoxue.R

class OOCZBGWebActivity : CommonWebViewActivity() {
    private val mUrl by lazy {
        loadUrlFromIntent(this)
    }
    private val mReportId by lazy {
        readReportIdExtra(this)
    }
    private val mShareContent by lazy {
        readShareContentExtra(this)
    }
    private val mNeedSetHasRead by lazy {
        readNeedSetHasReadExtra(this)
    }
    var mContext: Context? = null
        private set

    /**
     * Captured once in init from GrowingIOSource, so later changes to those values do not affect
     * this instance.
     */
    private val mSourcePage: String?
    private val mSubject: String?

    init {
        mSourcePage = GrowingIOSource.SOURCE
        mSubject = GrowingIOSource.SUBJECT
    }

    companion object {
        @JvmStatic
        val TAG: String get() = STATISTIC_TAG
        private const val STATISTIC_TAG = "TenStageReportWebActivity"
        @JvmStatic
        fun start(
            context: Context, url: String?,
            shareContent: String?,
            reportID: String?,
            needSetHasRead: Boolean
        ) {
            // The context must be an Activity, because the cast throws ClassCastException for any
            // other Context, such as an application context.
            val activity = context as Activity
            val intent = Intent(activity, OOCZBGWebActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("reportId", reportID)
            intent.putExtra("shareContent", shareContent)
            intent.putExtra("need_set_has_read", needSetHasRead)
            activity.startActivity(intent)
        }

        private fun loadUrlFromIntent(activity: OOCZBGWebActivity): String {
            activity.intent?.getStringExtra("url")?.run {
                return this
            }

            return ""
        }

        private fun readReportIdExtra(activity: OOCZBGWebActivity): String {
            activity.intent?.getStringExtra("reportId")?.run {
                return this
            }

            return ""
        }

        private fun readShareContentExtra(activity: OOCZBGWebActivity): String {
            activity.intent?.getStringExtra("shareContent")?.run {
                return this
            }

            return ""
        }

        /**
         * Unlike the string readers, this always yields a value: with an intent present,
         * getBooleanExtra supplies false for a missing key, and without an intent the method
         * returns false.
         */
        private fun readNeedSetHasReadExtra(activity: OOCZBGWebActivity): Boolean {
            activity.intent?.run {
                return getBooleanExtra("need_set_has_read", false)
            }

            return false
        }

    }

    override fun getStatisticTag(): String {
        return STATISTIC_TAG
    }

    override fun getTargetUrl(): String? {
        return mUrl
    }

    /**
     * The view attributes are built before super.onDestroy runs the base teardown.
     */
    override fun onDestroy() {
        trackViewStatistics()
        super.onDestroy()
    }

    /**
     * This override does not call the base checkShare; it builds share info only while mShareInfo
     * is null, the current URL is non-empty and a user is logged in. A null or empty student name
     * gives the title "成长报告", and a name N gives "N的成长报告".
     */
    override fun checkShare() {
        if (mWebView != null) {
            if (mWebView.webView != null && null == mShareInfo) {
                val curUrl = mWebView.webView.url
                if (!TextUtils.isEmpty(curUrl)) {
                    if (AccountManager.getInstance().hasUserLogined()) {
                        mShareInfo = ShareInfo()
                        if (AccountManager.getInstance().loginStudent.name
                                .isNullOrEmpty()
                        ) {
                            mShareInfo.title = "成长报告"
                        } else {
                            mShareInfo.title =
                                AccountManager.getInstance().loginStudent.name + "的成长报告"
                        }
                        mShareInfo.desc = mShareContent
                        mShareInfo.shareUrl = curUrl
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
                valueCallback: ValueCallback<Uri>?,
                acceptType: String?,
                capture: String?
            ) {
            }

            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: WebChromeClient.FileChooserParams?
            ): Boolean {
                return false
            }

            // At 100 percent the order is share setup, then the "shiRenKeTang" read event, then
            // the optional server call; every load that reaches 100 without mIsError repeats all
            // three.
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                if (newProgress == 100) {
                    if (!mIsError) {
                        checkShare()
                        onProgress100()
                        setReportRead()
                    }
                } else if (newProgress <= 10) {
                    hideShare()
                }
            }

            override fun onReceivedTitle(view: WebView?, title: String?) {}
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mWebView.setWebChromeClient(mWebChromeClient)
        setTitleBarTitle("成长报告")
    }

    override fun onProgress100() {
        super.onProgress100()
        RxBus.getInstance().post(
            RxEvents.ReportReadEvent("shiRenKeTang")
        )
    }

    private fun trackViewStatistics() {
        val attributes: MutableMap<String, String?> = HashMap()
        attributes["MessageName"] = "成长报告"
        attributes["MessageCategory"] = "报告类型"
        // A null source page or subject becomes an empty string; the duration from getDurationTime
        // is stored as its decimal text.
        attributes["Message_view_SourcePage"] = if (mSourcePage == null) "" else mSourcePage
        attributes["Message_view_Duration"] = getDurationTime().toString()
        attributes["CourseBussiness"] = "星火1对1"
        attributes["CourseSubject"] = if (mSubject == null) "" else mSubject
    }

    /**
     * Does nothing unless the intent set the read flag; mReportId is sent as is, and it is an
     * empty string when no "reportId" extra was passed.
     */
    private fun setReportRead() {
        if (mNeedSetHasRead) {
            addRetrofitSubscriber(
                KRetrofit.subscriberNew(KRetrofit.getInstance().newXiaoHttpsService.reportApi
                    .setMsgReaded("xhOneOnOne", "NoticeCZBG", mReportId, null), object :
                    BaseNewSubscriber<Boolean?>() {
                    // Only a successful response posts the "xhOneOnOne" read event; the failure
                    // callback does nothing.
                    override fun onNewSuccess(data: Boolean?) {
                        RxBus.getInstance().post(
                            RxEvents.ReportReadEvent("xhOneOnOne")
                        )
                    }

                    override fun onNewFailed(
                        errCode: Int,
                        msg: String,
                        data: Boolean?,
                        hasShowToast: Boolean
                    ) {
                    }
                })
            )
        }
    }
}
