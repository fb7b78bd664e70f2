/*
 * Shows a paged list of reports, grouped by year and month, for one curriculum type and one feed
 * type read from the launching intent, and opens the matching report screen when a row is tapped.
 * loadData fetches pages from the report API and keeps the merged result in reportData. Its
 * callbacks pick the loading, error, empty or success state, and the empty and success paths both
 * go through refreshListView. The first refreshListView call builds the header, the scroll and
 * load-more listeners and the adapter; later calls only push new rows built by ReportVO.create. A
 * ReportReadEvent for the same curriculum type reloads page 1, at once when resumed or on the next
 * onResume through pendingReload.
 */
package com.synolor.xinghuoxue.control.webreport

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import androidx.annotation.DrawableRes
import com.ft.sdk.FTAutoTrack
import com.synolor.common.base.view.activity.CommonActivity
import com.synolor.common.event.RxEvents
import com.synolor.common.network.bean.response.report.ReportListBO
import com.synolor.common.network.retrofit.KRetrofit
import com.synolor.common.network.retrofit.api.BaseNewSubscriber
import com.synolor.common.statistics.GrowingIOSource
import com.synolor.common.util.ext.gone
import com.synolor.common.util.ext.visible
import com.synolor.common.widget.pulltorefresh.XListView
import com.synolor.common.widget.textview.TagTextView
import com.synolor.framework.util.DisplayUtil
import com.synolor.framework.widget.OnSingleClickListener
import com.synolor.framework.widget.listView.BaseListAdapter
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.control.curriculum.detail.kczl.DocumentViewActivity
import com.synolor.xinghuoxue.control.webreport.bjbg.TenBJBGWebActivity
import com.synolor.xinghuoxue.control.webreport.stage.TTStageReportWebActivity
import com.synolor.xinghuoxue.control.webreport.stage.TenNewStageReportWebActivity

class ReportListActivity : CommonActivity() {

    /**
     * Read lazily from the "curriculumType" extra on first use. A missing extra gives an empty
     * string, so row taps fall to the upgrade toast and initHeaderView leaves the layout defaults.
     */
    private val mCurriculumType: String by lazy { getCurriculumTypeFromIntent(this@ReportListActivity) }

    /**
     * feedType picks the header icon and which report screen a row opens, and it is sent to the
     * API with every page request.
     */
    private val feedType: String by lazy { getFeedTypeFromIntent(this@ReportListActivity) }

    /**
     * Used as the action bar title and inside the empty-state message; an empty string when the
     * extra is absent.
     */
    private val feedName: String by lazy { getFeedNameFromIntent(this@ReportListActivity) }

    /**
     * Null until the first refreshListView call. Its nullness decides whether the header,
     * listeners and adapter still have to be built.
     */
    private var adapter: ReportListAdapter? = null

    /**
     * Holds all loaded pages merged together: a page-1 load replaces it and a load-more appends to
     * its list. Row taps index into this list, so its order must match the adapter rows.
     */
    private var reportData: ReportListBO? = null

    /**
     * Set when a read event arrives while the activity is not resumed, so the reload waits for
     * onResume instead of running in the background.
     */
    private var pendingReload = false

    /**
     * Content draws under the status bar, which is why initializeViews pushes the action bar down
     * and updateStatusBarStyle tints the root background.
     */
    override fun isContentFillStatusbar(): Boolean = true

    override fun isCutoutEnable() = true

    override fun getStatisticTag(): String = ReportListActivity::class.java.name

    override fun hasFragment() = false

    override fun getContentViewId() = R.layout.activity_report_list

    override fun getNavigationBarColor(): Int {
        return Color.WHITE
    }

    /**
     * Last page number appended. It is reset to 1 on every page-1 load and moves forward only when
     * a load-more returns at least one item.
     */
    private var pageNum = 1

    /**
     * Assigned in initHeaderView on the first refreshListView call. The scroll listener reads it
     * and is registered only after that assignment.
     */
    private lateinit var mHeaderView: ViewGroup

    /**
     * True when the latest successful page held fewer than PAGE_SIZE items, and set to false on
     * failure. refreshListView passes its negation as the load-more switch, so a short page of 30
     * items turns load-more off.
     */
    private var hasMore = false

