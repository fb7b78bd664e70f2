/*
 * Shows the signed-in student's offline courses in a swipe-to-refresh list, or a login prompt or
 * empty-state tip when there is nothing to show. initData picks the starting state from
 * AccountManager, builds TabLearnRvAdapter over courseList, and listens on RxBus for message
 * clicks. loadCourses clears the list and starts the offline-course, live-course and (when needed)
 * domain requests side by side. Their callbacks refill courseList, stop the refresh spinner and
 * choose between showContent and showEmpty. Login and logout callbacks either reload or switch
 * back to the prompt.
 */
package com.synolor.xinghuoxue.control.tab.learn.fragment

import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.ft.sdk.FTAutoTrack
import com.synolor.common.basenew.fragment.BaseDataBindingFragment
import com.synolor.common.biz.user.AccountManager
import com.synolor.common.biz.user.view.login.LoginActivity
import com.synolor.common.event.RxEvents
import com.synolor.common.network.bean.gf.StudentLiveCourseResp
import com.synolor.common.network.bean.response.gf.DomainResp
import com.synolor.common.network.bean.response.gf.EmptyReq
import com.synolor.common.network.bean.response.gf.OfflineCourseResp
import com.synolor.common.network.retrofit.BaseGfSubscriber
import com.synolor.common.network.retrofit.KRetrofitGf
import com.synolor.common.sharedPreferences.login.LoginPreferences
import com.synolor.framework.rxbus.RxBus
import com.synolor.framework.widget.OnSingleClickListener
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.control.tab.learn.activity.CurriculumScheduleActivity
import com.synolor.xinghuoxue.control.tab.learn.adapter.TabLearnRvAdapter
import com.synolor.xinghuoxue.databinding.FragmentNewOfflineCourseBinding

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

class OfflineCourseFragmentNew : BaseDataBindingFragment<FragmentNewOfflineCourseBinding>() {

    companion object {
        @JvmStatic
        fun newInstance() = OfflineCourseFragmentNew()
    }

    /**
     * Backing list given to the adapter; each change to it here is followed by
     * notifyDataSetChanged once the adapter exists.
     */
    private val courseList: MutableList<OfflineCourseResp> = ArrayList()
    private lateinit var tabLearnAdapter: TabLearnRvAdapter
    /**
     * One-shot flag: a ClickMsgEvent sets it, and the next refreshData call consumes it and always
     * resets it to false.
     */
    private var skipRefresh = false
    private var clickMsgDisposable: Disposable? = null

    override fun getDataBindingLayoutId() = R.layout.fragment_new_offline_course

    override fun getStatisticTag() = "OfflineCourseFragmentNew"

    override fun initData() {
        mDataBinding.swipeRefresh.setColorSchemeResources(R.color.theme_fed)

        // loadCourses may run here before the adapter is created below, which is why loadCourses
        // checks isInitialized; the response callbacks use tabLearnAdapter without that check.
        if (!AccountManager.getInstance().hasUserLogined()) {
            showNotLoggedIn()
        } else {
            loadCourses()
        }

        tabLearnAdapter = TabLearnRvAdapter(mContext, courseList)
        mDataBinding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        mDataBinding.recyclerView.adapter = tabLearnAdapter

        // A message click skips the next refreshData() reload
        clickMsgDisposable?.dispose()
        // The earlier subscription is disposed just above, so a repeated initData keeps only one
        // live subscription; onDestroy disposes this one.
        clickMsgDisposable = RxBus.getInstance().toObservable(RxEvents.ClickMsgEvent::class.java).subscribe {
                skipRefresh = true
        }
    }

    override fun initListener() {
        // Only the offline-course callbacks turn the spinner off, on success and on failure alike;
        // the live-course request does not touch it.
        mDataBinding.swipeRefresh.setOnRefreshListener { loadCourses() }
        mDataBinding.tvSchedule.setOnClickListener { view ->
            FTAutoTrack.trackViewOnClick(view)
            openSchedule()
        }
        mDataBinding.ivArrow.setOnClickListener { view ->
            FTAutoTrack.trackViewOnClick(view)
            openSchedule()
        }
    }

    override fun onLogin() {
        super.onLogin()
        // Hides the login prompt. The list and refresh views stay hidden until the offline-course
        // response calls showContent or showEmpty.
        mDataBinding.nologinOrEmptyLayout.visibility = View.GONE
        loadCourses()
    }

    override fun onLogout() {
        super.onLogout()
        showNotLoggedIn()
    }

    override fun onShow() {
        super.onShow()
    }

    override fun onDestroy() {
        clickMsgDisposable?.dispose()
        clickMsgDisposable = null
        super.onDestroy()
    }

    private fun openSchedule() {
        if (AccountManager.getInstance().hasUserLogined()) {
            CurriculumScheduleActivity.start(mContext)
        } else {
            // Without a login, the schedule entry opens LoginActivity instead.
            LoginActivity.start(activity, "学习")
        }
    }

    /**
     * Empties the visible list right away. The three requests are started without waiting on each
     * other, so the course requests do not wait for a domain lookup to finish.
     */
    private fun loadCourses() {
        courseList.clear()
        if (::tabLearnAdapter.isInitialized) {
            tabLearnAdapter.notifyDataSetChanged()
        }

        if (TextUtils.isEmpty(LoginPreferences.getGfDomain(activity))) {
            fetchDomain()
        }

        fetchOfflineCourses()
        fetchLiveCourses()
    }

