/*
 * Shows the course-selection tab as a web page in a WebView, with a skeleton view over it while
 * loading and a tips view with a retry button on failure. Each load runs through loadUrlGradeData.
 * There, setH5Url picks the page URL from the config helper or from preferences, and loadH5 starts
 * loading. A 6000 ms timeout is armed whenever loadH5 returns true. If the helper holds no URL
 * yet, the config is fetched, and a differing URL triggers forceRefreshUrl. Login, logout and
 * retry all reload through this same path, and each view-state switch cancels the pending timeout
 * first.
 */
package com.synolor.xinghuoxue.control.chooseCourse.tab

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.ft.sdk.FTAutoTrack
import com.ft.sdk.garble.utils.TrackLog
import com.tencent.smtt.sdk.WebView
import com.synolor.common.biz.user.AccountManager
import com.synolor.common.network.bean.response.chooseCourse.ChooseCourseConfig
import com.synolor.common.network.constant.RootUrls
import com.synolor.common.network.retrofit.api.BaseNewSubscriber
import com.synolor.common.sharedPreferences.commonh5.CommonH5Preferences
import com.synolor.common.statistics.GrowingIOPage
import com.synolor.common.statistics.GrowingIOSdk
import com.synolor.common.statistics.TrackingModule
import com.synolor.common.util.KLog
import com.synolor.common.widget.tipslayout.CommonTipsView
import com.synolor.framework.util.DisplayUtil
import com.synolor.framework.util.MainHandler
import com.synolor.framework.widget.OnSingleClickListener
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.control.chooseCourse.base.ChooseCourseBaseWebFragment
import com.synolor.xinghuoxue.control.chooseCourse.base.ChooseCourseConfigHelper

/**
 * 底部tab里的 选课中心
 */
class TabChooseCourseFragment : ChooseCourseBaseWebFragment() {
    private val statisticTag = "TabChooseCourseFragment"

    /**
     * Set by setH5Url and compared with the URL from the config request. It stays empty when
     * neither the helper nor preferences gave a URL, and only then does a failed request show the
     * error view.
     */
    private var mOriginalUrl = "" //原始url，如果url更新了，那么这个也要更新
    /**
     * The most recently posted timeout. A posted runnable acts only while it is still this value,
     * so one replaced by a later startTimeOut does nothing.
     */
    private var timeOutRunnable: Runnable? = null

    /**
     * Cancels the old timeout and covers the page with the skeleton before reloading, so the page
     * is rebuilt for the logged-in state.
     */
    override fun onLogin() {
        super.onLogin()
        cancelTimeOut()
        showLoading()
        TrackLog.e("home", "onLogin: ")
        loadUrlGradeData(hasUserLogin = AccountManager.getInstance().hasUserLogined())
    }

    /**
     * Reports the page to GrowingIO under both module_name and page_function; onActivityCreated
     * sends the same two events again.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        GrowingIOSdk.sendPage(
            TabChooseCourseFragment@ this,
            "module_name",
            "选课"
        )
        GrowingIOSdk.sendPage(
            TabChooseCourseFragment@ this,
            "page_function",
            "选课"
        )

        val hashMap = HashMap<String, String>()
        hashMap.put(
            "page_function",
            "选课"
        )
    }

    override fun getStatisticTag(): String {
        return statisticTag
    }

    override fun getRootViewResId(): Int {
        return R.layout.choose_course_fragment_main_tab
    }

    /**
     * After the base behaviour, stops the timeout so it can no longer treat the page as timed out,
     * then reveals the WebView.
     */
    override fun hideSkeletonView() {
        super.hideSkeletonView()
        cancelTimeOut()
        //显示网页前先取消定时器，并且把白屏hide掉
        findChooseSkeletonView(this@TabChooseCourseFragment)?.hide()
        findChooseWebView(this@TabChooseCourseFragment).visibility = View.VISIBLE
    }

    override fun isNeedObserveH5Inner(): Boolean {
        return true
    }

    override fun getWebView(): WebView {
        return findChooseWebView(this@TabChooseCourseFragment)
    }

    override fun registerChildBridgeHandler() {//不需要在这里注册
    }

