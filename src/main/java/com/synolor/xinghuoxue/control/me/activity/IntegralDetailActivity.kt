/*
 * Shows the signed-in student's point total, expiring points, point cards and a paged,
 * month-filterable list of point records, all in one RecyclerView. initializeViews sets up the
 * adapter and the sticky decoration, builds the month picker, then starts four independent
 * requests whose results all go into the same adapter. Only the flow list is paged: currentPage,
 * isFlowLoading, lastFlowResp and flowRequestSeq together decide when reaching the bottom asks for
 * another page and which responses are kept. Choosing a month or "全部" clears the list and restarts
 * paging from page 1. Scrolling also switches the title bar between two colour schemes.
 */
package com.synolor.xinghuoxue.control.me.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ft.sdk.FTAutoTrack
import com.ft.sdk.garble.utils.TrackLog
import com.synolor.common.basenew.activity.CommonDataBindingActivity
import com.synolor.common.biz.user.AccountManager
import com.synolor.common.network.bean.gf.CardsBean
import com.synolor.common.network.bean.gf.ExpireInfo
import com.synolor.common.network.bean.gf.StudentFlowListBeanResp
import com.synolor.common.network.bean.gf.StudentFlowListParmas
import com.synolor.common.network.bean.gf.StudentFlowListResp
import com.synolor.common.network.bean.gf.StudentPointCards
import com.synolor.common.network.bean.gf.TotalStudentPointResp
import com.synolor.common.network.retrofit.BaseGfSubscriber
import com.synolor.common.network.retrofit.KRetrofitGf
import com.synolor.common.sharedPreferences.login.LoginPreferences
import com.synolor.common.util.XToast
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.common.pickerview.builder.TimePickerBuilder
import com.synolor.xinghuoxue.common.pickerview.listener.CustomListener
import com.synolor.xinghuoxue.common.pickerview.listener.OnTimeSelectListener
import com.synolor.xinghuoxue.common.pickerview.view.TimePickerView
import com.synolor.xinghuoxue.control.me.adapter.IntegralDetailAdapter
import com.synolor.xinghuoxue.control.me.adapter.StickyIntegralItemDecoration
import com.synolor.xinghuoxue.databinding.IntegralDetailActivityBinding

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * 积分详情页面
 * 
 */
class IntegralDetailActivity : CommonDataBindingActivity<IntegralDetailActivityBinding>() {