    private fun fetchOfflineCourses() {
        val call = KRetrofitGf.getInstance().gfXiaoHttpsService.offlineCourseApi.getListStudentClass2(EmptyReq())
        addRetrofitSubscriber(KRetrofitGf.subscriberGf(
            call,
            object : BaseGfSubscriber<List<OfflineCourseResp>>() {
                // Clearing again here means the list holds only this response's items, even if
                // items were added after loadCourses cleared it.
                override fun onNewSuccess(dataList: List<OfflineCourseResp>?) {
                    if (mDataBinding.swipeRefresh.isRefreshing) {
                        mDataBinding.swipeRefresh.isRefreshing = false
                    }
                    courseList.clear()

                    // A null or empty response is shown the same way as no courses.
                    if (dataList.isNullOrEmpty()) {
                        tabLearnAdapter.notifyDataSetChanged()
                        showEmpty()
                        return
                    }
                    updateCourseList(dataList)
                }

                // A failure ends in the same empty state as an empty success, and the old items
                // are dropped.
                override fun onNewFailed(
                    errCode: Int,
                    msg: String,
                    data: List<OfflineCourseResp>?,
                    hasShowToast: Boolean
                ) {
                    if (mDataBinding.swipeRefresh.isRefreshing) {
                        mDataBinding.swipeRefresh.isRefreshing = false
                    }
                    courseList.clear()
                    tabLearnAdapter.notifyDataSetChanged()
                    showEmpty()
                }
            }
        ))
    }

    private fun fetchDomain() {
        LoginPreferences.getGfDomain(activity)

        val call2 = KRetrofitGf.getInstance().gfXiaoHttpsService.useApi.domain

        KRetrofitGf.subscriberGf(
            call2,
            object : BaseGfSubscriber<DomainResp>() {
                // The domain is saved only when both the response and its url are non-null;
                // otherwise the stored domain stays empty and the next loadCourses requests it
                // again.
                override fun onNewSuccess(data: DomainResp?) {
                    if (null != data && null != data.url) {
                        LoginPreferences.setGfDomain(activity, data.url)
                    }
                }

                override fun onNewFailed(
                    errCode: Int,
                    msg: String,
                    data: DomainResp?,
                    hasShowToast: Boolean
                ) {
                }
            }
        )
    }

    private fun fetchLiveCourses() {
        val call =
            KRetrofitGf.getInstance().gfXiaoHttpsService.liveApi.getStudentLiveCourse()

        addRetrofitSubscriber(
            KRetrofitGf.subscriberGf(
                call,
                object : BaseGfSubscriber<List<StudentLiveCourseResp>>() {
                    // Live data is passed on only when non-empty, so an empty response or a
                    // failure leaves the adapter's live data unchanged.
                    override fun onNewSuccess(dataList: List<StudentLiveCourseResp>?) {
                        if (!dataList.isNullOrEmpty()) {
                            tabLearnAdapter.setLiveData(dataList)
                        }
                    }

                    override fun onNewFailed(
                        errCode: Int,
                        msg: String,
                        data: List<StudentLiveCourseResp>?,
                        hasShowToast: Boolean
                    ) {
                    }
                }
            )
        )
    }

    private fun showNotLoggedIn() {
        // setData gets false here and true in showEmpty, so the calendar view can tell the
        // logged-out state from the no-courses state.
        mDataBinding.mLearnCalendarView.setData(false)
        mDataBinding.nologinOrEmptyLayout.visibility = View.VISIBLE
        mDataBinding.mGifTipsView.hide()
        mDataBinding.swipeRefresh.visibility = View.GONE
        mDataBinding.recyclerView.visibility = View.GONE
        mDataBinding.mCommonTipsView.setData(
            R.drawable.icon_empty_new, "请登录后查看学习任务", "去登录"
        )

        // The listener is set again on each call, and the new one replaces the old on the same
        // button.
        mDataBinding.mCommonTipsView.buttonTextView.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                FTAutoTrack.trackViewOnClick(javaClass, v)
                LoginActivity.start(activity, "学习")
            }
        })
    }

    private fun showContent() {
        mDataBinding.recyclerView.visibility = View.VISIBLE
        mDataBinding.swipeRefresh.visibility = View.VISIBLE
        mDataBinding.nologinOrEmptyLayout.visibility = View.GONE
        mDataBinding.mGifTipsView.hide()
    }

    private fun showEmpty() {
        mDataBinding.mLearnCalendarView.setData(true)
        mDataBinding.nologinOrEmptyLayout.visibility = View.VISIBLE
        mDataBinding.mGifTipsView.hide()
        mDataBinding.swipeRefresh.visibility = View.GONE
        mDataBinding.recyclerView.visibility = View.GONE
        // The button is hidden and given empty text, so no login action is offered in the empty
        // state.
        mDataBinding.mCommonTipsView.hideBtn()
        mDataBinding.mCommonTipsView.setData(R.drawable.icon_empty_new, "暂无课程", "")
    }

    /**
     * Appends to courseList, which the caller has already cleared, then picks the view state from
     * the resulting size before notifying the adapter.
     */
    private fun updateCourseList(classList: List<OfflineCourseResp>) {
        courseList.addAll(classList)

        if (courseList.size == 0) {
            showEmpty()
        } else {
            showContent()
        }

        tabLearnAdapter.notifyDataSetChanged()
    }

    /**
     * Reloads only when logged in and no message click is pending. For example, a ClickMsgEvent
     * followed by refreshData skips the load, and the next refreshData loads again.
     */
    fun refreshData() {
        if (AccountManager.getInstance().hasUserLogined() && !skipRefresh) {
            loadCourses()
        }
        skipRefresh = false
    }
}