    /**
     * initWebView runs before loadUrlGradeData because the load path ends in loadH5.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initWebView()
        showLoading()
        TrackLog.e("home", "onActivityCreated ")
        loadUrlGradeData(hasUserLogin = AccountManager.getInstance().hasUserLogined())
        GrowingIOSdk.sendPage(
            TabChooseCourseFragment@ this,
            "module_name",
            "选课"
        )
        GrowingIOSdk.sendPage(
            TabChooseCourseFragment@ this,
            "page_function",
            "选课"
        )

        val hashMap = HashMap<String, String>()
        hashMap.put(
            "page_function",
            "选课"
        )
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun setViewListeners() {

    }

    /**
     * Pending requests are cancelled before the reload so a response from the previous session is
     * not delivered. The reload then uses the logged-out state.
     */
    override fun onLogout() {
        super.onLogout()
        cancelTimeOut()
        //在登出之前，取消全部的接口调用
        cancleAllRetrofitSubscriber()

        webView?.apply {
            FTAutoTrack.loadUrl(this, null)
        }
        val hasUserLogin = AccountManager.getInstance().hasUserLogined()
        loadUrlGradeData(hasUserLogin)
    }

    /**
     * Records this tab as the current page and module for the statistics modules.
     */
    override fun onShow() {
        super.onShow()
        GrowingIOPage.CURRENT_PAGE = "选课"
        TrackingModule.currentModule = "首页"
    }


    override fun onDestroyView() {
        super.onDestroyView()
        cancelTimeOut()
    }

    /**
     * Pushes the skeleton below the status bar. Its top margin becomes the status bar height plus
     * the dimension resource, for example 72 px + 24 px = 96 px.
     */
    override fun initializeViews() {
        //重新设置 statusBar margin
        val skeletonView = findChooseSkeletonView(this@TabChooseCourseFragment)
        val marginLayoutParams = skeletonView.layoutParams as ViewGroup.MarginLayoutParams
        marginLayoutParams.topMargin =
            DisplayUtil.getStatusBarHeight(context) + resources.getDimensionPixelSize(R.dimen.tt_curriculum_detail_lesson_dialog_split_line_margin_end)

    }

    /**
     * Hides the tips view and shows the WebView; unlike showLoading it leaves the skeleton as it
     * is.
     */
    override fun showSuccess() {
        //加载成功，消失common流程
        findCommonTipsView(this@TabChooseCourseFragment).visibility = View.GONE
        findChooseWebView(this@TabChooseCourseFragment).visibility = View.VISIBLE
    }

    /**
     * The WebView is made INVISIBLE rather than GONE, so it keeps its layout while loading under
     * the skeleton. hideSkeletonView or the timeout later makes it visible.
     */
    override fun showLoading() {
        cancelTimeOut()
        findChooseSkeletonView(this@TabChooseCourseFragment).show()
        findCommonTipsView(this@TabChooseCourseFragment).visibility = View.GONE
        findChooseWebView(this@TabChooseCourseFragment).visibility = View.INVISIBLE
    }

