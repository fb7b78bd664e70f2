/*
 * Shows the detail page of one learning-material series and lets the user open its items or add
 * the series to a shelf. The series id comes from the launching intent, and LmViewModel is asked
 * for the series detail. The result fills a RecyclerView adapter with header data and with the
 * series' relation items split into groups of five. Three LiveData observers drive the screen: the
 * detail result sets the header, empty view and collect button, and the add and delete results
 * flip collectionId. A hint arrow stays visible while the list can still scroll down, and tapping
 * an item opens a screen chosen by the item's type and file format.
 */
package com.synolor.xinghuoxue.control.english.activity.learnMaterial

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.synolor.common.basenew.activity.CommonDataBindingActivity
import com.synolor.common.network.bean.gf.AddCollectionReq
import com.synolor.common.network.bean.gf.FileFormatEnum
import com.synolor.common.network.bean.gf.RelationList
import com.synolor.common.network.bean.gf.ResultType
import com.synolor.common.network.bean.gf.SeriesDetailReq
import com.synolor.common.network.bean.gf.StudyMaterialEnum
import com.synolor.common.util.ext.gone
import com.synolor.common.util.ext.visible
import com.synolor.framework.widget.OnSingleClickListener
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.control.english.adapter.learnMaterial.LmSeriesListAdapter
import com.synolor.xinghuoxue.control.english.viewModel.LmViewModel
import com.synolor.xinghuoxue.control.tab.learn.activity.AudioNewUIActivity
import com.synolor.xinghuoxue.control.tab.learn.constants.VideoPlayEnum
import com.synolor.xinghuoxue.databinding.ActivityLmSeriesDetailBinding
import com.synolor.xinghuoxue.video.SuperPlayerXhActivity

class LmSeriesDetailActivity : CommonDataBindingActivity<ActivityLmSeriesDetailBinding>() {

    private val viewModel: LmViewModel by lazy { ViewModelProviders.of(this).get(LmViewModel::class.java) }

    private lateinit var mLmSeriesListAdapter: LmSeriesListAdapter
    private var seriesId: String = ""
    /**
     * Empty means not collected and non-empty means collected; only emptiness is ever read in this
     * class. The value comes from the detail result, and add and delete results overwrite it.
     */
    private var collectionId: String = ""
    /**
     * The adapter holds this same list instance, so it is cleared and refilled in place rather
     * than replaced. Each inner list holds at most five items: 12 relations become chunks of 5, 5
     * and 2.
     */
    private val relationChunks = mutableListOf<List<RelationList>>()

    override fun getDataBindingLayoutId(): Int = R.layout.activity_lm_series_detail
    override fun isFullScreen(): Boolean = true
    override fun isContentFillStatusbar(): Boolean = true
    override fun isCutoutEnable(): Boolean = true
    override fun getStatisticTag(): String = "LmSeriesDetailActivity"

    override fun initData(savedInstanceState: Bundle?) {
        // A missing extra falls back to an empty id, which is still sent in the detail, add and
        // delete requests.
        seriesId = intent.getStringExtra("informationSeriesId") ?: ""
    }

    override fun initializeViews() {
        // setViewListeners reads this lateinit adapter to set its item listener, so it has to run
        // after this method.
        mLmSeriesListAdapter = LmSeriesListAdapter(this, relationChunks)
        mDataBinding.mRvSeriesList.adapter = mLmSeriesListAdapter
        loadSeriesDetail()
        observeViewModel()
    }

