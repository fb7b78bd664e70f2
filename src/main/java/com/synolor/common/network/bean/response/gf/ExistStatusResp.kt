package com.synolor.common.network.bean.response.gf

import com.synolor.framework.network.bean.IGsonBean

/**
 * 是否存在响应体
 *
 */
data class ExistStatusResp(val exist: Boolean?) : IGsonBean
