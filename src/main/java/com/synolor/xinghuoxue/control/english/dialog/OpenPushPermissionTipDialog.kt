/*
 * Shows a cancellable tip asking the user to turn on study-task notifications. It reuses the
 * preview_game_tip_dialog layout and overwrites its title, body and both button labels in code.
 * The host registers an OnClickListener through setOnClickListener before showing the dialog. A
 * tap on mIvStartGame dismisses and calls onCancel, mIvReport sets confirmed, dismisses and calls
 * onConfirm, and mIvClose only dismisses. isConfirm() lets the host tell a confirm apart from
 * every other way of closing, including a back press or an outside touch.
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

class OpenPushPermissionTipDialog : BaseDialogFragment() {
    private var binding: PreviewGameTipDialogBinding? = null
    private var clickListener: OnClickListener? = null
    /**
     * Only the mIvReport branch sets this to true, and nothing resets it, so it stays false after
     * cancel, close, back press or outside touch.
     */
    private var confirmed = false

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
        // The binding stays null until this runs, and onViewCreated relies on it being set here.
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
            mTvTitle.text = "你未开启学习任务消息通知哦"
            mTvContent.text = "开启消息通知，可第一时间知道学习任务完成情况"
            mTvStartGame.text = "取消"
            mTvConfirm.text = "去开启"
            // All three views share one listener, which branches on the clicked view's id.
            mIvStartGame.setOnClickListener(singleClickListener)
            mIvReport.setOnClickListener(singleClickListener)
            mIvClose.setOnClickListener(singleClickListener)
        }

    }

    /**
     * Initialised at construction, so it already exists when onViewCreated attaches it. Each
     * branch dismisses before notifying, so the host's callback runs after dismiss() has been
     * requested. With no listener set, the dialog simply closes.
     */
    private val singleClickListener: OnSingleClickListener = object : OnSingleClickListener() {
        override fun onSingleClick(v: View) {
            if (v.id == R.id.mIvStartGame) {
                dismiss()
                clickListener?.onCancel()
            } else if (v.id == R.id.mIvReport) {
                // Set before dismiss() so isConfirm() already reads true while the dismissal is
                // processed.
                confirmed = true
                dismiss()
                clickListener?.onConfirm()
            }else if (v.id == R.id.mIvClose) {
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
