/*
 * Shows a configurable confirm/cancel dialog with a title, a message and two buttons, and reports
 * the choice through an OnClickListener callback. The secondary constructor passes its values to
 * configure, which sets the fields and also writes them to the arguments bundle. onCreate reads
 * that bundle back, so a fragment recreated through the no-arg constructor shows the same texts.
 * onViewCreated fills the views, and onStart applies the cancel flags to the dialog. The result
 * listener lives only in a field, so it must be set again on a recreated instance.
 */
package com.synolor.xinghuoxue.control.english.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.ft.sdk.FTAutoTrack
import com.synolor.common.base.view.fragment.BaseDialogFragment
import com.synolor.framework.widget.OnSingleClickListener
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.databinding.WrTipConfirmDialogBinding

/**
 * The empty primary constructor lets the fragment be recreated. An instance built with it and no
 * arguments shows empty texts and a visible cancel button.
 */
class WrTipConfirmDialog() : BaseDialogFragment() {

    private var binding: WrTipConfirmDialogBinding? = null
    private var resultListener: OnClickListener? = null
    private var title: String = ""
    private var content: String = ""
    private var cancelBtnText: String = ""
    private var confirmBtnText: String = ""
    private var showCancelBtn: Boolean = true
    private var cancelable: Boolean = true // 是否可以手动点击返回键取消弹窗
    private var canceledOnTouchOutside: Boolean = true // 是否可以点击外部关闭弹窗
    /**
     * Becomes true only when the confirm button is clicked, and never resets to false.
     */
    private var confirmed = false

    /**
     * A null showCancleBtn is treated as true, matching the field's default.
     */
    constructor(title: String, content: String, cancelBtnText: String, confirmBtnText: String, showCancleBtn: Boolean? = true, cancelable: Boolean = true, canceledOnTouchOutside: Boolean = true) : this() {
        this.configure(title, content, cancelBtnText, confirmBtnText, showCancleBtn ?: true, cancelable, canceledOnTouchOutside)
    }

    private fun configure(
        title: String,
        content: String,
        cancelBtnText: String,
        confirmBtnText: String,
        showCancelBtn: Boolean,
        cancelable: Boolean,
        canceledOnTouchOutside: Boolean
    ) {
        this.title = title
        this.content = content
        this.cancelBtnText = cancelBtnText
        this.confirmBtnText = confirmBtnText
        this.showCancelBtn = showCancelBtn
        this.cancelable = cancelable
        this.canceledOnTouchOutside = canceledOnTouchOutside

        // These keys must match the ones read in onCreate.
        val args = Bundle()
        args.putString("title", title)
        args.putString("content", content)
        args.putString("cancelBtnText", cancelBtnText)
        args.putString("confirmBtnText", confirmBtnText)
        args.putBoolean("showCancelBtn", showCancelBtn)
        args.putBoolean("cancelable", cancelable)
        args.putBoolean("canceledOnTouchOutside", canceledOnTouchOutside)
        this.arguments = args
    }

    override fun isContentFillStatusBar(): Boolean {
        return true
    }

    override fun isCutoutEnable(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { args ->
            this.title = args.getString("title") ?: ""
            this.content = args.getString("content") ?: ""
            this.cancelBtnText = args.getString("cancelBtnText") ?: ""
            this.confirmBtnText = args.getString("confirmBtnText") ?: ""
            // The true defaults match the field initializers, so a missing key behaves like a
            // fresh instance.
            this.showCancelBtn = args.getBoolean("showCancelBtn", true)
            this.cancelable = args.getBoolean("cancelable", true)
            this.canceledOnTouchOutside = args.getBoolean("canceledOnTouchOutside", true)
        }
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, R.layout.wr_tip_confirm_dialog, container, false)
        return binding?.root
    }

    override fun onStart() {
        super.onStart()
        // This runs in onStart because the dialog exists by then, and it runs again on every
        // start. The background is transparent, so only the layout's own background shows.
        dialog?.let { dlg ->
            val window = dlg.window
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dlg.setCanceledOnTouchOutside(this@WrTipConfirmDialog.canceledOnTouchOutside)
            dlg.setCancelable(this@WrTipConfirmDialog.cancelable)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let { binding ->
            if (this.showCancelBtn) {
                binding.mNegativeTv.visibility = View.VISIBLE
            } else {
                binding.mNegativeTv.visibility = View.GONE
            }
            binding.tvTitle.text = this.title
            binding.tvContent.text = this.content
            binding.mNegativeTv.text = this.cancelBtnText
            binding.mPositiveTv.text = this.confirmBtnText
            binding.mNegativeTv.setOnClickListener(singleClickListener)
            binding.mPositiveTv.setOnClickListener(singleClickListener)
        }
    }

    /**
     * The buttons are told apart by view id. Each branch dismisses before notifying the listener,
     * and confirm sets the flag first, so a caller checking isConfirm when the dialog goes away
     * already sees the result.
     */
    private val singleClickListener: OnSingleClickListener = object : OnSingleClickListener() {
        override fun onSingleClick(v: View) {
            FTAutoTrack.trackViewOnClick(javaClass, v)
            if (v.id == R.id.mNegativeTv) {
                dismiss()
                resultListener?.onCancel()
            } else if (v.id == R.id.mPositiveTv) {
                confirmed = true
                dismiss()
                resultListener?.onConfirm()
            }
        }
    }

    /**
     * Lets a caller without a listener learn whether confirm was pressed. The back key, an outside
     * touch and the cancel button all leave it false.
     */
    fun isConfirm(): Boolean {
        return confirmed
    }

    /**
     * Not stored in the arguments, so call this after creating the dialog and again after any
     * recreation.
     */
    fun setOnClickListener(listener: OnClickListener) {
        this.resultListener = listener
    }

    companion object

    interface OnClickListener {
        fun onCancel()
        fun onConfirm()
    }
}
