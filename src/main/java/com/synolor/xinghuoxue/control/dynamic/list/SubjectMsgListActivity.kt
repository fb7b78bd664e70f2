/*
 * Shows the logged-in user's subject messages as a paged list, loading pages of 10 through
 * KRetrofit and rendering them in an XListView through SubjectMsgListAdapter. loadData takes a
 * load type (1 is the first load, 2 is pull-to-refresh, 3 is load-more) and cancels the previous
 * request before starting a new one. Its callbacks pass the result to refreshList or
 * handleLoadError, which switch among the loading, failed, empty and success views. Many RxBus
 * events call update(), which reloads or refreshes depending on whether messages are held. Three
 * of these events defer the update through pendingUpdate until onResume when the screen is not
 * resumed.
 */
package com.synolor.xinghuoxue.control.dynamic.list

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.synolor.common.base.view.activity.CommonActivity
import com.synolor.common.biz.user.AccountManager
import com.synolor.common.biz.user.view.login.LoginActivity
import com.synolor.common.event.RxEvents
import com.synolor.common.network.bean.request.feed.FeedListParamsV2
import com.synolor.common.network.bean.response.dynamic.Dynamic
import com.synolor.common.network.bean.response.dynamic.DynamicList
import com.synolor.common.network.retrofit.BaseSubscriber
import com.synolor.common.network.retrofit.KRetrofit
import com.synolor.common.network.retrofit.api.BaseNewSubscriber
import com.synolor.common.statistics.GrowingIOSource
import com.synolor.common.widget.pulltorefresh.XListView
import com.synolor.framework.util.DisplayUtil
import com.synolor.framework.widget.OnSingleClickListener
import com.synolor.xinghuoxue.R

class SubjectMsgListActivity : CommonActivity(), XListView.IXListViewListener {

    /**
     * Holds only the latest response. A load-more page replaces it, so after paging it describes
     * the last page fetched, not the whole list shown.
     */
    private var dynamicList: DynamicList? = null

    /**
     * The latest request, passed to KRetrofit.unsubscriber before each new request is issued.
     */
    private var subscriber: BaseSubscriber<*>? = null

    /**
     * Created on the first non-empty result and attached to listView then. Later loads reuse it.
     */
    private var adapter: SubjectMsgListAdapter? = null

    //是否需要在页面恢复时更新列表
    private var pendingUpdate = false

    /**
     * Read lazily from the "subject" extra, and an empty string when the extra is absent.
     */
    private val subject: String by lazy {
        intent?.getStringExtra("subject") ?: ""
    }

    override fun initData(savedInstanceState: Bundle?) {
        //空实现，实际执行到 initData()
    }

    /**
     * Loading needs a logged-in user. Otherwise LoginActivity is opened and nothing is requested,
     * so the views stay as they were. The retry button in the failed view also calls this, so a
     * retry re-checks login and shows the loading view again.
     */
    private fun initData() {

        if (!AccountManager.getInstance().hasUserLogined()) {
            LoginActivity.start(this, "学习")
            return
        }

        showLoadingView()

        loadData(1)

    }

    /**
     * Only types 1 and 2 reach here, because load-more failures are handled in onNewFailed. A
     * failed first load replaces the screen with the retry view. A failed refresh keeps the
     * current list and only shows a toast.
     */
    private fun handleLoadError(loadType: Int, err: Int, response: String, hasShowToast: Boolean) {
        if (listView != null) {
            listView.stopRefresh()
        }
        if (1 == loadType) {//进来时加载失败
            showFailedView(response)
        } else {
            if (!hasShowToast) {//没显示过toast时才提示
                showToast(response)
            }
        }
    }

