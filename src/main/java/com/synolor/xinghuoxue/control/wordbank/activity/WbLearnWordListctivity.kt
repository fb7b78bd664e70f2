/*
 * Shows the word list for one word-bank study or review session and then hands it off to the
 * learning screen. start() packs the launch options into extras, and initData() reads them back.
 * initializeViews() binds the adapter to displayWords, calls loadData() and subscribes to the
 * ViewModel's end-of-study result. loadData() sends either the review request or the start-study
 * request, and both success paths pass the response to dealWithData(). If a study session has no
 * uncompleted words left, the session is ended, and the observed result runs loadData() again. The
 * bottom button passes the last loaded StartStudyWordBean on to WbLearnActivity.
 */
package com.synolor.xinghuoxue.control.wordbank.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.ft.sdk.FTAutoTrack
import com.ft.sdk.garble.utils.TrackLog
import com.synolor.common.basenew.activity.CommonDataBindingActivity
import com.synolor.common.basenew.adapter.CommomRvBindingAdapter
import com.synolor.common.network.bean.gf.DetailListBean
import com.synolor.common.network.bean.gf.EndWordBankLearnReq
import com.synolor.common.network.bean.gf.EndWordBankLearnResp
import com.synolor.common.network.bean.gf.StartStudyWordBean
import com.synolor.common.network.bean.gf.StartStudyWordParmas
import com.synolor.common.network.bean.gf.WordBankBtnEnum
import com.synolor.common.network.retrofit.BaseGfSubscriber
import com.synolor.common.network.retrofit.KRetrofitGf
import com.synolor.common.util.XToast
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.control.english.dialog.WordDetailInfoDialog
import com.synolor.xinghuoxue.control.english.widget.WordBankBottomBtn
import com.synolor.xinghuoxue.control.wordbank.WordBankViewModel
import com.synolor.xinghuoxue.control.wordbank.adapter.WordBankThisStudyWordListAdapter
import com.synolor.xinghuoxue.databinding.ActivityWbLearnWordListBinding
import java.text.SimpleDateFormat
import java.util.Calendar

class WbLearnWordListctivity : CommonDataBindingActivity<ActivityWbLearnWordListBinding>() {

    /**
     * Set from the launch extras; it decides which request loadData() sends and whether
     * dealWithData() shows completed or uncompleted words.
     */
    private var isReview: Boolean = false
    /**
     * Holds the last non-null response. It stays null until a request succeeds, and the bottom
     * button forwards it as it stands.
     */
    private var studyWordBean: StartStudyWordBean? = null

    private var adapter: WordBankThisStudyWordListAdapter? = null
    //是否为补签
    private var isMakeUpSignIn = false
    //学生名字
    private var  studentName = ""
    //补签日期
    private var signDate: String? = null
    //学习计划数
    private var planCount: Int = 0

    /**
     * The adapter and WordDetailInfoDialog both get this same list instance, so it is changed in
     * place and followed by notifyDataSetChanged(); assigning a new list would leave the adapter
     * showing the old one.
     */
    private var displayWords: MutableList<DetailListBean> = mutableListOf()

    private var allWords: MutableList<DetailListBean> = mutableListOf()

    /**
     * Created lazily and scoped to this activity, so mEndLiveData survives configuration changes.
     */
    private val viewModel by lazy { ViewModelProvider(this).get(WordBankViewModel::class.java) }

    /**
     * The response and message are ignored; any emission just reloads the list for the current
     * mode.
     */
    private fun onEndLiveDataChanged(it: Pair<EndWordBankLearnResp?, String>) {
        loadData()
    }

