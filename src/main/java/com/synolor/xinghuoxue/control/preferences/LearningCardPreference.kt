/*
 * Stores one LearningCard as JSON in the private "learning_time_sp" preferences file and reads it
 * back. When the caller passes no context, both methods fall back to the application context.
 * getLearningTime finds nothing until setLearningCard has written the same key.
 */
package com.synolor.xinghuoxue.control.preferences

import android.content.Context

import com.google.gson.Gson
import com.synolor.common.network.bean.response.personal.LearningCard
import com.synolor.common.sharedPreferences.PreferencesKeys
import com.synolor.framework.BaseApplication

object LearningCardPreference {

    fun getLearningTime(mContext: Context?): LearningCard? {
        val context = mContext ?: BaseApplication.getApplication() ?: return null
        val sharedPreferences = context.getSharedPreferences("learning_time_sp", Context.MODE_PRIVATE)
        val string = sharedPreferences?.getString(PreferencesKeys.getLoginKey("learning_card"), null) ?: return null
        // Gson throws on a malformed stored string; the text "null" parses back to null.
        return Gson().fromJson(string, LearningCard::class.java)
    }

    fun setLearningCard(mContext: Context?, response: LearningCard?) {
        val context = mContext ?: BaseApplication.getApplication() ?: return
        val edit = context.getSharedPreferences("learning_time_sp", Context.MODE_PRIVATE).edit()
        val gson = Gson()
        // A null response is written as the text "null", not removed.
        edit.putString(PreferencesKeys.getLoginKey("learning_card"), gson.toJson(response))
        edit.apply()
    }
}