    /**
     * Needs no extras, because every piece of data on this screen is fetched in initializeViews.
     */
    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, IntegralDetailActivity::class.java)
            context.startActivity(intent)
        }
    }

    //总积分
    private var totalPoint = 0

    //积分明细相关数据
    private var lastFlowResp: StudentFlowListResp? = null
    /**
     * Built in initializeViews over flowList. The list is changed in place and the adapter is then
     * notified, so flowList must stay the same instance.
     */
    private var adapter: IntegralDetailAdapter? = null
    private var layoutManager: LinearLayoutManager? = null
    private var stickyDecoration: StickyIntegralItemDecoration? = null
    /**
     * Built once by initTimePicker. The buttons in its custom layout reach the picker through this
     * field, which is already set by the time they can be tapped.
     */
    private var timePicker: TimePickerView? = null
    private val flowList: MutableList<StudentFlowListBeanResp> = mutableListOf()
    /**
     * Appended to on every successful response and never replaced, then handed to the adapter as a
     * whole.
     */
    private val cardList: MutableList<CardsBean> = mutableListOf()
    /**
     * Appended to on success. Its points are summed into the expiring total shown by the adapter.
     */
    private val expireList: MutableList<ExpireInfo> = mutableListOf()

    /**
     * The 1-based page index sent as current. It is raised before a next-page request and lowered
     * by one when that request fails, so a later scroll retries the same page.
     */
    private var currentPage = 1
    private val pageSize = 20
    /**
     * Set when a flow request is sent and cleared by that request's callback. The bottom-of-list
     * check will not page while it is set, so one scroll cannot ask for the same page twice.
     */
    private var isFlowLoading = false
    /**
     * Raised by every flow request, and each callback compares it with the value it captured.
     * Example: page 2 is in flight as request 2, then the user picks a month and request 3 starts.
     * When page 2 arrives it sees 2 != 3 and is ignored.
     */
    private var flowRequestSeq = 0

    /**
     * Sent as params.flowTime. It is empty for all records, or the picked day in yyyy-MM-dd form
     * followed by " 00:00:00".
     */
    private var flowTime: String = ""
    /**
     * A yyyy-MM label or "全部", passed to the adapter through setSelectDate whenever the filter
     * changes.
     */
    private var selectedDate: String = "全部" // 记录用户当前选择的时间

    override fun getStatisticTag(): String {
        return "IntegralDetailActivity"
    }

    override fun isContentFillStatusbar(): Boolean {
        return true
    }

    override fun isCutoutEnable(): Boolean {
        return true
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    /**
     * The adapter must exist before the decoration, which takes it. The picker is built before any
     * request, so the date header can open it as soon as rows appear.
     */
    override fun initializeViews() {
        mDataBinding.mActivityTitleView.setLeftImageViewWhite2()
        adapter = IntegralDetailAdapter(this, flowList)
        layoutManager = LinearLayoutManager(this)
        mDataBinding.mRecyclerView.layoutManager = layoutManager
        mDataBinding.mRecyclerView.adapter = adapter
        stickyDecoration = StickyIntegralItemDecoration(adapter)
        // The same decoration object is both added as an item decoration and handed to the custom
        // RecyclerView.
        mDataBinding.mRecyclerView.addItemDecoration(stickyDecoration!!)
        mDataBinding.mRecyclerView.setStickyDecoration(stickyDecoration!!)
        //初始化时间控件
        initTimePicker()

        // One dialog covers all four requests, but only the flow-list callbacks hide it.
        showLoadingDialog()
        loadTotalPoint()
        loadExpirePoints()
        loadStudentCards()
        loadFlowList()
    }

    /**
     * Builds the request from currentPage, pageSize and the current filter, tags it with a new
     * sequence number and marks paging busy. The callbacks then append the page or roll the page
     * index back.
     */
    private fun loadFlowList() {
        val params = StudentFlowListParmas()
        params.current = currentPage
        params.pageSize = pageSize
        if (flowTime != "全部") params.flowTime = flowTime
        params.studentId = LoginPreferences.getLoginStudent(this).xhBossID
        val seq = ++flowRequestSeq
        isFlowLoading = true

        addRetrofitSubscriber(
            KRetrofitGf.subscriberGf(
                KRetrofitGf.getInstance().getGfXiaoHttpsService().getGfCommomApi().getStudentFlowListAPI(params),
                object : BaseGfSubscriber<StudentFlowListResp?>() {
                    override fun onNewSuccess(data: StudentFlowListResp?) {
                        hideLoadingDialog()
                        // A superseded response is dropped, so its records never mix into the list
                        // for the new filter. isFlowLoading stays as the newer request set it.
                        if (seq != flowRequestSeq) return
                        isFlowLoading = false
                        // A null body leaves both the list and lastFlowResp as they were. Records
                        // are appended, so page 2 lands after page 1.
                        data?.let {
                            lastFlowResp = it
                            if (!it.records.isNullOrEmpty()) flowList.addAll(it.records!!)
                        }
                        TrackLog.e("point", "mDataList=${flowList.size}")
                        adapter?.notifyDataSetChanged()
                    }

                    override fun onNewFailed(code: Int, msg: String, data: StudentFlowListResp?, hasShowToast: Boolean) {
                        hideLoadingDialog()
                        if (seq != flowRequestSeq) return
                        isFlowLoading = false
                        // A failed first page keeps currentPage at 1. A failed page 3 returns to
                        // 2, so the next bottom scroll asks for 3 again.
                        if (currentPage > 1) currentPage--
                        XToast.show(this@IntegralDetailActivity, msg, null)
                    }
                }
            )
        )
    }
    /**
     * Skipped when logged out, and failures are ignored silently.
     */
    private fun loadExpirePoints() {
        if (!AccountManager.getInstance().hasUserLogined()) return

        addRetrofitSubscriber(
            KRetrofitGf.subscriberGf(
                KRetrofitGf.getInstance().getGfXiaoHttpsService().getGfCommomApi().getExpirePointAPI(),
                object : BaseGfSubscriber<List<ExpireInfo?>?>() {
                    override fun onNewSuccess(data: List<ExpireInfo?>?) {
                        if (!data.isNullOrEmpty()) {
                            expireList.addAll(data.filterNotNull())
                            // 汇总过期积分
                            val expireNum = expireList.sumOf { it.point }
                            adapter?.setExiprePoint(expireNum)
                        }
                    }

                    override fun onNewFailed(code: Int, msg: String, data: List<ExpireInfo?>?, hasShowToast: Boolean) {
                    }
                }
            )
        )
    }
    /**
     * 加载卡片列表
     */
    private fun loadStudentCards() {
        if (!AccountManager.getInstance().hasUserLogined()) {
            // 处理未登录情况
            return
        }

        addRetrofitSubscriber(
            KRetrofitGf.subscriberGf(
                KRetrofitGf.getInstance().getGfXiaoHttpsService().getGfCommomApi().getStudentCardsAPI(),
                object : BaseGfSubscriber<StudentPointCards?>() {
                    override fun onNewSuccess(data: StudentPointCards?) {
                        // 处理成功情况 - 卡片列表
                        if (!data?.cards.isNullOrEmpty()) {
                            // The null check on the line above guarantees cards is present here.
                            cardList.addAll(data?.cards!!)
                            adapter?.setCardList(cardList)
                        }
                    }

                    override fun onNewFailed(
                        code: Int,
                        msg: String,
                        data: StudentPointCards?,
                        hasShowToast: Boolean
                    ) {
                    }
                }
            )
        )
    }
    /**
     * 加载学生总积分
     */
    private fun loadTotalPoint() {
        // Reset first so a logged-out user, or a failed request, leaves the total at 0.
        totalPoint = 0
        if (!AccountManager.getInstance().hasUserLogined()) {
            // 处理未登录情况
            return
        }

        addRetrofitSubscriber(
            KRetrofitGf.subscriberGf(
                KRetrofitGf.getInstance().getGfXiaoHttpsService().getGfCommomApi().getTotalStudentPointAPI(),
                object : BaseGfSubscriber<TotalStudentPointResp?>() {
                    override fun onNewSuccess(data: TotalStudentPointResp?) {
                        totalPoint = 0
                        val point = data?.point
                        if (!point.isNullOrEmpty()) {
                            // The server sends the total as a string and toInt converts it. An
                            // empty or null value keeps 0, which is still passed to the adapter.
                            totalPoint = point.toInt()
                        }
                        adapter?.setPoint(totalPoint)
                    }

                    override fun onNewFailed(
                        code: Int,
                        msg: String,
                        data: TotalStudentPointResp?,
                        hasShowToast: Boolean
                    ) {
                        totalPoint = 0
                    }
                }
            )
        )
    }
    private fun initTimePicker() {

        val currentDate: Calendar = Calendar.getInstance()
        val startDate: Calendar = Calendar.getInstance()
        // Calendar months are zero-based, so the month argument here and on endDate names the
        // month after the one its digit suggests. The picker cannot scroll outside this range.
        startDate.set(2024, 1, 23)
        val endDate: Calendar = Calendar.getInstance()
        endDate.set(2027, 2, 28)


        timePicker =
            TimePickerBuilder(this, object : OnTimeSelectListener {
                override fun onTimeSelect(date: Date?, v: View?) {
                    // A null date changes nothing. Otherwise both filter fields are updated and
                    // paging restarts.
                    date?.let {
                        // 更新时间选择
                        flowTime = formatDay(it) + " 00:00:00"
                        // 记录选择的时间
                        selectedDate = formatMonth(it)

                        adapter?.setSelectDate(selectedDate)

                        // 完全重置分页数据
                        lastFlowResp = null
                        // The list is emptied and lastFlowResp is nulled before reloading, which
                        // stops bottom-scroll paging until the first page of the new filter
                        // arrives. The adapter is only notified when that response comes in.
                        flowList.clear()
                        currentPage = 1
                        loadFlowList()
                    }

                }
            })
                .setDate(currentDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, object : CustomListener {
                    override fun customLayout(v: View?) {
                        // Receives the inflated custom layout and binds its three buttons.
                        FTAutoTrack.trackViewOnClick(javaClass, v)
                        val tvFinish: TextView = v!!.findViewById(R.id.tv_finish)
                        val tvCancel: TextView = v.findViewById(R.id.tv_cancel)
                        val tvAllTime: TextView = v.findViewById(R.id.tv_all)

                        tvFinish.setOnClickListener {

                            FTAutoTrack.trackViewOnClick(it)
                            // returnData runs before dismiss, so the selection is read while the
                            // picker is still open.
                            timePicker?.returnData();
                            timePicker?.dismiss();

                        }

                        tvCancel.setOnClickListener {

                            FTAutoTrack.trackViewOnClick(it)
                            timePicker?.dismiss()
                        }

                        tvAllTime.setOnClickListener {
                            FTAutoTrack.trackViewOnClick(it);
                            // 关闭时间选择器
                            timePicker?.dismiss();

                            // "All time" resets the same state as a month pick, but with an empty
                            // flowTime.
                            flowTime = ""
                            // 记录选择的时间
                            selectedDate = "全部"

                            adapter?.setSelectDate(selectedDate)
                            // 完全重置分页数据
                            lastFlowResp = null
                            flowList.clear()
                            currentPage = 1

                            loadFlowList()
                        }
                    }
                })
                .setContentTextSize(18)
                .setType(booleanArrayOf(true, true, false, false, false, false)).setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(2f)
                .isCenterLabel(false)
                .build()
    }

    @SuppressLint("SimpleDateFormat")
    private fun formatDay(it: Date): String {
        // A new formatter is made on each call and uses the device's default time zone.
        val simpDate = SimpleDateFormat("yyyy-MM-dd")
        return simpDate.format(it)
    }

    @SuppressLint("SimpleDateFormat")
    private fun formatMonth(it: Date): String {
        val simpDate = SimpleDateFormat("yyyy-MM")
        return simpDate.format(it)
    }


    override fun setViewListeners() {
        mDataBinding.mActivityTitleView.leftImageView.setOnClickListener {
            FTAutoTrack.trackViewOnClick(it)
            finish()
        }
        // The custom RecyclerView's callback opens the month picker.
        mDataBinding.mRecyclerView.setOnCustomListener {
            handleSelectDateClick()
        }

        // 监听RecyclerView滚动到底部，加载下一页
        mDataBinding.mRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Loads the next page only when scrolling stops, the last item is fully visible,
            // nothing is in flight and fewer records are held than the server's total. Example
            // with a total of 45: pages bring 20, 40, then 45, after which 45 < 45 fails and
            // paging stops.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // 如果RecyclerView滚动停止
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                    // 获取最后一个完全可见的Item位置
                    val lastVisibleItemPosition =
                        layoutManager?.findLastCompletelyVisibleItemPosition()

                    // 如果最后可见的Item是适配器的最后一项，表示已滚动到底部
                    val lastItemPosition = adapter!!.itemCount - 1

                    if (!isFlowLoading &&
                        lastVisibleItemPosition != null &&
                        lastVisibleItemPosition == lastItemPosition &&
                        lastFlowResp != null &&
                        flowList.size < lastFlowResp!!.total
                    ) {
                        // 加载下一页
                        currentPage++
                        loadFlowList()
                    }
                }
            }
        })

        mDataBinding.mRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

            }

            // Purple background with white text while item 0 is fully visible, white with dark
            // text otherwise. When no item is fully visible the result is -1, which takes the
            // white branch.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = mDataBinding.mRecyclerView.layoutManager as LinearLayoutManager
                val firstVisibleItem = layoutManager.findFirstCompletelyVisibleItemPosition()

                // 根据第一项是否完全可见切换标题栏样式
                if (firstVisibleItem == 0) {
                    mDataBinding.mActivityTitleView.setTitle("积分明细")
                    mDataBinding.mActivityTitleView.setTitleColor("#ffffff")
                    mDataBinding.mActivityTitleView.setLeftImageViewWhite2()
                    mDataBinding.mActivityTitleView.setBackgroundColor(Color.parseColor("#9c6bf7"))
                } else {
                    mDataBinding.mActivityTitleView.setTitle("积分明细")
                    mDataBinding.mActivityTitleView.setTitleColor("#333333")
                    mDataBinding.mActivityTitleView.setLeftImageViewBlack()
                    mDataBinding.mActivityTitleView.setBackgroundColor(Color.parseColor("#ffffff"))

                }
            }
        })


    }

    fun handleSelectDateClick() {

        TrackLog.e("point", "handleSelectDateClick: ")

        timePicker?.show()
    }

    override fun getDataBindingLayoutId(): Int {
        return R.layout.integral_detail_activity
    }
}
