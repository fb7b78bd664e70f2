/*
 * Collects free-text feedback from the user. Pressing submit trims the input and rejects empty
 * text with a toast. Otherwise it shows a loading GIF and sends the text through AliyunLogHelper
 * under the key "feedbackMsg". After a fixed one-second delay on the main thread, it shows a
 * confirmation toast and hides the loader. The confirmation depends only on the timer, not on any
 * result from the log call. Logging is initialised in initializeViews before the click listeners
 * are attached, so no click can reach addLog first.
 */
package com.synolor.xinghuoxue.control.me.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import com.ft.sdk.FTAutoTrack
import com.synolor.common.base.view.activity.CommonActivity
import com.synolor.common.glide.GlideLoader
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.common.aliyunlog.AliyunLogHelper

class FeedbackActivity : CommonActivity() {

    companion object {
        fun startActivity(context: Context) {
            val intent = Intent(context, FeedbackActivity::class.java)
            // A non-Activity context, such as an application context, needs FLAG_ACTIVITY_NEW_TASK
            // to start an activity, while an Activity context launches into its current task.
            if(context !is Activity) intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_feedback
    }

    override fun getStatisticTag(): String? {
        return "FeedbackActivity"
    }

    override fun hasFragment(): Boolean {
        return false
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun isContentFillStatusbar(): Boolean {
        return true
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initializeViews() {
        AliyunLogHelper.initLog()
        val ivLoading = findViewById<ImageView>(R.id.iv_loading)
        // The GIF is bound to the view once here, and later code only toggles the view's
        // visibility to show or hide it.
        GlideLoader.get(applicationContext).displayImage(applicationContext,  R.mipmap.code_login_loaing, ivLoading, GlideLoader.DEFAULT_OPTIONS_GIF)
        val etFeedback = findViewById<EditText>(R.id.editTextText)
        findViewById<View>(R.id.iv_back).setOnClickListener { view ->
            FTAutoTrack.trackViewOnClick(view)
            finish()
        }
        findViewById<View>(R.id.btn_submit).setOnClickListener { view ->
            FTAutoTrack.trackViewOnClick(view)
            // Because the text is trimmed, input made only of spaces or newlines counts as empty
            // and is rejected below.
            val feedbackMsg = etFeedback.text.toString().trim()
            if (feedbackMsg.isEmpty()) {
                Toast.makeText(this@FeedbackActivity, "内容不能为空", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            ivLoading.visibility = View.VISIBLE
            AliyunLogHelper.addLog("feedbackMsg", feedbackMsg)
            // This is posted to the main looper, so the toast and visibility change run on the UI
            // thread 1000 ms after the log call returns.
            Handler(Looper.getMainLooper()).postDelayed({
                Toast.makeText(this@FeedbackActivity, "提交成功，我们将会尽快改进", Toast.LENGTH_SHORT).show()
                ivLoading.visibility = View.GONE
            }, 1000)
        }
    }

    override fun isCutoutEnable(): Boolean {
        return true
    }

    override fun setViewListeners() {
    }
}
