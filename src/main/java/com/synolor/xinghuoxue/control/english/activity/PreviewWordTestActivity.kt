/*
 * Runs the lesson-preview word test as a pager of word pages. initData reads the course, exercise
 * and preview ids from the launching intent, and they must be read before initializeViews, because
 * loadData sends them in the start request while a loading dialog is shown. When
 * observeStartResult gets a response, it fills wordDetails and attaches an adapter with swiping
 * turned off, so pages move only when the hosted pages call next with whether the answer was
 * right. currentPosition and correctCount are shared state: they drive the progress bar, decide
 * whether leaving asks for confirmation, and feed the counts in getStopParmas.
 */
package com.synolor.xinghuoxue.control.english.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager2.widget.ViewPager2
import com.ft.sdk.FTAutoTrack
import com.synolor.common.basenew.activity.CommonDataBindingActivity
import com.synolor.common.network.bean.gf.StartFollowReadReq
import com.synolor.common.network.bean.gf.StopWordFollowReadReq
import com.synolor.common.network.bean.response.gf.PreviewWordTestDetailListBean
import com.synolor.common.network.bean.response.gf.PreviewWordTestResp
import com.synolor.common.widget.LoadingXhrDialog
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.control.english.adapter.PreviewWordTestVpAdapter
import com.synolor.xinghuoxue.control.english.dialog.WrTipConfirmDialog
import com.synolor.xinghuoxue.control.english.util.OralEvaluationUtils
import com.synolor.xinghuoxue.control.english.viewModel.PreviewViewModel
import com.synolor.xinghuoxue.databinding.ActivityPreviewWordTestBinding
import kotlin.Pair
import kotlin.jvm.JvmStatic

/**
 * 词测-课前预习
 */
class PreviewWordTestActivity : CommonDataBindingActivity<ActivityPreviewWordTestBinding>() {

    companion object {
        @JvmStatic fun start(
            context: Context,
            miniClassCourseId: String,
            textbookWordExerciseId: String,
            textbookPreviewId: String
        ) {
            // The three ids travel as string extras under these keys, and initData reads them back
            // under the same keys.
            context.startActivity(Intent(context, PreviewWordTestActivity::class.java).apply {
                putExtra("miniClassCourseId", miniClassCourseId)
                putExtra("textbookWordExerciseId", textbookWordExerciseId)
                putExtra("textbookPreviewId", textbookPreviewId)
            })
        }
    }

    /**
     * Stays null until a start response arrives, so until then getStopParmas sends an empty
     * recordId.
     */
    private var previewResult: PreviewWordTestResp? = null

    private val viewModel: PreviewViewModel by lazy {
        ViewModelProviders.of(this).get(PreviewViewModel::class.java)
    }

    /**
     * This is the index of the word being shown; after next passes the last word it equals
     * wordDetails.size, which marks the test as finished.
     */
    private var currentPosition = 0

    /**
     * This counts only answers passed to next as correct; the incorrect count is derived from it
     * in getStopParmas.
     */
    private var correctCount = 0

    private var pagerAdapter: PreviewWordTestVpAdapter? = null

    private var loadingDialog: LoadingXhrDialog? = null

    private var miniClassCourseId = ""
    private var textbookWordExerciseId = ""
    private var textbookPreviewId = ""

    private val wordDetails = mutableListOf<PreviewWordTestDetailListBean>()

    /**
     * This hands out the last response and the live word list together, so a caller sees words
     * added by later responses.
     */
    fun getPreviewWordTestData(): Pair<PreviewWordTestResp?, List<PreviewWordTestDetailListBean>> {
        return Pair(previewResult, wordDetails)
    }

    override fun getDataBindingLayoutId(): Int = R.layout.activity_preview_word_test

    override fun isFullScreen(): Boolean = true

    override fun isContentFillStatusbar(): Boolean = true

    override fun isCutoutEnable(): Boolean = true

    override fun getStatisticTag(): String = "PreviewWordTestActivity"

    override fun initData(savedInstanceState: Bundle?) {
        miniClassCourseId = intent.getStringExtra("miniClassCourseId") ?: ""
        textbookWordExerciseId = intent.getStringExtra("textbookWordExerciseId") ?: ""
        textbookPreviewId = intent.getStringExtra("textbookPreviewId") ?: ""
    }

    override fun initializeViews() {
        loadData()
        observeStartResult()
    }

