/*
 * Caches studious content strings, a tab-cache string, a guide-read flag and per-group newest
 * times, all in one private preferences file. Content entries are keyed by grade, group and two
 * organization numbers together, so each combination keeps its own cache, while newest times are
 * keyed per group. Every call opens the file by name. Getters fall back to an empty string, 0 or
 * false when nothing is stored. Setters write with apply(), so the new value is visible at once
 * and the disk write happens in the background.
 */
package com.synolor.common.sharedPreferences

import android.content.Context

/**
 * 学有内容数据的存取工具
 */
object StudiousPreferences {

    /**
     * Every read and write here uses this file name; if it is renamed, values saved under the old
     * name stay in the old file and are no longer read.
     */
    const val STUDIOUS_SP_NAME = "xjy_base_sp_v2_studious_v2"

    /**
     * This is only a prefix: content is stored under the composed key from buildContentKey, never
     * under this bare name.
     */
    const val KEY_STUDIOUS_CONTENT = "studious_content"
    const val KEY_STUDIOUS_TAB = "discovery_tab"
    const val STUDIOUS_GUIDE = "studious_guide"
    const val STUDIOUS_NEWEST_TIME = "studious_newest_time"

    /**
     * Grade comes before group in the key even though groupId is the first parameter: groupId "3",
     * gradeId "7", "A1", "B2" gives "studious_content_7_3_A1_B2".
     */
    private fun buildContentKey(groupId: String, gradeId: String, xhOrganizationNo: String, ssOrganizationNo: String) =
        "${KEY_STUDIOUS_CONTENT}_${gradeId}_${groupId}_${xhOrganizationNo}_$ssOrganizationNo"

    /**
     * Group 42 maps to "studious_newest_time_42"; the group id is a Long here, not a String as in
     * the content key.
     */
    private fun buildNewestTimeKey(groupId: Long): String {
        return "${STUDIOUS_NEWEST_TIME}_$groupId"
    }

    /**
     * Returns "" when no cache exists for that exact combination of four ids.
     */
    fun getStudiousContent(context: Context, groupId: String, gradeId: String, xhOrganizationNo: String, ssOrganizationNo: String): String {
        val preferences = context.getSharedPreferences(STUDIOUS_SP_NAME, Context.MODE_PRIVATE)
        return preferences.getString(buildContentKey(groupId, gradeId, xhOrganizationNo, ssOrganizationNo), "")!!
    }

    fun getStudiousListNewesetTime(context: Context, groupId : Long) : Long{
        val preferences = context.getSharedPreferences(STUDIOUS_SP_NAME, Context.MODE_PRIVATE)
        // A group that has no recorded time reads as 0.
        return preferences.getLong(buildNewestTimeKey(groupId), 0)
    }

    fun setStudiousListNewestTime(context: Context, groupId : Long, newestTime: Long) {
        context.getSharedPreferences(STUDIOUS_SP_NAME, Context.MODE_PRIVATE)
                .edit()
                .putLong(buildNewestTimeKey(groupId), newestTime)
                .apply()
    }

    fun getTabCache(context: Context): String {
        return context.getSharedPreferences(STUDIOUS_SP_NAME, Context.MODE_PRIVATE)
                .getString(KEY_STUDIOUS_TAB, "")!!
    }

    fun setStudiousContent(
        context: Context,
        groupId: String,
        gradeId: String,
        xhOrganizationNo: String,
        ssOrganizationNo: String,
        studiousContentCache: String
    ) {
        // The four ids must be passed in the same roles as in getStudiousContent, or the cache is
        // written under a key the getter never builds.
        context.getSharedPreferences(STUDIOUS_SP_NAME, Context.MODE_PRIVATE)
                .edit()
                .putString(buildContentKey(groupId, gradeId, xhOrganizationNo, ssOrganizationNo), studiousContentCache)
                .apply()
    }

    /**
     * The flag is only ever set to true; nothing here clears it.
     */
    fun setStudiousGuideRead(context: Context) {
        context.getSharedPreferences(STUDIOUS_SP_NAME, Context.MODE_PRIVATE)
                .edit()
                .putBoolean(STUDIOUS_GUIDE, true)
                .apply()
    }

    /**
     * True only after setStudiousGuideRead has run; false on a fresh install.
     */
    fun hasStudiousGuide(context: Context): Boolean {
        return context.getSharedPreferences(STUDIOUS_SP_NAME, Context.MODE_PRIVATE)
                .getBoolean(STUDIOUS_GUIDE, false)
    }

    fun setTabCache(context: Context, tabCache: String) {
        context.getSharedPreferences(STUDIOUS_SP_NAME, Context.MODE_PRIVATE)
                .edit()
                .putString(KEY_STUDIOUS_TAB, tabCache)
                .apply()
    }
}
