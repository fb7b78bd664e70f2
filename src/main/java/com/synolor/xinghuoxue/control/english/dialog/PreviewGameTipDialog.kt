/*
 * Asks whether to open the last report or start again, for either the preview mini game or the
 * pre-test, chosen by the isPreviewGame constructor flag. onViewCreated fills the shared tip
 * layout with the texts for that mode. One single-click listener routes the three buttons:
 * mIvStartGame dismisses and calls onCancel, mIvReport marks the dialog confirmed, dismisses and
 * calls onConfirm, and mIvClose only dismisses. The host sets its OnClickListener before showing
 * the dialog and can read isConfirm() afterwards to learn whether the report was chosen.
 */
package com.synolor.xinghuoxue.control.english.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.synolor.common.base.view.fragment.BaseDialogFragment
import com.synolor.framework.widget.OnSingleClickListener
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.databinding.PreviewGameTipDialogBinding

/**
 *  isPreviewGame = false  ，显示测试弹窗
 *  isPreviewGame = true  ，显示预习弹窗
 */
class PreviewGameTipDialog (private val isPreviewGame: Boolean = false): BaseDialogFragment() {

    private var binding: PreviewGameTipDialogBinding? = null

    /**
     * Only the mIvReport branch sets this, and nothing clears it, so a restart, close, back press
     * or outside touch leaves it false.
     */
    private var confirmed = false

    private var clickListener: OnClickListener? = null

    fun isConfirm(): Boolean {
        return confirmed
    }
    override fun isContentFillStatusBar(): Boolean {
        return true;
    }

    override fun isCutoutEnable(): Boolean {
        return true
    }

    override fun isFullScreen(): Boolean {
        return true;
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Because the binding is nullable, onViewCreated does nothing if inflation has not
        // happened.
        binding = DataBindingUtil.inflate(inflater, R.layout.preview_game_tip_dialog, container, false)
        return binding?.root
    }

    override fun onStart() {
        super.onStart()
        //对dialog 进行重新设置
        dialog?.apply {
            // 设置dialog的背景
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // 触摸外部可关闭
            setCanceledOnTouchOutside(true)
            setCancelable(true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            // Both branches set the same four views and differ only in their strings; the restart
            // label is the same in each mode.
            if (isPreviewGame) {
                //预习
                mTvTitle.text = "是否查看上次预习报告"
                mTvContent.text = "你已完成过小游戏啦～"
                mTvStartGame.text = "重新开始"
                mTvConfirm.text = "查看预习报告"
            } else {
                //预测试
                mTvTitle.text = "是否查看上次测试报告"
                mTvStartGame.text = "重新开始"
                mTvContent.text = "你已完成过预习测试啦～"
                mTvConfirm.text = "查看预习测试"
            }
            mIvStartGame.setOnClickListener(singleClickListener)
            mIvReport.setOnClickListener(singleClickListener)
            mIvClose.setOnClickListener(singleClickListener)
        }

    }

    /**
     * Created with the instance, before onViewCreated attaches it. Clicks on any other view fall
     * through every branch and do nothing. Callbacks fire after dismiss(), and a missing listener
     * just skips them.
     */
    private val singleClickListener: OnSingleClickListener = object : OnSingleClickListener() {
        override fun onSingleClick(v: View) {
            if (v.id == R.id.mIvStartGame) {
                dismiss()
                clickListener?.onCancel()
            } else if (v.id == R.id.mIvReport) {
                // Set ahead of dismiss() so the flag is already true by the time the dialog is
                // gone.
                confirmed = true
                dismiss()
                clickListener?.onConfirm()
            } else if (v.id == R.id.mIvClose) {
                dismiss()
            }
        }
    }

    fun setOnClickListener(listener: OnClickListener) {
        clickListener = listener
    }

    interface OnClickListener {
        fun onCancel()
        fun onConfirm()
    }
}
