/*
 * Shows a full-screen speech practice report that can be shared as an image. The caller passes a
 * title, the full text and an optional detail response. onViewCreated fills the static fields and,
 * when detail data is present, bindReportData adds the score, a comparison with the last attempt,
 * the evaluated text and the ability chart. Both share buttons render mPosterView into a bitmap,
 * hand it to WXShardProxy and dismiss the dialog, which relies on mBinding having been inflated in
 * onCreateView.
 */
package com.synolor.xinghuoxue.control.english.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.databinding.DataBindingUtil
import com.ft.sdk.FTAutoTrack
import com.synolor.common.base.view.fragment.BaseDialogFragment
import com.synolor.common.biz.user.AccountManager
import com.synolor.common.network.bean.gf.BarData
import com.synolor.common.network.bean.gf.SpeechPracticeDetailResp
import com.synolor.common.util.CommonUtils
import com.synolor.common.util.ext.setVisible
import com.synolor.common.wxShare.WXShardProxy
import com.synolor.framework.util.ImageUtil
import com.synolor.framework.widget.OnSingleClickListener
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.control.english.widget.AbilityChartView
import com.synolor.xinghuoxue.control.tab.learn.wordexercise.FollowKtUtils
import com.synolor.xinghuoxue.databinding.DialogSpeechShareReportBinding

/**
 * c is used only as the sharing context, and its default lets the dialog be built with no
 * arguments.
 */
public class SpeechShareReportDialog(
    c: Context = CommonUtils.getContext(),
    private val title: String = "",
    private val content: String = "",
    private val detailData: SpeechPracticeDetailResp? = null,
) : BaseDialogFragment() {

    private lateinit var mBinding: DialogSpeechShareReportBinding

    private val clickListener : OnSingleClickListener = object: OnSingleClickListener() {

        override fun onSingleClick(v: View) {
            FTAutoTrack.trackViewOnClick(javaClass, v)
            if(v.id == R.id.mIvShareFriends){
                // The poster is captured from the laid-out view at click time, so it carries
                // whatever bindReportData wrote into it.
                val convertView2Bitmap = ImageUtil.convertView2Bitmap(mBinding.mPosterView)
                // Only this branch also shows the captured bitmap in mIvPoster; otherwise the
                // moments branch differs only in passing false instead of true as the last
                // argument.
                mBinding.mIvPoster.setImageBitmap(convertView2Bitmap)
                WXShardProxy.sharedImage(c,convertView2Bitmap,null,4, true)
                dismiss()
            }else if(v.id == R.id.mIvSharePyq){
                val convertView2Bitmap = ImageUtil.convertView2Bitmap(mBinding.mPosterView)
                WXShardProxy.sharedImage(c,convertView2Bitmap,null,4, false)
                dismiss()
            }else if(v.id == R.id.mIvClose){
                dismiss()
            }
        }
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun isContentFillStatusBar(): Boolean {
        return true
    }

    override fun isCutoutEnable(): Boolean {
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        mBinding = DataBindingUtil.inflate<DialogSpeechShareReportBinding>(inflater, R.layout.dialog_speech_share_report, container, false)
        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // This runs after super.onStart so the dialog window exists, and it drops the default
            // window background and stretches the dialog over the whole screen.
            setLayout(MATCH_PARENT, MATCH_PARENT)
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.mIvShareFriends.setOnClickListener(clickListener)
        mBinding.mIvSharePyq.setOnClickListener(clickListener)
        mBinding.mIvClose.setOnClickListener(clickListener)
        mBinding.mTvTitle.text = title
        mBinding.mTvFullTextContent.text = content
        mBinding.mTvStudentName.text = AccountManager.getInstance().loginStudent.name
        detailData?.run { bindReportData(this) }
    }

    private fun bindReportData(data: SpeechPracticeDetailResp) {
        val recordScore = data.recordScore
        // A missing score record counts as 0, so the score reads 0分 and the lowest message is
        // chosen.
        val curScore = recordScore?.totalScore ?: 0
        val lastRecordScore = data.lastRecordScore
        val lastScore = lastRecordScore?.totalScore ?: 0
        // 评分
        mBinding.mTvScore.text = "${curScore}分"
        // Thresholds are checked top-down: 85 or 70 gets the first message, 69 or 50 the second,
        // and 49 the third.
        mBinding.mTvPingjia.text = when {
            curScore >= 70 -> "太棒了！你的演讲表现非常出色！"
            curScore >= 50 -> "不错哦！你已经有了很好的基础！"
            else -> "别灰心，每一次练习都是进步！"
        }

        // 与上次对比
        val hasLast = !data.lastRecordList.isNullOrEmpty()
        // For example, a current 80 against a last 65 gives a 15-point rise with the up arrow, and
        // 60 against 65 gives a 5-point drop. With no previous attempt the inner when yields null,
        // and the elvis falls back to empty text and icon 0.
        val (compareText, compareIcon) = when {
            hasLast && curScore != lastScore -> when {
                curScore > lastScore -> "比上次进步了${curScore-lastScore}分" to R.drawable.speech_arrow_uo
                else -> "比上次下降了${lastScore - curScore}分" to R.drawable.speech_arrow_down
            }
            hasLast -> "与上次持平" to R.drawable.speech_arrow_ping
            else -> null
        } ?: ("" to 0)

        // The empty fallback never reaches the views; they keep their layout values and are hidden
        // below.
        if (compareText.isNotEmpty()) {
            mBinding.mTvLast.text = compareText
            mBinding.mIvLast.setImageResource(compareIcon)
        }

        listOf(
            mBinding.mTvLast,
            mBinding.mIvLast,
            mBinding.ivLastText,
            mBinding.ivLastTag,
            mBinding.ivThisText,
            mBinding.ivThisTag
        ).forEach {
            it.setVisible(hasLast)
        }

        // A non-empty record list replaces the plain content set in onViewCreated with text
        // formatted from each record's matchingJson.
        data.recordList?.takeIf { !it.isNullOrEmpty() }?.run {
            mBinding.apply {
                mTvFullTextContent.text = FollowKtUtils.formatEvaluationText(content, null, map { it.matchingJson })
            }
        }
        // 能力图
        val first = recordScore
        val second = lastRecordScore
        // Current scores default to 0f, while previous scores stay null when there is no last
        // record.
        val data1 = listOf(
            BarData("准确度", first?.accuracyScore?.toFloat() ?: 0f, second?.accuracyScore?.toFloat()),
            BarData("流利度", first?.fluencyScore?.toFloat() ?: 0f, second?.fluencyScore?.toFloat()),
            BarData("完整度", first?.integrityScore?.toFloat() ?: 0f, second?.integrityScore?.toFloat())
        )
        mBinding.mAbilityChartView.setData(data1)
    }
}
