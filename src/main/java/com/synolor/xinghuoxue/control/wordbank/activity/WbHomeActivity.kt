/*
 * Shows a word bank home screen with a horizontal strip of primary tags, a horizontal strip of
 * secondary tags and a vertical shelf of word banks laid out in rows of spanCount items. On start
 * it shows loading and requests everything with type ALL and tag "0". ViewModel LiveData then
 * refills the three backing lists in place, and the matching adapter is told to redraw. A primary
 * tag click requests SECONDARY data, a secondary tag click requests WORD_BANK data, and a shelf
 * click marks that bank as current. The bottom button hands the current bank id to the ViewModel,
 * opens the detail screen and finishes this one.
 */
package com.synolor.xinghuoxue.control.wordbank.activity

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.synolor.common.basenew.activity.CommonDataBindingActivity
import com.synolor.common.basenew.adapter.CommomRvBindingAdapter
import com.synolor.common.network.bean.gf.WordBankHomeRequestType
import com.synolor.common.network.bean.gf.WordBankInfo
import com.synolor.common.network.bean.gf.WordBankTagResp
import com.synolor.common.util.ext.gone
import com.synolor.common.util.ext.visible
import com.synolor.framework.BaseApplication
import com.synolor.framework.base.view.activity.ActivityManager
import com.synolor.framework.util.DisplayUtil
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.control.english.widget.OnSingleClickWordbankListener
import com.synolor.xinghuoxue.control.english.widget.WordBankBottomBtn
import com.synolor.xinghuoxue.control.wordbank.WordBankViewModel
import com.synolor.xinghuoxue.control.wordbank.adapter.WbHomeShelfAdapter
import com.synolor.xinghuoxue.control.wordbank.adapter.WbPrimaryTagAdapter
import com.synolor.xinghuoxue.control.wordbank.adapter.WbSecondaryTagAdapter
import com.synolor.xinghuoxue.databinding.ActivityWbHomeBinding
import com.synolor.xinghuoxue.util.SoundUtils

/**
 * The three backing lists are given by reference to their adapters in initAdapters, so they must
 * only be mutated in place (see replaceList) and never reassigned, or the adapters would keep
 * drawing stale lists.
 */
class WbHomeActivity : CommonDataBindingActivity<ActivityWbHomeBinding>() {

    private var primaryTagAdapter: WbPrimaryTagAdapter? = null
    private var secondaryTagAdapter: WbSecondaryTagAdapter? = null
    private var shelfAdapter: WbHomeShelfAdapter? = null
    /**
     * Read from the launch intent in initData; when true, the bottom button first closes any open
     * WbDetailInfoActivity, then clears the flag.
     */
    private var isFromSwitch: Boolean = false

    private val primaryTags = mutableListOf<WordBankTagResp>()
    private val secondaryTags = mutableListOf<WordBankTagResp>()
    /**
     * Word banks chunked into rows of spanCount; shelfRows.flatten() restores the row-major flat
     * order that shelf click indexes and the current-bank lookup use.
     */
    private val shelfRows = mutableListOf<List<WordBankInfo>>()
    
    // 保存当前选中的词库ID
    private var currentWordLibraryId: String = ""

    /**
     * Computed once on first use, which happens in initAdapters, so rotating or resizing later
     * does not change the column count.
     */
    private val spanCount by lazy { computeSpanCount() }
    private val viewModel by lazy { ViewModelProvider(this)[WordBankViewModel::class.java] }

    companion object {
        /**
         * The extra key "isFromSwitch" must match the key read in initData, and it defaults to
         * false there when absent.
         */
        @JvmStatic
        fun start(context: Context, isFromSwitch: Boolean = false) {
            val intent = Intent(context, WbHomeActivity::class.java)
            intent.putExtra("isFromSwitch", isFromSwitch)
            context.startActivity(intent)
        }
    }

    override fun getDataBindingLayoutId() = R.layout.activity_wb_home

    override fun getStatisticTag() = "WordBankHomeActivity"

    override fun initData(savedInstanceState: Bundle?) {
        isFromSwitch = intent.getBooleanExtra("isFromSwitch", false)
    }

