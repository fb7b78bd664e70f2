/*
 * Shows a stage report page in the shared web view activity, offers a share button once it loads,
 * and can mark the report read on the server. start packs url, report id, share text and a
 * need_set_has_read flag into an Intent that loadIntentExtras reads back before the base onCreate.
 * When mKWebChromeClient sees progress reach 100 with no error it runs checkShare, onProgress100
 * and setReportRead in that order, while progress of 10 or less hides the share button.
 * setReportRead calls the report API only when the flag was set, and on success posts a
 * ReportReadEvent tagged "shiRenKeTang". On destroy a map of view statistics with the page
 * duration is built.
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
import com.synolor.common.network.retrofit.KRetrofit
import com.synolor.common.network.retrofit.api.BaseNewSubscriber
import com.synolor.common.statistics.GrowingIOSource
import com.synolor.common.widget.webView.ProgressWebView
import com.synolor.framework.rxbus.RxBus
import com.synolor.xinghuoxue.R

import java.util.HashMap

import kotlin.jvm.JvmStatic

/**
 * 10阶段报告Web页面
 *
 */
class TenNewStageReportWebActivity : CommonWebViewActivity() {

    companion object {

        /**
         * Holds the simple name of TenStageReportWebActivity rather than this class, so both
         * classes give the same statistic tag.
         */
        private val statisticTag = TenStageReportWebActivity::class.java.simpleName

        @JvmStatic
        val TAG: String
            get() = statisticTag

        @JvmStatic
        fun start(
            context: Context,
            url: String?,
            shareContent: String?,
            reportID: String?,
            needSetHasRead: Boolean
        ) {
            // context must be an Activity; any other Context throws ClassCastException at this
            // cast.
            val startIntent =
                Intent(context as Activity, TenNewStageReportWebActivity::class.java)
            startIntent.putExtra("url", url)
            startIntent.putExtra("reportId", reportID)
            startIntent.putExtra("shareContent", shareContent)
            // A Boolean extra, read back with false as default, so callers that never set it skip
            // the read request.
            startIntent.putExtra("need_set_has_read", needSetHasRead)
            context.startActivity(startIntent)
        }
    }

    /**
     * 进到页面，就调一下接口
     */
    private var mNeedSetHasRead: Boolean = false

    /**
     * 课程Id
     */
    var mCurriculumId: String? = null

    /**
     * 报告Id
     */
    var mReportID: String? = null

    /**
     * 分享内容
     */
    var mShareContent: String? = null

    /**
     * 访问的页面地址
     */
    var mUrl: String? = null

    private val mKWebChromeClient = object : ProgressWebView.KWebChromeClient {
        override fun onReceivedTitle(view: WebView?, title: String?) {
        }

        // Progress of exactly 100 with no error triggers share setup, the read event and the
        // optional server call; 10 or below hides sharing; anything between is ignored.
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            if (newProgress == 100) {
                if(!mIsError){
                    checkShare()
                    onProgress100()
                    // Runs on every error-free completed load, and mNeedSetHasRead is never
                    // cleared, so a reload sends the read request again.
                    setReportRead()
                }
            }else if (newProgress<=10){
                hideShare()
            }
        }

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
            // False means the chooser is not handled and no file picker opens from this page.
            return false;
        }

    }

    private fun loadIntentExtras() {
        // Absent extras or a null intent become "" for the strings and false for the flag, so none
        // of these fields stays null after onCreate.
        mUrl = intent?.getStringExtra("url") ?: ""
        mReportID = intent?.getStringExtra("reportId") ?: ""
        mShareContent = intent?.getStringExtra("shareContent") ?: ""
        mNeedSetHasRead = intent?.getBooleanExtra("need_set_has_read",false) ?: false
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
        // durationTime is taken at onDestroy time, giving the time spent on the page up to closing
        // it.
        map["Message_view_Duration"] = durationTime.toString()
        map["CourseBussiness"] = "精品课堂"
        map["CourseSubject"] = mCourseSubject ?: ""
    }

    private fun setReportRead(){
        // 需要更新报告的已读状态，就调接口
        if(mNeedSetHasRead){
            // The request passes the tags "shiRenKeTang" and "NoticeJDBG" with mReportID, which
            // may be "" when no id was given.
            addRetrofitSubscriber(
                KRetrofit.subscriberNew(
                    KRetrofit.getInstance().newXiaoHttpsService.reportApi
                        .setMsgReaded("shiRenKeTang", "NoticeJDBG", mReportID, null),
                    object : BaseNewSubscriber<Boolean?>() {
                        // On success this is a second ReportReadEvent with the same tag, following
                        // the one onProgress100 already posted for this load.
                        public override fun onNewSuccess(data: Boolean?) {
                            RxBus.getInstance().post(RxEvents.ReportReadEvent("shiRenKeTang"))
                        }

                        // Failures are ignored: no retry, no state change, and the flag stays set,
                        // so the next completed load tries again.
                        public override fun onNewFailed(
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

    override fun getStatisticTag(): String {
        return Companion.statisticTag
    }

    override fun getTargetUrl(): String? {
        return mUrl
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Extras must be loaded before super.onCreate so getTargetUrl returns the intent's url
        // during base setup.
        loadIntentExtras()
        super.onCreate(savedInstanceState)
        mWebView.setWebChromeClient(mKWebChromeClient)
        setTitleBarTitle("阶段报告")
    }

    override fun checkShare(){
        // Share info is built once; if the url is blank or no user is logged in, mShareInfo stays
        // null and a later completed load retries.
        if (mWebView?.webView != null && mShareInfo == null) {
            val url = mWebView.webView.url
            if (!TextUtils.isEmpty(url)) {
                //已登录
                if(AccountManager.getInstance().hasUserLogined()){
                    mShareInfo = ShareInfo()
                    // For a student named "A" the title is "A的阶段报告"; a null or empty name gives
                    // "阶段报告".
                    mShareInfo.title =
                        if(AccountManager.getInstance().loginStudent.name.isNullOrEmpty()) "阶段报告" else AccountManager.getInstance().loginStudent.name + "的阶段报告"
                    mShareInfo.desc = mShareContent
                    // No image url is set here, unlike the share info in TTStageReportWebActivity.
                    mShareInfo.setShareUrl(url)
                    mTitleBar.rightImageView.visibility = View.VISIBLE
                    mTitleBar.rightImageView.setImageResource(R.drawable.signup_icon_share_topuse)
                }
            }
        }
    }

    override fun onProgress100() {
        super.onProgress100()
        // Posted on every error-free completed load, whether or not the server call in
        // setReportRead runs.
        RxBus.getInstance().post(RxEvents.ReportReadEvent("shiRenKeTang"))
    }

    override fun onDestroy() {
        // The statistics map is built before super.onDestroy, while durationTime and the base
        // state are still available.
        reportStatistics()
        super.onDestroy()
    }
}
