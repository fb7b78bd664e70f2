/*
 * Shows a two-button confirm dialog with a title, one content line and button labels taken from
 * constructor arguments, and remembers whether the user confirmed. onCreateView inflates
 * dialog_word_bank_confirm2 into contentView. onActivityCreated then finds the views, sets their
 * texts and attaches a single click listener to both buttons. Either button closes the dialog, but
 * only the positive one sets confirmed first, and isConfirm later reports that value. There is no
 * mask view here, and the cancel button is always bound.
 */
package com.synolor.xinghuoxue.control.english.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.synolor.common.base.view.fragment.BaseDialogFragment
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.control.english.widget.OnSingleClickWordbankListener

class WordBankConfirmDialog2(
    private val title: String = "",
    private val content: String = "",
    private val cancelBtnText: String = "",
    private val confirmBtnText: String = ""
) :
    BaseDialogFragment() {

    private lateinit var contentView: View
    private lateinit var titleTv: TextView
    private lateinit var contentTv: TextView
    private lateinit var negativeTv: TextView
    private lateinit var positiveTv: TextView

    /**
     * Only the positive button sets this; it starts false, so a negative click leaves the result
     * as not confirmed.
     */
    private var confirmed = false

    private val clickListener = object : OnSingleClickWordbankListener() {
        override fun onSingleClick(v: View) {
            when (v) {
                negativeTv -> {
                    dismiss()
                }
                // confirmed is set before dismiss, so the value is already in place by the time
                // the dialog closes.
                positiveTv -> {
                    confirmed = true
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
        val view = inflater.inflate(R.layout.dialog_word_bank_confirm2, container)
        this.contentView = view
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onCreateView has assigned contentView, which every lookup in bindViews reads.
        bindViews()
    }

    private fun bindViews() {
        titleTv = contentView.findViewById(R.id.tv_title)
        contentTv = contentView.findViewById(R.id.tv_content)
        negativeTv = contentView.findViewById(R.id.mNegativeTv)
        positiveTv = contentView.findViewById(R.id.mPositiveTv)
        negativeTv.setOnClickListener(clickListener)
        positiveTv.setOnClickListener(clickListener)

        titleTv.text = title
        contentTv.text = content
        negativeTv.text = cancelBtnText
        positiveTv.text = confirmBtnText
    }

    override fun isContentFillStatusBar(): Boolean {
        return true
    }

    override fun isCutoutEnable(): Boolean {
        return true
    }

    override fun getNavigationBarColor(): Int? {
        return Color.TRANSPARENT
    }

    fun isConfirm(): Boolean {
        return this.confirmed
    }

}
