/*
 * Runs a keyword search over learning materials and shows the results as a paged grid with a
 * scroll-more hint. Pressing search stores the keyword, resets the lists and page, and asks
 * LmViewModel for page 1. Reaching the bottom asks for the next page with the same keyword. Every
 * response arrives through the mSearchListLiveData observer, which updates the page counters,
 * appends records to materialList and rebuilds chunkedRows in rows of five for LmHomeListAdapter.
 * Tapping an item opens a PDF list, reader, audio, video or series screen, chosen by its event
 * type, material type and file format.
 */
package com.synolor.xinghuoxue.control.english.activity.learnMaterial

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.ft.sdk.FTAutoTrack
import com.synolor.common.basenew.activity.CommonDataBindingActivity
import com.synolor.common.network.bean.gf.AppType
import com.synolor.common.network.bean.gf.FileFormatEnum
import com.synolor.common.network.bean.gf.InformationListResp
import com.synolor.common.network.bean.gf.InformationResp
import com.synolor.common.network.bean.gf.InformationSearchReq
import com.synolor.common.network.bean.gf.ResultType
import com.synolor.common.network.bean.gf.StudyMaterialEnum
import com.synolor.common.util.XToast
import com.synolor.framework.widget.OnSingleClickListener
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.control.english.adapter.learnMaterial.LmHomeListAdapter
import com.synolor.xinghuoxue.control.english.viewModel.LmViewModel
import com.synolor.xinghuoxue.control.tab.learn.activity.AudioNewUIActivity
import com.synolor.xinghuoxue.control.tab.learn.constants.VideoPlayEnum
import com.synolor.xinghuoxue.databinding.ActivityLmSearchBinding
import com.synolor.xinghuoxue.video.SuperPlayerXhActivity

class LmSearchActivity : CommonDataBindingActivity<ActivityLmSearchBinding>() {

    /**
     * Holds the latest response from the observer, or null after a reset or a null response; this
     * class only ever writes it.
     */
    private var searchResult: InformationResp? = null

    // Keyword of the current search, reused for every page of it.
    private var searchKeyword = ""

    //资料列表
    private lateinit var mLearnMaterialListAdapter: LmHomeListAdapter

    //是否是搜索，默认false
    private var isSearchRequested = false

    /**
     * Stops scroll-triggered paging from sending another next-page request while one is still
     * pending; the observer clears it on every response.
     */
    private var isLoading = false

    // 原始数据列表

    private val materialList = mutableListOf<InformationListResp>()

    // 分块后的数据，用于显示
    private val chunkedRows = mutableListOf<List<InformationListResp>>()


    /**
     * One-based page number. It is advanced before a next-page request, then replaced by
     * data.current from the response, or stepped back if the response is null.
     */
    private var currentPage = 1
    private var pageSize = 40
    /**
     * Taken from data.pages in each response; paging stops once currentPage reaches this value.
     */
    private var totalPages = 1

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun isContentFillStatusbar(): Boolean {
        return true
    }

    override fun isCutoutEnable(): Boolean {
        return true
    }

    override fun getDataBindingLayoutId(): Int {
        return R.layout.activity_lm_search
    }

    override fun getStatisticTag(): String {
        return "LmSearchActivity"
    }

    // 使用ViewModelProviders获取ViewModel
    private val viewModelLazy = lazy { ViewModelProviders.of(this).get(LmViewModel::class.java) }
    /**
     * The ViewModel is created on first use and scoped to this activity, so the same instance
     * serves every request and the single observer.
     */
    private fun getViewModel(): LmViewModel = viewModelLazy.value

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun initializeViews() {
        // 自动获取输入框焦点并唤起键盘
        mDataBinding.etSearch.apply {
            // 请求焦点
            requestFocus()
            // 延迟一点确保View已经完全初始化
            postDelayed({
                showKeyboard(this)
            }, 200)
        }


        //设置资料列表
        mLearnMaterialListAdapter = LmHomeListAdapter(this@LmSearchActivity, chunkedRows)
        mDataBinding.mRvRightMaterial.adapter = mLearnMaterialListAdapter
        // The observer is registered once and handles responses both from a fresh search and from
        // paging.
        observeSearchList()
    }

    // 显示键盘
    private fun showKeyboard(editText: EditText) {
        val imm = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }


