/*
 * Shows a rules screen from the dialog_unfamilar_word_rules layout, with one positive button that
 * closes it. onCreateView inflates the layout and keeps it in contentView. onActivityCreated then
 * looks up that button and attaches the click listener, so the lookup depends on onCreateView
 * having run first.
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

class UnfamiliarWordRulesDialog : BaseDialogFragment() {

    private lateinit var contentView: View
    private lateinit var positiveTv: TextView

    /**
     * Only a click on positiveTv does anything, and it just dismisses the dialog; any other view
     * passed in falls through the when and is ignored.
     */
    private val clickListener = object : OnSingleClickWordbankListener() {
        override fun onSingleClick(v: View) {
            when (v) {
                positiveTv -> {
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
        val view = inflater.inflate(R.layout.dialog_unfamilar_word_rules, container)
        this.contentView = view
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onCreateView, so contentView is already set when the button is looked up
        // here.
        bindPositiveButton()
    }

    private fun bindPositiveButton() {
        positiveTv = contentView.findViewById(R.id.mPositiveTv)
        positiveTv.setOnClickListener(clickListener)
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

}
