/*
 * Shows the details of one online course by handing the course item from the launching intent to
 * an OnlineClassFragment inside a full-screen page with transparent bars. The item is passed as a
 * serializable extra and read back with a nullable cast, so a missing extra reaches the fragment
 * as null.
 */
package com.synolor.xinghuoxue.control.tab.learn.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import com.synolor.common.base.view.activity.CommonActivity
import com.synolor.common.network.bean.response.gf.NewOnlineCourseRespItem
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.control.fragment.OnlineClassFragment

class OnlineCourseDetailActivity : CommonActivity() {
    override fun hasFragment() = true

    companion object {
        /**
         * A null item is put into the intent as is, and initializeViews then passes null to the
         * fragment.
         */
        fun startActivity(context: Context, newOnlineCourseRespItem: NewOnlineCourseRespItem?) {
            val intent = Intent(context, OnlineCourseDetailActivity::class.java)
            if (context !is Activity) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            intent.putExtra("newOnlineCourseRespItem", newOnlineCourseRespItem)
            context.startActivity(intent)
        }
    }

    override fun getContentViewId() = R.layout.activity_online_course_detail

    override fun getStatisticTag() = "OnlineCourseDetailActivity"

    override fun isFullScreen() = true

    override fun isContentFillStatusbar() = true

    override fun isCutoutEnable() = true

    override fun getNavigationBarColor() = Color.TRANSPARENT

    override fun getStatusBarColor() = Color.TRANSPARENT

    override fun initializeViews() {
        // The fragment is added only when the frame is empty, so a recreated activity does not
        // gain a second copy. The commit still goes through if state has already been saved.
        if (supportFragmentManager.findFragmentById(R.id.content_frame) == null) supportFragmentManager.beginTransaction().apply {
            add(
                    R.id.content_frame,
                    OnlineClassFragment.newInstance(intent.getSerializableExtra("newOnlineCourseRespItem") as NewOnlineCourseRespItem?),
            )

            commitAllowingStateLoss()
        }
    }

    override fun setViewListeners() {

    }

    override fun initData(savedInstanceState: Bundle?) {
    }


}
