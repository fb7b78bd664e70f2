/*
 * Wraps the JPush client around the application context, keeping an in-memory badge count that is
 * pushed to the launcher badge on every change, registering a prefixed alias once per process, and
 * checking or toggling push and notification state. Each call passes
 * BaseApplication.getApplication() to JPush, so the context parameters are not used.
 */
package com.synolor.common.push

import android.content.Context

import cn.jpush.android.api.JPushInterface

import com.ft.sdk.garble.utils.TrackLog
import com.synolor.common.network.constant.RootUrls
import com.synolor.framework.BaseApplication

object JPushManager {
    /**
     * Held only in memory, so it restarts at 0 in each process rather than reading the badge
     * already shown.
     */
    var mBadgeNumber = 0
    /**
     * Request sequence handed to JPushInterface.setAlias with the alias.
     */
    var sequence = 1
    /**
     * Set after the first setAlias call, so later calls in the same process skip registration even
     * with a different alias.
     */
    var mIsSet = false

    @JvmStatic
    fun addBadgeNumber(context: Context?) {
        mBadgeNumber++
        JPushInterface.setBadgeNumber(BaseApplication.getApplication(), mBadgeNumber)
    }

    @JvmStatic
    fun delBadgeNumber(context: Context?) {
        // Keeps the count from going below zero; at 0 no badge update is sent.
        if (mBadgeNumber > 0) {
            mBadgeNumber--
            JPushInterface.setBadgeNumber(BaseApplication.getApplication(), mBadgeNumber)
        }
    }

    @JvmStatic
    fun clearBadgeNumber(context: Context) {
        mBadgeNumber = 0
        JPushInterface.setBadgeNumber(BaseApplication.getApplication(), mBadgeNumber)
    }

    @JvmStatic
    fun setAlias(alias: String) {
        TrackLog.e("jpush", "setAlias: tool_push_" + RootUrls.envPush + alias)

        // An alias of "42" is registered as "tool_push_" + RootUrls.envPush + "42".
        if (!mIsSet) {
            JPushInterface.setAlias(
                BaseApplication.getApplication(),
                sequence,
                "tool_push_" + RootUrls.envPush + alias
            )
            mIsSet = true
        }

    }


    /**
     * 是否允许推送
     */
    @JvmStatic
    fun isNotificationEnabled(context: Context?): Boolean {
        // JPush reports an int, and only 1 counts as enabled.
        return JPushInterface.isNotificationEnabled(BaseApplication.getApplication()) == 1
    }

    /**
     * open setting
     */
    @JvmStatic
    fun goToAppNotificationSettings(context: Context?) {
        JPushInterface.goToAppNotificationSettings(BaseApplication.getApplication())
    }

    /**
     * resume push
     */
    @JvmStatic
    fun resumePush() {
        // Checks the stopped state first so resume is only requested when push is stopped.
        if (JPushInterface.isPushStopped(BaseApplication.getApplication())) {
            JPushInterface.resumePush(BaseApplication.getApplication())
        }
    }

    /**
     * disable push
     */
    @JvmStatic
    fun stopPush() {
        if (!JPushInterface.isPushStopped(BaseApplication.getApplication())) {
            JPushInterface.stopPush(BaseApplication.getApplication())
        }
    }
}
