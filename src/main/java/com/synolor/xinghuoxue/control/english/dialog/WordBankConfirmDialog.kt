/*
 * Shows a confirm dialog whose title, two content lines and button labels come from constructor
 * arguments, and records whether the user confirmed. onCreateView inflates
 * dialog_word_bank_confirm into contentView. onActivityCreated then binds the views, applies the
 * texts and attaches one click listener to the negative button, the positive button and the mask.
 * Every one of these clicks closes the dialog, and only the positive one sets confirmed first, so
 * the caller reads isConfirm after dismissal to tell a confirm from a cancel.
 */
package com.synolor.xinghuoxue.control.english.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.synolor.common.base.view.fragment.BaseDialogFragment
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.control.english.widget.OnSingleClickWordbankListener

class WordBankConfirmDialog(
    private val title: String = "",
    private val content: String = "",
    private val content2: String = "",
    private val cancelBtnText: String = "",
    private val confirmBtnText: String = "",
    private val showCancleBtn: Boolean? = true
) :
    BaseDialogFragment() {

    private lateinit var contentView: View
    private lateinit var titleTv: TextView
    private lateinit var contentTv: TextView
    private lateinit var content2Tv: TextView
    private lateinit var negativeTv: TextView
    private lateinit var positiveTv: TextView
    private lateinit var maskView: ConstraintLayout

    /**
     * Stays false unless the positive button was clicked, so closing through the negative button
     * or the mask reports no confirmation.
     */
    private var confirmed = false

    private val clickListener = object : OnSingleClickWordbankListener() {
        override fun onSingleClick(v: View) {
            when (v) {
                negativeTv -> {
                    dismiss()
                }
                positiveTv -> {
                    confirmed = true
                    dismiss()
                }
                maskView -> {
                    dismiss()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.dialog_word_bank_confirm, container)
        this.contentView = view
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Needs the contentView assigned in onCreateView, which the fragment lifecycle calls
        // before this method.
        bindViews()
    }

    private fun bindViews() {
        titleTv = contentView.findViewById(R.id.tv_title)
        contentTv = contentView.findViewById(R.id.tv_content)
        content2Tv = contentView.findViewById(R.id.tv_content2)
        negativeTv = contentView.findViewById(R.id.mNegativeTv)
        positiveTv = contentView.findViewById(R.id.mPositiveTv)
        maskView = contentView.findViewById(R.id.mMaskView)
        // Only true shows the cancel button; false and also null hide it with GONE, so it takes no
        // space in the layout.
        if (showCancleBtn == true) {
            negativeTv.visibility=View.VISIBLE
        } else {
            negativeTv.visibility=View.GONE
        }
        negativeTv.setOnClickListener(clickListener)
        positiveTv.setOnClickListener(clickListener)
        maskView.setOnClickListener(clickListener)

        titleTv.text = title
        contentTv.text = content
        content2Tv.text = content2
        negativeTv.text = cancelBtnText
        positiveTv.text = confirmBtnText
    }

    override fun isContentFillStatusBar(): Boolean {
        return true
    }

    override fun isCutoutEnable(): Boolean {
        return true
    }

    override fun getNavigationBarColor(): Int {
        return Color.TRANSPARENT
    }

    /**
     * Gives a meaningful answer once the dialog has been dismissed; before any click it returns
     * false.
     */
    fun isConfirm(): Boolean {
        return this.confirmed
    }

}
