/*
 * Shows an end-of-session word bank report in one of three modes chosen by intent extras:
 * unfamiliar-word practice, review, or first-time study. The companion launchers write the extras
 * and initData reads them back into fields, which initializeViews then relies on. initializeViews
 * picks the mode, sets the header texts and either builds the figures locally or fetches them from
 * the server. Every mode fills wordDetailList, the same list object the adapter holds, and then
 * calls notifyDataSetChanged. Outside unfamiliar mode, sign-in statistics load in the background
 * and are read only when the bottom share button is tapped.
 */
package com.synolor.xinghuoxue.control.wordbank.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.ft.sdk.FTAutoTrack
import com.synolor.common.basenew.activity.CommonDataBindingActivity
import com.synolor.common.network.bean.gf.DetailListBean
import com.synolor.common.network.bean.gf.SignInStatisticsBean
import com.synolor.common.network.bean.gf.StudentStudyDataVBean
import com.synolor.common.network.bean.gf.UnfamiliarWordListInfo
import com.synolor.common.network.bean.gf.WordBankBtnEnum
import com.synolor.common.network.bean.gf.WordDetailListBean
import com.synolor.common.network.retrofit.BaseGfSubscriber
import com.synolor.common.network.retrofit.KRetrofitGf
import com.synolor.common.util.XToast
import com.synolor.common.util.ext.gone
import com.synolor.common.util.ext.visible
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.control.english.dialog.WordbankShareDialog
import com.synolor.xinghuoxue.control.english.widget.OnSingleClickWordbankListener
import com.synolor.xinghuoxue.control.english.widget.WordBankBottomBtn
import com.synolor.xinghuoxue.control.wordbank.adapter.WbReportAdapter
import com.synolor.xinghuoxue.databinding.ActivityWbReportBinding
import java.io.Serializable
import kotlin.math.max

class WbReportActivity : CommonDataBindingActivity<ActivityWbReportBinding>() {

    companion object {

        /**
         * Opens the report for a study or review session. The list is cast to Serializable, so the
         * list passed in must be serializable at runtime or the cast throws ClassCastException.
         */
        @JvmStatic
        fun start(
            context: Context,
            wordStudyRecordId: String?,
            isReview: Boolean,
            totalWords: Int,
            allReviewList: List<DetailListBean>,
            reviewStartTime: Long,
            studentStudyData: StudentStudyDataVBean? = null,
        ) {
            val intent = Intent(context, WbReportActivity::class.java)
            intent.putExtra("wordStudyRecordId", wordStudyRecordId)
            intent.putExtra("isReview", isReview)
            intent.putExtra("totalWords", totalWords)
            intent.putExtra("allReviewList", allReviewList as Serializable)
            intent.putExtra("reviewStartTime", reviewStartTime)
            intent.putExtra("studentStudyData", studentStudyData)
            context.startActivity(intent)
        }

        /**
         * Opens the report in unfamiliar mode. It passes no record id or totalWords, and it reuses
         * the "allReviewList" key with a different element type, so initData must use isUnfamiliar
         * to choose the cast.
         */
        @JvmStatic
        fun startUnfamiliar(
            context: Context,
            isReview: Boolean,
            allReviewList: List<UnfamiliarWordListInfo>,
            reviewStartTime: Long,
            wordLibraryId: String,
        ) {
            val intent = Intent(context, WbReportActivity::class.java)
            intent.putExtra("isUnfamiliar", true)
            intent.putExtra("isReview", isReview)
            intent.putExtra("allReviewList", allReviewList as Serializable)
            intent.putExtra("reviewStartTime", reviewStartTime)
            intent.putExtra("wordLibraryId", wordLibraryId)
            context.startActivity(intent)
        }

    }

