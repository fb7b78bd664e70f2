/*
 * Shows one learning material as a two-column grid: a full-width header, then its numbered items.
 * Users can collect or uncollect the material, and tapping an item opens its text in a preview
 * screen. Loading happens in two steps. The detail result stores the collection id and display
 * mode, sets the header, then requests the item list. The list result refills informationNumList,
 * the same list instance the adapter reads from. Collection state lives only in collectionId,
 * where empty means not collected.
 */
package com.synolor.xinghuoxue.control.english.activity.learnMaterial

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.synolor.common.basenew.activity.CommonDataBindingActivity
import com.synolor.common.network.bean.gf.AddCollectionReq
import com.synolor.common.network.bean.gf.DisplayModeEnum
import com.synolor.common.network.bean.gf.InformationDetailReq
import com.synolor.common.network.bean.gf.InformationNumResp
import com.synolor.common.network.bean.gf.ResultType
import com.synolor.common.network.bean.gf.SeriesDetailResp
import com.synolor.common.network.bean.gf.StudyMaterialFileTypeEnum
import com.synolor.common.util.XToast
import com.synolor.common.util.ext.gone
import com.synolor.common.util.ext.visible
import com.synolor.framework.util.SystemUIUtil
import com.synolor.framework.util.ViewUtil
import com.synolor.framework.widget.OnSingleClickListener
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.control.english.adapter.learnMaterial.LmPdfListAdapter
import com.synolor.xinghuoxue.control.english.viewModel.LmViewModel
import com.synolor.xinghuoxue.databinding.ActivityLmPdfListBinding

class LmPdfListActivity : CommonDataBindingActivity<ActivityLmPdfListBinding>() {

    private var informationId: String = ""
    private var seriesDetail: SeriesDetailResp? = null
    private var adapter: LmPdfListAdapter? = null
    /**
     * The adapter is built over this exact instance, and the observers clear and refill it in
     * place before notifying, so it must never be reassigned.
     */
    private val informationNumList = mutableListOf<InformationNumResp>()
    /**
     * After a successful add this holds a timestamp string rather than a server id, so only
     * whether it is empty carries meaning.
     */
    private var collectionId: String = ""
    /**
     * startPreview compares this against DisplayModeEnum codes to choose the portrait or the
     * landscape preview screen.
     */
    private var displayMode: String = ""
    private val viewModel by lazy {
        ViewModelProviders.of(this).get(LmViewModel::class.java)
    }

    companion object {
        fun start(context: Context, informationId: String) {
            val intent = Intent(context, LmPdfListActivity::class.java)
            intent.putExtra("informationId", informationId)
            context.startActivity(intent)
        }
    }

    override fun getStatisticTag(): String {
        return "LmPdfListActivity"
    }

    override fun getDataBindingLayoutId(): Int {
        return R.layout.activity_lm_pdf_list
    }

    override fun initData(savedInstanceState: Bundle?) {
        // A missing extra becomes an empty id, which is still sent unchanged in every request
        // below.
        informationId = intent.getStringExtra("informationId") ?: ""
    }

    override fun initializeViews() {
        SystemUIUtil.setStatusBarsTextColor(window, true)

        showXhrLoading()
        // The adapter has to exist before any result arrives, because both observers call into it
        // through the nullable adapter field.
        setupRecyclerView()
        loadInformationDetail()
        observeViewModel()
    }

    /**
     * 是否内容填充statusbar
     */
    override fun isContentFillStatusbar(): Boolean {
        return true
    }

