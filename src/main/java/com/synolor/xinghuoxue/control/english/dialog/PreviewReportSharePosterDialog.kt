/*
 * Shows a full-screen poster summarising a student's preview game result and shares it as an image
 * through WXShardProxy. All poster data comes in through the constructor and is written into the
 * layout in onViewCreated, where eventType picks one of two background images. When a share option
 * is tapped, the listener captures mPosterView as a Bitmap at that moment, passes it to
 * WXShardProxy.sharedImage and dismisses, so the shared image shows whatever the poster displays
 * on screen. mIvClose only dismisses.
 */
package com.synolor.xinghuoxue.control.english.dialog

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.synolor.common.base.view.fragment.BaseDialogFragment
import com.synolor.common.util.CommonUtils
import com.synolor.common.wxShare.WXShardProxy
import com.synolor.framework.util.ImageUtil
import com.synolor.framework.widget.OnSingleClickListener
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.databinding.PreviewGameReportShareDialogBinding

class PreviewReportSharePosterDialog(
    context: Context = CommonUtils.getContext(),
    private val className: String = "",
    private val courseNum: String = "",
    private val myRank: Int = 0,
    private val studentName: String = "",
    private val learnWordCount: Int = 0,
    private val comboAttacksCount: Int = 0,
    private val eventType: String = "",
):BaseDialogFragment() {

    /**
     * Assigned in onCreateView, and reading it earlier throws
     * UninitializedPropertyAccessException. The click listener avoids this because clicks only
     * arrive after the view exists.
     */
    private lateinit var mBinding: PreviewGameReportShareDialogBinding

    override fun isContentFillStatusBar(): Boolean {
        return true
    }
    override fun isCutoutEnable(): Boolean {
        return true
    }

    override fun getNavigationBarColor(): Int? {
        return Color.TRANSPARENT
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        mBinding = DataBindingUtil.inflate(inflater, R.layout.preview_game_report_share_dialog, container, false)
        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
        //对dialog 进行重新设置
        dialog?.apply {
            // 设置dialog的背景
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // The dialog window covers the whole screen.
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

            mBinding.mTvStudentName.text = studentName
            // Builds the class line by appending the lecture number: className "Level 2" and
            // courseNum "5" give "Level 2 第5讲", while the empty defaults leave only " 第讲".
            mBinding.mTvClassName.text = className+" 第${courseNum}讲"
            // Numbers are shown as plain integer text, so the default 0 prints as "0".
            mBinding.mTvRankingValue.text = "$myRank"
            mBinding.mTvComboAttacksCountValue.text = "$comboAttacksCount"
            mBinding.mTvLearnWordCountValue.text = "$learnWordCount"
            // Any eventType other than "1" or "2", including the empty default, leaves whatever
            // image the layout declares for mIvPoster.
            when(eventType){
                "1"->{
                    mBinding.mIvPoster.setImageResource(R.drawable.preview_game_reort_share_poster_bg1)
                }
                "2"->{
                    mBinding.mIvPoster.setImageResource(R.drawable.preview_game_reort_share_poster_bg2)
                }
            }
            mBinding.mIvClose.setOnClickListener(singleClickListener)
            mBinding.mLlShareWx.setOnClickListener(singleClickListener)
            mBinding.mLlSharePyq.setOnClickListener(singleClickListener)
    }

    private val singleClickListener: OnSingleClickListener = object : OnSingleClickListener() {
        override fun onSingleClick(v: View) {
            // The two share branches differ only in the final boolean passed to sharedImage; the
            // other arguments are the same.
            if (v.id ==R.id.mLlShareWx){
                // The bitmap is taken from the live poster view on each tap, so it reflects the
                // texts and background set in onViewCreated.
                val bitmap: Bitmap = ImageUtil.convertView2Bitmap(mBinding.mPosterView)
                WXShardProxy.sharedImage(context, bitmap, null,4,true)
                dismiss()
            }else if (v.id ==R.id.mLlSharePyq){
                val bitmap: Bitmap = ImageUtil.convertView2Bitmap(mBinding.mPosterView)
                WXShardProxy.sharedImage(context, bitmap, null,4,false)
                dismiss()
            }else if (v.id == R.id.mIvClose ){
                dismiss()
            }
        }
    }

    /**
     * Colours the characters from startLength up to but not including endLength.
     * SPAN_EXCLUSIVE_EXCLUSIVE keeps text later inserted at either edge uncoloured. Indices
     * outside the string's length make setSpan throw.
     */
    fun setSpan(spannableString: SpannableString,color:Int,startLength:Int,endLength:Int){
        spannableString.setSpan(
            ForegroundColorSpan(color), startLength, endLength,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
    }
}