    /**
     * Stops the indicator that matches the load type, then chooses what to show from dynamicList.
     * An empty or null page means an empty screen for types 1 and 2. For type 3 it means there are
     * no further pages.
     */
    private fun refreshList(loadType: Int) {
        if (3 == loadType) {
            listView.stopLoadMore()
        } else {
            listView.stopRefresh()
        }

        //没有数据
        if (dynamicList?.messageList == null || dynamicList?.messageList!!.isEmpty()) {
            //刷新
            //进来
            if (1 == loadType || 2 == loadType) {
                showEmptyView()
                return
            }
            else {
                // Switches off load-more because the page came back empty.
                listView.setPullLoadEnable(
                    false,
                    true
                )
                return
            }
        }

        if (adapter == null) {
            adapter = SubjectMsgListAdapter(this)
            listView.adapter = adapter
        }
        //加载更多
        if (3 == loadType) {
            // Load-more appends the page after the existing items. The other types replace the
            // list with the new first page.
            adapter?.addDataAtEnd(dynamicList!!.messageList)
        } else {
            adapter?.setData(dynamicList!!.messageList)
        }
        adapter?.notifyDataSetChanged()

        // A full page suggests more may follow. For example, 10 messages enable load-more and 7
        // disable it. The 10 matches the page size requested in loadData.
        listView.setPullLoadEnable(
            dynamicList!!.messageList!!.size >= 10,
            true
        )

        // Only the first load and refresh switch to the success view. Load-more is already showing
        // it.
        if (1 != loadType && 2 != loadType) {
            return
        }
        showSuccessView()

    }

