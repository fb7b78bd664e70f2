/*
 * Records in "xjy_sp" whether the user guide was shown, under one fixed key shared by every
 * account. isGuideRead stays false until setGuideRead runs.
 */
package com.synolor.xinghuoxue.control.preferences.login

import android.content.Context

/**
 * 用户引导 记录
 */
object GuidePreference {
    /**
     * 是否显示过 用户引导说明
     */
    fun isGuideRead(context: Context): Boolean {
        return context.getSharedPreferences("xjy_sp", Context.MODE_PRIVATE).getBoolean("show_guide_v1", false)
    }

    /**
     * 设置用户引导已显示
     */
    fun setGuideRead(context: Context) {
        val edit = context.getSharedPreferences("xjy_sp", Context.MODE_PRIVATE).edit()
        edit.putBoolean("show_guide_v1", true)
        edit.apply()
    }
}
