/*
 * Full-width dialog showing class_search_result_dialog. Taps outside do not close it; only tapping
 * the OK view dismisses it, after FTAutoTrack records the click.
 */
package com.synolor.xinghuoxue.control.tab.learn.search

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.ft.sdk.FTAutoTrack
import com.synolor.xinghuoxue.R

class ClassSearchResultDialog(context: Context) : Dialog(context, R.style.PhoneCommonDialogStyle) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.class_search_result_dialog)

        setCanceledOnTouchOutside(false)

        // Widens the window to match its parent; the height and gravity stay as the dialog style
        // sets them.
        window?.let {
            val param = it.attributes
            param.width = ViewGroup.LayoutParams.MATCH_PARENT
            it.attributes = param
        }

        findOkView().setOnClickListener(View.OnClickListener {
            FTAutoTrack.trackViewOnClick(it)
            dismiss()
        })
    }
}