    override fun setViewListeners() {
        mDataBinding.mProgressTitleBar.ivBack?.setOnClickListener {
            FTAutoTrack.trackViewOnClick(it)
            exitWithConfirm()
        }

        mDataBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Pages change only through setCurrentItem in next, because user swiping is
                // disabled, and each change refreshes the progress bar here.
                currentPosition = position
                updateProgress()
            }
        })
    }

    // ==================== 业务方法 ====================

    private fun loadData() {
        showLoadingXhrDialog()
        startPreviewWordTest()
    }

    /**
     * 构建结束测试的请求参数
     */
    fun getStopParmas(): StopWordFollowReadReq {
        val stopWordFollowReadReq = StopWordFollowReadReq()
        // incorrectNum counts every word not answered correctly, including words not reached yet;
        // for example, 10 words with 7 correct gives 3.
        stopWordFollowReadReq.recordId = previewResult?.recordId ?: ""
        stopWordFollowReadReq.textbookPreviewId = textbookPreviewId
        stopWordFollowReadReq.correctNum = correctCount
        stopWordFollowReadReq.incorrectNum = wordDetails.size - correctCount
        return stopWordFollowReadReq
    }

    /**
     * next advances before it checks the bound. With 5 words at position 4, calling next(true)
     * makes currentPosition 5 and correctCount one higher, so no page exists and only the progress
     * bar is set to 5 of 5.
     */
    fun next(isCorrect: Boolean) {
        currentPosition++
        if (isCorrect) correctCount++
        if (currentPosition < wordDetails.size) {
            mDataBinding.viewPager.setCurrentItem(currentPosition, true)
        } else {
            updateProgress()
        }
    }

    private fun updateProgress() {
        mDataBinding.mProgressTitleBar.setData(currentPosition, wordDetails.size)
    }

    override fun onResume() {
        super.onResume()
        OralEvaluationUtils.initOralEvaluationUtils()
    }

    override fun onBackPressed() {
        exitWithConfirm()
    }

    private fun exitWithConfirm() {
        // If the word list is empty, because the request failed or has not returned, the activity
        // closes at once without asking.
        if (wordDetails.isEmpty()) {
            finish()
            return
        }
        // The confirmation dialog appears only while words remain; once currentPosition has
        // reached the list size, leaving is immediate.
        if (currentPosition < wordDetails.size) {
            val dialog = WrTipConfirmDialog("您还有未完成的测试", "是否退出", "取消", "退出")
            dialog.setOnClickListener(object : WrTipConfirmDialog.OnClickListener {
                override fun onConfirm() {
                    finish()
                }

                override fun onCancel() {
                }
            })
            dialog.show(supportFragmentManager, "WrTipConfirmDialog3")
        } else {
            finish()
        }
    }

    // ==================== 预习接口 ====================

    private fun startPreviewWordTest() {
        val req = StartFollowReadReq()
        req.miniClassCourseId = miniClassCourseId
        req.textbookWordExerciseId = textbookWordExerciseId
        req.textbookPreviewId = textbookPreviewId
        viewModel.requestStartPreviewWordTest(req)
    }

    // ==================== 加载弹窗 ====================

    private fun showLoadingXhrDialog() {
        // One dialog instance is created lazily and shown again on later loads.
        if (loadingDialog != null) {
            loadingDialog?.show()
        } else {
            loadingDialog = LoadingXhrDialog(this).apply { show() }
        }
    }

    private fun dismissLoadingDialog() {
        // dismiss is called only when the dialog exists and is showing, so a response that arrives
        // before any dialog is a no-op here.
        if (loadingDialog != null && loadingDialog!!.isShowing) loadingDialog?.dismiss()
    }

    // ==================== 数据观察 ====================

    private fun observeStartResult() {
        // The pair holds the response, or null on failure, plus a message that is shown as a toast
        // when it is non-empty.
        viewModel.startPreviewWordTestLiveData.observe(this, Observer { pair ->
            dismissLoadingDialog()
            val resp = pair.first
            if (resp != null) {
                previewResult = resp
                // Words are appended to the same list that the adapter receives, and a null
                // detailList leaves it empty.
                resp.detailList?.forEach {
                    wordDetails.add(it)
                }
                updateProgress()
                pagerAdapter = PreviewWordTestVpAdapter(
                    this, wordDetails, miniClassCourseId,
                    textbookWordExerciseId, textbookPreviewId
                )
                // Turning off user input forces answers to be the only way forward through the
                // pages.
                mDataBinding.viewPager.isUserInputEnabled = false
                mDataBinding.viewPager.adapter = pagerAdapter
            } else {
                if (pair.second.isNotEmpty()) showToast(pair.second)
            }
        })
    }
}
