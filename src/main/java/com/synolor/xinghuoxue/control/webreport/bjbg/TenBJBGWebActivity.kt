/*
 * Shows a class report web page and manages its share button, a read-receipt request and a
 * statistics property map. Callers pack a TenBJBGVO into the intent through start, and initData
 * reads it back, substituting an empty one and filling nulls. getTargetUrl then supplies the page
 * URL from it. When the custom chrome client sees progress reach 100 with no error, it builds
 * share info and runs onProgress100, which may mark the report read. Early progress values hide
 * the share button again.
 */
package com.synolor.xinghuoxue.control.webreport.bjbg

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.synolor.common.base.view.activity.web.CommonWebViewActivity
import com.synolor.common.biz.user.AccountManager
import com.synolor.common.network.bean.response.share.ShareInfo
import com.synolor.common.network.retrofit.KRetrofit
import com.synolor.common.network.retrofit.api.BaseNewSubscriber
import com.synolor.common.event.RxEvents
import com.synolor.common.statistics.GrowingIOSource
import com.synolor.common.util.ext.gone
import com.synolor.common.widget.webView.ProgressWebView
import com.synolor.framework.rxbus.RxBus
import com.synolor.xinghuoxue.R
import kotlinx.parcelize.Parcelize

class TenBJBGWebActivity : CommonWebViewActivity() {
    private val sourcePage = GrowingIOSource.SOURCE
    private val subjectName = GrowingIOSource.SUBJECT
    /**
     * Null source or subject values become empty strings, and the duration is the inherited
     * durationTime written as text.
     */
    private fun reportStatistics() {
        val properties: HashMap<String, String?> = HashMap()
        properties["MessageName"] = "班级报告"
        properties["MessageCategory"] = "报告类型"
        properties["Message_view_SourcePage"] = sourcePage ?: ""
        properties["Message_view_Duration"] = durationTime.toString()
        properties["CourseBussiness"] = "精品课堂"
        properties["CourseSubject"] = subjectName ?: ""
    }

    private var bjbgVo: TenBJBGVO? = null

    override fun checkShare() {
        super.checkShare()
        // The null check on mShareInfo means share info is built once per activity, and later
        // progress events keep the first title and URL.
        if (mWebView != null && mWebView.webView != null && mShareInfo == null && bjbgVo != null) {
            val url = mWebView.webView.url
            // Share info needs a non-empty current page URL and a logged-in user. The shared URL
            // is the web view's current URL, not mUrl.
            if (url != null && url.isNotEmpty() && AccountManager.getInstance().hasUserLogined()) {
                mShareInfo = ShareInfo()
                // A non-empty student name is used as a prefix: name "A" gives "A的班级报告", while a
                // null or empty name gives "班级报告".
                mShareInfo!!.title =
                    if (AccountManager.getInstance().loginStudent.name?.isNotEmpty() == true) (AccountManager.getInstance().loginStudent.name + "的班级报告") else "班级报告"
                mShareInfo!!.desc = bjbgVo?.mShareContent ?: ""
                mShareInfo!!.shareUrl = url
                mTitleBar.rightImageView.visibility = View.VISIBLE
                mTitleBar.rightImageView
                    .setImageResource(R.drawable.signup_icon_share_topuse)
            }
        }
    }

    override fun getTargetUrl(): String {
        return bjbgVo?.mUrl ?: ""
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        if (intent != null) {
            bjbgVo = intent.getParcelableExtra(EXTRA_DATA)
        }
        // A missing extra falls back to an empty VO, so getTargetUrl returns "" and the later
        // bjbgVo!! calls do not throw.
        if (bjbgVo == null) {
            bjbgVo = TenBJBGVO("", "", "", false)
        }
        // Replaces the null fields with defaults, so mNeedSetHasRead!! in onProgress100 cannot
        // fail.
        bjbgVo?.checkNull()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Installs the chrome client below, so that load progress drives the share button and
        // onProgress100.
        mWebView.setWebChromeClient(chromeClient)
        setTitleBarTitle("班级报告")
    }

    private val chromeClient: ProgressWebView.KWebChromeClient = object : ProgressWebView.KWebChromeClient {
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
            // Returning false tells the web view that no file chooser is being shown.
            return false
        }

        override fun onReceivedTitle(view: WebView, title: String) {
        }

        override fun onProgressChanged(view: WebView, newProgress: Int) {
            // checkShare runs before onProgress100, so the empty-URL hiding there takes effect
            // after the icon has been made visible.
            if (newProgress == 100) {
                if (!mIsError) { //未发生错误
                    checkShare()
                    onProgress100()
                }
            } else {
                // Progress at or below 10 hides the share button. Values from 11 to 99 leave it as
                // it is.
                if (newProgress <= 10) {
                    hideShare()
                }
            }
        }
    }

    override fun onProgress100() {
        super.onProgress100()
        // The report is marked read only when the caller set mNeedSetHasRead. On success, a
        // ReportReadEvent with the same category is posted, and failures are ignored.
        if (bjbgVo!!.mNeedSetHasRead!!) {
            addRetrofitSubscriber(KRetrofit.subscriberNew(
                KRetrofit.getInstance().newXiaoHttpsService.reportApi
                    .setMsgReaded("shiRenKeTang", "NoticeBJBG", bjbgVo!!.mReportId, null),
                object : BaseNewSubscriber<Boolean>() {
                    override fun onNewSuccess(`object`: Boolean?) {
                        RxBus.getInstance()
                            .post(RxEvents.ReportReadEvent("shiRenKeTang"))
                    }

                    override fun onNewFailed(
                        errCode: Int,
                        msg: String,
                        `object`: Boolean?,
                        hasShowToast: Boolean
                    ) {
                    }
                }
            ))
        }
        // With an empty mUrl, the share icon is hidden even if checkShare showed it.
        if (bjbgVo!!.mUrl.isNullOrEmpty()) {
            mTitleBar?.rightImageView?.gone()
        }
    }

    override fun onDestroy() {
        // The statistics map is assembled before super.onDestroy runs.
        reportStatistics()
        super.onDestroy()
    }

    @Parcelize
    data class TenBJBGVO(var mUrl: String?, var mReportId: String? = null, var mShareContent: String? = null, var mNeedSetHasRead: Boolean? = false) : Parcelable {
        /**
         * An empty mUrl is left as ""; only null fields actually change, getting "" or false.
         */
        fun checkNull() {
            if (mUrl.isNullOrEmpty()) {
                mUrl = ""
            }
            if (mReportId == null) {
                mReportId = ""
            }
            if (mShareContent == null) {
                mShareContent = ""
            }
            if (mNeedSetHasRead == null) {
                mNeedSetHasRead = false
            }
        }
    }

    companion object {
        private const val EXTRA_DATA = "data"

        @JvmStatic
        fun start(context: Context, tenBJBGVO: TenBJBGVO) {
            val intent = Intent(context, TenBJBGWebActivity::class.java)
            intent.putExtra(EXTRA_DATA, tenBJBGVO)
            // A context that is not an Activity has no task to start into, so
            // FLAG_ACTIVITY_NEW_TASK is added.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
