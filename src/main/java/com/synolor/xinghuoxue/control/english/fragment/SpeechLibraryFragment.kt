/*
 * Shows a grid of speech scripts filtered by category tabs and, outside the AI library mode, by
 * topic tabs, and sends a tapped script into practice or its report. Requests chain through
 * SpeechViewModel: initData asks for categories, the category observer asks for topics (or, in AI
 * mode, contents), and the topic observer asks for contents. The categories, topics and contents
 * lists are shared by the tab listeners, the adapter and the request builders, and each list marks
 * its current choice with a selected flag, not a stored index. Tapping a script requests its
 * practice status, whose observer either shows a dialog whose buttons start, resume or report, or
 * starts practice at once.
 */
package com.synolor.xinghuoxue.control.english.fragment

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ft.sdk.FTAutoTrack
import com.ft.sdk.garble.utils.TrackLog
import com.synolor.common.base.view.fragment.BaseDialogFragment
import com.synolor.common.basenew.adapter.CommomRvBindingAdapter
import com.synolor.common.basenew.fragment.BaseDataBindingFragment
import com.synolor.common.network.bean.gf.RecordTypeEnum
import com.synolor.common.network.bean.gf.SpeechCategoryListReq
import com.synolor.common.network.bean.gf.SpeechCategoryResp
import com.synolor.common.network.bean.gf.SpeechContentInfoReq
import com.synolor.common.network.bean.gf.SpeechContentReq
import com.synolor.common.network.bean.gf.SpeechContentResp
import com.synolor.common.network.bean.gf.SpeechPracticeStatus
import com.synolor.common.network.bean.gf.SpeechTabBean
import com.synolor.common.network.bean.gf.SpeechTopicReq
import com.synolor.common.network.bean.gf.SpeechTopicResp
import com.synolor.common.util.XToast
import com.synolor.common.util.ext.gone
import com.synolor.common.util.ext.invisible
import com.synolor.common.util.ext.visible
import com.synolor.framework.util.DisplayUtil
import com.synolor.framework.util.ViewUtil
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.control.english.activity.SpeechReportActivity
import com.synolor.xinghuoxue.control.english.activity.SpeechStartActivity
import com.synolor.xinghuoxue.control.english.adapter.SpeechLibraryListAdapter
import com.synolor.xinghuoxue.control.english.viewModel.SpeechViewModel
import com.synolor.xinghuoxue.databinding.FragmentSpeechLibraryBinding
import com.synolor.xinghuoxue.dialog.NormalMsgDialog

class SpeechLibraryFragment : BaseDataBindingFragment<FragmentSpeechLibraryBinding>() {

    /**
     * Created on first access, which happens in initData, after the fragment has its arguments and
     * context.
     */
    private val viewModel by lazy {
        createViewModel()
    }

    private var listAdapter: SpeechLibraryListAdapter<SpeechContentResp>? = null
    /**
     * When true, the topic row is hidden and a category change loads contents directly, skipping
     * the topic request.
     */
    private var isAiLib = false
    /**
     * Set by the category observer on success and on failure alike; onShow reloads contents only
     * once this is true, so an early showing sends no content request before categories arrive.
     */
    private var categoriesLoaded = false
    private val categories = mutableListOf<SpeechCategoryResp>()
    private val topics = mutableListOf<SpeechTopicResp>()
    private val contents = mutableListOf<SpeechContentResp>()

    /**
     * Id of the last tapped script; the content observer re-applies it after every reload, so the
     * highlight survives tab switches and onShow refreshes.
     */
    private var selectedContentId: String? = ""

    override fun getDataBindingLayoutId(): Int {
        return R.layout.fragment_speech_library
    }

    override fun getStatisticTag(): String {
        return "SpeechLibraryFragment"
    }

