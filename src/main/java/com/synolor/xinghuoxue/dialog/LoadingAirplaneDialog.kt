/*
 * Shows a full-screen loading dialog with an airplane layout, an optional custom message and a
 * close icon that dismisses it. Views are inflated in onCreateView and wired in onActivityCreated.
 * onStart makes the window background transparent and blocks dismissal by outside taps.
 */
package com.synolor.xinghuoxue.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.ft.sdk.FTAutoTrack
import com.synolor.common.base.view.fragment.BaseDialogFragment
import com.synolor.xinghuoxue.R

class LoadingAirplaneDialog(private val description: String = "") : BaseDialogFragment() {
    private lateinit var rootView: View
    private lateinit var closeIcon: ImageView
    private lateinit var buildText: TextView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        rootView = inflater.inflate(R.layout.dialog_loading_airplane, container)
        return rootView
    }

    /**
     * rootView is assigned in onCreateView, which runs before this callback, so the lookups here
     * find the inflated views.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        closeIcon =  rootView.findViewById(R.id.mIvClose)
        buildText = rootView.findViewById(R.id.mTvBuild)
        closeIcon.setOnClickListener {
            FTAutoTrack.trackViewOnClick(it)
            dismiss()
        }
        // An empty description keeps the text defined in the layout.
        if (description.isNotEmpty()) {
            buildText.text = description
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            it.window?.let { window ->
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
            // Touching outside does not close the dialog, but the back key still cancels it
            // because it stays cancelable.
            it.setCanceledOnTouchOutside(false)
            it.setCancelable(true)
        }
    }

    /**
     * This and the two overrides below return true to enable full-screen display, content under
     * the status bar and cutout use in BaseDialogFragment.
     */
    override fun isFullScreen(): Boolean {
        return true
    }

    override fun isContentFillStatusBar(): Boolean {
        return true
    }

    override fun isCutoutEnable(): Boolean {
        return true
    }
}
