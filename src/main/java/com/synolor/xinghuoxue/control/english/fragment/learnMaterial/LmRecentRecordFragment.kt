/*
 * Shows the user's recently studied learning materials in a two-column grid, loading them page by
 * page through LmViewModel and opening the matching reader or player when an item is tapped.
 * initData builds the grid and its spacing, starts the first page load and registers the LiveData
 * observers. initListener then wires the scroll hint, bottom-of-list paging and item clicks, and
 * it needs recordAdapter already created by initData. Paging state (currentPage, totalPages,
 * isLoadingMore) is shared between the scroll listener that requests pages and the observer that
 * applies them. Text items go through a detail request whose reply picks the PDF list or the
 * Kindle reader, using selectedPosition saved at click time.
 */
package com.synolor.xinghuoxue.control.english.fragment.learnMaterial

import android.graphics.Rect
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.synolor.common.basenew.adapter.CommomRvBindingAdapter
import com.synolor.common.basenew.fragment.BaseDataBindingFragment
import com.synolor.common.network.bean.gf.CollectionListReq
import com.synolor.common.network.bean.gf.FileFormatEnum
import com.synolor.common.network.bean.gf.InformationDetailReq
import com.synolor.common.network.bean.gf.InformationRecordListResp
import com.synolor.common.network.bean.gf.InformationRecordResp
import com.synolor.common.network.bean.gf.SeriesDetailResp
import com.synolor.common.network.bean.gf.StudyMaterialEnum
import com.synolor.common.util.XToast
import com.synolor.common.util.ext.gone
import com.synolor.common.util.ext.visible
import com.synolor.framework.util.ViewUtil
import com.synolor.framework.widget.OnSingleClickListener
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.control.english.activity.learnMaterial.LmKindleReadActivity
import com.synolor.xinghuoxue.control.english.activity.learnMaterial.LmPdfListActivity
import com.synolor.xinghuoxue.control.english.adapter.learnMaterial.LmRecentRecordListAdapter
import com.synolor.xinghuoxue.control.english.viewModel.LmViewModel
import com.synolor.xinghuoxue.control.tab.learn.activity.AudioNewUIActivity
import com.synolor.xinghuoxue.control.tab.learn.constants.VideoPlayEnum
import com.synolor.xinghuoxue.databinding.FragmentLmRecentRecordBinding
import com.synolor.xinghuoxue.video.SuperPlayerXhActivity

/**
 * 学习资料-最近记录
 */
