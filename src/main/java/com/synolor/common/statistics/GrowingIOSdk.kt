// Stand-in for the app's GrowingIO analytics facade (the GrowingIO SDK is not in this build): pages, events and the global visitor attributes go to the FT log.
package com.synolor.common.statistics

import com.ft.sdk.garble.utils.TrackLog
import com.synolor.common.biz.user.AccountManager

object GrowingIOSdk {
    private const val TAG = "GrowingIO"

    @JvmStatic
    fun sendPage(page: Any, key: String, value: String?) {
        TrackLog.d(TAG, "page ${page.javaClass.simpleName} $key=$value")
    }

    @JvmStatic
    fun sendEvent(eventName: String) {
        TrackLog.d(TAG, "event $eventName")
    }

    @JvmStatic
    fun setGlobalUserId(userId: String?) {
        TrackLog.d(TAG, "userId=$userId")
    }

    @JvmStatic
    fun setVisitorLoginStatus() {
        TrackLog.d(TAG, "loggedIn=${AccountManager.getInstance().hasUserLogined()}")
    }

    @JvmStatic
    fun setGlobalStudentInfo() {
        TrackLog.d(TAG, "studentName=${AccountManager.getInstance().loginStudent?.name}")
    }

    @JvmStatic
    fun setGlobalEnrollmentCity(city: String?) {
        TrackLog.d(TAG, "enrollmentCity=$city")
    }
}