    /**
     * Used when the config request fails and no URL was available. It replaces the skeleton and
     * WebView with the tips view, and differs from showH5Failed only in its message text.
     */
    override fun showNormalFailed() {
        cancelTimeOut()
        //加载异常失败，显示common流程
        findChooseSkeletonView(this@TabChooseCourseFragment).hide()
        findCommonTipsView(this@TabChooseCourseFragment).visibility = View.VISIBLE
        findChooseWebView(this@TabChooseCourseFragment).visibility = View.GONE

        KLog.e("选课首页", "网络错误", false)
        findCommonTipsView(this@TabChooseCourseFragment).setData(
            R.drawable.tips_not_net,
            "网络错误，请重试",
            getString(R.string.tips_onClick_refresh)
        )
        // Retry reruns the whole load path with the current login state, as on first creation.
        findCommonTipsView(this@TabChooseCourseFragment).buttonTextView.setOnClickListener(object :
            OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                FTAutoTrack.trackViewOnClick(this.javaClass, v)
                showLoading()
                loadUrlGradeData(hasUserLogin = AccountManager.getInstance().hasUserLogined())
            }
        })
    }

    /**
     * Same view switch and retry as showNormalFailed, with the load-error message.
     */
    override fun showH5Failed() {
        cancelTimeOut()
        //加载异常失败，显示common流程
        findChooseSkeletonView(this@TabChooseCourseFragment).hide()
        findCommonTipsView(this@TabChooseCourseFragment).visibility = View.VISIBLE
        findChooseWebView(this@TabChooseCourseFragment).visibility = View.GONE

        KLog.e("选课首页", "加载异常", false)
        findCommonTipsView(this@TabChooseCourseFragment).setData(
            R.drawable.tips_not_net,
            "加载异常，请重试",
            getString(R.string.tips_onClick_refresh)
        )
        findCommonTipsView(this@TabChooseCourseFragment).buttonTextView.setOnClickListener(object :
            OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                FTAutoTrack.trackViewOnClick(this.javaClass, v)
                showLoading()
                loadUrlGradeData(hasUserLogin = AccountManager.getInstance().hasUserLogined())
            }
        })
    }

    override fun isNeedHideLoading(): Boolean {
        return true
    }


    /**
     * 先按当前缓存的url加载H5；如果没有缓存的url，重新请求配置接口，
     * 如果url不一样，那么直接WebView重新loadUrl
     */
    private fun loadUrlGradeData(hasUserLogin: Boolean) {
        // Loads whatever URL is available at once. Only when the helper has no URL does it also
        // request the config, so that a newer URL can replace the one shown.
        TrackLog.e("home", "loadUrlGradeData hasUserLogin:" + hasUserLogin)
        afterH5Url(hasUserLogin)
        TrackLog.e("home", "loadUrlGradeData hasH5url:" + ChooseCourseConfigHelper.getInstance().hasH5url())
        if (!ChooseCourseConfigHelper.getInstance().hasH5url()) {
            //如果没有缓存的地址，那么就重新请求一下
            ChooseCourseConfigHelper.getInstance().getUrlGradeConfigFromHttps(object :
                BaseNewSubscriber<ChooseCourseConfig?>() {
                // On failure the page keeps whatever the cached URL already loaded; with no URL at all
                // the error view with retry is shown.
                override fun onNewFailed(errCode: Int, msg: String, data: ChooseCourseConfig?,hasShowToast: Boolean) {
                    if (!isAlive()) return
                    // If a URL was already loaded, the failure is ignored and that page stays. The
                    // error view appears only when there was no URL at all.
                    if (TextUtils.isEmpty(mOriginalUrl)) showNormalFailed()
                }

                override fun onNewSuccess(newData: ChooseCourseConfig?) {
                    // Returns without touching views when isAlive is false, since the view lookups
                    // use requireView, which throws once the view is gone.
                    if (!isAlive()) return
                    if (newData == null) return
                    // Example: with mOriginalUrl empty and a non-empty fetched URL, the strings
                    // differ and the page is force-refreshed. If the fetched URL equals the loaded
                    // one, nothing reloads.
                    if (!(newData.choseCourseNewPageUrl).equals(mOriginalUrl)) {
                        TrackLog.e("home", "loadUrlGradeData mOriginalUrl:" + mOriginalUrl)
                        TrackLog.e("home", "loadUrlGradeData choseCourseNewPageUrl:" + newData?.choseCourseNewPageUrl)
                        KLog.i(
                            statisticTag, "forceRefreshUrl old "
                                    + mOriginalUrl + "  new " + newData?.choseCourseNewPageUrl, false
                        )
                        //url不一样，强制刷新
                        TrackLog.e("home", "loadUrlGradeData  url不一样，强制刷新h5" )
                        forceRefreshUrl()
                    }
                }
            })
        }
    }


    /**
     * Called by the timeout while the skeleton is still visible. It uploads the inner H5 log, then
     * drops the skeleton and shows the WebView in whatever state it is in, instead of an error
     * view.
     */
    fun showTimeOutFailed() {
        uploadH5InnerLog()
        KLog.e("选课首页", "加载超时 ${webView.visibility}", false)
        //加载超时，隐藏骨架屏，直接显示网页
        findChooseSkeletonView(this@TabChooseCourseFragment)?.hide()
        findChooseWebView(this@TabChooseCourseFragment).visibility = View.VISIBLE
    }

    /**
     * showLoading also cancels any pending timeout, so only the timeout started below can fire. No
     * timeout is armed when loadH5 returns false.
     */
    private fun afterAllLoad() {
        TrackLog.e("home", "afterAllLoad:" )
        //如果loadH5 返回false，表示没有，需要请求，等后续回调的时候，然后去loadH5
        setH5Url(isCanLocal = true)
        showLoading()
        val result = loadH5()
        if (result) {
            startTimeOut()
        }
    }
    /**
     * hasUserLogin：true表示已登录，false表示未登录
     */
    private fun afterH5Url(hasUserLogin: Boolean) {
        // Every branch calls afterAllLoad, so the page loads at once whatever the login and token
        // state. The branches differ only in whether an H5 token request is also started.
        TrackLog.e("home", "afterH5url hasUserLogin: " + hasUserLogin )
        if (!hasUserLogin) {//未登录
            //如果url没有值，那么就直接展示白屏，loadH5
            afterAllLoad()
        } else {
            if (ChooseCourseConfigHelper.getInstance().hasH5Token()) {//有值
                afterAllLoad()
            } else {//没值，需要重新触发一下 getH5TokenFromHttps
                //如果url没有值，那么就直接展示白屏，loadH5
                afterAllLoad()
                // Started after the load with a null subscriber, so its result is not observed
                // here.
                ChooseCourseConfigHelper.getInstance().getH5TokenFromHttps(null)
            }
        }
    }

    private fun setH5Url(isCanLocal: Boolean) {
        TrackLog.e("home", "setH5Url isCanLocal:" + isCanLocal)
        // Prefers the helper's config URL. A missing or empty one falls back to the preference
        // stored for the current environment string, which may itself be empty.
        val configInfo = ChooseCourseConfigHelper.getInstance().getUrlGradeInfo()
        if (configInfo != null && !TextUtils.isEmpty(configInfo.choseCourseNewPageUrl)) {
            mOriginalUrl = configInfo.choseCourseNewPageUrl
            TrackLog.e("home", "setH5Url mOriginalUrl2:" + mOriginalUrl)
        } else {
            //如果本地没有取到url，那么取sp里的
            mOriginalUrl = CommonH5Preferences.getChooseCourseUrl(RootUrls.getEnvString())
            TrackLog.e("home", "setH5Url mOriginalUrl1:" + mOriginalUrl)
        }
        // mUrl receives the same value, so it equals mOriginalUrl after every call.
        mUrl = mOriginalUrl
        TrackLog.e("home", "setH5Url mUrl:" + mUrl)
    }

    private fun startTimeOut() {
        val runnable = object : Runnable {
            override fun run() {
                //只有runnable == timeOutRunnable的时候才进行
                if (timeOutRunnable === this && isAlive()) {
                    timeOutRunnable = null
                    //如果骨架屏还在显示，按加载超时处理
                    if (findChooseSkeletonView(this@TabChooseCourseFragment)?.visibility == View.VISIBLE) showTimeOutFailed()
                }
            }
        }
        timeOutRunnable = runnable
        // Runs 6000 ms later. cancelTimeOut removes it through the reference kept in
        // timeOutRunnable.
        MainHandler.getInstance().postDelayed(runnable, 6000)
    }

    /**
     * Removes the pending callback from the handler. timeOutRunnable keeps its reference until the
     * runnable runs or startTimeOut replaces it.
     */
    private fun cancelTimeOut() {
        if (timeOutRunnable != null) {
            MainHandler.getInstance().removeCallbacks(timeOutRunnable!!)
        }
    }

    /**
     * Unlike afterAllLoad it does not call showLoading, so the skeleton, tips and WebView keep
     * their current visibility while the new URL loads. A new timeout is armed only when loadH5
     * returns true.
     */
    fun forceRefreshUrl() {
        TrackLog.e("home", "forceRefreshUrl:")
        setH5Url(isCanLocal = false)
        cancelTimeOut()
        val result = loadH5()
        if (result) {
            startTimeOut()
        }
    }

}

/**
 * Each lookup goes through requireView, which throws IllegalStateException when the fragment has
 * no view. These helpers must therefore run only while the view exists.
 */
private fun findChooseSkeletonView(page: TabChooseCourseFragment): ChooseSkeletonView {
    return page.requireView().findViewById(R.id.mChooseSkeletonView)
}

private fun findChooseWebView(page: TabChooseCourseFragment): WebView {
    return page.requireView().findViewById(R.id.mChooseWebView)
}

private fun findCommonTipsView(page: TabChooseCourseFragment): CommonTipsView {
    return page.requireView().findViewById(R.id.mCommonTipsView)
}