    /**
     * 是否开启了刘海屏内容全屏
     */
    override fun isCutoutEnable(): Boolean {
        return true
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun setViewListeners() {
        mDataBinding.ivBack.setOnClickListener(singleClickListener)
        mDataBinding.ivScrollMoreHint.setOnClickListener(singleClickListener)
        mDataBinding.collectLayout.root.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                if (collectionId.isEmpty()) {
                    addToCollection()
                } else {
                    removeFromCollection()
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so coming back from a preview screen fetches the item list
        // again.
        loadInformationNumList()
    }

    private fun loadInformationDetail() {
        viewModel.getInformationDetail(InformationDetailReq(informationId))
    }

    private fun loadInformationNumList() {
        viewModel.getInformationNumList(informationId)
    }

    private fun observeViewModel() {
        // In pair, first is the loaded detail and second is the message shown on failure.
        viewModel.minformationDetailLiveData.observe(this, Observer { pair ->
            if (pair.first != null) {
                seriesDetail = pair.first
                collectionId = seriesDetail?.collectionId ?: ""
                displayMode = seriesDetail?.displayMode ?: ""
                updateCollectionView()
                // This rebuilds the layout manager and the adapter over the same list. The
                // decoration check inside keeps the spacing from being added twice.
                setupRecyclerView()
                // 设置头部数据
                adapter?.setHeaderData(seriesDetail)
                // 加载资源列表
                loadInformationNumList()
            } else {
                showToast(pair.second)
                hideXhrLoading()
            }
        })

        viewModel.mInformationNumListLiveData.observe(this, Observer { pair ->
            informationNumList.clear()
            if (pair.first.isNullOrEmpty()) {
                mDataBinding.mEmptyView.visible()
                hideXhrLoading()
            } else {
                mDataBinding.mEmptyView.gone()
                informationNumList.addAll(pair.first ?: emptyList())
                hideXhrLoading()
            }
            adapter?.notifyDataSetChanged()
        })

        viewModel.mAddCollectionLiveData.observe(this, Observer { pair ->
            if (pair.first != null) {
                // The current time is used only as a non-empty marker, which switches the next
                // click to removal.
                collectionId = System.currentTimeMillis().toString()
                showToast("已收藏至我的书架")
                updateCollectionView()
            } else {
                showToast(pair.second)
            }
        })

        viewModel.mDeleteCollectionLiveData.observe(this, Observer { pair ->
            if (pair.first != null) {
                collectionId = ""
                showToast("已从我的书架移除")
                updateCollectionView()
            } else {
                showToast(pair.second)
            }
        })
    }

    private fun setupRecyclerView() {
        val layoutManager = GridLayoutManager(this, 2)
        // The header takes both spans and every other type takes one. For example, a header at
        // position 0 fills the first row, and items at positions 1 and 2 share the next row.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return when (adapter?.getItemViewType(position)) {
                    LmPdfListAdapter.ITEM_TYPE_HEADER -> 2 // 类型 1 占两列
                    else -> 1 // 其余占一列
                }
            }
        }
        mDataBinding.mRvSeriesList.layoutManager = layoutManager

        adapter = LmPdfListAdapter(this, informationNumList)
        mDataBinding.mRvSeriesList.adapter = adapter
        adapter?.setOnItemClickListener { itemData ->
            this.onInformationNumSelected(itemData)
        }
        // setupRecyclerView runs more than once, so this count check keeps only the first
        // decoration.
        if (mDataBinding.mRvSeriesList.itemDecorationCount == 0) mDataBinding.mRvSeriesList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                val position = parent.getChildAdapterPosition(view)
                val itemCount = state.itemCount

                if (position == RecyclerView.NO_POSITION || itemCount == 0) {
                    return
                }

                val layoutManager = parent.layoutManager as? GridLayoutManager ?: return
                val spanCount = layoutManager.spanCount
                // The span index follows the lookup above. With the header at position 0, position
                // 1 gets column 0 and position 2 gets column 1.
                val column = layoutManager.spanSizeLookup.getSpanIndex(position, spanCount)
                val viewType = parent.adapter?.getItemViewType(position)

                // The gap is 10dp, converted to pixels for the current screen density.
                val spacing = ViewUtil.dp2px(this@LmPdfListActivity, 10f)

