/*
 * Lets the user pick which word-test question types to include before a word review test starts.
 * start() passes the course info as an intent extra, which initData reads back. The two type rows
 * each toggle a boolean flag and swap their checkbox image. The start button needs at least one
 * flag set; it stores both flags in EnCacheManager, opens the test screen with the course info and
 * closes this screen.
 */
package com.synolor.xinghuoxue.control.english.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProviders

import com.ft.sdk.FTAutoTrack
import com.synolor.common.basenew.activity.CommonDataBindingActivity
import com.synolor.common.network.bean.gf.CourseInfoParmas
import com.synolor.framework.widget.OnSingleClickListener
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.control.english.util.EnCacheManager
import com.synolor.xinghuoxue.control.english.util.EnNavigationUtil
import com.synolor.xinghuoxue.control.english.viewModel.WordReviewViewModel
import com.synolor.xinghuoxue.databinding.ActivityWrWordTestQuestionTypeBinding

class WrWordTestQuestionTypeActivity : CommonDataBindingActivity<ActivityWrWordTestQuestionTypeBinding>() {
    override fun getDataBindingLayoutId(): Int = R.layout.activity_wr_word_test_question_type
    override fun getStatisticTag(): String = "WRWordTestQuestionTypeActivity"
    override fun isFullScreen(): Boolean = true
    override fun isContentFillStatusbar(): Boolean = true
    override fun isCutoutEnable(): Boolean = true // 允许显示在刘海区域

    /**
     * Both flags start false, so the screen opens with no question type chosen, and only taps on
     * the matching rows change them.
     */
    private var selectChecked: Boolean = false
    private var judgeChecked: Boolean = false

    /**
     * Comes from the intent extra in initData and may be null, because start() accepts a null
     * value; it is handed unchanged to the test screen.
     */
    private var courseInfo: CourseInfoParmas? = null
    companion object {
        private fun createViewModel(activity: WrWordTestQuestionTypeActivity): WordReviewViewModel {
            return ViewModelProviders.of(activity).get(WordReviewViewModel::class.java)
        }
        @JvmStatic
        fun start(
            context: Context,
            courseInfoParmas: CourseInfoParmas?
        ) {
            val intent = Intent(context, WrWordTestQuestionTypeActivity::class.java)
            // The key here must match the one initData reads, or courseInfo stays null.
            intent.putExtra("courseInfoParmas", courseInfoParmas)
            context.startActivity(intent)
        }
    }
    // 延迟初始化，使用时才会创建 ViewModel
    private val viewModel: WordReviewViewModel by lazy { createViewModel(this) }

    override fun initData(savedInstanceState: Bundle?) {
        // A missing extra gives null through the nullable cast, with no exception.
        courseInfo = intent.getSerializableExtra("courseInfoParmas") as CourseInfoParmas?

    }
    override fun initializeViews() {
    }

    override fun setViewListeners() {
        mDataBinding.ivBack.setOnClickListener(clickListener)
        mDataBinding.mClQuestionSelect.setOnClickListener(clickListener)
        mDataBinding.mClQuestionJudge.setOnClickListener(clickListener)
        mDataBinding.mTvStartTest.setOnClickListener(clickListener)
    }

    /**
     * One listener serves all four views set in setViewListeners and picks the action by view id.
     */
    private val clickListener: OnSingleClickListener = object : OnSingleClickListener() {
        override fun onSingleClick(v: View?) {
            FTAutoTrack.trackViewOnClick(javaClass, v)
            when (v?.id) {
                R.id.iv_back -> {
                    finish()
                }
                R.id.mClQuestionSelect -> {
                    // Flipping the flag and then choosing the image from its new value keeps the
                    // checkbox picture in step with the flag on every tap.
                    selectChecked = !selectChecked
                    if (selectChecked)
                        mDataBinding.ivQuestionSelectCheckbox
                            .setImageResource(R.mipmap.icon_purple_check)
                    else
                        mDataBinding.ivQuestionSelectCheckbox
                            .setImageResource(R.mipmap.icon_white_un_check)
                }
                R.id.mClQuestionJudge -> {
                    judgeChecked = !judgeChecked
                    if (judgeChecked) mDataBinding.ivQuestionJudgeCheckbox
                        .setImageResource(R.mipmap.icon_purple_check)
                    else mDataBinding.ivQuestionJudgeCheckbox
                        .setImageResource(R.mipmap.icon_white_un_check)
                }
                R.id.mTvStartTest -> {
                    // With both flags false, for example after ticking and unticking the same row,
                    // only a toast shows and the screen stays open.
                    if(!selectChecked && !judgeChecked){
                        showToast("请先选择测试题型")
                        return
                    }
                    // The flags are saved before navigating; the finish() after it takes this
                    // screen off the back stack.
                    EnCacheManager.getInstance().setTypeList(selectChecked,judgeChecked)
                    EnNavigationUtil.navigateToWrWordTestActivity(this@WrWordTestQuestionTypeActivity,courseInfo)
                    finish()
                }
            }
        }
    }

}
