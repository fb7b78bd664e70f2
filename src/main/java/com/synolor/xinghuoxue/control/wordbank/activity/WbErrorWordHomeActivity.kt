/*
 * Shows the user's unfamiliar-word banks as a horizontal row at the top and a paged list of words
 * from the selected bank below it. After the bank id is read from the intent, initializeViews
 * wires both lists and calls loadData, which fetches the banks, preselects the one with the passed
 * id and then requests the first page of its words. Tapping another bank resets the paging state
 * and fetches again. Reaching the bottom of the word list appends the next page to the same list.
 * The isSelected flags in wordBanks mark the current bank, and word responses for a bank that is
 * no longer selected are discarded.
 */
package com.synolor.xinghuoxue.control.wordbank.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ft.sdk.FTAutoTrack
import com.synolor.common.basenew.activity.CommonDataBindingActivity
import com.synolor.common.basenew.adapter.CommomRvBindingAdapter
import com.synolor.common.biz.user.AccountManager
import com.synolor.common.network.bean.gf.UnfamiliarWordListReq
import com.synolor.common.network.bean.gf.UnfamiliarWordListResp
import com.synolor.common.network.bean.gf.UnfamiliarWordRecords
import com.synolor.common.network.bean.gf.WordBankBtnEnum
import com.synolor.common.network.bean.gf.WordBankInfo
import com.synolor.common.network.bean.gf.WordBankListReq
import com.synolor.common.network.retrofit.BaseGfSubscriber
import com.synolor.common.network.retrofit.KRetrofitGf
import com.synolor.common.util.XToast
import com.synolor.common.util.ext.gone
import com.synolor.common.util.ext.invisible
import com.synolor.common.util.ext.visible
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.control.english.dialog.UnfamiliarWordRulesDialog
import com.synolor.xinghuoxue.control.english.dialog.WordDetailInfoDialog
import com.synolor.xinghuoxue.control.english.widget.OnSingleClickWordbankListener
import com.synolor.xinghuoxue.control.english.widget.WordBankBottomBtn
import com.synolor.xinghuoxue.control.wordbank.WbUtils
import com.synolor.xinghuoxue.control.wordbank.adapter.WbErrorWordListAdapter
import com.synolor.xinghuoxue.control.wordbank.adapter.WbErrorWordTopAdapter
import com.synolor.xinghuoxue.databinding.ActivityWbErrorWordHomeBinding

/**
 * 不熟单词生词库
 */
class WbErrorWordHomeActivity : CommonDataBindingActivity<ActivityWbErrorWordHomeBinding>() {

    /**
     * 上方词库
     */
    private var topAdapter: WbErrorWordTopAdapter? = null
    /**
     * Shared by reference with topAdapter. The current bank is the first item whose isSelected
     * flag is set.
     */
    private val wordBanks = mutableListOf<WordBankInfo>()

    /**
     * 不熟单词
     */
    private var wordListLayoutManager: LinearLayoutManager? = null
    private var wordListAdapter: WbErrorWordListAdapter? = null
    /**
     * Words from all loaded pages of the selected bank, shared with the list adapter and the
     * detail dialog. The list is cleared only when another bank is tapped.
     */
    private val unfamiliarWords = mutableListOf<UnfamiliarWordRecords>()
    /**
     * Used only to pick the bank to preselect and to keep that bank through the completeCount
     * filter.
     */
    private var wordLibraryId: String = "" // 词库ID
    /**
     * 1-based page index for the word request. It is incremented before a load-more request and
     * decremented again if that request fails.
     */
    private var pageNum: Int = 1
    private val pageSize: Int = 20
    /**
     * Latest word response for the selected bank. While it is null the scroll listener never
     * pages, and its total caps how many words are requested.
     */
    private var unfamiliarResp: UnfamiliarWordListResp? = null


    override fun getStatisticTag(): String {
        return "ErrorWordBankActivity"
    }

    override fun isUseSystemUI(): Boolean {
        return false
    }

    override fun getDataBindingLayoutId(): Int {
        return R.layout.activity_wb_error_word_home
    }

