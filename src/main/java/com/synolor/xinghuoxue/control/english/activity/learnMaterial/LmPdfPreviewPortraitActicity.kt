/*
 * Hosts a full-screen portrait screen whose only content is an LmPdfPreviewFragment placed in
 * fl_content. Callers launch it through start, which puts the display mode, id and data list into
 * the intent. initData reads the two strings and initializeViews reads the list to build the
 * fragment, so initData has to run first for the fragment to get real values.
 */
package com.synolor.xinghuoxue.control.english.activity.learnMaterial

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.synolor.common.basenew.activity.CommonDataBindingActivity
import com.synolor.common.network.bean.gf.InformationNumResp
import com.synolor.framework.util.SystemUIUtil
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.control.english.fragment.learnMaterial.LmPdfPreviewFragment
import com.synolor.xinghuoxue.databinding.ActivityLmPdfPreviewBinding
import java.io.Serializable

class LmPdfPreviewPortraitActicity : CommonDataBindingActivity<ActivityLmPdfPreviewBinding>() {

    private var informationNumId: String = ""

    /**
     * Starts as "0", but initData always overwrites it, so a launch without the extra gives an
     * empty string rather than "0".
     */
    private var displayMode: String = "0"

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun isContentFillStatusbar(): Boolean {
        return true
    }

    override fun isCutoutEnable(): Boolean {
        return true
    }

    override fun getDataBindingLayoutId(): Int {
        return R.layout.activity_lm_pdf_preview
    }

    override fun getStatisticTag(): String {
        return "LmPdfPreviewPortraitActicity"
    }

    override fun initData(savedInstanceState: Bundle?) {
        displayMode = intent.getStringExtra("displayMode").orEmpty()
        // A missing extra becomes an empty string through orEmpty instead of null.
        informationNumId = intent.getStringExtra("informationNumId").orEmpty()
    }

    override fun initializeViews() {
        SystemUIUtil.setStatusBarsTextColor(window, true)
        // The null check skips creating a fragment when one is already attached to fl_content,
        // such as one restored after the activity is recreated, so the preview is not added a
        // second time.
        if (supportFragmentManager.findFragmentById(R.id.fl_content) == null) {
            // The unchecked cast expects the list put in by start; if the extra is missing, the
            // null value fails the cast to a non-null List and throws.
            val dataList = intent.getSerializableExtra("dataList") as List<InformationNumResp>
            val fragment = LmPdfPreviewFragment.newInstance(
                displayMode,
                informationNumId,
                dataList
            )
            // commitAllowingStateLoss lets the transaction run even after state has been saved,
            // accepting that it may not survive a restore.
            supportFragmentManager.beginTransaction().replace(R.id.fl_content, fragment).commitAllowingStateLoss()
        }
    }

    override fun setViewListeners() {

    }

    companion object {
        fun start(
            context: Context,
            displayMode: String,
            informationNumId: String,
            dataList: List<InformationNumResp>
        ) {
            context.startActivity(Intent(context, LmPdfPreviewPortraitActicity::class.java).apply {
                putExtra("displayMode", displayMode)
                putExtra("informationNumId", informationNumId)
                // The cast throws ClassCastException unless the list's runtime class implements
                // Serializable; the key has to match the one read in initializeViews.
                putExtra("dataList", dataList as Serializable)
            })
        }
    }

}
