/*
 * Keeps small pieces of local state in one private SharedPreferences file. It offers typed get and
 * set helpers, audio progress stored as JSON text under a prefixed key, and completion flags for
 * each issue of study material. It also holds the push permission prompt record, serialized with
 * Gson. Every write goes through apply, so it is visible in memory at once and saved to disk in
 * the background.
 */
package com.synolor.xinghuoxue.util

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.synolor.common.network.bean.gf.PushPermissiomInfo
import com.synolor.framework.BaseApplication

/**
 * 本地保存的学习进度、播放设置和提示状态
 */
object SpDurationUtils {
    /**
     * Every key, prefixed or not, lives in this one file, so a raw key passed to the generic
     * setters can clash with a prefixed one.
     */
    private const val SP_NAME = "sp_duration"
    private const val KEY_PUSH_PERMISSION_INFO = "push_permission_info"
    /**
     * The key "123", for example, is stored as "audio_progress_123".
     */
    private const val KEY_AUDIO_PROGRESS = "audio_progress_"
    /**
     * Ids "A" and "7", for example, give the key "study_material_complete_A_7".
     */
    private const val KEY_STUDY_MATERIAL_COMPLETE = "study_material_complete_"

    /** context 为空时用 Application */
    private fun sp(context: Context?): SharedPreferences =
        (context ?: BaseApplication.getApplication()).getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)

    /**
     * The elvis turns a null from the platform call into defValue, so callers always get a
     * non-null string.
     */
    @JvmStatic
    fun getString(context: Context?, key: String, defValue: String): String =
        sp(context).getString(key, defValue) ?: defValue

    @JvmStatic
    fun setString(context: Context?, key: String, value: String?) {
        // A null value removes the key, so a later getString returns defValue.
        sp(context).edit().putString(key, value).apply()
    }

    @JvmStatic
    fun getInt(context: Context?, key: String, defValue: Int): Int = sp(context).getInt(key, defValue)

    @JvmStatic
    fun setInt(context: Context?, key: String, value: Int) {
        sp(context).edit().putInt(key, value).apply()
    }

    @JvmStatic
    fun getFloat(context: Context?, key: String, defValue: Float): Float = sp(context).getFloat(key, defValue)

    @JvmStatic
    fun setFloat(context: Context?, key: String, value: Float) {
        sp(context).edit().putFloat(key, value).apply()
    }

    @JvmStatic
    fun getBoolean(context: Context?, key: String, defValue: Boolean): Boolean =
        sp(context).getBoolean(key, defValue)

    @JvmStatic
    fun setBoolean(context: Context?, key: String, value: Boolean) {
        sp(context).edit().putBoolean(key, value).apply()
    }

    /** 音频播放进度（JSON） */
    @JvmStatic
    fun getAudioProgress(context: Context?, key: String, defValue: String): String =
        getString(context, KEY_AUDIO_PROGRESS + key, defValue)

    @JvmStatic
    fun saveAudioProgress(context: Context?, key: String, json: String?) {
        setString(context, KEY_AUDIO_PROGRESS + key, json)
    }

    /** 学习资料某一期是否已学完 */
    @JvmStatic
    fun getStudyMaterialNumComplete(context: Context?, informationId: String, informationNumId: String): Boolean =
        getBoolean(context, "$KEY_STUDY_MATERIAL_COMPLETE${informationId}_$informationNumId", false)

    @JvmStatic
    fun saveStudyMaterialNumComplete(context: Context?, informationId: String, informationNumId: String) {
        // This method only ever writes true.
        setBoolean(context, "$KEY_STUDY_MATERIAL_COMPLETE${informationId}_$informationNumId", true)
    }

    /** 推送权限弹窗的展示记录，未保存过时为 null */
    @JvmStatic
    fun getPushPermissiomInfo(context: Context?): PushPermissiomInfo? {
        // A missing key returns null without calling Gson.
        val json = sp(context).getString(KEY_PUSH_PERMISSION_INFO, null) ?: return null
        return try {
            // Stored text that Gson cannot parse also gives null.
            Gson().fromJson(json, PushPermissiomInfo::class.java)
        } catch (e: Exception) {
            null
        }
    }

    @JvmStatic
    fun setPushPermissiomInfo(context: Context?, info: PushPermissiomInfo) {
        // The whole record is serialized again and replaces the previous one.
        sp(context).edit().putString(KEY_PUSH_PERMISSION_INFO, Gson().toJson(info)).apply()
    }
}