    private var studyRecordId: String? = null
    private var studentStudyData: StudentStudyDataVBean? = null
    private var adapter: WbReportAdapter? = null
    private var totalWords: Int = 0
    private var isReview: Boolean = false
    private var reviewStartTime: Long = 0L
    /**
     * Set each time a report is built and used as the end of the session when the elapsed time is
     * worked out.
     */
    private var currentTime: Long = 0L
    private var reviewList: List<DetailListBean>? = null
    private var unfamiliarWordList: List<UnfamiliarWordListInfo>? = null
    private var signInStatistics: SignInStatisticsBean? = null
    private var isUnfamiliar: Boolean = false

    /**
     * The adapter keeps this exact list. It is a val that is only appended to with add and addAll,
     * and nothing here clears it.
     */
    private val wordDetailList: MutableList<WordDetailListBean> = mutableListOf()
    private var wordLibraryId: String = ""

    /**
     * Builds the review figures locally when no StudentStudyDataVBean arrived with the intent.
     * Null ids and names become "" and an empty type becomes "0", so the bean never receives null
     * for those fields.
     */
    private fun buildStudyData(): StudentStudyDataVBean {
        currentTime = System.currentTimeMillis()
        val reviewSnapshot = reviewList ?: emptyList()
        // A positive reviewStartTime gives wall-clock seconds with a floor of 1. For example, a
        // start 90000 ms ago gives 90, and 300 ms ago gives 0, which is raised to 1. Otherwise the
        // per-item studyDuration values are summed.
        val summaryDuration = when {
            reviewStartTime > 0 -> {
                val durationSeconds = (currentTime - reviewStartTime) / 1000
                max(1, durationSeconds.toInt())
            }
            else -> reviewSnapshot.sumOf { item -> item.studyDuration }
        }
        val detailList = reviewSnapshot.map { item ->
            val word = item.word
            WordDetailListBean(
                item.wordStudyRecordDetailId ?: "",
                studyRecordId ?: "",
                null,
                word?.wordId ?: "",
                item.studyDuration,
                item.completionCount,
                item.isFirstTimeCorrect,
                item.isCompleted,
                word?.name ?: "",
                item.type?.takeIf { it.isNotEmpty() } ?: "0"
            )
        }
        // A totalWords of 0 or less, which is also the default when the extra is missing, falls
        // back to the number of items reviewed.
        val totalWordsCount = if (totalWords > 0) totalWords else reviewSnapshot.size
        val completedCount = reviewSnapshot.count { it.isCompleted }
        // all{} returns true on an empty list, so the isNotEmpty check keeps an empty session from
        // counting as fully completed.
        val allCompleted = reviewSnapshot.isNotEmpty() && reviewSnapshot.all { it.isCompleted }
        return StudentStudyDataVBean(
            studyRecordId ?: "",
            "",
            totalWordsCount,
            completedCount,
            summaryDuration,
            "",
            allCompleted,
            detailList
        )
    }

    /**
     * Builds the unfamiliar-mode rows directly. Every row gets the same session duration, and
     * errorCount stands in for completionCount. A word counts as first-time correct only when
     * errorCount is 0.
     */
    private fun showUnfamiliarReport() {
        currentTime = System.currentTimeMillis()
        val duration = (currentTime - reviewStartTime) / 1000

        // Entries with a null or empty wordId are skipped as rows.
        unfamiliarWordList?.takeIf { it.isNotEmpty() }?.let { list ->
            list.filter { !it.wordId.isNullOrEmpty() }.forEach { info ->
                wordDetailList.add(
                    WordDetailListBean(
                        "",
                        "",
                        "",
                        "",
                        duration.toInt(),
                        info.errorCount,
                        info.errorCount == 0,
                        true,
                        info.name,
                        "0"
                    )
                )
            }
            adapter?.notifyDataSetChanged()
        }

        // This count uses the full list size, including any entries skipped as rows above.
        mDataBinding.tvlearnedWords.text = unfamiliarWordList?.size.toString()
        val minutes: Int
        val seconds: Int
        // Splits the seconds for display. For example, 125 becomes 2 min 5 s, but exactly 60 takes
        // the else branch and shows 0 min 60 s.
        if (duration > 60) {
            minutes = (duration / 60).toInt()
            seconds = (duration % 60).toInt()
        } else {
            minutes = 0
            seconds = duration.toInt()
        }
        mDataBinding.tvMinute.text = minutes.toString()
        mDataBinding.tvSeconds.text = seconds.toString()
    }