    /**
     * Adapters must exist before setupRecyclerViews attaches them; the request is sent before
     * observing, which still works because LiveData hands its latest value to an observer when it
     * becomes active.
     */
    override fun initializeViews() {
        applyStatusBarInset()
        initAdapters()
        setupRecyclerViews()
        showXhrLoading()
        requestWordBankData(WordBankHomeRequestType.ALL, "0")
        observeViewModel()
    }

    override fun isUseSystemUI() = false

    override fun setViewListeners() {
        mDataBinding.mIvBack.setOnClickListener(mOnClickListener)

        // Both tag listeners capture the same list instances the adapters draw from; if the
        // adapters are still null here, the safe calls silently skip registration.
        primaryTagAdapter?.setOnItemClickListener(
            createPrimaryTagClickListener(primaryTags, primaryTagAdapter) { tagId ->
                onPrimaryTagIdSelected(this, tagId)
            }
        )
        secondaryTagAdapter?.setOnItemClickListener(
            createTagClickListener(secondaryTags, secondaryTagAdapter) { tagId ->
                onSecondaryTagIdSelected(this, tagId)
            }
        )

        // Recomputes the current id from the flattened shelf first, so the id sent to the
        // ViewModel and the detail screen reflects the latest shelf selection.
        mDataBinding.bottomBtn.setOnBottomClickListener(object : WordBankBottomBtn.OnBottomClickListener {
            override fun onClick(isReview: Boolean) {
                // 更新当前选中的词库ID
                updateCurrentWordLibrary2(shelfRows.flatten())
                
                // 设置当前词库
                viewModel.updateCurrentWordLibrary(currentWordLibraryId)
                
                // 带有isFromSwitch标记时，关闭已打开的WbDetailInfoActivity
                if (isFromSwitch) {
                    // Finishes any WbDetailInfoActivity instance tracked by ActivityManager so
                    // that the detail screen started below replaces it.
                    ActivityManager.getInstance().finishActivity(WbDetailInfoActivity::class.java)
                    isFromSwitch = false
                }
                
                // 无论是否有isFromSwitch标记，都要启动WbDetailInfoActivity
                WbDetailInfoActivity.start(this@WbHomeActivity, currentWordLibraryId, true)
                
                // 关闭当前的WbHomeActivity
                finish()
            }
        })

    }

    /**
     * Centers the whole primary tag strip with equal start and end padding, assuming every item is
     * as wide as the first attached child. Example at density 2: three 80px items give 240 + 32
     * (16dp) + 2 × 18 (9dp) = 308px; in a 1080px view the padding is (1080 − 308) / 2 = 386px.
     * When the items are wider than the view, the padding is clamped to 0 and the strip scrolls
     * normally.
     */
    fun scrollPrimaryTagToCenter() {
        val recyclerView = mDataBinding.mRvPrimaryTag
        if (recyclerView.layoutManager !is LinearLayoutManager) return
        val itemCount = primaryTagAdapter?.itemCount ?: 0
        
        // With no tags, the start and end padding is reset so that an old centering offset does
        // not linger.
        if (itemCount == 0) {
            recyclerView.setPaddingRelative(0, recyclerView.paddingTop, 0, recyclerView.paddingBottom)
            return
        }
        
        // 确保RecyclerView已经布局
        if (recyclerView.width == 0) {
            // Width is 0 before the first layout pass; the call re-posts itself and keeps retrying
            // until layout has happened.
            recyclerView.post { scrollPrimaryTagToCenter() }
            return
        }
        
        // 获取第一个item的宽度
        val firstChild = recyclerView.getChildAt(0)
        // Child 0 is the first attached view, which is not necessarily adapter position 0 after
        // scrolling; it is only used for its width.
        val firstItemWidth = if (firstChild != null) {
            firstChild.measuredWidth
        } else {
            // 子view尚未布局时，稍后重试
            recyclerView.post { scrollPrimaryTagToCenter() }
            return
        }
        
        // 计算所有item的总宽度（所有item宽度相同）
        val totalItemsWidth = firstItemWidth * itemCount +
                DisplayUtil.dp2px(this, 16f) + DisplayUtil.dp2px(this, 9f) * (itemCount - 1)
        val recyclerViewWidth = recyclerView.width
        
        // 计算需要的padding，确保所有item都能居中
        // 如果所有item的总宽度小于RecyclerView宽度，则通过padding实现居中
        val padding = ((recyclerViewWidth - totalItemsWidth) / 2).coerceAtLeast(0)
        
        // 始终使用padding来实现整体居中，确保所有item都能看到
        recyclerView.setPaddingRelative(padding, recyclerView.paddingTop, padding, recyclerView.paddingBottom)
    }


