/*
 * A full-screen page with transparent bars that only hosts an OnlineClassListFragment, created
 * with true, in its content frame. It can be started from any Context because startActivity adds a
 * new-task flag for non-Activity callers.
 */
package com.synolor.xinghuoxue.control.tab.learn.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import com.synolor.common.base.view.activity.CommonActivity
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.control.fragment.OnlineClassListFragment

class OnlineCourseActivity : CommonActivity() {
    companion object {
        /**
         * Starting from a context that is not an Activity requires FLAG_ACTIVITY_NEW_TASK.
         */
        fun startActivity(context: Context) {
            val intent = Intent(context, OnlineCourseActivity::class.java)
            if (context !is Activity) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }
    }

    override fun hasFragment() = true

    override fun getContentViewId() = R.layout.activity_online_course

    override fun getStatisticTag() = "OnlineCourseActivity"

    override fun isFullScreen() = true

    override fun isContentFillStatusbar() = true

    override fun isCutoutEnable() = true

    override fun getNavigationBarColor() = Color.TRANSPARENT

    override fun getStatusBarColor() = Color.TRANSPARENT

    override fun initializeViews() {

        // Adding only into an empty frame avoids a duplicate fragment after recreation.
        // commitAllowingStateLoss lets the commit go through even after state has been saved.
        if (supportFragmentManager.findFragmentById(R.id.content_frame) == null) supportFragmentManager.beginTransaction().apply {
            add(
                    R.id.content_frame,
                    OnlineClassListFragment.newInstance(true)
            )

            commitAllowingStateLoss()
        }
    }

    override fun setViewListeners() {

    }

    override fun initData(savedInstanceState: Bundle?) {

    }

}
