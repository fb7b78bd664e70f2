/*
 * Shows the text passed under EXTRA_SCAN_RESULT below a titled bar whose left image closes the
 * screen.
 */
package com.synolor.xinghuoxue.zxing.android

import android.os.Bundle
import android.widget.TextView
import com.synolor.common.base.view.activity.CommonActivity
import com.synolor.common.widget.titlebar.LImageRTextTitle
import com.synolor.xinghuoxue.R

/**
 * 扫描结果：显示扫到的不是网址的文字（extra "scan_result"），可选中复制。
 */
class ScanResultActivity : CommonActivity() {

    override fun getContentViewId(): Int {
        return R.layout.zxing_activity_scan_result
    }

    override fun getStatisticTag(): String {
        return "ScanResultActivity"
    }

    override fun hasFragment(): Boolean {
        return false
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initializeViews() {
        findViewById<LImageRTextTitle>(R.id.zxing_scan_result_title).setTitle(getString(R.string.zxing_scan_result_title))
        // A missing extra shows as an empty text view instead of null.
        findViewById<TextView>(R.id.zxing_scan_result_text).text = intent.getStringExtra(EXTRA_SCAN_RESULT) ?: ""
    }

    override fun setViewListeners() {
        findViewById<LImageRTextTitle>(R.id.zxing_scan_result_title).leftImageView.setOnClickListener { finish() }
    }

    companion object {
        /**
         * Callers put the scanned text under this key in the intent that starts the activity.
         */
        const val EXTRA_SCAN_RESULT = "scan_result"
    }
}
