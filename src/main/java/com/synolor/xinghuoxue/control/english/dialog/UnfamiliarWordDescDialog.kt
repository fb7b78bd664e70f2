/*
 * Minimal dialog that shows the dialog_unfamilar_word_desc layout and closes when its positive
 * button is clicked. The layout is inflated in onCreateView, and the button is looked up and wired
 * later in onActivityCreated, which relies on contentView already being set.
 */
package com.synolor.xinghuoxue.control.english.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ft.sdk.FTAutoTrack
import com.synolor.common.base.view.fragment.BaseDialogFragment
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.control.english.widget.OnSingleClickWordbankListener

public class UnfamiliarWordDescDialog: BaseDialogFragment() {
    private lateinit var contentView: View
    private lateinit var mPositiveTv: TextView
    /**
     * The clicked view is matched by identity against mPositiveTv, so clicks from any other view
     * do nothing.
     */
    private val clickListener = object : OnSingleClickWordbankListener() {
        override fun onSingleClick(v: View) {
            FTAutoTrack.trackViewOnClick(javaClass, v)
            if(v == mPositiveTv) {
                dismiss()
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        contentView = inflater.inflate(R.layout.dialog_unfamilar_word_desc, container)
        return contentView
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
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initPositiveButton()
    }
    /**
     * mPositiveTv is lateinit and the listener compares against it, so it has to be assigned here
     * before any click arrives.
     */
    private fun initPositiveButton() {
        mPositiveTv = contentView.findViewById(R.id.mPositiveTv)
        mPositiveTv.setOnClickListener(clickListener)
    }
}
