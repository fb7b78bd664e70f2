/*
 * Shows the outcome of one word-card round. initializeViews starts decoding both SVGA files from
 * assets and requests the record's detail from WordReviewViewModel; the two finish in either
 * order. The score field links them: it stays negative until showResult stores the real score, so
 * decodes that finish first only fill svgaCache, and the animation starts on whichever step
 * completes the pair, since both the decode callback and showResult call playSvga. A loading
 * dialog covers the request and is dismissed when the LiveData delivers its pair of response and
 * message. Every navigation button opens another screen and finishes this one.
 */
package com.synolor.xinghuoxue.control.english.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.synolor.common.basenew.activity.CommonDataBindingActivity
import com.synolor.common.network.bean.gf.CourseInfoParmas
import com.synolor.common.network.bean.response.gf.WordReviewStarResp
import com.synolor.common.util.ext.gone
import com.synolor.common.util.ext.visible
import com.synolor.common.widget.LoadingXhrDialog
import com.synolor.framework.widget.OnSingleClickListener
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.control.english.util.EnNavigationUtil
import com.synolor.xinghuoxue.control.english.viewModel.WordReviewViewModel
import com.synolor.xinghuoxue.databinding.ActivityWrWordCardResultBinding

/**
 * 单词卡练习结果: the score of one round of word cards, with the known and unknown counts read from
 * the record. From here the unknown cards can be practised again (the record id limits the round to
 * them), the whole round restarted, or follow-read started.
 */
class WrWordCardResultActivity : CommonDataBindingActivity<ActivityWrWordCardResultBinding>() {

    companion object {
        /**
         * Both extras are read back in initData under the same keys; recordId selects the record
         * whose detail is fetched.
         */
        fun start(context: Context, courseInfoParmas: CourseInfoParmas?, recordId: String) {
            context.startActivity(Intent(context, WrWordCardResultActivity::class.java).apply {
                putExtra("courseInfoParmas", courseInfoParmas)
                putExtra("recordId", recordId)
            })
        }
    }

    private var courseInfo: CourseInfoParmas? = null
    private var recordId = ""
    private var loadingDialog: LoadingXhrDialog? = null
    /**
     * A negative value means no result has arrived yet, which keeps decode callbacks from starting
     * an animation; showResult overwrites it.
     */
    private var score = -1.0

    /** Index 0 is the win animation (score of 90 or more), index 1 the other. */
    private val svgaFileNames = listOf("jiesuanye_win_idle.svga", "jiesuanye_lose_idle.svga")
    /**
     * Filled asynchronously, one entry per file as its decode completes; a file whose decode fails
     * never gets an entry, so its animation does not play.
     */
    private val svgaCache = mutableMapOf<String, SVGAVideoEntity>()

    private val viewModel by lazy { ViewModelProviders.of(this).get(WordReviewViewModel::class.java) }

    override fun getDataBindingLayoutId(): Int = R.layout.activity_wr_word_card_result

    override fun getStatisticTag(): String = "WrWordCardResultActivity"

    override fun isFullScreen(): Boolean = true

    override fun isContentFillStatusbar(): Boolean = true

    override fun isCutoutEnable(): Boolean = true

    override fun initData(savedInstanceState: Bundle?) {
        // The cast yields null when the extra is missing; courseInfo is only passed on to
        // navigation.
        courseInfo = intent.getSerializableExtra("courseInfoParmas") as CourseInfoParmas?
        recordId = intent.getStringExtra("recordId") ?: ""
    }