    /**
     * 选中的item处于可见区域边缘时，将一级标签滚动一个item的宽度
     * @param position 目标位置
     */
    fun scrollPrimaryTagIntoView(position: Int) {
        val recyclerView = mDataBinding.mRvPrimaryTag
        // Example with 8 items and positions 2 to 5 visible: selecting 5 scrolls right by one item
        // to expose 6, selecting 2 scrolls left; positions 0 and 7 never trigger a scroll, and an
        // unattached target does nothing.
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val itemCount = primaryTagAdapter?.itemCount ?: 0
        
        if (itemCount <= 1) return
        
        // 获取当前可见的第一个和最后一个位置
        val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
        val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
        
        // 获取目标位置的view
        val targetView = layoutManager.findViewByPosition(position)
        if (targetView == null) return
        
        // 获取item宽度
        val itemWidth = layoutManager.getDecoratedMeasuredWidth(targetView)
        
        // 如果选中item是最后一个可见且不是最后一项，则往后滚动一个item的宽度
        if (position == lastVisiblePosition && position < itemCount - 1) {
            recyclerView.smoothScrollBy(itemWidth, 0)
        } else if (position == firstVisiblePosition && position > 0) {
            // 如果是第一个可见且不是第一项，则往前滚动
            recyclerView.smoothScrollBy(-itemWidth, 0)
        }
    }

    private fun observeViewModel() {
        // mIvTopBg2 is nullable in the binding; when it is null, neither background's visibility
        // is touched.
        viewModel.mPrimaryTagListLiveData.observe(this) { (data, _) ->
            // 检查是否有一级标签
            val hasTags = !data.isNullOrEmpty()
            
            // 更新背景图片显示
            // 有一级标签时，隐藏mIvTopBg2，显示mIvTopBg
            // 没有一级标签时，隐藏mIvTopBg，显示mIvTopBg2
            val mIvTopBg2 = mDataBinding.mIvTopBg2
            if (mIvTopBg2 != null) {
                
                if (hasTags) {
                    mDataBinding.mIvTopBg.visible()
                    mIvTopBg2.gone()
                } else {
                    mDataBinding.mIvTopBg.gone()
                    mIvTopBg2.visible()
                }
            }
            
            // Centering is posted so that it runs after the notifyDataSetChanged layout pass has
            // measured the new items.
            replaceList(primaryTags, data)
            primaryTagAdapter?.notifyDataSetChanged()
            // 通过padding来确保所有item都能看到
            mDataBinding.mRvPrimaryTag.post {
                scrollPrimaryTagToCenter()
            }
        }

        viewModel.mSecondaryTagListLiveData.observe(this) { (data, _) ->
            replaceList(secondaryTags, data)
            // The secondary strip is hidden whenever the response has no secondary tags.
            setViewVisible(mDataBinding.mRvSecondaryTag, secondaryTags.isNotEmpty())
            secondaryTagAdapter?.notifyDataSetChanged()
        }

        // This runs for every shelf response, balancing the showXhrLoading in initializeViews; on
        // null data the shelf is emptied and the message is shown as a toast.
        viewModel.mWordBankListLiveData.observe(this) { (data, message) ->
            hideXhrLoading()
            if (data != null) {
                updateWordBankRows(data)
            } else {
                updateWordBankRows(emptyList())
                showToast(message)
            }
            shelfAdapter?.notifyDataSetChanged()
        }
    }

    private fun requestWordBankData(type: WordBankHomeRequestType, wordLibraryTagId: String) {
        viewModel.getWordBankData(type, wordLibraryTagId)
    }