    override fun initData() {
        isAiLib = arguments?.getBoolean("isAiLib") == true
        if (isAiLib) {
            mDataBinding.tvTopicKey.gone()
            mDataBinding.mTopicTabLayout.gone()
        }
        // Counts the rows meant to fit in the visible height (3 on a pad, otherwise 2); only
        // setupRecyclerLayout uses it, while the grid itself is built with 3 columns.
        val spanCount = if (DisplayUtil.isPad(mContext)) 3 else 2
        val layoutManager = GridLayoutManager(mContext, 3)
        mDataBinding.mRecyclerView.layoutManager = layoutManager
        val marginEnd = ViewUtil.dp2px(mContext, 15f)
        val marginBottom = ViewUtil.dp2px(mContext, 12f)
        listAdapter = SpeechLibraryListAdapter(mContext, contents, isAiLib = isAiLib)
        mDataBinding.mRecyclerView.adapter = listAdapter
        // Deferred with post so the RecyclerView height read in setupRecyclerLayout comes after a
        // layout pass; read directly here it could still be 0.
        mDataBinding.mRecyclerView.post {
            setupRecyclerLayout(spanCount, marginEnd, marginBottom)
        }
        // The observers are attached after this call; LiveData still delivers a value set before
        // observe once the fragment is active.
        viewModel.getSpeechCategoryList(SpeechCategoryListReq(listOf("1")))
        initOberver()
    }

