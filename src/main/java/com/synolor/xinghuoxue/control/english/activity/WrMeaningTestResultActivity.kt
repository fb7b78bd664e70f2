/*
 * Shows the outcome of a word-review meaning practice or word test. It reads course info, record
 * id, mode type and an optional points event from the intent, and styles the screen by mode. It
 * then requests the record detail and waits on LiveData. When the result arrives, it fills the
 * counts, the progress circle and a five-column word grid, stores the score and plays a win or
 * lose SVGA animation chosen at 90 points. Both animations are decoded from assets up front into a
 * cache, and a pending name covers a decode that has not finished yet. In test mode, the result
 * also triggers a points-rule request, and its status decides whether the points tip is shown.
 */
package com.synolor.xinghuoxue.control.english.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.synolor.common.basenew.activity.CommonDataBindingActivity
import com.synolor.common.basenew.adapter.CommomRvBindingAdapter
import com.synolor.common.event.RxEvents
import com.synolor.common.network.bean.gf.CourseInfoParmas
import com.synolor.common.network.bean.gf.EnPointErrCodeType
import com.synolor.common.network.bean.gf.EnPointStatusResp
import com.synolor.common.network.bean.gf.EnPointTypeEnum
import com.synolor.common.network.bean.response.gf.WordReviewModeTypeEnum
import com.synolor.common.network.bean.response.gf.WordReviewStarDetailListResp
import com.synolor.common.network.bean.response.gf.WordReviewStarResp
import com.synolor.common.util.ext.gone
import com.synolor.common.util.ext.visible
import com.synolor.common.widget.LoadingXhrDialog
import com.synolor.framework.util.ViewUtil
import com.synolor.framework.widget.OnSingleClickListener
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.control.english.adapter.WrWordResultAdapter
import com.synolor.xinghuoxue.control.english.dialog.EnPointDialog
import com.synolor.xinghuoxue.control.english.util.EnNavigationUtil
import com.synolor.xinghuoxue.control.english.viewModel.EnPointViewModel
import com.synolor.xinghuoxue.control.english.viewModel.WordReviewViewModel
import com.synolor.xinghuoxue.databinding.ActivityWrMeaningTestResultBinding
import com.synolor.xinghuoxue.databinding.WrItemWordResultBinding

/**
 * 释义检测结果
 */
class WrMeaningTestResultActivity : CommonDataBindingActivity<ActivityWrMeaningTestResultBinding>() {
    companion object {
        /**
         * The extra keys written here must match the ones initData reads back. courseInfoParmas
         * and sentencePointEvent are read back as Serializable extras.
         */
        fun start(
            context: Context, courseInfoParmas: CourseInfoParmas?, recordId: String, modeType: String,
            sentencePointEvent: RxEvents.SentencePointEvent? = null
        ) {
            val starter = Intent(context, WrMeaningTestResultActivity::class.java).apply {
                putExtra("courseInfoParmas", courseInfoParmas)
                putExtra("recordId", recordId)
                putExtra("modeType", modeType)
                putExtra("sentencePointEvent", sentencePointEvent)
            }
            context.startActivity(starter)
        }
    }

    /**
     * Passed unchanged to every navigation target and to the points-rule request, and may be null.
     */
    private var  courseInfo: CourseInfoParmas? = null
    private var sentencePointEvent: RxEvents.SentencePointEvent? = null
    private var recordId: String = ""
    private var modeType: String = ""
    /**
     * Stays 0.0 until handlePracticeResult stores the result score. It is read later by the decode
     * callback and by handlePointStatus, so both work from the same result.
     */
    private var score: Double = 0.0
    private var loadingDialog: LoadingXhrDialog? = null

    /**
     * The order matters: playSvga uses index 0 for scores of 90 or more and index 1 for every
     * lower score.
     */
    private val svgaFileNames = listOf("jiesuanye_win_idle.svga", "jiesuanye_lose_idle.svga")
    /**
     * Filled only by decode callbacks, keyed by asset file name, and emptied in onDestroy.
     */
    private val svgaCache = mutableMapOf<String, SVGAVideoEntity>()
    /**
     * Holds the file that playSvga asked for before its decode finished. It is set or cleared by
     * playSvga and cleared again when that file's decode completes.
     */
    private var pendingSvgaFile: String? = null