    private fun initAdapters() {
        primaryTagAdapter = WbPrimaryTagAdapter(this, primaryTags)
        secondaryTagAdapter = WbSecondaryTagAdapter(this, secondaryTags)
        // The callback receives a position in the flattened shelf, not a row index.
        shelfAdapter = WbHomeShelfAdapter(this, shelfRows, spanCount) { index ->
            onShelfItemSelected(index)
        }
    }

    private fun applyStatusBarInset() {
        // The cast assumes mIvBack sits directly in a ConstraintLayout; the extra 4 is raw pixels,
        // not dp.
        val params = mDataBinding.mIvBack.layoutParams as ConstraintLayout.LayoutParams
        params.topMargin = DisplayUtil.getStatusBarHeight(this) + 4
        mDataBinding.mIvBack.layoutParams = params
    }

    private fun setupRecyclerViews() {
        setupPrimaryTagList(mDataBinding.mRvPrimaryTag, primaryTagAdapter)
        // Despite its name, setupHorizontalList takes the orientation, so the shelf here is laid
        // out vertically.
        setupHorizontalList(mDataBinding.mRvSecondaryTag, RecyclerView.HORIZONTAL, secondaryTagAdapter)
        setupHorizontalList(mDataBinding.mRvWordBank, RecyclerView.VERTICAL, shelfAdapter)

        // 分割线：首item左侧16dp，其余item左侧9dp
        mDataBinding.mRvPrimaryTag.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // getChildAdapterPosition returns NO_POSITION for views being removed, which falls
                // into the 9dp branch.
                val position = parent.getChildAdapterPosition(view)
                
                if (position == 0) {
                    // 首item左侧添加16dp边距
                    outRect.left = DisplayUtil.dp2px(this@WbHomeActivity, 16f)
                } else {
                    // 其他item保持9dp左边距（包括末尾item）
                    outRect.left = DisplayUtil.dp2px(this@WbHomeActivity, 9f)
                }
            }
        })
    }

    private fun setupHorizontalList(
        recyclerView: RecyclerView,
        orientation: Int,
        adapter: RecyclerView.Adapter<*>?
    ) {
        recyclerView.layoutManager = LinearLayoutManager(this, orientation, false)
        recyclerView.adapter = adapter
        recyclerView.itemAnimator = null
    }
    
    /**
     * 设置一级标签列表
     * 通过padding来确保所有item都能看到
     */
    private fun setupPrimaryTagList(
        recyclerView: RecyclerView,
        adapter: RecyclerView.Adapter<*>?
    ) {
        recyclerView.layoutManager = LinearLayoutManager(
            this,
            RecyclerView.HORIZONTAL,
            false
        )
        recyclerView.adapter = adapter
        
        // padding会在数据更新后动态设置
        recyclerView.itemAnimator = null
        // Lets items draw into the centering padding while the strip scrolls.
        recyclerView.clipToPadding = false
    }

    private fun computeSpanCount(): Int {
        return if (resources.configuration.smallestScreenWidthDp >= 600) 3 else 2
    }

    private fun setViewVisible(view: View, isShow: Boolean) {
        if (isShow) view.visible() else view.gone()
    }

    private fun updateWordBankRows(wordBankList: List<WordBankInfo>) {
        // Example: 5 banks with spanCount 2 become [[a,b],[c,d],[e]], so the last row may be
        // short.
        replaceList(shelfRows, wordBankList.chunked(spanCount))
        // 根据词库列表确定当前选中的词库ID
        updateCurrentWordLibrary2(wordBankList)
        setViewVisible(mDataBinding.mRvWordBank, shelfRows.isNotEmpty())
    }

    /**
     * Clears and refills in place to keep adapter references valid; null data leaves the target
     * empty. The cast is unchecked, so callers must pass elements of the target's own type.
     */
    private fun replaceList(target: MutableList<*>, data: Collection<*>?) {
        @Suppress("UNCHECKED_CAST")
        val list = target as MutableList<Any?>
        list.clear()
        data?.let { list.addAll(it) }
    }

    /**
     * The activity parameter is this at every call site.
     */
    private fun onPrimaryTagIdSelected(activity: WbHomeActivity, tagId: String) {
        activity.requestWordBankData(WordBankHomeRequestType.SECONDARY, tagId)
    }

    private fun onSecondaryTagIdSelected(activity: WbHomeActivity, tagId: String) {
        activity.requestWordBankData(WordBankHomeRequestType.WORD_BANK, tagId)
    }

    /**
     * Ignores positions outside the list and taps on an already selected tag, so re-tapping sends
     * no new request. Otherwise exactly one flag is set: tapping position 2 of 4 gives false,
     * false, true, false.
     */
    private fun createTagClickListener(
        tagList: List<WordBankTagResp>,
        tagAdapter: RecyclerView.Adapter<*>?,
        onSelected: (String) -> Unit
    ): CommomRvBindingAdapter.OnItemClickListener {
        return object : CommomRvBindingAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                SoundUtils.playSound(BaseApplication.getApplication(), R.raw.click_btn)
                val tag = tagList.getOrNull(position) ?: return
                if (!tag.selected) {
                    for ((index, item) in tagList.withIndex()) {
                        item.selected = index == position
                    }
                    tagAdapter?.notifyDataSetChanged()
                    onSelected(tag.wordLibraryTagId)
                }
            }
        }
    }
    
    /**
     * 创建一级标签点击监听器
     * 点击后重新计算居中padding，并调整选中item的可见位置
     */
    private fun createPrimaryTagClickListener(
        tagList: List<WordBankTagResp>,
        tagAdapter: RecyclerView.Adapter<*>?,
        onSelected: (String) -> Unit
    ): CommomRvBindingAdapter.OnItemClickListener {
        // Unlike createTagClickListener, the recentering and scroll-into-view run on every tap,
        // including a tap on the already selected tag.
        return object : CommomRvBindingAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                SoundUtils.playSound(BaseApplication.getApplication(), R.raw.click_btn)
                val tag = tagList.getOrNull(position) ?: return
                if (!tag.selected) {
                    for ((index, item) in tagList.withIndex()) {
                        item.selected = index == position
                    }
                    tagAdapter?.notifyDataSetChanged()
                    onSelected(tag.wordLibraryTagId)
                }
                // 点击后重新居中，并确保选中的item在视图中
                mDataBinding.mRvPrimaryTag.post {
                    scrollPrimaryTagToCenter()
                    scrollPrimaryTagIntoView(position)
                }
            }
        }
    }

    /**
     * Taps on the bank already flagged as current do nothing. Otherwise copies are built with the
     * flag 1 only at the tapped index; with 2 columns, flat index 2 is the first bank of the
     * second row. Going through updateWordBankRows also refreshes currentWordLibraryId and the
     * bottom button.
     */
    private fun onShelfItemSelected(index: Int) {
        val flatList = shelfRows.flatten()
        val clicked = flatList.getOrNull(index) ?: return
        if (clicked.isCurrentWordLibraryId == 1) {
            return
        }

        // 先更新 shelfRows 数据，确保数据同步
        val updatedList = flatList.mapIndexed { itemIndex, item ->
            item.copy(isCurrentWordLibraryId = if (itemIndex == index) 1 else 0)
        }
        updateWordBankRows(updatedList)
        
        // 然后通知 adapter 更新 UI
        shelfAdapter?.notifyDataSetChanged()
    }

    
    /**
     * 更新当前选中的词库ID
     * 根据词库列表确定当前选中的词库ID
     */
    private fun updateCurrentWordLibrary2(wordBankList: List<WordBankInfo>) {
        // The first bank flagged 1 wins; if none is flagged, an empty id is stored and passed to
        // the bottom button.
        val currentWordLibrary = wordBankList.find { it.isCurrentWordLibraryId == 1 }
        currentWordLibraryId = currentWordLibrary?.wordLibraryId ?: ""
        mDataBinding.bottomBtn.setWordLibraryId(currentWordLibraryId);
    }
    
    /**
     * Property initializers run during construction, so this listener exists before
     * setViewListeners registers it; only the back button id is handled.
     */
    private val mOnClickListener = object : OnSingleClickWordbankListener() {
        override fun onSingleClick(v: View?) {
            when (v?.id) {
                R.id.mIvBack -> {
                    finish()
                }
            }
        }
    }

}
