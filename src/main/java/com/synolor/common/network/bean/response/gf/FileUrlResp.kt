package com.synolor.common.network.bean.response.gf

import com.synolor.framework.network.bean.IGsonBean

/**
 * A file's address; encryption holds it encrypted (opened with CommonUtils.decrypt).
 */
class FileUrlResp : IGsonBean {
    val url: String? = null
    val encryption: String? = null
}
