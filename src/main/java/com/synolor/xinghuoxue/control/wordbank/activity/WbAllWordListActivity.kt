/*
 * Shows a word library's words in a paged list under three tabs: all, mastered and not mastered.
 * Picking a tab clears the list, resets the paging state and asks the view model for page 1.
 * Scrolling to the bottom asks for the next page. Answers come back through the view model's live
 * data, and a page is appended only when it matches the current tab, the library and the page
 * number expected next. Tapping a word stops any playing audio and opens that word's detail
 * dialog.
 */
package com.synolor.xinghuoxue.control.wordbank.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.synolor.common.basenew.activity.CommonDataBindingActivity
import com.synolor.common.basenew.adapter.CommomRvBindingAdapter
import com.synolor.common.network.bean.gf.GetAllWordListReq
import com.synolor.common.network.bean.gf.WordListPageResult
import com.synolor.common.network.bean.gf.WordRecordsBean
import com.synolor.common.util.XToast
import com.synolor.common.util.ext.invisible
import com.synolor.common.util.ext.visible
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.control.english.widget.OnSingleClickWordbankListener
import com.synolor.xinghuoxue.control.wordbank.WordBankViewModel
import com.synolor.xinghuoxue.control.wordbank.adapter.WbAllWordListAdapter
import com.synolor.xinghuoxue.control.wordbank.dialog.WbWordInfoDialog
import com.synolor.xinghuoxue.databinding.ActivityWbAllWordListBinding
import com.synolor.xinghuoxue.databinding.TabbarAllWordListBinding

/**
 * 单词库全部单词：全部 / 已掌握 / 未掌握三个标签，分页加载，点击单词看详情。
 */
class WbAllWordListActivity : CommonDataBindingActivity<ActivityWbAllWordListBinding>() {

    /**
     * Created lazily, so ViewModelProvider runs only once the activity exists. Its word list live
     * data carries each page answer back to onWordListLoaded.
     */
    private val viewModel by lazy { ViewModelProvider(this).get(WordBankViewModel::class.java) }

    /**
     * Stays empty when the extra is missing, and loadNextPage then never sends a request.
     */
    private var wordLibraryId = ""
    private var wordLibraryName = ""
    /**
     * Used only in the label of the all tab, not in paging.
     */
    private var wordCount = 0

    /** null: 全部, true: 已掌握, false: 未掌握 */
    private var masteredFilter: Boolean? = null
    /**
     * Last page number appended to words, counted from 1. A value of 0 means nothing is loaded
     * yet, so the next request asks for currentPage + 1.
     */
    private var currentPage = 0
    /**
     * Starts at 1 so that the first request passes the currentPage >= totalPages check. It is
     * replaced by the server's page count after each page arrives.
     */
    private var totalPages = 1
    /**
     * Set while a request is out, so repeated scroll callbacks at the bottom send only one
     * request.
     */
    private var isLoading = false

    /**
     * List shared with the adapter. Each change here is followed by the matching notify call.
     */
    private val words = mutableListOf<WordRecordsBean>()
    private var adapter: WbAllWordListAdapter? = null

    override fun getDataBindingLayoutId(): Int {
        return R.layout.activity_wb_all_word_list
    }

    override fun getStatisticTag(): String {
        return "WbAllWordListActivity"
    }

    override fun initData(savedInstanceState: Bundle?) {
        wordLibraryId = intent.getStringExtra(EXTRA_WORD_LIBRARY_ID) ?: ""
        wordLibraryName = intent.getStringExtra(EXTRA_WORD_LIBRARY_NAME) ?: ""
        wordCount = intent.getIntExtra(EXTRA_WORD_COUNT, 0)
    }

    override fun initializeViews() {
        mDataBinding.titlebar.setTitls(wordLibraryName)
        mDataBinding.tabbarAll.tvTabName.text = getString(R.string.wordbank_all_word_tab_all, wordCount)
        mDataBinding.tabbarIsStudy.tvTabName.text = getString(R.string.wordbank_all_word_tab_mastered)
        mDataBinding.tabbarNoStudy.tvTabName.text = getString(R.string.wordbank_all_word_tab_not_mastered)

        adapter = WbAllWordListAdapter(this, words)
        mDataBinding.mRecyclerView.layoutManager = LinearLayoutManager(this)
        mDataBinding.mRecyclerView.adapter = adapter

        // Observed before selectTab runs, so the first page answer already has a receiver.
        viewModel.mWordListLiveData.observe(this) { onWordListLoaded(it) }
        selectTab(null)
    }