    private fun requestStartStudy() {
        val calendar = Calendar.getInstance()
        val mSimpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
        val dateStr = mSimpleDateFormat.format(calendar.time)
        // A null or empty signDate falls back to today's date formatted as yyyy-MM-dd, so a normal
        // session signs for today and a make-up sign-in uses the date passed at launch.
        val signTime = if (!TextUtils.isEmpty(signDate)) signDate!! else dateStr
        val params = StartStudyWordParmas(signTime, studentName, isMakeUpSignIn)
        // The subscription is registered through addRetrofitSubscriber. Both callbacks hide the
        // loading dialog that loadData() opened before the request.
        addRetrofitSubscriber(KRetrofitGf.subscriberGf(KRetrofitGf.getInstance().gfXiaoHttpsService.wordBankApi.requestStartStudyWordAPI(params),
            object : BaseGfSubscriber<StartStudyWordBean>() {
                override fun onNewFailed(
                    errcode: Int,
                    msg: String,
                    t: StartStudyWordBean?,
                    isShowToast: Boolean
                ) {
                    hideLoadingDialog()
                    // On failure the server message is shown as a toast and the current list is
                    // left as it is.
                    XToast.show(this@WbLearnWordListctivity, msg, null)
                }

                override fun onNewSuccess(t: StartStudyWordBean?) {
                    hideLoadingDialog()
                    dealWithData(t)
                }

            }))
    }

    private fun requestReviewWords() {
        addRetrofitSubscriber(KRetrofitGf.subscriberGf(KRetrofitGf.getInstance().gfXiaoHttpsService.wordBankApi.requestReviewWordAPI(),
            object : BaseGfSubscriber<StartStudyWordBean>() {
                override fun onNewFailed(
                    errcode: Int,
                    msg: String,
                    t: StartStudyWordBean?,
                    isShowToast: Boolean
                ) {
                    hideLoadingDialog()
                    XToast.show(this@WbLearnWordListctivity, msg, null)
                }

                override fun onNewSuccess(t: StartStudyWordBean?) {
                    hideLoadingDialog()
                    dealWithData(t)
                }

            }))
    }

    /**
     * showLoadingDialog() runs before either request so that each callback can close it, whichever
     * branch was taken.
     */
    private fun loadData() {
        showLoadingDialog()
        if (isReview) {
            requestReviewWords()
        } else {
            requestStartStudy()
        }
    }

    /**
     * A null response, or one whose detailList is null or empty, returns before anything changes.
     * Words with a type other than "0" or "1" are never shown. For example, a review response with
     * completed words of types 1, 0, 0 shows the two type-0 words first, then the type-1 word, and
     * the count reads 总数量：3个.
     */
    private fun dealWithData(t: StartStudyWordBean?) {
        if (t != null) {
            studyWordBean = t
            val detailList = t.detailList
            if (detailList.isNullOrEmpty()) {
                return
            }
            // The list is emptied before it is refilled, so a reload replaces the shown words
            // instead of appending to them.
            displayWords.clear()
            var completedList = detailList.filter {
                it.isCompleted
            }
            var unCompleteList = detailList.filter {
                !it.isCompleted
            }
            if (isReview) {
                if (completedList.isNotEmpty()) {
                    allWords.apply {
                        addAll(completedList)
                    }
                    // In review mode the count and the adapter's study count come from completed
                    // words only.
                    mDataBinding.mTvStudyCount.text = "总数量：${completedList.size}个"
                    adapter?.setStudyCount(completedList.size)
                    var gjmList = completedList.filter {
                        it.type == "0"
                    }
                    var phraseList = completedList.filter {
                        it.type == "1"
                    }
                    if (gjmList.isNotEmpty()) {
                        displayWords.addAll(gjmList)
                    }
                    if (phraseList.isNotEmpty()) {
                        displayWords.addAll(phraseList)
                    }
                    adapter?.notifyDataSetChanged()
                }
            } else {
                if (completedList.isNotEmpty()){
                    allWords.addAll(completedList)
                }

                if (unCompleteList.isNotEmpty()) {
                    allWords.addAll(unCompleteList)
                }

                if (unCompleteList.isNotEmpty()) {
                    if (!isReview) {
                        // In study mode the count covers only words not yet completed.
                        mDataBinding.mTvStudyCount.text = "总数量：${unCompleteList.size}个"
                        adapter?.setStudyCount(unCompleteList.size)
                    }
                    var gjmList = unCompleteList.filter {
                        it.type == "0"
                    }
                    var phraseList = unCompleteList.filter {
                        it.type == "1"
                    }
                    if (gjmList.isNotEmpty()) {
                        displayWords.addAll(gjmList)
                    }
                    if (phraseList.isNotEmpty()) {
                        displayWords.addAll(phraseList)
                    }
                    TrackLog.e("mWordList", "dealWithData: ${displayWords.size}");
                    adapter?.notifyDataSetChanged()
                } else {
                    // nothing left to study, so the session is ended
                    viewModel.requestEndStudyWord(EndWordBankLearnReq(t.wordStudyRecordId))
                }
            }

        }
    }