    /**
     * Does nothing when studentStudyData is null. It is called from review mode with local or
     * intent data, and from the server callback in first-study mode.
     */
    private fun bindStudyData() {
        studentStudyData?.let { data ->
            val duration = data.studyDuration
            val minutes: Int
            val seconds: Int
            // Uses the same split as the unfamiliar report, so 60 seconds again shows as 0 min 60
            // s.
            if (duration > 60) {
                minutes = duration / 60
                seconds = duration % 60
            } else {
                minutes = 0
                seconds = duration
            }

            mDataBinding.tvMinute.text = minutes.toString()
            mDataBinding.tvSeconds.text = seconds.toString()

            data.wordDetailList?.takeIf { it.isNotEmpty() }?.let {
                wordDetailList.addAll(it)
            }
            mDataBinding.tvlearnedWords.text = data.learnedWords.toString()
            // The mastered count is the number of rows in the shared list that were correct on the
            // first try.
            mDataBinding.tvlearnedWords2.text =
                wordDetailList.filter { it.firstTimeCorrect }.size.toString()
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Only stores the result. Nothing is redrawn when it arrives, and the share dialog reads it at
     * tap time.
     */
    private fun loadSignInStatistics() {
        val observable =
            KRetrofitGf.instance.gfXiaoHttpsService.wordBankApi.signInInfoAPI
        addRetrofitSubscriber(KRetrofitGf.subscriberGf(observable, object :
            BaseGfSubscriber<SignInStatisticsBean?>() {
            override fun onNewSuccess(data: SignInStatisticsBean?) {
                signInStatistics = data
            }

            override fun onNewFailed(
                errCode: Int,
                msg: String,
                data: SignInStatisticsBean?,
                hasShowToast: Boolean
            ) {
                // Failures are ignored; the share dialog falls back to zero values.
            }
        }))
    }

    /**
     * Used only in first-study mode. The !! makes a launch without wordStudyRecordId throw
     * NullPointerException here.
     */
    private fun loadStudentStudyData() {
        val observable = KRetrofitGf.instance.gfXiaoHttpsService.wordBankApi
            .getStudentStudyDataAPI(studyRecordId!!)
        addRetrofitSubscriber(KRetrofitGf.subscriberGf(observable, object :
            BaseGfSubscriber<StudentStudyDataVBean?>() {
            override fun onNewSuccess(data: StudentStudyDataVBean?) {
                // The server result replaces any studentStudyData that came with the intent before
                // the views are filled.
                studentStudyData = data
                bindStudyData()
            }

            override fun onNewFailed(
                errCode: Int,
                msg: String,
                data: StudentStudyDataVBean?,
                hasShowToast: Boolean
            ) {
                // Shows the server's message. The report then stays empty, because nothing else
                // fills wordDetailList in this mode.
                XToast.show(this@WbReportActivity, msg, null)
            }
        }))
    }

    override fun getDataBindingLayoutId(): Int {
        return R.layout.activity_wb_report
    }

    override fun getStatisticTag(): String {
        return "WbReportActivity"
    }

    override fun isUseSystemUI(): Boolean {
        return false
    }

    /**
     * Both branches cast allReviewList with a plain as, not as?, so a launch without that extra
     * throws. Each companion launcher always sets it.
     */
    override fun initData(savedInstanceState: Bundle?) {
        isReview = intent.getBooleanExtra("isReview", false)
        reviewStartTime = intent.getLongExtra("reviewStartTime", 0L)
        isUnfamiliar = intent.getBooleanExtra("isUnfamiliar", false)
        if (isUnfamiliar) {
            unfamiliarWordList = intent.getSerializableExtra("allReviewList") as List<UnfamiliarWordListInfo>
            wordLibraryId = intent.getStringExtra("wordLibraryId") ?: ""
        } else {
            studyRecordId = intent.getStringExtra("wordStudyRecordId")
            totalWords = intent.getIntExtra("totalWords", 0)
            reviewList = intent.getSerializableExtra("allReviewList") as List<DetailListBean>
            reviewStartTime = intent.getLongExtra("reviewStartTime", 0L)
            // as? turns a missing or different extra into null, and in review mode that null makes
            // initializeViews build the data locally.
            studentStudyData = intent.getSerializableExtra("studentStudyData") as? StudentStudyDataVBean
        }
    }

    override fun initializeViews() {
        // The adapter gets the shared list while it is still empty. Each mode fills the list
        // afterwards and then notifies the adapter.
        adapter = WbReportAdapter(this, wordDetailList, isUnfamiliar, isReview)
        mDataBinding.recyclerView.adapter = adapter

        if (isUnfamiliar){
            mDataBinding.mLlUnfamiliarWord.gone()
            mDataBinding.mTvCountTitle.text = "本次练习单词"
            mDataBinding.mIvCard.setBackgroundResource(R.drawable.word_bank_report_card_bg)
            showUnfamiliarReport()
            mDataBinding.bottomBtn.setBtnType(WordBankBtnEnum.practice_again.type)
        } else {
            if (isReview) {
                mDataBinding.mLlUnfamiliarWord.gone()
                mDataBinding.mTvCountTitle.text = "本次练习单词"
                mDataBinding.mIvCard.setBackgroundResource(R.drawable.word_bank_report_card_bg)
                // Builds local figures only when none came through the intent.
                if (studentStudyData == null) {
                    studentStudyData = buildStudyData()
                }
                bindStudyData()
            } else {
                mDataBinding.mLlUnfamiliarWord.visible()
                mDataBinding.mTvCountTitle.text = "本次学习单词"
                mDataBinding.mTvCountTitle2.text = "本次掌握单词"
                mDataBinding.mIvCard.setBackgroundResource(R.drawable.word_bank_report_card_bg2)
                loadStudentStudyData()
            }
            // Sign-in statistics are needed only for the share dialog, so unfamiliar mode never
            // loads them.
            loadSignInStatistics()
            // Review and first-study modes both end with a share button, while unfamiliar mode
            // ends with practice-again.
            mDataBinding.bottomBtn.setBtnType(WordBankBtnEnum.share.type)
        }
    }

    override fun setViewListeners() {
        mDataBinding.ivBack.setOnClickListener(object : OnSingleClickWordbankListener() {
            override fun onSingleClick(v: View) {
                FTAutoTrack.trackViewOnClick(javaClass, v)
                finish()
            }
        })

        mDataBinding.bottomBtn.setOnBottomClickListener(object : WordBankBottomBtn.OnBottomClickListener {
            // In unfamiliar mode the button restarts error-word practice for the same library and
            // closes this report.
            override fun onClick(isReview: Boolean) {
                if (isUnfamiliar){
                    WbErrorWordLearnActivity.start(this@WbReportActivity, wordLibraryId)
                    finish()
                } else {
                    // The dialog counts the rows in wordDetailList, so in first-study mode it
                    // reports 0 until the fetch has succeeded. Missing statistics also fall back
                    // to 0.
                    val totalWordCount = wordDetailList.size
                    val learnedWordCount = signInStatistics?.totalLearnedWord ?: 0
                    val continuousSign = signInStatistics?.consecutiveDays ?: 0
                    val longestStreak = signInStatistics?.maxConsecutiveDays ?: 0
                    val shareDialog = WordbankShareDialog.newInstance(
                        true, totalWordCount, learnedWordCount,
                        continuousSign, longestStreak, signInStatistics?.totalSignInDays ?: 0
                    )
                    shareDialog.show(supportFragmentManager, "WordbankShareDialog")
                }

            }
        })
    }
}