    /**
     * Both view models are resolved on first access, which happens in initializeViews and
     * initObserve.
     */
    private val wordReviewViewModel by lazy { ViewModelProviders.of(this).get(WordReviewViewModel::class.java) }
    private val enPointViewModel by lazy { ViewModelProviders.of(this).get(EnPointViewModel::class.java) }

    override fun getDataBindingLayoutId(): Int = R.layout.activity_wr_meaning_test_result

    override fun isFullScreen(): Boolean = true

    override fun isContentFillStatusbar(): Boolean = true

    override fun isCutoutEnable(): Boolean = true

    override fun getStatisticTag(): String = "WordReviewMeaningPracticeActivity"

    override fun initData(savedInstanceState: Bundle?) {
        courseInfo = intent.getSerializableExtra("courseInfoParmas") as CourseInfoParmas?
        recordId = intent.getStringExtra("recordId") ?: ""
        modeType = intent.getStringExtra("modeType") ?: ""
        sentencePointEvent = intent.getSerializableExtra("sentencePointEvent") as RxEvents.SentencePointEvent?
    }

    private fun preloadSvgas() {
        svgaFileNames.forEach { fileName ->
            loadSvga(this, fileName)
        }
    }

    /**
     * Each call uses its own parser, and decoding reports back asynchronously. On completion, the
     * entity is cached, and if it is the pending file, it is played with the score field rather
     * than a passed value.
     */
    private fun loadSvga(context: Context, fileName: String) {
        val svgaParser = SVGAParser(context)
        svgaParser.decodeFromAssets(fileName, object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                svgaCache[fileName] = videoItem
                if (pendingSvgaFile == fileName) {
                    pendingSvgaFile = null
                    playSvga(score)
                }
            }

            override fun onError() {
            }
        })
    }

    /**
     * Preloading starts before the record request, so the animations can often be ready by the
     * time the result arrives.
     */
    override fun initializeViews() {
        preloadSvgas()
        // Meaning mode offers a test button and hides the time and error-practice button. Test
        // mode shows the time and hides the test button, and the error-practice button is decided
        // later from the result.
        if (modeType == WordReviewModeTypeEnum.MEANING_MODE.type) {
            mDataBinding.ivBg.setImageResource(R.drawable.wr_meaning_practice_result_page_bg)
            mDataBinding.tvResultDesc.setTextColor(Color.WHITE)
            mDataBinding.tvCorrectNumKey.setTextColor(Color.WHITE)
            mDataBinding.tvErrorNumKey.setTextColor(Color.WHITE)
            mDataBinding.tvUsetime.gone()
            mDataBinding.tvStartTest.visible()
            mDataBinding.ivPracticeError.gone()
            mDataBinding.mClCard.visible()
            mDataBinding.tvCorrectNumKey.text = "正确"
            mDataBinding.tvErrorNumKey.text = "错误"
        } else if (modeType == WordReviewModeTypeEnum.TEST_MODE.type) {
            mDataBinding.ivBg.setImageResource(R.drawable.wr_word_test_result_page_bg)
            mDataBinding.tvResultDesc.setTextColor(Color.BLACK)
            mDataBinding.tvCorrectNumKey.setTextColor(Color.BLACK)
            mDataBinding.tvErrorNumKey.setTextColor(Color.BLACK)
            mDataBinding.tvUsetime.visible()
            mDataBinding.tvStartTest.gone()
            mDataBinding.mClCard.visible()
            mDataBinding.tvCorrectNumKey.text = "正确"
            mDataBinding.tvErrorNumKey.text = "错误"
            // The points dialog opens only in two cases: points were awarded (status true, point
            // above 0, success code), or the daily total limit was hit. Any other error code shows
            // nothing.
            if (sentencePointEvent != null) {
                val enPointDialog = EnPointDialog.newInstance(sentencePointEvent!!)
                if (sentencePointEvent!!.isPointStatus && sentencePointEvent!!.point > 0 && sentencePointEvent!!.errCode == EnPointErrCodeType.SUCCESS.code) {
                    enPointDialog.show(supportFragmentManager, "")
                } else if (sentencePointEvent!!.errCode == EnPointErrCodeType.DAY_TOTAL_LIMIT_ERR.code) {
                    enPointDialog.show(supportFragmentManager, "")
                }
            }
        }
        // The loading dialog opens before the request and is closed in handlePracticeResult.
        // Observers are registered after the request, and LiveData still delivers an already-set
        // value once the activity is active.
        showLoading()
        wordReviewViewModel.getRecordDetail(recordId)
        initObserve()
    }

    override fun setViewListeners() {
        mDataBinding.ivBack.setOnClickListener(singleClickListener)
        mDataBinding.tvStartTest.setOnClickListener(singleClickListener)
        mDataBinding.tvStartAgain.setOnClickListener(singleClickListener)
        mDataBinding.ivPracticeError.setOnClickListener(singleClickListener)
    }

    /**
     * Every button except back opens its next screen and then finishes, so this result page does
     * not stay underneath. Start again picks meaning practice or word test by mode, while error
     * practice reopens the word test with this recordId.
     */
    private val singleClickListener: OnSingleClickListener = object : OnSingleClickListener() {
        override fun onSingleClick(v: View?) {
            when (v?.id) {
                R.id.tv_start_again -> {
                    if (modeType == WordReviewModeTypeEnum.MEANING_MODE.type) {
                        EnNavigationUtil.navigateToWrWordMeaningPracticeActivity(this@WrMeaningTestResultActivity,courseInfo)
                    } else {
                        EnNavigationUtil.navigateToWrWordTestActivity(this@WrMeaningTestResultActivity,courseInfo)
                    }
                    finish()
                }

                R.id.iv_back -> {
                    finish()
                }
                R.id.tv_start_test -> {
                    EnNavigationUtil.navigateToWrWordTestQuestionTypeActivity(this@WrMeaningTestResultActivity, courseInfo)
                    finish()
                }
                R.id.iv_practice_error -> {
                    EnNavigationUtil.navigateToWrWordTestActivity(this@WrMeaningTestResultActivity,courseInfo,recordId)
                    finish()
                }
            }
        }
    }

    /**
     * 播放svga
     */
    private fun playSvga(score: Double) {
        // A score of exactly 90.0 selects the win file, and 89.5 selects the lose file.
        val fileName = if (score >= 90) {
            svgaFileNames[0]
        } else {
            svgaFileNames[1]
        }
        // Decoding runs asynchronously. If it has not finished, the animation is played once it
        // completes; if it has failed, no animation is played and only the scale and offset are applied.
        val svga = svgaCache[fileName]
        // Clearing the pending name when the entity is already cached stops a later decode from
        // replaying the animation a second time.
        pendingSvgaFile = if (svga == null) fileName else null
        if (score >= 90) {
            mDataBinding.mSVGAImageViewResult.scaleX = 1.15f
            mDataBinding.mSVGAImageViewResult.scaleY = 1.15f

            // This binding field is null when the current layout lacks that view. In that case the
            // enlarged win animation is pushed down 65dp instead of 35dp.
            if (mDataBinding.mIvShadow2 != null) {
                mDataBinding.mSVGAImageViewResult.translationY = ViewUtil.dp2px(this, 35f).toFloat()
            } else {
                mDataBinding.mSVGAImageViewResult.translationY = ViewUtil.dp2px(this, 65f).toFloat()
            }
        } else {
            // Only the scale is reset for the lose animation, so any translationY applied earlier
            // stays.
            mDataBinding.mSVGAImageViewResult.scaleX = 1f
            mDataBinding.mSVGAImageViewResult.scaleY = 1f
        }
        svga?.let {
            val drawable = SVGADrawable(it)
            mDataBinding.mSVGAImageViewResult.setImageDrawable(drawable)
            // A loop count of 0 repeats the animation without end in the SVGA player.
            mDataBinding.mSVGAImageViewResult.loops = 0
            mDataBinding.mSVGAImageViewResult.startAnimation()
            mDataBinding.mSVGAImageViewResult.setCallback(SvgaPlayCallback())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        svgaCache.clear()
    }

    private fun showLoading() {
        // One dialog instance is created lazily and reused for every later call.
        if (loadingDialog != null) {
            loadingDialog!!.show()
        } else {
            loadingDialog = LoadingXhrDialog(this)
            loadingDialog!!.show()
        }
    }

    private fun dismissLoading() {
        // The guard makes this a no-op when the dialog was never created or is already hidden.
        if (loadingDialog != null && loadingDialog!!.isShowing) {
            loadingDialog!!.dismiss()
        }
    }

    // Initialize observers
    private fun initObserve() {
        wordReviewViewModel.practiceResultLiveData.observe(this) {
            handlePracticeResult(it)
        }
        enPointViewModel.enPointStatusLiveData.observe(this) {
            handlePointStatus(it)
        }
    }

    /**
     * The pair holds the record data first and a message second. Loading closes either way, and a
     * non-empty message is toasted even when data is present.
     */
    private fun handlePracticeResult(pair: Pair<WordReviewStarResp?, String?>) {
        dismissLoading()
        pair.first?.let { resp ->
            if (WordReviewModeTypeEnum.TEST_MODE.type == modeType) {
                enPointViewModel.getEnPointRulesDetails(
                    courseInfo, EnPointTypeEnum.WORD_TEST.type
                )
            }
            // The progress circle takes the truncated score, so 87.9 shows as 87.
            mDataBinding.progressCircle.setProgress(resp.score.toInt())

            mDataBinding.tvCorrectNumValue.text = resp.correctNum.toString()
            mDataBinding.tvErrorNumValue.text = resp.incorrectNum.toString()
            if (modeType == WordReviewModeTypeEnum.TEST_MODE.type) {
                mDataBinding.tvUsetime.text = "用时：" + resp.usedTime + "秒"
                // The error-practice button hides only when every answer is correct, for example
                // 10 of 10. With 9 of 10, it shows.
                if (resp.totalNum == resp.correctNum) {
                    mDataBinding.ivPracticeError.gone()
                } else {
                    mDataBinding.ivPracticeError.visible()
                }
            }
            // The score is stored before playSvga, so a decode that completes later plays the
            // animation for this same score.
            score = resp.score
            if (resp.score >= 90) {
                mDataBinding.tvResultDesc.text = "非常棒！ 全都会哦~"
            } else {
                mDataBinding.tvResultDesc.text = "别气馁！相信过程！"
            }
            playSvga(resp.score)

            // Each result installs a fresh five-column grid and adapter. The click listener is
            // given the whole response.
            mDataBinding.recyclerView.layoutManager = GridLayoutManager(this, 5)
            val collectionNoteAdapter: CommomRvBindingAdapter<WordReviewStarDetailListResp, WrItemWordResultBinding> =
                WrWordResultAdapter(this, resp.detailList)
            mDataBinding.recyclerView.adapter = collectionNoteAdapter
            collectionNoteAdapter.setOnItemClickListener(
                WordResultItemClickListener(
                    resp
                )
            )
        }
        if (!TextUtils.isEmpty(pair.second)) {
            showToast(pair.second)
        }
    }

    private fun handlePointStatus(it: Pair<EnPointStatusResp?, String?>) {
        it.first?.let {
            // The tip shows only when neither points status is set and the score is below 90. For
            // example, a score of 85 with both statuses false shows it, and a missing response
            // hides it.
            if (!it.pointStatus && !it.todayPointStatus && score < 90) {
                mDataBinding.tvGetPointTip.visible()
            } else {
                mDataBinding.tvGetPointTip.gone()
            }
        } ?: mDataBinding.tvGetPointTip.gone()

    }

}