    companion object {
        @JvmStatic
        fun start(context: Context, wordLibraryId: String) {
            val intent = Intent(context, WbErrorWordHomeActivity::class.java)
            intent.putExtra("wordLibraryId", wordLibraryId)
            context.startActivity(intent)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        wordLibraryId = intent.getStringExtra("wordLibraryId") ?: ""
    }

    override fun initializeViews() {
        mDataBinding.titlebar.setTitls("我的生词库")

        val btnType = WordBankBtnEnum.unfamiliar_study.type
        mDataBinding.bottomBtn.setBtnType(btnType)

        // With no item animator, the single-item refreshes done on selection redraw without change
        // animations.
        val manager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        topAdapter = WbErrorWordTopAdapter(this, wordBanks)
        mDataBinding.mTopRv.layoutManager = manager
        mDataBinding.mTopRv.itemAnimator = null
        mDataBinding.mTopRv.adapter = topAdapter


        wordListLayoutManager = LinearLayoutManager(this)
        // Both adapters hold the same list instances this class mutates, so views only change
        // after those lists change and the adapter is notified.
        wordListAdapter = WbErrorWordListAdapter(this, unfamiliarWords)
        mDataBinding.mRvWordList.layoutManager = wordListLayoutManager
        mDataBinding.mRvWordList.adapter = wordListAdapter


        AccountManager.getInstance().loginPhone
        // The rules dialog opens automatically only while the WbUtils flag is false, and the flag
        // is set right away so later openings skip it.
        if (!WbUtils.showUnfamiliarWordDescDialog) {
            showRulesDialog()
            WbUtils.showUnfamiliarWordDescDialog = true
        }

        loadData()
    }

    // 无内容
    private fun showEmptyTips() {
        // Only the bottom button is made invisible, keeping its space. The top bank row stays
        // shown so another bank can still be chosen.
        mDataBinding.mCommonTipsView.visible()
        mDataBinding.bottomBtn.invisible()
        mDataBinding.mCommonTipsView.setData(
            R.drawable.icon_empty_new,
            "当前词库暂无生词哦~", ""
        )
    }

    /**
     * Used when there are no banks at all, so the bottom button and the top row are both removed
     * from the layout.
     */
    private fun showNoWordBankTips() {
        mDataBinding.mCommonTipsView.visible()
        mDataBinding.bottomBtn.gone()
        mDataBinding.mTopRv.gone()
        mDataBinding.mCommonTipsView.setData(
            R.drawable.icon_empty_new,
            "当前还没有生词库哦~", ""
        )
    }

    override fun setViewListeners() {
        mDataBinding.titlebar.getIvBack().setOnClickListener(object : OnSingleClickWordbankListener() {
            override fun onSingleClick(v: View?) {
                finish()
            }
        })

        topAdapter?.setOnItemClickListener(object : CommomRvBindingAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                // 如果点击的为当前词库，则不处理
                val selectIndex = wordBanks.indexOfFirst { it.isSelected }
                if (selectIndex == position) return

                if (selectIndex != -1) wordBanks[selectIndex].isSelected = false
                wordBanks[position].isSelected = true
                wordBanks[position].isHasPlayedAnimation = false
                topAdapter?.refreshSelectedCurrent(position)
                if (selectIndex != -1) topAdapter?.refreshSelectedCurrent(selectIndex)


                scrollTopListTo(position)

                // 然后才是发请求
                unfamiliarResp = null
                unfamiliarWords.clear()
                pageNum = 1
                loadUnfamiliarWords(wordBanks[position].wordLibraryId)
            }
        })