    // 关闭键盘
     fun hideKeyboard(view: View) {
        // Records the click for tracking before closing the keyboard; a flag value of 0 requests
        // no special hide behaviour.
        FTAutoTrack.trackViewOnClick(this::class.java, view)
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    override fun setViewListeners() {
        //点击后退按钮
        mDataBinding.ivBack.setOnClickListener(mOnSingleClickListener)
        //点击右侧提示
        mDataBinding.ivScrollMoreHint.setOnClickListener(mOnSingleClickListener)
        //编辑文本改变监听
        mDataBinding.etSearch.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // 根据输入内容显示或隐藏清除按钮
                mDataBinding.ivClean.visibility = if (s.isNullOrEmpty()) android.view.View.GONE else android.view.View.VISIBLE
            }
        })

        // 清除按钮点击事件
        mDataBinding.ivClean.setOnClickListener {
            FTAutoTrack.trackViewOnClick(it)
            mDataBinding.etSearch.text.clear()
        }

        //搜索点击事件
        mDataBinding.stvSearch.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                FTAutoTrack.trackViewOnClick(this::class.java, v)
                // The input is trimmed, so text made only of spaces shows the toast instead of
                // searching.
                val content = mDataBinding.etSearch.text.toString().trim()
                if (content.isNotBlank()) {
                    // Only the response to a button-triggered search can show the nothing-found
                    // toast, because this flag is true just for that request.
                    isSearchRequested = true
                    searchKeyword = content
                    hideKeyboard(mDataBinding.etSearch)
                    // Resetting before the request means the page-1 response starts from empty
                    // lists and page 1, with no rows left from the previous keyword.
                    resetSearchState()
                    searchInformation()
                } else {
                    XToast.show(this@LmSearchActivity, "输入你要搜索的资料名称", null)
                }
            }
        })
        //点击每个item
        mLearnMaterialListAdapter.setOnItemClickListener { itemData ->
            onMaterialItemClick(itemData)
        }
        //recyclerView滑动监听
        mDataBinding.mRvRightMaterial.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // 如果滑动停止且已经到达底部，且后续有数据则加载下一页的数据，如果全部加在，无操作
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1)) {
                    // For example, with totalPages 3 and currentPage 2, stopping at the bottom
                    // requests page 3; at page 3 nothing more is requested.
                    if (currentPage < totalPages && !isLoading) {
                        isLoading = true
                        currentPage++
                        isSearchRequested = false
                        //  关键字分页搜索
                        searchInformation()
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // 判断是否滑动到底部
                if (!recyclerView.canScrollVertically(1)) {
                    // 已滑动到底部，淡出提示
                    fadeOutScrollHint()
                } else {
                    // 未在底部，显示提示
                    showScrollHint()
                }
            }
        })
    }

    // 重置搜索状态的提取方法
    private fun resetSearchState() {
        // totalPages is left unchanged here; the next response overwrites it.
        searchResult = null
        chunkedRows.clear()
        materialList.clear()
        currentPage  = 1
    }

    // 搜索资料
    private fun searchInformation() {
        showXhrLoading()
        // Paging uses the keyword saved when the search button was pressed.
        val keyword = searchKeyword
        // 创建搜索请求对象
        val appType = mutableListOf(AppType.XING_HUO.code)
        val searchReq = InformationSearchReq(
            keyword,
            currentPage,
            pageSize,
            appType
        )
        // 调用ViewModel的搜索方法
        getViewModel().getInformationList(searchReq)
    }

    // 观察ViewModel搜索结果
    private fun observeSearchList() {
        // Destructuring takes the first component as the result and ignores the second.
        getViewModel().mSearchListLiveData.observe(this) { (data, _) ->
            //  设置请求结果
            searchResult = data
            hideXhrLoading()
            isLoading = false
            // A null result leaves the lists as they are and steps back the page advanced for it.
            if (data == null) {
                // Example: paging moves currentPage from 2 to 3; a null response steps it back to
                // 2, so the next stop at the bottom asks for page 3 again.
                if (currentPage > 1) currentPage--
                return@observe
            }
            // The server's page number replaces the local one; when it is 1, both lists are
            // cleared so a fresh search never keeps old rows.
            currentPage = data.current
            totalPages = data.pages
            if (currentPage == 1) {
                // 第一次加载，清空列表
                materialList.clear()
                chunkedRows.clear()
            }
            // A null or empty records list adds nothing, and the toast appears only for the first
            // response after pressing search.
            data.records?.takeIf { it.isNotEmpty() }?.let {
                materialList.addAll(it)
            } ?: run {
                if (isSearchRequested) {
                    XToast.show(this@LmSearchActivity,"未搜索到相关资料", null)
                }
            }
            isSearchRequested = false
            // 将数据按5列一行重新组织
            chunkedRows.clear()
            // The rows are rebuilt from the whole materialList each time, so a new page first
            // fills the last partial row. For example, 12 records give rows of 5, 5 and 2.
            chunkedRows.addAll(materialList.chunked(5))
            // 刷新适配器
            mLearnMaterialListAdapter.notifyDataSetChanged()
            // 更新滚动提示的可见性
            updateScrollHint()
        }
    }

    // 更新滚动提示的可见性
    private fun updateScrollHint() {
        // 延迟一点执行，确保RecyclerView已经更新
        mDataBinding.mRvRightMaterial.post {
            // 检查是否可以滚动，如果可以则显示提示
            val canScroll = mDataBinding.mRvRightMaterial.canScrollVertically(1)
            mDataBinding.ivScrollMoreHint.visibility = if (canScroll) View.VISIBLE else View.GONE
        }
    }

    // 后退按钮和滚动提示的点击事件
    private val mOnSingleClickListener: OnSingleClickListener = object : OnSingleClickListener() {
        override fun onSingleClick(v: View?) {
            FTAutoTrack.trackViewOnClick(this::class.java, v)
            when (v?.id) {
                R.id.iv_back -> finish()
                R.id.iv_scroll_more_hint -> {
                    // 每次滚动recyclerView高度的80%
                    val scrollDistance = (mDataBinding.mRvRightMaterial.height * 0.8).toInt()
                    mDataBinding.mRvRightMaterial.smoothScrollBy(0, scrollDistance)
                }
            }
        }
    }

    // 显示滚动提示
    private fun showScrollHint() {
        // 如果已经显示，无需再次显示
        if (mDataBinding.ivScrollMoreHint.visibility == View.VISIBLE) return

        // 显示提示图标
        mDataBinding.ivScrollMoreHint.visibility = View.VISIBLE
        // Alpha is animated back to 1 because a finished fade-out leaves it at 0; without this,
        // the hint would be visible but fully transparent.
        mDataBinding.ivScrollMoreHint.animate()
            .alpha(1.0f)
            .setDuration(300) // 300毫秒
            .start()
    }

    // 使用动画淡出提示
    private fun fadeOutScrollHint() {
        // The check stops repeated onScrolled calls at the bottom from starting a fade on a hint
        // that is already gone.
        if (mDataBinding.ivScrollMoreHint.visibility == View.VISIBLE) {
            mDataBinding.ivScrollMoreHint.animate()
                .alpha(0.0f)
                .setDuration(300) // 300毫秒
                .withEndAction {
                    // The hint leaves the layout only after the fade ends, once it is fully
                    // transparent.
                    mDataBinding.ivScrollMoreHint.visibility = View.GONE
                }.start()
        }
    }


    // 获取资料的格式
    private fun getFileFormat(itemDara: InformationListResp):String {
        // 获取格式
        val informationFileFormat = itemDara.fileFormat
        // 如果为空或空字符串，设置为PDF
        val normalizedFormat = if (informationFileFormat.isNullOrEmpty()) {
            // Items with no format are treated as PDF, so they open the PDF list.
            FileFormatEnum.PDF.code
        } else {
            FileFormatEnum.fromCode(informationFileFormat).code
        }
        return normalizedFormat
    }

    /**
     * 点击每个资料的跳转
     */
    private fun onMaterialItemClick(itemData: InformationListResp) {
        // Only the MATERIALS event type opens content directly; any other value is treated as a
        // series folder and opened by informationSeriesId.
        if (itemData.eventType == ResultType.MATERIALS.code) {
            //普通资料,资料数量为空
            if (itemData.count <= 0) {
                showToast("该资料暂无内容")
                return
            }
            when (itemData.type) {
                //文字资料
                StudyMaterialEnum.TEXT.type -> {
                    val fileFormat = getFileFormat(itemData)
                    //fileFormat = pdf 跳转到列表
                    if (fileFormat == FileFormatEnum.PDF.code) {
                        // A null id is passed on as an empty string, and the same applies to every
                        // target screen below.
                        LmPdfListActivity.start(this@LmSearchActivity, itemData.informationId ?: "")
                    } else {
                        LmKindleReadActivity.start(this@LmSearchActivity, itemData.informationId ?: "")
                    }
                }
                // 音频资料跳转
                StudyMaterialEnum.AUDIO.type -> {
                    //跳转到音频播放界面
                    AudioNewUIActivity.startLearnMaterial(this@LmSearchActivity,itemData.informationId?:"",itemData.name?:"")
                }
                //视频资料跳转
                StudyMaterialEnum.VIDEO.type -> {
                    SuperPlayerXhActivity.startStudyMaterialVideo(
                        this@LmSearchActivity,
                        VideoPlayEnum.STUDY_MATERIAL.type,
                        itemData.informationId ?: "",
                        itemData.name ?: ""
                    )
                }

                else -> {
                    // Any type other than text, audio or video only shows a toast.
                    showToast("未知类型的资料")
                }
            }
        } else {
            //点击的系列文件夹,显示系列的资料列表
            LmSeriesDetailActivity.start(this@LmSearchActivity, itemData.informationSeriesId ?: "")
        }
    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, LmSearchActivity::class.java)
            context.startActivity(intent)
        }
    }
}
