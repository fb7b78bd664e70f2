/*
 * A bare screen that only supplies its layout and statistic tag to CommonActivity, with empty
 * hooks for views, listeners and data, and opens only from an Activity context.
 */
package com.synolor.xinghuoxue.control.tab.learn.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.synolor.common.base.view.activity.CommonActivity
import com.synolor.xinghuoxue.R

class InClassPracticeActivity : CommonActivity() {
    companion object {
        fun startActivity(context: Activity) {
            context.startActivity(Intent(context, InClassPracticeActivity::class.java))
        }
    }

    override fun hasFragment() = false

    override fun getContentViewId() = R.layout.activity_in_class_practice

    override fun getStatisticTag() = "InClassPracticeActivity"

    override fun initializeViews() {
    }

    override fun setViewListeners() {
    }

    override fun initData(savedInstanceState: Bundle?) {
    }
}