    override fun setViewListeners() {
        mDataBinding.titlebar.getIvBack().setOnClickListener(object : OnSingleClickWordbankListener() {
            override fun onSingleClick(v: View?) {
                finish()
            }
        })
        mDataBinding.tabbarAll.root.setOnClickListener { selectTab(null) }
        mDataBinding.tabbarIsStudy.root.setOnClickListener { selectTab(true) }
        mDataBinding.tabbarNoStudy.root.setOnClickListener { selectTab(false) }
        // The position is checked with getOrNull, so a click on a row with no word behind it does
        // nothing.
        adapter?.setOnItemClickListener(object : CommomRvBindingAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                val word = words.getOrNull(position) ?: return
                adapter?.stopCurrentAudio()
                WbWordInfoDialog.newInstance(word.wordId).show(supportFragmentManager, "WbWordInfoDialog")
            }
        })
        mDataBinding.mRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Loads the next page when the last row comes into view.
                if (!recyclerView.canScrollVertically(1)) {
                    loadNextPage()
                }
            }
        })
    }

    /**
     * Clears the shown words and resets paging for the new filter, then loads page 1. Resetting
     * isLoading lets the new tab send its request at once, even while an answer for the old tab is
     * still out. That old answer carries the other mastered filter, so onWordListLoaded drops it.
     */
    private fun selectTab(mastered: Boolean?) {
        masteredFilter = mastered
        styleTab(mDataBinding.tabbarAll, mastered == null)
        styleTab(mDataBinding.tabbarIsStudy, mastered == true)
        styleTab(mDataBinding.tabbarNoStudy, mastered == false)
        adapter?.stopCurrentAudio()
        words.clear()
        adapter?.notifyDataSetChanged()
        currentPage = 0
        totalPages = 1
        isLoading = false
        loadNextPage()
    }

    /**
     * The selected tab gets the purple text and a visible underline. The other tabs hide the line
     * with invisible, so it still takes space and the tab bar keeps its height.
     */
    private fun styleTab(tab: TabbarAllWordListBinding, selected: Boolean) {
        tab.tvTabName.setTextColor(Color.parseColor(if (selected) "#A35EFF" else "#33364B"))
        if (selected) tab.viewTabLine.visible() else tab.viewTabLine.invisible()
    }

    /**
     * Asks for page currentPage + 1 with PAGE_SIZE rows and the current filter. Nothing is sent
     * while a request is out, once the last page is in (for example currentPage 3 of totalPages
     * 3), or when there is no library id.
     */
    private fun loadNextPage() {
        if (isLoading || currentPage >= totalPages || wordLibraryId.isEmpty()) {
            return
        }
        isLoading = true
        showXhrLoading()
        viewModel.getWordList(GetAllWordListReq(wordLibraryId, currentPage + 1, PAGE_SIZE, masteredFilter))
    }

    private fun onWordListLoaded(result: WordListPageResult) {
        // A page of a tab that is no longer shown, or not the page awaited next, is dropped.
        if (result.parmas.mastered != masteredFilter || result.parmas.wordLibraryId != wordLibraryId ||
            result.parmas.current != currentPage + 1) {
            return
        }
        // The flag is cleared before the null check. A page that came back without data is
        // therefore asked for again on the next scroll to the bottom, since currentPage has not
        // moved.
        isLoading = false
        hideXhrLoading()
        val data = result.data
        if (data == null) {
            XToast.show(this, result.msg, null)
            return
        }
        // Paging moves forward only on a page with data. The server's page count then stops the
        // loading at the last page.
        currentPage = result.parmas.current
        totalPages = data.pages
        // New rows go at the end. For example, with 20 words shown and a page of 20, rows 20 to 39
        // are reported as inserted.
        val start = words.size
        words.addAll(data.records)
        adapter?.notifyItemRangeInserted(start, data.records.size)
    }

    override fun onPause() {
        super.onPause()
        // Stops a playing word's audio when the screen leaves the foreground.
        adapter?.stopCurrentAudio()
    }

    override fun onDestroy() {
        // The adapter's player resources are freed before the base class tears the activity down.
        adapter?.release()
        super.onDestroy()
    }

    companion object {
        private const val EXTRA_WORD_LIBRARY_ID = "wordLibraryId"
        private const val EXTRA_WORD_LIBRARY_NAME = "wordLibraryName"
        private const val EXTRA_WORD_COUNT = "wordCount"
        /**
         * Rows asked for in each page request.
         */
        private const val PAGE_SIZE = 20

        @JvmStatic
        fun start(context: Context, wordLibraryId: String, name: String, wordCount: Int) {
            val intent = Intent(context, WbAllWordListActivity::class.java)
            intent.putExtra(EXTRA_WORD_LIBRARY_ID, wordLibraryId)
            intent.putExtra(EXTRA_WORD_LIBRARY_NAME, name)
            intent.putExtra(EXTRA_WORD_COUNT, wordCount)
            context.startActivity(intent)
        }
    }
}