                // 只为类型 2 的条目设置间距
                if (viewType != LmPdfListAdapter.ITEM_TYPE_ITEM) {
                    return
                }

                // Only the second column gets a left offset, which leaves one spacing-wide gap
                // between the two columns. Column 0 keeps zero offsets on both sides.
                when (column) {
                    0 -> { // 第一列
                        outRect.left = 0
                        outRect.right = 0
                    }

                    1 -> { // 第二列
                        outRect.left = spacing
                        outRect.right = 0
                    }
                }

            }
        })
    }

    private fun updateCollectionView() {
        if (collectionId.isEmpty()) {
            // The label is prefixed with a full-width space. Both branches use the same prefix, so
            // the text stays aligned with the icon.
            mDataBinding.collectLayout.tvCollectTitle.text = ""+"　"+ "收藏"
            mDataBinding.collectLayout.ivCollection.setImageResource(R.drawable.lm_no_collect_icon)
        } else {
            mDataBinding.collectLayout.tvCollectTitle.text = ""+"　"+ "已收藏"
            mDataBinding.collectLayout.ivCollection.setImageResource(R.drawable.lm_is_collect_icon)
        }
    }

    private fun addToCollection() {
        viewModel.addCollection(
            AddCollectionReq(
                ResultType.MATERIALS.code,
                informationId
            )
        )
    }

    private fun removeFromCollection() {
        viewModel.deleteCollection(
            AddCollectionReq(
                ResultType.MATERIALS.code,
                informationId
            )
        )
    }

    /**
     * One listener serves both the back and scroll-hint views, switching on the clicked view's id.
     */
    private val singleClickListener = object : OnSingleClickListener() {
        override fun onSingleClick(v: View?) {
            when (v?.id) {
                R.id.iv_back -> finish()
                R.id.iv_scroll_more_hint -> scrollDown()
            }
        }
    }

    private fun scrollDown() {
        // 滚动距离为列表高度的 0.8 倍
        val scrollDistance = (mDataBinding.mRvSeriesList.height * 0.8).toInt()

        // 使用 smoothScrollBy 实现平滑滚动
        mDataBinding.mRvSeriesList.smoothScrollBy(0, scrollDistance)
    }

    private fun onInformationNumSelected(itemData: InformationNumResp?) {
        

        // 如果没传 itemData 就取上次学习章节
        var item = itemData ?: informationNumList.firstOrNull { it.isLastTimeLearned } ?: informationNumList.firstOrNull()
        if (item == null) {
            XToast.show(this, "暂无资源", null)
            return
        }
        if (item.informationNumDetails.isNullOrEmpty()) {
            XToast.show(this, "暂无资源", null)
            return
        }
        item.informationNumDetails?.let {
            if (it.isNullOrEmpty()) {
                XToast.show(this, "暂无可阅读的资料", null)
                return
            }
        }
        // 默认获取文本
        val textItem = item.informationNumDetails.find { it.fileType == StudyMaterialFileTypeEnum.TEXT.type }
        val audioItem = item.informationNumDetails.find { it.fileType == StudyMaterialFileTypeEnum.AUDIO.type }
        if (textItem != null) {
            // The preview receives the chosen item's id together with the whole list, not only the
            // selected item.
            startPreview(item)
        }else {
            XToast.show(this, "暂无可阅读的资料", null)
        }
    }

    private fun startPreview(itemData: InformationNumResp) {
        // PORTRAIT or NOT opens the portrait screen. Any other value, including an empty one when
        // the detail never loaded, opens the landscape screen.
        if (displayMode == DisplayModeEnum.PORTRAIT.code || displayMode == DisplayModeEnum.NOT.code) {
            LmPdfPreviewPortraitActicity.start(this, displayMode, itemData.informationNumId ?: "", informationNumList)
        } else {
            LmPdfPreviewLandscapeActicity.start(this, displayMode, itemData.informationNumId ?: "", informationNumList)
        }
    }

}
