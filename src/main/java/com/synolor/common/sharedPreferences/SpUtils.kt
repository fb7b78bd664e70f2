/*
 * Wraps Android SharedPreferences reads and writes in static calls that Java can use with default
 * arguments. Each call looks up the named preferences file again through the application context
 * from BaseApplication; this object holds no state of its own. Reads return the caller's default
 * when no preferences can be obtained. Writes open an editor, stage one change, and pass it to
 * commitEditor, which either commits synchronously or applies asynchronously.
 */
package com.synolor.common.sharedPreferences

import android.content.Context
import android.content.SharedPreferences
import com.synolor.framework.BaseApplication

/**
 * SharedPreferences 读写封装
 * 默认使用 "xjy_base_sp_v2" 文件，可通过 spName 指定其他文件
 */

object SpUtils {

    /**
     * Returns false both when the key is absent and when no preferences could be obtained, so
     * callers cannot tell the two cases apart.
     */
    @JvmStatic
    @JvmOverloads
    fun contains(key: String, spName:String="xjy_base_sp_v2"): Boolean {
        val sp = getPreferences(spName)
        return sp?.contains(key) ?: false
    }

    @JvmStatic
    @JvmOverloads
    fun getAll(spName:String="xjy_base_sp_v2"): Map<String, *> {
        val sp = getPreferences(spName)
        // When no preferences are available, a new empty map is returned instead of null, so
        // callers can iterate without a null check.
        return sp?.all ?: mapOf<String, Any>()
    }

    /**
     * 布尔值
     */
    @JvmStatic
    @JvmOverloads
    fun getBoolean(key: String, defaultValue: Boolean = false,spName:String="xjy_base_sp_v2"): Boolean {
        val sp = getPreferences(spName)
        return sp?.getBoolean(key, defaultValue) ?: defaultValue
    }

    /**
     * 浮点数
     */
    @JvmStatic
    @JvmOverloads
    fun getFloat(key: String, defaultValue: Float = 0.0F,spName:String="xjy_base_sp_v2"): Float {
        val sp = getPreferences(spName)
        return sp?.getFloat(key, defaultValue) ?: defaultValue
    }

    @JvmStatic
    @JvmOverloads
    fun getInt(key: String, defaultValue: Int = 0,spName:String="xjy_base_sp_v2"): Int {
        val sp = getPreferences(spName)
        return sp?.getInt(key, defaultValue) ?: defaultValue
    }

    @JvmStatic
    @JvmOverloads
    fun getLong(key: String, defaultValue: Long = 0L,spName:String="xjy_base_sp_v2"): Long {
        val sp = getPreferences(spName)
        return sp?.getLong(key, defaultValue) ?: defaultValue
    }

    // 字符串，既可以做为普通字符串，也可以做json字符串型
    @JvmStatic
    @JvmOverloads
    fun getString(key: String, defaultValue: String? = null,spName:String="xjy_base_sp_v2"): String? {
        val sp = getPreferences(spName)
        // The elvis fallback covers the case where no preferences are available, so the caller's
        // defaultValue is returned, which may itself be null.
        return sp?.getString(key, defaultValue) ?: defaultValue
    }

    @JvmStatic
    @JvmOverloads
    fun getStringSet(key: String, defaultValue: Set<String>? = null,spName:String="xjy_base_sp_v2"): Set<String>? {
        val sp = getPreferences(spName)
        return sp?.getStringSet(key, defaultValue) ?: defaultValue
    }

    // isCommit 为 true 时同步 commit，否则异步 apply
    @JvmStatic
    @JvmOverloads
    fun putBoolean(key: String, value: Boolean,spName:String="xjy_base_sp_v2", isCommit: Boolean=false): Boolean {
        val sp = getPreferences(spName)
        // The let block runs only when both the preferences and the editor exist; otherwise
        // control falls through to return false, so false means either no file was available or a
        // synchronous commit failed.
        sp?.edit()?.putBoolean(key, value)?.let {
            return commitEditor(it, isCommit)
        }
        return false
    }

    // 浮点数
    @JvmStatic
    @JvmOverloads
    fun putFloat(key: String, value: Float,spName:String="xjy_base_sp_v2", isCommit: Boolean=false): Boolean {
        val sp = getPreferences(spName)
        sp?.edit()?.putFloat(key, value)?.let {
            return commitEditor(it, isCommit)
        }
        return false
    }

    // int
    @JvmStatic
    @JvmOverloads
    fun putInt(key: String, value: Int,spName:String="xjy_base_sp_v2", isCommit: Boolean=false): Boolean {
        val sp = getPreferences(spName)
        sp?.edit()?.putInt(key, value)?.let {
            return commitEditor(it, isCommit)
        }
        return false
    }

    // long
    @JvmStatic
    @JvmOverloads
    fun putLong(key: String, value: Long,spName:String="xjy_base_sp_v2", isCommit: Boolean=false): Boolean {
        val sp = getPreferences(spName)
        sp?.edit()?.putLong(key, value)?.let {
            return commitEditor(it, isCommit)
        }
        return false
    }

    // string,json str
    @JvmStatic
    @JvmOverloads
    fun putString(key: String, value: String?,spName:String="xjy_base_sp_v2", isCommit: Boolean=false): Boolean {
        val sp = getPreferences(spName)
        sp?.edit()?.putString(key, value)?.let {
            return commitEditor(it, isCommit)
        }
        return false
    }

    /**
     * 对于字符串集合类型
     * 建议使用json字符串形式转换存储
     */
    @JvmStatic
    @JvmOverloads
    fun putStringSet(key: String, value: MutableSet<String>?,spName:String="xjy_base_sp_v2", isCommit: Boolean=false): Boolean {
        val sp = getPreferences(spName)
        sp?.edit()?.putStringSet(key, value)?.let {
            return commitEditor(it, isCommit)
        }
       return false
    }

    @JvmStatic
    @JvmOverloads
    fun remove(key: String,spName:String="xjy_base_sp_v2", isCommit: Boolean=false): Boolean {
        val sp = getPreferences(spName)
        // The result follows the same rule as the put methods: false if no preferences were
        // available or a commit failed.
        sp?.edit()?.remove(key)?.let {
            return commitEditor(it, isCommit)
        }
        return false
    }

    @JvmStatic
    @JvmOverloads
    fun clear(spName:String="xjy_base_sp_v2", isCommit: Boolean=false): Boolean {
        val sp = getPreferences(spName)
        // Removes every key in the one file named by spName; other preference files are untouched.
        sp?.edit()?.clear()?.let {
            return commitEditor(it, isCommit)
        }
        return false
    }

    /**
     * Yields null when BaseApplication.getApplication() or its applicationContext is null, which
     * is the case every public method guards against with safe calls; MODE_PRIVATE limits the file
     * to this app.
     */
    private fun getPreferences(spName:String) = BaseApplication.getApplication()?.applicationContext?.getSharedPreferences(spName, Context.MODE_PRIVATE)

    /**
     * With isCommit true, commit blocks and its return value reports whether the write to disk
     * succeeded. Otherwise apply queues the write and gives no result, so true is returned even if
     * the later disk write fails.
     */
    private fun commitEditor(editor: SharedPreferences.Editor, isCommit: Boolean): Boolean {
        return if (isCommit) editor.commit() else {
            editor.apply()
            return true
        }
    }
}
