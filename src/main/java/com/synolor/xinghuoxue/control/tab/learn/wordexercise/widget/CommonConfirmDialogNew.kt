/*
 * Shows a confirmation dialog with a title, a message, a confirm button and an optional cancel
 * button, and remembers whether confirm was pressed. onCreateView inflates the layout into
 * contentView, and onActivityCreated then calls initViews, which needs that view to be set
 * already. Both buttons share clickListener, which dismisses the dialog. Callers read isConfirm
 * afterwards to tell a confirm from a cancel.
 */
package com.synolor.xinghuoxue.control.tab.learn.wordexercise.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.coorchice.library.SuperTextView
import com.ft.sdk.FTAutoTrack
import com.synolor.common.base.view.fragment.BaseDialogFragment
import com.synolor.framework.widget.OnSingleClickListener
import com.synolor.xinghuoxue.R

class CommonConfirmDialogNew(
    private val title: String = "",
    private val content: String = "",
    private val cancelBtnText: String = "",
    private val confirmBtnText: String = "",
    private val showCancleBtn: Boolean? = true,
) : BaseDialogFragment() {
    private lateinit var mTvTitle: TextView
    private lateinit var mTvContent: TextView
    private lateinit var mNegativeTv: SuperTextView
    private lateinit var mPositiveTv: SuperTextView

    private lateinit var contentView: View

    private var confirmed: Boolean = false

    private fun initViews() {
        mTvTitle = contentView.findViewById(R.id.tv_title)
        mTvContent = contentView.findViewById(R.id.tv_content)
        mNegativeTv = contentView.findViewById(R.id.mNegativeTv)
        mPositiveTv = contentView.findViewById(R.id.mPositiveTv)

        // Only an explicit true shows the cancel button; false or null hides it.
        if (showCancleBtn == true) {
            mNegativeTv.visibility = View.VISIBLE
        } else {
            mNegativeTv.visibility = View.GONE
        }

        mNegativeTv.setOnClickListener(clickListener)
        mPositiveTv.setOnClickListener(clickListener)

        mTvTitle.text = title
        mTvContent.text = content
        mNegativeTv.text = cancelBtnText
        mPositiveTv.text = confirmBtnText
    }

    private val clickListener: OnSingleClickListener = object : OnSingleClickListener() {
        override fun onSingleClick(v: View) {
            FTAutoTrack.trackViewOnClick(this::class.java, v)
            when (v) {
                mNegativeTv -> {
                    dismiss()
                }

                mPositiveTv -> {
                    // This is set before dismiss so the result is ready for anything that runs on
                    // dismissal. It is never reset, so it stays true for this instance.
                    confirmed = true

                    dismiss()
                }
            }
        }
    }

    /**
     * This stays false unless the confirm button was clicked, including when the dialog is closed
     * any other way.
     */
    fun isConfirm(): Boolean = confirmed

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initViews()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        contentView = inflater.inflate(R.layout.dialog_common_conrirm_new, container)

        return contentView
    }

}
