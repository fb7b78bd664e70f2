/*
 * Stores LearningTime records as JSON in the private "learning_time_sp" SharedPreferences file,
 * one entry per key and student. One writer serializes a given record, the other the current
 * LearningTimeManager.learningTimeRecord, both with Gson; getLearningTime parses the stored string
 * back into a LearningTime. The same key gives separate entries for different students. With a
 * null context, writes do nothing and reads return null.
 */
package com.synolor.common.sharedPreferences

import android.content.Context
import android.content.SharedPreferences

import com.google.gson.Gson
import com.synolor.common.biz.learningtime.LearningTimeManager
import com.synolor.common.network.bean.response.other.LearningTime
import com.synolor.framework.BaseApplication

/**
 * 学习时间本地缓存
 */
object LearningTimePref {


    /**
     * app启动使用的时间
     */
    const val KEY_LEARNING_TIME_USE = "KEY_LEARNING_TIME_USE"

    /**
     * app启动使用的时间缓存
     */
    const val KEY_LEARNING_TIME_CACHE = "KEY_LEARNING_TIME_CACHE"

    fun setLearningTime(
        context: Context?,
        studentId: String,
        key: String,
        param: LearningTime?
    ) {
        // Passes only when context is non-null, so the application fallback never takes effect
        // here.
        if ((context ?: BaseApplication.getApplication()) != null && context != null) {
            val share: SharedPreferences = context.getSharedPreferences("learning_time_sp", Context.MODE_PRIVATE);
            val editor = share.edit()
            val gson = Gson()
            // A null param is stored as Gson's JSON null, which getLearningTime reads back as
            // null.
            editor.putString(buildKey(studentId, key), gson.toJson(param))
            // apply writes to disk asynchronously, but a read in the same process sees the new
            // value at once.
            editor.apply()
        }
    }

    fun setLearningTime(
        context: Context?,
        studentId: String,
        key: String
    ) {
        if ((context ?: BaseApplication.getApplication()) != null && context != null) {
            val share: SharedPreferences = context.getSharedPreferences("learning_time_sp", Context.MODE_PRIVATE);
            val editor = share.edit()
            val gson = Gson()
            // Saves a snapshot of learningTimeRecord as it is at the moment of the call.
            editor.putString(buildKey(studentId, key), gson.toJson(LearningTimeManager.learningTimeRecord))
            editor.apply()
        }
    }

    private fun buildKey(studentId: String, key: String): String {
        // For KEY_LEARNING_TIME_CACHE and student "s1" this gives "KEY_LEARNING_TIME_CACHE_s1".
        return key + "_" + studentId
    }

    fun getLearningTime(
        context: Context?,
        studentId: String,
        key: String
    ): LearningTime? {
        if ((context ?: BaseApplication.getApplication()) != null && context != null) {
            val share =
                context.getSharedPreferences("learning_time_sp", Context.MODE_PRIVATE)
            // A missing entry returns null without invoking Gson.
            val str = share.getString(buildKey(studentId, key), null) ?: return null
            val gson = Gson()
            return gson.fromJson(str, LearningTime::class.java)
        }
        return null
    }
}