    companion object {

        /**
         * Items requested per page, and also the size a page must reach before more pages are
         * assumed to exist.
         */
        const val PAGE_SIZE = 50

        /**
         * Opens the list screen. A null feedName is stored as a null extra and later read back as
         * an empty string.
         */
        fun start(context: Context, curriculumType: String, feedType: String, feedName: String?) {
            val intent = Intent(context, ReportListActivity::class.java)
            // On Android, starting an activity from a non-Activity context needs
            // FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra("curriculumType", curriculumType)
            intent.putExtra("feedType", feedType)
            intent.putExtra("feedName", feedName)
            context.startActivity(intent)
        }
    }

    override fun initializeViews() {
        val layoutParams =
            findActionBar().layoutParams as ViewGroup.MarginLayoutParams
        // The content fills the status bar, so the action bar is moved down by the status bar
        // height to keep it from being drawn under it.
        layoutParams.topMargin = DisplayUtil.getStatusBarHeight(this@ReportListActivity)
        findActionBar().layoutParams = layoutParams
        // Sets the 141dp square image used by the empty state. showErrorView enlarges it to 170dp,
        // and showEmptyView sets it back to 141dp.
        findErrorTipsView().imageView.layoutParams = findErrorTipsView().imageView.layoutParams.apply {
            width = DisplayUtil.dp2px(this@ReportListActivity, 141f)
            height = width
        }
        // Only load-more is used; pull-to-refresh stays off and the listener's onRefresh does
        // nothing.
        findReportList().setPullRefreshEnable(false)
        findActionBar().setTitle(feedName)
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun setViewListeners() {
        findActionBar().leftImageView.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                FTAutoTrack.trackViewOnClick(javaClass, v)
                finish()
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fetches page 1 once, after the base onCreate. The lazy intent fields are first read
        // inside this call.
        loadData(0)
    }

    override fun onDestroy() {
        // Detaches the scroll listener, whose callbacks reach into this activity's header and
        // window.
        findReportList().setOnScrollListener(null)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        GrowingIOSource.setSourceSubject("", "")
        // Runs a reload deferred by onReportReadEvent. The flag is cleared first, so any number of
        // events while paused give a single reload here.
        if (pendingReload) {
            pendingReload = false
            loadData(0)
        }
    }

    /**
     * Read events go through onReportReadEvent, which drops events for other curriculum types.
     */
    override fun registerRxBus() {
        val activity = this@ReportListActivity
        registerEvent(
            RxEvents.ReportReadEvent::class.java
        ) { event -> onReportReadEvent(activity, event) }
    }

    /**
     * Syncs the list widget with reportData. The header text is set only during the one-time
     * setup, so later reloads change the rows but not the header's name or count.
     */
    private fun refreshListView() {
        findReportList().stopLoadMore()
        // The first argument is the negation of hasMore, so load-more is enabled only after a full
        // page of 50. The second is true when reportData holds at least one item.
        findReportList().setPullLoadEnable(
            !hasMore,
            reportData?.list.isNullOrEmpty().not()
        )
        // True only on the first call, whether that call comes from the success path or the empty
        // path.
        if (adapter == null) {
            initHeaderView()
            findReportList().setOnScrollListener(object : AbsListView.OnScrollListener {
                override fun onScroll(
                    view: AbsListView,
                    firstVisibleItem: Int,
                    visibleItemCount: Int,
                    totalItemCount: Int
                ) {
                    // The header's y goes negative as it scrolls off. Once it has moved up 8dp or
                    // more the root turns white; before that, the curriculum tint shows behind the
                    // status bar.
                    val shouldChangeToWhite =
                        mHeaderView.y <= -DisplayUtil.dp2px(this@ReportListActivity, 8f)
                    updateStatusBarStyle(shouldChangeToWhite)
                }

                override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {}
            })

            // Load-more asks for the page after pageNum through loadData(1).
            findReportList().setXListViewListener(object : XListView.IXListViewListener {
                override fun onRefresh() {}

                override fun onLoadMore() {
                    loadData(1)
                }
            })

            // The tap position indexes reportData.list directly. This works because
            // ReportVO.create maps that list one-to-one in order, and the adapter reports its own
            // row index, which does not count the list header.
            adapter = ReportListAdapter(ReportListAdapter.ReportVO.create(mCurriculumType, reportData),
                object : ReportListAdapter.OnItemClickListener {
                    override fun onItemClicked(pos: Int) {
                        val item = reportData!!.list[pos]
                        GrowingIOSource.setSourceSubject("", item.subjectName)
                        // Dispatch goes by curriculum type, then feed type, and a feed type with
                        // no case under its curriculum does nothing on tap. Most targets receive
                        // readFlag == 0 as the unread flag; the shuangshi stage report gets only
                        // the URL and share text.
                        when (mCurriculumType) {
                            "shiRenKeTang" -> {
                                when (feedType) {
                                    "NoticeKTBG" ->
                                        TenReportWebActivity.start(
                                            this@ReportListActivity,
                                            item.reportId,
                                            item.reportUrl, item.shareContent, item.readFlag == 0
                                        )
                                    "NoticeJDBG" ->
                                        TenNewStageReportWebActivity.start(
                                            this@ReportListActivity,
                                            item.reportUrl,
                                            item.shareContent,
                                            item.reportId,
                                            item.readFlag == 0
                                        )
                                    "NoticeBJBG" ->
                                        TenBJBGWebActivity.start(
                                            this@ReportListActivity,
                                            TenBJBGWebActivity.TenBJBGVO(
                                                item.reportUrl,
                                                item.reportId,
                                                item.shareContent,
                                                item.readFlag == 0
                                            )
                                        )
                                }
                            }

                            "shuangshi" -> {
                                when (feedType) {
                                    "NoticeKTBG" ->
                                        TTReportWebActivity.start(
                                            this@ReportListActivity,
                                            item.reportId,
                                            item.reportUrl, item.shareContent, item.readFlag == 0
                                        )

                                    "NoticeSSJDBG" ->
                                        TTStageReportWebActivity.start(
                                            this@ReportListActivity,
                                            item.reportUrl,
                                            item.shareContent
                                        )
                                }
                            }

                            "xhOneOnOne" -> {
                                when (feedType) {
                                    "NoticeKTFK" ->
                                        XhooKtfkWebActivity.start(
                                            this@ReportListActivity,
                                            item.reportUrl,
                                            item.reportId, item.shareContent, item.readFlag == 0
                                        )

                                    "NoticeCZBG" ->
                                        OOCZBGWebActivity.start(
                                            this@ReportListActivity,
                                            item.reportUrl,
                                            item.shareContent,
                                            item.reportId,
                                            item.readFlag == 0
                                        )

                                    "NoticeFDFA" -> {
                                        // Both document feeds open only when reportType is not 0;
                                        // a tap on a row with reportType 0 is ignored.
                                        if (item.reportType != 0) {
                                            DocumentViewActivity.start(
                                                this@ReportListActivity,
                                                item.reportUrl,
                                                DocumentViewActivity.FLAG_XHOO_GFFA,
                                                item.reportId,
                                                item.readFlag == 0
                                            )
                                        }
                                    }

                                    "NoticeCSFX" -> {
                                        if (item.reportType != 0) {
                                            DocumentViewActivity.start(
                                                this@ReportListActivity,
                                                item.reportUrl,
                                                DocumentViewActivity.FLAG_XHOO_JCFX,
                                                item.reportId,
                                                item.readFlag == 0
                                            )
                                        }
                                    }
                                }
                            }

                            else -> {
                                // Any curriculum type outside the three handled ones shows a toast
                                // asking the user to upgrade the app.
                                showToast("当前版本过低，请升级至最新版本")
                            }
                        }
                    }
                }
            )

            findReportList().setAdapter(adapter)

            // Paint the load-more footer's container white
            ((findReportList().findViewById<View>(R.id.xlistview_footer_content_layout).parent) as ViewGroup)
                .parent
                .let { (it as ViewGroup).setBackgroundColor(Color.WHITE) }

        } else {
            // Rebuilds the whole row list from reportData, including rows appended by load-more.
            adapter!!.updateData(ReportListAdapter.ReportVO.create(mCurriculumType, reportData))
        }
    }

    /**
     * Keeps the layout full-screen with dark status bar icons and switches only the root
     * background. It is white once the header has scrolled away, and otherwise the same color
     * initHeaderView gives the header.
     */
    private fun updateStatusBarStyle(isChangeToWhite: Boolean) {
        if (isChangeToWhite) {
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            findRootView().setBackgroundColor(Color.WHITE)
        } else {
            // Header tint shows behind the status bar: use dark status bar icons
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            // These colors match the header backgrounds in initHeaderView. Any type other than the
            // two named ones, shuangshi included, gets the shuangshi header color.
            val textColor = when (mCurriculumType) {
                "xhOneOnOne" -> "#FFF0DC"
                "shiRenKeTang" -> "#ECE1FF"
                else -> "#C7EAFF"
            }
            findRootView().setBackgroundColor(Color.parseColor(textColor))
        }
    }

    /**
     * Built once from whatever reportData holds at the first refresh. If it is null at that point,
     * because page 1 came back empty, the string templates render the text "null".
     */
    private fun initHeaderView() {
        mHeaderView =
            LayoutInflater.from(this@ReportListActivity)
                .inflate(
                    R.layout.item_common_report_list_header,
                    null
                ) as ViewGroup
        // "我的" is put in front of reportName.
        mHeaderView.findMyReportText().text = "我的" + reportData?.reportName
        mHeaderView.findReportCountText().text = SpannableString("${reportData?.totalCount} 份").apply {
            // Makes the count digits large. For totalCount 12 the text is "12 份" and indexOf("份")
            // is 3, so the span runs from 0 to 2 and covers "12", without the space, at 32dp.
            val indexAvator = "${reportData?.totalCount} 份".indexOf("份")
            setSpan(
                AbsoluteSizeSpan(32, true),
                0,
                indexAvator - 1,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }

        // Each curriculum type gets its own header color, background drawable and grid image, and
        // the feed type picks the icon. An unlisted type leaves the layout's defaults.
        when (mCurriculumType) {
            "xhOneOnOne" -> {
                mHeaderView.setBackgroundColor(Color.parseColor("#FFF0DC"))
                mHeaderView.findHeaderBgView().setBackgroundResource(R.drawable.bg_oo_report_list_header)
                mHeaderView.findHeaderGridIcon().setImageResource(R.drawable.report_1v1_bg)
                when (feedType) {
                    "NoticeKTFK" ->
                        mHeaderView.findHeaderIconView().setImageResource(R.drawable.report_1v1_icon_ktfk)
                    "NoticeCZBG" ->
                        mHeaderView.findHeaderIconView().setImageResource(R.drawable.report_1v1_icon_czbg)
                    "NoticeFDFA" ->
                        mHeaderView.findHeaderIconView().setImageResource(R.drawable.report_1v1_icon_gffa)
                    "NoticeCSFX" ->
                        mHeaderView.findHeaderIconView().setImageResource(R.drawable.report_1v1_icon_jcfx)
                }
            }

            "shuangshi" -> {
                mHeaderView.setBackgroundColor(Color.parseColor("#C7EAFF"))
                mHeaderView.findHeaderBgView().setBackgroundResource(R.drawable.bg_tt_report_list_header)
                mHeaderView.findHeaderGridIcon().setImageResource(R.drawable.report_doubleteacher_bg)
                when (feedType) {
                    "NoticeKTBG" ->
                        mHeaderView.findHeaderIconView().setImageResource(R.drawable.report_doubleteacher_icon_ktbg)
                    "NoticeSSJDBG" ->
                        mHeaderView.findHeaderIconView().setImageResource(R.drawable.report_doubleteacher_icon_jdbg)
                }
            }

            "shiRenKeTang" -> {
                mHeaderView.setBackgroundColor(Color.parseColor("#ECE1FF"))
                mHeaderView.findHeaderBgView().setBackgroundResource(R.drawable.bg_ten_report_list_header)
                mHeaderView.findHeaderGridIcon().setImageResource(R.drawable.report_class_bg)
                when (feedType) {
                    "NoticeKTBG" ->
                        mHeaderView.findHeaderIconView().setImageResource(R.drawable.report_class_icon_grbg)
                    "NoticeJDBG" ->
                        mHeaderView.findHeaderIconView().setImageResource(R.drawable.report_class_icon_jdbg)
                    "NoticeBJBG" ->
                        mHeaderView.findHeaderIconView().setImageResource(R.drawable.report_class_icon_bjbg)
                }
            }
        }

        // Added before refreshListView calls setAdapter, and only once, since this function runs
        // only while adapter is null.
        findReportList().addHeaderView(mHeaderView)
    }

    /** loadDataType 0 reloads from page 1, and 1 loads the next page. */
    private fun loadData(loadDataType: Int) {
        // The full-screen loading state appears only while nothing has loaded yet; later reloads
        // and load-mores keep the current list on screen.
        if (reportData == null) {
            showLoadingView()
        }
        // A page-1 reload (type 0) asks for page 1. A load-more asks for pageNum + 1: with pageNum
        // 2 it requests page 3, and pageNum becomes 3 only if that page returns items.
        var nextPage = pageNum + 1
        if (loadDataType == 0) {
            nextPage = 1
        }
        KRetrofit.subscriberNew(
            KRetrofit.getInstance()
                .newXiaoHttpsService
                .reportApi
                .getReportList(mCurriculumType, feedType, nextPage, PAGE_SIZE),
            object : BaseNewSubscriber<ReportListBO>() {
                override fun onNewFailed(
                    errCode: Int, msg: String,
                    data: ReportListBO?, hasShowToast: Boolean
                ) {
                    // With nothing loaded, the full error view with retry is shown. Otherwise the
                    // list stays, the message is toasted unless the subscriber already showed one,
                    // and showSuccessView refreshes the list so the load-more footer stops.
                    hasMore = false
                    reportData.let {
                        if (it == null || it.list.isNullOrEmpty()) {
                            showErrorView(msg)
                        } else {
                            if (hasShowToast.not()) {
                                showToast(msg)
                            }
                            showSuccessView()
                        }
                    }
                }

                override fun onNewSuccess(data: ReportListBO?) {
                    // A load-more that returns null or no items leaves reportData and pageNum as
                    // they were.
                    if (loadDataType == 1) {
                        if (data != null && data.list.isNotEmpty()) {
                            pageNum = nextPage
                            // Appends into the existing list object, so earlier rows keep their
                            // indices.
                            reportData?.list?.addAll(data.list)
                            reportData?.pageNum = pageNum
                        }
                    } else {
                        // A page-1 load replaces everything. A null result is stored too, and it
                        // then leads to the empty view.
                        reportData = data
                        pageNum = 1
                        hasMore = true
                    }

                    if (reportData == null || reportData!!.list.isNullOrEmpty()) {
                        showEmptyView()
                    } else {
                        // A page of 50 sets hasMore to false and keeps load-more on; a page of 12
                        // sets it to true and turns load-more off. A load-more that returned
                        // nothing counts as size 0 and also gives true.
                        hasMore = (data?.list?.size ?: 0) < PAGE_SIZE
                        showSuccessView()
                    }
                }
            })
    }

    /**
     * Shown only when no items are loaded: it hides the list and enlarges the image to 170dp. The
     * retry button reloads page 1, showing the loading view first when reportData is null.
     */
    private fun showErrorView(errMsg: String) {
        val layoutParams =
            findErrorTipsView().imageView.layoutParams
        layoutParams.apply {
            width = DisplayUtil.dp2px(this@ReportListActivity, 170f)
            height = width
        }
        findErrorTipsView().imageView.layoutParams = layoutParams

        findLoadingView().hide()
        findErrorTipsView().visible()
        findReportList().gone()
        findErrorTipsView().setData(
            R.drawable.tips_not_net,
            errMsg,
            getString(R.string.tips_onClick_refresh)
        )
        // A new listener replaces the old one each time the error view is shown.
        findErrorTipsView().buttonTextView.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                FTAutoTrack.trackViewOnClick(javaClass, v)
                loadData(0)
            }
        })
    }

    /**
     * Unlike the error view, this keeps the list visible so its header stays above the empty
     * message.
     */
    private fun showEmptyView() {
        val layoutParams =
            findErrorTipsView().imageView.layoutParams
        layoutParams.apply {
            width = DisplayUtil.dp2px(this@ReportListActivity, 141f)
            height = width
        }
        findErrorTipsView().imageView.layoutParams = layoutParams

        findLoadingView().hide()
        findErrorTipsView().visible()
        findReportList().visible()
        updateStatusBarStyle(true)
        // Builds the header and adapter on first use even when reportData is null or has no rows.
        refreshListView()
        findErrorTipsView().setData(R.drawable.tips_not_search, "咦~老师未上传$feedName", null)

    }

    /**
     * Hides the list and the error view while the spinner shows.
     */
    private fun showLoadingView() {
        findLoadingView().showLoading(R.drawable.tips_timu_gif, null)
        findErrorTipsView().gone()
        findReportList().gone()
    }

    /**
     * The last step of each successful load that has items, and of failures that keep existing
     * rows. It resets the root to white, then syncs the list.
     */
    private fun showSuccessView() {
        findLoadingView().hide()
        findErrorTipsView().gone()
        findReportList().visible()
        updateStatusBarStyle(true)
        refreshListView()
    }

    /**
     * Returns the extra, or an empty string when the intent or the extra is missing. The two
     * functions below apply the same rule to feedType and feedName.
     */
    private fun getCurriculumTypeFromIntent(activity: ReportListActivity): String {
        return if (activity.intent != null
            && activity.intent!!.getStringExtra("curriculumType") != null
        ) {
            activity.intent!!.getStringExtra("curriculumType")!!
        } else ""
    }

    private fun getFeedTypeFromIntent(activity: ReportListActivity): String {
        return if (activity.intent != null
            && activity.intent!!.getStringExtra("feedType") != null
        ) {
            activity.intent!!.getStringExtra("feedType")!!
        } else ""
    }

    private fun getFeedNameFromIntent(activity: ReportListActivity): String {
        return if (activity.intent != null
            && activity.intent!!.getStringExtra("feedName") != null
        ) {
            activity.intent!!.getStringExtra("feedName")!!
        } else ""
    }

    /**
     * ListView adapter over ReportVO rows. Taps are passed to the listener with the row's index in
     * mData.
     */
    class ReportListAdapter(
        data: ArrayList<ReportListAdapter.ReportVO>,
        mOnItemClickListener: OnItemClickListener?
    ) :
        BaseListAdapter<ReportListAdapter.ReportVO>(data) {

            private var onItemClickListener: ReportListActivity.ReportListAdapter.OnItemClickListener? =
            mOnItemClickListener

        override fun getCount() = mData.size

        override fun getItem(position: Int): Any = mData[position]

        override fun getItemId(position: Int) = position.toLong()

        /**
         * Reuses convertView and its ReportListContentVH tag when one is given; otherwise it
         * inflates a row and stores a new holder as its tag. The click listener is rebuilt on
         * every bind so it carries the current position.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            val holder: ReportListContentVH
            var itemView = convertView
            if (itemView == null) {
                itemView = LayoutInflater.from(parent!!.context).inflate(
                    R.layout.item_common_report_list_content, parent, false
                )
                holder = ReportListContentVH()
                itemView.tag = holder
            } else {
                val cachedTag = itemView.tag
                holder = cachedTag as ReportListContentVH
            }
            holder.setContent(
                itemView!! as ViewGroup,
                mData,
                position,
                object : OnSingleClickListener() {
                    override fun onSingleClick(v: View) {
                        FTAutoTrack.trackViewOnClick(javaClass, v)
                        onItemClickListener?.onItemClicked(position)
                    }
                })

            return itemView
        }

        interface OnItemClickListener {
            fun onItemClicked(pos: Int)
        }

        /**
         * Binds one row. It decides the headings by comparing with the previous row, so a year or
         * month heading shows once per run of adjacent rows that share it.
         */
        inner class ReportListContentVH {
            private var position = 0
            fun setContent(
                itemView: ViewGroup,
                reportList: ArrayList<ReportVO>,
                pos: Int, onClickedListner: View.OnClickListener,
            ) {
                position = pos
                val thisItem = reportList[position]
                var lastItem: ReportVO? = null
                if (position - 1 >= 0) {
                    lastItem = reportList[position - 1]
                }

                // The first row gets 20dp above its year text; every other row gets 16dp.
                if (position == 0) {
                    itemView.findYearText().setPadding(
                        itemView.findYearText().paddingStart,
                        DisplayUtil.dp2px(itemView.context, 20f),
                        itemView.findYearText().paddingEnd, 0
                    )
                } else {
                    itemView.findYearText().setPadding(
                        itemView.findYearText().paddingStart,
                        DisplayUtil.dp2px(itemView.context, 16f),
                        itemView.findYearText().paddingEnd, 0
                    )
                }

                // The year heading and its spacing show only when the year text differs from the
                // previous row's. For three adjacent rows in the same year, only the first shows
                // the heading.
                if (lastItem != null && lastItem.year == thisItem.year) {
                    itemView.findYearText().gone()
                    itemView.findMonthTopSpacingView().gone()
                } else {
                    itemView.findYearText().visible()
                    itemView.findYearText().text = thisItem.year
                    itemView.findMonthTopSpacingView().visible()
                }

                // Only the month strings are compared here, with no check on the year.
                if (lastItem != null && lastItem.month == thisItem.month) {
                    itemView.findMonthGroup().gone()
                } else {
                    itemView.findMonthGroup().visible()
                    itemView.findMonthTimePointView().visible()
                    itemView.findMonthTimePointView().setBackgroundResource(thisItem.timePointBg)
                    itemView.findMonthText().visible()
                    itemView.findMonthText().text = thisItem.month
                }

                (itemView.findTitleText() as TagTextView).setTagName(thisItem.tag)
                (itemView.findTitleText() as TagTextView).setTitleName(thisItem.title)
                // An empty subtitle hides the subtitle view, so no blank line is left.
                if (thisItem.subTitle.length == 0) {
                    itemView.findSubTitleText().gone()
                } else {
                    itemView.findSubTitleText().visible()
                    itemView.findSubTitleText().text = thisItem.subTitle
                }

                // hasRead is readFlag == 1, so the unread icon shows for any other readFlag value.
                if (thisItem.hasRead) {
                    itemView.findHasReadIcon().gone()
                } else {
                    itemView.findHasReadIcon().visible()
                }
                itemView.findContentLayout().setOnClickListener(onClickedListner)
            }

        }

        /**
         * Display model for one row, built from a report item by create.
         */
        data class ReportVO(
            val year: String,
            val month: String,
            val tag: String,
            @DrawableRes val timePointBg: Int,
            val title: String,
            val subTitle: String,
            val date: String,
            val hasRead: Boolean
        ) {
            companion object {

                /**
                 * Maps each item of reportListBO.list to a row, in order. It adds "年" and "月" to
                 * the year and month and picks the time-point drawable by curriculum type. It
                 * returns an empty list when reportListBO or its list is null or empty.
                 */
                fun create(
                    curriculumType: String,
                    reportListBO: ReportListBO?
                ): ArrayList<ReportVO> {
                    val dataList = ArrayList<ReportVO>()
                    if (reportListBO != null && reportListBO.list.isNullOrEmpty().not()) {
                        for (bo in reportListBO.list) {
                            dataList.add(
                                ReportVO(
                                    bo.year + "年", bo.month + "月",
                                    bo.subjectName,
                                    when (curriculumType) {
                                        "xhOneOnOne" -> R.drawable.bg_oo_report_time_point
                                        "shiRenKeTang" -> R.drawable.bg_ten_report_time_point
                                        else -> R.drawable.bg_tt_report_time_point
                                    },
                                    bo.title,
                                    bo.subTitle,
                                    bo.date,
                                    bo.readFlag == 1
                                )
                            )
                        }
                    }
                    return dataList
                }
            }
        }
    }

    /**
     * Only events for this screen's curriculum type count. A resumed activity reloads page 1 at
     * once; otherwise pendingReload defers the reload to onResume, so several events while paused
     * cause one reload.
     */
    private fun onReportReadEvent(
        activity: ReportListActivity,
        event: RxEvents.ReportReadEvent
    ) {
        if (event.curriculumType != activity.mCurriculumType) {
            return
        }
        if (activity.isResume()) {
            activity.loadData(0)
        } else {
            activity.pendingReload = true
        }
    }
}
