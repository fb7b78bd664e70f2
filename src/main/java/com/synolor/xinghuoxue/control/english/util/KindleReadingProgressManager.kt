/*
 * Keeps per-book reading positions (a cfi string, an href and a percent) in SharedPreferences
 * under keys prefixed cfi_, href_ and percent_ plus the book id. Each student id gets its own
 * file. Every call resolves the file again, and clear wipes only the current student's file.
 */
package com.synolor.xinghuoxue.control.english.util

import android.content.Context
import android.content.SharedPreferences
import com.synolor.common.sharedPreferences.login.LoginPreferences

object KindleReadingProgressManager {

    private fun getPreferences(context: Context): SharedPreferences {
        val userId = LoginPreferences.getLoginStudent(context).id
        // For a student id of 42, the file is kindle_reader_progress_42.
        val prefsName = "kindle_reader_progress_$userId"
        return context.applicationContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
    }

    fun clear(context: Context) {
        getPreferences(context).edit().clear().commit()
    }

    fun getSavedCfi(context: Context, bookId: String): String {
        if (bookId.isEmpty()) {
            return ""
        }
        return getPreferences(context).getString("cfi_$bookId", "") ?: ""
    }

    fun getSavedHref(context: Context, bookId: String): String {
        if (bookId.isEmpty()) {
            return ""
        }
        return getPreferences(context).getString("href_$bookId", "") ?: ""
    }

    fun getSavedPercent(context: Context, bookId: String): Float {
        if (bookId.isEmpty()) {
            return 0f
        }
        return getPreferences(context).getFloat("percent_$bookId", 0f)
    }

    fun saveHref(context: Context, bookId: String, href: String) {
        // An empty href is ignored, so a blank value never overwrites a stored one, whereas
        // saveProgress writes whatever cfi it is given.
        if (bookId.isEmpty() || href.isEmpty()) {
            return
        }
        getPreferences(context).edit().putString("href_$bookId", href).commit()
    }

    fun saveProgress(context: Context, bookId: String, percent: Float, cfi: String) {
        if (bookId.isEmpty()) {
            return
        }
        getPreferences(context).edit()
            .putString("cfi_$bookId", cfi)
            .putFloat("percent_$bookId", percent)
            .commit()
    }
}
