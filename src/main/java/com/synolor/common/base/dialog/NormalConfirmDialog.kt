/*
 * Confirmation dialog fragment that shows a title, a message, a positive and a negative button,
 * and can dismiss on a tap outside the card. Callers fill a Builder, which packs the texts into a
 * DialogParams stored in the fragment arguments and then shows the fragment. Once the view exists,
 * onActivityCreated makes the window full-screen and transparent, and bindParams copies the texts
 * into the views. One single-click listener serves both buttons and the root view: a button
 * dismisses the dialog and then notifies the ButtonCallback, while the root view dismisses only
 * when canDismissOut is true.
 */
package com.synolor.common.base.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import com.synolor.common.R
import com.synolor.common.base.view.fragment.BaseDialogFragment
import com.synolor.framework.widget.OnSingleClickListener

/**
 * @des 提示框，可以设置显示的文案内容以及按钮的显示
 */
class NormalConfirmDialog : BaseDialogFragment() {

    /**
     * Receives the button result after the dialog is dismissed; when it is null, button taps only
     * dismiss.
     */
    private var buttonCallback: ButtonCallback? = null
    /**
     * Read when the full-screen root view is tapped; Builder.build copies its own value here
     * before showing.
     */
    private var canDismissOut = true

    companion object {
        /**
         * This is the only path that stores params in the arguments, under the same "param" key
         * bindParams reads back; the FragmentManager keeps arguments when the fragment is
         * recreated.
         */
        private fun newInstance(params: DialogParams): NormalConfirmDialog {
            val dialog = NormalConfirmDialog()
            val bundle = Bundle()
            bundle.putParcelable("param", params)
            dialog.arguments = bundle
            return dialog
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A transparent background lets the layout draw its own card, and match-parent size makes
        // mRootView cover the screen, so taps around the card reach the root view listener.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        // Runs here because the view from onCreateView exists by now, and every view lookup in
        // bindParams needs it.
        bindParams()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A window feature must be requested before the dialog's content is set, which happens
        // after onCreateDialog returns.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.dialog_confirm, container)

    fun setButtonCallback(callback: ButtonCallback) {
        this.buttonCallback = callback
    }

    /**
     * 设置点击空白位置是否可以dismiss,默认可以dismiss
     * @param canDismissOut true 可以dismiss false 不可以dismiss
     */
    fun setCanDismissOut(canDismissOut: Boolean) {
        // When called from Builder.build the fragment is not shown yet, so dialog is null and only
        // the field changes; the root view click handler reads that field.
        this.canDismissOut = canDismissOut
        dialog?.setCanceledOnTouchOutside(canDismissOut)
    }

    /**
     * 读取参数设置文案，并给按钮和根布局设置点击监听
     */
    private fun bindParams() {
        // Each text is applied only when present, so a missing text keeps the layout's default
        // text.
        val params: DialogParams? = arguments?.getParcelable<DialogParams>("param")
        params?.mTitle?.let {
            setTitle(it)
        }

        params?.mMessage?.let {
            setMessage(it)
        }

        params?.mPositiveButton?.let {
            setPositiveButton(it)
        }

        params?.mNegativeButton?.let {
            setNegativeButton(it)
        }

        mNegativeButton.setOnClickListener(singleClickListener)
        mPositiveButton.setOnClickListener(singleClickListener)
        mRootView.setOnClickListener(singleClickListener)
    }

    /**
     * These setters go through requireView, so they work only between onCreateView and the view's
     * destruction; earlier calls throw IllegalStateException.
     */
    fun setMessage(text: CharSequence) {
        mMessageTv.text = text
    }

    fun setNegativeButton(text: CharSequence) {
        mNegativeButton.text = text
    }

    fun setPositiveButton(text: CharSequence) {
        mPositiveButton.text = text
    }

    fun setTitle(text: CharSequence) {
        mTitleTv.text = text
    }

    /**
     * Shared by the three views wired in bindParams, so the final else is not reached through
     * them.
     */
    private val singleClickListener = object : OnSingleClickListener() {
        override fun onSingleClick(v: View) {
            if (v == mNegativeButton) {//取消按钮
                dismiss()
                // The callback receives the fragment's dialog, which may be null, after dismiss
                // has been requested.
                buttonCallback?.onNegative(this@NormalConfirmDialog.dialog)
            } else if (v == mPositiveButton) {//确认按钮
                dismiss()
                buttonCallback?.onPositive(this@NormalConfirmDialog.dialog)
            } else if (v == mRootView) {//整个弹框之外的区域
                if (canDismissOut) {
                    dismiss()
                }
            } else {
                throw IllegalArgumentException("Button does not exist")
            }
        }
    }

    /**
     * Both methods do nothing by default, so a subclass overrides only the button it needs.
     */
    abstract class ButtonCallback {
        open fun onPositive(dialog: DialogInterface?) {}
        open fun onNegative(dialog: DialogInterface?) {}
    }

    /**
     * Collects texts and options, then showDialog builds and shows the fragment in one call.
     */
    class Builder(val mContext: Context) {

        private var title: String? = null
        private var message: String? = null
        private var positiveButton: String? = null
        private var negativeButton: String? = null
        private var buttonCallback: ButtonCallback? = null
        private var canDismissOut = true

        /**
         * Resource overloads resolve the string through mContext at call time.
         */
        fun setMessage(textId: Int): Builder {
            message = mContext.getString(textId)
            return this
        }

        fun setNegativeButton(textId: Int): Builder {
            negativeButton = mContext.getString(textId)
            return this
        }

        fun setPositiveButton(textId: Int): Builder {
            positiveButton = mContext.getString(textId)
            return this
        }

        fun setTitle(textId: Int): Builder {
            title = mContext.getString(textId)
            return this
        }

        /**
         * toString keeps only the characters, so any spans or styling on the text are dropped.
         */
        fun setMessage(text: CharSequence): Builder {
            message = text.toString()
            return this
        }

        fun setNegativeButton(text: CharSequence): Builder {
            negativeButton = text.toString()
            return this
        }

        fun setPositiveButton(text: CharSequence): Builder {
            positiveButton = text.toString()
            return this
        }

        fun setTitle(text: CharSequence): Builder {
            title = text.toString()
            return this
        }

        /**
         * The callback and the outside-dismiss flag are set directly on the new fragment, not
         * through the arguments.
         */
        private fun build(): NormalConfirmDialog {
            val params = DialogParams(title, message, positiveButton, negativeButton)

            return newInstance(params).also{
                buttonCallback?.let { callback ->
                    it.setButtonCallback(callback)
                }
                it.setCanDismissOut(canDismissOut)
            }
        }

        fun setButtonCallback(callback: ButtonCallback): Builder {
            this.buttonCallback = callback
            return this
        }

        /**
         * 设置点击空白位置是否可以dismiss,默认可以dismiss
         * @param canDismissOut true 可以dismiss false 不可以dismiss
         */
        fun setCanDismissOut(canDismissOut: Boolean) = apply {
            this.canDismissOut = canDismissOut
        }

        /**
         * Returns the shown fragment so the caller can keep it, for example to dismiss it later.
         */
        fun showDialog(manager: FragmentManager, tag: String?) = build().also {
            it.show(manager, tag)
        }
    }
}
