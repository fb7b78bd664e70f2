/*
 * Shows the result report for one finished speech practice, identified by a content id and a
 * completion id passed in the launching intent. Loading happens in a fixed order: the content info
 * is requested first, and the practice detail is requested only after that content arrives
 * successfully. The content's title and text, and its per-sentence AI audio, are kept in fields
 * because the later rendering of the detail reads them. The detail then fills in the score, the
 * comparison with the previous attempt, the evaluated text or a sentence list, and the ability
 * chart.
 */
package com.synolor.xinghuoxue.control.english.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.synolor.common.basenew.activity.CommonDataBindingActivity
import com.synolor.common.network.bean.gf.BarData
import com.synolor.common.network.bean.gf.CompleteSpeechPracticeResp
import com.synolor.common.network.bean.gf.RecordTypeEnum
import com.synolor.common.network.bean.gf.SpeechContentInfoDetailResp
import com.synolor.common.network.bean.gf.SpeechContentInfoReq
import com.synolor.common.network.bean.gf.SpeechContentInfoResp
import com.synolor.common.network.bean.gf.SpeechPracticeDetailRecord
import com.synolor.common.network.bean.gf.SpeechPracticeDetailResp
import com.synolor.common.util.ext.getFileCompleteUrl
import com.synolor.common.util.ext.gone
import com.synolor.common.util.ext.invisible
import com.synolor.common.util.ext.setVisible
import com.synolor.common.util.ext.visible
import com.synolor.framework.widget.OnSingleClickListener
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.control.english.adapter.SpeechSentenceListAdapter
import com.synolor.xinghuoxue.control.english.dialog.SpeechShareReportDialog
import com.synolor.xinghuoxue.control.english.viewModel.SpeechViewModel
import com.synolor.xinghuoxue.control.tab.learn.wordexercise.FollowKtUtils
import com.synolor.xinghuoxue.databinding.ActivitySpeechReportBinding

class SpeechReportActivity : CommonDataBindingActivity<ActivitySpeechReportBinding>() {

    companion object {
        /**
         * The extra keys written here must match the ones initData reads back.
         */
        fun start(context: Context, speechContentId: String, speechRecordCompletionId: String) {
            val intent = Intent(context, SpeechReportActivity::class.java)
            intent.putExtra("speechRecordCompletionId", speechRecordCompletionId)
            intent.putExtra("speechContentId", speechContentId)
            context.startActivity(intent)
        }
    }

    /**
     * Filled by initData and sent as the key of the practice-detail request.
     */
    private var recordCompletionId: String? = null
    /**
     * Kept from the first response so showSentenceList can look up fallback audio by sentence id.
     */
    private var contentInfo: SpeechContentInfoResp? = null
    private var sentenceAdapter: SpeechSentenceListAdapter? = null
    /**
     * Latest detail response handed to the share dialog; stays null until the detail loads, and is
     * set to null if that request fails.
     */
    private var practiceDetail: SpeechPracticeDetailResp? = null
    //选择的内容的id
    private var speechContentId: String = ""
    //本次练习的 音频
    private var myAudioUrl: String = ""
    //句子列表
    private val sentenceItems = mutableListOf<SpeechContentInfoDetailResp>()
    //选择的内容分享的主题
    private var title: String = ""
    //选择的内容分享的文本
    private var content: String = ""
    private val viewModel by lazy { createViewModel(this) }

    /**
     * One single-click listener serves all four buttons and dispatches on the view id.
     */
    private val mOnSingleClickListener = object : OnSingleClickListener() {
        override fun onSingleClick(v: View?) {
            when (v?.id) {
                R.id.iv_back -> finish()
                R.id.mIvRestartSpeech -> {
                    // Starts a new full-text practice on the same content, then finishes this
                    // screen so the old report is not left behind it.
                    SpeechStartActivity.start(
                        this@SpeechReportActivity,
                        RecordTypeEnum.FULL_TEXT.value,
                        speechContentId,
                        "",
                        ""
                    )
                    finish()
                }
                R.id.mIvShareBtn -> showShareDialog()
                R.id.mIvMyAudio -> {
                    playMyAudio()
                }
            }
        }
    }

    /**
     * myAudioUrl is set only when the detail has a full-text record, so in sentence mode this
     * falls through to the toast.
     */
    private fun playMyAudio() {
        if(myAudioUrl.isNotEmpty()){
            // timestamp query avoids a cached copy of the recording
            val audioUrl=getFileCompleteUrl(myAudioUrl) + "?t=${System.currentTimeMillis()}"
            mDataBinding.mIvMyAudio.playWithUrl(audioUrl)
        }else{
            showToast("暂无可播放的音频")
        }
    }