    /**
     * Sizes the grid items from the measured RecyclerView height and installs the spacing
     * decoration; it must run after layout, which is why initData posts it.
     */
    private fun setupRecyclerLayout(spanCount: Int, marginEnd: Int, marginBottom: Int) {
        val recyclerViewHeight = mDataBinding.mRecyclerView.height
        val bottomLayoutHeight = activity?.findViewById<View>(R.id.mClBottomLayout)?.height ?: 0
        val availableHeight =
            recyclerViewHeight - bottomLayoutHeight - (mDataBinding.mRecyclerView.paddingTop + mDataBinding.mRecyclerView.paddingBottom)
        // Split the visible height evenly between the rows shown at once
        val itemHeight = (availableHeight / spanCount) + 2
        // A zero or negative result, for example before measurement, leaves the adapter's own item
        // height unchanged.
        if (itemHeight > 0) {
            listAdapter?.setItemHeight(itemHeight)
        }
        mDataBinding.mRecyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                val pos = parent.getChildAdapterPosition(view)
                val itemCount = state.itemCount
                val column = pos % 3
                // Example: 7 items gives 7 % 3 = 1, so the last row starts at 6; 9 items gives 9 -
                // 3 = 6, so positions 6 to 8 form the last row.
                val lastRowStartIndex = if (itemCount % 3 == 0) {
                    itemCount - 3
                } else {
                    itemCount - (itemCount % 3)
                }
                val isLastRow = pos >= lastRowStartIndex
                // Only columns 1 and 2 get a left offset, so the gap falls between columns and
                // never at the grid's left edge.
                if (column != 0) {
                    outRect.left = marginEnd
                }
                // The last row leaves room for the bottom layout
                if (!isLastRow) {
                    outRect.bottom = marginBottom
                } else {
                    outRect.bottom = bottomLayoutHeight
                }
            }
        })
    }

    override fun initListener() {
        mDataBinding.ivBack.setOnClickListener {
            FTAutoTrack.trackViewOnClick(it)
            activity?.finish()
        }
        // The chosen tab is stored on the models; loadTopics and loadContents read it back through
        // firstOrNull on the selected flag.
        mDataBinding.mCategoryTabView.setOnTabSelectedListener { pos, _ ->
            categories.forEachIndexed { index, resp -> resp.selected = index == pos }
            if (!isAiLib) {
                loadTopics()
            } else {
                loadContents()
            }
        }
        mDataBinding.mTopicTabView.setOnTabSelectedListener { pos, _ ->
            topics.forEachIndexed { index, resp -> resp.selected = index == pos }
            loadContents()
        }
        listAdapter?.setOnItemClickListener(object : CommomRvBindingAdapter.OnItemClickListener{
            override fun onItemClick(view: View, position: Int) {
                // Exactly one script is marked selected, and its id is kept so later reloads can
                // restore the mark.
                contents.forEachIndexed { index, resp -> resp.selected = position == index }
                selectedContentId = contents[position].speechContentId
                listAdapter?.notifyDataSetChanged()
                // The selection must be set before this call, because the request and the status
                // observer both look up the selected script.
                requestPracticeStatus()
            }
        })
    }

    /**
     * Returns a new fragment carrying isAiLib in its arguments; initData reads it back, and a
     * missing argument counts as false.
     */
    fun newInstance(isAiLib: Boolean = false): SpeechLibraryFragment {
        val fragment = SpeechLibraryFragment()
        val bundle = Bundle()
        bundle.putBoolean("isAiLib", isAiLib)
        fragment.arguments = bundle
        return fragment
    }

    /**
     * Refreshes contents each time the fragment is shown again, keeping the current category and
     * topic selection.
     */
    override fun onShow() {
        super.onShow()
        if (categoriesLoaded) {
            loadContents()
        }
    }

    private fun initOberver() {
        viewModel.speechCategoryListLiveData.observe(this) { result: Pair<List<SpeechCategoryResp>?, String?> ->
            categoriesLoaded = true
            val data = result.first
            if (data != null) {
                // Categories are appended, and their positions line up with the tabs built from
                // the same data just below.
                categories.addAll(data)
                mDataBinding.mCategoryTabView.setTabs(data.map { SpeechTabBean(it.speechCategoryId, it.categoryName) })
                if (categories.isNotEmpty()) {
                    if (!isAiLib) {
                        loadTopics()
                    } else {
                        loadContents()
                    }
                } else {
                    // A non-null but empty category list shows the empty view and sends no topic
                    // or content request.
                    showEmptyView()
                }
            } else {
                // On failure the message from the second half of the pair is shown as a toast and
                // the grid is replaced by the empty view.
                val msg = result.second
                XToast.show(mContext, msg, null)
                showEmptyView()
            }
        }
        viewModel.speechTopicListLiveData.observe(this) { result: Pair<List<SpeechTopicResp>?, String?> ->
            TrackLog.e("devlog", "initOberver: speechTopicListLiveData")
            // Cleared first so topic indices match the tab positions used by the topic listener.
            topics.clear()
            val data = result.first
            if (data != null) {
                topics.addAll(data)
                mDataBinding.mTopicTabView.visible()
                mDataBinding.tvTopicKey.visible()
                mDataBinding.mTopicTabView.setTabs(data.map { SpeechTabBean(it.speechTopicId, it.topicName) })
                loadContents()
            } else {
                // With no topics the row is made invisible (keeping its space), and contents are
                // still loaded with an empty topic id, since no topic is selected.
                mDataBinding.mTopicTabView.setTabs(null)
                mDataBinding.mTopicTabView.invisible()
                mDataBinding.tvTopicKey.invisible()
                loadContents()
            }
        }
        viewModel.speechContentListLiveData.observe(this) { result: Pair<List<SpeechContentResp>?, String?> ->
            hideXhrLoading()
            contents.clear()
            val data = result.first
            if (data != null) {
                contents.addAll(data)
            }
            if (contents.isNotEmpty()) {
                showRecyclerView()
            } else {
                showEmptyView()
            }
            // Restores the highlight on the script whose id matches selectedContentId, if it is
            // still in the new list.
            contents.forEach { resp ->
                resp.selected = resp.speechContentId == selectedContentId
            }
            listAdapter?.notifyDataSetChanged()
        }
        viewModel.speechPracticeStatusLiveData.observe(this) { result: Pair<SpeechPracticeStatus?, String?> ->
            val status = result.first
            // A null status shows no dialog, so the check below starts practice straight away.
            val shown = if (status == null) {
                false
            } else if (status.hasInProgress == true) {
                showPracticeDialog(
                    NormalMsgDialog.Builder()
                        .setTitle("\u63d0\u793a")
                        .setContent("\u662f\u5426\u7ee7\u7eed\u4e0a\u6b21\u7684\u6f14\u8bb2\u8bb0\u5f55")
                        .setLeftBtnText("\u5426")
                        .setLefTextColor(R.color.color_3D3D3D)
                        .setLeftBackground(R.mipmap.icon_gray_btn_bg)
                        .setRightBtnText("\u662f")
                        .setRightBackground(R.mipmap.icon_purple_btn_bg)
                        .setRightTextColor(R.color.white)
                        .setLeftBtnClickListener { onNewPracticeClick(it) }
                        .setRightBtnClickListener { onContinueClick(status, it) }
                        .build())
            } else {
                // A completed script offers restarting (left) or opening its report (right).
                val selectedContent = contents.firstOrNull { it.selected }
                if (selectedContent?.isCompleted == true) {
                    showPracticeDialog(
                        NormalMsgDialog.Builder()
                            .setTitle("\u63d0\u793a")
                            .setContent("\u4f60\u5df2\u5b8c\u6210\u672c\u7bc7\u6f14\u8bb2\u5566")
                            .setLeftBtnText("\u91cd\u65b0\u6f14\u8bb2")
                            .setLefTextColor(R.color.color_3D3D3D)
                            .setLeftBackground(R.mipmap.icon_gray_btn_bg)
                            .setRightBtnText("\u67e5\u770b\u62a5\u544a")
                            .setRightBackground(R.mipmap.icon_purple_btn_bg)
                            .setRightTextColor(R.color.white)
                            .setLeftBtnClickListener { onRestartClick(it) }
                            .setRightBtnClickListener { onViewReportClick(status, it) }
                            .build())
                } else {
                    false
                }
            }
            // Without a dialog the practice starts right away
            if (!shown) {
                startPractice()
            }
        }
    }

    /**
     * Returns whether a dialog was shown; without an activity it returns false, and the caller
     * then starts practice directly.
     */
    private fun showPracticeDialog(dialog: BaseDialogFragment): Boolean {
        val supportFragmentManager = activity?.supportFragmentManager
        if (supportFragmentManager == null) {
            return false
        }
        dialog.show(supportFragmentManager, "normalMsgDialog")
        return true
    }

    private fun onRestartClick(view: View) {
        FTAutoTrack.trackViewOnClick(view)
        startPractice()
    }

    private fun onViewReportClick(status: SpeechPracticeStatus, view: View) {
        FTAutoTrack.trackViewOnClick(view)
        SpeechReportActivity.start(
            mContext,
            contents.firstOrNull { it.selected }?.speechContentId ?: "",
            status.speechRecordCompletionId ?: ""
        )
    }

    private fun onNewPracticeClick(view: View) {
        FTAutoTrack.trackViewOnClick(view)
        startPractice()
    }

    /**
     * Resumes by passing the status record type and both practice ids; a missing value becomes an
     * empty string.
     */
    private fun onContinueClick(status: SpeechPracticeStatus, view: View) {
        FTAutoTrack.trackViewOnClick(view)
        startPractice(
            status.recordType ?: "",
            status.fullTextSpeechPracticeId ?: "",
            status.sentenceSpeechPracticeId ?: ""
        )
    }

    /**
     * Starts the loading indicator, which the content observer hides; with nothing selected, the
     * category and topic ids are sent empty, and the last field is "1" in AI mode, otherwise "0".
     */
    private fun loadContents() {
        showXhrLoading()
        val category = categories.firstOrNull { it.selected }
        val topic = topics.firstOrNull { it.selected }
        viewModel.getSpeechContentList(SpeechContentReq(category?.speechCategoryId ?: "", topic?.speechTopicId ?: "", if (isAiLib) "1" else "0"))
    }

    /**
     * Has no loading indicator of its own; the content request that follows from the topic
     * observer starts it.
     */
    private fun loadTopics() {
        val category = categories.firstOrNull { it.selected }
        viewModel.getSpeechTopicList(SpeechTopicReq(category?.speechCategoryId ?: ""))
    }

    private fun createViewModel(): SpeechViewModel {
        return ViewModelProviders.of(this@SpeechLibraryFragment)[SpeechViewModel::class.java]
    }

    /**
     * Sends the id of the currently selected script, so it must run after the click handler has
     * marked that script.
     */
    private fun requestPracticeStatus() {
        viewModel.getSpeechPracticeStatus(
            SpeechContentInfoReq(
                contents.firstOrNull { it.selected }?.speechContentId ?: ""
            )
        )
    }

    /**
     * The defaults start a new full-text practice with no earlier practice ids; onContinueClick
     * overrides all three.
     */
    private fun startPractice(
        recordType: String = RecordTypeEnum.FULL_TEXT.value,
        fullTextId: String = "",
        sentenceId: String = ""
    ) {
        val selectedContent = contents.firstOrNull { it.selected }
        SpeechStartActivity.start(
            mContext,
            recordType,
            selectedContent?.speechContentId ?: "",
            fullTextId,
            sentenceId
        )
    }

    private fun showRecyclerView() {
        mDataBinding.mRecyclerView.visible()
        mDataBinding.mEmptyView.gone()
    }

    /**
     * The empty message differs between the AI library and the regular library.
     */
    private fun showEmptyView() {
        mDataBinding.mRecyclerView.gone()
        mDataBinding.mEmptyView.visible()
        if (isAiLib) {
            mDataBinding.mEmptyView.setEmptyDesc("\u4f60\u8fd8\u672a\u751f\u6210AI\u6f14\u8bb2\u7a3f\u54e6")
        } else {
            mDataBinding.mEmptyView.setEmptyDesc("\u8fd8\u6ca1\u6709\u6f14\u8bb2\u7a3f\u54e6")
        }
    }
}
