package com.synolor.common.base.dialog.common

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.synolor.common.R
import com.synolor.common.base.view.fragment.BaseDialogFragment

/**
 * Dialog fragment whose view is a full-window backdrop (mContainer) with the card that initView
 * is given in its middle. A tap on the backdrop closes the dialog unless its params
 * (CommonDialogController.DialogParams under "param") say mCancelable = false.
 */
open class BaseCommonDialogFragment : BaseDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.common_dialog_container, container, false)
    }

    open fun initView(context: Context, contentView: ViewGroup?) {
        contentView ?: return
        // The card takes its own taps, so only taps beside it reach the backdrop.
        contentView.isClickable = true
        val margin = context.resources.getDimensionPixelSize(R.dimen.common_dialog_margin)
        val params = ConstraintLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            marginStart = margin
            marginEnd = margin
        }
        mContainer.addView(contentView, params)
        val cancelable = arguments?.getParcelable<CommonDialogController.DialogParams>("param")?.mCancelable ?: true
        isCancelable = cancelable
        mContainer.setOnClickListener {
            if (cancelable) {
                dismiss()
            }
        }
    }
}
