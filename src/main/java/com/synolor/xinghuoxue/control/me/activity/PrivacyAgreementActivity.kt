/*
 * Shows a full-screen page with a back button and three buttons, each opening its own agreement
 * screen from the common user package. It has no fragments and no data to load, so all the work is
 * done in initializeViews. The companion starter can be called from any Context.
 */
package com.synolor.xinghuoxue.control.me.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.ft.sdk.FTAutoTrack
import com.synolor.common.base.view.activity.CommonActivity
import com.synolor.xinghuoxue.R

class PrivacyAgreementActivity : CommonActivity() {

    override fun isContentFillStatusbar(): Boolean = true
    override fun isCutoutEnable(): Boolean = true

    override fun isFullScreen(): Boolean{
        return true
    }

    override fun getStatisticTag(): String? {
        return "PrivacyAgreementActivity"
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_privacy_agreement
    }

    override fun hasFragment(): Boolean {
        return false
    }
    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun initializeViews() {
        // Each button first reports the click to tracking and then acts.
        findViewById<View>(R.id.iv_back).setOnClickListener {
            FTAutoTrack.trackViewOnClick(it)
            finish();
        }

        findViewById<View>(R.id.btn_user_agreement).setOnClickListener {
            FTAutoTrack.trackViewOnClick(it)
            // A plain explicit intent with no extras, and this screen stays on the back stack
            // beneath the opened one.
            val intent = Intent(this@PrivacyAgreementActivity, com.synolor.common.biz.user.view.UserAgreementActivity::class.java)
            startActivity(intent)
        }

        findViewById<View>(R.id.btn_privacy_policy).setOnClickListener {
            FTAutoTrack.trackViewOnClick(it)
            val intent = Intent(this@PrivacyAgreementActivity, com.synolor.common.biz.user.view.UserPrivacyActivity::class.java)
            startActivity(intent)
        }

        findViewById<View>(R.id.btn_child_privacy).setOnClickListener {
            FTAutoTrack.trackViewOnClick(it)
            val intent = Intent(this@PrivacyAgreementActivity, com.synolor.common.biz.user.view.UserChildPrivacyActivity::class.java)
            startActivity(intent)
        }
    }

    override fun setViewListeners() {

    }

    companion object {
        fun startActivity(context: Context) {
            val intent = Intent(context, PrivacyAgreementActivity::class.java)
            // Starting an activity from a context that is not an Activity requires
            // FLAG_ACTIVITY_NEW_TASK. An Activity caller starts it in its own task.
            if (context !is Activity) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }
    }
}