    private fun showFailedView(errMsg: String) {
        gifTipsView.hide()
        commonTipsView.visibility = View.VISIBLE
        commonTipsView.setData(
            R.drawable.tips_not_net,
            errMsg,
            getString(R.string.tips_onClick_refresh)
        )
        commonTipsView.buttonTextView.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                initData()
            }
        })
        successLayout.visibility = View.GONE
    }

    private fun showEmptyView() {
        gifTipsView.hide()
        commonTipsView.visibility = View.VISIBLE
        commonTipsView.setData(R.drawable.tips_message, "还没收到消息哟！", "")
        successLayout.visibility = View.GONE
    }

    private fun showLoadingView() {
        gifTipsView.showLoading(R.drawable.tips_timu_gif, "")

        commonTipsView.visibility = View.GONE
        successLayout.visibility = View.GONE
    }

    private fun showSuccessView() {
        gifTipsView.hide()
        commonTipsView.visibility = View.GONE
        successLayout.visibility = View.VISIBLE
    }

    override fun onRefresh() {
        loadData(2)
    }

    override fun onLoadMore() {
        loadData(3)
    }

    /**
     * For load-more, the adapter's last message time is sent as the paging cursor. For other
     * types, or before an adapter exists, it stays null, so the first page is requested.
     */
    private fun loadData(loadType: Int) {

        var lastMsgTime: Long? = null
        if (loadType == 3 && adapter != null) {
            lastMsgTime = adapter!!.getLastMsgTime()
        }

        KRetrofit.unsubscriber(subscriber)
        subscriber = KRetrofit.subscriberNew(
            KRetrofit.getInstance().newXiaoHttpsService.feedApi.getSubjectMsgListDataV2(
                FeedListParamsV2(
                    10,
                    lastMsgTime
                )
            ), object : BaseNewSubscriber<DynamicList>() {
                override fun onNewSuccess(response: DynamicList?) {
                    // A response can arrive after the activity is destroyed, so it is dropped
                    // rather than touching the views.
                    if (isDestroyed) return
                    dynamicList = response
                    refreshList(loadType)

                }

                override fun onNewFailed(
                    err: Int,
                    response: String,
                    data: DynamicList?,
                    hasShowToast: Boolean
                ) {
                    if (isDestroyed) return
                    // A failed load-more marks the list footer as failed and leaves the items and
                    // views untouched.
                    if (3 == loadType) {
                        listView.setLoadMoreFailed()
                    } else {
                        handleLoadError(loadType, err, response, hasShowToast)
                    }
                }
            })
        addRetrofitSubscriber(subscriber)

    }

    override fun getContentViewId(): Int {
        return R.layout.fragment_subject_msg_list_v2
    }

    override fun getNavigationBarColor(): Int {
        return Color.parseColor("#F0F1F5")
    }

    override fun getStatisticTag(): String {
        return TAG
    }

    override fun hasFragment(): Boolean {
        return false
    }

    override fun initializeViews() {
        // The content is laid out under the status bar (see isContentFillStatusbar and the
        // fullscreen flag in onCreate), so the root is padded down by the status bar height.
        rootView.setPadding(0, DisplayUtil.getStatusBarHeight(this@SubjectMsgListActivity), 0, 0)
        listView.apply {
            setXListViewListener(this@SubjectMsgListActivity)
        }
    }

    override fun isContentFillStatusbar(): Boolean {
        return true
    }

    override fun isCutoutEnable(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        initData()

        //处理启动时传入的消息
        val dynamic: Dynamic? = intent.getParcelableExtra("dynamic")
        // The message comes from the start overload that takes a Dynamic. It is handled only when
        // savedInstanceState is null, so recreating the activity does not repeat the click.
        dynamic?.let {
            savedInstanceState ?: SubjectMsgListAdapter.handleClick(this, dynamic)
        }

    }

    override fun onResume() {
        super.onResume()
        GrowingIOSource.SOURCE = "消息列表"

        //不活跃时收到的更新在此处执行
        if (pendingUpdate) {
            pendingUpdate = false
            update()
        }

    }

    /**
     * Most events update immediately. ReportReadEvent, BackFromCTFXEvent and RMCCMCReadEvent
     * update only when the screen is resumed, and otherwise set pendingUpdate for onResume.
     */
    override fun registerRxBus() {
        super.registerRxBus()

        //购买的回调
        registerEvent(RxEvents.CurriculumPurchasedEvent::class.java) {
            update()
        }
        //阅读讲义回调
        registerEvent(RxEvents.ReadHandoutEvent::class.java) {
            update()
        }
        //报告阅读回调
        registerEvent(RxEvents.ReportReadEvent::class.java) {
            if (isResume) {
                pendingUpdate = false
                update()
            } else {
                pendingUpdate = true
            }
        }
        registerEvent(RxEvents.TenJkzyDoneEvent::class.java) {
            update()
        }
        //OneOne图片列表阅读
        registerEvent(RxEvents.OOImageListReadEvent::class.java) {
            update()
        }
        //OneOne PDF阅读
        registerEvent(RxEvents.OOPDFReadEvent::class.java) {
            update()
        }
        //题库题目完成
        registerEvent(RxEvents.TikuTimuDoneEvent::class.java) {
            update()
        }
        //图片题目完成
        registerEvent(RxEvents.ImageTimuDoneEvent::class.java) {
            update()
        }
        //题库题目返回
        registerEvent(RxEvents.TikuTimuReturnedEvent::class.java) {
            update()
        }
        //图片题目返回
        registerEvent(RxEvents.ImageTimuReturnedEvent::class.java) {
            update()
        }
        registerEvent(RxEvents.TtKqyxTimuCheckEvent::class.java) {
            update()
        }
        registerEvent(RxEvents.TwoTeacherZSGGFinishEvent::class.java) {
            update()
        }
        registerEvent(RxEvents.TtZsggTimuCheckEvent::class.java) {
            update()
        }
        registerEvent(RxEvents.BackFromCTFXEvent::class.java) {
            if (isResume) {
                pendingUpdate = false
                update()
            } else {
                pendingUpdate = true
            }
        }
        registerEvent(RxEvents.RMCCMCReadEvent::class.java) {
            if (isResume) {
                pendingUpdate = false
                update()
            } else {
                pendingUpdate = true
            }
        }

    }

    /**
     * With no messages held, it does a full first load (type 1) so the empty or failed views can
     * be shown. Otherwise it does a refresh (type 2), which keeps the list visible and reports
     * errors by toast.
     */
    fun update() {
        if (isDestroyed) return
        if (dynamicList == null || dynamicList?.messageList == null || dynamicList!!.messageList!!.isEmpty()) {
            loadData(1)
        } else {
            loadData(2)
        }
    }

    override fun setViewListeners() {
        actionBarView.leftImageView.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                finish()
            }
        })
        listView.setXListViewListener(this)
    }

    companion object {

        /**
         * Returned by getStatisticTag, and differs from the class name.
         */
        val TAG: String = "SubjectMsgListV2Activity"

        /**
         * Adds FLAG_ACTIVITY_NEW_TASK when the context is not an Activity, because Android
         * requires a new task to start an activity from such a context.
         */
        @JvmStatic
        fun start(context: Context, subject: String) {
            val intent = Intent(context, SubjectMsgListActivity::class.java)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra("subject", subject)
            context.startActivity(intent)
        }

        /**
         * Passes a message for onCreate to hand to SubjectMsgListAdapter.handleClick on first
         * creation.
         */
        @JvmStatic
        fun start(context: Context, dynamic: Dynamic) {
            val intent = Intent(context, SubjectMsgListActivity::class.java)
            intent.putExtra("dynamic", dynamic)
            context.startActivity(intent)
        }
    }


}
