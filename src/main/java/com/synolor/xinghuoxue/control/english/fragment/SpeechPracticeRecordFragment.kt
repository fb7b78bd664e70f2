/*
 * Shows speech practice records as a paged grid, filtered by a row of category tabs. Each onShow
 * resets the lists and paging, then asks the view model for categories. When they arrive the tabs
 * are built, the tab matching categoryId is selected again, and page 1 of practices is requested.
 * Each practice page is appended to records, the list the adapter renders. Reaching the last item
 * fetches the next page while fewer records than the reported total are held, and picking a tab
 * clears everything and restarts at page 1.
 */
package com.synolor.xinghuoxue.control.english.fragment

import android.graphics.Rect
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ft.sdk.FTAutoTrack
import com.synolor.common.basenew.adapter.CommomRvBindingAdapter
import com.synolor.common.basenew.fragment.BaseDataBindingFragment
import com.synolor.common.network.bean.gf.GetPracticesPageReq
import com.synolor.common.network.bean.gf.GetPracticesPageResp
import com.synolor.common.network.bean.gf.PracticesRecords
import com.synolor.common.network.bean.gf.SpeechCategoryListReq
import com.synolor.common.network.bean.gf.SpeechCategoryResp
import com.synolor.common.network.bean.gf.SpeechTabBean
import com.synolor.common.util.ext.gone
import com.synolor.common.util.ext.visible
import com.synolor.framework.util.DisplayUtil
import com.synolor.framework.util.ViewUtil
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.control.english.activity.SpeechReportActivity
import com.synolor.xinghuoxue.control.english.adapter.SpeechLibraryListAdapter
import com.synolor.xinghuoxue.control.english.viewModel.SpeechViewModel
import com.synolor.xinghuoxue.databinding.FragmentSpeechPracticeRecordBinding

class SpeechPracticeRecordFragment : BaseDataBindingFragment<FragmentSpeechPracticeRecordBinding>() {

    private var adapter: SpeechLibraryListAdapter<PracticesRecords>? = null
    /**
     * Latest page response; its total limits paging. It is nulled whenever a new request goes out,
     * so a stale total is never reused.
     */
    private var practicesPageResp: GetPracticesPageResp? = null
    private var layoutManager: GridLayoutManager? = null

    private val categories = mutableListOf<SpeechCategoryResp>()

    /**
     * The same list instance is handed to the adapter, so it must be changed in place and followed
     * by a notify, never reassigned.
     */
    private val records = mutableListOf<PracticesRecords>()

    private var pageNum = 1
    private var pageSize = 20

    /**
     * Remembers the last chosen tab so it survives the category reload in onShow; empty means no
     * choice yet.
     */
    private var categoryId: String? = ""

    private val viewModel by lazy {
        ViewModelProviders.of(this).get(SpeechViewModel::class.java)
    }

    private fun observeLiveData() {

        viewModel.speechCategoryListLiveData.observe(this, Observer { repos ->
            repos.first?.let {
                val speechCategoryListResp = it
                // onShow clears categories before each request, so each response fills an empty
                // list.
                categories.addAll(speechCategoryListResp)
                // Only when a tab was chosen earlier are the selected flags rewritten to match it;
                // otherwise the flags from the response stand.
                if (!categoryId.isNullOrEmpty()) {
                    val findCategory = categories.firstOrNull {
                        it.speechCategoryId == categoryId
                    }
                    categories.forEach {
                        it.selected = it.speechCategoryId == findCategory?.speechCategoryId
                    }
                }
                val tabList = categories.map {
                    SpeechTabBean(it.speechCategoryId, it.categoryName)
                }
                // The first selected category becomes the active tab, or -1 when none is selected.
                mDataBinding.mCategoryTabView.setTabs(
                    tabList,
                    categories.indexOfFirst { it.selected }.takeIf { it >= 0 } ?: -1)
                if (categories.isNotEmpty()) {
                    showRecyclerView()
                    // Requests page pageNum for the selected category, or an empty id when none is
                    // selected.
                    requestPractices()
                } else {
                    showEmptyView()
                }
            } ?: showEmptyView()

        })

        viewModel.practicesPageRespLiveData.observe(this, Observer { pair ->
            hideXhrLoading()
            // A null page shows the empty view. The records check below still runs, so rows from
            // earlier pages remain visible after a failed later page.
            practicesPageResp = pair.first
            pair.first?.let {
                records.addAll(it.records ?: emptyList())
                adapter?.notifyDataSetChanged()
            } ?: run {
                showEmptyView()
            }

            if (records.isNotEmpty()) {
                showRecyclerView()
            } else {
                showEmptyView()
            }

        })

    }

    private fun requestPractices() {
        val category = categories.firstOrNull { it.selected }

        viewModel.getPracticesPage(
            GetPracticesPageReq(
                pageNum,
                pageSize,
                category?.speechCategoryId ?: ""
            )
        )
    }


    private fun showRecyclerView() {
        mDataBinding.mRecyclerView.visible()
        mDataBinding.mEmptyView.gone()
    }

    private fun showEmptyView() {
        mDataBinding.mRecyclerView.gone()
        mDataBinding.mEmptyView.visible()
    }

    override fun getDataBindingLayoutId(): Int {
        return R.layout.fragment_speech_practice_record
    }

    override fun getStatisticTag(): String {
        return "SpeechPracticeRecordFragment"
    }

