/*
 * Stores an OSS log configuration received from a network response both in memory on
 * AppOssLogPreferences and in local storage; the failure callback is empty, so a failed request
 * changes neither copy.
 */
package com.synolor.xinghuoxue.viewModel

import android.content.Context
import com.synolor.common.network.bean.response.other.AppOssLogConfig
import com.synolor.common.network.retrofit.BaseSubscriber
import com.synolor.common.sharedPreferences.oss.AppOssLogPreferences

/**
 * 保存获取到的 OSS 日志配置（内存及本地存储）。
 */
class AppOssLogConfigSubscriber(private val context: Context) : BaseSubscriber<AppOssLogConfig>() {
    override fun onSuccess(t: AppOssLogConfig?) {
        AppOssLogPreferences.config = t
        // A null result is assigned to config as-is and also passed on to storage.
        AppOssLogPreferences.setAppOssLogConfig(context.applicationContext, t)
    }

    override fun onFailed(
        errCode: Int,
        errTipsMsg: String,
        httpResponse: String?,
        hasShowToast: Boolean
    ) {
    }

}
