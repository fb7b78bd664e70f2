package com.synolor.common.network.bean.response.other

import com.synolor.framework.network.bean.IGsonBean

/**
 * Which students upload their app logs to OSS (CustomUrlApi.getAppOssLogConfig).
 */
class AppOssLogConfig : IGsonBean {
    val studentIds: Array<String>? = null
}
