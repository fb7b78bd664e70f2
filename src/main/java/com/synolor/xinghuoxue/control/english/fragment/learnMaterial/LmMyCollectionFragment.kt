/*
 * Shows the user's collected learning materials as a paged vertical list and opens the matching
 * reader, player or series page when an entry is tapped. initData builds the adapter and spacing,
 * shows a loading view, requests page one and observes the view model's LiveData. Each result goes
 * through handleCollectionResult, which appends the records to collectionItems, regroups them into
 * chunks of up to five in chunkedItems, and then attaches or refreshes the adapter. An idle scroll
 * at the bottom requests the next page, guarded by loadingMore, and onShow starts again from page
 * one. A floating hint image stays visible while more content lies below, fades at the bottom, and
 * scrolls the list down when tapped.
 */
package com.synolor.xinghuoxue.control.english.fragment.learnMaterial

import android.graphics.Rect
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ft.sdk.FTAutoTrack
import com.synolor.common.basenew.fragment.BaseDataBindingFragment
import com.synolor.common.network.bean.gf.CollectionListReq
import com.synolor.common.network.bean.gf.FileFormatEnum
import com.synolor.common.network.bean.gf.InformationListResp
import com.synolor.common.network.bean.gf.InformationResp
import com.synolor.common.network.bean.gf.ResultType
import com.synolor.common.network.bean.gf.StudyMaterialEnum
import com.synolor.common.util.XToast
import com.synolor.framework.util.ViewUtil
import com.synolor.framework.widget.OnSingleClickListener
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.control.english.activity.learnMaterial.LmKindleReadActivity
import com.synolor.xinghuoxue.control.english.activity.learnMaterial.LmPdfListActivity
import com.synolor.xinghuoxue.control.english.activity.learnMaterial.LmSeriesDetailActivity
import com.synolor.xinghuoxue.control.english.adapter.learnMaterial.LmHomeListAdapter
import com.synolor.xinghuoxue.control.english.viewModel.LmViewModel
import com.synolor.xinghuoxue.control.tab.learn.activity.AudioNewUIActivity
import com.synolor.xinghuoxue.control.tab.learn.constants.VideoPlayEnum
import com.synolor.xinghuoxue.databinding.FragmentLmMyCollectionBinding
import com.synolor.xinghuoxue.video.SuperPlayerXhActivity

/**
 * 资料 -- 首页 -- 我的收藏
 */
class LmMyCollectionFragment : BaseDataBindingFragment<FragmentLmMyCollectionBinding>() {

    /**
     * 以当前 Fragment 为作用域的 ViewModel
     */
    private val viewModel: LmViewModel by lazy {
        ViewModelProviders.of(this).get(LmViewModel::class.java)
    }

    /**
     * Created in initData; initListener and onShow both use it, so initData must run before
     * either.
     */
    private lateinit var learnMaterialAdapter: LmHomeListAdapter
    
    // 用于接收将被追加到列表中的完整数据
    private val collectionItems = mutableListOf<InformationListResp>()
    // 每 5 条一组，供适配器展示
    private val chunkedItems = mutableListOf<List<InformationListResp>>()
    
    // 分页相关变量，从1开始
    private var currentPage = 1
    /**
     * Sent with every request; a full page of 40 records becomes 8 adapter rows of five.
     */
    private var pageSize = 40
    /**
     * Overwritten by the server's pages value on each response; starting at 1 blocks any next-page
     * request until the first result arrives.
     */
    private var totalPages = 1
    /**
     * Set only by the scroll listener just before a next-page request and cleared by
     * handleCollectionResult; while set, further page requests and the onShow refresh are skipped.
     */
    private var loadingMore = false

    override fun getDataBindingLayoutId(): Int {
        return R.layout.fragment_lm_my_collection
    }

    override fun getStatisticTag(): String {
        return "LmMyCollectionFragment"
    }