        wordListAdapter?.setOnItemClickListener(object : CommomRvBindingAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                // 弹出单词详情
                val dialog = WordDetailInfoDialog(position, unfamiliarWords, null, true)
                dialog.show(supportFragmentManager, "WordDetailInfoDialog")
            }
        })


        mDataBinding.mRvWordList.addOnScrollListener(object : RecyclerView.OnScrollListener() {


            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                when (newState) {
                    // Paging needs four things: the list is idle, a response exists, the last
                    // fully visible item is the last adapter item, and fewer words are loaded than
                    // the total. For example, with a total of 45 and 40 loaded, page 3 is
                    // requested, and once 45 are loaded it stops.
                    RecyclerView.SCROLL_STATE_IDLE -> { // 此时加载更多

                        unfamiliarResp?.let { resp ->

                            val lastItemPosition = wordListLayoutManager?.findLastCompletelyVisibleItemPosition()
                                ?: return
                            val rvItemCount = wordListAdapter?.itemCount ?: return

                            // 判断是否滚动到底部-true
                            val isScrollEnd = (lastItemPosition == rvItemCount - 1)
                            if (isScrollEnd && unfamiliarWords.size < resp.total) {
                                pageNum++

                                wordBanks.firstOrNull { it.isSelected }?.let {
                                    // Load-more requests run without the loading overlay. Passing
                                    // false also tells the failure handler to roll pageNum back.
                                    loadUnfamiliarWords(it.wordLibraryId, false)
                                }
                            }

                        }

                    }
                }
            }
        })

        mDataBinding.bottomBtn.setOnBottomClickListener(object : WordBankBottomBtn.OnBottomClickListener {
            override fun onClick(isReview: Boolean) {
                // The isReview flag is ignored, and learning always starts for the bank selected
                // at the time of the tap.
                val currentWordBank = wordBanks.firstOrNull { it.isSelected }
                WbErrorWordLearnActivity.start(this@WbErrorWordHomeActivity, currentWordBank!!.wordLibraryId)
            }
        })


        mDataBinding.mTvRules.setOnClickListener {
            FTAutoTrack.trackViewOnClick(it)
            showRulesDialog()
        }

    }


    // 拉取相关数据
    private fun loadData() {
        // 拉取生词库
        loadWordBanks()
    }

    private fun scrollTopListTo(position: Int) {
        mDataBinding.mTopRv.post {
            // Posting defers the scroll until the row has been laid out, and an offset of 0 aligns
            // the item with the start edge.
            val layoutManager = mDataBinding.mTopRv.layoutManager as? LinearLayoutManager ?: return@post

            layoutManager.scrollToPositionWithOffset(position, 0)
        }
    }

    private fun loadWordBanks() {
        // The overlay is hidden here only on failure or when there is nothing to show. When a bank
        // is selected, the word request's callbacks hide it instead.
        showXhrLoading()

        // 拉取生词库数据
        val req = WordBankListReq("")
        addRetrofitSubscriber(KRetrofitGf.subscriberGf(
            KRetrofitGf.getInstance().getGfXiaoHttpsService().getWordBankApi().getWordBankListAPI(req),
            object : BaseGfSubscriber<List<WordBankInfo>>() {
                override fun onNewSuccess(data: List<WordBankInfo>?) {
                    if (data.isNullOrEmpty()) {
                        hideXhrLoading()
                        showNoWordBankTips()
                        return
                    }
                    mDataBinding.mTopRv.visible()

                    // 顶部数据
                    val wordBankInfos = data.filter { (it.completeCount > 0) || it.wordLibraryId == wordLibraryId }
                    if (wordBankInfos.isNotEmpty()) {
                        wordBanks.addAll(wordBankInfos)
                    }

                    // The preselected bank gets isHasPlayedAnimation set to true, while a bank
                    // tapped later gets false.
                    wordBanks.forEach {
                        if (it.wordLibraryId == wordLibraryId) {
                            it.isSelected = true
                            it.isHasPlayedAnimation = true
                        }
                    }


                    val selectIndex = wordBanks.indexOfFirst { it.isSelected }

                    topAdapter?.notifyDataSetChanged()

                    // 拉取选中生词库数据
                    if (selectIndex != -1) {

                        scrollTopListTo(selectIndex)
                        loadUnfamiliarWords(wordBanks[selectIndex].wordLibraryId)
                        return
                    }
                    hideXhrLoading()
                    if (wordBanks.isEmpty()) showNoWordBankTips() else showEmptyTips()
                }

                // The server message is shown as a toast, and the screen falls back to the no-bank
                // state.
                override fun onNewFailed(errCode: Int, msg: String, data: List<WordBankInfo>?, hasShowToast: Boolean) {
                    hideXhrLoading()
                    showNoWordBankTips()
                    XToast.show(this@WbErrorWordHomeActivity, msg, null)
                }
            }))
    }

    /**
     * The parameter shadows the field and names the bank being requested. The page is always taken
     * from the current pageNum field.
     */
    private fun loadUnfamiliarWords(wordLibraryId: String, isNeedLoading: Boolean = true) {
        if (isNeedLoading)
            showXhrLoading()
        // 拉取生词数据
        val req = UnfamiliarWordListReq(wordLibraryId, pageNum, pageSize)
        addRetrofitSubscriber(KRetrofitGf.subscriberGf(
            KRetrofitGf.getInstance().getGfXiaoHttpsService().getWordBankApi().getUnfamiliarWordListAPI(req),
            object : BaseGfSubscriber<UnfamiliarWordListResp>() {
                override fun onNewSuccess(data: UnfamiliarWordListResp?) {
                    // Drops a stale response: if the user switched banks after this request was
                    // sent, the result and the overlay are left to the newer request.
                    if (wordBanks.firstOrNull { it.isSelected }?.wordLibraryId != wordLibraryId) return
                    hideXhrLoading()

                    // Replaced on every page, so the total used for paging always comes from the
                    // latest response.
                    unfamiliarResp = data

                    // Records are appended, not replaced, so the pages build up into one list.
                    if (data != null && !data.records.isNullOrEmpty())
                        unfamiliarWords.addAll(data.records)

                    wordListAdapter?.notifyDataSetChanged()

                    // Visibility depends on the words accumulated so far, not just on this page.
                    if (unfamiliarWords.isNotEmpty()) {
                        mDataBinding.mCommonTipsView.gone()
                        mDataBinding.bottomBtn.visible()

                        mDataBinding.tvProgressKey.visible()
                        mDataBinding.tvNextDateKey.visible()
                    } else {
                        showEmptyTips()
                        mDataBinding.tvProgressKey.gone()
                        mDataBinding.tvNextDateKey.gone()
                    }
                }

                override fun onNewFailed(errCode: Int, msg: String, data: UnfamiliarWordListResp?, hasShowToast: Boolean) {
                    if (wordBanks.firstOrNull { it.isSelected }?.wordLibraryId != wordLibraryId) return
                    hideXhrLoading()
                    // A failed load-more keeps the words already loaded and restores pageNum, so
                    // the next scroll to the bottom retries the same page. A failed first page
                    // shows the empty tip.
                    if (!isNeedLoading) {
                        pageNum--
                        return
                    }
                    showEmptyTips()
                }
            }))
    }



    private fun showRulesDialog() {
        val dialog = UnfamiliarWordRulesDialog()
        dialog.show(supportFragmentManager, "UnfamiliarWordRulesDialog")
    }
}
