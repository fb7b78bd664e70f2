/*
 * Shows a scan result string that the caller passes in. start() stores the string in the
 * "scanResult" extra, initData reads it into scanResult, and initializeViews writes it to tvResult
 * through the data binding. The text only appears if initData runs before initializeViews.
 */
package com.synolor.xinghuoxue.control.me.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.synolor.common.basenew.activity.CommonDataBindingActivity
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.databinding.ActivityIntegralBinding

class IntegralActivity : CommonDataBindingActivity<ActivityIntegralBinding>() {

    private var scanResult: String = ""

    companion object {
        @JvmStatic
        fun start(context: Context, result: String) {
            val intent = Intent(context, IntegralActivity::class.java)
            intent.putExtra("scanResult", result)
            context.startActivity(intent)
        }
    }


    override fun getDataBindingLayoutId(): Int {
        return R.layout.activity_integral
    }

    override fun getStatisticTag(): String {
        return "IntegralActivity"
    }

    override fun initData(savedInstanceState: Bundle?) {
        val stringExtra = intent.getStringExtra("scanResult")
        // A missing extra falls back to an empty string, so tvResult shows blank text instead of
        // receiving null.
        scanResult = stringExtra ?: ""
    }

    override fun initializeViews() {
        mDataBinding.tvResult.text = scanResult
    }

    override fun setViewListeners() {
    }
}