    /**
     * Current scores default to 0 when missing, but previous scores stay null, so a first attempt
     * with an accuracy of 85 yields BarData("准确度", 85f, null).
     */
    private fun bindAbilityChart(data: SpeechPracticeDetailResp) {
        val recordScore = data.recordScore
        val lastRecordScore = data.lastRecordScore

        val bar1 = BarData(
            "准确度",
            (recordScore?.accuracyScore ?: 0).toFloat(),
            lastRecordScore?.accuracyScore?.toFloat()
        )
        val bar2 = BarData(
            "流利度",
            (recordScore?.fluencyScore ?: 0).toFloat(),
            lastRecordScore?.fluencyScore?.toFloat()
        )
        val bar3 = BarData(
            "完整度",
            (recordScore?.integrityScore ?: 0).toFloat(),
            lastRecordScore?.integrityScore?.toFloat()
        )
        val data = listOf(bar1, bar2, bar3)
        mDataBinding.mAbilityChartView.setData(data)
    }

    /**
     * Rebuilds sentenceItems in place; the adapter holds this same list, so clearing and refilling
     * it and then notifying refreshes the rows.
     */
    private fun showSentenceList(records: List<SpeechPracticeDetailRecord>) {
        sentenceItems.clear()
        records.forEach { record ->
            var originalAudioUrl: String

            // When a record has no original audio, the matching content sentence's aiAudioUrl is
            // used instead, found by speechContentDetailId. If contentInfo has no match, the
            // result is an empty string.
            if (record.originalAudioUrl == null || record.originalAudioUrl?.isEmpty() == true) {
                val contentItem =
                    contentInfo?.detailList?.find { it.speechContentDetailId == record.speechContentDetailId }
                originalAudioUrl = contentItem?.aiAudioUrl ?: ""
            } else {
                originalAudioUrl = record.originalAudioUrl ?: ""
            }

            // Each row carries the record's id, text, resolved original audio in two positions,
            // student audio and matchingJson.
            sentenceItems.add(
                SpeechContentInfoDetailResp(
                    record.speechContentDetailId,
                    0,
                    0,
                    record.content,
                    "",
                    originalAudioUrl,
                    originalAudioUrl,
                    record.studentAudioUrl ?: "",
                    record.matchingJson,
                    300
                )
            )
        }

        // The adapter is created only on the first call, and later calls just notify. Turning off
        // change animations stops rows from cross-fading on a full refresh.
        if (mDataBinding.mRvSentence.adapter == null) {
            mDataBinding.mRvSentence.layoutManager = LinearLayoutManager(this)
            (mDataBinding.mRvSentence.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations =
                false
            sentenceAdapter = SpeechSentenceListAdapter(
                this,
                sentenceItems,
                this.lifecycle,
                true,
                null
            )
            mDataBinding.mRvSentence.adapter = sentenceAdapter
        } else {
            sentenceAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Missing totals count as 0. The comparison is keyed on lastRecordList being non-empty, not on
     * lastScore, so a real previous score of 0 still compares.
     */
    private fun renderPracticeResult(data: SpeechPracticeDetailResp) {
        val currentScore = data.recordScore?.totalScore ?: 0
        val lastScore = data.lastRecordScore?.totalScore ?: 0
        val records = data.recordList ?: emptyList()
        val isFirstTime = data.lastRecordList.isNullOrEmpty()

        with(mDataBinding) {
            mTvScore.text = "$currentScore" + "分"
            // The thresholds are 70 and above, then 50 to 69, then below 50; a score of 65 gets
            // the second message.
            mTvPingjia.text = when {
                currentScore >= 70 -> "太棒了！你的演讲表现非常出色！"
                currentScore >= 50 -> "不错哦！你已经有了很好的基础！"
                else -> "别灰心，每一次练习都是进步！"
            }

            if (!isFirstTime) {
                // For example, current 72 and last 80 give a diff of -8, which shows "比上次下降了8分"
                // with the down arrow.
                val diff = currentScore - lastScore
                val (desc, arrowRes) = when {
                    diff > 0 -> "比上次进步了${diff}分" to com.synolor.xinghuoxue.R.drawable.speech_arrow_uo
                    diff < 0 -> "比上次下降了${-diff}分" to com.synolor.xinghuoxue.R.drawable.speech_arrow_down
                    else -> "与上次持平" to com.synolor.xinghuoxue.R.drawable.speech_arrow_ping
                }
                mTvLast.text = desc
                mIvLast.setImageResource(arrowRes)
            }

            // The comparison text, its arrow and both the last and this labels and tags are shown
            // only when a previous attempt exists.
            listOf(
                mTvLast, mIvLast, ivLastText, ivLastTag,
                ivThisText, ivThisTag
            ).forEach {
                it.setVisible(!isFirstTime)
            }

            if (records.isNotEmpty()) {
                // The content text is marked with every record's matchingJson in list order,
                // whatever each record's type.
                val array = records.map { it.matchingJson }
                mTvFullTextContent.text = FollowKtUtils.formatEvaluationText(content, null, array)

                // A full-text record takes priority over sentence records. If neither type is
                // present, the visibility settings and myAudioUrl are left as they were.
                val fullRecord = records.find { it.recordType == RecordTypeEnum.FULL_TEXT.value }
                val sentenceRecords =
                    records.filter { it.recordType == RecordTypeEnum.SENTENCE.value }

                when {
                    fullRecord != null -> {
                        mTvFullTextContent.visible()
                        mIvMyAudio.visible()
                        mRvSentence.gone()
                        myAudioUrl = fullRecord.studentAudioUrl ?: ""
                    }

                    sentenceRecords.isNotEmpty() -> {
                        mTvFullTextContent.gone()
                        mRvSentence.visible()
                        mIvMyAudio.invisible()
                        showSentenceList(sentenceRecords)
                    }
                }
            }
        }
        // The chart is bound even when there are no records.
        bindAbilityChart(data)
    }


    /**
     * Scoped to this activity, so repeated calls return the same instance.
     */
    private fun createViewModel(activity: SpeechReportActivity): SpeechViewModel {
        return ViewModelProviders.of(activity).get(SpeechViewModel::class.java)
    }

    /**
     * Clicking before the detail loads passes a null practiceDetail to the dialog.
     */
    private fun showShareDialog() {
        SpeechShareReportDialog(this, title, content,practiceDetail).show(
            this@SpeechReportActivity.supportFragmentManager,
            "SpeechShareReportDialog"
        )
    }

    override fun getDataBindingLayoutId(): Int {
        return R.layout.activity_speech_report
    }

    override fun getStatisticTag(): String {
        return "SpeechReportActivity"
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Missing extras become empty strings.
        recordCompletionId = intent.getStringExtra("speechRecordCompletionId") ?: ""
        speechContentId = intent.getStringExtra("speechContentId") ?: ""
    }

    override fun initializeViews() {
        // The loading indicator is hidden by whichever observer fires.
        showXhrLoading()
        mDataBinding.mIvMyAudio.bindLifecycle(this.lifecycle)
        val speechTextSize = FollowKtUtils.getSpeechTextSize(this, true)
        // The title is drawn 2sp larger than the body text.
        mDataBinding.mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, speechTextSize.toFloat() + 2)
        mDataBinding.mTvFullTextContent.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            speechTextSize.toFloat()
        )
        // Only the content is requested here; the detail request is chained inside this observer.
        viewModel.getSpeechContentInfo(SpeechContentInfoReq(speechContentId))

        // The pair holds the response, or null, plus a message that is shown on failure. A failure
        // here means the detail is never requested.
        viewModel.speechContentInfoLiveData.observe(this) {
            hideXhrLoading()
            contentInfo = it.first
            if (it.first != null) {
                title = contentInfo?.title ?: ""
                content = contentInfo?.content ?: ""
                mDataBinding.mTvTitle.text = contentInfo?.title ?: ""
                mDataBinding.mTvFullTextContent.text = contentInfo?.content ?: ""
                viewModel.getPracticesDetail(CompleteSpeechPracticeResp(recordCompletionId ?: ""))
            } else {
                showToast(it.second)
            }
        }
        // The sentence list is cleared before each detail result, so a failed load leaves it
        // empty.
        viewModel.speechPracticeDetailLiveData.observe(this) {
            hideXhrLoading()
            sentenceItems.clear()
            practiceDetail=it.first
            val first = it.first
            if (first != null) {
                renderPracticeResult(first)
            } else {
                showToast(it.second)
            }
        }

    }

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun isCutoutEnable(): Boolean = true

    override fun isContentFillStatusbar(): Boolean {
        return true
    }

    /**
     * All four clickable views share the one debounced listener.
     */
    override fun setViewListeners() {
        mDataBinding.ivBack.setOnClickListener(mOnSingleClickListener)
        mDataBinding.mIvRestartSpeech.setOnClickListener(mOnSingleClickListener)
        mDataBinding.mIvShareBtn.setOnClickListener(mOnSingleClickListener)
        mDataBinding.mIvMyAudio.setOnClickListener(mOnSingleClickListener)
    }
}
