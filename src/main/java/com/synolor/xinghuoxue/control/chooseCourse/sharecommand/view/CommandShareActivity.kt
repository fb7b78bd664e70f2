/*
 * Shows a share-command screen: startForResult puts the command text in the intent, initData reads
 * it into mCommand, and tapping the share layout sends it as text through WXShardProxy. A
 * successful share returns RESULT_OK to the calling fragment, while closing, pressing back or a
 * failed share leave without setting a result. After the first layout pass the root view is scaled
 * to the screen width, and every finish plays the exit animation.
 */
package com.synolor.xinghuoxue.control.chooseCourse.sharecommand.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment
import com.synolor.common.base.view.activity.CommonActivity
import com.synolor.common.base.view.activity.constant.RequestCode
import com.synolor.common.wxShare.WXShardProxy
import com.synolor.framework.util.DisplayUtil
import com.synolor.framework.widget.OnSingleClickListener
import com.synolor.xinghuoxue.R

/**
 * 分享口令
 */
class CommandShareActivity : CommonActivity() {
    /**
     * Filled by initData from the key_command extra, or empty when that extra is missing.
     */
    private lateinit var mCommand: String
    private val mSingleClickListener: OnSingleClickListener = object : OnSingleClickListener() {
        override fun onSingleClick(v: View) {
            if (v == findCloseView()) {
                closeWithResult(false)
            } else if (v == findShareLayout() && isAlive) {
                val shareResult = WXShardProxy.shareText(
                        this@CommandShareActivity, 3, mCommand,
                        null, true
                )
                // When shareText returns false nothing happens and the screen stays open.
                if (shareResult) {
                    closeWithResult(true)
                }
            }
        }
    }

    /**
     * Only a successful share sets RESULT_OK; otherwise finish runs with no result set, which
     * Android reports to the caller as RESULT_CANCELED.
     */
    private fun closeWithResult(isResultOk: Boolean) {
        if (isResultOk) {
            setResult(Activity.RESULT_OK, Intent())
        }
        finish()
    }

    override fun finish() {
        super.finish()
        // Called after super.finish so this exit animation replaces the default close transition;
        // the matching enter animation is set in startForResult.
        overridePendingTransition(0, R.anim.choose_course_activity_command_share_exit)
    }

    override fun getContentViewId(): Int = R.layout.course_choose_activity_share_command

    override fun getStatisticTag(): String = "CommandShareActivity"

    override fun hasFragment(): Boolean = false

    override fun initData(savedInstanceState: Bundle?) {
        val intent = intent
        if (intent != null) {
            mCommand = intent.getStringExtra("key_command") ?: ""
        }
    }

    override fun initializeViews() {
        findRootView()?.let { rootView ->
            rootView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Removed first so the scaling runs only once, on the first layout pass.
                    rootView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    // Scales a layout designed for a 360dp width to the screen, e.g. a 1080px wide
                    // screen at density 3 gives 1080 / 1080 = 1.0, and at density 2.75 gives 1080
                    // / 990 ≈ 1.09.
                    val scale = DisplayUtil.getDisplayWidth(this@CommandShareActivity) * 1.0f /
                            DisplayUtil.dp2px(this@CommandShareActivity, 360f)
                    rootView.scaleX = scale
                    rootView.scaleY = scale
                }
            })
        }
    }


    override fun isContentFillStatusbar(): Boolean = true

    override fun isCutoutEnable(): Boolean = true

    override fun onBackPressed() {
        closeWithResult(false)
    }


    override fun setViewListeners() {
        findShareLayout().setOnClickListener(mSingleClickListener)
        findCloseView().setOnClickListener(mSingleClickListener)
    }

    companion object {
        @JvmStatic
        fun startForResult(fragment: Fragment, command: String) {
            val intent = Intent(fragment.context, CommandShareActivity::class.java)
            intent.putExtra("key_command", command)
            fragment.startActivityForResult(intent, RequestCode.CODE_H5_SHARE_COMMAND)
            // The enter animation is applied only when the fragment is attached to an Activity
            // context.
            if (fragment.context is Activity) {
                (fragment.activity as Activity).overridePendingTransition(
                        R.anim.choose_course_activity_command_share_enter, 0
                )
            }
        }
    }
}