    override fun setViewListeners() {
        mDataBinding.ivBack.setOnClickListener(clickListener)
        mDataBinding.ivScrollMoreHint.setOnClickListener(clickListener)
        mDataBinding.collectLayout.root.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                // The request only goes out here. collectionId and the button change later, when
                // the matching result LiveData delivers.
                if (collectionId.isEmpty()) {
                    addCollection2()
                } else {
                    deleteCollection2()
                }
            }
        })

        mLmSeriesListAdapter.setOnItemClickListener { itemData ->
            onRelationItemClick(itemData)
        }

        mDataBinding.mRvSeriesList.addOnScrollListener(object : androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: androidx.recyclerview.widget.RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // canScrollVertically(1) is false once the list is at its bottom, or when it has
                // too little content to scroll.
                if (!recyclerView.canScrollVertically(1)) {
                    fadeOutScrollHint()
                } else {
                    showScrollHint()
                }
            }
        })
    }

    private val clickListener = object : OnSingleClickListener() {
        override fun onSingleClick(v: View?) {
            when (v?.id) {
                R.id.iv_back -> finish()
                R.id.iv_scroll_more_hint -> scrollPageDown()
            }
        }
    }

    private fun loadSeriesDetail() {
        showXhrLoading()
        viewModel.getSeriesDetail(SeriesDetailReq(seriesId))
    }

    private fun observeViewModel() {
        viewModel.mSeriesDetailLiveData.observe(this, Observer { pair ->
            hideXhrLoading()
            // A null result is treated as failure: only the empty view is shown, and the header
            // and chunks keep whatever they held before.
            val result = pair.first
            if (result != null) {
                mLmSeriesListAdapter.setHeaderData(result)
                // A null collectionId from the server becomes empty, which shows the not-collected
                // state.
                collectionId = result.collectionId ?: ""
                updateCollectState()

                relationChunks.clear()
                val relationList = result.relationList
                if (relationList != null && relationList.isNotEmpty()) {
                    // The single empty-view toggle covers the whole page, so a series with a
                    // header but no relations still shows it.
                    relationChunks.addAll(relationList.chunked(5))
                    mDataBinding.mEmptyView.gone()
                } else {
                    mDataBinding.mEmptyView.visible()
                }
                mLmSeriesListAdapter.notifyDataSetChanged()
                // The adapter has just changed its content, so the scrollability check is redone.
                checkScrollHintVisibility()
            } else {
                mDataBinding.mEmptyView.visible()
            }
        })

        viewModel.mAddCollectionLiveData.observe(this, Observer { pair ->
            if (pair.first != null) {
                // Only emptiness of collectionId is checked, so the current time in milliseconds
                // is stored to mark the series as collected.
                collectionId = System.currentTimeMillis().toString()
                showToast("已收藏至我的书架")
                updateCollectState()
            } else {
                // On failure, pair.second is shown to the user as the toast message.
                showToast(pair.second)
            }
        })

        viewModel.mDeleteCollectionLiveData.observe(this, Observer { pair ->
            if (pair.first != null) {
                collectionId = ""
                showToast("已从我的书架移除")
                updateCollectState()
            } else {
                showToast(pair.second)
            }
        })
    }

    private fun updateCollectState() {
        if (collectionId.isEmpty()) {
            // The text starts with an ideographic space (U+3000).
            mDataBinding.collectLayout.tvCollectTitle.text = ("\u3000" + "收藏")
            mDataBinding.collectLayout.ivCollection.setImageResource(R.drawable.lm_no_collect_icon)
        } else {
            mDataBinding.collectLayout.tvCollectTitle.text = ("\u3000" + "已收藏")
            mDataBinding.collectLayout.ivCollection.setImageResource(R.drawable.lm_is_collect_icon)
        }
    }

    private fun addCollection2() {
        viewModel.addCollection(AddCollectionReq(ResultType.SERIES.code, seriesId))
    }

    private fun deleteCollection2() {
        // Delete builds the same request as add, keyed by series code and seriesId rather than by
        // collectionId.
        viewModel.deleteCollection(AddCollectionReq(ResultType.SERIES.code, seriesId))
    }

    private fun checkScrollHintVisibility() {
        // The check is posted so that it runs after the list has re-laid out from
        // notifyDataSetChanged; checking immediately would measure the old content.
        mDataBinding.mRvSeriesList.post {
            val isScrollable = mDataBinding.mRvSeriesList.canScrollVertically(1)
            mDataBinding.ivScrollMoreHint.visibility = if (isScrollable) View.VISIBLE else View.GONE
        }
    }

    private fun fadeOutScrollHint() {
        if (mDataBinding.ivScrollMoreHint.visibility == View.VISIBLE) {
            // The view keeps alpha 0 after this fade ends, so showScrollHint has to animate alpha
            // back to 1.
            mDataBinding.ivScrollMoreHint.animate()
                .alpha(0f)
                .setDuration(300)
                .withEndAction { mDataBinding.ivScrollMoreHint.visibility = View.GONE }
                .start()
        }
    }

    private fun showScrollHint() {
        // The guard keeps every scroll event from restarting the fade-in. While a fade-out is
        // still running, the view is still VISIBLE, so this does nothing until the fade-out's end
        // action hides it.
        if (mDataBinding.ivScrollMoreHint.visibility != View.VISIBLE) {
            mDataBinding.ivScrollMoreHint.visibility = View.VISIBLE
            mDataBinding.ivScrollMoreHint.animate()
                .alpha(1f)
                .setDuration(300)
                .start()
        }
    }

    private fun scrollPageDown() {
        // The list scrolls by 80% of its visible height, so some rows stay on screen for context.
        // For example, a height of 1000 px scrolls 800 px.
        val scrollAmount = (mDataBinding.mRvSeriesList.height * 0.8).toInt()
        mDataBinding.mRvSeriesList.smoothScrollBy(0, scrollAmount)
    }

    /**
     * 根据子资料 fileFormat 字段判断文件格式，为空时按 PDF 处理
     */
    private fun resolveFileFormatCode(itemData: RelationList): String {
        val fileFormat = itemData.fileFormat
        // A null or empty format defaults to PDF. Any other value is normalised through
        // FileFormatEnum.fromCode before it is compared.
        if (fileFormat.isNullOrEmpty()) return FileFormatEnum.PDF.code
        return FileFormatEnum.fromCode(fileFormat).code
    }

    private fun onRelationItemClick(itemData: RelationList) {
        // A count of zero or less shows a toast and opens nothing.
        if (itemData.informationNumCount <= 0) {
            showToast("该资料暂无内容")
            return
        }

        when {
            itemData.type == StudyMaterialEnum.TEXT.type -> {
                // 根据 fileFormat 判断跳 LmPdfListActivity 还是 LmKindleReadActivity
                if (resolveFileFormatCode(itemData) == FileFormatEnum.PDF.code) {
                    LmPdfListActivity.start(
                        this,
                        itemData.informationId ?: ""
                    )
                } else {
                    LmKindleReadActivity.start(
                        this,
                        itemData.informationId ?: ""
                    )
                }
            }
            // Audio and video items also pass informationName, which may be empty when the field
            // is null.
            itemData.type == StudyMaterialEnum.AUDIO.type -> {
                AudioNewUIActivity.startLearnMaterial(
                    this,
                    itemData.informationId ?: "",
                    itemData.informationName ?: ""
                )
            }
            itemData.type == StudyMaterialEnum.VIDEO.type -> {
                SuperPlayerXhActivity.startStudyMaterialVideo(
                    this,
                    VideoPlayEnum.STUDY_MATERIAL.type,
                    itemData.informationId ?: "",
                    itemData.informationName ?: ""
                )
            }
            else -> {
                showToast("未知类型的资料")
            }
        }
    }

    /**
     * activity is lateinit and must be assigned before the listener gets any scroll event. On the
     * first downward scroll while the list is visible, it fades the hint out and removes itself,
     * so it acts only once.
     */
    class ScrollHintListener : androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
        lateinit var activity: LmSeriesDetailActivity
        override fun onScrolled(recyclerView: androidx.recyclerview.widget.RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            if (dy > 0 && activity.mDataBinding.mRvSeriesList.visibility == View.VISIBLE) {
                activity.mDataBinding.ivScrollMoreHint.animate()
                    .alpha(0f)
                    .setDuration(300)
                    .withEndAction { activity.mDataBinding.ivScrollMoreHint.visibility = View.GONE }
                    .start()
                activity.mDataBinding.mRvSeriesList.removeOnScrollListener(this)
            }
        }
    }

    companion object {
        /**
         * The extra key here must match the key that initData reads.
         */
        fun start(context: Context, informationSeriesId: String) {
            val intent = Intent(context, LmSeriesDetailActivity::class.java)
            intent.putExtra("informationSeriesId", informationSeriesId)
            context.startActivity(intent)
        }
    }
}
