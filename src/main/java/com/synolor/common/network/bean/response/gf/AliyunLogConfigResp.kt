/*
 * Response holding a log-service access key, secret, security token and expiration; all four
 * fields are nullable, so callers must handle missing values.
 */
package com.synolor.common.network.bean.response.gf

import com.synolor.framework.network.bean.IGsonBean

data class AliyunLogConfigResp(
    val accessKeyId :String?,
    val accessKeySecret :String?,
    val expiration:String?,//失效时间
    val securityToken:String?
) : IGsonBean
