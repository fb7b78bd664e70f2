/*
 * Holds STS credentials and a bucket name for OSS; expiredTime is nullable and mutable and
 * defaults to zero.
 */
package com.synolor.common.network.bean.response.gf

import com.synolor.framework.network.bean.IGsonBean

data class OssStsToken(
    val securityToken: String,
    val accessKeySecret: String,
    val accessKeyId: String,

    val bucketName: String,

    var expiredTime: Long? = 0,
) : IGsonBean