    override fun initData() {

        // The grid has 3 columns, and the item decoration below also assumes 3 items per row.
        layoutManager = GridLayoutManager(mContext, 3)
        mDataBinding.mRecyclerView.layoutManager = layoutManager

        adapter = SpeechLibraryListAdapter<PracticesRecords>(mContext, records)
        mDataBinding.mRecyclerView.adapter = adapter
        // This is not the column count: it is the number of rows that should fill the visible
        // height, 3 on a pad and 2 otherwise.
        val spanCount = if (DisplayUtil.isPad(mContext)) 3 else 2

        // Posted so it runs after layout, when the RecyclerView and the activity's bottom layout
        // have real heights.
        mDataBinding.mRecyclerView.post {
            val totalHeight = mDataBinding.mRecyclerView.height
            val bottomHeight =
                activity?.findViewById<View>(R.id.mClBottomLayout)?.height ?: 0
            val vPadding = mDataBinding.mRecyclerView.paddingTop +
                    mDataBinding.mRecyclerView.paddingBottom
            // Integer maths. Example on a phone: height 1200, bottom 200, padding 40 gives
            // (1200-200-40)/2+2 = 482. A non-positive result leaves the adapter's height
            // unchanged.
            val itemHeight = (totalHeight - bottomHeight - vPadding) / spanCount + 2
            if (itemHeight > 0) {
                adapter?.setItemHeight(itemHeight)
            }
            val hSpace = ViewUtil.dp2px(mContext, 15f)
            val vSpacing = ViewUtil.dp2px(mContext, 12f)
            ViewUtil.dp2px(mContext, 120f)
            // The decoration is added only here, after heights are known, so it uses the measured
            // bottomHeight.
            setupItemLayout(bottomHeight, hSpace, vSpacing)
        }
        // The practices observer hides this loading indicator when a page response arrives.
        showXhrLoading()
        observeLiveData()


    }

    // 设置Item布局
    private fun setupItemLayout(
        bottomHeight: Int,
        hSpace: Int,
        vSpacing: Int
    ) {
        mDataBinding.mRecyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
            ) {
                // 原始item位置
                val pos = parent.getChildAdapterPosition(view)

                //每行3列，所在列的索引
                val groupIndex = pos % 3

                //总个数
                val totalCount = state.itemCount
                //余数
                val remainder = totalCount % 3

                /**
                 * 是否是最后一行
                 * 余数为0时，最后一行从（总数-3）开始，否则从（总数-余数）开始
                 */
                val itemIsLastRaw: Boolean =
                    if (remainder == 0) {
                        // Example: 9 items give remainder 0 and a last row of 6..8; 7 items give
                        // remainder 1 and a last row of just 6.
                        pos >= totalCount - 3
                    } else {
                        pos >= totalCount - remainder
                    }

                if (groupIndex != 0) {
                    // Columns 1 and 2 get a left gap, so column 0 stays flush with the edge.
                    outRect.left = hSpace
                }
                if (!itemIsLastRaw) {
                    outRect.bottom = vSpacing
                } else {
                    // The last row gets padding equal to the activity's bottom layout height, so
                    // it can scroll clear of that layout.
                    outRect.bottom = bottomHeight
                }
            }
        })
    }


    override fun initListener() {

        mDataBinding.ivBack.setOnClickListener {
            FTAutoTrack.trackViewOnClick(it)
            // Back closes the hosting activity.
            activity?.finish()
        }

        mDataBinding.mCategoryTabView.setOnTabSelectedListener { position, _ ->
            categories.forEachIndexed { index, speechCategoryResp ->
                speechCategoryResp.selected = index == position
            }
            // Saved so this tab is selected again after the next onShow reload.
            categoryId = categories[position].speechCategoryId
            pageNum = 1
            practicesPageResp = null
            // The adapter is not notified here; the view refreshes when the new page's response
            // arrives.
            records.clear()
            requestPractices()
        }

        adapter?.setOnItemClickListener(object : CommomRvBindingAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                // Marks only the tapped record as selected, then opens its report by content id
                // and completion id.
                records.forEachIndexed { index, speechItemBean ->
                    speechItemBean.selected = position == index
                }
                adapter?.notifyDataSetChanged()
                SpeechReportActivity.start(
                    mContext,
                    records[position].speechContentId,
                    records[position].speechRecordCompletionId
                )
            }
        })

        mDataBinding.mRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Paging is checked only once scrolling has stopped.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    return
                }

                layoutManager?.let { lm ->

                    if (lm.findLastCompletelyVisibleItemPosition() == lm.itemCount - 1) {

                        // practicesPageResp is nulled after each request, so idle events before
                        // the response see a total of 0 and do not request the same page twice.
                        if (records.size < (practicesPageResp?.total ?: 0)) {
                            pageNum++
                            practicesPageResp = null
                            requestPractices()
                        }

                    }
                }

            }
        })

    }

    /**
     * An instance method that returns a new fragment with default state; the caller must already
     * hold a fragment.
     */
    fun newInstance(): SpeechPracticeRecordFragment {
        return SpeechPracticeRecordFragment()
    }

    override fun onShow() {
        super.onShow()
        // categoryId is kept, so the previously chosen tab is restored once the categories come
        // back.
        categories.clear()
        records.clear()
        pageNum = 1
        practicesPageResp = null
        // Its response drives the category observer, which then requests the first practices page.
        viewModel.getSpeechCategoryList(
            SpeechCategoryListReq(
                listOf("1")
            )
        )
    }


}