    /**
     * This fixed tag identifies the screen to the base class's statistics, whatever the mode.
     */
    override fun getStatisticTag(): String {
        return "ThisStudyWordListActivity"
    }

    override fun isUseSystemUI(): Boolean {
        return false
    }

    override fun getDataBindingLayoutId(): Int {
        return R.layout.activity_wb_learn_word_list
    }

    /**
     * The keys and defaults here must match those written in start(); a missing studentName
     * becomes an empty string.
     */
    override fun initData(savedInstanceState: Bundle?) {
        studentName = intent.getStringExtra("studentName") ?: ""
        signDate = intent.getStringExtra("signDate")
        planCount = intent.getIntExtra("planCount", 0)
        isReview = intent.getBooleanExtra("isReview", false)
        isMakeUpSignIn = intent.getBooleanExtra("isMakeUpSignIn", false)
    }

    override fun initializeViews() {
        if (isReview) {
            // Review and study differ only in the title; both set the start_study button type.
            mDataBinding.titlebar.setTitls("本次复习单词清单")
            mDataBinding.bottomBtn.setBtnType(WordBankBtnEnum.start_study.type)
        } else {
            mDataBinding.titlebar.setTitls("本次学习单词清单")
            mDataBinding.bottomBtn.setBtnType(WordBankBtnEnum.start_study.type)
        }

        val layoutManager = LinearLayoutManager(this)
        // The adapter is created before loadData() so that a fast response has an adapter to
        // notify.
        adapter = WordBankThisStudyWordListAdapter(this, displayWords)
        mDataBinding.mRvWordList.layoutManager = layoutManager
        mDataBinding.mRvWordList.adapter = adapter
        loadData()
        // The observer is tied to this activity's lifecycle, so results stop arriving after it is
        // destroyed.
        viewModel.mEndLiveData.observe(this) {
            onEndLiveDataChanged(it)
        }
    }

    override fun setViewListeners() {
        mDataBinding.titlebar.getIvBack().setOnClickListener {
          FTAutoTrack.trackViewOnClick(it)
          finish()
        }
        mDataBinding.bottomBtn.setOnBottomClickListener(object :
            WordBankBottomBtn.OnBottomClickListener {
            override fun onClick(isStop: Boolean) {
                // The current studyWordBean and mode are forwarded, and finish() removes this list
                // from the back stack.
                WbLearnActivity.start(this@WbLearnWordListctivity, studyWordBean,isReview)
                finish()
            }
        })
        // Because of the safe call, the item listener is not attached if the adapter has not been
        // created yet.
        adapter?.setOnItemClickListener(object : CommomRvBindingAdapter.OnItemClickListener {
            override fun onItemClick(itemView: View, position: Int) {
                // position indexes into displayWords, so the dialog opens on the same word in the
                // same type-0-then-type-1 order as the list.
                var dialog = WordDetailInfoDialog(position, null, displayWords, false)
                dialog.show(supportFragmentManager, "")
            }

        })
    }


    companion object {

        /**
         * FLAG_ACTIVITY_NEW_TASK lets callers start the screen from a context that is not an
         * Activity. An empty signDate makes the session sign for today.
         */
        @JvmStatic
        fun start(
            context: Context, studentName: String,
            isReview: Boolean, signDate: String, planCount: Int, isMakeUpSignIn: Boolean
        ) {
            val intent = Intent(context, WbLearnWordListctivity::class.java)
            intent.putExtra("studentName", studentName)
            intent.putExtra("isReview", isReview)
            intent.putExtra("signDate", signDate)
            intent.putExtra("planCount", planCount)
            intent.putExtra("isMakeUpSignIn", isMakeUpSignIn)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }

}