    override fun initializeViews() {
        mDataBinding.tvCorrectNumKey.text = "认识"
        mDataBinding.tvErrorNumKey.text = "不认识"
        svgaFileNames.forEach { fileName ->
            SVGAParser(this).decodeFromAssets(fileName, object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    svgaCache[fileName] = videoItem
                    // A decode completing after the result arrived starts the animation here; one
                    // completing earlier leaves that to showResult.
                    if (score >= 0) playSvga(score)
                }

                override fun onError() {
                }
            })
        }
        // A non-empty message is toasted even when a response came with it.
        viewModel.practiceResultLiveData.observe(this) { pair ->
            dismissLoading()
            pair?.first?.let { showResult(it) }
            if (!pair?.second.isNullOrEmpty()) showToast(pair?.second)
        }
        // The observer is registered before the request, so the dialog is dismissed by the same
        // delivery that shows the result.
        showLoading()
        viewModel.getRecordDetail(recordId)
    }

    override fun setViewListeners() {
        mDataBinding.ivBack.setOnClickListener(clickListener)
        mDataBinding.tvPracticeWordCardError.setOnClickListener(clickListener)
        mDataBinding.tvStartCardAgain.setOnClickListener(clickListener)
        mDataBinding.tvStartWordRead.setOnClickListener(clickListener)
        mDataBinding.tvStartWordRead2.setOnClickListener(clickListener)
    }

    private val clickListener = object : OnSingleClickListener() {
        override fun onSingleClick(v: View?) {
            when (v) {
                mDataBinding.ivBack -> finish()
                mDataBinding.tvPracticeWordCardError -> {
                    // Each branch finishes this screen after navigating, so the result page does
                    // not stay behind the next screen.
                    EnNavigationUtil.navigateToWrWordCardActivity(this@WrWordCardResultActivity, courseInfo, recordId)
                    finish()
                }
                mDataBinding.tvStartCardAgain -> {
                    EnNavigationUtil.navigateToWrWordCardActivity(this@WrWordCardResultActivity, courseInfo)
                    finish()
                }
                mDataBinding.tvStartWordRead, mDataBinding.tvStartWordRead2 -> {
                    EnNavigationUtil.navigateToWrWordReadActivity(this@WrWordCardResultActivity, courseInfo)
                    finish()
                }
            }
        }
    }

    private fun showResult(resp: WordReviewStarResp) {
        score = resp.score
        // The progress view takes an Int, so a score of 87.5 shows as 87.
        mDataBinding.progressCircle.setProgress(resp.score.toInt())
        mDataBinding.tvCorrectNumValue.text = resp.correctNum.toString()
        mDataBinding.tvErrorNumValue.text = resp.incorrectNum.toString()
        // The same 90 threshold picks the animation in playSvga: 90.0 gets this praise and the win
        // file, 89.9 the encouragement and the other.
        mDataBinding.tvResultDesc.text = if (resp.score >= 90) "非常棒！ 全都会哦~" else "别气馁！相信过程！"
        // With unknown cards left the row offers their practice next to follow-read; with none,
        // follow-read takes the place of that practice.
        if (resp.incorrectNum > 0) {
            mDataBinding.tvPracticeWordCardError.visible()
            mDataBinding.tvStartWordRead.visible()
            mDataBinding.tvStartWordRead2.gone()
        } else {
            mDataBinding.tvPracticeWordCardError.gone()
            mDataBinding.tvStartWordRead.gone()
            mDataBinding.tvStartWordRead2.visible()
        }
        playSvga(resp.score)
    }

    private fun playSvga(score: Double) {
        // Returns without effect while the chosen file is not yet decoded.
        val entity = svgaCache[if (score >= 90) svgaFileNames[0] else svgaFileNames[1]] ?: return
        mDataBinding.mSVGAImageViewResult.setImageDrawable(SVGADrawable(entity))
        // In the SVGA player a loops value of 0 repeats without end.
        mDataBinding.mSVGAImageViewResult.loops = 0
        mDataBinding.mSVGAImageViewResult.setCallback(SvgaPlayCallback())
        mDataBinding.mSVGAImageViewResult.startAnimation()
    }

    private fun showLoading() {
        // Created once on first use and reused for later calls.
        if (loadingDialog == null) loadingDialog = LoadingXhrDialog(this)
        loadingDialog?.show()
    }

    private fun dismissLoading() {
        // Dismisses only a showing dialog, so an extra delivery does nothing.
        if (loadingDialog?.isShowing == true) loadingDialog?.dismiss()
    }

    override fun onDestroy() {
        super.onDestroy()
        svgaCache.clear()
    }
}
