/*
 * Launch screen that decides where the app goes next. Unless the privacy protocol was already
 * accepted, it shows the protocol dialog and continues only when the dialog is dismissed as
 * agreed. A user still flagged as new then gets the guide pager, while anyone else goes straight
 * on. goNext opens the main screen, or the main screen in login mode when no one is logged in, and
 * finishes this activity.
 */
package com.synolor.xinghuoxue.splash

import android.app.Activity
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.ft.sdk.FTAutoTrack
import com.synolor.common.base.view.activity.CommonActivity
import com.synolor.common.base.view.fragment.BaseDialogFragment
import com.synolor.common.biz.user.AccountManager
import com.synolor.xinghuoxue.LoginProtocolDialog
import com.synolor.xinghuoxue.MainActivity
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.control.preferences.CommonPreferences

/**
 * 启动页：首次启动先同意隐私协议，新用户再看引导页，然后未登录进登录页、已登录进首页。
 */
class SplashActivity : CommonActivity() {

    companion object {
        /**
         * Source label passed along when the main screen is opened for login.
         */
        private const val PAGE_FROM = "启动页"

        fun start(context: Context) {
            val intent = Intent(context, SplashActivity::class.java)
            // 非 Activity 且非 Service 的 Context 需要添加 FLAG_ACTIVITY_NEW_TASK 标志
            if (context !is Activity && context !is Service) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }
    }

    /**
     * Looked up on first use, after the content view is in place.
     */
    private val guidePager: ViewPager by lazy { findViewById(R.id.mGuideViewPager) }
    private val startButton: View by lazy { findViewById(R.id.mStartTv) }

    override fun hasFragment() = true

    override fun getContentViewId() = R.layout.activity_splash

    override fun getStatisticTag() = "SplashActivity"

    override fun isFullScreen() = true

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initializeViews() {
        if (CommonPreferences.getInstance().isLoginProtocolConfirm) {
            afterProtocolConfirmed()
        } else {
            showLoginProtocol()
        }
    }

    override fun setViewListeners() {
        startButton.setOnClickListener {
            FTAutoTrack.trackViewOnClick(it)
            // The new-user flag is cleared before moving on, so the next launch skips the guide.
            CommonPreferences.getInstance().setNewUser(false)
            goNext()
        }
        guidePager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // Without an adapter the count is 0, so no position matches and the button stays
                // hidden.
                val count = guidePager.adapter?.count ?: 0
                // With three pages, for example, the button shows only at position 2.
                startButton.visibility = if (position == count - 1) View.VISIBLE else View.GONE
            }
        })
    }

    /**
     * 隐私协议：同意后继续；不同意时对话框自己关闭所有页面。
     */
    private fun showLoginProtocol() {
        val dialog = LoginProtocolDialog()
        dialog.setOnDismissListener(object : BaseDialogFragment.OnDismissListener {
            override fun onDismiss(dialogInterface: android.content.DialogInterface) {
                // The listener runs on any dismissal, and only an agreed one moves on.
                if (dialog.isAgree()) {
                    afterProtocolConfirmed()
                }
            }
        })
        dialog.show(supportFragmentManager, "LoginProtocolDialog")
    }

    private fun afterProtocolConfirmed() {
        if (CommonPreferences.getInstance().isNewUser) {
            showGuide()
        } else {
            goNext()
        }
    }

    private fun showGuide() {
        guidePager.visibility = View.VISIBLE
        guidePager.adapter = GuidePagerAdapter(supportFragmentManager)
        // Showing the first page fires no page change, so with zero or one page the button has to
        // be shown here or it would never appear.
        startButton.visibility = if ((guidePager.adapter?.count ?: 0) <= 1) View.VISIBLE else View.GONE
    }

    private fun goNext() {
        if (AccountManager.getInstance().hasUserLogined()) {
            MainActivity.start(this)
        } else {
            // The main screen under the login screen: it builds the tabs once the login is made.
            MainActivity.startForLogin(this, PAGE_FROM)
        }
        // Finishing keeps back navigation from returning to the launch screen.
        finish()
    }
}
