/*
 * Caches the personal-menu response as JSON in "xjy_sp", together with the time it was saved, and
 * keeps a flag for whether the shop guide was shown. Menu and timestamp reads and writes do
 * nothing while no user is logged in, and isUpdateTime then answers true. setUpdateTime stamps the
 * time that isUpdateTime measures against a one-hour window.
 */
package com.synolor.xinghuoxue.control.preferences

import android.content.Context
import android.text.TextUtils

import com.google.gson.Gson
import com.synolor.common.biz.user.AccountManager
import com.synolor.common.network.bean.response.personal.PersonalMenuBean
import com.synolor.common.sharedPreferences.PreferencesKeys

import org.jetbrains.annotations.NonNls

object PersonalPreferences {

    @NonNls
    private const val TAB_PERSONAL_MENU_UPDATE_TIME = "tab_personal_menu_update_time"

    @NonNls
    private const val TAB_PERSONAL_MENU = "tab_personal_menu"

    /**
     * With student id 42 logged in the key is "shopGuided_42"; when logged out it is plain
     * "shopGuided", so each state keeps its own flag.
     */
    private fun getShopGuidedKey(): String {
        return if (AccountManager.getInstance().hasUserLogined()) {
            "shopGuided_${AccountManager.getInstance().loginStudentId}"
        } else {
            "shopGuided"
        }
    }

    fun getMenu(context: Context): PersonalMenuBean? {
        if (!AccountManager.getInstance().hasUserLogined()) return null
        val personalMenu: String? = context.getSharedPreferences("xjy_sp", Context.MODE_PRIVATE).getString(PreferencesKeys.getLoginKey(TAB_PERSONAL_MENU), null)
        // TextUtils.isEmpty rejects both null and "", so an absent menu returns null without
        // calling Gson.
        if (!TextUtils.isEmpty(personalMenu)) return Gson().fromJson(personalMenu, PersonalMenuBean::class.java)
        return null
    }

    /**
     * 是否显示过 商城引导
     */
    fun isShopGuided(context: Context?): Boolean {
        // A null context reads as not yet guided.
        return context?.getSharedPreferences("xjy_sp", Context.MODE_PRIVATE)?.getBoolean(getShopGuidedKey(), false) ?: false
    }

    fun isUpdateTime(context: Context): Boolean {
        if (!AccountManager.getInstance().hasUserLogined()) return true
        val sharedPreferences = context.getSharedPreferences("xjy_sp", Context.MODE_PRIVATE)
        // 3600000 ms is one hour: saved at T, a check at T+3600001 gives true and at T+3600000
        // false. With no stored time the default 0 makes the result true.
        return System.currentTimeMillis() - sharedPreferences.getLong(PreferencesKeys.getLoginKey(TAB_PERSONAL_MENU_UPDATE_TIME), 0) > 3600000
    }

    fun setMenu(context: Context, response: PersonalMenuBean?) {
        if (!AccountManager.getInstance().hasUserLogined()) return
        // The cached copy always has hasFeedback and hasShop set to false, whatever the response
        // held; this also changes the caller's object.
        if (null != response) response.hasFeedback = false
        if (null != response) response.hasShop = false
        val edit = context.getSharedPreferences("xjy_sp", Context.MODE_PRIVATE).edit()
        edit.putString(PreferencesKeys.getLoginKey(TAB_PERSONAL_MENU), Gson().toJson(response))
        edit.apply()
    }

    /**
     * 设置商城引导已显示
     */
    fun setShopGuided(context: Context?) {
        // A null context writes nothing.
        context?.getSharedPreferences("xjy_sp", Context.MODE_PRIVATE)?.let { sp ->
            sp.edit()?.putBoolean(getShopGuidedKey(), true)?.apply()
        }
    }

    fun setUpdateTime(context: Context) {
        if (!AccountManager.getInstance().hasUserLogined()) return
        val edit = context.getSharedPreferences("xjy_sp", Context.MODE_PRIVATE).edit()
        edit.putLong(PreferencesKeys.getLoginKey(TAB_PERSONAL_MENU_UPDATE_TIME), System.currentTimeMillis())
        edit.apply()
    }
}
