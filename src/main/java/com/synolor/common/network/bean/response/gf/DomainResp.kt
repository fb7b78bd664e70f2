package com.synolor.common.network.bean.response.gf

import com.synolor.framework.network.bean.IGsonBean

/**
 * The file domain that relative file paths are completed with (UseApi.getDomain).
 */
class DomainResp : IGsonBean {
    val url: String? = null
}
