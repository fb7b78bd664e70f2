package com.synolor.common.sharedPreferences.oss

import android.content.Context
import com.google.gson.Gson
import com.synolor.common.network.bean.response.other.AppOssLogConfig

/**
 * Which students upload their logs: held in memory and stored as JSON, so it survives restarts.
 */
object AppOssLogPreferences {
    private const val SP_NAME = "xjy_base_sp_v2"
    private const val KEY_APP_OSS_LOG_CONFIG = "app_oss_log_config"

    var config: AppOssLogConfig? = null

    /**
     * The in-memory copy wins; otherwise the stored one is read once.
     */
    @JvmStatic
    fun getAppOssLogConfig(context: Context?): AppOssLogConfig? {
        if (config == null && context != null) {
            val json = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
                .getString(KEY_APP_OSS_LOG_CONFIG, null)
            if (json != null) {
                config = Gson().fromJson(json, AppOssLogConfig::class.java)
            }
        }
        return config
    }

    @JvmStatic
    fun setAppOssLogConfig(context: Context?, appOssLogConfig: AppOssLogConfig?) {
        config = appOssLogConfig
        context?.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)?.edit()
            ?.putString(KEY_APP_OSS_LOG_CONFIG, appOssLogConfig?.let { Gson().toJson(it) })
            ?.apply()
    }
}
