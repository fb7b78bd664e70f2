/*
 * Shows a full-screen tip dialog with a title, four content lines and one confirm button, all
 * passed in through newInstance. The values travel in the fragment arguments, are read back into
 * fields in onCreate, and are written into the inflated binding in onViewCreated. The cancel flags
 * are applied to the dialog in onStart. The confirm button dismisses the dialog first and then
 * calls the listener registered with setOnClickListener.
 */
package com.synolor.xinghuoxue.control.wordbank.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.synolor.common.base.view.fragment.BaseDialogFragment
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.control.english.widget.OnSingleClickWordbankListener
import com.synolor.xinghuoxue.databinding.WbDialogCommonTipBinding

class WbCommonTipDialog : BaseDialogFragment() {

    private var binding: WbDialogCommonTipBinding? = null
    /**
     * These defaults hold only until onCreate, which overwrites every field below except
     * clickListener with values from the arguments.
     */
    private var title: String = "更新内容提示"
    private var content1: String = ""
    private var content2: String = ""
    private var content3: String = ""
    private var content4: String = ""
    private var confirmBtnText: String = "我知道啦"
    private var cancelable: Boolean = true
    private var canceledOnTouchOutside: Boolean = true
    /**
     * Set only through setOnClickListener and kept only in this field, not in the arguments
     * Bundle.
     */
    private var clickListener: OnClickListener? = null

    interface OnClickListener {
        fun onConfirm()
    }

    companion object {
        /**
         * Values go into the arguments Bundle rather than straight into fields, so onCreate can
         * read them again whenever the fragment is created.
         */
        fun newInstance(
            title: String = "更新内容提示",
            content1: String,
            content2: String,
            content3: String,
            content4: String,
            confirmBtnText: String = "我知道啦",
            cancelable: Boolean = true,
            canceledOnTouchOutside: Boolean = true
        ): WbCommonTipDialog {
            val dialog = WbCommonTipDialog()
            val args = Bundle().apply {
                putString("title", title)
                putString("content1", content1)
                putString("content2", content2)
                putString("content3", content3)
                putString("content4", content4)
                putString("confirmBtnText", confirmBtnText)
                putBoolean("cancelable", cancelable)
                putBoolean("canceledOnTouchOutside", canceledOnTouchOutside)
            }
            dialog.arguments = args
            return dialog
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { bundle ->
            title = bundle.getString("title").orEmpty().ifEmpty { "更新内容提示" }
            content1 = bundle.getString("content1") ?: ""
            content2 = bundle.getString("content2") ?: ""
            content3 = bundle.getString("content3") ?: ""
            content4 = bundle.getString("content4") ?: ""
            confirmBtnText = bundle.getString("confirmBtnText").orEmpty().ifEmpty { "我知道啦" }
            // A missing key yields true, which matches the newInstance defaults.
            cancelable = bundle.getBoolean("cancelable", true)
            canceledOnTouchOutside = bundle.getBoolean("canceledOnTouchOutside", true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The result of the super call is ignored; the returned view is always the root of the
        // binding inflated below.
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.wb_dialog_common_tip,
            container,
            false
        )
        return binding?.root
    }

    override fun onStart() {
        super.onStart()
        // A transparent window background and MATCH_PARENT size let the layout's own root cover
        // the whole screen. This must run in onStart, once the dialog's window exists.
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        dialog?.setCanceledOnTouchOutside(canceledOnTouchOutside)
        dialog?.setCancelable(cancelable)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        populateViews()
    }

    override fun onDestroyView() {
        // Cleared before super so that populateViews, which goes through binding?, cannot touch
        // views of a destroyed hierarchy.
        binding = null
        super.onDestroyView()
    }

    private fun populateViews() {
        binding?.apply {
            tvTitle.text = title
            tvContent1.text = content1
            tvContent2.text = content2
            tvContent3.text = content3
            tvContent4.text = content4
            mPositiveTv.text = confirmBtnText

            mPositiveTv.setOnClickListener(singleClickListener)
        }
    }

    override fun isContentFillStatusBar(): Boolean {
        return true
    }

    override fun getNavigationBarColor(): Int {
        return Color.TRANSPARENT
    }

    override fun isCutoutEnable(): Boolean {
        return true
    }

    fun setOnClickListener(listener: OnClickListener) {
        this.clickListener = listener
    }

    /**
     * Handles only clicks on mPositiveTv; clicks on any other view id fall through the when and do
     * nothing.
     */
    private val singleClickListener = object : OnSingleClickWordbankListener() {
        override fun onSingleClick(v: View) {
            when (v.id) {
                R.id.mPositiveTv -> {
                    // Dismissing before the callback means onConfirm runs after the dismiss has
                    // been requested, so the listener must not expect the dialog to still be
                    // showing.
                    dismiss()
                    clickListener?.onConfirm()
                }
            }
        }
    }
}