class LmRecentRecordFragment :
    BaseDataBindingFragment<FragmentLmRecentRecordBinding>() {

    // 最近学习的学习资料记录
    private val records = ArrayList<InformationRecordListResp>()
    /**
     * Created in initData over the same records list, so changing records and then calling
     * notifyDataSetChanged is enough to redraw.
     */
    private lateinit var recordAdapter: LmRecentRecordListAdapter

    // 分页参数
    private var currentPage = 1
    /**
     * Sent with every request; currentPage is 1-based and is overwritten by the page number the
     * server reports back.
     */
    private var pageSize = 40
    /**
     * Taken from the response's pages field; more pages are requested only while currentPage is
     * below this.
     */
    private var totalPages = 1
    /**
     * Set before a next-page request and cleared on every list response, so repeated
     * idle-at-bottom events cannot ask for the same page twice.
     */
    private var isLoadingMore = false

    // 选中的资料项
    private var selectedPosition = 0
    /**
     * Fragment-scoped ViewModel, created on first access in initData.
     */
    private val viewModel: LmViewModel by lazy {
        ViewModelProviders.of(this).get(LmViewModel::class.java)
    }

    companion object {
        fun newInstance(): LmRecentRecordFragment {
            return LmRecentRecordFragment()
        }
    }

    override fun getDataBindingLayoutId(): Int = R.layout.fragment_lm_recent_record

    override fun getStatisticTag(): String = "LmRecentRecordFragment"

    override fun initData() {
        // 设置布局管理器 - 2列网格
        val layoutManager = GridLayoutManager(mContext, 2)
        mDataBinding.rvRecentRecord.layoutManager = layoutManager

        // 初始化适配器
        recordAdapter = LmRecentRecordListAdapter(mContext, records)

        // 设置间距
        mDataBinding.rvRecentRecord.addItemDecoration(object :
            androidx.recyclerview.widget.RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: androidx.recyclerview.widget.RecyclerView,
                state: androidx.recyclerview.widget.RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // All spacing values are in dp and are converted to pixels with dp2px before being
                // set on outRect.
                val spacing = 10
                val topSpacing = 15 // 第一行顶部增加更多边距
                val bottomSpacing = 40 // 最后一行底部增加更多边距

                val position = parent.getChildAdapterPosition(view)
                val totalCount = state.itemCount

                // 跳过无效的view
                if (position == androidx.recyclerview.widget.RecyclerView.NO_POSITION || totalCount == 0) {
                    return
                }

                // Example: position 3 gives column 1 (right) and row 1; position 4 gives column 0
                // (left) and row 2.
                val column = position % 2  // 2列布局
                // Rounds up for an odd count, e.g. 5 items give (5 + 1) / 2 = 3 rows, so item 4
                // alone in row 2 still counts as the last row.
                val totalRows = (totalCount + 1) / 2  // 计算总行数
                val row = position / 2  // 当前行

                if (column == 0) { // 左边
                    // 第一列（左边）的左边距设为0
                    outRect.left = 0
                } else if (column == 1) { // 右边
                    // 第二列（右边）的左边距为spacing
                    outRect.left = ViewUtil.dp2px(mContext, spacing.toFloat())
                }

                // 所有列共享相同的上下边距，保持一致性
                if (row == 0) {
                    // 第一行的顶部边距为topSpacing
                    outRect.top = ViewUtil.dp2px(mContext, topSpacing.toFloat())
                } else {
                    // 非第一行的顶部边距为spacing
                    outRect.top = ViewUtil.dp2px(mContext, spacing.toFloat())
                }

                // 最后一行的底部边距为bottomSpacing
                if (row == totalRows - 1) {
                    // Extra bottom room on the last row only, e.g. with 5 items positions 4 gets
                    // 40dp while positions 0 to 3 get 0.
                    outRect.bottom = ViewUtil.dp2px(mContext, bottomSpacing.toFloat())
                } else {
                    // 非最后一行的底部边距为0
                    outRect.bottom = 0
                }
            }
        })

        // 显示加载状态
        showXhrLoading()

        // 加载最近记录
        loadRecordList()

        // 观察ViewModel的数据变化
        observeViewModel()
    }

    override fun initListener() {
        // The single-click listener is used so a quick double tap on the hint cannot queue two
        // scrolls.
        mDataBinding.ivScrollMoreHint.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                when (v?.id) {
                    R.id.iv_scroll_more_hint -> {
                        //向下滚动一屏
                        scrollDownOneScreen()
                    }

                }
            }

        })
        // 添加滚动监听来处理分页和滚动提示
        mDataBinding.rvRecentRecord.addOnScrollListener(object :
            androidx.recyclerview.widget.RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(
                recyclerView: androidx.recyclerview.widget.RecyclerView,
                newState: Int
            ) {
                super.onScrollStateChanged(recyclerView, newState)
                // Paging is checked only when scrolling stops at the bottom, not on every scroll
                // step.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 检查是否到达底部
                    if (!recyclerView.canScrollVertically(1)) {
                        // 到达底部，检查是否还有更多数据
                        if (currentPage < totalPages && !isLoadingMore) {
                            // The flag and page number must change before loadRecordList, because
                            // the request reads currentPage when it is built.
                            isLoadingMore = true
                            currentPage++
                            loadRecordList()
                        }
                    }
                }
            }

            override fun onScrolled(
                recyclerView: androidx.recyclerview.widget.RecyclerView,
                dx: Int,
                dy: Int
            ) {
                // Runs on every scroll step and toggles the hint by whether any content is still
                // below the viewport.
                super.onScrolled(recyclerView, dx, dy)
                // 检查RecyclerView是否还能向下滚动
                if (!recyclerView.canScrollVertically(1)) {
                    // 无法继续向下滚动，显示最底部的item，淡出滚动提示
                    fadeOutScrollMoreHint()
                } else {
                    // 可以继续向下滚动，显示滚动提示
                    showScrollMoreHint()
                }
            }
        })



        // 设置点击事件
        recordAdapter.setOnItemClickListener(object : CommomRvBindingAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                // The position comes from the adapter over this same records list, so it indexes
                // records directly.
                val item = records[position]
                // Saved because the detail response arrives later in the observer, which reads the
                // item back by this index.
                selectedPosition = position
                // 检查资料是否有内容
                if (item.informationNumCount <= 0) {
                    XToast.show(mContext, "该资料暂无内容", null)
                    return
                }
                
                // Compares the raw type value against the enum's type codes; items with no content
                // were already stopped above.
                when (item.type) {
                    StudyMaterialEnum.TEXT.type -> {
                        // 文本资料 - 调用资料详情接口进行跳转
                        loadInformationDetail(item.informationId)
                    }

                    StudyMaterialEnum.AUDIO.type -> {
                        // 音频资料 - 直接跳转
                        AudioNewUIActivity.startLearnMaterial(
                            mContext,
                            item.informationId ?: "",
                            item.informationName ?: ""
                        )
                    }

                    StudyMaterialEnum.VIDEO.type -> {
                        // 视频资料 - 直接跳转
                        SuperPlayerXhActivity.startStudyMaterialVideo(
                            mContext,
                            VideoPlayEnum.STUDY_MATERIAL.type,
                            item.informationId ?: "",
                            item.informationName ?: ""
                        )
                    }

                    else -> {
                        XToast.show(mContext, "未知类型的资料", null)
                    }
                }
            }
        })
    }

    /**
     * 加载记录列表
     */
    private fun loadRecordList() {
        // Uses the current paging fields, so callers set currentPage first.
        val req = CollectionListReq(currentPage, pageSize)
        viewModel.getRecordList(req)
    }

    /**
     * 加载资料详情
     */
    private fun loadInformationDetail(informationId: String?) {
        // A null id is sent as an empty string rather than skipping the request.
        val req = InformationDetailReq(informationId ?: "")
        viewModel.getInformationDetail(req)
    }

    /**
     * 列表布局完成后，根据能否继续向下滚动设置滚动提示的可见性
     */
    private fun postScrollHintCheck() {
        // Posted so the check runs after the RecyclerView has laid out the newly bound data, when
        // canScrollVertically reflects the real content.
        mDataBinding.rvRecentRecord.post {
            val canScrollDown = mDataBinding.rvRecentRecord.canScrollVertically(1)
            if (canScrollDown) {
                // Cancels a running fade-out whose end action would otherwise set the hint back to
                // GONE after this makes it visible.
                mDataBinding.ivScrollMoreHint.animate().cancel()
                mDataBinding.ivScrollMoreHint.alpha = 1f
            }
            mDataBinding.ivScrollMoreHint.visibility = if (canScrollDown) View.VISIBLE else View.GONE
        }
    }

    /**
     * 向下滚动一屏
     */
    private fun scrollDownOneScreen() {
        val recyclerView = mDataBinding.rvRecentRecord

        // Example: a list 1000px tall scrolls by 800px, leaving part of the previous screen
        // visible for context.
        val height = recyclerView.height
        // 滚动距离为列表高度的80%
        val scrollDistance = (height * 0.8).toInt()
        recyclerView.smoothScrollBy(0, scrollDistance)
    }

    /**
     * 淡出滚动提示
     */
    private fun fadeOutScrollMoreHint() {
        // The fade runs only from a visible hint; its end action sets the view to GONE once alpha
        // reaches 0.
        if (mDataBinding.ivScrollMoreHint.visibility == View.VISIBLE) {
            mDataBinding.ivScrollMoreHint.animate()
                .alpha(0f)
                .setDuration(300)
                .withEndAction {
                    hideScrollMoreHintView(this)
                }
                .start()
        }

    }

    /**
     * 显示滚动提示
     */
    private fun showScrollMoreHint() {
        // Sets VISIBLE before animating, so a hint left at alpha 0 by an earlier fade-out fades
        // back in to full opacity.
        if (mDataBinding.ivScrollMoreHint.visibility != View.VISIBLE) {
            mDataBinding.ivScrollMoreHint.visibility = View.VISIBLE
            mDataBinding.ivScrollMoreHint.animate()
                .alpha(1f)
                .setDuration(300)
                .start()
        }
    }

    private fun observeViewModel() {
        // Observed with the fragment as lifecycle owner; a null first value is treated as a failed
        // request.
        viewModel.mRecordListLiveData.observe(this) {
            val data: InformationRecordResp? = it.first
            hideXhrLoading()
            // Cleared on success and failure alike, so a failed page does not block later paging.
            isLoadingMore = false
            if (data != null) {
                // 更新分页信息
                currentPage = data.current
                totalPages = data.pages

                // 如果是第一页，清空现有数据
                if (currentPage == 1) {
                    records.clear()
                }

                // 添加新数据
                data.records?.let { newRecords ->
                    if (newRecords.isNotEmpty()) {
                        records.addAll(newRecords)
                    }
                }
                // 如果是第一页且数据为空，显示空状态
                if (currentPage == 1 && records.isEmpty()) {
                    showEmptyView()

                } else {
                    showRecyclerView()
                }

                // 设置适配器
                if (mDataBinding.rvRecentRecord.adapter == null) {
                    mDataBinding.rvRecentRecord.adapter = recordAdapter
                } else {
                    recordAdapter.notifyDataSetChanged()
                }

                // Rechecks the hint after the list size changes, since new rows may make the list
                // scrollable again.
                postScrollHintCheck()
            } else if (currentPage == 1) {
                // 加载失败且是第一页，显示空状态
                showEmptyView()
            } else {
                // Undoes the increment made by the scroll listener, so the next stop at the bottom
                // retries the same page.
                currentPage--
            }
        }

        viewModel.minformationDetailLiveData.observe(this) {

            val data: SeriesDetailResp? = it.first
            if (data != null) {
                // Reads the item tapped most recently; the navigation id comes from the list
                // record, while the format comes from the detail reply.
                val item = records[selectedPosition]
                // 根据文件格式跳转到对应的阅读页面
                val fileFormatCode = resolveFileFormatCode(data)
                // PDF format opens the PDF list; any other resolved code opens the Kindle reader.
                if (fileFormatCode == FileFormatEnum.PDF.code) {
                    LmPdfListActivity.start(mContext, item.informationId ?: "")
                } else {
                    LmKindleReadActivity.start(mContext, item.informationId ?: "")
                }

            } else {
                // Hides the loading indicator only when the detail request fails.
                hideXhrLoading()
            }
        }
    }

    /**
     * 显示空状态
     */
    private fun showEmptyView() {
        mDataBinding.rvRecentRecord.gone()
        mDataBinding.mEmptyView.visible()
    }

    /**
     * 显示RecyclerView
     */
    private fun showRecyclerView() {
        mDataBinding.rvRecentRecord.visible()
        mDataBinding.mEmptyView.gone()
    }

    /**
     * 解析文件格式代码
     */
    private fun resolveFileFormatCode(itemDara: SeriesDetailResp): String {
        // 根据文件格式判断类型，为空时默认PDF
        return when (itemDara.fileFormat) {
            // A missing or empty format is treated as PDF.
            null, "" -> FileFormatEnum.PDF.code
            else -> FileFormatEnum.fromCode(itemDara.fileFormat ?: "").code
        }
    }

    /**
     * Refreshes from page 1 each time the tab is shown, but only after the first load has attached
     * the adapter.
     */
    override fun onShow() {
        super.onShow()
        // 当用户切换到此tab时刷新数据
        if (mDataBinding.rvRecentRecord?.adapter != null) {
            currentPage = 1
            records.clear()
            recordAdapter.notifyDataSetChanged()
            loadRecordList()
        }
    }

    /**
     * 滚动监听器 - 用于检测用户是否开始滚动，滚动时隐藏提示按钮
     */
    class ScrollHideListener : RecyclerView.OnScrollListener() {

        /**
         * Must be assigned before the listener is added to a RecyclerView, or the first scroll
         * throws because lateinit is unset.
         */
        lateinit var fragment: LmRecentRecordFragment

        /**
         * Reacts only to downward movement while the list is visible, fading the hint and then
         * hiding it.
         */
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            // 检测向下滚动（dy > 0表示向下滚动）
            if (dy > 0 && fragment.mDataBinding.rvRecentRecord.visibility == View.VISIBLE) {
                // 用户开始向下滚动，隐藏提示按钮并移除监听器
                fragment.mDataBinding.ivScrollMoreHint.animate()
                    .alpha(0f)
                    .setDuration(300)
                    .withEndAction {
                        hideScrollMoreHintView(fragment)
                    }
                    .start()
                // Removes itself after the first downward scroll, so the hint is dismissed at most
                // once per registration.
                fragment.mDataBinding.rvRecentRecord.removeOnScrollListener(this)
            }
        }


    }
}

/**
 * Top-level helper used as the end action of both fade-outs; it sets GONE so the hidden hint takes
 * no layout space.
 */
private fun hideScrollMoreHintView(fragment: LmRecentRecordFragment) {
    fragment.mDataBinding.ivScrollMoreHint.visibility =
        View.GONE
}
