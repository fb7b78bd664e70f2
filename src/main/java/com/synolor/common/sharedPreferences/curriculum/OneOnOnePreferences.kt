/*
 * Saves the after-class practice progress index of each student, for the main material and for
 * each sub-item by tikuId, in the "xjy_oo_sp" file. The file is opened lazily from the application
 * context once and then reused. Keys embed the logged-in student id, so students keep separate
 * progress. When no user is logged in, the key builders return an empty string and the getters
 * return 0 without reading.
 */
package com.synolor.common.sharedPreferences.curriculum

import android.content.Context
import android.content.SharedPreferences
import com.synolor.common.biz.user.AccountManager
import com.synolor.framework.BaseApplication

object OneOnOnePreferences {

    /**
     * The file is opened on the first getPreferences call and reused after that; Kotlin's default
     * lazy is synchronized, so concurrent first calls still create only one instance.
     */
    private val lazyPreferences = lazy { createPreferences() }

    private fun createPreferences(): SharedPreferences {
        return BaseApplication
            .getApplication()
            .getSharedPreferences("xjy_oo_sp", Context.MODE_PRIVATE)
    }

    /**
     * Student 1001 and assignment "a9" give "KEY_KHLX_PROGRESS_1001_a9"; with no logged-in user
     * the result is "".
     */
    private fun buildProgressKey(assignmentId: String): String {
        return if (AccountManager.getInstance().hasUserLogined()) {
            "KEY_KHLX_PROGRESS_" + AccountManager.getInstance().loginStudentId + "_" + assignmentId
        } else {
            ""
        }
    }

    /**
     * Same scheme with the tikuId appended: 1001, "a9", 5 give "KEY_KHLX_SUB_PROGRESS_1001_a9_5".
     */
    private fun buildSubProgressKey(assignmentId: String, tikuId: Int): String {
        return if (AccountManager.getInstance().hasUserLogined()) {
            "KEY_KHLX_SUB_PROGRESS_" + AccountManager.getInstance().loginStudentId + "_" + assignmentId + "_" + tikuId
        } else {
            ""
        }
    }

    private fun getPreferences(): SharedPreferences {
        return lazyPreferences.value
    }

    /**
     * 获取课后练习 主材料 做的进度
     */
    fun getKHLXProgress(assignmentId: String): Int {
        val key = buildProgressKey(assignmentId)
        if (key.isEmpty()) {
            return 0
        }
        return getPreferences().getInt(key, 0)
    }

    /**
     * 获取课后练习 子材料 做的进度
     */
    fun getKHLXSubProgress(assignmentId: String, tikuId: Int): Int {
        val key = buildSubProgressKey(assignmentId, tikuId)
        if (key.isEmpty()) {
            return 0
        }
        return getPreferences().getInt(key, 0)
    }

    /**
     * 存储课后练习的做题进度
     */
    fun setKHLXProgress(assignmentId: String, index: Int) {
        // commit() writes synchronously on the calling thread, and its success result is ignored.
        getPreferences()
            .edit()
            .putInt(buildProgressKey(assignmentId), index)
            .commit()
    }

    /**
     * 存储课后练习子题的做题进度
     */
    fun setKHLXSubProgress(assignmentId: String, tikuId: Int, index: Int) {
        // Like setKHLXProgress, this blocks until the write finishes.
        getPreferences()
            .edit()
            .putInt(buildSubProgressKey(assignmentId, tikuId), index)
            .commit()
    }
}