    override fun initData() {
        // The adapter holds the chunkedItems list itself, so the display changes by editing that
        // list and calling notifyDataSetChanged; it is not attached to the RecyclerView until the
        // first non-null response.
        learnMaterialAdapter = LmHomeListAdapter(mContext, chunkedItems)
        mDataBinding.rvMyCollection.layoutManager = LinearLayoutManager(mContext)
        
        // 添加 ItemDecoration，第一项顶部留出间距
        mDataBinding.rvMyCollection.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                // 20 dp converted to pixels on each call.
                val pxSpace = ViewUtil.dp2px(mContext, 20f)
                val position = parent.getChildAdapterPosition(view)
                val count = state.itemCount

                // Views that are being removed report NO_POSITION and get no offset.
                if (position == RecyclerView.NO_POSITION || count == 0) return

                if (position == 0) {
                    outRect.top = pxSpace
                } else {
                    // Only the first row gets the top gap; every other row gets none.
                    outRect.top = 0
                }
            }
        })

        // 显示加载状态并加载数据
        showXhrLoading()
        // LiveData hands its latest value to an observer once it becomes active, so a result that
        // arrives before observe is registered is still delivered.
        loadCollectionList()
        observeCollectionList()
    }

    override fun initListener() {
        mDataBinding.ivScrollMoreHint.setOnClickListener(singleClickListener)
        
        // Forwards the tapped record, with this fragment, to the companion's onItemClick.
        learnMaterialAdapter.setOnItemClickListener { itemData ->
            onItemClick(this, itemData)
        }

        // 添加滚动监听，实现分页加载
        mDataBinding.rvMyCollection.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Runs on every scroll step: canScrollVertically(1) is false once the end of the list
            // is reached, so the hint fades there and comes back as soon as content lies below
            // again.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                
                // 检查是否滚动到底部
                if (!recyclerView.canScrollVertically(1)) {
                    // 滚动到底部，让提示渐消失
                    fadeOutScrollHint()
                } else {
                    // 没有滚动到底部，显示提示
                    showScrollHint()
                }
            }
            
            // Paging happens only when scrolling stops at the bottom. Example: currentPage 1 and
            // totalPages 3 gives loadingMore = true and a request for page 2, and later idle
            // events are ignored until the result clears the flag.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                
                // 检查是否滚动到底部
                if (newState == RecyclerView.SCROLL_STATE_IDLE) { // 滚动停止状态
                    val canScrollVertically = recyclerView.canScrollVertically(1)
                    if (!canScrollVertically) {
                        // 滚动到底部，检查是否需要加载更多
                        if (currentPage < totalPages && !loadingMore) {
                            // 标记正在加载更多数据
                            loadingMore = true
                            
                            // 滚动到底部且还有更多数据，加载下一页
                            currentPage++
                            loadCollectionList()
                        }
                    }
                }
            }
        })
    }

    /**
     * Refreshes only once the adapter has been attached (after a first non-null response) and no
     * next-page load is pending; the list is emptied at once and stays empty until page one comes
     * back.
     */
    override fun onShow() {
        super.onShow()
        // 当Fragment被显示时，刷新数据
        if (mDataBinding.rvMyCollection.adapter != null && !loadingMore) {
            // 重置分页为第一页
            currentPage = 1
            // 清空之前的数据
            collectionResp = null
            collectionItems.clear()
            chunkedItems.clear()
            learnMaterialAdapter.notifyDataSetChanged()
            loadCollectionList()
        }
    }

    companion object {
        fun newInstance(): LmMyCollectionFragment {
            return LmMyCollectionFragment()
        }
        
        /**
         * Item点击事件处理
         */
        private fun onItemClick(fragment: LmMyCollectionFragment, itemData: InformationListResp) {
            // Any eventType other than the materials code counts as a series and opens the series
            // detail by eventId.
            if (itemData.eventType == ResultType.MATERIALS.code) {
                // 是资料类型
                // 检查子资料数量，count > 0 才处理
                if (itemData.count > 0) {
                    // 根据 StudyMaterialEnum 进行类型判断
                    val type = itemData.type
                    // Null ids and names are passed on as empty strings. Audio uses eventId as the
                    // course number, while video uses informationId instead.
                    when (type) {
                        StudyMaterialEnum.TEXT.type -> {
                            // Text items with no format count as PDF and open the PDF list; any
                            // other resolved code opens the Kindle reader.
                            when (fragment.resolveFileFormatCode(itemData)) {
                                FileFormatEnum.PDF.code -> {
                                    LmPdfListActivity.start(fragment.mContext, itemData.eventId ?: "")
                                }
                                else -> {
                                    LmKindleReadActivity.start(fragment.mContext, itemData.eventId ?: "")
                                }
                            }
                        }
                        StudyMaterialEnum.AUDIO.type -> {
                            val courseNo = itemData.eventId ?: ""
                            AudioNewUIActivity.startLearnMaterial(fragment.mContext, courseNo, itemData.name ?: "")
                        }
                        StudyMaterialEnum.VIDEO.type -> {
                            SuperPlayerXhActivity.startStudyMaterialVideo(
                                fragment.mContext,
                                VideoPlayEnum.STUDY_MATERIAL.type,
                                itemData.informationId ?: "",
                                itemData.name ?: ""
                            )
                        }
                        else -> {
                            XToast.show(fragment.mContext, "未知类型的资料", null)
                        }
                    }
                } else {
                    // 子资料数量为 0，提示后不跳转
                    XToast.show(fragment.mContext, "该资料暂无内容", null)
                }
            } else {
                // 是系列类型，跳转系列详情
                LmSeriesDetailActivity.start(fragment.mContext, itemData.eventId ?: "")
            }
        }
        
                
        /**
         * 处理收藏列表返回结果
         */
        private fun handleCollectionResult(fragment: LmMyCollectionFragment, pair: Pair<InformationResp?, Any?>) {
            // Only the first element of the pair is used; a null first element means no data for
            // this request.
            fragment.collectionResp = pair.first
            val resp = fragment.collectionResp
            fragment.hideXhrLoading()
            // A failed next-page load moves the page counter back so that the next idle scroll at
            // the bottom asks for the same page again. Example: page 2 fails, so currentPage
            // returns to 1.
            if (resp == null && fragment.loadingMore) {
                fragment.currentPage--
            }
            // Cleared whatever the outcome, so a failed load does not block later paging.
            fragment.loadingMore = false
            
            resp?.let { nonNullResp ->
                // 更新分页信息
                fragment.currentPage = nonNullResp.current
                fragment.totalPages = nonNullResp.pages
                
                // 追加新数据到现有列表
                val records = nonNullResp.records
                if (!records.isNullOrEmpty()) {
                    fragment.collectionItems.addAll(nonNullResp.records)
                }
                
                // 清空现有数据并重新分组
                fragment.chunkedItems.clear()
                // Rebuilt from the full list because the last chunk of the previous page may be
                // partly filled. Example: 40 records plus 7 new ones gives 47, which is 9 full
                // chunks and one chunk of 2, so 10 rows.
                fragment.chunkedItems.addAll(fragment.collectionItems.chunked(5))
                
                // 检查Adapter是否已设置，如果没有则设置
                if (fragment.mDataBinding.rvMyCollection.adapter == null) {
                    // Attaching happens only here; onShow uses an attached adapter as its sign
                    // that the first load has finished.
                    fragment.mDataBinding.rvMyCollection.adapter = fragment.learnMaterialAdapter
                } else {
                    // 如果已存在，更新数据
                    fragment.learnMaterialAdapter.notifyDataSetChanged()
                }
                
                // Runs after every successful response so the hint matches the new content height.
                fragment.updateScrollHint()
            }
        }
    }

    /**
     * The latest response, set by handleCollectionResult and reset to null by onShow.
     */
    private var collectionResp: InformationResp? = null

    /**
     * 加载收藏列表
     */
    private fun loadCollectionList() {
        // Built from the current counters, so callers must set currentPage before calling.
        val collectionListReq = CollectionListReq(currentPage, pageSize)
        viewModel.getCollectionList(collectionListReq)
    }
    
    /**
     * 淡出滚动提示
     */
    private fun fadeOutScrollHint() {
        // Once the end action has set the hint to GONE, further bottom-of-list scroll events skip
        // the animation.
        if (mDataBinding.ivScrollMoreHint.visibility == View.VISIBLE) {
            mDataBinding.ivScrollMoreHint.animate()
                .alpha(0f)
                .setDuration(300)
                .withEndAction {
                    // Inside this lambda, this is the fragment.
                    hideScrollHintNow(this)
                }
                .start()
        }
    }
    
    /**
     * 立即隐藏滚动提示
     */
    private fun hideScrollHintNow(fragment: LmMyCollectionFragment) {
        fragment.mDataBinding.ivScrollMoreHint.visibility = View.GONE
    }

    /**
     * 观察收藏列表数据变化
     */
    private fun observeCollectionList() {
        // Tied to the fragment's lifecycle; each emission goes to handleCollectionResult.
        viewModel.mCollectionListLiveData.observe(this, Observer {
            handleCollectionResult(this, it)
        })
    }
    
    /**
     * 更新滚动提示的显示状态
     */
    private fun updateScrollHint() {
        // 使用 post 在列表布局完成后再检查滚动状态
        mDataBinding.rvMyCollection.post {
            // Posting defers the check until after the pending layout, so canScrollVertically
            // takes the newly added rows into account.
            updateScrollHintVisibility(this)
        }
    }
    
    /**
     * 检查内容是否超出一屏并更新提示显示状态
     */
    private fun updateScrollHintVisibility(fragment: LmMyCollectionFragment) {
        val recyclerView = fragment.mDataBinding.rvMyCollection
        val canScrollVertically = recyclerView.canScrollVertically(1)
        
        if (canScrollVertically) {
            // 内容超出一屏，显示提示
            fragment.mDataBinding.ivScrollMoreHint.alpha = 1f
            fragment.mDataBinding.ivScrollMoreHint.visibility = View.VISIBLE
        } else {
            // 内容没有超出一屏，不显示提示
            fragment.mDataBinding.ivScrollMoreHint.visibility = View.GONE
        }
    }
    
    /**
     * 显示滚动提示
     */
    private fun showScrollHint() {
        // 如果提示当前不可见，则显示它
        if (mDataBinding.ivScrollMoreHint.visibility != View.VISIBLE) {
            // Made visible first, then animated from its current alpha, which is 0 after a fade,
            // up to 1.
            mDataBinding.ivScrollMoreHint.visibility = View.VISIBLE
            mDataBinding.ivScrollMoreHint.animate()
                .alpha(1f)
                .setDuration(300)
                .start()
        }
    }

    /**
     * 取文件格式编码，未设置时按 PDF 处理
     */
    private fun resolveFileFormatCode(itemData: InformationListResp) =
        itemData.fileFormat.let { fileFormat ->
            if (!fileFormat.isNullOrEmpty()) {
                // Any non-empty format is passed through FileFormatEnum.fromCode, and that entry's
                // code is used.
                FileFormatEnum.fromCode(fileFormat).code
            } else {
                FileFormatEnum.PDF.code
            }
        }

    private val singleClickListener: OnSingleClickListener = object : OnSingleClickListener() {
        override fun onSingleClick(v: View?) {
            // The click is reported to the tracking SDK before being dispatched by view id.
            FTAutoTrack.trackViewOnClick(javaClass, v)
            when (v?.id) {
                R.id.iv_scroll_more_hint -> {
                    // 点击提示时下翻一页
                    scrollDownPage()
                }
            }
        }
    }
    
    // 下翻距离占视图高度的比例
    private val scrollOptimize = 0.8

    /**
     * 下翻一页，滚动视图高度的 80% 并带滚动动画
     */
    private fun scrollDownPage() {
        // 获取RecyclerView的高度
        val recyclerViewHeight = mDataBinding.rvMyCollection.height
        
        // 下翻一页的高度（80%的视图高度）
        val scrollDistance = (recyclerViewHeight * scrollOptimize).toInt()
        
        // 确保滚动有动画效果
        mDataBinding.rvMyCollection.smoothScrollBy(0, scrollDistance)
    }
    
    /**
     * RecyclerView滚动监听器，用户向下滑动后淡出滚动提示
     */
    private class ScrollHintListener : RecyclerView.OnScrollListener() {
        /**
         * Must be assigned before the listener is registered, since onScrolled reads it and a
         * lateinit throws if unset.
         */
        lateinit var outerFragment: LmMyCollectionFragment
        
        /**
         * Fires on the first downward scroll (dy > 0) while the list is visible, fades the hint
         * and then removes itself, so it acts at most once per registration.
         */
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            
            // 检查是否向下滚动(dy>0)且列表可见
            if (dy > 0 && outerFragment.mDataBinding.rvMyCollection.visibility == View.VISIBLE) {
                // 启动渐消动画
                outerFragment.mDataBinding.ivScrollMoreHint.animate()
                    .alpha(0f)
                    .setDuration(300)
                    .withEndAction {
                        hideScrollHint(outerFragment)
                    }
                    .start()
                
                // 移除滚动监听器，避免重复触发
               outerFragment. mDataBinding.rvMyCollection.removeOnScrollListener(this)
            }
        }
        
        /**
         * 隐藏滚动提示
         */
        private fun hideScrollHint(fragment: LmMyCollectionFragment) {
            fragment.mDataBinding.ivScrollMoreHint.visibility = View.GONE
        }
    }

}
