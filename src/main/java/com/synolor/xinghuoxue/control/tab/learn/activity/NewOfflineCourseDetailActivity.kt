/*
 * Hosts a LiteracyFragment for one subject and mini class in a full-screen, cutout-aware
 * container. The ids travel as intent extras set by startActivity and are handed to the fragment
 * when it is first added. The back icon records the click with FTAutoTrack and then closes the
 * screen.
 */
package com.synolor.xinghuoxue.control.tab.learn.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.ft.sdk.FTAutoTrack
import com.synolor.common.base.view.activity.CommonActivity
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.control.fragment.LiteracyFragment

class NewOfflineCourseDetailActivity : CommonActivity() {
    override fun hasFragment() = true

    companion object {
        /**
         * Null ids are stored as empty strings, so the fragment always receives non-null values.
         */
        fun startActivity(context: Activity, subjectId: String?, miniClassId: String?) {
            val intent = Intent(context, NewOfflineCourseDetailActivity::class.java)
            intent.putExtra("subjectId", subjectId ?: "")
            intent.putExtra("miniClassId", miniClassId ?: "")
            context.startActivity(intent)
        }
    }

    override fun getContentViewId() = R.layout.activity_new_offline_course_detail

    override fun getStatisticTag() = "NewOfflineCourseDetailActivity"

    override fun isFullScreen() = true

    override fun isContentFillStatusbar() = true

    override fun isCutoutEnable() = true

    override fun initializeViews() {
        findViewById<View>(R.id.iv_back)?.run {
            setOnClickListener {
                onBackClick(it)
            }
        }

        // The fragment is added only when the container is empty, so a recreated activity keeps
        // the fragment the fragment manager restored instead of stacking a second one.
        if (supportFragmentManager.findFragmentById(R.id.fragment_parent_container) == null) supportFragmentManager.beginTransaction()
                .add(
                        R.id.fragment_parent_container,
                        LiteracyFragment.newInstance(
                                intent.getStringExtra("subjectId")?: "",
                                intent.getStringExtra("miniClassId")?: "",

                                ),
                )
                .commit()
    }

    override fun setViewListeners() {

    }

    override fun initData(savedInstanceState: Bundle?) {

    }



    private fun onBackClick(v: View) {
        FTAutoTrack.trackViewOnClick(v)
        finish()
    }
}
