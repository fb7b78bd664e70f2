/*
 * Decodes a home link's tab parameter and opens MainActivity on its home or Me tab. decode never
 * fails: a missing or non-numeric tab leaves the default 1, and the entity is always reported as a
 * success. jump declines while the splash screen is on top or when nothing has been decoded, and
 * no login is needed.
 */
package com.synolor.xinghuoxue.control.chooseCourse.sharecommand.decoder

import android.content.Context
import android.net.Uri
import com.synolor.framework.base.view.activity.ActivityManager
import com.synolor.xinghuoxue.MainActivity
import com.synolor.xinghuoxue.control.chooseCourse.sharecommand.entity.HomeSchemeEntity
import com.synolor.xinghuoxue.control.chooseCourse.sharecommand.entity.TAB_ME
import com.synolor.xinghuoxue.splash.SplashActivity

class HomeSchemeHelper : BaseSchemeHelper<HomeSchemeEntity>() {

    override fun decode(scheme: String) {
        val uri = Uri.parse(scheme)
        var tab = 1
        try {
            // For "tab=abc" toInt throws, the catch logs it and tab stays 1.
            uri.getQueryParameter("tab")?.let { tab = it.toInt() }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        mEntity = HomeSchemeEntity(tab)
        mListener?.onSuccessed(mEntity!!)
    }

    override fun jump(context: Context): Boolean {
        // Returning false tells the caller no navigation happened, so it can retry later.
        if (ActivityManager.mTopActivity is SplashActivity) {
            //当前在闪屏页时不跳转
            return false
        }
        if (mEntity == null) {
            return false
        }
        if (mEntity != null) {
            // MainActivity starts only on its home tab or on its Me tab, so a link to the Me tab
            // opens that one and any other tab opens home.
            MainActivity.start(context, if (mEntity!!.tab == TAB_ME) MainActivity.MINE_TAB else MainActivity.HOME_TAB)
        }
        return true
    }

    /**
     * Home links open without checking login.
     */
    override fun needLogin() = false

    companion object {
        const val TAG = "HomeCommandDecoder"
        const val PARAM_TAB = "tab="
        const val PARAM_TAB_LENGTH = PARAM_TAB.length
    }

}
