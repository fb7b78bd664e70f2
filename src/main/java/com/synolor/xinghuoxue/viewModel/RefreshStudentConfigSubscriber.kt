/*
 * Writes the student config from a successful response into config preferences through the
 * application context, and leaves stored config untouched on failure.
 */
package com.synolor.xinghuoxue.viewModel

import com.synolor.common.network.bean.response.user.StudentConfig
import com.synolor.common.network.retrofit.api.BaseNewSubscriber
import com.synolor.common.sharedPreferences.login.ConfigPreferences
import com.synolor.framework.BaseApplication

/**
 * @description  接口获取最新配置
 */
class RefreshStudentConfigSubscriber : BaseNewSubscriber<StudentConfig>() {
    override fun onNewFailed(
        errCode: Int,
        msg: String,
        data: StudentConfig?,
        hasShowToast: Boolean
    ) {

    }

    override fun onNewSuccess(data: StudentConfig?) {
        // data is passed even when null, so a null success body reaches setStudentConfig
        // unchanged.
        ConfigPreferences.setStudentConfig(
            BaseApplication.getApplication(),
            data
        )
    }
}
