/*
 * Implements InteractOpenProvider by wiring a private LiveClassListViewModel for today's class
 * data and by switching to one of three activities. Callers register a listener with
 * observeTodayClassData, then trigger the request with getTodayCurriculumScheduleDate. Each open
 * method starts its activity, calls ActivityManager.finishAllExcept with that activity's class,
 * and then resets the view model.
 */
package com.synolor.xinghuoxue.control.interactClassroom.provider

import android.content.Context

import com.synolor.common.biz.user.view.login.provider.InteractOpenProvider
import com.synolor.common.biz.user.view.login.provider.OnLiveClassListener
import com.synolor.framework.base.view.activity.ActivityManager
import com.synolor.xinghuoxue.MainActivity
import com.synolor.xinghuoxue.control.interactClassroom.InteractClassHomeActivity
import com.synolor.xinghuoxue.control.interactClassroom.LiveClassListActivity
import com.synolor.xinghuoxue.control.interactClassroom.viewModel.LiveClassListViewModel

class InteractConfigProvider(private val context: Context) : InteractOpenProvider {

    private val liveClassListViewModel: LiveClassListViewModel = LiveClassListViewModel()

    /**
     * Drops pending requests and the listener, so a result that arrives after navigation reaches
     * no old screen. A later observe call has to set the listener again.
     */
    private fun resetViewModel() {
        liveClassListViewModel.removeAllRetrofitSubscriber()
        liveClassListViewModel.setOnLiveClassListener(null)
    }

    override fun observeTodayClassData(onLiveClassListener: OnLiveClassListener?) {
        liveClassListViewModel.setOnLiveClassListener(onLiveClassListener)
    }

    override fun getTodayCurriculumScheduleDate() {
        liveClassListViewModel.getTodayCurriculumScheduleDate()
    }

    override fun openInteractClassHomeActivity(
        miniClassName: String?,
        miniClassNum: String?,
        miniClassId: String?,
        miniClassCourseId: String,
    ) {
        InteractClassHomeActivity.startActivity(
            context,
            miniClassName,
            miniClassNum,
            miniClassId,
            miniClassCourseId
        )
        ActivityManager.getInstance().finishAllExcept(InteractClassHomeActivity::class.java)
        resetViewModel()
    }

    override fun openLiveClassListActivity() {
        LiveClassListActivity.startActivity(context)
        ActivityManager.getInstance().finishAllExcept(LiveClassListActivity::class.java)
        resetViewModel()
    }

    override fun openMainActivity() {
        MainActivity.start(context)
        ActivityManager.getInstance().finishAllExcept(MainActivity::class.java)
        resetViewModel()
    }
}
